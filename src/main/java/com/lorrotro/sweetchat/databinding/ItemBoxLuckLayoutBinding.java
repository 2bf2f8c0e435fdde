/*
 * Gives typed access to item_box_luck_layout, whose root is a single ImageView. inflate delegates
 * to bind, which requires the iv_btn_luck ID and throws a NullPointerException naming ivBtnLuck
 * when it is absent.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ItemBoxLuckLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBtnLuck;

  private ItemBoxLuckLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView ivBtnLuck) {
    this.rootView = rootView;
    this.ivBtnLuck = ivBtnLuck;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxLuckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxLuckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_box_luck_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxLuckLayoutBinding bind(@NonNull View rootView) {
    // An ImageView has no children, so findViewById can only match the root itself; when this
    // succeeds, ivBtnLuck and rootView are the same object.
    ImageView ivBtnLuck = rootView.findViewById(R.id.iv_btn_luck);
    if (ivBtnLuck == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivBtnLuck"));
    }

    // The cast requires the root to be an ImageView.
    return new ItemBoxLuckLayoutBinding((ImageView) rootView, ivBtnLuck);
  }
}
