/*
 * Holds typed references to the ten child views of dialog_box_lucky_layout: two ImageViews, two
 * LinearLayouts, a RelativeLayout and five TextViews, under a FrameLayout root. The inflate
 * overloads build the tree from the layout resource and delegate to bind. bind checks each child
 * ID in declaration order, builds the holder only when all ten are found, and otherwise throws,
 * naming the first missing one. Once built, the holder's references never change, and getRoot
 * returns the same FrameLayout that bind received.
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

public final class DialogBoxLuckyLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the FrameLayout type rather than
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGiftPhoto;

  @NonNull
  public final ImageView ivTitleView;

  @NonNull
  public final LinearLayout llButtonLayout;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final RelativeLayout rlBgLayout;

  @NonNull
  public final TextView tvBntLuckyClose;

  @NonNull
  public final TextView tvBntLuckyNext;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftType;

  @NonNull
  public final TextView tvGiftZuanshi;

  /**
   * Private, so instances come only from bind after every child has been checked for null.
   */
  private DialogBoxLuckyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGiftPhoto, @NonNull ImageView ivTitleView,
      @NonNull LinearLayout llButtonLayout, @NonNull LinearLayout llContentLayout,
      @NonNull RelativeLayout rlBgLayout, @NonNull TextView tvBntLuckyClose,
      @NonNull TextView tvBntLuckyNext, @NonNull TextView tvContent, @NonNull TextView tvGiftType,
      @NonNull TextView tvGiftZuanshi) {
    this.rootView = rootView;
    this.ivGiftPhoto = ivGiftPhoto;
    this.ivTitleView = ivTitleView;
    this.llButtonLayout = llButtonLayout;
    this.llContentLayout = llContentLayout;
    this.rlBgLayout = rlBgLayout;
    this.tvBntLuckyClose = tvBntLuckyClose;
    this.tvBntLuckyNext = tvBntLuckyNext;
    this.tvContent = tvContent;
    this.tvGiftType = tvGiftType;
    this.tvGiftZuanshi = tvGiftZuanshi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxLuckyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxLuckyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout root and not the parent;
    // the manual addView below attaches it, so bind gets the same view on both paths.
    View root = inflater.inflate(R.layout.dialog_box_lucky_layout, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxLuckyLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Ten lookups run in field order, each setting missingId before searching. If tv_gift_type is
    // missing, nine views have already been found, but the block breaks with "tvGiftType" and
    // tv_gift_zuanshi is never searched.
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

      missingId = "llButtonLayout";
      // The assignment casts the found view to LinearLayout, so a view with this ID of another
      // type throws ClassCastException rather than reaching the missing-view path.
      LinearLayout llButtonLayout = rootView.findViewById(R.id.ll_button_layout);
      if (llButtonLayout == null) {
        break missingId;
      }

      missingId = "llContentLayout";
      LinearLayout llContentLayout = rootView.findViewById(R.id.ll_content_layout);
      if (llContentLayout == null) {
        break missingId;
      }

      missingId = "rlBgLayout";
      // The same rule applies here for RelativeLayout: the wrong view type for this ID throws
      // ClassCastException, not the missing-view exception.
      RelativeLayout rlBgLayout = rootView.findViewById(R.id.rl_bg_layout);
      if (rlBgLayout == null) {
        break missingId;
      }

      missingId = "tvBntLuckyClose";
      TextView tvBntLuckyClose = rootView.findViewById(R.id.tv_bnt_lucky_close);
      if (tvBntLuckyClose == null) {
        break missingId;
      }

      missingId = "tvBntLuckyNext";
      TextView tvBntLuckyNext = rootView.findViewById(R.id.tv_bnt_lucky_next);
      if (tvBntLuckyNext == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvGiftType";
      TextView tvGiftType = rootView.findViewById(R.id.tv_gift_type);
      if (tvGiftType == null) {
        break missingId;
      }

      missingId = "tvGiftZuanshi";
      // This is the last check; only when it passes does control reach the constructor call below.
      TextView tvGiftZuanshi = rootView.findViewById(R.id.tv_gift_zuanshi);
      if (tvGiftZuanshi == null) {
        break missingId;
      }

      // The root cast happens after all children are found, so a non-FrameLayout root throws
      // ClassCastException only when every child is present.
      return new DialogBoxLuckyLayoutBinding((FrameLayout) rootView, ivGiftPhoto, ivTitleView,
          llButtonLayout, llContentLayout, rlBgLayout, tvBntLuckyClose, tvBntLuckyNext, tvContent,
          tvGiftType, tvGiftZuanshi);
    }
    // Reached only through a break, when missingId holds the field name of the first child whose
    // lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
