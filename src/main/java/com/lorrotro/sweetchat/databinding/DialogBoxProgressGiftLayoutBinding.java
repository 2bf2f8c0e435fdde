/*
 * Gives typed access to the nine child views of dialog_box_progress_gift_layout: three ImageViews,
 * two LinearLayouts, a RelativeLayout and three TextViews, under a FrameLayout root. Both inflate
 * overloads produce the tree and pass its root to bind. bind resolves the children by ID in
 * declaration order and only builds the holder when all nine are present. A failed lookup throws
 * NullPointerException, naming the field, so the holder never holds a null reference.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogBoxProgressGiftLayoutBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as FrameLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGiftPhoto;

  @NonNull
  public final ImageView ivTitleView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llUserLayout;

  @NonNull
  public final RelativeLayout rlBgLayout;

  @NonNull
  public final TextView tvGiftZuanshi;

  @NonNull
  public final TextView tvHintView;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private DialogBoxProgressGiftLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGiftPhoto, @NonNull ImageView ivTitleView,
      @NonNull ImageView ivUserPhoto, @NonNull LinearLayout llContentLayout,
      @NonNull LinearLayout llUserLayout, @NonNull RelativeLayout rlBgLayout,
      @NonNull TextView tvGiftZuanshi, @NonNull TextView tvHintView, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivGiftPhoto = ivGiftPhoto;
    this.ivTitleView = ivTitleView;
    this.ivUserPhoto = ivUserPhoto;
    this.llContentLayout = llContentLayout;
    this.llUserLayout = llUserLayout;
    this.rlBgLayout = rlBgLayout;
    this.tvGiftZuanshi = tvGiftZuanshi;
    this.tvHintView = tvHintView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxProgressGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the returned root is detached and the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxProgressGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here, so the inflater returns the layout root rather than the parent; a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.dialog_box_progress_gift_layout, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxProgressGiftLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Each block sets missingId before its lookup, so the exception always names the first gap in
    // this order. If iv_user_photo is absent, the two earlier ImageViews are found, the block
    // breaks with "ivUserPhoto", and the remaining six IDs are not searched.
    missingId: {
      missingId = "ivGiftPhoto";
      ImageView ivGiftPhoto = rootView.findViewById(R.id.iv_gift_photo);
      if (ivGiftPhoto == null) {
        break missingId;
      }

      missingId = "ivTitleView";
      ImageView ivTitleView = rootView.findViewById(R.id.iv_title_view);
      if (ivTitleView == null) {
        break missingId;
      }

      missingId = "ivUserPhoto";
      ImageView ivUserPhoto = rootView.findViewById(R.id.iv_user_photo);
      if (ivUserPhoto == null) {
        break missingId;
      }

      missingId = "llContentLayout";
      LinearLayout llContentLayout = rootView.findViewById(R.id.ll_content_layout);
      if (llContentLayout == null) {
        break missingId;
      }

      missingId = "llUserLayout";
      // The assignment casts to LinearLayout; a view with this ID of another type throws
      // ClassCastException instead of breaking out.
      LinearLayout llUserLayout = rootView.findViewById(R.id.ll_user_layout);
      if (llUserLayout == null) {
        break missingId;
      }

      missingId = "rlBgLayout";
      RelativeLayout rlBgLayout = rootView.findViewById(R.id.rl_bg_layout);
      // A view with this ID that is not a RelativeLayout likewise throws ClassCastException at
      // this assignment.
      if (rlBgLayout == null) {
        break missingId;
      }

      missingId = "tvGiftZuanshi";
      TextView tvGiftZuanshi = rootView.findViewById(R.id.tv_gift_zuanshi);
      if (tvGiftZuanshi == null) {
        break missingId;
      }

      missingId = "tvHintView";
      TextView tvHintView = rootView.findViewById(R.id.tv_hint_view);
      if (tvHintView == null) {
        break missingId;
      }

      missingId = "tvUserName";
      // This is the final check; passing it means all nine children were found in this root.
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type fails with ClassCastException
      // only after every child lookup has succeeded.
      return new DialogBoxProgressGiftLayoutBinding((FrameLayout) rootView, ivGiftPhoto, ivTitleView,
          ivUserPhoto, llContentLayout, llUserLayout, rlBgLayout, tvGiftZuanshi, tvHintView,
          tvUserName);
    }
    // Only a break reaches this line, with missingId naming the first child whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
