/*
 * Binds a layout whose root is itself a TextView, exposing it through getRoot and tvView.
 * Inflation passes the new view to bind, which requires a view with id tv_view to be found.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class LayoutAristocracyToastUiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvView;

  private LayoutAristocracyToastUiBinding(@NonNull TextView rootView, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAristocracyToastUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAristocracyToastUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_aristocracy_toast_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAristocracyToastUiBinding bind(@NonNull View rootView) {
    // A TextView has no children, so findViewById succeeds only when the root itself carries this
    // id, which makes tvView and the root the same object.
    TextView tvView = (TextView) rootView.findViewById(R.id.tv_view);
    if (tvView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvView"));
    }

    // Casting to TextView throws ClassCastException if a different view type is passed.
    return new LayoutAristocracyToastUiBinding((TextView) rootView, tvView);
  }
}
