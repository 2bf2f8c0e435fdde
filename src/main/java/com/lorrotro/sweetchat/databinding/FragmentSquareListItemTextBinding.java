/*
 * Wraps the views of the fragment_square_list_item_text layout so callers can reach them through
 * typed fields instead of repeated lookups. Either inflate method builds the view tree and hands
 * its root to bind, and bind can also be called on a tree that already exists. bind finds each of
 * the 27 child views by id, in field order, and stops at the first missing one with a
 * NullPointerException naming it. Only when every view is present does it call the private
 * constructor, which just stores them. The resulting object holds no other state, and getRoot
 * returns the same ConstraintLayout on every call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Instances can be created only through bind, since the constructor is private, and every public
 * field is final and non-null once the object exists.
 */
public final class FragmentSquareListItemTextBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to ConstraintLayout, so a layout with any
   * other root type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnMore;

  @NonNull
  public final ImageView ivInRoom;

  @NonNull
  public final ImageView ivItemBg;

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
  public final ImageView ivRoom;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llBtnSayHi;

  /**
   * Declared as RelativeLayout, while its neighbour llUserNameLayout is a LinearLayout. The view
   * with id ll_photo_layout must be a RelativeLayout, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPhotoLayout;

  @NonNull
  public final LinearLayout llUserNameLayout;

  @NonNull
  public final RelativeLayout rlBig;

  @NonNull
  public final RelativeLayout rlSmall;

  /**
   * An SVGAImageView rather than a plain ImageView, so the view with id svga_head must be of that
   * class for the lookup in bind to succeed.
   */
  @NonNull
  public final SVGAImageView svgaHead;

  @NonNull
  public final TextView tvBntDelete;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgBig;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores references, because every null check happens in bind before this is reached. The
   * argument order must match the call at the end of bind exactly: many neighbouring parameters
   * share a type, so a swap would still compile but bind the wrong views.
   */
  private FragmentSquareListItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtnMore, @NonNull ImageView ivInRoom, @NonNull ImageView ivItemBg,
      @NonNull ImageView ivLeftBottomIcon, @NonNull ImageView ivLeftBottomIconBig,
      @NonNull ImageView ivLeftTopIcon, @NonNull ImageView ivLeftTopIconBig,
      @NonNull ImageView ivRightBottomIcon, @NonNull ImageView ivRightBottomIconBig,
      @NonNull ImageView ivRightTopIcon, @NonNull ImageView ivRightTopIconBig,
      @NonNull ImageView ivRoom, @NonNull ImageView ivSex, @NonNull ImageView ivUserPhoto,
      @NonNull ImageView ivVipIcon, @NonNull LinearLayout llBtnSayHi,
      @NonNull RelativeLayout llPhotoLayout, @NonNull LinearLayout llUserNameLayout,
      @NonNull RelativeLayout rlBig, @NonNull RelativeLayout rlSmall, @NonNull SVGAImageView svgaHead,
      @NonNull TextView tvBntDelete, @NonNull TextView tvFollow, @NonNull TextView tvItemTime,
      @NonNull TextView tvMsg, @NonNull TextView tvMsgBig, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBtnMore = ivBtnMore;
    this.ivInRoom = ivInRoom;
    this.ivItemBg = ivItemBg;
    this.ivLeftBottomIcon = ivLeftBottomIcon;
    this.ivLeftBottomIconBig = ivLeftBottomIconBig;
    this.ivLeftTopIcon = ivLeftTopIcon;
    this.ivLeftTopIconBig = ivLeftTopIconBig;
    this.ivRightBottomIcon = ivRightBottomIcon;
    this.ivRightBottomIconBig = ivRightBottomIconBig;
    this.ivRightTopIcon = ivRightTopIcon;
    this.ivRightTopIconBig = ivRightTopIconBig;
    this.ivRoom = ivRoom;
    this.ivSex = ivSex;
    this.ivUserPhoto = ivUserPhoto;
    this.ivVipIcon = ivVipIcon;
    this.llBtnSayHi = llBtnSayHi;
    this.llPhotoLayout = llPhotoLayout;
    this.llUserNameLayout = llUserNameLayout;
    this.rlBig = rlBig;
    this.rlSmall = rlSmall;
    this.svgaHead = svgaHead;
    this.tvBntDelete = tvBntDelete;
    this.tvFollow = tvFollow;
    this.tvItemTime = tvItemTime;
    this.tvMsg = tvMsg;
    this.tvMsgBig = tvMsgBig;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the root stored when bind ran, which is the same instance inflate created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
   * any container until the view is added somewhere.
   */
  @NonNull
  public static FragmentSquareListItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentSquareListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated root itself, not parent.
    View root = inflater.inflate(R.layout.fragment_square_list_item_text, parent, false);
    // Adding the view by hand keeps root pointing at the item view, which is what bind needs.
    // Inflating with attach set to true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if an id is missing, and by then root has already been added to parent
    // when attachToParent is true.
    return bind(root);
  }

  /**
   * Searches rootView's subtree, including rootView itself, so it works on any tree that holds
   * these ids, whether or not inflate built it. A view of the wrong class for its field throws a
   * ClassCastException at the assignment instead of taking the missing-view path.
   */
  @NonNull
  public static FragmentSquareListItemTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      // Each step sets missingId before its lookup, so a break always reports the view that was
      // just searched for. For example, if iv_btn_more is found but iv_in_room is not, the block
      // exits right after missingId became "ivInRoom".
      missingId = "ivBtnMore";
      ImageView ivBtnMore = rootView.findViewById(R.id.iv_btn_more);
      if (ivBtnMore == null) {
        break missingId;
      }

      missingId = "ivInRoom";
      ImageView ivInRoom = rootView.findViewById(R.id.iv_in_room);
      if (ivInRoom == null) {
        break missingId;
      }

      missingId = "ivItemBg";
      ImageView ivItemBg = rootView.findViewById(R.id.iv_item_bg);
      if (ivItemBg == null) {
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

      missingId = "ivRoom";
      ImageView ivRoom = rootView.findViewById(R.id.iv_room);
      if (ivRoom == null) {
        break missingId;
      }

      missingId = "ivSex";
      ImageView ivSex = rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        break missingId;
      }

      missingId = "ivUserPhoto";
      ImageView ivUserPhoto = rootView.findViewById(R.id.iv_user_photo);
      if (ivUserPhoto == null) {
        break missingId;
      }

      missingId = "ivVipIcon";
      ImageView ivVipIcon = rootView.findViewById(R.id.iv_vip_icon);
      if (ivVipIcon == null) {
        break missingId;
      }

      missingId = "llBtnSayHi";
      LinearLayout llBtnSayHi = rootView.findViewById(R.id.ll_btn_say_hi);
      if (llBtnSayHi == null) {
        break missingId;
      }

      missingId = "llPhotoLayout";
      RelativeLayout llPhotoLayout = rootView.findViewById(R.id.ll_photo_layout);
      if (llPhotoLayout == null) {
        break missingId;
      }

      missingId = "llUserNameLayout";
      LinearLayout llUserNameLayout = rootView.findViewById(R.id.ll_user_name_layout);
      if (llUserNameLayout == null) {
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

      missingId = "svgaHead";
      SVGAImageView svgaHead = rootView.findViewById(R.id.svga_head);
      if (svgaHead == null) {
        break missingId;
      }

      missingId = "tvBntDelete";
      TextView tvBntDelete = rootView.findViewById(R.id.tv_bnt_delete);
      if (tvBntDelete == null) {
        break missingId;
      }

      missingId = "tvFollow";
      TextView tvFollow = rootView.findViewById(R.id.tv_follow);
      if (tvFollow == null) {
        break missingId;
      }

      missingId = "tvItemTime";
      TextView tvItemTime = rootView.findViewById(R.id.tv_item_time);
      if (tvItemTime == null) {
        break missingId;
      }

      missingId = "tvMsg";
      // This id comes from com.oaks.halan.R, not from com.lorrotro.sweetchat.R like the others, so
      // the view in the layout must carry that id.
      TextView tvMsg = rootView.findViewById(com.oaks.halan.R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      missingId = "tvMsgBig";
      TextView tvMsgBig = rootView.findViewById(R.id.tv_msg_big);
      if (tvMsgBig == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded, so every argument passed here is non-null.
      return new FragmentSquareListItemTextBinding((ConstraintLayout) rootView, ivBtnMore, ivInRoom,
          ivItemBg, ivLeftBottomIcon, ivLeftBottomIconBig, ivLeftTopIcon, ivLeftTopIconBig,
          ivRightBottomIcon, ivRightBottomIconBig, ivRightTopIcon, ivRightTopIconBig, ivRoom, ivSex,
          ivUserPhoto, ivVipIcon, llBtnSayHi, llPhotoLayout, llUserNameLayout, rlBig, rlSmall,
          svgaHead, tvBntDelete, tvFollow, tvItemTime, tvMsg, tvMsgBig, tvUserName);
    }
    // Runs only after a break, with missingId holding a field name, giving for example "Missing
    // required view with ID: ivInRoom". The message names the Java field, not the XML id
    // iv_in_room.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
