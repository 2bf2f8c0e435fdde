/*
 * Gives typed access to the four views of the dialog_room_rocket_open_notice layout: a content
 * container, a user photo, an SVGA background view and a user name label. inflate builds the
 * layout and passes its root to bind. bind checks each view in turn and either returns a complete
 * instance or throws a NullPointerException that names the first absent field.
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

public final class DialogRoomRocketOpenNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final SVGAImageView svBg;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance has already passed bind's null checks.
   */
  private DialogRoomRocketOpenNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView ivUserPhoto,
      @NonNull SVGAImageView svBg, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivUserPhoto = ivUserPhoto;
    this.svBg = svBg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRocketOpenNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRocketOpenNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_rocket_open_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRocketOpenNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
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
      // Found like any other view. Nothing in this class loads or starts an animation on it.
      SVGAImageView svBg = rootView.findViewById(id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingName = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DialogRoomRocketOpenNoticeBinding((RelativeLayout) rootView, contentLayout,
          ivUserPhoto, svBg, tvUserName);
    }
    // Reachable only by break. For example, a layout without sv_bg produces "Missing required view
    // with ID: svBg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
