/*
 * Binds the item_welfare_hint_layout views, a photo image and a name text, to typed final fields
 * under a LinearLayout root. Each inflate overload hands the new root to bind, which looks up both
 * children by id and throws with the name of the first missing one.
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

public final class ItemWelfareHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWelfarePhoto;

  @NonNull
  public final TextView tvWelfareName;

  private ItemWelfareHintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWelfarePhoto, @NonNull TextView tvWelfareName) {
    this.rootView = rootView;
    this.ivWelfarePhoto = ivWelfarePhoto;
    this.tvWelfareName = tvWelfareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root, not the parent. Attaching
    // is done by the addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_welfare_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareHintLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    missingView: {
      // missingId is assigned before each lookup, so the exception after the block names whichever
      // view was not found; ivWelfarePhoto is checked first.
      missingId = "ivWelfarePhoto";
      ImageView ivWelfarePhoto = (ImageView) rootView.findViewById(R.id.iv_welfare_photo);
      if (ivWelfarePhoto == null) {
        break missingView;
      }

      missingId = "tvWelfareName";
      TextView tvWelfareName = (TextView) rootView.findViewById(R.id.tv_welfare_name);
      if (tvWelfareName == null) {
        break missingView;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayout.
      return new ItemWelfareHintLayoutBinding((LinearLayout) rootView, ivWelfarePhoto,
          tvWelfareName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
