/*
 * Binds the four text views of the dialog_sing_info layout under a FrameLayout root. Both inflate
 * overloads delegate to bind, which requires all four IDs and builds the instance only when each
 * one is found.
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

public final class DialogSingInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSingCancel;

  @NonNull
  public final TextView tvSingInfo;

  @NonNull
  public final TextView tvSingOk;

  @NonNull
  public final TextView tvSingTitle;

  /**
   * The constructor is private, so every instance passes through the checks in bind. All four
   * parameters after the root are TextViews, so their order must match the call in bind exactly.
   */
  private DialogSingInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSingCancel,
      @NonNull TextView tvSingInfo, @NonNull TextView tvSingOk, @NonNull TextView tvSingTitle) {
    this.rootView = rootView;
    this.tvSingCancel = tvSingCancel;
    this.tvSingInfo = tvSingInfo;
    this.tvSingOk = tvSingOk;
    this.tvSingTitle = tvSingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The root is added after inflation, so the
   * returned binding wraps the inflated FrameLayout, not the parent.
   */
  @NonNull
  public static DialogSingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_sing_cancel;
      TextView tvSingCancel = rootView.findViewById(id);
      if (tvSingCancel == null) {
        missingId = "tvSingCancel";
        break missingId;
      }

      id = R.id.tv_sing_info;
      TextView tvSingInfo = rootView.findViewById(id);
      if (tvSingInfo == null) {
        missingId = "tvSingInfo";
        break missingId;
      }

      id = R.id.tv_sing_ok;
      TextView tvSingOk = rootView.findViewById(id);
      if (tvSingOk == null) {
        missingId = "tvSingOk";
        break missingId;
      }

      id = R.id.tv_sing_title;
      TextView tvSingTitle = rootView.findViewById(id);
      if (tvSingTitle == null) {
        missingId = "tvSingTitle";
        break missingId;
      }

      return new DialogSingInfoBinding((FrameLayout) rootView, tvSingCancel, tvSingInfo, tvSingOk,
          tvSingTitle);
    }
    // Only a break reaches this line, with missingId naming the first absent field; for example,
    // it reports tvSingOk if tv_sing_cancel and tv_sing_info are found but tv_sing_ok is not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
