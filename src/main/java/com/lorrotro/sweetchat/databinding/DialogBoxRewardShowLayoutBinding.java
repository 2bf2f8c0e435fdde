/*
 * Wraps the view tree of the reward dialog layout, keeping direct references to its root
 * FrameLayout and seven child views so callers need no repeated lookups. Either inflate overload
 * builds the tree and hands it to bind. bind looks up every child by ID and builds an instance
 * only when all of them are found. bind can also be called on a tree inflated elsewhere. The
 * references are final and set once in the private constructor, so an instance always points at
 * the tree it was bound to.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogBoxRewardShowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTitleView;

  @NonNull
  public final ImageView ivWelfarePhoto;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout rlBgLayout;

  @NonNull
  public final TextView tvBntClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogBoxRewardShowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTitleView, @NonNull ImageView ivWelfarePhoto,
      @NonNull LinearLayout llContentLayout, @NonNull LinearLayout rlBgLayout,
      @NonNull TextView tvBntClose, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleView = ivTitleView;
    this.ivWelfarePhoto = ivWelfarePhoto;
    this.llContentLayout = llContentLayout;
    this.rlBgLayout = rlBgLayout;
    this.tvBntClose = tvBntClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxRewardShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params for the inflated root and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxRewardShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is always false, so the inflater can build layout params
    // that fit the parent without attaching. Attaching happens in the next step only when asked.
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_box_reward_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxRewardShowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the error names the first missing view.
    int id;
    String missingId;
    // A break leaves this block with id and missingId still naming the view that failed, and
    // control falls to the throw below. A full match returns from inside the block, so the throw
    // is reached only on a failure.
    missingId: {
      id = R.id.iv_title_view;
      missingId = "ivTitleView";
      ImageView ivTitleView = rootView.findViewById(id);
      if (ivTitleView == null) {
        break missingId;
      }

      id = R.id.iv_welfare_photo;
      missingId = "ivWelfarePhoto";
      ImageView ivWelfarePhoto = rootView.findViewById(id);
      if (ivWelfarePhoto == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      missingId = "llContentLayout";
      LinearLayout llContentLayout = rootView.findViewById(id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.rl_bg_layout;
      missingId = "rlBgLayout";
      LinearLayout rlBgLayout = rootView.findViewById(id);
      if (rlBgLayout == null) {
        break missingId;
      }

      id = R.id.tv_bnt_close;
      missingId = "tvBntClose";
      TextView tvBntClose = rootView.findViewById(id);
      if (tvBntClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a FrameLayout, even when all
      // seven children were found.
      return new DialogBoxRewardShowLayoutBinding((FrameLayout) rootView, ivTitleView,
          ivWelfarePhoto, llContentLayout, rlBgLayout, tvBntClose, tvContent, tvTitle);
    }
    // The message carries the field name, such as ivTitleView, not the resource name
    // iv_title_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
