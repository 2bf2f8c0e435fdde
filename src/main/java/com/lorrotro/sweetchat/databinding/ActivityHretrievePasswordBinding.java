/*
 * Gives typed access to the views of the activity_hretrieve_password layout: three TextViews, two
 * ImageViews, a RelativeLayout and two plain Views. inflate creates the tree and passes its root
 * to bind. bind resolves each view by ID and builds the instance through the private constructor.
 * Callers then read the public final fields and use getRoot to place the tree.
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

public final class ActivityHretrievePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRetrievePasswordHint;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  @NonNull
  public final ImageView viewTitleBack;

  @NonNull
  public final RelativeLayout viewTitleBar;

  @NonNull
  public final ImageView viewTitleRightBtn;

  @NonNull
  public final TextView viewTitleTv;

  private ActivityHretrievePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOk, @NonNull TextView tvRetrievePasswordHint, @NonNull View vBg,
      @NonNull View vTop, @NonNull ImageView viewTitleBack, @NonNull RelativeLayout viewTitleBar,
      @NonNull ImageView viewTitleRightBtn, @NonNull TextView viewTitleTv) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvRetrievePasswordHint = tvRetrievePasswordHint;
    this.vBg = vBg;
    this.vTop = vTop;
    this.viewTitleBack = viewTitleBack;
    this.viewTitleBar = viewTitleBar;
    this.viewTitleRightBtn = viewTitleRightBtn;
    this.viewTitleTv = viewTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHretrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the returned root stays detached until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHretrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. attachToParent is applied by
    // hand afterward so that the value passed to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.activity_hretrieve_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHretrievePasswordBinding bind(@NonNull View rootView) {
    // Throws naming the field of the first required view that is missing.
    String missingName;
    // Lookups run in field order and stop at the first null. missingName is reassigned before each
    // lookup, so the throw after this block reports the view that failed.
    missingId: {
      missingName = "tvOk";
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      missingName = "tvRetrievePasswordHint";
      TextView tvRetrievePasswordHint = rootView.findViewById(R.id.tv_retrieve_password_hint);
      if (tvRetrievePasswordHint == null) {
        break missingId;
      }

      missingName = "vBg";
      View vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      missingName = "vTop";
      View vTop = rootView.findViewById(R.id.v_top);
      if (vTop == null) {
        break missingId;
      }

      missingName = "viewTitleBack";
      ImageView viewTitleBack = rootView.findViewById(R.id.view_title_back);
      if (viewTitleBack == null) {
        break missingId;
      }

      missingName = "viewTitleBar";
      RelativeLayout viewTitleBar = rootView.findViewById(R.id.view_title_bar);
      if (viewTitleBar == null) {
        break missingId;
      }

      missingName = "viewTitleRightBtn";
      ImageView viewTitleRightBtn = rootView.findViewById(R.id.view_title_right_btn);
      if (viewTitleRightBtn == null) {
        break missingId;
      }

      missingName = "viewTitleTv";
      TextView viewTitleTv = rootView.findViewById(R.id.view_title_tv);
      if (viewTitleTv == null) {
        break missingId;
      }

      // Reached only when all eight views are found; a root that is not a RelativeLayout fails the
      // cast here with ClassCastException.
      return new ActivityHretrievePasswordBinding((RelativeLayout) rootView, tvOk,
          tvRetrievePasswordHint, vBg, vTop, viewTitleBack, viewTitleBar, viewTitleRightBtn,
          viewTitleTv);
    }
    // For example, a layout lacking view_title_back passes the first four lookups and then throws
    // with a message ending in viewTitleBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
