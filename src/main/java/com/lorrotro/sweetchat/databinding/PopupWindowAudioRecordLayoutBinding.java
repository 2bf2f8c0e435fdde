/*
 * Binds popup_window_audio_record_layout, whose ConstraintLayout root contains three ImageViews
 * and a MyAudioRecordView. Either inflate overload builds the tree and passes it to bind. bind
 * resolves the four children in a fixed order and stops at the first one that is absent, so only a
 * complete set reaches the private constructor. The resulting fields are final and @NonNull, so
 * holders can use them without null checks.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.widget.MyAudioRecordView;

public final class PopupWindowAudioRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivBtnIssue;

  @NonNull
  public final ImageView ivBtnSelectInput;

  /**
   * Declared as MyAudioRecordView, so the view under R.id.my_audio_record_view in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final MyAudioRecordView myAudioRecordView;

  private PopupWindowAudioRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtnClose, @NonNull ImageView ivBtnIssue,
      @NonNull ImageView ivBtnSelectInput, @NonNull MyAudioRecordView myAudioRecordView) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.ivBtnIssue = ivBtnIssue;
    this.ivBtnSelectInput = ivBtnSelectInput;
    this.myAudioRecordView = myAudioRecordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned View is the ConstraintLayout root that
    // bind casts, not parent.
    View root = inflater.inflate(R.layout.popup_window_audio_record_layout, parent, false);
    // When true, parent must be non-null, and addView appends the root as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowAudioRecordLayoutBinding bind(@NonNull View rootView) {
    // Throws naming the first required view that the layout lacks.
    String missingId;
    missingId: {
      ImageView ivBtnClose = rootView.findViewById(R.id.iv_btn_close);
      if (ivBtnClose == null) {
        missingId = "ivBtnClose";
        break missingId;
      }

      ImageView ivBtnIssue = rootView.findViewById(R.id.iv_btn_issue);
      if (ivBtnIssue == null) {
        missingId = "ivBtnIssue";
        break missingId;
      }

      ImageView ivBtnSelectInput = rootView.findViewById(R.id.iv_btn_select_input);
      if (ivBtnSelectInput == null) {
        missingId = "ivBtnSelectInput";
        break missingId;
      }

      MyAudioRecordView myAudioRecordView = rootView.findViewById(R.id.my_audio_record_view);
      if (myAudioRecordView == null) {
        missingId = "myAudioRecordView";
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; any other type raises
      // ClassCastException here.
      return new PopupWindowAudioRecordLayoutBinding((ConstraintLayout) rootView, ivBtnClose,
          ivBtnIssue, ivBtnSelectInput, myAudioRecordView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
