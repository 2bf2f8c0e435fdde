/*
 * Binds the dialog_email_receive_switch_layout resource, a LinearLayout holding two image views,
 * ivBtnClose and ivBtnOpen. inflate builds the tree and bind checks both IDs in that order before
 * wrapping them. The binding sets no click handling or selected state, so switching between the
 * two images is done by the caller.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogEmailReceiveSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivBtnOpen;

  private DialogEmailReceiveSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnClose, @NonNull ImageView ivBtnOpen) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.ivBtnOpen = ivBtnOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailReceiveSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailReceiveSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by a separate addView rather than by the inflater, so bind always
    // gets the LinearLayout root itself.
    View root = inflater.inflate(R.layout.dialog_email_receive_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailReceiveSwitchLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // A break leaves missingId at "ivBtnClose" or "ivBtnOpen", whichever lookup failed first.
    // ivBtnOpen is not searched if ivBtnClose is missing.
    missingId: {
      missingId = "ivBtnClose";
      ImageView ivBtnClose = rootView.findViewById(R.id.iv_btn_close);
      if (ivBtnClose == null) {
        break missingId;
      }

      missingId = "ivBtnOpen";
      ImageView ivBtnOpen = rootView.findViewById(R.id.iv_btn_open);
      if (ivBtnOpen == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type throws ClassCastException.
      return new DialogEmailReceiveSwitchLayoutBinding((LinearLayout) rootView, ivBtnClose,
          ivBtnOpen);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
