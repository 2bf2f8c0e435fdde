/*
 * Wraps the views of the dialog_aristocracy_open_room_hint_layout layout under a LinearLayout
 * root: an open-button image, a photo, an open-button text and a user-name text. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves the four children by id
 * and constructs the holder only when none is missing.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogAristocracyOpenRoomHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnOpen;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvBtnOpen;

  @NonNull
  public final TextView tvUserName;

  private DialogAristocracyOpenRoomHintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnOpen, @NonNull ImageView ivPhoto, @NonNull TextView tvBtnOpen,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBtnOpen = ivBtnOpen;
    this.ivPhoto = ivPhoto;
    this.tvBtnOpen = tvBtnOpen;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAristocracyOpenRoomHintLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAristocracyOpenRoomHintLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for the root's layout params without attaching it; the addView below attaches
    // only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_aristocracy_open_room_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAristocracyOpenRoomHintLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // On the first null lookup the block is left with missingId set, so the constructor never
    // runs; if iv_photo were absent, the exception would name "ivPhoto" and no later id would be
    // checked.
    missingId: {
      id = R.id.iv_btn_open;
      ImageView ivBtnOpen = rootView.findViewById(id);
      if (ivBtnOpen == null) {
        missingId = "ivBtnOpen";
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        missingId = "ivPhoto";
        break missingId;
      }

      id = R.id.tv_btn_open;
      TextView tvBtnOpen = rootView.findViewById(id);
      if (tvBtnOpen == null) {
        missingId = "tvBtnOpen";
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        missingId = "tvUserName";
        break missingId;
      }

      // bind throws a ClassCastException here when given a root that is not a LinearLayout.
      return new DialogAristocracyOpenRoomHintLayoutBinding((LinearLayout) rootView, ivBtnOpen,
          ivPhoto, tvBtnOpen, tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
