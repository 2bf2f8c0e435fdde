/*
 * Gives typed access to the views of the popup_window_show_svga_switch_layout resource, a
 * LinearLayout root holding one ImageView and two TextViews. Both inflate overloads build the tree
 * and pass it to bind, which resolves every child by ID once and either returns a binding with all
 * fields set or throws.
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

public final class PopupWindowShowSvgaSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnSvgaSwicth;

  @NonNull
  public final TextView tvBtnSelect;

  @NonNull
  public final TextView tvTitle;

  private PopupWindowShowSvgaSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnSvgaSwicth, @NonNull TextView tvBtnSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnSvgaSwicth = ivBtnSvgaSwicth;
    this.tvBtnSelect = tvBtnSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowShowSvgaSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowShowSvgaSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent. A given
    // parent still supplies the root's layout params, and attaching is done by hand below, so
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_window_show_svga_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowShowSvgaSwitchLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The name is stored before each lookup, so a break leaves missingId naming the first absent
    // view. A tree lacking iv_btn_svga_swicth gives "Missing required view with ID:
    // ivBtnSvgaSwicth" and skips the later lookups.
    missingId: {
      missingId = "ivBtnSvgaSwicth";
      ImageView ivBtnSvgaSwicth = rootView.findViewById(R.id.iv_btn_svga_swicth);
      if (ivBtnSvgaSwicth == null) {
        break missingId;
      }

      missingId = "tvBtnSelect";
      TextView tvBtnSelect = rootView.findViewById(R.id.tv_btn_select);
      if (tvBtnSelect == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupWindowShowSvgaSwitchLayoutBinding((LinearLayout) rootView, ivBtnSvgaSwicth,
          tvBtnSelect, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
