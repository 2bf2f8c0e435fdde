/*
 * Binds the popup_window_square_in_room_send_msg_layout resource, a ConstraintLayout root with ten
 * required children: an EditText, four ImageViews, a LinearLayout, a MyAudioRecordView and three
 * TextViews. inflate builds the tree and delegates to bind, which looks each child up by ID in a
 * fixed order and builds the binding only when every one is found, so callers can use the fields
 * without null checks.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.widget.MyAudioRecordView;

public final class PopupWindowSquareInRoomSendMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputView;

  @NonNull
  public final ImageView ivBtnIssue;

  @NonNull
  public final ImageView ivBtnSelectInput;

  @NonNull
  public final ImageView ivLabaImg;

  @NonNull
  public final ImageView ivLabaSelectHint;

  @NonNull
  public final LinearLayout llInputLayout;

  /**
   * findViewById returns a generic View type, so the assignment in bind casts to
   * MyAudioRecordView. If the view at my_audio_record_view is some other class, bind throws
   * ClassCastException instead of reporting a missing ID.
   */
  @NonNull
  public final MyAudioRecordView myAudioRecordView;

  @NonNull
  public final TextView tvBtnSend;

  @NonNull
  public final TextView tvJumpSquareHint;

  @NonNull
  public final TextView tvLabaSum;

  /**
   * Private, so each instance comes out of bind after every lookup has succeeded; the non-null
   * annotations hold because of that path.
   */
  private PopupWindowSquareInRoomSendMsgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputView, @NonNull ImageView ivBtnIssue,
      @NonNull ImageView ivBtnSelectInput, @NonNull ImageView ivLabaImg,
      @NonNull ImageView ivLabaSelectHint, @NonNull LinearLayout llInputLayout,
      @NonNull MyAudioRecordView myAudioRecordView, @NonNull TextView tvBtnSend,
      @NonNull TextView tvJumpSquareHint, @NonNull TextView tvLabaSum) {
    this.rootView = rootView;
    this.etInputView = etInputView;
    this.ivBtnIssue = ivBtnIssue;
    this.ivBtnSelectInput = ivBtnSelectInput;
    this.ivLabaImg = ivLabaImg;
    this.ivLabaSelectHint = ivLabaSelectHint;
    this.llInputLayout = llInputLayout;
    this.myAudioRecordView = myAudioRecordView;
    this.tvBtnSend = tvBtnSend;
    this.tvJumpSquareHint = tvJumpSquareHint;
    this.tvLabaSum = tvLabaSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSquareInRoomSendMsgLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSquareInRoomSendMsgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value this layout's root. attachToParent is
    // applied afterwards with addView, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_square_in_room_send_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSquareInRoomSendMsgLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block acts as an early exit: missingId is overwritten just before each of the
    // ten lookups, so on the first null the break carries that name out. For example, a tree with
    // et_input_view but no iv_btn_issue throws naming ivBtnIssue and never looks up the remaining
    // eight.
    missingId: {
      missingId = "etInputView";
      EditText etInputView = rootView.findViewById(R.id.et_input_view);
      if (etInputView == null) {
        break missingId;
      }

      missingId = "ivBtnIssue";
      ImageView ivBtnIssue = rootView.findViewById(R.id.iv_btn_issue);
      if (ivBtnIssue == null) {
        break missingId;
      }

      missingId = "ivBtnSelectInput";
      ImageView ivBtnSelectInput = rootView.findViewById(R.id.iv_btn_select_input);
      if (ivBtnSelectInput == null) {
        break missingId;
      }

      missingId = "ivLabaImg";
      ImageView ivLabaImg = rootView.findViewById(R.id.iv_laba_img);
      if (ivLabaImg == null) {
        break missingId;
      }

      missingId = "ivLabaSelectHint";
      ImageView ivLabaSelectHint = rootView.findViewById(R.id.iv_laba_select_hint);
      if (ivLabaSelectHint == null) {
        break missingId;
      }

      missingId = "llInputLayout";
      LinearLayout llInputLayout = rootView.findViewById(R.id.ll_input_layout);
      if (llInputLayout == null) {
        break missingId;
      }

      missingId = "myAudioRecordView";
      MyAudioRecordView myAudioRecordView = rootView.findViewById(R.id.my_audio_record_view);
      if (myAudioRecordView == null) {
        break missingId;
      }

      missingId = "tvBtnSend";
      TextView tvBtnSend = rootView.findViewById(R.id.tv_btn_send);
      if (tvBtnSend == null) {
        break missingId;
      }

      missingId = "tvJumpSquareHint";
      TextView tvJumpSquareHint = rootView.findViewById(R.id.tv_jump_square_hint);
      if (tvJumpSquareHint == null) {
        break missingId;
      }

      missingId = "tvLabaSum";
      TextView tvLabaSum = rootView.findViewById(R.id.tv_laba_sum);
      if (tvLabaSum == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a ConstraintLayout; a different root type in the
      // resource would throw ClassCastException here.
      return new PopupWindowSquareInRoomSendMsgLayoutBinding((ConstraintLayout) rootView, etInputView,
          ivBtnIssue, ivBtnSelectInput, ivLabaImg, ivLabaSelectHint, llInputLayout,
          myAudioRecordView, tvBtnSend, tvJumpSquareHint, tvLabaSum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
