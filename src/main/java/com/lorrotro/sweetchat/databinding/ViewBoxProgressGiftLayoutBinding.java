/*
 * Binds the view_box_progress_gift_layout resource, whose FrameLayout root must contain one
 * ImageView with id iv_user_photo. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up that image and either returns an instance holding both views or throws.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ViewBoxProgressGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  private ViewBoxProgressGiftLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivUserPhoto) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoxProgressGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoxProgressGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_box_progress_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoxProgressGiftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_user_photo;
      missingName = "ivUserPhoto";
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      return new ViewBoxProgressGiftLayoutBinding((FrameLayout) rootView, ivUserPhoto);
    }
    // Reached only when the lookup fails. The message is "Missing required view with ID:
    // ivUserPhoto", which names the field rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
