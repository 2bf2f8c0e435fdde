/*
 * Binds the dialog_seven_start layout: a FrameLayout root with twelve required children, namely
 * two FrameLayouts, two ImageViews, a RelativeLayout, a RecyclerView, five TextViews and one plain
 * View. inflate creates the tree and delegates to bind. bind checks each ID in declaration order
 * and builds the binding through the private constructor once all are found; otherwise it throws
 * naming the first missing field. The rl_all ID is taken from com.oaks.halan.R and is shared with
 * DialogSevenResultBinding.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogSevenStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGold;

  @NonNull
  public final FrameLayout flGoldNum;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivGoldNum;

  /**
   * Same com.oaks.halan.R ID as DialogSevenResultBinding.rlAll. The two bindings keep separate
   * references because each one binds its own tree.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RecyclerView rvGoldNum;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldAgain;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvStart;

  /**
   * Typed as plain View, so any widget with id v_gold_num satisfies bind. Code that needs a more
   * specific type must cast it.
   */
  @NonNull
  public final View vGoldNum;

  /**
   * Private and unchecked: the thirteen references arrive from bind already null-checked.
   */
  private DialogSevenStartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGold,
      @NonNull FrameLayout flGoldNum, @NonNull ImageView ivGold, @NonNull ImageView ivGoldNum,
      @NonNull RelativeLayout rlAll, @NonNull RecyclerView rvGoldNum, @NonNull TextView tvClose,
      @NonNull TextView tvGold, @NonNull TextView tvGoldAgain, @NonNull TextView tvGoldNum,
      @NonNull TextView tvStart, @NonNull View vGoldNum) {
    this.rootView = rootView;
    this.flGold = flGold;
    this.flGoldNum = flGoldNum;
    this.ivGold = ivGold;
    this.ivGoldNum = ivGoldNum;
    this.rlAll = rlAll;
    this.rvGoldNum = rvGoldNum;
    this.tvClose = tvClose;
    this.tvGold = tvGold;
    this.tvGoldAgain = tvGoldAgain;
    this.tvGoldNum = tvGoldNum;
    this.tvStart = tvStart;
    this.vGoldNum = vGoldNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSevenStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind receives the layout root. attachToParent true
   * requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static DialogSevenStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_seven_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With twelve lookups, a layout missing several IDs reports only the earliest. For example,
   * without iv_gold and tv_start the message names ivGold, and tv_start is never searched.
   */
  @NonNull
  public static DialogSevenStartBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the binding field name reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_gold;
      missingId = "flGold";
      FrameLayout flGold = rootView.findViewById(id);
      if (flGold == null) {
        break missingId;
      }

      id = R.id.fl_gold_num;
      missingId = "flGoldNum";
      FrameLayout flGoldNum = rootView.findViewById(id);
      if (flGoldNum == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      missingId = "ivGold";
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_gold_num;
      missingId = "ivGoldNum";
      ImageView ivGoldNum = rootView.findViewById(id);
      if (ivGoldNum == null) {
        break missingId;
      }

      // Only this lookup uses com.oaks.halan.R; rv_gold_num and every other ID here resolve
      // through the app's R class.
      id = com.oaks.halan.R.id.rl_all;
      missingId = "rlAll";
      RelativeLayout rlAll = rootView.findViewById(id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rv_gold_num;
      missingId = "rvGoldNum";
      RecyclerView rvGoldNum = rootView.findViewById(id);
      if (rvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_close;
      missingId = "tvClose";
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      missingId = "tvGold";
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_again;
      missingId = "tvGoldAgain";
      TextView tvGoldAgain = rootView.findViewById(id);
      if (tvGoldAgain == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      missingId = "tvGoldNum";
      TextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_start;
      missingId = "tvStart";
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.v_gold_num;
      missingId = "vGoldNum";
      View vGoldNum = rootView.findViewById(id);
      if (vGoldNum == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise, even after
      // all twelve children were found.
      return new DialogSevenStartBinding((FrameLayout) rootView, flGold, flGoldNum, ivGold,
          ivGoldNum, rlAll, rvGoldNum, tvClose, tvGold, tvGoldAgain, tvGoldNum, tvStart, vGoldNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
