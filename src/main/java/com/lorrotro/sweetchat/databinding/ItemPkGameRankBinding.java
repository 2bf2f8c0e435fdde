/*
 * Binds the item_pk_game_rank layout, keeping its FrameLayout root and four child views as fields.
 * inflate builds the layout, optionally adds it to a parent, then defers to bind. bind can also be
 * used alone on a view that was inflated elsewhere. The fields are final and are filled only by
 * the private constructor after bind has found every view.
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

public final class ItemPkGameRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBgPkPhoto;

  @NonNull
  public final ImageView ivPkPhoto;

  @NonNull
  public final ImageView ivPkTop;

  @NonNull
  public final TextView tvPkBottom;

  private ItemPkGameRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBgPkPhoto,
      @NonNull ImageView ivPkPhoto, @NonNull ImageView ivPkTop, @NonNull TextView tvPkBottom) {
    this.rootView = rootView;
    this.ivBgPkPhoto = ivBgPkPhoto;
    this.ivPkPhoto = ivPkPhoto;
    this.ivPkTop = ivPkTop;
    this.tvPkBottom = tvPkBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for the root from, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pk_game_rank, parent, false);
    // When this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkGameRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingView;
    // Lookups run in field order and stop at the first missing view, leaving its field name in
    // missingView. For example, a layout lacking iv_pk_top yields "Missing required view with ID:
    // ivPkTop".
    missingId: {
      id = R.id.iv_bg_pk_photo;
      missingView = "ivBgPkPhoto";
      ImageView ivBgPkPhoto = rootView.findViewById(id);
      if (ivBgPkPhoto == null) {
        break missingId;
      }

      id = R.id.iv_pk_photo;
      missingView = "ivPkPhoto";
      ImageView ivPkPhoto = rootView.findViewById(id);
      if (ivPkPhoto == null) {
        break missingId;
      }

      id = R.id.iv_pk_top;
      missingView = "ivPkTop";
      ImageView ivPkTop = rootView.findViewById(id);
      if (ivPkTop == null) {
        break missingId;
      }

      id = R.id.tv_pk_bottom;
      missingView = "tvPkBottom";
      TextView tvPkBottom = rootView.findViewById(id);
      if (tvPkBottom == null) {
        break missingId;
      }

      return new ItemPkGameRankBinding((FrameLayout) rootView, ivBgPkPhoto, ivPkPhoto, ivPkTop,
          tvPkBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
