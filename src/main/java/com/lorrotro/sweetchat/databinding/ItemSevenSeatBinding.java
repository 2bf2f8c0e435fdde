/*
 * Binds item_seven_seat, a RelativeLayout root with two images, two text views and a plain View,
 * exposing each as a final field. bind performs the five lookups in declaration order and either
 * builds the binding or throws naming the first absent view. inflate only creates the tree and
 * delegates to bind.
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

public final class ItemSevenSeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSevenTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any widget carrying id v_line satisfies the lookup, and callers can
   * only use View methods on it.
   */
  @NonNull
  public final View vLine;

  private ItemSevenSeatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivSevenTime, @NonNull TextView tvNum, @NonNull TextView tvTime,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivSevenTime = ivSevenTime;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached and the optional addView follows, so the parent supplies layout
    // params. attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.item_seven_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenSeatBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view reports that name.
    String missingId;
    // A break from any null check jumps past the return to the throw. For example, if iv_photo and
    // iv_seven_time are found but tv_num is missing, missingId is "tvNum" and the later ids are
    // never searched.
    missingId: {
      missingId = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      missingId = "ivSevenTime";
      ImageView ivSevenTime = rootView.findViewById(R.id.iv_seven_time);
      if (ivSevenTime == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "vLine";
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      return new ItemSevenSeatBinding((RelativeLayout) rootView, ivPhoto, ivSevenTime, tvNum,
          tvTime, vLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
