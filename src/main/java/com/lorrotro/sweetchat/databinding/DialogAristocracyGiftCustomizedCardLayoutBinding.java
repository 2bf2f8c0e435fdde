/*
 * Gives typed access to the views of the dialog_aristocracy_gift_customized_card_layout layout: a
 * photo, an open-button text, a gift-name text and a hint text, under a FrameLayout root. The
 * inflate overloads create the tree and delegate to bind. bind resolves the four children by id
 * and builds the holder only if every one is found.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogAristocracyGiftCustomizedCardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvBtnOpen;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvHint;

  private DialogAristocracyGiftCustomizedCardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull TextView tvBtnOpen, @NonNull TextView tvGiftName,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvBtnOpen = tvBtnOpen;
    this.tvGiftName = tvGiftName;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAristocracyGiftCustomizedCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAristocracyGiftCustomizedCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but left unattached; addView below
    // attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_aristocracy_gift_customized_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAristocracyGiftCustomizedCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Breaking out of this labeled block is the failure path: missingId holds the field name of
    // the first absent view, and the throw after the block reports it, for example "tvHint" when
    // only tv_hint is absent.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        missingId = "ivPhoto";
        break missingId;
      }

      id = R.id.tv_btn_open;
      TextView tvBtnOpen = rootView.findViewById(id);
      if (tvBtnOpen == null) {
        missingId = "tvBtnOpen";
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        missingId = "tvGiftName";
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        missingId = "tvHint";
        break missingId;
      }

      // The root must be a FrameLayout here, or the cast fails with a ClassCastException.
      return new DialogAristocracyGiftCustomizedCardLayoutBinding((FrameLayout) rootView, ivPhoto,
          tvBtnOpen, tvGiftName, tvHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
