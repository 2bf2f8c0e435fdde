/*
 * Wraps the views of the activity_task_new layout in one object, so callers reach the back button,
 * the frame container, the top bar and two plain views as typed fields instead of repeated
 * lookups. Either inflate overload creates the view tree and hands its root to bind. bind looks up
 * every child by id and builds the holder, so each field is set once and is never null afterward.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ActivityTaskNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  private ActivityTaskNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout flLayout, @NonNull RelativeLayout rlTop, @NonNull View vBg,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flLayout = flLayout;
    this.rlTop = rlTop;
    this.vBg = vBg;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached; attaching happens below only on request, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskNewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup records its field name before breaking out, so the exception names the first
    // missing view in check order; if both fl_layout and v_top were absent, the message would end
    // in "flLayout".
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        missingId = "flLayout";
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        missingId = "rlTop";
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        missingId = "vBg";
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        missingId = "vTop";
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout, as the root of this
      // layout is.
      return new ActivityTaskNewBinding((RelativeLayout) rootView, btnBack, flLayout, rlTop, vBg,
          vTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
