/*
 * Gives typed access to the dialog_task_center_layout view tree: a RelativeLayout root with an
 * inner RelativeLayout and a FrameLayout. inflate builds the tree and adds it to the parent only
 * when asked. bind resolves both children before calling the private constructor, so an instance
 * never holds a null field.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogTaskCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContentLayout;

  @NonNull
  public final RelativeLayout rlContent;

  private DialogTaskCenterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContentLayout, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.flContentLayout = flContentLayout;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind runs on the layout
    // root and not on the parent that LayoutInflater returns when it attaches. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_task_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCenterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "flContentLayout";
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth of the tree.
      FrameLayout flContentLayout = rootView.findViewById(R.id.fl_content_layout);
      if (flContentLayout == null) {
        break missingId;
      }

      missingName = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      return new DialogTaskCenterLayoutBinding((RelativeLayout) rootView, flContentLayout,
          rlContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
