/*
 * Binds popup_window_guide_layout: a LinearLayout root holding an ImageView, a ConstraintLayout
 * and two TextViews. Both inflate overloads lead to bind, which looks up the four children in
 * order and builds the binding only if none is missing. The field llContentLayout holds a
 * ConstraintLayout, as the cast in its lookup requires.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class PopupWindowGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSanjiao;

  @NonNull
  public final ConstraintLayout llContentLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  private PopupWindowGuideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSanjiao, @NonNull ConstraintLayout llContentLayout,
      @NonNull TextView tvContent, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivSanjiao = ivSanjiao;
    this.llContentLayout = llContentLayout;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_guide_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The one-argument inflate never reaches this call because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowGuideLayoutBinding bind(@NonNull View rootView) {
    // Throws naming the first required view that the layout lacks.
    String missingId;
    missingId: {
      ImageView ivSanjiao = rootView.findViewById(R.id.iv_sanjiao);
      if (ivSanjiao == null) {
        missingId = "ivSanjiao";
        break missingId;
      }

      // The view under ll_content_layout must be a ConstraintLayout or a subclass. Otherwise the
      // assignment's cast fails with ClassCastException before the null check.
      ConstraintLayout llContentLayout = rootView.findViewById(R.id.ll_content_layout);
      if (llContentLayout == null) {
        missingId = "llContentLayout";
        break missingId;
      }

      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        missingId = "tvOk";
        break missingId;
      }

      // Reached only when all four lookups return views. The root cast additionally requires a
      // LinearLayout at the top of the layout.
      return new PopupWindowGuideLayoutBinding((LinearLayout) rootView, ivSanjiao, llContentLayout,
          tvContent, tvOk);
    }
    // For a layout with iv_sanjiao present but no ll_content_layout, the message ends with
    // "llContentLayout", and tv_content and tv_ok are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
