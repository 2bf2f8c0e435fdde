/*
 * Holds typed references to the 22 children of an item layout whose root is a LinearLayout, so
 * callers reach views through fields instead of repeated lookups. Most fields come in pairs whose
 * names differ only by a Big suffix, such as ivVoiceView and ivVoiceViewBig or rlSmall and rlBig.
 * Both inflate overloads end in bind, which resolves every child in a fixed order. It either
 * returns a holder with all fields set or throws, so no field of a constructed instance is null.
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

public final class ItemSquareMsgDanmuLayoutAudioBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; it is the same object passed to bind, cast to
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
  public final ImageView ivVoiceView;

  @NonNull
  public final ImageView ivVoiceViewBig;

  @NonNull
  public final LinearLayout llAudioContent;

  @NonNull
  public final LinearLayout llAudioContentBig;

  @NonNull
  public final RelativeLayout rlBig;

  @NonNull
  public final RelativeLayout rlSmall;

  /**
   * Declared as a RelativeLayout, not a TextView, so only layout calls are available on it; if the
   * view with this ID has another type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvMsg;

  @NonNull
  public final RelativeLayout tvMsgBig;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView tvVoiceTimeBig;

  /**
   * Private so instances come only from bind, which passes in only views it has already checked to
   * be non-null.
   */
  private ItemSquareMsgDanmuLayoutAudioBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentClickView, @NonNull RelativeLayout headClickView,
      @NonNull ImageView ivLeftBottomIcon, @NonNull ImageView ivLeftBottomIconBig,
      @NonNull ImageView ivLeftTopIcon, @NonNull ImageView ivLeftTopIconBig,
      @NonNull ImageView ivRightBottomIcon, @NonNull ImageView ivRightBottomIconBig,
      @NonNull ImageView ivRightTopIcon, @NonNull ImageView ivRightTopIconBig,
      @NonNull ImageView ivUserPhoto, @NonNull ImageView ivUserPhotoKuang,
      @NonNull ImageView ivVoiceView, @NonNull ImageView ivVoiceViewBig,
      @NonNull LinearLayout llAudioContent, @NonNull LinearLayout llAudioContentBig,
      @NonNull RelativeLayout rlBig, @NonNull RelativeLayout rlSmall,
      @NonNull RelativeLayout tvMsg, @NonNull RelativeLayout tvMsgBig,
      @NonNull TextView tvVoiceTime, @NonNull TextView tvVoiceTimeBig) {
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
    this.ivVoiceView = ivVoiceView;
    this.ivVoiceViewBig = ivVoiceViewBig;
    this.llAudioContent = llAudioContent;
    this.llAudioContentBig = llAudioContentBig;
    this.rlBig = rlBig;
    this.rlSmall = rlSmall;
    this.tvMsg = tvMsg;
    this.tvMsgBig = tvMsgBig;
    this.tvVoiceTime = tvVoiceTime;
    this.tvVoiceTimeBig = tvVoiceTimeBig;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast to use
   * layout methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemSquareMsgDanmuLayoutAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareMsgDanmuLayoutAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that inflate returns the layout root rather than
    // parent, which bind needs as its starting view; passing parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.item_square_msg_danmu_layout_audio, parent, false);
    // When attachToParent is true a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareMsgDanmuLayoutAudioBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first view that is missing.
    String missingId;
    // Each step stores the field name before its lookup, so a null result breaks out with
    // missingId naming that view. For example, if ivUserPhoto is absent, the ten earlier lookups
    // succeed and the exception reads Missing required view with ID: ivUserPhoto.
    missingId: {
      missingId = "contentClickView";
      // findViewById searches rootView and all of its descendants, so each ID may sit at any depth
      // under the root.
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

      missingId = "ivVoiceView";
      ImageView ivVoiceView = rootView.findViewById(R.id.iv_voice_view);
      if (ivVoiceView == null) {
        break missingId;
      }

      missingId = "ivVoiceViewBig";
      ImageView ivVoiceViewBig = rootView.findViewById(R.id.iv_voice_view_big);
      if (ivVoiceViewBig == null) {
        break missingId;
      }

      missingId = "llAudioContent";
      LinearLayout llAudioContent = rootView.findViewById(R.id.ll_audio_content);
      if (llAudioContent == null) {
        break missingId;
      }

      missingId = "llAudioContentBig";
      LinearLayout llAudioContentBig = rootView.findViewById(R.id.ll_audio_content_big);
      if (llAudioContentBig == null) {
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
      // This ID is read from com.oaks.halan.R, while every other lookup in this method uses the
      // app's own R class.
      RelativeLayout tvMsg = rootView.findViewById(com.oaks.halan.R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      missingId = "tvMsgBig";
      RelativeLayout tvMsgBig = rootView.findViewById(R.id.tv_msg_big);
      if (tvMsgBig == null) {
        break missingId;
      }

      missingId = "tvVoiceTime";
      TextView tvVoiceTime = rootView.findViewById(R.id.tv_voice_time);
      if (tvVoiceTime == null) {
        break missingId;
      }

      missingId = "tvVoiceTimeBig";
      TextView tvVoiceTimeBig = rootView.findViewById(R.id.tv_voice_time_big);
      if (tvVoiceTimeBig == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemSquareMsgDanmuLayoutAudioBinding((LinearLayout) rootView, contentClickView,
          headClickView, ivLeftBottomIcon, ivLeftBottomIconBig, ivLeftTopIcon, ivLeftTopIconBig,
          ivRightBottomIcon, ivRightBottomIconBig, ivRightTopIcon, ivRightTopIconBig, ivUserPhoto,
          ivUserPhotoKuang, ivVoiceView, ivVoiceViewBig, llAudioContent, llAudioContentBig, rlBig,
          rlSmall, tvMsg, tvMsgBig, tvVoiceTime, tvVoiceTimeBig);
    }
    // The labeled block always returns unless a break fires, so this line runs only on a failed
    // lookup and missingId holds that view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
