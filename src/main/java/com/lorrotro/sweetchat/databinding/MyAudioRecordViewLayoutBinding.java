/*
 * Gives typed access to the ten child views of my_audio_record_view_layout under its
 * RelativeLayout root: five ImageViews, a nested RelativeLayout, a RoundProgressBar and three
 * TextViews. The two inflate overloads create the tree from this layout resource and route it to
 * bind. bind resolves every child by ID and is the sole caller of the private constructor, so each
 * lookup runs once per binding rather than on every access.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.widget.RoundProgressBar;

public final class MyAudioRecordViewLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot. It is kept private so that only the typed
   * getter exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout rlVoiceLayout;

  @NonNull
  public final RoundProgressBar rpProgress;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private MyAudioRecordViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAgain, @NonNull ImageView ivBgPlay, @NonNull ImageView ivBgProgress,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSend,
      @NonNull RelativeLayout rlVoiceLayout, @NonNull RoundProgressBar rpProgress,
      @NonNull TextView tvBottomHint, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAgain = ivAgain;
    this.ivBgPlay = ivBgPlay;
    this.ivBgProgress = ivBgProgress;
    this.ivPlay = ivPlay;
    this.ivSend = ivSend;
    this.rlVoiceLayout = rlVoiceLayout;
    this.rpProgress = rpProgress;
    this.tvBottomHint = tvBottomHint;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAudioRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached and without a parent for layout params, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAudioRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root that bind casts. parent, when given, only
    // shapes that root's layout params until addView below.
    View root = inflater.inflate(R.layout.my_audio_record_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAudioRecordViewLayoutBinding bind(@NonNull View rootView) {
    // Throws naming the first required view that the layout lacks.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the single throw below, skipping
    // the remaining lookups and the constructor.
    missingId: {
      ImageView ivAgain = rootView.findViewById(R.id.iv_again);
      if (ivAgain == null) {
        missingId = "ivAgain";
        break missingId;
      }

      ImageView ivBgPlay = rootView.findViewById(R.id.iv_bg_play);
      if (ivBgPlay == null) {
        missingId = "ivBgPlay";
        break missingId;
      }

      ImageView ivBgProgress = rootView.findViewById(R.id.iv_bg_progress);
      if (ivBgProgress == null) {
        missingId = "ivBgProgress";
        break missingId;
      }

      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        missingId = "ivPlay";
        break missingId;
      }

      ImageView ivSend = rootView.findViewById(R.id.iv_send);
      if (ivSend == null) {
        missingId = "ivSend";
        break missingId;
      }

      RelativeLayout rlVoiceLayout = rootView.findViewById(R.id.rl_voice_layout);
      if (rlVoiceLayout == null) {
        missingId = "rlVoiceLayout";
        break missingId;
      }

      // The view at R.id.rp_progress must be a RoundProgressBar or a subclass. The generic
      // findViewById result is cast on assignment, so another type raises ClassCastException
      // rather than the missing-view exception.
      RoundProgressBar rpProgress = rootView.findViewById(R.id.rp_progress);
      if (rpProgress == null) {
        missingId = "rpProgress";
        break missingId;
      }

      TextView tvBottomHint = rootView.findViewById(R.id.tv_bottom_hint);
      if (tvBottomHint == null) {
        missingId = "tvBottomHint";
        break missingId;
      }

      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        missingId = "tvInfo";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // All ten lookups have succeeded by this point. The root cast additionally requires the
      // layout's top element to be a RelativeLayout.
      return new MyAudioRecordViewLayoutBinding((RelativeLayout) rootView, ivAgain, ivBgPlay,
          ivBgProgress, ivPlay, ivSend, rlVoiceLayout, rpProgress, tvBottomHint, tvInfo, tvTitle);
    }
    // Take a layout that lacks only tv_info and tv_title. The checks stop at tvInfo, the message
    // reads "Missing required view with ID: tvInfo", and tvTitle is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
