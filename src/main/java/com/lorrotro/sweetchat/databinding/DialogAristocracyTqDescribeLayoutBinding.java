/*
 * Maps dialog_aristocracy_tq_describe_layout onto a holder with a LinearLayout root, two
 * ImageViews and two TextViews. The two inflate overloads build the view tree and hand its root to
 * bind. bind searches the tree for each required ID in turn and only constructs the holder when
 * all four exist; otherwise it throws, naming the missing field.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogAristocracyTqDescribeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogAristocracyTqDescribeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnClose, @NonNull ImageView ivPhoto, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAristocracyTqDescribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAristocracyTqDescribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching guarantees the returned view is this layout's LinearLayout root,
    // which bind below casts; a parent still supplies layout params when one is passed.
    View root = inflater.inflate(R.layout.dialog_aristocracy_tq_describe_layout, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAristocracyTqDescribeLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // findViewById checks the root and its descendants, so each ID is resolved within this layout
    // only. A missing iv_photo, for instance, ends the block with missingId "ivPhoto" before
    // either TextView is searched.
    missingId: {
      missingId = "ivBtnClose";
      ImageView ivBtnClose = rootView.findViewById(R.id.iv_btn_close);
      if (ivBtnClose == null) {
        break missingId;
      }

      missingId = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // A root view that is not a LinearLayout throws ClassCastException here, even though every
      // child was found.
      return new DialogAristocracyTqDescribeLayoutBinding((LinearLayout) rootView, ivBtnClose,
          ivPhoto, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
