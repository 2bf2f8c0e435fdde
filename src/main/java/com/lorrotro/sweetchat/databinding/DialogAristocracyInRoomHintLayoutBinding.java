/*
 * Holds the views of the dialog_aristocracy_in_room_hint_layout layout under a FrameLayout root:
 * an SVGAImageView background and two texts, one for a user name and one for the hint. Inflating
 * delegates to bind, which resolves the three ids in order and throws on the first one missing. A
 * returned holder therefore has every field set.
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

public final class DialogAristocracyInRoomHintLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView svBg;

  @NonNull
  public final TextView tvInRoomHinnt;

  @NonNull
  public final TextView tvUserName;

  private DialogAristocracyInRoomHintLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView svBg, @NonNull TextView tvInRoomHinnt,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.svBg = svBg;
    this.tvInRoomHinnt = tvInRoomHinnt;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAristocracyInRoomHintLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAristocracyInRoomHintLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; attaching is done separately when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_aristocracy_in_room_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAristocracyInRoomHintLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The field name stored before each break is the spelling used in the exception, for example
    // "tvInRoomHinnt" if that view is absent; no later id is checked once one fails.
    missingId: {
      id = R.id.sv_bg;
      SVGAImageView svBg = rootView.findViewById(id);
      if (svBg == null) {
        missingId = "svBg";
        break missingId;
      }

      id = R.id.tv_in_room_hinnt;
      TextView tvInRoomHinnt = rootView.findViewById(id);
      if (tvInRoomHinnt == null) {
        missingId = "tvInRoomHinnt";
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        missingId = "tvUserName";
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a FrameLayout fails this
      // cast with a ClassCastException.
      return new DialogAristocracyInRoomHintLayoutBinding((FrameLayout) rootView, svBg,
          tvInRoomHinnt, tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
