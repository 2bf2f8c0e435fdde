/*
 * Gives typed access to item_gift_wall_layout, a FrameLayout root whose subtree holds four
 * ImageViews and four TextViews, including left and right user photo and name pairs. Both inflate
 * overloads end in bind, which also accepts an already inflated view. bind checks all eight IDs in
 * field order and only then calls the private constructor, so a returned binding has every field
 * set. A missing ID produces a NullPointerException naming its field.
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

public final class ItemGiftWallLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are final and public, assigned once by the constructor from the views bind found.
   */
  @NonNull
  public final ImageView ivGiftPhoto;

  @NonNull
  public final ImageView ivItemBgView;

  @NonNull
  public final ImageView ivUserPhotoLeft;

  @NonNull
  public final ImageView ivUserPhotoRight;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvLeftUserName;

  @NonNull
  public final TextView tvRightUserName;

  @NonNull
  public final TextView tvTime;

  private ItemGiftWallLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGiftPhoto, @NonNull ImageView ivItemBgView,
      @NonNull ImageView ivUserPhotoLeft, @NonNull ImageView ivUserPhotoRight,
      @NonNull TextView tvGiftName, @NonNull TextView tvLeftUserName,
      @NonNull TextView tvRightUserName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivGiftPhoto = ivGiftPhoto;
    this.ivItemBgView = ivItemBgView;
    this.ivUserPhotoLeft = ivUserPhotoLeft;
    this.ivUserPhotoRight = ivUserPhotoRight;
    this.tvGiftName = tvGiftName;
    this.tvLeftUserName = tvLeftUserName;
    this.tvRightUserName = tvRightUserName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so root layout params from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_gift_wall_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallLayoutBinding bind(@NonNull View rootView) {
    // Tracks the name of the view being looked up, reported if it is missing.
    String missingId;
    // The first absent ID in field order is reported; if iv_user_photo_right is missing, the
    // lookups for the four TextViews never run and the message ends with ivUserPhotoRight.
    missingId: {
      missingId = "ivGiftPhoto";
      ImageView ivGiftPhoto = rootView.findViewById(R.id.iv_gift_photo);
      if (ivGiftPhoto == null) {
        break missingId;
      }

      missingId = "ivItemBgView";
      ImageView ivItemBgView = rootView.findViewById(R.id.iv_item_bg_view);
      if (ivItemBgView == null) {
        break missingId;
      }

      missingId = "ivUserPhotoLeft";
      ImageView ivUserPhotoLeft = rootView.findViewById(R.id.iv_user_photo_left);
      if (ivUserPhotoLeft == null) {
        break missingId;
      }

      missingId = "ivUserPhotoRight";
      ImageView ivUserPhotoRight = rootView.findViewById(R.id.iv_user_photo_right);
      if (ivUserPhotoRight == null) {
        break missingId;
      }

      missingId = "tvGiftName";
      TextView tvGiftName = rootView.findViewById(R.id.tv_gift_name);
      if (tvGiftName == null) {
        break missingId;
      }

      missingId = "tvLeftUserName";
      TextView tvLeftUserName = rootView.findViewById(R.id.tv_left_user_name);
      if (tvLeftUserName == null) {
        break missingId;
      }

      missingId = "tvRightUserName";
      TextView tvRightUserName = rootView.findViewById(R.id.tv_right_user_name);
      if (tvRightUserName == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemGiftWallLayoutBinding((FrameLayout) rootView, ivGiftPhoto, ivItemBgView,
          ivUserPhotoLeft, ivUserPhotoRight, tvGiftName, tvLeftUserName, tvRightUserName, tvTime);
    }
    // concat appends the field name, so a missing tv_time gives "Missing required view with ID:
    // tvTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
