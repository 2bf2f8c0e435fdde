/*
 * Binds the item_pk_start_time layout, whose FrameLayout root holds a single text view. inflate
 * builds the layout, adds it to a parent when asked, and passes its root to bind, which finds the
 * text view by id and wraps both.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ItemPkStartTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPkSelectTime;

  private ItemPkStartTimeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvPkSelectTime) {
    this.rootView = rootView;
    this.tvPkSelectTime = tvPkSelectTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the inflater returns the layout's own root for
    // bind.
    View root = inflater.inflate(R.layout.item_pk_start_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkStartTimeBinding bind(@NonNull View rootView) {
    int id = R.id.tv_pk_select_time;
    TextView tvPkSelectTime = rootView.findViewById(id);
    // With only one view to find, a failed lookup throws right away, naming tvPkSelectTime.
    // Otherwise the root is cast to FrameLayout.
    if (tvPkSelectTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          "tvPkSelectTime"));
    }
    return new ItemPkStartTimeBinding((FrameLayout) rootView, tvPkSelectTime);
  }
}
