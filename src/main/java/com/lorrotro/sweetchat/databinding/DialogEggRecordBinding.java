/*
 * Binds the dialog_egg_record resource, a FrameLayout root with a close image and two parallel
 * list sections named "day" and "old". Each section has its own LinearLayout, SmartRefreshLayout
 * and RecyclerView, and each has a matching text view, tvBtnDay or tvBtnOld. inflate creates the
 * view tree and calls bind, which resolves all nine views in declaration order and throws on the
 * first absent one. The binding only holds references; no adapters, listeners or visibility are
 * set here.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogEggRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDayData;

  @NonNull
  public final LinearLayout llOldData;

  /**
   * rvList and rvListOld are separate RecyclerViews. Neither gets an adapter or layout manager
   * here, so the code that uses the binding must configure both.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListOld;

  /**
   * srlRefresh and srlRefreshOld come from the imported SmartRefreshLayout library. bind only
   * finds them by ID and attaches no refresh or load-more listeners.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final SmartRefreshLayout srlRefreshOld;

  @NonNull
  public final TextView tvBtnDay;

  @NonNull
  public final TextView tvBtnOld;

  private DialogEggRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDayData, @NonNull LinearLayout llOldData,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvListOld,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull SmartRefreshLayout srlRefreshOld,
      @NonNull TextView tvBtnDay, @NonNull TextView tvBtnOld) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDayData = llDayData;
    this.llOldData = llOldData;
    this.rvList = rvList;
    this.rvListOld = rvListOld;
    this.srlRefresh = srlRefresh;
    this.srlRefreshOld = srlRefreshOld;
    this.tvBtnDay = tvBtnDay;
    this.tvBtnOld = tvBtnOld;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEggRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEggRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true. A null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.dialog_egg_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEggRecordBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before each lookup, so on a break it holds the name of the first
    // view that was not found. For example, a missing srl_refresh_old yields "srlRefreshOld", and
    // the two text views after it are never searched.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llDayData";
      LinearLayout llDayData = rootView.findViewById(R.id.ll_day_data);
      if (llDayData == null) {
        break missingId;
      }

      missingId = "llOldData";
      LinearLayout llOldData = rootView.findViewById(R.id.ll_old_data);
      if (llOldData == null) {
        break missingId;
      }

      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(com.oaks.halan.R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingId = "rvListOld";
      RecyclerView rvListOld = rootView.findViewById(R.id.rv_list_old);
      if (rvListOld == null) {
        break missingId;
      }

      missingId = "srlRefresh";
      SmartRefreshLayout srlRefresh = rootView.findViewById(R.id.srl_refresh);
      if (srlRefresh == null) {
        break missingId;
      }

      missingId = "srlRefreshOld";
      SmartRefreshLayout srlRefreshOld = rootView.findViewById(R.id.srl_refresh_old);
      if (srlRefreshOld == null) {
        break missingId;
      }

      missingId = "tvBtnDay";
      TextView tvBtnDay = rootView.findViewById(R.id.tv_btn_day);
      if (tvBtnDay == null) {
        break missingId;
      }

      missingId = "tvBtnOld";
      TextView tvBtnOld = rootView.findViewById(R.id.tv_btn_old);
      if (tvBtnOld == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different top-level type fails here
      // with ClassCastException.
      return new DialogEggRecordBinding((FrameLayout) rootView, ivClose, llDayData, llOldData,
          rvList, rvListOld, srlRefresh, srlRefreshOld, tvBtnDay, tvBtnOld);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
