/*
 * Collects the views of the dialog_aristocracy_gift_customized_layout layout into final fields
 * over a FrameLayout root: two edit fields for a gift's name and description, a photo, and four
 * texts including cancel and confirm buttons. Both inflate overloads funnel into bind, which
 * checks seven ids in a fixed order. It returns a holder only when all are present; otherwise it
 * throws, naming the first missing one.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogAristocracyGiftCustomizedLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etGiftDescribe;

  @NonNull
  public final EditText etGiftName;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final TextView tvGiftName;

  private DialogAristocracyGiftCustomizedLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etGiftDescribe, @NonNull EditText etGiftName, @NonNull ImageView ivPhoto,
      @NonNull TextView textView, @NonNull TextView tvBtnCancel, @NonNull TextView tvBtnConfirm,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.etGiftDescribe = etGiftDescribe;
    this.etGiftName = etGiftName;
    this.ivPhoto = ivPhoto;
    this.textView = textView;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAristocracyGiftCustomizedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAristocracyGiftCustomizedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false yields correct layout params without attaching;
    // attaching is left to the addView call, which runs only for attachToParent and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_aristocracy_gift_customized_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAristocracyGiftCustomizedLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step stores the resource id and the field name before testing the lookup, so the throw
    // after the block reports the view whose check failed.
    missingId: {
      id = R.id.et_gift_describe;
      EditText etGiftDescribe = rootView.findViewById(id);
      if (etGiftDescribe == null) {
        missingId = "etGiftDescribe";
        break missingId;
      }

      id = R.id.et_gift_name;
      EditText etGiftName = rootView.findViewById(id);
      if (etGiftName == null) {
        missingId = "etGiftName";
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        missingId = "ivPhoto";
        break missingId;
      }

      // This lookup uses the id textView, so the layout must give that view exactly that id for
      // bind to succeed.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        missingId = "textView";
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = rootView.findViewById(id);
      if (tvBtnCancel == null) {
        missingId = "tvBtnCancel";
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      TextView tvBtnConfirm = rootView.findViewById(id);
      if (tvBtnConfirm == null) {
        missingId = "tvBtnConfirm";
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        missingId = "tvGiftName";
        break missingId;
      }

      // All seven children have been found by this point; the cast requires the view given to bind
      // to be a FrameLayout, matching the layout's root.
      return new DialogAristocracyGiftCustomizedLayoutBinding((FrameLayout) rootView, etGiftDescribe,
          etGiftName, ivPhoto, textView, tvBtnCancel, tvBtnConfirm, tvGiftName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
