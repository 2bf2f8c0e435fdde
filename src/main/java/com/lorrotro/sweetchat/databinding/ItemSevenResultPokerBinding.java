/*
 * Binds item_seven_result_poker, a FrameLayout root with a single ImageView iv_poker exposed as
 * ivPoker. inflate creates the view tree and defers to bind, which callers can also use directly
 * on a root that was inflated elsewhere.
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

public final class ItemSevenResultPokerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPoker;

  private ItemSevenResultPokerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPoker) {
    this.rootView = rootView;
    this.ivPoker = ivPoker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenResultPokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenResultPokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The optional addView afterwards lets the parent set
    // layout params and keeps the returned root the item itself. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_seven_result_poker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenResultPokerBinding bind(@NonNull View rootView) {
    ImageView ivPoker = rootView.findViewById(R.id.iv_poker);
    if (ivPoker == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivPoker"));
    }

    return new ItemSevenResultPokerBinding((FrameLayout) rootView, ivPoker);
  }
}
