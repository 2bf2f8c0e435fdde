/*
 * Gives typed access to dialog_bind_google_email_layout: a FrameLayout root, one ImageView, one
 * RelativeLayout and three TextViews. Inflation always goes through bind, which resolves the five
 * children by ID in declaration order. The holder is only created when every child is present, so
 * its public fields can be used without null checks.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogBindGoogleEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final RelativeLayout rlBgLayout;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogBindGoogleEmailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBtnClose, @NonNull RelativeLayout rlBgLayout,
      @NonNull TextView tvBtnNext, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.rlBgLayout = rlBgLayout;
    this.tvBtnNext = tvBtnNext;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindGoogleEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindGoogleEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root itself; attaching
    // happens on the next lines, so bind sees the same view either way.
    View root = inflater.inflate(R.layout.dialog_bind_google_email_layout, parent, false);
    // If this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindGoogleEmailLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Each step records its field name, then searches; the first null breaks out with that name.
    // If tv_btn_next is absent, the message ends in "tvBtnNext" and tv_content and tv_title are
    // skipped.
    missingId: {
      missingId = "ivBtnClose";
      ImageView ivBtnClose = rootView.findViewById(R.id.iv_btn_close);
      if (ivBtnClose == null) {
        break missingId;
      }

      missingId = "rlBgLayout";
      // The found view is cast to RelativeLayout by the assignment, so a view with this ID of
      // another type throws ClassCastException rather than breaking out.
      RelativeLayout rlBgLayout = rootView.findViewById(R.id.rl_bg_layout);
      if (rlBgLayout == null) {
        break missingId;
      }

      missingId = "tvBtnNext";
      TextView tvBtnNext = rootView.findViewById(R.id.tv_btn_next);
      if (tvBtnNext == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five children resolve; it fails with ClassCastException if the root is
      // not a FrameLayout.
      return new DialogBindGoogleEmailLayoutBinding((FrameLayout) rootView, ivBtnClose, rlBgLayout,
          tvBtnNext, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
