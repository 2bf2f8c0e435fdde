/*
 * Binds the view_box_progress_layout resource, a RelativeLayout root with two ImageViews and a
 * nested RelativeLayout. Both inflate overloads inflate the resource and hand the root to bind;
 * bind may also be called on a tree inflated elsewhere. Lookups run in the order iv_progress,
 * iv_progress_bg, ll_content_layout. The first one that fails ends the search, so the error names
 * only the earliest missing view even when several are absent.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ViewBoxProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final RelativeLayout llContentLayout;

  private ViewBoxProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProgress, @NonNull ImageView ivProgressBg,
      @NonNull RelativeLayout llContentLayout) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.ivProgressBg = ivProgressBg;
    this.llContentLayout = llContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoxProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoxProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding manually keeps the returned view the
    // inflated root rather than the parent. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_box_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoxProgressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_progress;
      missingName = "ivProgress";
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_progress_bg;
      missingName = "ivProgressBg";
      ImageView ivProgressBg = rootView.findViewById(id);
      if (ivProgressBg == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      missingName = "llContentLayout";
      RelativeLayout llContentLayout = rootView.findViewById(id);
      if (llContentLayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the root of the bound tree to be that type. The three
      // children have already been checked non-null, which backs the @NonNull fields.
      return new ViewBoxProgressLayoutBinding((RelativeLayout) rootView, ivProgress, ivProgressBg,
          llContentLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
