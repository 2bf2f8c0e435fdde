/*
 * Binds popupwindow_list_laba_item_layout, a RelativeLayout root with an ImageView, a TextView and
 * a RelativeLayout. inflate builds the tree and delegates to bind, which checks the three IDs in
 * order and returns a binding only when all exist, otherwise throwing with the name of the first
 * one absent.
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

public final class PopupwindowListLabaItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLabaImg;

  @NonNull
  public final TextView tvLabaSum;

  @NonNull
  public final RelativeLayout tvListSelectItem;

  private PopupwindowListLabaItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLabaImg, @NonNull TextView tvLabaSum,
      @NonNull RelativeLayout tvListSelectItem) {
    this.rootView = rootView;
    this.ivLabaImg = ivLabaImg;
    this.tvLabaSum = tvLabaSum;
    this.tvListSelectItem = tvListSelectItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowListLabaItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowListLabaItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return is this layout's root; a non-null parent
    // only lends layout params until the optional addView below.
    View root = inflater.inflate(R.layout.popupwindow_list_laba_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowListLabaItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivLabaImg";
      ImageView ivLabaImg = rootView.findViewById(R.id.iv_laba_img);
      if (ivLabaImg == null) {
        break missingId;
      }

      missingId = "tvLabaSum";
      TextView tvLabaSum = rootView.findViewById(R.id.tv_laba_sum);
      if (tvLabaSum == null) {
        break missingId;
      }

      missingId = "tvListSelectItem";
      // findViewById also tests the root itself, so if the root carried tv_list_select_item this
      // field would be the same object as rootView; otherwise it is a descendant.
      RelativeLayout tvListSelectItem = rootView.findViewById(R.id.tv_list_select_item);
      if (tvListSelectItem == null) {
        break missingId;
      }

      return new PopupwindowListLabaItemLayoutBinding((RelativeLayout) rootView, ivLabaImg,
          tvLabaSum, tvListSelectItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
