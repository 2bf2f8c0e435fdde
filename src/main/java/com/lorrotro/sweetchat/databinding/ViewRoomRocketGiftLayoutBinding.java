/*
 * Binds view_room_rocket_gift_layout. bind takes the tree's root, finds an ImageView, a
 * RelativeLayout and a TextView by id, and stores them with the root in final fields. The inflate
 * overloads only inflate the resource and then call bind. Any change to the set of views has to be
 * made in bind, the fields and the constructor together.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ViewRoomRocketGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftPhoto;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTab;

  private ViewRoomRocketGiftLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGiftPhoto, @NonNull RelativeLayout rlContent, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivGiftPhoto = ivGiftPhoto;
    this.rlContent = rlContent;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomRocketGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomRocketGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_room_rocket_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomRocketGiftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    // Lookups run in the order iv_gift_photo, rl_content, tv_tab. If rl_content is missing,
    // missingName is "rlContent" and tv_tab is never searched.
    missingId: {
      id = R.id.iv_gift_photo;
      missingName = "ivGiftPhoto";
      ImageView ivGiftPhoto = rootView.findViewById(id);
      if (ivGiftPhoto == null) {
        break missingId;
      }

      id = R.id.rl_content;
      missingName = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      missingName = "tvTab";
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      return new ViewRoomRocketGiftLayoutBinding((RelativeLayout) rootView, ivGiftPhoto, rlContent,
          tvTab);
    }
    // The message carries the field name, for instance "Missing required view with ID: tvTab", not
    // the numeric resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
