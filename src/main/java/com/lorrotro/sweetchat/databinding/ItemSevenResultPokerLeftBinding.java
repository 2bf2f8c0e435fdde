/*
 * Binds item_seven_result_poker_left, another FrameLayout-rooted layout whose only required child
 * is an ImageView with id iv_poker, the same id used by item_seven_result_poker. Construction goes
 * only through bind, so a binding never exists with ivPoker unset.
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

public final class ItemSevenResultPokerLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPoker;

  private ItemSevenResultPokerLeftBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPoker) {
    this.rootView = rootView;
    this.ivPoker = ivPoker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenResultPokerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenResultPokerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seven_result_poker_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenResultPokerLeftBinding bind(@NonNull View rootView) {
    // If the root does not contain iv_poker, the method throws a NullPointerException naming
    // ivPoker before attempting the FrameLayout cast. A root that has the child but is not a
    // FrameLayout instead fails with ClassCastException at the return.
    ImageView ivPoker = rootView.findViewById(R.id.iv_poker);
    if (ivPoker == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivPoker"));
    }

    return new ItemSevenResultPokerLeftBinding((FrameLayout) rootView, ivPoker);
  }
}
