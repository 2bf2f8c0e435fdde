/*
 * Gives typed access to item_aristocracy_kick_out_layout, a LinearLayout root with an ImageView
 * and two TextViews in its subtree. The inflate overloads create the layout and hand it to bind,
 * which looks up the three children by ID and builds the binding only when all are present.
 * Otherwise bind throws a NullPointerException naming the first missing field.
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

public final class ItemAristocracyKickOutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvBtnOpen;

  @NonNull
  public final TextView tvItemName;

  private ItemAristocracyKickOutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserPhoto, @NonNull TextView tvBtnOpen, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.tvBtnOpen = tvBtnOpen;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAristocracyKickOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAristocracyKickOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aristocracy_kick_out_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAristocracyKickOutLayoutBinding bind(@NonNull View rootView) {
    // Tracks the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookup order is ivUserPhoto, tvBtnOpen, tvItemName; if both text views were absent, only
    // tvBtnOpen would be reported.
    missingId: {
      missingId = "ivUserPhoto";
      ImageView ivUserPhoto = rootView.findViewById(R.id.iv_user_photo);
      if (ivUserPhoto == null) {
        break missingId;
      }

      missingId = "tvBtnOpen";
      TextView tvBtnOpen = rootView.findViewById(R.id.tv_btn_open);
      if (tvBtnOpen == null) {
        break missingId;
      }

      missingId = "tvItemName";
      TextView tvItemName = rootView.findViewById(R.id.tv_item_name);
      if (tvItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAristocracyKickOutLayoutBinding((LinearLayout) rootView, ivUserPhoto,
          tvBtnOpen, tvItemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
