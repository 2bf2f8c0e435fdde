/*
 * Wraps the item_room_create_type layout, keeping its FrameLayout root and a single text view
 * found by id. inflate builds and optionally attaches the layout before handing its root to bind.
 * bind alone wraps a root that was inflated elsewhere.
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

public final class ItemRoomCreateTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvType;

  private ItemRoomCreateTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomCreateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomCreateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_create_type, parent, false);
    // parent is dereferenced only on this branch, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomCreateTypeBinding bind(@NonNull View rootView) {
    int id = R.id.tv_type;
    TextView tvType = rootView.findViewById(id);
    // Throws when tv_type cannot be found, with a message ending in tvType, and no binding is
    // built in that case.
    if (tvType == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          "tvType"));
    }
    return new ItemRoomCreateTypeBinding((FrameLayout) rootView, tvType);
  }
}
