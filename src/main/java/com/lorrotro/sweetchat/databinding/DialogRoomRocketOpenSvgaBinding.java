/*
 * Gives typed access to the views of the dialog_room_rocket_open_svga layout: a content container,
 * a user photo, an SVGA background view and a time label. inflate builds the layout and hands its
 * root to bind. bind either returns an instance with every field set or throws a
 * NullPointerException naming the first missing field.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogRoomRocketOpenSvgaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final SVGAImageView svBg;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances are created only by bind after all four lookups succeed.
   */
  private DialogRoomRocketOpenSvgaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView ivUserPhoto,
      @NonNull SVGAImageView svBg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivUserPhoto = ivUserPhoto;
    this.svBg = svBg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRocketOpenSvgaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRocketOpenSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only shapes the root's layout params. When it is
    // true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_room_rocket_open_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRocketOpenSvgaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      // The ids content_layout, iv_user_photo and sv_bg also appear in the open-notice binding.
      // Lookups are relative to rootView, so each layout resolves them separately.
      id = R.id.content_layout;
      missingName = "contentLayout";
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      missingName = "ivUserPhoto";
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      missingName = "svBg";
      SVGAImageView svBg = rootView.findViewById(id);
      if (svBg == null) {
        break missingId;
      }

      // tv_time is the one view whose id differs from the open-notice binding. A layout that has
      // tv_user_name instead fails here with the name tvTime.
      id = R.id.tv_time;
      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new DialogRoomRocketOpenSvgaBinding((RelativeLayout) rootView, contentLayout,
          ivUserPhoto, svBg, tvTime);
    }
    // Only reached by a break, after missingName has been set for the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
