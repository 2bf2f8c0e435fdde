/*
 * Binds the dialog_say_hi_send_layout view tree: an EditText, two RelativeLayout containers and
 * four TextViews under a RelativeLayout root. inflate keeps inflation separate from attachment and
 * hands the result to bind. bind validates all seven children before the private constructor
 * stores them. Nothing here sets listeners or text; the class only guarantees that the references
 * are non-null.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogSayHiSendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only editable view in this binding. Because the field is an EditText, the element with id
   * et_input_view must be an EditText or a subclass, or the assignment from findViewById in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText etInputView;

  /**
   * Both containers are typed RelativeLayout, so rl_cancel and rl_ok must be RelativeLayouts in
   * the layout for bind to assign them.
   */
  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlOk;

  @NonNull
  public final TextView tvCanceltext;

  @NonNull
  public final TextView tvOktext;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTextNumZ;

  private DialogSayHiSendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputView, @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlOk,
      @NonNull TextView tvCanceltext, @NonNull TextView tvOktext, @NonNull TextView tvTextNum,
      @NonNull TextView tvTextNumZ) {
    this.rootView = rootView;
    this.etInputView = etInputView;
    this.rlCancel = rlCancel;
    this.rlOk = rlOk;
    this.tvCanceltext = tvCanceltext;
    this.tvOktext = tvOktext;
    this.tvTextNum = tvTextNum;
    this.tvTextNumZ = tvTextNumZ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSayHiSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that bind receives the layout root. attachToParent true needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static DialogSayHiSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_say_hi_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups in declaration order. For example, a layout missing rl_ok reports rlOk even if
   * tv_text_num_z is also absent, because the block is left at the first null.
   */
  @NonNull
  public static DialogSayHiSendLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the binding field name reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_input_view;
      missingId = "etInputView";
      EditText etInputView = rootView.findViewById(id);
      if (etInputView == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      missingId = "rlCancel";
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_ok;
      missingId = "rlOk";
      RelativeLayout rlOk = rootView.findViewById(id);
      if (rlOk == null) {
        break missingId;
      }

      id = R.id.tv_canceltext;
      missingId = "tvCanceltext";
      TextView tvCanceltext = rootView.findViewById(id);
      if (tvCanceltext == null) {
        break missingId;
      }

      id = R.id.tv_oktext;
      missingId = "tvOktext";
      TextView tvOktext = rootView.findViewById(id);
      if (tvOktext == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      missingId = "tvTextNum";
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_text_num_z;
      missingId = "tvTextNumZ";
      TextView tvTextNumZ = rootView.findViewById(id);
      if (tvTextNumZ == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new DialogSayHiSendLayoutBinding((RelativeLayout) rootView, etInputView, rlCancel, rlOk,
          tvCanceltext, tvOktext, tvTextNum, tvTextNumZ);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
