/*
 * Binds the views of the dialog_daily_sign_props_item_layout resource to typed fields. inflate
 * builds the view tree from that layout and passes its root to bind. bind looks up each child by
 * ID and either returns a binding that holds all four views or throws.
 * DialogDailySignPropsLayoutBinding calls this bind on each of its four included items, so every
 * one of those items must contain all four IDs checked here.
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
import com.lorrotro.sweetchat.ui.view.GifTextView;

public final class DialogDailySignPropsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifTextView gtvName;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoBingHint;

  private DialogDailySignPropsItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GifTextView gtvName, @NonNull ImageView ivPhoto, @NonNull TextView tvName,
      @NonNull TextView tvNoBingHint) {
    this.rootView = rootView;
    this.gtvName = gtvName;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.tvNoBingHint = tvNoBingHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailySignPropsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated without a parent's layout params, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailySignPropsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added afterwards with addView, so
    // bind always receives the layout's own root rather than the parent. Passing attachToParent as
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_daily_sign_props_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailySignPropsItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores the field name in missingId, so a break out of the labelled block
    // leaves the name of the first absent view for the exception message. Lookups stop at the
    // first miss: if iv_photo is absent, the message ends in "ivPhoto" and tv_name is never
    // searched.
    missingId: {
      missingId = "gtvName";
      GifTextView gtvName = rootView.findViewById(R.id.gtv_name);
      if (gtvName == null) {
        break missingId;
      }

      missingId = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNoBingHint";
      TextView tvNoBingHint = rootView.findViewById(R.id.tv_no_bing_hint);
      if (tvNoBingHint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new DialogDailySignPropsItemLayoutBinding((RelativeLayout) rootView, gtvName, ivPhoto,
          tvName, tvNoBingHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
