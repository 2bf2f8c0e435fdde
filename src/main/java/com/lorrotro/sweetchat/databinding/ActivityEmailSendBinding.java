/*
 * Gives typed access to the views of the activity_email_send layout, rooted in a LinearLayout. The
 * inflate overloads build the tree and pass its root to bind. bind finds fifteen child views by ID
 * in a fixed order and gives them to the private constructor, which stores them in final fields. A
 * missing child or a root that is not a LinearLayout makes bind throw instead of returning.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.widget.RoundProgressBar;

/**
 * The constructor is private, so bind is the only way to get an instance; every public field
 * refers to a view inside the root.
 */
public final class ActivityEmailSendBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to this type, so the layout's outermost element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmailContent;

  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final ImageView ivBgPlay;

  @NonNull
  public final ImageView ivBgProgress;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RelativeLayout rlTextLayout;

  @NonNull
  public final RelativeLayout rlVoiceLayout;

  /**
   * Typed as the app's RoundProgressBar, so the element with ID rp_progress must be that widget or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundProgressBar rpProgress;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvBtnIdeaText;

  @NonNull
  public final TextView tvBtnIdeaVoice;

  @NonNull
  public final TextView tvBtnSend;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the references without checks; bind has already made sure none is null.
   */
  private ActivityEmailSendBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEmailContent, @NonNull ImageView ivAgain, @NonNull ImageView ivBgPlay,
      @NonNull ImageView ivBgProgress, @NonNull ImageView ivPlay, @NonNull ImageView ivSend,
      @NonNull RelativeLayout rlTextLayout, @NonNull RelativeLayout rlVoiceLayout,
      @NonNull RoundProgressBar rpProgress, @NonNull TextView tvBottomHint,
      @NonNull TextView tvBtnIdeaText, @NonNull TextView tvBtnIdeaVoice, @NonNull TextView tvBtnSend,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etEmailContent = etEmailContent;
    this.ivAgain = ivAgain;
    this.ivBgPlay = ivBgPlay;
    this.ivBgProgress = ivBgProgress;
    this.ivPlay = ivPlay;
    this.ivSend = ivSend;
    this.rlTextLayout = rlTextLayout;
    this.rlVoiceLayout = rlVoiceLayout;
    this.rpProgress = rpProgress;
    this.tvBottomHint = tvBottomHint;
    this.tvBtnIdeaText = tvBtnIdeaText;
    this.tvBtnIdeaVoice = tvBtnIdeaVoice;
    this.tvBtnSend = tvBtnSend;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityEmailSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the new root rather than parent;
    // attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_email_send, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so a tree inflated elsewhere binds as
   * well, provided it holds every ID below.
   */
  @NonNull
  public static ActivityEmailSendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports the name of its field.
    int id;
    // Updated before each lookup, so at a break it holds the field name of the view not found.
    String missingId;
    // A break jumps past the return to the throw; the constructor is reached only if all fifteen
    // lookups succeed.
    missingId: {
      id = R.id.et_email_content;
      missingId = "etEmailContent";
      EditText etEmailContent = rootView.findViewById(id);
      if (etEmailContent == null) {
        break missingId;
      }

      id = R.id.iv_again;
      missingId = "ivAgain";
      ImageView ivAgain = rootView.findViewById(id);
      if (ivAgain == null) {
        break missingId;
      }

      id = R.id.iv_bg_play;
      missingId = "ivBgPlay";
      ImageView ivBgPlay = rootView.findViewById(id);
      if (ivBgPlay == null) {
        break missingId;
      }

      id = R.id.iv_bg_progress;
      missingId = "ivBgProgress";
      ImageView ivBgProgress = rootView.findViewById(id);
      if (ivBgProgress == null) {
        break missingId;
      }

      id = R.id.iv_play;
      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_send;
      missingId = "ivSend";
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.rl_text_layout;
      missingId = "rlTextLayout";
      RelativeLayout rlTextLayout = rootView.findViewById(id);
      if (rlTextLayout == null) {
        break missingId;
      }

      id = R.id.rl_voice_layout;
      missingId = "rlVoiceLayout";
      RelativeLayout rlVoiceLayout = rootView.findViewById(id);
      if (rlVoiceLayout == null) {
        break missingId;
      }

      id = R.id.rp_progress;
      missingId = "rpProgress";
      RoundProgressBar rpProgress = rootView.findViewById(id);
      if (rpProgress == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      missingId = "tvBottomHint";
      TextView tvBottomHint = rootView.findViewById(id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_btn_idea_text;
      missingId = "tvBtnIdeaText";
      TextView tvBtnIdeaText = rootView.findViewById(id);
      if (tvBtnIdeaText == null) {
        break missingId;
      }

      id = R.id.tv_btn_idea_voice;
      missingId = "tvBtnIdeaVoice";
      TextView tvBtnIdeaVoice = rootView.findViewById(id);
      if (tvBtnIdeaVoice == null) {
        break missingId;
      }

      id = R.id.tv_btn_send;
      missingId = "tvBtnSend";
      TextView tvBtnSend = rootView.findViewById(id);
      if (tvBtnSend == null) {
        break missingId;
      }

      id = R.id.tv_info;
      missingId = "tvInfo";
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a wrong root type surfaces as ClassCastException
      // only after all children were found.
      return new ActivityEmailSendBinding((LinearLayout) rootView, etEmailContent, ivAgain, ivBgPlay,
          ivBgProgress, ivPlay, ivSend, rlTextLayout, rlVoiceLayout, rpProgress, tvBottomHint,
          tvBtnIdeaText, tvBtnIdeaVoice, tvBtnSend, tvInfo, tvTitle);
    }
    // Example: with no iv_play in the tree, the block breaks while missingId is "ivPlay", and
    // ivSend and later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
