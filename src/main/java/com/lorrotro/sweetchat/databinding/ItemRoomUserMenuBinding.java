/*
 * Wraps the item_room_user_menu layout, exposing its FrameLayout root through getRoot and one text
 * view through tvMenu. inflate creates the layout and then calls bind, and bind can also be
 * applied to a root inflated elsewhere.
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

public final class ItemRoomUserMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMenu;

  private ItemRoomUserMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached, with no container to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomUserMenuBinding bind(@NonNull View rootView) {
    int id = R.id.tv_menu;
    TextView tvMenu = rootView.findViewById(id);
    // A missing tv_menu ends binding here with a NullPointerException naming tvMenu. The cast
    // below then needs a FrameLayout root.
    if (tvMenu == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          "tvMenu"));
    }
    return new ItemRoomUserMenuBinding((FrameLayout) rootView, tvMenu);
  }
}
