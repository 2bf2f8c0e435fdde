/*
 * Binds the views of the layout_seven resource to typed final fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated tree to bind. Both paths end in bind, which looks up each of
 * the 33 required child views by id in a fixed order and then calls the private constructor. A
 * lookup that returns null stops the search and throws, so any instance that exists holds every
 * view. The root must be a FrameLayout, and getRoot hands back that same root object.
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
import com.lorrotro.sweetchat.room.seven.view.SevenPokerLayout;

/**
 * Implements ViewBinding, whose contract here is getRoot. Because the constructor is private, bind
 * is the only way to create an instance.
 */
public final class LayoutSevenBinding implements ViewBinding {
  /**
   * The top-level view passed to bind, kept private and exposed only through getRoot. bind casts
   * it to FrameLayout, so a layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor. Each refers to a view
   * under the root found by the id whose snake_case name matches the field, for example fl_all for
   * flAll.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FrameLayout flSevenHelpTitle;

  @NonNull
  public final FrameLayout flSevenMineTitle;

  @NonNull
  public final ImageView ivSevenAnim;

  @NonNull
  public final ImageView ivSevenBgInviteFail;

  @NonNull
  public final ImageView ivSevenClose;

  @NonNull
  public final ImageView ivSevenHelp;

  @NonNull
  public final ImageView ivSevenHelpBack;

  @NonNull
  public final ImageView ivSevenMineBack;

  @NonNull
  public final ImageView ivSevenPhoto;

  @NonNull
  public final ImageView ivSevenSmall;

  @NonNull
  public final ImageView ivSevenTime;

  @NonNull
  public final LinearLayout llSevenCenter;

  @NonNull
  public final LinearLayout llSevenInvite;

  @NonNull
  public final RelativeLayout rlSevenHelp;

  @NonNull
  public final RelativeLayout rlSevenMine;

  /**
   * The six RecyclerView fields are only located here; this class attaches no adapter or layout
   * manager to them.
   */
  @NonNull
  public final RecyclerView rvSevenBlack;

  @NonNull
  public final RecyclerView rvSevenFang;

  @NonNull
  public final RecyclerView rvSevenMei;

  @NonNull
  public final RecyclerView rvSevenMine;

  @NonNull
  public final RecyclerView rvSevenRed;

  @NonNull
  public final RecyclerView rvSevenSeat;

