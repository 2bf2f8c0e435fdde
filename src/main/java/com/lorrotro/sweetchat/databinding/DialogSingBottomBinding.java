/*
 * Binds the views of the dialog_sing_bottom layout: a close image, a RecyclerView, a
 * SmartRefreshLayout from the smartrefresh library, and four text views. Both inflate overloads
 * end in bind. bind finds each child by ID in field order and calls the private constructor only
 * when all seven are found; otherwise it throws, naming the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogSingBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSingClose;

  /**
   * Only the reference is held here, and bind sets no adapter or layout manager, so the caller
   * must supply them before the list can show items.
   */
  @NonNull
  public final RecyclerView rvSingList;

  /**
   * If the view at sl_sing_list is another class, the implicit cast in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout slSingList;

  @NonNull
  public final TextView tvSingBottom;

  @NonNull
  public final TextView tvSingClear;

  @NonNull
  public final TextView tvSingNo;

  @NonNull
  public final TextView tvSingTitle;

  private DialogSingBottomBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSingClose,
      @NonNull RecyclerView rvSingList, @NonNull SmartRefreshLayout slSingList,
      @NonNull TextView tvSingBottom, @NonNull TextView tvSingClear, @NonNull TextView tvSingNo,
      @NonNull TextView tvSingTitle) {
    this.rootView = rootView;
    this.ivSingClose = ivSingClose;
    this.rvSingList = rvSingList;
    this.slSingList = slSingList;
    this.tvSingBottom = tvSingBottom;
    this.tvSingClear = tvSingClear;
    this.tvSingNo = tvSingNo;
    this.tvSingTitle = tvSingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams without being attached to. The separate addView attaches only
   * when asked, which keeps the returned binding rooted at the inflated FrameLayout. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static DialogSingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sing_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout for the final cast, and the lookups search rootView and all its
   * descendants.
   */
  @NonNull
  public static DialogSingBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_sing_close;
      ImageView ivSingClose = rootView.findViewById(id);
      if (ivSingClose == null) {
        missingId = "ivSingClose";
        break missingId;
      }

      id = R.id.rv_sing_list;
      RecyclerView rvSingList = rootView.findViewById(id);
      if (rvSingList == null) {
        missingId = "rvSingList";
        break missingId;
      }

      id = R.id.sl_sing_list;
      SmartRefreshLayout slSingList = rootView.findViewById(id);
      if (slSingList == null) {
        missingId = "slSingList";
        break missingId;
      }

      id = R.id.tv_sing_bottom;
      TextView tvSingBottom = rootView.findViewById(id);
      if (tvSingBottom == null) {
        missingId = "tvSingBottom";
        break missingId;
      }

      id = R.id.tv_sing_clear;
      TextView tvSingClear = rootView.findViewById(id);
      if (tvSingClear == null) {
        missingId = "tvSingClear";
        break missingId;
      }

      id = R.id.tv_sing_no;
      TextView tvSingNo = rootView.findViewById(id);
      if (tvSingNo == null) {
        missingId = "tvSingNo";
        break missingId;
      }

      id = R.id.tv_sing_title;
      TextView tvSingTitle = rootView.findViewById(id);
      if (tvSingTitle == null) {
        missingId = "tvSingTitle";
        break missingId;
      }

      return new DialogSingBottomBinding((FrameLayout) rootView, ivSingClose, rvSingList, slSingList,
          tvSingBottom, tvSingClear, tvSingNo, tvSingTitle);
    }
    // For a layout that lacks rv_sing_list, the message reads "Missing required view with ID:
    // rvSingList", because ivSingClose was found first and the checks stop at the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
