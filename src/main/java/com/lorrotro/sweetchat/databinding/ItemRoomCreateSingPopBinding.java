/*
 * Gives typed access to the item_room_create_sing_pop layout: its FrameLayout root and one text
 * view. inflate creates the view tree, optionally attaches it to a parent, then calls bind. bind
 * can also wrap a root inflated elsewhere.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ItemRoomCreateSingPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRoomCreateSing;

  private ItemRoomCreateSingPopBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRoomCreateSing) {
    this.rootView = rootView;
    this.tvRoomCreateSing = tvRoomCreateSing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomCreateSingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomCreateSingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_create_sing_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomCreateSingPopBinding bind(@NonNull View rootView) {
    int id = R.id.tv_room_create_sing;
    TextView tvRoomCreateSing = rootView.findViewById(id);
    // This is the only required view. If tv_room_create_sing is absent, the NullPointerException
    // message ends in tvRoomCreateSing, and the root must be a FrameLayout for the cast below.
    if (tvRoomCreateSing == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          "tvRoomCreateSing"));
    }
    return new ItemRoomCreateSingPopBinding((FrameLayout) rootView, tvRoomCreateSing);
  }
}
