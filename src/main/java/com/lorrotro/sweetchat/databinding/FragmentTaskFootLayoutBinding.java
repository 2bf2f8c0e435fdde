/*
 * Binds the fragment_task_foot_layout layout, a FrameLayout root around one TextView. inflate
 * produces the tree, and bind looks up tv_btn_next, returning a binding that holds it or throwing
 * a NullPointerException that names "tvBtnNext".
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

public final class FragmentTaskFootLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBtnNext;

  private FragmentTaskFootLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvBtnNext) {
    this.rootView = rootView;
    this.tvBtnNext = tvBtnNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps root as the
    // inflated view rather than parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_task_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskFootLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "tvBtnNext";
      TextView tvBtnNext = rootView.findViewById(R.id.tv_btn_next);
      if (tvBtnNext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws a
      // ClassCastException.
      return new FragmentTaskFootLayoutBinding((FrameLayout) rootView, tvBtnNext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
