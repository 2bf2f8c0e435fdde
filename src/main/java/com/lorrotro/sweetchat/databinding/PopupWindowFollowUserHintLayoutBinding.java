/*
 * Holds the popup_window_follow_user_hint_layout tree: a LinearLayout root and one ImageView found
 * by R.id.iv_user_photo. Both inflate overloads funnel into bind, which checks that the image
 * exists before building the binding through the private constructor.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class PopupWindowFollowUserHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fixed at construction to the ImageView found in this tree. Because the field is final, it
   * never points to a different view later.
   */
  @NonNull
  public final ImageView ivUserPhoto;

  private PopupWindowFollowUserHintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserPhoto) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFollowUserHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and has no parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowFollowUserHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_follow_user_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFollowUserHintLayoutBinding bind(@NonNull View rootView) {
    // Throws naming the first required view that the layout lacks.
    String missingId;
    missingId: {
      ImageView ivUserPhoto = rootView.findViewById(R.id.iv_user_photo);
      if (ivUserPhoto == null) {
        missingId = "ivUserPhoto";
        break missingId;
      }

      return new PopupWindowFollowUserHintLayoutBinding((LinearLayout) rootView, ivUserPhoto);
    }
    // Thrown only when iv_user_photo is absent; the message then ends with "ivUserPhoto".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
