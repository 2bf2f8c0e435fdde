/*
 * Wraps the item_seven_center_two layout, whose root must be a FrameLayout holding an ImageView
 * with id iv_poker, so callers get that view as a field instead of looking it up. Both inflate
 * overloads end in bind, which resolves the child once and fails fast if it is absent.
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

public final class ItemSevenCenterTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPoker;

  private ItemSevenCenterTwoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPoker) {
    this.rootView = rootView;
    this.ivPoker = ivPoker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenCenterTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenCenterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand lets the parent supply layout
    // params while still returning the inflated root itself. Callers passing attachToParent true
    // must also supply a non-null parent.
    View root = inflater.inflate(R.layout.item_seven_center_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenCenterTwoBinding bind(@NonNull View rootView) {
    ImageView ivPoker = rootView.findViewById(R.id.iv_poker);
    if (ivPoker == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivPoker"));
    }

    return new ItemSevenCenterTwoBinding((FrameLayout) rootView, ivPoker);
  }
}
