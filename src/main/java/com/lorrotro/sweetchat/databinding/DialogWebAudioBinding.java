/*
 * Collects the views of the dialog_web_audio layout into one object: a FrameLayout root with six
 * ImageViews, the project's RoundProgressBar and two TextViews. The two inflate overloads produce
 * the view tree and pass it to bind. bind looks up the nine children in declaration order and
 * breaks out at the first null, throwing with that field's name. Otherwise it hands all nine to
 * the private constructor, which sets each final field once.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.widget.RoundProgressBar;

public final class DialogWebAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgPlay;

  @NonNull
  public final ImageView ivBgProgress;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RoundProgressBar rpProgress;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogWebAudioBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAgain,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgPlay, @NonNull ImageView ivBgProgress,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSend, @NonNull RoundProgressBar rpProgress,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAgain = ivAgain;
    this.ivBack = ivBack;
    this.ivBgPlay = ivBgPlay;
    this.ivBgProgress = ivBgProgress;
    this.ivPlay = ivPlay;
    this.ivSend = ivSend;
    this.rpProgress = rpProgress;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its XML layout attributes are not turned
    // into LayoutParams. Use the three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_web_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebAudioBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "ivAgain";
      // Each lookup sets missingName before searching, so a break reports exactly the view that
      // failed. With iv_again present but iv_back absent, the message ends in ivBack.
      ImageView ivAgain = rootView.findViewById(R.id.iv_again);
      if (ivAgain == null) {
        break missingId;
      }

      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingName = "ivBgPlay";
      ImageView ivBgPlay = rootView.findViewById(R.id.iv_bg_play);
      if (ivBgPlay == null) {
        break missingId;
      }

      missingName = "ivBgProgress";
      ImageView ivBgProgress = rootView.findViewById(R.id.iv_bg_progress);
      if (ivBgProgress == null) {
        break missingId;
      }

      missingName = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      missingName = "ivSend";
      ImageView ivSend = rootView.findViewById(R.id.iv_send);
      if (ivSend == null) {
        break missingId;
      }

      missingName = "rpProgress";
      // The result is cast to RoundProgressBar at this assignment. If the view under rp_progress
      // is another class, a ClassCastException escapes instead of the missing-view message.
      RoundProgressBar rpProgress = rootView.findViewById(R.id.rp_progress);
      if (rpProgress == null) {
        break missingId;
      }

      missingName = "tvInfo";
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a FrameLayout or the cast
      // throws.
      return new DialogWebAudioBinding((FrameLayout) rootView, ivAgain, ivBack, ivBgPlay,
          ivBgProgress, ivPlay, ivSend, rpProgress, tvInfo, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
