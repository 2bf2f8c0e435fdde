/*
 * Gives typed access to the item_seven_center_one layout: its FrameLayout root and an image view
 * under the id iv_poker. inflate creates the layout and defers to bind, and bind also works on a
 * root that was inflated elsewhere.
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

public final class ItemSevenCenterOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPoker;

  /**
   * Private, and bind calls it only after finding ivPoker, so both fields are non-null.
   */
  private ItemSevenCenterOneBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPoker) {
    this.rootView = rootView;
    this.ivPoker = ivPoker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenCenterOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenCenterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seven_center_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenCenterOneBinding bind(@NonNull View rootView) {
    int id = R.id.iv_poker;
    ImageView ivPoker = rootView.findViewById(id);
    // A missing iv_poker throws here, naming ivPoker. The cast below needs the root to be a
    // FrameLayout.
    if (ivPoker == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          "ivPoker"));
    }
    return new ItemSevenCenterOneBinding((FrameLayout) rootView, ivPoker);
  }
}
