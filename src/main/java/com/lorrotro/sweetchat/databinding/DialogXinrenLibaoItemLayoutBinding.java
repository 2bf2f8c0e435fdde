/*
 * Holds the views of the dialog_xinren_libao_item_layout view, a LinearLayout root with an
 * ImageView and a TextView. inflate builds the view and bind resolves both children, so callers
 * get them from fields instead of repeating findViewById calls.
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

public final class DialogXinrenLibaoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  private DialogXinrenLibaoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXinrenLibaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXinrenLibaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent yields LayoutParams of the parent's type while the view stays
    // detached. Passing true for attachToParent adds it at once through addView.
    View root = inflater.inflate(R.layout.dialog_xinren_libao_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXinrenLibaoItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "ivPhoto";
      // If iv_photo is missing, the block is left here and tv_name is never looked up. The message
      // reads "Missing required view with ID: ivPhoto".
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new DialogXinrenLibaoItemLayoutBinding((LinearLayout) rootView, ivPhoto, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
