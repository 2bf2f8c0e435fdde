/*
 * Wraps an inflated layout_web view tree and keeps direct references to its FrameLayout root and
 * two FrameLayout children, so callers reach them without repeated lookups. Either inflate
 * overload builds the tree and hands it to bind. bind finds both children and is the only caller
 * of the private constructor. Every field is final, so the references stay tied to the tree they
 * were found in.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class LayoutWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final FrameLayout flWebTop;

  private LayoutWebBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout flWeb,
      @NonNull FrameLayout flWebTop) {
    this.rootView = rootView;
    this.flWeb = flWeb;
    this.flWebTop = flWebTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so that inflate returns the layout's own root rather than
    // parent. A non-null parent only supplies the root's layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebBinding bind(@NonNull View rootView) {
    // Throws naming the first required view that the layout lacks.
    String missingId;
    missingId: {
      FrameLayout flWeb = (FrameLayout) rootView.findViewById(R.id.fl_web);
      if (flWeb == null) {
        missingId = "flWeb";
        break missingId;
      }
      FrameLayout flWebTop = (FrameLayout) rootView.findViewById(R.id.fl_web_top);
      if (flWebTop == null) {
        missingId = "flWebTop";
        break missingId;
      }
      return new LayoutWebBinding((FrameLayout) rootView, flWeb, flWebTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
