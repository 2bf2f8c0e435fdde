/*
 * Binds a layout whose root is a FrameLayout holding an ImageView and an SVGA animation view, and
 * exposes both as final fields. The inflate overloads both end in bind, which looks up each child
 * by ID and builds the holder only when every child is found.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemSingUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSingUp;

  @NonNull
  public final SVGAImageView svSingUp;

  private ItemSingUpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSingUp,
      @NonNull SVGAImageView svSingUp) {
    this.rootView = rootView;
    this.ivSingUp = ivSingUp;
    this.svSingUp = svSingUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent,
    // while parent still supplies layout params; attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sing_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingUpBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "ivSingUp";
      ImageView ivSingUp = rootView.findViewById(R.id.iv_sing_up);
      if (ivSingUp == null) {
        break missingId;
      }

      missingId = "svSingUp";
      SVGAImageView svSingUp = rootView.findViewById(R.id.sv_sing_up);
      if (svSingUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new ItemSingUpBinding((FrameLayout) rootView, ivSingUp, svSingUp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
