/*
 * Binds popupwindow_time_select_layout, a LinearLayout root with two com.contrarywind.view
 * WheelViews. inflate builds the tree and delegates to bind, which resolves wv_1 and then wv_2 and
 * returns a binding only when both exist; otherwise it throws naming the missing one.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.lorrotro.sweetchat.R;

public final class PopupwindowTimeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wv1;

  @NonNull
  public final WheelView wv2;

  private PopupwindowTimeSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull WheelView wv1,
      @NonNull WheelView wv2) {
    this.rootView = rootView;
    this.wv1 = wv1;
    this.wv2 = wv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; with attachToParent true the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_time_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowTimeSelectLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // wv_1 is checked first, so a tree lacking both wheels reports wv1 and never looks for wv_2.
      missingId = "wv1";
      WheelView wv1 = rootView.findViewById(R.id.wv_1);
      if (wv1 == null) {
        break missingId;
      }

      missingId = "wv2";
      WheelView wv2 = rootView.findViewById(R.id.wv_2);
      if (wv2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupwindowTimeSelectLayoutBinding((LinearLayout) rootView, wv1, wv2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
