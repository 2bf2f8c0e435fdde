/*
 * Holds typed references to every view of the dialog_room_rocket layout, so callers can reach them
 * without doing their own lookups. Callers get an instance in one of two ways: inflate builds the
 * layout and hands its root to bind, or bind is called directly on a tree that is already
 * inflated. bind resolves all required views once and fails fast with a NullPointerException that
 * names the first absent one. Otherwise it passes every view to the private constructor, so a
 * finished instance has all fields set. The ranking area is held as a nested binding rather than
 * as a plain view.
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

import com.dalong.library.LoopViewLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.view.RoomRocketGiftView;
import com.lorrotro.sweetchat.ui.view.RoomRocketProgressView;

/**
 * All public fields are final and assigned once in the constructor, so they stay tied to the view
 * objects found at bind time.
 */
public final class DialogRoomRocketBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flAll;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtnYou;

  @NonNull
  public final ImageView ivBtnZuo;

  @NonNull
  public final ImageView ivLeftImg;

  @NonNull
  public final ImageView ivRightImg;

  @NonNull
  public final ImageView ivTitleText;

  @NonNull
  public final LoopViewLayout mLoopRotarySwitchView;

  /**
   * A nested binding, not a View. It is built by DialogRoomRocketRankingLayoutBinding.bind on the
   * view with id ranking_layout.
   */
  @NonNull
  public final DialogRoomRocketRankingLayoutBinding rankingLayout;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final RoomRocketGiftView rrGift01;

  @NonNull
  public final RoomRocketGiftView rrGift02;

  @NonNull
  public final RoomRocketGiftView rrGift03;

  @NonNull
  public final RoomRocketGiftView rrGift04;

  @NonNull
  public final RoomRocketGiftView rrGift05;

  @NonNull
  public final RoomRocketProgressView rrProgress;

  @NonNull
  public final TextView tvBtnRules;

  @NonNull
  public final TextView tvBtnShowGiftDialog;

  @NonNull
  public final TextView tvGonngxian;

  @NonNull
  public final TextView tvGonngxianZong;

  @NonNull
  public final TextView tvTopHint;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DialogRoomRocketBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flAll,
      @NonNull ImageView ivBg, @NonNull ImageView ivBtnYou, @NonNull ImageView ivBtnZuo,
      @NonNull ImageView ivLeftImg, @NonNull ImageView ivRightImg, @NonNull ImageView ivTitleText,
      @NonNull LoopViewLayout mLoopRotarySwitchView,
      @NonNull DialogRoomRocketRankingLayoutBinding rankingLayout,
      @NonNull LinearLayout rewardLayout, @NonNull RoomRocketGiftView rrGift01,
      @NonNull RoomRocketGiftView rrGift02, @NonNull RoomRocketGiftView rrGift03,
      @NonNull RoomRocketGiftView rrGift04, @NonNull RoomRocketGiftView rrGift05,
      @NonNull RoomRocketProgressView rrProgress, @NonNull TextView tvBtnRules,
      @NonNull TextView tvBtnShowGiftDialog, @NonNull TextView tvGonngxian,
      @NonNull TextView tvGonngxianZong, @NonNull TextView tvTopHint) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.ivBg = ivBg;
    this.ivBtnYou = ivBtnYou;
    this.ivBtnZuo = ivBtnZuo;
    this.ivLeftImg = ivLeftImg;
    this.ivRightImg = ivRightImg;
    this.ivTitleText = ivTitleText;
    this.mLoopRotarySwitchView = mLoopRotarySwitchView;
    this.rankingLayout = rankingLayout;
    this.rewardLayout = rewardLayout;
    this.rrGift01 = rrGift01;
    this.rrGift02 = rrGift02;
    this.rrGift03 = rrGift03;
    this.rrGift04 = rrGift04;
    this.rrGift05 = rrGift05;
    this.rrProgress = rrProgress;
    this.tvBtnRules = tvBtnRules;
    this.tvBtnShowGiftDialog = tvBtnShowGiftDialog;
    this.tvGonngxian = tvGonngxian;
    this.tvGonngxianZong = tvGonngxianZong;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received and cast, so it is the root of the inflated tree.
    return rootView;
  }

  @NonNull
  public static DialogRoomRocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build layout params from, and the root
    // element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. The false
    // flag stops the inflater from attaching the root itself; attaching happens in addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_rocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogRoomRocketBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    int id;
    // Rewritten before each lookup, so at any break it names exactly the view that came back null.
    String missingName;
    // A break out of this labeled block skips the return and lands on the throw. The return at the
    // end of the block is the only normal exit.
    missingId: {
      id = R.id.fl_all;
      missingName = "flAll";
      // findViewById checks rootView itself as well as its descendants and returns null for an
      // absent id. A view that has the id but a different class fails the implicit cast with a
      // ClassCastException instead.
      RelativeLayout flAll = rootView.findViewById(id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      missingName = "ivBg";
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_btn_you;
      missingName = "ivBtnYou";
      ImageView ivBtnYou = rootView.findViewById(id);
      if (ivBtnYou == null) {
        break missingId;
      }

      id = R.id.iv_btn_zuo;
      missingName = "ivBtnZuo";
      ImageView ivBtnZuo = rootView.findViewById(id);
      if (ivBtnZuo == null) {
        break missingId;
      }

      id = R.id.iv_left_img;
      missingName = "ivLeftImg";
      ImageView ivLeftImg = rootView.findViewById(id);
      if (ivLeftImg == null) {
        break missingId;
      }

      id = R.id.iv_right_img;
      missingName = "ivRightImg";
      ImageView ivRightImg = rootView.findViewById(id);
      if (ivRightImg == null) {
        break missingId;
      }

      id = R.id.iv_title_text;
      missingName = "ivTitleText";
      ImageView ivTitleText = rootView.findViewById(id);
      if (ivTitleText == null) {
        break missingId;
      }

      id = R.id.mLoopRotarySwitchView;
      missingName = "mLoopRotarySwitchView";
      LoopViewLayout mLoopRotarySwitchView = rootView.findViewById(id);
      if (mLoopRotarySwitchView == null) {
        break missingId;
      }

      id = R.id.ranking_layout;
      missingName = "rankingLayout";
      // Looked up as a plain View because the nested binding, not this class, handles the types
      // inside the ranking area.
      View rankingLayout = rootView.findViewById(id);
      if (rankingLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the remaining
      // views are checked.
      DialogRoomRocketRankingLayoutBinding binding_rankingLayout = DialogRoomRocketRankingLayoutBinding.bind(rankingLayout);

      id = R.id.reward_layout;
      missingName = "rewardLayout";
      LinearLayout rewardLayout = rootView.findViewById(id);
      if (rewardLayout == null) {
        break missingId;
      }

      // The five gift views are checked one at a time. For example, a layout that has rr_gift_01
      // and rr_gift_02 but lacks rr_gift_03 fails with a message naming rrGift03.
      id = R.id.rr_gift_01;
      missingName = "rrGift01";
      RoomRocketGiftView rrGift01 = rootView.findViewById(id);
      if (rrGift01 == null) {
        break missingId;
      }

      id = R.id.rr_gift_02;
      missingName = "rrGift02";
      RoomRocketGiftView rrGift02 = rootView.findViewById(id);
      if (rrGift02 == null) {
        break missingId;
      }

      id = R.id.rr_gift_03;
      missingName = "rrGift03";
      RoomRocketGiftView rrGift03 = rootView.findViewById(id);
      if (rrGift03 == null) {
        break missingId;
      }

      id = R.id.rr_gift_04;
      missingName = "rrGift04";
      RoomRocketGiftView rrGift04 = rootView.findViewById(id);
      if (rrGift04 == null) {
        break missingId;
      }

      id = R.id.rr_gift_05;
      missingName = "rrGift05";
      RoomRocketGiftView rrGift05 = rootView.findViewById(id);
      if (rrGift05 == null) {
        break missingId;
      }

      id = R.id.rr_progress;
      missingName = "rrProgress";
      RoomRocketProgressView rrProgress = rootView.findViewById(id);
      if (rrProgress == null) {
        break missingId;
      }

      id = R.id.tv_btn_rules;
      missingName = "tvBtnRules";
      TextView tvBtnRules = rootView.findViewById(id);
      if (tvBtnRules == null) {
        break missingId;
      }

      id = R.id.tv_btn_show_gift_dialog;
      missingName = "tvBtnShowGiftDialog";
      TextView tvBtnShowGiftDialog = rootView.findViewById(id);
      if (tvBtnShowGiftDialog == null) {
        break missingId;
      }

      id = R.id.tv_gonngxian;
      missingName = "tvGonngxian";
      TextView tvGonngxian = rootView.findViewById(id);
      if (tvGonngxian == null) {
        break missingId;
      }

      id = R.id.tv_gonngxian_zong;
      missingName = "tvGonngxianZong";
      TextView tvGonngxianZong = rootView.findViewById(id);
      if (tvGonngxianZong == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      missingName = "tvTopHint";
      TextView tvTopHint = rootView.findViewById(id);
      if (tvTopHint == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout. Any other root type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new DialogRoomRocketBinding((RelativeLayout) rootView, flAll, ivBg, ivBtnYou,
          ivBtnZuo, ivLeftImg, ivRightImg, ivTitleText, mLoopRotarySwitchView,
          binding_rankingLayout, rewardLayout, rrGift01, rrGift02, rrGift03, rrGift04, rrGift05,
          rrProgress, tvBtnRules, tvBtnShowGiftDialog, tvGonngxian, tvGonngxianZong, tvTopHint);
    }
    // Reached only through a break, so missingName is set. For example, an absent tv_top_hint
    // gives "Missing required view with ID: tvTopHint".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
