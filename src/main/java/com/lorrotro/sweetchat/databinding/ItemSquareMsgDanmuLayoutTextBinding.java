/*
 * Holds typed references to the 16 children of an item layout whose root is a LinearLayout, mostly
 * in pairs whose names differ only by a Big suffix, such as tvMsg and tvMsgBig. Both inflate
 * overloads end in bind, which finds each child in a fixed order. It returns a holder with every
 * field set, or throws naming the first child it could not find.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ItemSquareMsgDanmuLayoutTextBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the object given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentClickView;

  @NonNull
  public final RelativeLayout headClickView;

  @NonNull
  public final ImageView ivLeftBottomIcon;

  @NonNull
  public final ImageView ivLeftBottomIconBig;

  @NonNull
  public final ImageView ivLeftTopIcon;

  @NonNull
  public final ImageView ivLeftTopIconBig;

  @NonNull
  public final ImageView ivRightBottomIcon;

  @NonNull
  public final ImageView ivRightBottomIconBig;

  @NonNull
  public final ImageView ivRightTopIcon;

  @NonNull
  public final ImageView ivRightTopIconBig;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final ImageView ivUserPhotoKuang;

  @NonNull
  public final RelativeLayout rlBig;

  @NonNull
  public final RelativeLayout rlSmall;

  /**
   * A TextView here, whereas the audio item binding declares its tvMsg as a RelativeLayout, so
   * code handling both bindings cannot set text on that field in the same way.
   */
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgBig;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private ItemSquareMsgDanmuLayoutTextBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentClickView, @NonNull RelativeLayout headClickView,
      @NonNull ImageView ivLeftBottomIcon, @NonNull ImageView ivLeftBottomIconBig,
      @NonNull ImageView ivLeftTopIcon, @NonNull ImageView ivLeftTopIconBig,
      @NonNull ImageView ivRightBottomIcon, @NonNull ImageView ivRightBottomIconBig,
      @NonNull ImageView ivRightTopIcon, @NonNull ImageView ivRightTopIconBig,
      @NonNull ImageView ivUserPhoto, @NonNull ImageView ivUserPhotoKuang,
      @NonNull RelativeLayout rlBig, @NonNull RelativeLayout rlSmall, @NonNull TextView tvMsg,
      @NonNull TextView tvMsgBig) {
    this.rootView = rootView;
    this.contentClickView = contentClickView;
    this.headClickView = headClickView;
    this.ivLeftBottomIcon = ivLeftBottomIcon;
    this.ivLeftBottomIconBig = ivLeftBottomIconBig;
    this.ivLeftTopIcon = ivLeftTopIcon;
    this.ivLeftTopIconBig = ivLeftTopIconBig;
    this.ivRightBottomIcon = ivRightBottomIcon;
    this.ivRightBottomIconBig = ivRightBottomIconBig;
    this.ivRightTopIcon = ivRightTopIcon;
    this.ivRightTopIconBig = ivRightTopIconBig;
    this.ivUserPhoto = ivUserPhoto;
    this.ivUserPhotoKuang = ivUserPhotoKuang;
    this.rlBig = rlBig;
    this.rlSmall = rlSmall;
    this.tvMsg = tvMsg;
    this.tvMsgBig = tvMsgBig;
  }

  /**
   * Returns the root narrowed to LinearLayout instead of plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareMsgDanmuLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareMsgDanmuLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root, which bind starts
    // from; parent is still passed so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.item_square_msg_danmu_layout_text, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareMsgDanmuLayoutTextBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first view that is missing.
    String missingId;
    // The name is set before each lookup, so the break carries the first missing one. For example,
    // if rlSmall is absent, the thirteen lookups before it succeed and the exception reads Missing
    // required view with ID: rlSmall.
    missingId: {
      missingId = "contentClickView";
      // findViewById checks rootView itself and every descendant, so an ID may be nested at any
      // depth.
      RelativeLayout contentClickView = rootView.findViewById(R.id.content_click_view);
      if (contentClickView == null) {
        break missingId;
      }

      missingId = "headClickView";
      RelativeLayout headClickView = rootView.findViewById(R.id.head_click_view);
      if (headClickView == null) {
        break missingId;
      }

      missingId = "ivLeftBottomIcon";
      ImageView ivLeftBottomIcon = rootView.findViewById(R.id.iv_left_bottom_icon);
      if (ivLeftBottomIcon == null) {
        break missingId;
      }

      missingId = "ivLeftBottomIconBig";
      ImageView ivLeftBottomIconBig = rootView.findViewById(R.id.iv_left_bottom_icon_big);
      if (ivLeftBottomIconBig == null) {
        break missingId;
      }

      missingId = "ivLeftTopIcon";
      ImageView ivLeftTopIcon = rootView.findViewById(R.id.iv_left_top_icon);
      if (ivLeftTopIcon == null) {
        break missingId;
      }

      missingId = "ivLeftTopIconBig";
      ImageView ivLeftTopIconBig = rootView.findViewById(R.id.iv_left_top_icon_big);
      if (ivLeftTopIconBig == null) {
        break missingId;
      }

      missingId = "ivRightBottomIcon";
      ImageView ivRightBottomIcon = rootView.findViewById(R.id.iv_right_bottom_icon);
      if (ivRightBottomIcon == null) {
        break missingId;
      }

      missingId = "ivRightBottomIconBig";
      ImageView ivRightBottomIconBig = rootView.findViewById(R.id.iv_right_bottom_icon_big);
      if (ivRightBottomIconBig == null) {
        break missingId;
      }

      missingId = "ivRightTopIcon";
      ImageView ivRightTopIcon = rootView.findViewById(R.id.iv_right_top_icon);
      if (ivRightTopIcon == null) {
        break missingId;
      }

      missingId = "ivRightTopIconBig";
      ImageView ivRightTopIconBig = rootView.findViewById(R.id.iv_right_top_icon_big);
      if (ivRightTopIconBig == null) {
        break missingId;
      }

      missingId = "ivUserPhoto";
      ImageView ivUserPhoto = rootView.findViewById(R.id.iv_user_photo);
      if (ivUserPhoto == null) {
        break missingId;
      }

      missingId = "ivUserPhotoKuang";
      ImageView ivUserPhotoKuang = rootView.findViewById(R.id.iv_user_photo_kuang);
      if (ivUserPhotoKuang == null) {
        break missingId;
      }

      missingId = "rlBig";
      RelativeLayout rlBig = rootView.findViewById(R.id.rl_big);
      if (rlBig == null) {
        break missingId;
      }

      missingId = "rlSmall";
      RelativeLayout rlSmall = rootView.findViewById(R.id.rl_small);
      if (rlSmall == null) {
        break missingId;
      }

      missingId = "tvMsg";
      // Unlike the other lookups here, this ID comes from com.oaks.halan.R rather than the app's
      // own R class.
      TextView tvMsg = rootView.findViewById(com.oaks.halan.R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      missingId = "tvMsgBig";
      TextView tvMsgBig = rootView.findViewById(R.id.tv_msg_big);
      if (tvMsgBig == null) {
        break missingId;
      }

      // Runs only after all 16 lookups succeed; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new ItemSquareMsgDanmuLayoutTextBinding((LinearLayout) rootView, contentClickView,
          headClickView, ivLeftBottomIcon, ivLeftBottomIconBig, ivLeftTopIcon, ivLeftTopIconBig,
          ivRightBottomIcon, ivRightBottomIconBig, ivRightTopIcon, ivRightTopIconBig, ivUserPhoto,
          ivUserPhotoKuang, rlBig, rlSmall, tvMsg, tvMsgBig);
    }
    // Reachable only through a break, so missingId always names a view that findViewById did not
    // find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
