/*
 * Binds the views of the fragment_square_list_item_audio layout, whose root is a ConstraintLayout,
 * to typed final fields. The inflate overloads inflate that layout and hand the root to bind,
 * which can also take a root inflated elsewhere. bind looks up each view by id in a fixed order,
 * stops at the first one missing and throws with its field name. A returned binding therefore
 * holds every view non-null. The layout carries plain and Big-suffixed variants of several views,
 * and bind demands both variants of each. Filling images, text and visibility is left entirely to
 * callers.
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
 * The private constructor means bind is the only way to get an instance. All fields are final, so
 * one binding always refers to the same item view tree.
 */
public final class FragmentSquareListItemAudioBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a root of another class
   * throws ClassCastException during binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView fields from ivBtnMore through ivVoiceViewBig are only located by bind; no image,
   * listener or visibility is set on them here.
   */
  @NonNull
  public final ImageView ivBtnMore;

  @NonNull
  public final ImageView ivInRoom;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivLeftBottomIcon;

  /**
   * The corner icons come in two sets, one plain and one with a Big suffix. bind requires both
   * sets, so removing either variant from the layout makes every bind of this item throw.
   */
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
  public final ImageView ivVoiceView;

  @NonNull
  public final ImageView ivVoiceViewBig;

  /**
   * llAudioContent and llAudioContentBig follow the same plain/Big pattern, and both must exist in
   * the layout for binding to succeed.
   */
  @NonNull
  public final LinearLayout llAudioContent;

  @NonNull
  public final LinearLayout llAudioContentBig;

  @NonNull
  public final LinearLayout llBtnSayHi;

  /**
   * Held as a RelativeLayout, unlike the LinearLayout fields around it. The lookup for
   * ll_photo_layout is cast to RelativeLayout, so the layout must declare that id on a
   * RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout llPhotoLayout;

  @NonNull
  public final LinearLayout llUserNameLayout;

  /**
   * rlBig and rlSmall are both required. Choosing which one is visible is left to the caller.
   */
  @NonNull
  public final RelativeLayout rlBig;

  @NonNull
  public final RelativeLayout rlSmall;

  /**
   * An SVGAImageView from the svgaplayer library. It is only found here, and loading or starting
   * any animation on it is the caller's job.
   */
  @NonNull
  public final SVGAImageView svgaHead;

  @NonNull
  public final TextView tvBntDelete;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvItemTime;

  /**
   * tvMsg and tvMsgBig are typed as RelativeLayout, not TextView. Code that treats them as text
   * views must go through their children instead.
   */
  @NonNull
  public final RelativeLayout tvMsg;

  @NonNull
  public final RelativeLayout tvMsgBig;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView tvVoiceTimeBig;

  /**
   * Copies each argument into its field without checks. Nullness is guaranteed only by bind, its
   * sole caller, having rejected any missing view first.
   */
  private FragmentSquareListItemAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtnMore, @NonNull ImageView ivInRoom, @NonNull ImageView ivItemBg,
      @NonNull ImageView ivLeftBottomIcon, @NonNull ImageView ivLeftBottomIconBig,
      @NonNull ImageView ivLeftTopIcon, @NonNull ImageView ivLeftTopIconBig,
      @NonNull ImageView ivRightBottomIcon, @NonNull ImageView ivRightBottomIconBig,
      @NonNull ImageView ivRightTopIcon, @NonNull ImageView ivRightTopIconBig,
      @NonNull ImageView ivRoom, @NonNull ImageView ivSex, @NonNull ImageView ivUserPhoto,
      @NonNull ImageView ivVipIcon, @NonNull ImageView ivVoiceView,
      @NonNull ImageView ivVoiceViewBig, @NonNull LinearLayout llAudioContent,
      @NonNull LinearLayout llAudioContentBig, @NonNull LinearLayout llBtnSayHi,
      @NonNull RelativeLayout llPhotoLayout, @NonNull LinearLayout llUserNameLayout,
      @NonNull RelativeLayout rlBig, @NonNull RelativeLayout rlSmall,
      @NonNull SVGAImageView svgaHead, @NonNull TextView tvBntDelete, @NonNull TextView tvFollow,
      @NonNull TextView tvItemTime, @NonNull RelativeLayout tvMsg, @NonNull RelativeLayout tvMsgBig,
      @NonNull TextView tvUserName, @NonNull TextView tvVoiceTime,
      @NonNull TextView tvVoiceTimeBig) {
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
    this.ivVoiceView = ivVoiceView;
    this.ivVoiceViewBig = ivVoiceViewBig;
    this.llAudioContent = llAudioContent;
    this.llAudioContentBig = llAudioContentBig;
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
    this.tvVoiceTime = tvVoiceTime;
    this.tvVoiceTimeBig = tvVoiceTimeBig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareListItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareListItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose, so the inflater returns the item root rather than the parent. A
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_square_list_item_audio, parent, false);
    // Attaching happens manually, after inflation. attachToParent true with a null parent ends in
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the item root in both paths, so attached and detached inflations bind
    // identically.
    return bind(root);
  }

  @NonNull
  public static FragmentSquareListItemAudioBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of the binding field that could not be bound.
    int id;
    String missingId;
    missingId: {
      // Each step records the id and the field name before looking up the view. A break at any
      // step thus leaves missingId naming that view; if iv_btn_more and tv_voice_time_big were
      // both absent, only ivBtnMore would be reported.
      id = R.id.iv_btn_more;
      missingId = "ivBtnMore";
      // The generic findViewById result is cast to the declared local type on assignment. A view
      // of the wrong class throws ClassCastException rather than reaching the null check.
      ImageView ivBtnMore = rootView.findViewById(id);
      if (ivBtnMore == null) {
        break missingId;
      }

      id = R.id.iv_in_room;
      missingId = "ivInRoom";
      ImageView ivInRoom = rootView.findViewById(id);
      if (ivInRoom == null) {
        break missingId;
      }

      id = R.id.iv_item_bg;
      missingId = "ivItemBg";
      ImageView ivItemBg = rootView.findViewById(id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_left_bottom_icon;
      missingId = "ivLeftBottomIcon";
      ImageView ivLeftBottomIcon = rootView.findViewById(id);
      if (ivLeftBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_bottom_icon_big;
      missingId = "ivLeftBottomIconBig";
      ImageView ivLeftBottomIconBig = rootView.findViewById(id);
      if (ivLeftBottomIconBig == null) {
        break missingId;
      }

      id = R.id.iv_left_top_icon;
      missingId = "ivLeftTopIcon";
      ImageView ivLeftTopIcon = rootView.findViewById(id);
      if (ivLeftTopIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_top_icon_big;
      missingId = "ivLeftTopIconBig";
      ImageView ivLeftTopIconBig = rootView.findViewById(id);
      if (ivLeftTopIconBig == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom_icon;
      missingId = "ivRightBottomIcon";
      ImageView ivRightBottomIcon = rootView.findViewById(id);
      if (ivRightBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom_icon_big;
      missingId = "ivRightBottomIconBig";
      ImageView ivRightBottomIconBig = rootView.findViewById(id);
      if (ivRightBottomIconBig == null) {
        break missingId;
      }

      id = R.id.iv_right_top_icon;
      missingId = "ivRightTopIcon";
      ImageView ivRightTopIcon = rootView.findViewById(id);
      if (ivRightTopIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_top_icon_big;
      missingId = "ivRightTopIconBig";
      ImageView ivRightTopIconBig = rootView.findViewById(id);
      if (ivRightTopIconBig == null) {
        break missingId;
      }

      id = R.id.iv_room;
      missingId = "ivRoom";
      ImageView ivRoom = rootView.findViewById(id);
      if (ivRoom == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      missingId = "ivSex";
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      missingId = "ivUserPhoto";
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      missingId = "ivVipIcon";
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.iv_voice_view;
      missingId = "ivVoiceView";
      ImageView ivVoiceView = rootView.findViewById(id);
      if (ivVoiceView == null) {
        break missingId;
      }

      id = R.id.iv_voice_view_big;
      missingId = "ivVoiceViewBig";
      ImageView ivVoiceViewBig = rootView.findViewById(id);
      if (ivVoiceViewBig == null) {
        break missingId;
      }

      id = R.id.ll_audio_content;
      missingId = "llAudioContent";
      LinearLayout llAudioContent = rootView.findViewById(id);
      if (llAudioContent == null) {
        break missingId;
      }

      id = R.id.ll_audio_content_big;
      missingId = "llAudioContentBig";
      LinearLayout llAudioContentBig = rootView.findViewById(id);
      if (llAudioContentBig == null) {
        break missingId;
      }

      id = R.id.ll_btn_say_hi;
      missingId = "llBtnSayHi";
      LinearLayout llBtnSayHi = rootView.findViewById(id);
      if (llBtnSayHi == null) {
        break missingId;
      }

      id = R.id.ll_photo_layout;
      missingId = "llPhotoLayout";
      RelativeLayout llPhotoLayout = rootView.findViewById(id);
      if (llPhotoLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_name_layout;
      missingId = "llUserNameLayout";
      LinearLayout llUserNameLayout = rootView.findViewById(id);
      if (llUserNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_big;
      missingId = "rlBig";
      RelativeLayout rlBig = rootView.findViewById(id);
      if (rlBig == null) {
        break missingId;
      }

      id = R.id.rl_small;
      missingId = "rlSmall";
      RelativeLayout rlSmall = rootView.findViewById(id);
      if (rlSmall == null) {
        break missingId;
      }

      // svga_head must be an SVGAImageView or a subclass, since the lookup is assigned to that
      // type; a plain ImageView at this id fails with ClassCastException.
      id = R.id.svga_head;
      missingId = "svgaHead";
      SVGAImageView svgaHead = rootView.findViewById(id);
      if (svgaHead == null) {
        break missingId;
      }

      id = R.id.tv_bnt_delete;
      missingId = "tvBntDelete";
      TextView tvBntDelete = rootView.findViewById(id);
      if (tvBntDelete == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      missingId = "tvFollow";
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      missingId = "tvItemTime";
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      // tv_msg is read as a RelativeLayout here, which is what pins the tvMsg field's type.
      id = R.id.tv_msg;
      missingId = "tvMsg";
      RelativeLayout tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_big;
      missingId = "tvMsgBig";
      RelativeLayout tvMsgBig = rootView.findViewById(id);
      if (tvMsgBig == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      missingId = "tvVoiceTime";
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_time_big;
      missingId = "tvVoiceTimeBig";
      TextView tvVoiceTimeBig = rootView.findViewById(id);
      if (tvVoiceTimeBig == null) {
        break missingId;
      }

      // Only reached after all the lookups succeeded. The ConstraintLayout cast of rootView is
      // applied last, so a missing child is reported before a wrong root class.
      return new FragmentSquareListItemAudioBinding((ConstraintLayout) rootView, ivBtnMore,
          ivInRoom, ivItemBg, ivLeftBottomIcon, ivLeftBottomIconBig, ivLeftTopIcon,
          ivLeftTopIconBig, ivRightBottomIcon, ivRightBottomIconBig, ivRightTopIcon,
          ivRightTopIconBig, ivRoom, ivSex, ivUserPhoto, ivVipIcon, ivVoiceView, ivVoiceViewBig,
          llAudioContent, llAudioContentBig, llBtnSayHi, llPhotoLayout, llUserNameLayout, rlBig,
          rlSmall, svgaHead, tvBntDelete, tvFollow, tvItemTime, tvMsg, tvMsgBig, tvUserName,
          tvVoiceTime, tvVoiceTimeBig);
    }
    // Only a break leads here, so missingId always holds the name set just before the failed
    // lookup. For example, if rl_small is absent the message is "Missing required view with ID:
    // rlSmall".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