  /**
   * Typed as SevenPokerLayout, so the view with id sp_seven_bottom must be that class or a
   * subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SevenPokerLayout spSevenBottom;

  @NonNull
  public final TextView tvSevenGo;

  @NonNull
  public final TextView tvSevenHelpInfo;

  @NonNull
  public final TextView tvSevenInviteAgain;

  @NonNull
  public final TextView tvSevenInviteInfo;

  @NonNull
  public final TextView tvSevenInviteTime;

  @NonNull
  public final TextView tvSevenMineNum;

  @NonNull
  public final TextView tvSevenMineTop;

  @NonNull
  public final TextView tvSevenNum;

  @NonNull
  public final TextView tvSevenTime;

  @NonNull
  public final TextView tvSevenTips;

  private LayoutSevenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAll,
      @NonNull FrameLayout flSevenHelpTitle, @NonNull FrameLayout flSevenMineTitle,
      @NonNull ImageView ivSevenAnim, @NonNull ImageView ivSevenBgInviteFail,
      @NonNull ImageView ivSevenClose, @NonNull ImageView ivSevenHelp,
      @NonNull ImageView ivSevenHelpBack, @NonNull ImageView ivSevenMineBack,
      @NonNull ImageView ivSevenPhoto, @NonNull ImageView ivSevenSmall,
      @NonNull ImageView ivSevenTime, @NonNull LinearLayout llSevenCenter,
      @NonNull LinearLayout llSevenInvite, @NonNull RelativeLayout rlSevenHelp,
      @NonNull RelativeLayout rlSevenMine, @NonNull RecyclerView rvSevenBlack,
      @NonNull RecyclerView rvSevenFang, @NonNull RecyclerView rvSevenMei,
      @NonNull RecyclerView rvSevenMine, @NonNull RecyclerView rvSevenRed,
      @NonNull RecyclerView rvSevenSeat, @NonNull SevenPokerLayout spSevenBottom,
      @NonNull TextView tvSevenGo, @NonNull TextView tvSevenHelpInfo,
      @NonNull TextView tvSevenInviteAgain, @NonNull TextView tvSevenInviteInfo,
      @NonNull TextView tvSevenInviteTime, @NonNull TextView tvSevenMineNum,
      @NonNull TextView tvSevenMineTop, @NonNull TextView tvSevenNum, @NonNull TextView tvSevenTime,
      @NonNull TextView tvSevenTips) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.flSevenHelpTitle = flSevenHelpTitle;
    this.flSevenMineTitle = flSevenMineTitle;
    this.ivSevenAnim = ivSevenAnim;
    this.ivSevenBgInviteFail = ivSevenBgInviteFail;
    this.ivSevenClose = ivSevenClose;
    this.ivSevenHelp = ivSevenHelp;
    this.ivSevenHelpBack = ivSevenHelpBack;
    this.ivSevenMineBack = ivSevenMineBack;
    this.ivSevenPhoto = ivSevenPhoto;
    this.ivSevenSmall = ivSevenSmall;
    this.ivSevenTime = ivSevenTime;
    this.llSevenCenter = llSevenCenter;
    this.llSevenInvite = llSevenInvite;
    this.rlSevenHelp = rlSevenHelp;
    this.rlSevenMine = rlSevenMine;
    this.rvSevenBlack = rvSevenBlack;
    this.rvSevenFang = rvSevenFang;
    this.rvSevenMei = rvSevenMei;
    this.rvSevenMine = rvSevenMine;
    this.rvSevenRed = rvSevenRed;
    this.rvSevenSeat = rvSevenSeat;
    this.spSevenBottom = spSevenBottom;
    this.tvSevenGo = tvSevenGo;
    this.tvSevenHelpInfo = tvSevenHelpInfo;
    this.tvSevenInviteAgain = tvSevenInviteAgain;
    this.tvSevenInviteInfo = tvSevenInviteInfo;
    this.tvSevenInviteTime = tvSevenInviteTime;
    this.tvSevenMineNum = tvSevenMineNum;
    this.tvSevenMineTop = tvSevenMineTop;
    this.tvSevenNum = tvSevenNum;
    this.tvSevenTime = tvSevenTime;
    this.tvSevenTips = tvSevenTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and nothing is attached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static LayoutSevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_seven and binds it. When attachToParent is true, parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static LayoutSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to. Passing parent
    // still lets the root get layout parameters generated by that parent's type, and attaching is
    // done as a separate step below.
    View root = inflater.inflate(R.layout.layout_seven, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps the returned root as the inflated
      // FrameLayout, because inflate with attach true returns the parent instead. addView uses the
      // layout parameters set during inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the throw happens after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from layout_seven. Views are found with findViewById, which
   * checks the root itself and then its descendants, and the first null result aborts the whole
   * bind.
   */
  @NonNull
  public static LayoutSevenBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup and is overwritten before each findViewById call.
    int id;
    // Field name of the first required view that is not found
    String missingId;
    // Labeled block: each failed lookup sets missingId and breaks out to the throw after the
    // block, while full success returns from inside it, so the throw is reached only on failure.
    missingId: {
      // Lookups run in alphabetical order of field name, and only the first missing one is
      // reported. If both ivSevenClose and tvSevenTips were absent, the message would name only
      // ivSevenClose.
      id = R.id.fl_all;
      // findViewById is generic, so assigning its result to FrameLayout casts it. A view with this
      // id but another type throws ClassCastException instead of taking the missing-view path, and
      // the same holds for every typed lookup below.
      FrameLayout flAll = rootView.findViewById(id);
      if (flAll == null) {
        missingId = "flAll";
        break missingId;
      }

      id = R.id.fl_seven_help_title;
      FrameLayout flSevenHelpTitle = rootView.findViewById(id);
      if (flSevenHelpTitle == null) {
        missingId = "flSevenHelpTitle";
        break missingId;
      }

      id = R.id.fl_seven_mine_title;
      FrameLayout flSevenMineTitle = rootView.findViewById(id);
      if (flSevenMineTitle == null) {
        missingId = "flSevenMineTitle";
        break missingId;
      }

      id = R.id.iv_seven_anim;
      ImageView ivSevenAnim = rootView.findViewById(id);
      if (ivSevenAnim == null) {
        missingId = "ivSevenAnim";
        break missingId;
      }

      id = R.id.iv_seven_bg_invite_fail;
      ImageView ivSevenBgInviteFail = rootView.findViewById(id);
      if (ivSevenBgInviteFail == null) {
        missingId = "ivSevenBgInviteFail";
        break missingId;
      }

      id = R.id.iv_seven_close;
      ImageView ivSevenClose = rootView.findViewById(id);
      if (ivSevenClose == null) {
        missingId = "ivSevenClose";
        break missingId;
      }

      id = R.id.iv_seven_help;
      ImageView ivSevenHelp = rootView.findViewById(id);
      if (ivSevenHelp == null) {
        missingId = "ivSevenHelp";
        break missingId;
      }

      id = R.id.iv_seven_help_back;
      ImageView ivSevenHelpBack = rootView.findViewById(id);
      if (ivSevenHelpBack == null) {
        missingId = "ivSevenHelpBack";
        break missingId;
      }

      id = R.id.iv_seven_mine_back;
      ImageView ivSevenMineBack = rootView.findViewById(id);
      if (ivSevenMineBack == null) {
        missingId = "ivSevenMineBack";
        break missingId;
      }

      id = R.id.iv_seven_photo;
      ImageView ivSevenPhoto = rootView.findViewById(id);
      if (ivSevenPhoto == null) {
        missingId = "ivSevenPhoto";
        break missingId;
      }

      id = R.id.iv_seven_small;
      ImageView ivSevenSmall = rootView.findViewById(id);
      if (ivSevenSmall == null) {
        missingId = "ivSevenSmall";
        break missingId;
      }

      id = R.id.iv_seven_time;
      ImageView ivSevenTime = rootView.findViewById(id);
      if (ivSevenTime == null) {
        missingId = "ivSevenTime";
        break missingId;
      }

      id = R.id.ll_seven_center;
      LinearLayout llSevenCenter = rootView.findViewById(id);
      if (llSevenCenter == null) {
        missingId = "llSevenCenter";
        break missingId;
      }

      id = R.id.ll_seven_invite;
      LinearLayout llSevenInvite = rootView.findViewById(id);
      if (llSevenInvite == null) {
        missingId = "llSevenInvite";
        break missingId;
      }

      id = R.id.rl_seven_help;
      RelativeLayout rlSevenHelp = rootView.findViewById(id);
      if (rlSevenHelp == null) {
        missingId = "rlSevenHelp";
        break missingId;
      }

      id = R.id.rl_seven_mine;
      RelativeLayout rlSevenMine = rootView.findViewById(id);
      if (rlSevenMine == null) {
        missingId = "rlSevenMine";
        break missingId;
      }

      id = R.id.rv_seven_black;
      RecyclerView rvSevenBlack = rootView.findViewById(id);
      if (rvSevenBlack == null) {
        missingId = "rvSevenBlack";
        break missingId;
      }

      id = R.id.rv_seven_fang;
      RecyclerView rvSevenFang = rootView.findViewById(id);
      if (rvSevenFang == null) {
        missingId = "rvSevenFang";
        break missingId;
      }

      id = R.id.rv_seven_mei;
      RecyclerView rvSevenMei = rootView.findViewById(id);
      if (rvSevenMei == null) {
        missingId = "rvSevenMei";
        break missingId;
      }

      id = R.id.rv_seven_mine;
      RecyclerView rvSevenMine = rootView.findViewById(id);
      if (rvSevenMine == null) {
        missingId = "rvSevenMine";
        break missingId;
      }

      id = R.id.rv_seven_red;
      RecyclerView rvSevenRed = rootView.findViewById(id);
      if (rvSevenRed == null) {
        missingId = "rvSevenRed";
        break missingId;
      }

      id = R.id.rv_seven_seat;
      RecyclerView rvSevenSeat = rootView.findViewById(id);
      if (rvSevenSeat == null) {
        missingId = "rvSevenSeat";
        break missingId;
      }

      id = R.id.sp_seven_bottom;
      SevenPokerLayout spSevenBottom = rootView.findViewById(id);
      if (spSevenBottom == null) {
        missingId = "spSevenBottom";
        break missingId;
      }

      id = R.id.tv_seven_go;
      TextView tvSevenGo = rootView.findViewById(id);
      if (tvSevenGo == null) {
        missingId = "tvSevenGo";
        break missingId;
      }

      id = R.id.tv_seven_help_info;
      TextView tvSevenHelpInfo = rootView.findViewById(id);
      if (tvSevenHelpInfo == null) {
        missingId = "tvSevenHelpInfo";
        break missingId;
      }

      id = R.id.tv_seven_invite_again;
      TextView tvSevenInviteAgain = rootView.findViewById(id);
      if (tvSevenInviteAgain == null) {
        missingId = "tvSevenInviteAgain";
        break missingId;
      }

      id = R.id.tv_seven_invite_info;
      TextView tvSevenInviteInfo = rootView.findViewById(id);
      if (tvSevenInviteInfo == null) {
        missingId = "tvSevenInviteInfo";
        break missingId;
      }

      id = R.id.tv_seven_invite_time;
      TextView tvSevenInviteTime = rootView.findViewById(id);
      if (tvSevenInviteTime == null) {
        missingId = "tvSevenInviteTime";
        break missingId;
      }

      id = R.id.tv_seven_mine_num;
      TextView tvSevenMineNum = rootView.findViewById(id);
      if (tvSevenMineNum == null) {
        missingId = "tvSevenMineNum";
        break missingId;
      }

      id = R.id.tv_seven_mine_top;
      TextView tvSevenMineTop = rootView.findViewById(id);
      if (tvSevenMineTop == null) {
        missingId = "tvSevenMineTop";
        break missingId;
      }

      id = R.id.tv_seven_num;
      TextView tvSevenNum = rootView.findViewById(id);
      if (tvSevenNum == null) {
        missingId = "tvSevenNum";
        break missingId;
      }

      id = R.id.tv_seven_time;
      TextView tvSevenTime = rootView.findViewById(id);
      if (tvSevenTime == null) {
        missingId = "tvSevenTime";
        break missingId;
      }

      // Last lookup; reaching the return below means all 33 views were found.
      id = R.id.tv_seven_tips;
      TextView tvSevenTips = rootView.findViewById(id);
      if (tvSevenTips == null) {
        missingId = "tvSevenTips";
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-FrameLayout root that is also
      // missing a child reports the missing view, not the wrong root type.
      return new LayoutSevenBinding((FrameLayout) rootView, flAll, flSevenHelpTitle,
          flSevenMineTitle, ivSevenAnim, ivSevenBgInviteFail, ivSevenClose, ivSevenHelp,
          ivSevenHelpBack, ivSevenMineBack, ivSevenPhoto, ivSevenSmall, ivSevenTime, llSevenCenter,
          llSevenInvite, rlSevenHelp, rlSevenMine, rvSevenBlack, rvSevenFang, rvSevenMei, rvSevenMine,
          rvSevenRed, rvSevenSeat, spSevenBottom, tvSevenGo, tvSevenHelpInfo, tvSevenInviteAgain,
          tvSevenInviteInfo, tvSevenInviteTime, tvSevenMineNum, tvSevenMineTop, tvSevenNum,
          tvSevenTime, tvSevenTips);
    }
    // The message names the field, not the resource id; for example, a missing fl_all gives
    // "Missing required view with ID: flAll".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
