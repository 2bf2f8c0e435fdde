/*
 * Gives typed access to the views of the activity_email_reply layout, so callers need no lookups
 * of their own. Either inflate overload builds the view tree and passes its root to bind. bind can
 * also be called directly on a tree that is already inflated. It finds twenty-one child views by
 * ID in a fixed order and hands them, with the root, to the private constructor. Every field is
 * final and set once, and bind throws rather than return a binding with a view missing or with a
 * root that is not a NestedScrollView.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

/**
 * The constructor is private, so instances come only from bind, and each public field holds one
 * child view found under the root.
 */
public final class ActivityEmailReplyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type fixes the cast in bind, so the layout's
   * outermost element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field's type must match its element in the layout: findViewById's generic result is cast
   * at the assignment in bind, and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final EditText etEmailReplyContent;

  @NonNull
  public final ImageView ivBtnReplyText;

  @NonNull
  public final ImageView ivBtnReplyVoice;

  @NonNull
  public final ImageView ivBtnResetText;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivReceiveVoiceView;

  @NonNull
  public final ImageView ivVoiceView;

  @NonNull
  public final RelativeLayout llReplyLayout;

  @NonNull
  public final RelativeLayout rlTextLayout;

  @NonNull
  public final RelativeLayout rlTextReplyLayout;

  @NonNull
  public final RelativeLayout rlVoiceCompleteLayout;

  @NonNull
  public final RelativeLayout rlVoiceLayout;

  @NonNull
  public final RelativeLayout rlVoiceReplyLayout;

  @NonNull
  public final TextView tvBtnPlayVoice;

  @NonNull
  public final TextView tvBtnRecorder;

  @NonNull
  public final TextView tvBtnSend;

  @NonNull
  public final TextView tvCountdownText;

  @NonNull
  public final TextView tvEmailContent;

  @NonNull
  public final TextView tvHintView;

  @NonNull
  public final TextView tvReceiveVoiceTime;

  @NonNull
  public final TextView tvVoiceTime;

  private ActivityEmailReplyBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etEmailReplyContent, @NonNull ImageView ivBtnReplyText,
      @NonNull ImageView ivBtnReplyVoice, @NonNull ImageView ivBtnResetText,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivReceiveVoiceView,
      @NonNull ImageView ivVoiceView, @NonNull RelativeLayout llReplyLayout,
      @NonNull RelativeLayout rlTextLayout, @NonNull RelativeLayout rlTextReplyLayout,
      @NonNull RelativeLayout rlVoiceCompleteLayout, @NonNull RelativeLayout rlVoiceLayout,
      @NonNull RelativeLayout rlVoiceReplyLayout, @NonNull TextView tvBtnPlayVoice,
      @NonNull TextView tvBtnRecorder, @NonNull TextView tvBtnSend,
      @NonNull TextView tvCountdownText, @NonNull TextView tvEmailContent,
      @NonNull TextView tvHintView, @NonNull TextView tvReceiveVoiceTime,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.etEmailReplyContent = etEmailReplyContent;
    this.ivBtnReplyText = ivBtnReplyText;
    this.ivBtnReplyVoice = ivBtnReplyVoice;
    this.ivBtnResetText = ivBtnResetText;
    this.ivPhoto = ivPhoto;
    this.ivReceiveVoiceView = ivReceiveVoiceView;
    this.ivVoiceView = ivVoiceView;
    this.llReplyLayout = llReplyLayout;
    this.rlTextLayout = rlTextLayout;
    this.rlTextReplyLayout = rlTextReplyLayout;
    this.rlVoiceCompleteLayout = rlVoiceCompleteLayout;
    this.rlVoiceLayout = rlVoiceLayout;
    this.rlVoiceReplyLayout = rlVoiceReplyLayout;
    this.tvBtnPlayVoice = tvBtnPlayVoice;
    this.tvBtnRecorder = tvBtnRecorder;
    this.tvBtnSend = tvBtnSend;
    this.tvCountdownText = tvCountdownText;
    this.tvEmailContent = tvEmailContent;
    this.tvHintView = tvHintView;
    this.tvReceiveVoiceTime = tvReceiveVoiceTime;
    this.tvVoiceTime = tvVoiceTime;
  }

  /**
   * Returns the view bind received, typed as NestedScrollView so callers need no cast; the same
   * object comes back on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is attached nowhere; the
   * caller decides where it goes.
   */
  @NonNull
  public static ActivityEmailReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only so the inflater can give the root layout params suited to that container;
   * attaching is a separate step controlled by attachToParent.
   */
  @NonNull
  public static ActivityEmailReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the inflated root itself
    // rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_email_reply, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these IDs, because findViewById searches rootView and all its
   * descendants; the lookups for the remaining views stop at the first one not found.
   */
  @NonNull
  public static ActivityEmailReplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports the name of its field.
    int id;
    // Each lookup writes its field name here before searching, so after a break the variable names
    // the view that failed.
    String missingId;
    // Any break leaves this labeled block, skipping the return and landing on the throw; only if
    // all twenty-one lookups succeed is a binding built.
    missingId: {
      id = R.id.et_email_reply_content;
      missingId = "etEmailReplyContent";
      EditText etEmailReplyContent = rootView.findViewById(id);
      if (etEmailReplyContent == null) {
        break missingId;
      }

      id = R.id.iv_btn_reply_text;
      missingId = "ivBtnReplyText";
      ImageView ivBtnReplyText = rootView.findViewById(id);
      if (ivBtnReplyText == null) {
        break missingId;
      }

      id = R.id.iv_btn_reply_voice;
      missingId = "ivBtnReplyVoice";
      ImageView ivBtnReplyVoice = rootView.findViewById(id);
      if (ivBtnReplyVoice == null) {
        break missingId;
      }

      id = R.id.iv_btn_reset_text;
      missingId = "ivBtnResetText";
      ImageView ivBtnResetText = rootView.findViewById(id);
      if (ivBtnResetText == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      missingId = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_receive_voice_view;
      missingId = "ivReceiveVoiceView";
      ImageView ivReceiveVoiceView = rootView.findViewById(id);
      if (ivReceiveVoiceView == null) {
        break missingId;
      }

      id = R.id.iv_voice_view;
      missingId = "ivVoiceView";
      ImageView ivVoiceView = rootView.findViewById(id);
      if (ivVoiceView == null) {
        break missingId;
      }

      id = R.id.ll_reply_layout;
      missingId = "llReplyLayout";
      RelativeLayout llReplyLayout = rootView.findViewById(id);
      if (llReplyLayout == null) {
        break missingId;
      }

      id = R.id.rl_text_layout;
      missingId = "rlTextLayout";
      RelativeLayout rlTextLayout = rootView.findViewById(id);
      if (rlTextLayout == null) {
        break missingId;
      }

      id = R.id.rl_text_reply_layout;
      missingId = "rlTextReplyLayout";
      RelativeLayout rlTextReplyLayout = rootView.findViewById(id);
      if (rlTextReplyLayout == null) {
        break missingId;
      }

      id = R.id.rl_voice_complete_layout;
      missingId = "rlVoiceCompleteLayout";
      RelativeLayout rlVoiceCompleteLayout = rootView.findViewById(id);
      if (rlVoiceCompleteLayout == null) {
        break missingId;
      }

      id = R.id.rl_voice_layout;
      missingId = "rlVoiceLayout";
      RelativeLayout rlVoiceLayout = rootView.findViewById(id);
      if (rlVoiceLayout == null) {
        break missingId;
      }

      id = R.id.rl_voice_reply_layout;
      missingId = "rlVoiceReplyLayout";
      RelativeLayout rlVoiceReplyLayout = rootView.findViewById(id);
      if (rlVoiceReplyLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_play_voice;
      missingId = "tvBtnPlayVoice";
      TextView tvBtnPlayVoice = rootView.findViewById(id);
      if (tvBtnPlayVoice == null) {
        break missingId;
      }

      id = R.id.tv_btn_recorder;
      missingId = "tvBtnRecorder";
      TextView tvBtnRecorder = rootView.findViewById(id);
      if (tvBtnRecorder == null) {
        break missingId;
      }

      id = R.id.tv_btn_send;
      missingId = "tvBtnSend";
      TextView tvBtnSend = rootView.findViewById(id);
      if (tvBtnSend == null) {
        break missingId;
      }

      id = R.id.tv_countdown_text;
      missingId = "tvCountdownText";
      TextView tvCountdownText = rootView.findViewById(id);
      if (tvCountdownText == null) {
        break missingId;
      }

      id = R.id.tv_email_content;
      missingId = "tvEmailContent";
      TextView tvEmailContent = rootView.findViewById(id);
      if (tvEmailContent == null) {
        break missingId;
      }

      id = R.id.tv_hint_view;
      missingId = "tvHintView";
      TextView tvHintView = rootView.findViewById(id);
      if (tvHintView == null) {
        break missingId;
      }

      id = R.id.tv_receive_voice_time;
      missingId = "tvReceiveVoiceTime";
      TextView tvReceiveVoiceTime = rootView.findViewById(id);
      if (tvReceiveVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      missingId = "tvVoiceTime";
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The cast runs only after every child was found; a root of any other type throws
      // ClassCastException here, not NullPointerException.
      return new ActivityEmailReplyBinding((NestedScrollView) rootView, etEmailReplyContent,
          ivBtnReplyText, ivBtnReplyVoice, ivBtnResetText, ivPhoto, ivReceiveVoiceView,
          ivVoiceView, llReplyLayout, rlTextLayout, rlTextReplyLayout, rlVoiceCompleteLayout,
          rlVoiceLayout, rlVoiceReplyLayout, tvBtnPlayVoice, tvBtnRecorder, tvBtnSend,
          tvCountdownText, tvEmailContent, tvHintView, tvReceiveVoiceTime, tvVoiceTime);
    }
    // Example: if tv_btn_send is absent, the break comes just after tvBtnSend was stored, the
    // lookups from tvCountdownText onward never run, and the message ends in "tvBtnSend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
