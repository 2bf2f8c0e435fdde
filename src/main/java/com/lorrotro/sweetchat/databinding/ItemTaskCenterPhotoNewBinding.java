/*
 * Wraps the views of the item_task_center_photo_new layout in typed final fields, so callers reach
 * each child without repeated lookups. Either inflate overload builds the tree and hands its root
 * to bind. bind resolves every required child by id in a fixed order and fails fast, naming the
 * first one that is absent. The root must be a RelativeLayout because bind casts it to that type,
 * and the private constructor sets every field once.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.view.GifTextView;
import com.youth.mybanner.Banner;

public final class ItemTaskCenterPhotoNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivFillPhoto;

  @NonNull
  public final LinearLayout llFillLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBtnBottom;

  @NonNull
  public final TextView tvBtnBottomHint;

  @NonNull
  public final TextView tvBtnTop;

  @NonNull
  public final TextView tvDateName;

  @NonNull
  public final GifTextView tvFillName;

  /**
   * Only reachable through bind, which makes sure every argument was found in the tree before this
   * runs.
   */
  private ItemTaskCenterPhotoNewBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivFillPhoto, @NonNull LinearLayout llFillLayout,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvBtnBottom,
      @NonNull TextView tvBtnBottomHint, @NonNull TextView tvBtnTop, @NonNull TextView tvDateName,
      @NonNull GifTextView tvFillName) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivFillPhoto = ivFillPhoto;
    this.llFillLayout = llFillLayout;
    this.rlContent = rlContent;
    this.tvBtnBottom = tvBtnBottom;
    this.tvBtnBottomHint = tvBtnBottomHint;
    this.tvBtnTop = tvBtnTop;
    this.tvDateName = tvDateName;
    this.tvFillName = tvFillName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterPhotoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterPhotoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because inflate with true would return the
    // parent instead of the layout root; passing the parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.item_task_center_photo_new, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterPhotoNewBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // Each step records the field name before its lookup, so breaking out leaves missingId naming
    // the first absent view. For example, a tree holding banner but lacking iv_fill_photo ends
    // with the message naming ivFillPhoto, and later views are never checked.
    missingView: {
      missingId = "banner";
      Banner banner = (Banner) rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingView;
      }

      missingId = "ivFillPhoto";
      ImageView ivFillPhoto = (ImageView) rootView.findViewById(R.id.iv_fill_photo);
      if (ivFillPhoto == null) {
        break missingView;
      }

      missingId = "llFillLayout";
      LinearLayout llFillLayout = (LinearLayout) rootView.findViewById(R.id.ll_fill_layout);
      if (llFillLayout == null) {
        break missingView;
      }

      missingId = "rlContent";
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingView;
      }

      missingId = "tvBtnBottom";
      TextView tvBtnBottom = (TextView) rootView.findViewById(R.id.tv_btn_bottom);
      if (tvBtnBottom == null) {
        break missingView;
      }

      missingId = "tvBtnBottomHint";
      TextView tvBtnBottomHint = (TextView) rootView.findViewById(R.id.tv_btn_bottom_hint);
      if (tvBtnBottomHint == null) {
        break missingView;
      }

      missingId = "tvBtnTop";
      TextView tvBtnTop = (TextView) rootView.findViewById(R.id.tv_btn_top);
      if (tvBtnTop == null) {
        break missingView;
      }

      missingId = "tvDateName";
      TextView tvDateName = (TextView) rootView.findViewById(R.id.tv_date_name);
      if (tvDateName == null) {
        break missingView;
      }

      missingId = "tvFillName";
      GifTextView tvFillName = (GifTextView) rootView.findViewById(R.id.tv_fill_name);
      if (tvFillName == null) {
        break missingView;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemTaskCenterPhotoNewBinding((RelativeLayout) rootView, banner, ivFillPhoto,
          llFillLayout, rlContent, tvBtnBottom, tvBtnBottomHint, tvBtnTop, tvDateName, tvFillName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
