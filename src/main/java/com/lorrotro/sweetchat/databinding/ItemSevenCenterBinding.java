/*
 * Binds the item_seven_center layout, a FrameLayout root holding one image view named ivPoker.
 * inflate builds the layout, attaches it to a parent only when asked, and passes the root to bind,
 * which finds the image view by id.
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

public final class ItemSevenCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPoker;

  private ItemSevenCenterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPoker) {
    this.rootView = rootView;
    this.ivPoker = ivPoker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout's root. addView below
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_seven_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenCenterBinding bind(@NonNull View rootView) {
    int id = R.id.iv_poker;
    ImageView ivPoker = rootView.findViewById(id);
    // Throws with a message ending in ivPoker when iv_poker is absent.
    if (ivPoker == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          "ivPoker"));
    }
    return new ItemSevenCenterBinding((FrameLayout) rootView, ivPoker);
  }
}
