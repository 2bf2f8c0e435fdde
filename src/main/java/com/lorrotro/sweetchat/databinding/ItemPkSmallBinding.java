/*
 * Holds the FrameLayout root of item_pk_small plus an image view, a RelativeLayout and two text
 * views found by id. Callers either use inflate, which may add the layout to a parent and then
 * calls bind, or call bind on a root they already have. bind checks all four lookups before the
 * private constructor stores them, so no field is null.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ItemPkSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPkRightPhoto;

  @NonNull
  public final RelativeLayout rlPkRight;

  @NonNull
  public final TextView tvPkRightId;

  @NonNull
  public final TextView tvPkRightName;

  private ItemPkSmallBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPkRightPhoto,
      @NonNull RelativeLayout rlPkRight, @NonNull TextView tvPkRightId,
      @NonNull TextView tvPkRightName) {
    this.rootView = rootView;
    this.ivPkRightPhoto = ivPkRightPhoto;
    this.rlPkRight = rlPkRight;
    this.tvPkRightId = tvPkRightId;
    this.tvPkRightName = tvPkRightName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching, so the caller must
    // add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pk_small, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than through the inflater, keeps root as the inflated
      // view that bind expects. parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingView;
    // The first absent view ends the lookups. For example, if rl_pk_right is not found,
    // tv_pk_right_id and tv_pk_right_name are never searched and the message names rlPkRight.
    missingId: {
      id = R.id.iv_pk_right_photo;
      missingView = "ivPkRightPhoto";
      ImageView ivPkRightPhoto = rootView.findViewById(id);
      if (ivPkRightPhoto == null) {
        break missingId;
      }

      id = R.id.rl_pk_right;
      missingView = "rlPkRight";
      RelativeLayout rlPkRight = rootView.findViewById(id);
      if (rlPkRight == null) {
        break missingId;
      }

      id = R.id.tv_pk_right_id;
      missingView = "tvPkRightId";
      TextView tvPkRightId = rootView.findViewById(id);
      if (tvPkRightId == null) {
        break missingId;
      }

      id = R.id.tv_pk_right_name;
      missingView = "tvPkRightName";
      TextView tvPkRightName = rootView.findViewById(id);
      if (tvPkRightName == null) {
        break missingId;
      }

      return new ItemPkSmallBinding((FrameLayout) rootView, ivPkRightPhoto, rlPkRight, tvPkRightId,
          tvPkRightName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
