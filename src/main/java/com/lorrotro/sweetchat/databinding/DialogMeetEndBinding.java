/*
 * Holds direct references to the views of the dialog_meet_end layout, so callers reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout with a
 * LayoutInflater and passes its root on to bind, or from bind called on a root that was inflated
 * elsewhere. bind looks up every required child by ID in a fixed order and throws on the first one
 * that is absent, so an instance exists only when all of them were found. The child references are
 * public final fields, and the root is reached through getRoot.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Final and built only through its static factories. One instance corresponds to one inflated
 * root, and it keeps that view tree reachable for as long as the instance itself is kept.
 */
public final class DialogMeetEndBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout, so the layout's
   * top-level element must be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFourLeft;

  @NonNull
  public final ImageView ivFourRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivThreeLeft;

  @NonNull
  public final ImageView ivThreeRight;

  @NonNull
  public final ImageView ivTwoClose;

  @NonNull
  public final ImageView ivTwoLeft;

  @NonNull
  public final ImageView ivTwoRight;

  @NonNull
  public final LinearLayout llFourIcon;

  @NonNull
  public final LinearLayout llFourName;

  @NonNull
  public final LinearLayout llThreeIcon;

  @NonNull
  public final LinearLayout llThreeName;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTwoIcon;

  @NonNull
  public final LinearLayout llTwoName;

  @NonNull
  public final LinearLayout llTwoTime;

  @NonNull
  public final RelativeLayout rlMeetOne;

  @NonNull
  public final RelativeLayout rlTwo;

  /**
   * Animation view from the svgaplayer library, held next to svTwoEnd. bind looks it up and
   * requires it exactly as it does the plain Android views.
   */
  @NonNull
  public final SVGAImageView svEnd;

  @NonNull
  public final SVGAImageView svTwoEnd;

  @NonNull
  public final TextView tvFourLeft;

  @NonNull
  public final TextView tvFourRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvThreeLeft;

  @NonNull
  public final TextView tvThreeRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwoLeft;

  @NonNull
  public final TextView tvTwoRight;

  @NonNull
  public final TextView tvTwoRoom;

  @NonNull
  public final TextView tvTwoSave;

  @NonNull
  public final TextView tvTwoTime;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null. The constructor itself only stores them and validates nothing.
   */
  private DialogMeetEndBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFourLeft, @NonNull ImageView ivFourRight, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivThreeLeft, @NonNull ImageView ivThreeRight,
      @NonNull ImageView ivTwoClose, @NonNull ImageView ivTwoLeft, @NonNull ImageView ivTwoRight,
      @NonNull LinearLayout llFourIcon, @NonNull LinearLayout llFourName,
      @NonNull LinearLayout llThreeIcon, @NonNull LinearLayout llThreeName,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTwoIcon,
      @NonNull LinearLayout llTwoName, @NonNull LinearLayout llTwoTime,
      @NonNull RelativeLayout rlMeetOne, @NonNull RelativeLayout rlTwo, @NonNull SVGAImageView svEnd,
      @NonNull SVGAImageView svTwoEnd, @NonNull TextView tvFourLeft, @NonNull TextView tvFourRight,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvRoom,
      @NonNull TextView tvSave, @NonNull TextView tvThreeLeft, @NonNull TextView tvThreeRight,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTwoLeft,
      @NonNull TextView tvTwoRight, @NonNull TextView tvTwoRoom, @NonNull TextView tvTwoSave,
      @NonNull TextView tvTwoTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFourLeft = ivFourLeft;
    this.ivFourRight = ivFourRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivThreeLeft = ivThreeLeft;
    this.ivThreeRight = ivThreeRight;
    this.ivTwoClose = ivTwoClose;
    this.ivTwoLeft = ivTwoLeft;
    this.ivTwoRight = ivTwoRight;
    this.llFourIcon = llFourIcon;
    this.llFourName = llFourName;
    this.llThreeIcon = llThreeIcon;
    this.llThreeName = llThreeName;
    this.llTime = llTime;
    this.llTwoIcon = llTwoIcon;
    this.llTwoName = llTwoName;
    this.llTwoTime = llTwoTime;
    this.rlMeetOne = rlMeetOne;
    this.rlTwo = rlTwo;
    this.svEnd = svEnd;
    this.svTwoEnd = svTwoEnd;
    this.tvFourLeft = tvFourLeft;
    this.tvFourRight = tvFourRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRoom = tvRoom;
    this.tvSave = tvSave;
    this.tvThreeLeft = tvThreeLeft;
    this.tvThreeRight = tvThreeRight;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTwoLeft = tvTwoLeft;
    this.tvTwoRight = tvTwoRight;
    this.tvTwoRoom = tvTwoRoom;
    this.tvTwoSave = tvTwoSave;
    this.tvTwoTime = tvTwoTime;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout. It returns the same object bind received,
   * so callers can use FrameLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout parameters from, so the root's own layout width and height
   * attributes take effect only once a caller adds it to a container.
   */
  @NonNull
  public static DialogMeetEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because parent.addView is called on
   * it directly. A null parent is accepted only together with false.
   */
  @NonNull
  public static DialogMeetEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. A non-null parent still
    // supplies layout parameters for the root, and the returned view stays the layout root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_meet_end, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing view, the root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout. Each lookup searches rootView and its
   * descendants by ID, and the generic findViewById casts the match to the declared local type, so
   * a view of the wrong class under one of these IDs throws ClassCastException instead of being
   * reported as missing.
   */
  @NonNull
  public static DialogMeetEndBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // Every failed lookup breaks out of this labeled block, which skips the constructor call and
    // lands on the throw after it. The block ends in a return, so the throw is reached only
    // through a break.
    missingViews: {
      // missingId is set before each lookup, so at a break it always holds the name of the view
      // that just failed. Lookups run in field-name order: if both ivLeft and tvRoom are absent,
      // the message names ivLeft, and tvRoom is never searched for.
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingViews;
      }

      missingId = "ivFourLeft";
      ImageView ivFourLeft = rootView.findViewById(R.id.iv_four_left);
      if (ivFourLeft == null) {
        break missingViews;
      }

      missingId = "ivFourRight";
      ImageView ivFourRight = rootView.findViewById(R.id.iv_four_right);
      if (ivFourRight == null) {
        break missingViews;
      }

      missingId = "ivLeft";
      ImageView ivLeft = rootView.findViewById(R.id.iv_left);
      if (ivLeft == null) {
        break missingViews;
      }

      missingId = "ivRight";
      ImageView ivRight = rootView.findViewById(R.id.iv_right);
      if (ivRight == null) {
        break missingViews;
      }

      missingId = "ivThreeLeft";
      ImageView ivThreeLeft = rootView.findViewById(R.id.iv_three_left);
      if (ivThreeLeft == null) {
        break missingViews;
      }

      missingId = "ivThreeRight";
      ImageView ivThreeRight = rootView.findViewById(R.id.iv_three_right);
      if (ivThreeRight == null) {
        break missingViews;
      }

      missingId = "ivTwoClose";
      ImageView ivTwoClose = rootView.findViewById(R.id.iv_two_close);
      if (ivTwoClose == null) {
        break missingViews;
      }

      missingId = "ivTwoLeft";
      ImageView ivTwoLeft = rootView.findViewById(R.id.iv_two_left);
      if (ivTwoLeft == null) {
        break missingViews;
      }

      missingId = "ivTwoRight";
      ImageView ivTwoRight = rootView.findViewById(R.id.iv_two_right);
      if (ivTwoRight == null) {
        break missingViews;
      }

      missingId = "llFourIcon";
      LinearLayout llFourIcon = rootView.findViewById(R.id.ll_four_icon);
      if (llFourIcon == null) {
        break missingViews;
      }

      missingId = "llFourName";
      LinearLayout llFourName = rootView.findViewById(R.id.ll_four_name);
      if (llFourName == null) {
        break missingViews;
      }

      missingId = "llThreeIcon";
      LinearLayout llThreeIcon = rootView.findViewById(R.id.ll_three_icon);
      if (llThreeIcon == null) {
        break missingViews;
      }

      missingId = "llThreeName";
      LinearLayout llThreeName = rootView.findViewById(R.id.ll_three_name);
      if (llThreeName == null) {
        break missingViews;
      }

      missingId = "llTime";
      LinearLayout llTime = rootView.findViewById(R.id.ll_time);
      if (llTime == null) {
        break missingViews;
      }

      missingId = "llTwoIcon";
      LinearLayout llTwoIcon = rootView.findViewById(R.id.ll_two_icon);
      if (llTwoIcon == null) {
        break missingViews;
      }

      missingId = "llTwoName";
      LinearLayout llTwoName = rootView.findViewById(R.id.ll_two_name);
      if (llTwoName == null) {
        break missingViews;
      }

      missingId = "llTwoTime";
      LinearLayout llTwoTime = rootView.findViewById(R.id.ll_two_time);
      if (llTwoTime == null) {
        break missingViews;
      }

      missingId = "rlMeetOne";
      RelativeLayout rlMeetOne = rootView.findViewById(R.id.rl_meet_one);
      if (rlMeetOne == null) {
        break missingViews;
      }

      missingId = "rlTwo";
      RelativeLayout rlTwo = rootView.findViewById(R.id.rl_two);
      if (rlTwo == null) {
        break missingViews;
      }

      missingId = "svEnd";
      // The view with ID sv_end must be an SVGAImageView or a subclass of it; otherwise this
      // assignment fails with ClassCastException before the null check.
      SVGAImageView svEnd = rootView.findViewById(R.id.sv_end);
      if (svEnd == null) {
        break missingViews;
      }

      missingId = "svTwoEnd";
      SVGAImageView svTwoEnd = rootView.findViewById(R.id.sv_two_end);
      if (svTwoEnd == null) {
        break missingViews;
      }

      missingId = "tvFourLeft";
      TextView tvFourLeft = rootView.findViewById(R.id.tv_four_left);
      if (tvFourLeft == null) {
        break missingViews;
      }

      missingId = "tvFourRight";
      TextView tvFourRight = rootView.findViewById(R.id.tv_four_right);
      if (tvFourRight == null) {
        break missingViews;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingViews;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingViews;
      }

      missingId = "tvRoom";
      TextView tvRoom = rootView.findViewById(R.id.tv_room);
      if (tvRoom == null) {
        break missingViews;
      }

      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingViews;
      }

      missingId = "tvThreeLeft";
      TextView tvThreeLeft = rootView.findViewById(R.id.tv_three_left);
      if (tvThreeLeft == null) {
        break missingViews;
      }

      missingId = "tvThreeRight";
      TextView tvThreeRight = rootView.findViewById(R.id.tv_three_right);
      if (tvThreeRight == null) {
        break missingViews;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingViews;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingViews;
      }

      missingId = "tvTwoLeft";
      TextView tvTwoLeft = rootView.findViewById(R.id.tv_two_left);
      if (tvTwoLeft == null) {
        break missingViews;
      }

      missingId = "tvTwoRight";
      TextView tvTwoRight = rootView.findViewById(R.id.tv_two_right);
      if (tvTwoRight == null) {
        break missingViews;
      }

      missingId = "tvTwoRoom";
      TextView tvTwoRoom = rootView.findViewById(R.id.tv_two_room);
      if (tvTwoRoom == null) {
        break missingViews;
      }

      missingId = "tvTwoSave";
      TextView tvTwoSave = rootView.findViewById(R.id.tv_two_save);
      if (tvTwoSave == null) {
        break missingViews;
      }

      missingId = "tvTwoTime";
      TextView tvTwoTime = rootView.findViewById(R.id.tv_two_time);
      if (tvTwoTime == null) {
        break missingViews;
      }

      // Reached only after every lookup succeeded. The root is cast to FrameLayout only here, so a
      // root of another class with all children present fails here with ClassCastException, while
      // the same root with a child missing fails earlier with NullPointerException.
      return new DialogMeetEndBinding((FrameLayout) rootView, ivClose, ivFourLeft, ivFourRight,
          ivLeft, ivRight, ivThreeLeft, ivThreeRight, ivTwoClose, ivTwoLeft, ivTwoRight, llFourIcon,
          llFourName, llThreeIcon, llThreeName, llTime, llTwoIcon, llTwoName, llTwoTime, rlMeetOne,
          rlTwo, svEnd, svTwoEnd, tvFourLeft, tvFourRight, tvLeft, tvRight, tvRoom, tvSave,
          tvThreeLeft, tvThreeRight, tvTime, tvTitle, tvTwoLeft, tvTwoRight, tvTwoRoom, tvTwoSave,
          tvTwoTime);
    }
    // For a root lacking iv_close the message reads "Missing required view with ID: ivClose". It
    // reports the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
