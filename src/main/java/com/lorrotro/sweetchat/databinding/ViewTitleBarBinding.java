/*
 * Binds view_title_bar, a RelativeLayout root with a back ImageView, a right-hand ImageView and a
 * title TextView. inflate inflates the resource, optionally attaches it to the parent, and passes
 * the root to bind; bind can also wrap a tree already on screen. Every public field is final and
 * checked non-null in bind before the private constructor runs, so callers can use them without
 * null checks.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewTitleBack;

  @NonNull
  public final ImageView viewTitleRightBtn;

  @NonNull
  public final TextView viewTitleTv;

  private ViewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView viewTitleBack,
      @NonNull ImageView viewTitleRightBtn, @NonNull TextView viewTitleTv) {
    this.rootView = rootView;
    this.viewTitleBack = viewTitleBack;
    this.viewTitleRightBtn = viewTitleRightBtn;
    this.viewTitleTv = viewTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflating with false makes the root, not the parent, the view
    // handed to bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    // For example, when view_title_back and view_title_right_btn are found but view_title_tv is
    // not, missingName is "viewTitleTv" at the break.
    missingId: {
      id = R.id.view_title_back;
      missingName = "viewTitleBack";
      ImageView viewTitleBack = rootView.findViewById(id);
      if (viewTitleBack == null) {
        break missingId;
      }

      id = R.id.view_title_right_btn;
      missingName = "viewTitleRightBtn";
      ImageView viewTitleRightBtn = rootView.findViewById(id);
      if (viewTitleRightBtn == null) {
        break missingId;
      }

      id = R.id.view_title_tv;
      missingName = "viewTitleTv";
      TextView viewTitleTv = rootView.findViewById(id);
      if (viewTitleTv == null) {
        break missingId;
      }

      return new ViewTitleBarBinding((RelativeLayout) rootView, viewTitleBack, viewTitleRightBtn,
          viewTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
