/*
 * Binds the item_seven_kou layout: a FrameLayout root holding one ImageView, iv_seven_kou, exposed
 * as ivSevenKou. Callers either inflate a fresh copy or pass an existing root to bind, and both
 * paths share bind's single lookup and its error for a missing child.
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

public final class ItemSevenKouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSevenKou;

  private ItemSevenKouBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSevenKou) {
    this.rootView = rootView;
    this.ivSevenKou = ivSevenKou;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenKouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenKouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seven_kou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenKouBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants. This lookup runs before the FrameLayout
    // cast, so a missing child is reported as a NullPointerException naming ivSevenKou even if the
    // root type is also wrong.
    ImageView ivSevenKou = rootView.findViewById(R.id.iv_seven_kou);
    if (ivSevenKou == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivSevenKou"));
    }

    return new ItemSevenKouBinding((FrameLayout) rootView, ivSevenKou);
  }
}
