/*
 * Gives typed, null-checked references to the views of the R.layout.layout_pk layout, whose root
 * must be a FrameLayout. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated view to bind. Both inflate paths end in bind, which looks up every
 * child by ID, stops at the first one that is absent, and otherwise passes them all to the private
 * constructor. Because only bind reaches the constructor, every public field of an instance refers
 * to a view found under the root, and getRoot returns that root for placing on screen. The binding
 * stores references only, so the fields stay tied to the one view tree they were looked up in.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout.
 * Every view field is public final, set once in the constructor and never reassigned.
 */
public final class LayoutPkBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed only through getRoot, which narrows the
   * ViewBinding return type to FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each view field holds the view that bind found for its ID. Because bind searches the root and
   * its descendants, an ID used twice in the tree yields only one of those views here.
   */
  @NonNull
  public final FrameLayout flPkSvLeftStart;

  @NonNull
  public final FrameLayout flPkSvRightStart;

  @NonNull
  public final ImageView ivPkClose;

  @NonNull
  public final ImageView ivPkLeftPhoto;

  @NonNull
  public final ImageView ivPkLeftResult;

  @NonNull
  public final ImageView ivPkProgressLeft;

  @NonNull
  public final ImageView ivPkProgressLeftLeft;

  @NonNull
  public final ImageView ivPkProgressRight;

  @NonNull
  public final ImageView ivPkProgressRightRight;

  @NonNull
  public final ImageView ivPkRightPhoto;

  @NonNull
  public final ImageView ivPkRightResult;

  @NonNull
  public final ImageView ivPkSvLeftResult;

  @NonNull
  public final ImageView ivPkSvLeftStart;

  @NonNull
  public final ImageView ivPkSvRightResult;

  @NonNull
  public final ImageView ivPkSvRightStart;

  @NonNull
  public final LinearLayout llPkSvLeftResult;

  @NonNull
  public final LinearLayout llPkSvRightResult;

  @NonNull
  public final RelativeLayout rlPkGame;

  @NonNull
  public final RelativeLayout rlPkLeft;

  @NonNull
  public final RelativeLayout rlPkProgress;

  @NonNull
  public final RelativeLayout rlPkRight;

  @NonNull
  public final RelativeLayout rlPkSvga;

  /**
   * Only the RecyclerView instance is held here. Nothing in this class sets an adapter or layout
   * manager on it, so the code using the binding has to supply them.
   */
  @NonNull
  public final RecyclerView rvPkLeftRank;

  @NonNull
  public final RecyclerView rvPkRightRank;

  /**
   * SVGAImageView comes from the com.opensource.svgaplayer library. This class only finds and
   * stores these views and does not load or start anything in them.
   */
  @NonNull
  public final SVGAImageView svLeftResult;

  @NonNull
  public final SVGAImageView svPkProgress;

  @NonNull
  public final SVGAImageView svPkResult;

  @NonNull
  public final SVGAImageView svPkStart;

  @NonNull
  public final SVGAImageView svRightResult;

  @NonNull
  public final TextView tvPkInviteTime;

  @NonNull
  public final TextView tvPkLeftHelp;

  @NonNull
  public final TextView tvPkLeftId;

  @NonNull
  public final TextView tvPkLeftName;

  @NonNull
  public final TextView tvPkLeftNum;

  @NonNull
  public final TextView tvPkProgressLeft;

  @NonNull
  public final TextView tvPkProgressRight;

  @NonNull
  public final TextView tvPkRightHelp;

  @NonNull
  public final TextView tvPkRightId;

  @NonNull
  public final TextView tvPkRightName;

  @NonNull
  public final TextView tvPkRightNum;

  @NonNull
  public final TextView tvPkSvLeftResult;

  @NonNull
  public final TextView tvPkSvLeftStart;

  @NonNull
  public final TextView tvPkSvRightResult;

  @NonNull
  public final TextView tvPkSvRightStart;

  @NonNull
  public final TextView tvPkTitle;

  @NonNull
  public final TextView tvPkTitleResult;

  /**
   * Typed as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View vPkResult;

  private LayoutPkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPkSvLeftStart,
      @NonNull FrameLayout flPkSvRightStart, @NonNull ImageView ivPkClose,
      @NonNull ImageView ivPkLeftPhoto, @NonNull ImageView ivPkLeftResult,
      @NonNull ImageView ivPkProgressLeft, @NonNull ImageView ivPkProgressLeftLeft,
      @NonNull ImageView ivPkProgressRight, @NonNull ImageView ivPkProgressRightRight,
      @NonNull ImageView ivPkRightPhoto, @NonNull ImageView ivPkRightResult,
      @NonNull ImageView ivPkSvLeftResult, @NonNull ImageView ivPkSvLeftStart,
      @NonNull ImageView ivPkSvRightResult, @NonNull ImageView ivPkSvRightStart,
      @NonNull LinearLayout llPkSvLeftResult, @NonNull LinearLayout llPkSvRightResult,
      @NonNull RelativeLayout rlPkGame, @NonNull RelativeLayout rlPkLeft,
      @NonNull RelativeLayout rlPkProgress, @NonNull RelativeLayout rlPkRight,
      @NonNull RelativeLayout rlPkSvga, @NonNull RecyclerView rvPkLeftRank,
      @NonNull RecyclerView rvPkRightRank, @NonNull SVGAImageView svLeftResult,
      @NonNull SVGAImageView svPkProgress, @NonNull SVGAImageView svPkResult,
      @NonNull SVGAImageView svPkStart, @NonNull SVGAImageView svRightResult,
      @NonNull TextView tvPkInviteTime, @NonNull TextView tvPkLeftHelp, @NonNull TextView tvPkLeftId,
      @NonNull TextView tvPkLeftName, @NonNull TextView tvPkLeftNum,
      @NonNull TextView tvPkProgressLeft, @NonNull TextView tvPkProgressRight,
      @NonNull TextView tvPkRightHelp, @NonNull TextView tvPkRightId,
      @NonNull TextView tvPkRightName, @NonNull TextView tvPkRightNum,
      @NonNull TextView tvPkSvLeftResult, @NonNull TextView tvPkSvLeftStart,
      @NonNull TextView tvPkSvRightResult, @NonNull TextView tvPkSvRightStart,
      @NonNull TextView tvPkTitle, @NonNull TextView tvPkTitleResult, @NonNull View vPkResult) {
    // Each field keeps the same object bind found, so anything changed through a field shows on
    // the displayed view.
    this.rootView = rootView;
    this.flPkSvLeftStart = flPkSvLeftStart;
    this.flPkSvRightStart = flPkSvRightStart;
    this.ivPkClose = ivPkClose;
    this.ivPkLeftPhoto = ivPkLeftPhoto;
    this.ivPkLeftResult = ivPkLeftResult;
    this.ivPkProgressLeft = ivPkProgressLeft;
    this.ivPkProgressLeftLeft = ivPkProgressLeftLeft;
    this.ivPkProgressRight = ivPkProgressRight;
    this.ivPkProgressRightRight = ivPkProgressRightRight;
    this.ivPkRightPhoto = ivPkRightPhoto;
    this.ivPkRightResult = ivPkRightResult;
    this.ivPkSvLeftResult = ivPkSvLeftResult;
    this.ivPkSvLeftStart = ivPkSvLeftStart;
    this.ivPkSvRightResult = ivPkSvRightResult;
    this.ivPkSvRightStart = ivPkSvRightStart;
    this.llPkSvLeftResult = llPkSvLeftResult;
    this.llPkSvRightResult = llPkSvRightResult;
    this.rlPkGame = rlPkGame;
    this.rlPkLeft = rlPkLeft;
    this.rlPkProgress = rlPkProgress;
    this.rlPkRight = rlPkRight;
    this.rlPkSvga = rlPkSvga;
    this.rvPkLeftRank = rvPkLeftRank;
    this.rvPkRightRank = rvPkRightRank;
    this.svLeftResult = svLeftResult;
    this.svPkProgress = svPkProgress;
    this.svPkResult = svPkResult;
    this.svPkStart = svPkStart;
    this.svRightResult = svRightResult;
    this.tvPkInviteTime = tvPkInviteTime;
    this.tvPkLeftHelp = tvPkLeftHelp;
    this.tvPkLeftId = tvPkLeftId;
    this.tvPkLeftName = tvPkLeftName;
    this.tvPkLeftNum = tvPkLeftNum;
    this.tvPkProgressLeft = tvPkProgressLeft;
    this.tvPkProgressRight = tvPkProgressRight;
    this.tvPkRightHelp = tvPkRightHelp;
    this.tvPkRightId = tvPkRightId;
    this.tvPkRightName = tvPkRightName;
    this.tvPkRightNum = tvPkRightNum;
    this.tvPkSvLeftResult = tvPkSvLeftResult;
    this.tvPkSvLeftStart = tvPkSvLeftStart;
    this.tvPkSvRightResult = tvPkSvRightResult;
    this.tvPkSvRightStart = tvPkSvRightStart;
    this.tvPkTitle = tvPkTitle;
    this.tvPkTitleResult = tvPkTitleResult;
    this.vPkResult = vPkResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call. This is the view to add to a screen, since every
    // other field was found within it.
    return rootView;
  }

  @NonNull
  public static LayoutPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the layout's root is inflated with no parent to build
    // its layout params from, and it is attached nowhere. The caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the value in
    // root is the layout's own root rather than the parent. A non-null parent still lets the
    // root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.layout_pk, parent, false);
    // When attachToParent is true the parent must be non-null. For example, inflate(inflater,
    // null, true) throws a NullPointerException here before bind runs, while inflate(inflater,
    // container, true) adds the view to container and then binds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if bind throws for a missing ID, the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * For a view already inflated from this layout by other code. rootView must be a FrameLayout,
   * but that cast happens only after every lookup has succeeded.
   */
  @NonNull
  public static LayoutPkBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingName;
    // The labeled block gives failures a single exit: any break jumps past the return to the
    // throw. A normal run never reaches the throw, because the block ends in a return.
    missingId: {
      // Set before the lookup, so at the moment of a break it names the view that was just found
      // absent.
      missingName = "flPkSvLeftStart";
      // findViewById returns null when nothing under rootView has the ID. Its generic return is
      // cast on assignment, so a view of another class under this ID fails with ClassCastException
      // instead of taking the null path.
      FrameLayout flPkSvLeftStart = rootView.findViewById(R.id.fl_pk_sv_left_start);
      if (flPkSvLeftStart == null) {
        break missingId;
      }

      missingName = "flPkSvRightStart";
      FrameLayout flPkSvRightStart = rootView.findViewById(R.id.fl_pk_sv_right_start);
      if (flPkSvRightStart == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first gap. If both iv_pk_close and
      // tv_pk_title were absent, the message would name only ivPkClose, and tvPkTitle would be
      // reported only once ivPkClose was present.
      missingName = "ivPkClose";
      ImageView ivPkClose = rootView.findViewById(R.id.iv_pk_close);
      if (ivPkClose == null) {
        break missingId;
      }

      missingName = "ivPkLeftPhoto";
      ImageView ivPkLeftPhoto = rootView.findViewById(R.id.iv_pk_left_photo);
      if (ivPkLeftPhoto == null) {
        break missingId;
      }

      missingName = "ivPkLeftResult";
      ImageView ivPkLeftResult = rootView.findViewById(R.id.iv_pk_left_result);
      if (ivPkLeftResult == null) {
        break missingId;
      }

      missingName = "ivPkProgressLeft";
      ImageView ivPkProgressLeft = rootView.findViewById(R.id.iv_pk_progress_left);
      if (ivPkProgressLeft == null) {
        break missingId;
      }

      missingName = "ivPkProgressLeftLeft";
      ImageView ivPkProgressLeftLeft = rootView.findViewById(R.id.iv_pk_progress_left_left);
      if (ivPkProgressLeftLeft == null) {
        break missingId;
      }

      missingName = "ivPkProgressRight";
      ImageView ivPkProgressRight = rootView.findViewById(R.id.iv_pk_progress_right);
      if (ivPkProgressRight == null) {
        break missingId;
      }

      missingName = "ivPkProgressRightRight";
      ImageView ivPkProgressRightRight = rootView.findViewById(R.id.iv_pk_progress_right_right);
      if (ivPkProgressRightRight == null) {
        break missingId;
      }

      missingName = "ivPkRightPhoto";
      ImageView ivPkRightPhoto = rootView.findViewById(R.id.iv_pk_right_photo);
      if (ivPkRightPhoto == null) {
        break missingId;
      }

      missingName = "ivPkRightResult";
      ImageView ivPkRightResult = rootView.findViewById(R.id.iv_pk_right_result);
      if (ivPkRightResult == null) {
        break missingId;
      }

      missingName = "ivPkSvLeftResult";
      ImageView ivPkSvLeftResult = rootView.findViewById(R.id.iv_pk_sv_left_result);
      if (ivPkSvLeftResult == null) {
        break missingId;
      }

      missingName = "ivPkSvLeftStart";
      ImageView ivPkSvLeftStart = rootView.findViewById(R.id.iv_pk_sv_left_start);
      if (ivPkSvLeftStart == null) {
        break missingId;
      }

      missingName = "ivPkSvRightResult";
      ImageView ivPkSvRightResult = rootView.findViewById(R.id.iv_pk_sv_right_result);
      if (ivPkSvRightResult == null) {
        break missingId;
      }

      missingName = "ivPkSvRightStart";
      ImageView ivPkSvRightStart = rootView.findViewById(R.id.iv_pk_sv_right_start);
      if (ivPkSvRightStart == null) {
        break missingId;
      }

      missingName = "llPkSvLeftResult";
      LinearLayout llPkSvLeftResult = rootView.findViewById(R.id.ll_pk_sv_left_result);
      if (llPkSvLeftResult == null) {
        break missingId;
      }

      missingName = "llPkSvRightResult";
      LinearLayout llPkSvRightResult = rootView.findViewById(R.id.ll_pk_sv_right_result);
      if (llPkSvRightResult == null) {
        break missingId;
      }

      // Containers such as this one are checked like any other view. Finding a container does not
      // vouch for its children, each of which has its own lookup below.
      missingName = "rlPkGame";
      RelativeLayout rlPkGame = rootView.findViewById(R.id.rl_pk_game);
      if (rlPkGame == null) {
        break missingId;
      }

      missingName = "rlPkLeft";
      RelativeLayout rlPkLeft = rootView.findViewById(R.id.rl_pk_left);
      if (rlPkLeft == null) {
        break missingId;
      }

      missingName = "rlPkProgress";
      RelativeLayout rlPkProgress = rootView.findViewById(R.id.rl_pk_progress);
      if (rlPkProgress == null) {
        break missingId;
      }

      missingName = "rlPkRight";
      RelativeLayout rlPkRight = rootView.findViewById(R.id.rl_pk_right);
      if (rlPkRight == null) {
        break missingId;
      }

      missingName = "rlPkSvga";
      RelativeLayout rlPkSvga = rootView.findViewById(R.id.rl_pk_svga);
      if (rlPkSvga == null) {
        break missingId;
      }

      missingName = "rvPkLeftRank";
      RecyclerView rvPkLeftRank = rootView.findViewById(R.id.rv_pk_left_rank);
      if (rvPkLeftRank == null) {
        break missingId;
      }

      missingName = "rvPkRightRank";
      RecyclerView rvPkRightRank = rootView.findViewById(R.id.rv_pk_right_rank);
      if (rvPkRightRank == null) {
        break missingId;
      }

      // Declared as SVGAImageView, so a plain ImageView under one of these IDs would pass the null
      // check but fail the cast on assignment.
      missingName = "svLeftResult";
      SVGAImageView svLeftResult = rootView.findViewById(R.id.sv_left_result);
      if (svLeftResult == null) {
        break missingId;
      }

      missingName = "svPkProgress";
      SVGAImageView svPkProgress = rootView.findViewById(R.id.sv_pk_progress);
      if (svPkProgress == null) {
        break missingId;
      }

      missingName = "svPkResult";
      SVGAImageView svPkResult = rootView.findViewById(R.id.sv_pk_result);
      if (svPkResult == null) {
        break missingId;
      }

      missingName = "svPkStart";
      SVGAImageView svPkStart = rootView.findViewById(R.id.sv_pk_start);
      if (svPkStart == null) {
        break missingId;
      }

      missingName = "svRightResult";
      SVGAImageView svRightResult = rootView.findViewById(R.id.sv_right_result);
      if (svRightResult == null) {
        break missingId;
      }

      missingName = "tvPkInviteTime";
      TextView tvPkInviteTime = rootView.findViewById(R.id.tv_pk_invite_time);
      if (tvPkInviteTime == null) {
        break missingId;
      }

      missingName = "tvPkLeftHelp";
      TextView tvPkLeftHelp = rootView.findViewById(R.id.tv_pk_left_help);
      if (tvPkLeftHelp == null) {
        break missingId;
      }

      missingName = "tvPkLeftId";
      TextView tvPkLeftId = rootView.findViewById(R.id.tv_pk_left_id);
      if (tvPkLeftId == null) {
        break missingId;
      }

      missingName = "tvPkLeftName";
      TextView tvPkLeftName = rootView.findViewById(R.id.tv_pk_left_name);
      if (tvPkLeftName == null) {
        break missingId;
      }

      missingName = "tvPkLeftNum";
      TextView tvPkLeftNum = rootView.findViewById(R.id.tv_pk_left_num);
      if (tvPkLeftNum == null) {
        break missingId;
      }

      missingName = "tvPkProgressLeft";
      TextView tvPkProgressLeft = rootView.findViewById(R.id.tv_pk_progress_left);
      if (tvPkProgressLeft == null) {
        break missingId;
      }

      missingName = "tvPkProgressRight";
      TextView tvPkProgressRight = rootView.findViewById(R.id.tv_pk_progress_right);
      if (tvPkProgressRight == null) {
        break missingId;
      }

      missingName = "tvPkRightHelp";
      TextView tvPkRightHelp = rootView.findViewById(R.id.tv_pk_right_help);
      if (tvPkRightHelp == null) {
        break missingId;
      }

      missingName = "tvPkRightId";
      TextView tvPkRightId = rootView.findViewById(R.id.tv_pk_right_id);
      if (tvPkRightId == null) {
        break missingId;
      }

      missingName = "tvPkRightName";
      TextView tvPkRightName = rootView.findViewById(R.id.tv_pk_right_name);
      if (tvPkRightName == null) {
        break missingId;
      }

      missingName = "tvPkRightNum";
      TextView tvPkRightNum = rootView.findViewById(R.id.tv_pk_right_num);
      if (tvPkRightNum == null) {
        break missingId;
      }

      missingName = "tvPkSvLeftResult";
      TextView tvPkSvLeftResult = rootView.findViewById(R.id.tv_pk_sv_left_result);
      if (tvPkSvLeftResult == null) {
        break missingId;
      }

      missingName = "tvPkSvLeftStart";
      TextView tvPkSvLeftStart = rootView.findViewById(R.id.tv_pk_sv_left_start);
      if (tvPkSvLeftStart == null) {
        break missingId;
      }

      missingName = "tvPkSvRightResult";
      TextView tvPkSvRightResult = rootView.findViewById(R.id.tv_pk_sv_right_result);
      if (tvPkSvRightResult == null) {
        break missingId;
      }

      missingName = "tvPkSvRightStart";
      TextView tvPkSvRightStart = rootView.findViewById(R.id.tv_pk_sv_right_start);
      if (tvPkSvRightStart == null) {
        break missingId;
      }

      missingName = "tvPkTitle";
      TextView tvPkTitle = rootView.findViewById(R.id.tv_pk_title);
      if (tvPkTitle == null) {
        break missingId;
      }

      missingName = "tvPkTitleResult";
      TextView tvPkTitleResult = rootView.findViewById(R.id.tv_pk_title_result);
      if (tvPkTitleResult == null) {
        break missingId;
      }

      missingName = "vPkResult";
      // Declared as View, so this lookup can fail only when the ID is absent, never because of the
      // view's class.
      View vPkResult = rootView.findViewById(R.id.v_pk_result);
      if (vPkResult == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast of rootView is the last
      // check, so a root of another class fails here with ClassCastException after the full
      // search.
      return new LayoutPkBinding((FrameLayout) rootView, flPkSvLeftStart, flPkSvRightStart,
          ivPkClose, ivPkLeftPhoto, ivPkLeftResult, ivPkProgressLeft, ivPkProgressLeftLeft,
          ivPkProgressRight, ivPkProgressRightRight, ivPkRightPhoto, ivPkRightResult,
          ivPkSvLeftResult, ivPkSvLeftStart, ivPkSvRightResult, ivPkSvRightStart, llPkSvLeftResult,
          llPkSvRightResult, rlPkGame, rlPkLeft, rlPkProgress, rlPkRight, rlPkSvga, rvPkLeftRank,
          rvPkRightRank, svLeftResult, svPkProgress, svPkResult, svPkStart, svRightResult,
          tvPkInviteTime, tvPkLeftHelp, tvPkLeftId, tvPkLeftName, tvPkLeftNum, tvPkProgressLeft,
          tvPkProgressRight, tvPkRightHelp, tvPkRightId, tvPkRightName, tvPkRightNum,
          tvPkSvLeftResult, tvPkSvLeftStart, tvPkSvRightResult, tvPkSvRightStart, tvPkTitle,
          tvPkTitleResult, vPkResult);
    }
    // The message carries the field name held in missingName, not the resource name. A report of
    // tvPkLeftNum therefore points to R.id.tv_pk_left_num in the layout. It is thrown as a
    // NullPointerException even though rootView itself is not null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
