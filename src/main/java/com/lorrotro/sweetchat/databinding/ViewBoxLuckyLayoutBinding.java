/*
 * Holds direct references to the four child views of the view_box_lucky_layout resource, so
 * callers need not look each one up. An instance comes from either inflate overload, which
 * inflates the layout and passes its root to bind, or from bind called directly on a view tree
 * inflated elsewhere. bind resolves every child in a fixed order. It either returns a fully
 * populated instance or throws, so no field is null once construction succeeds.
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

public final class ViewBoxLuckyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final RelativeLayout llContentLayout;

  @NonNull
  public final TextView tvLuckLeft;

  @NonNull
  public final TextView tvLuckRight;

  private ViewBoxLuckyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProgress,
      @NonNull RelativeLayout llContentLayout, @NonNull TextView tvLuckLeft,
      @NonNull TextView tvLuckRight) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.llContentLayout = llContentLayout;
    this.tvLuckLeft = tvLuckLeft;
    this.tvLuckRight = tvLuckRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoxLuckyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoxLuckyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false
    // defers attaching so that addView below attaches only on request. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_box_lucky_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoxLuckyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    // For example, if iv_progress is found but ll_content_layout is not, the block breaks with
    // missingName "llContentLayout" and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_progress;
      missingName = "ivProgress";
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      missingName = "llContentLayout";
      RelativeLayout llContentLayout = rootView.findViewById(id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_luck_left;
      missingName = "tvLuckLeft";
      TextView tvLuckLeft = rootView.findViewById(id);
      if (tvLuckLeft == null) {
        break missingId;
      }

      id = R.id.tv_luck_right;
      missingName = "tvLuckRight";
      TextView tvLuckRight = rootView.findViewById(id);
      if (tvLuckRight == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; a root of another type raises
      // ClassCastException here even after all children are found.
      return new ViewBoxLuckyLayoutBinding((LinearLayout) rootView, ivProgress, llContentLayout,
          tvLuckLeft, tvLuckRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
