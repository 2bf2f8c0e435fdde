/*
 * Binds item_room_join: a FrameLayout root, a further FrameLayout, an image view and a text view.
 * inflate builds the view tree and passes its root to bind, which resolves the three views by id
 * before the private constructor stores them. bind can also be called directly on a root inflated
 * elsewhere.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ItemRoomJoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoomJoin;

  @NonNull
  public final ImageView ivRoomJoin;

  @NonNull
  public final TextView tvRoomJoin;

  private ItemRoomJoinBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoomJoin,
      @NonNull ImageView ivRoomJoin, @NonNull TextView tvRoomJoin) {
    this.rootView = rootView;
    this.flRoomJoin = flRoomJoin;
    this.ivRoomJoin = ivRoomJoin;
    this.tvRoomJoin = tvRoomJoin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below so root stays the
    // inflated layout, not the parent.
    View root = inflater.inflate(R.layout.item_room_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomJoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingView;
    // Lookups stop at the first missing view, and the throw below reports the name last stored in
    // missingView. For example, with fl_room_join found but iv_room_join absent, it reports
    // ivRoomJoin and tv_room_join is never searched.
    missingId: {
      id = R.id.fl_room_join;
      missingView = "flRoomJoin";
      FrameLayout flRoomJoin = rootView.findViewById(id);
      if (flRoomJoin == null) {
        break missingId;
      }

      id = R.id.iv_room_join;
      missingView = "ivRoomJoin";
      ImageView ivRoomJoin = rootView.findViewById(id);
      if (ivRoomJoin == null) {
        break missingId;
      }

      id = R.id.tv_room_join;
      missingView = "tvRoomJoin";
      TextView tvRoomJoin = rootView.findViewById(id);
      if (tvRoomJoin == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a FrameLayout for this
      // cast.
      return new ItemRoomJoinBinding((FrameLayout) rootView, flRoomJoin, ivRoomJoin, tvRoomJoin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
