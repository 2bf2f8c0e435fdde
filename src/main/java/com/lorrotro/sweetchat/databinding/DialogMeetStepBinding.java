/*
 * Holds the two views of the dialog_meet_step layout, an SVGAImageView animation view and a
 * TextView, under a FrameLayout root. inflate builds the layout and hands the root to bind, which
 * requires both views and throws on the first one missing.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogMeetStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView svStep;

  @NonNull
  public final TextView tvStep;

  private DialogMeetStepBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView svStep,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.svStep = svStep;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added to parent by
    // hand, which needs parent to be non-null, and the returned view stays the layout root.
    View root = inflater.inflate(R.layout.dialog_meet_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetStepBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    missingViews: {
      missingId = "svStep";
      SVGAImageView svStep = rootView.findViewById(R.id.sv_step);
      if (svStep == null) {
        break missingViews;
      }

      missingId = "tvStep";
      TextView tvStep = rootView.findViewById(R.id.tv_step);
      if (tvStep == null) {
        break missingViews;
      }

      // Only reached when both lookups returned a view. If sv_step is absent, the break happens
      // before tv_step is searched, and the message names svStep.
      return new DialogMeetStepBinding((FrameLayout) rootView, svStep, tvStep);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
