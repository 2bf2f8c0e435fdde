/*
 * Gives typed access to item_aristocracy_privacy_setting_layout, a LinearLayout root with one
 * ImageView and one TextView below it. inflate passes the inflated root to bind, which resolves
 * both children by ID, then casts the root and calls the private constructor. A missing child ends
 * in a NullPointerException naming its field instead.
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

public final class ItemAristocracyPrivacySettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnSwict;

  @NonNull
  public final TextView tvItemName;

  private ItemAristocracyPrivacySettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnSwict, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivBtnSwict = ivBtnSwict;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAristocracyPrivacySettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAristocracyPrivacySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when a parent is given; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_aristocracy_privacy_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAristocracyPrivacySettingLayoutBinding bind(@NonNull View rootView) {
    // Tracks the name of the view being looked up, reported if it is missing.
    String missingId;
    // ivBtnSwict is checked first, so if both children are missing the message names ivBtnSwict.
    missingId: {
      missingId = "ivBtnSwict";
      ImageView ivBtnSwict = rootView.findViewById(R.id.iv_btn_swict);
      if (ivBtnSwict == null) {
        break missingId;
      }

      missingId = "tvItemName";
      // R.id.tv_item_name is also used by ItemAristocracyKickOutLayoutBinding; findViewById
      // searches only this rootView's subtree, so the shared ID resolves to this item's own
      // TextView.
      TextView tvItemName = rootView.findViewById(R.id.tv_item_name);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemAristocracyPrivacySettingLayoutBinding((LinearLayout) rootView, ivBtnSwict,
          tvItemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
