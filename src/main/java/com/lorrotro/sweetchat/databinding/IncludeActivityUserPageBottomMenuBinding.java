/*
 * Binds the include_activity_user_page_bottom_menu layout, a LinearLayout root that holds one
 * ImageView and five LinearLayouts. inflate builds the tree and hands it to bind, which looks up
 * the six views in field order. If one is missing, bind throws a NullPointerException naming the
 * first such field; otherwise the private constructor stores the views and getRoot returns the
 * root.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class IncludeActivityUserPageBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout llAddfriend;

  /**
   * Found with findViewById, which also matches rootView itself. If the root carries id ll_bottom,
   * this field is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llGochat;

  @NonNull
  public final LinearLayout llSendGift;

  private IncludeActivityUserPageBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFollow, @NonNull LinearLayout llAddfriend,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFollow, @NonNull LinearLayout llGochat,
      @NonNull LinearLayout llSendGift) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.llAddfriend = llAddfriend;
    this.llBottom = llBottom;
    this.llFollow = llFollow;
    this.llGochat = llGochat;
    this.llSendGift = llSendGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivityUserPageBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActivityUserPageBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand so that root stays the inflated menu rather than parent. Passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_activity_user_page_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActivityUserPageBottomMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "ivFollow";
      ImageView ivFollow = rootView.findViewById(R.id.iv_follow);
      if (ivFollow == null) {
        break missingId;
      }

      missingId = "llAddfriend";
      LinearLayout llAddfriend = rootView.findViewById(R.id.ll_addfriend);
      if (llAddfriend == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "llFollow";
      LinearLayout llFollow = rootView.findViewById(R.id.ll_follow);
      if (llFollow == null) {
        break missingId;
      }

      missingId = "llGochat";
      LinearLayout llGochat = rootView.findViewById(R.id.ll_gochat);
      if (llGochat == null) {
        break missingId;
      }

      missingId = "llSendGift";
      // The id is ll_send_Gift with a capital G. R.id names are case-sensitive, so the XML id must
      // match that spelling exactly.
      LinearLayout llSendGift = rootView.findViewById(R.id.ll_send_Gift);
      if (llSendGift == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new IncludeActivityUserPageBottomMenuBinding((LinearLayout) rootView, ivFollow,
          llAddfriend, llBottom, llFollow, llGochat, llSendGift);
    }
    // For example, with no ll_gochat in the tree, the message ends in "llGochat", because
    // missingId was set just before that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
