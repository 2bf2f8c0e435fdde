/*
 * Gives typed access to popup_window_gift_double_click_layout: a ConstraintLayout root with two
 * ImageViews and a RoundProgressBar. The inflate overloads create the tree and delegate to bind.
 * bind checks ivBgView, ivBtnClickView and rpProgress in that order and constructs the binding
 * only when all three are present.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.widget.RoundProgressBar;

public final class PopupWindowGiftDoubleClickLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgView;

  @NonNull
  public final ImageView ivBtnClickView;

  @NonNull
  public final RoundProgressBar rpProgress;

  /**
   * Private, so bind, after its null checks, is the single way to create an instance.
   */
  private PopupWindowGiftDoubleClickLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgView, @NonNull ImageView ivBtnClickView,
      @NonNull RoundProgressBar rpProgress) {
    this.rootView = rootView;
    this.ivBgView = ivBgView;
    this.ivBtnClickView = ivBtnClickView;
    this.rpProgress = rpProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowGiftDoubleClickLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowGiftDoubleClickLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. When attachment is
    // requested, addView does it next.
    View root = inflater.inflate(R.layout.popup_window_gift_double_click_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowGiftDoubleClickLayoutBinding bind(@NonNull View rootView) {
    // Throws naming the first required view that the layout lacks.
    String missingId;
    missingId: {
      ImageView ivBgView = rootView.findViewById(R.id.iv_bg_view);
      if (ivBgView == null) {
        missingId = "ivBgView";
        break missingId;
      }

      ImageView ivBtnClickView = rootView.findViewById(R.id.iv_btn_click_view);
      if (ivBtnClickView == null) {
        missingId = "ivBtnClickView";
        break missingId;
      }

      // Must resolve to a RoundProgressBar or a subclass. The assignment casts the generic result,
      // so a different view type here throws ClassCastException.
      RoundProgressBar rpProgress = rootView.findViewById(R.id.rp_progress);
      if (rpProgress == null) {
        missingId = "rpProgress";
        break missingId;
      }

      return new PopupWindowGiftDoubleClickLayoutBinding((ConstraintLayout) rootView, ivBgView,
          ivBtnClickView, rpProgress);
    }
    // If both image views exist but rp_progress does not, the message reads "Missing required view
    // with ID: rpProgress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
