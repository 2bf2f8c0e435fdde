/*
 * Holds typed references to the views of the dialog_sing_svga layout: a FrameLayout root with a
 * close ImageView, a RelativeLayout, an SVGAImageView and a TextView. Both inflate overloads lead
 * to bind. bind looks up each child by id, stops at the first one that is absent and throws with
 * its field name; otherwise it builds the instance through the private constructor. Callers reach
 * the children through the public final fields and the root through getRoot.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogSingSvgaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSingSvgaClose;

  @NonNull
  public final RelativeLayout rlSingSvga;

  @NonNull
  public final SVGAImageView svSingSvga;

  @NonNull
  public final TextView tvSingSvgaAgain;

  private DialogSingSvgaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSingSvgaClose, @NonNull RelativeLayout rlSingSvga,
      @NonNull SVGAImageView svSingSvga, @NonNull TextView tvSingSvgaAgain) {
    this.rootView = rootView;
    this.ivSingSvgaClose = ivSingSvgaClose;
    this.rlSingSvga = rlSingSvga;
    this.svSingSvga = svSingSvga;
    this.tvSingSvgaAgain = tvSingSvgaAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingSvgaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the LayoutInflater does not turn the root's XML layout attributes into
    // LayoutParams, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent build the root's LayoutParams
    // without adding it. The add is done below, so bind always receives the layout root. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_sing_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingSvgaBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "ivSingSvgaClose";
      ImageView ivSingSvgaClose = rootView.findViewById(R.id.iv_sing_svga_close);
      if (ivSingSvgaClose == null) {
        break missingId;
      }

      missingName = "rlSingSvga";
      RelativeLayout rlSingSvga = rootView.findViewById(R.id.rl_sing_svga);
      if (rlSingSvga == null) {
        break missingId;
      }

      missingName = "svSingSvga";
      SVGAImageView svSingSvga = rootView.findViewById(R.id.sv_sing_svga);
      if (svSingSvga == null) {
        break missingId;
      }

      missingName = "tvSingSvgaAgain";
      TextView tvSingSvgaAgain = rootView.findViewById(R.id.tv_sing_svga_again);
      if (tvSingSvgaAgain == null) {
        break missingId;
      }

      return new DialogSingSvgaBinding((FrameLayout) rootView, ivSingSvgaClose, rlSingSvga,
          svSingSvga, tvSingSvgaAgain);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
