/*
 * Binds the dialog_welfare_hint_layout view tree to typed public fields: a FrameLayout root with
 * two LinearLayouts, a RelativeLayout and two TextViews. inflate creates the tree and optionally
 * adds it to the given parent. bind then finds each child by id in a fixed order and either
 * constructs the binding or throws a NullPointerException naming the first absent field.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogWelfareHintLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBottomImageLayout;

  @NonNull
  public final LinearLayout llTopImageLayout;

  @NonNull
  public final RelativeLayout rlBgLayout;

  @NonNull
  public final TextView tvBntClose;

  @NonNull
  public final TextView tvTitle;

  private DialogWelfareHintLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBottomImageLayout, @NonNull LinearLayout llTopImageLayout,
      @NonNull RelativeLayout rlBgLayout, @NonNull TextView tvBntClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBottomImageLayout = llBottomImageLayout;
    this.llTopImageLayout = llTopImageLayout;
    this.rlBgLayout = rlBgLayout;
    this.tvBntClose = tvBntClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelfareHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelfareHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root get LayoutParams of the parent's type,
    // while the add is left to the check below.
    View root = inflater.inflate(R.layout.dialog_welfare_hint_layout, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, yet a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelfareHintLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "llBottomImageLayout";
      // The order of these checks decides the reported name. If rl_bg_layout and tv_title are both
      // absent, only rlBgLayout appears in the message.
      LinearLayout llBottomImageLayout = rootView.findViewById(R.id.ll_bottom_image_layout);
      if (llBottomImageLayout == null) {
        break missingId;
      }

      missingName = "llTopImageLayout";
      LinearLayout llTopImageLayout = rootView.findViewById(R.id.ll_top_image_layout);
      if (llTopImageLayout == null) {
        break missingId;
      }

      missingName = "rlBgLayout";
      RelativeLayout rlBgLayout = rootView.findViewById(R.id.rl_bg_layout);
      if (rlBgLayout == null) {
        break missingId;
      }

      missingName = "tvBntClose";
      TextView tvBntClose = rootView.findViewById(R.id.tv_bnt_close);
      if (tvBntClose == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local is non-null here, because each null result left the block before this line.
      return new DialogWelfareHintLayoutBinding((FrameLayout) rootView, llBottomImageLayout,
          llTopImageLayout, rlBgLayout, tvBntClose, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
