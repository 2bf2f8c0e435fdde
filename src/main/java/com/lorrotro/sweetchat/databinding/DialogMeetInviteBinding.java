/*
 * Holds references to the views of the dialog_meet_invite layout: an ImageView, a RecyclerView, a
 * SmartRefreshLayout and four TextViews, under a FrameLayout root. inflate creates the layout from
 * a LayoutInflater and passes the root to bind. bind looks each view up by ID in field-name order
 * and throws on the first one absent, so a returned instance has every field set.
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

public final class DialogMeetInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMeetList;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library. bind finds it and rvMeetList
   * independently by ID and does not check how the two are nested in the layout.
   */
  @NonNull
  public final SmartRefreshLayout slMeetList;

  @NonNull
  public final TextView tvMeetBottom;

  @NonNull
  public final TextView tvMeetNo;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  private DialogMeetInviteBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvMeetList, @NonNull SmartRefreshLayout slMeetList,
      @NonNull TextView tvMeetBottom, @NonNull TextView tvMeetNo, @NonNull TextView tvRule,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMeetList = rvMeetList;
    this.slMeetList = slMeetList;
    this.tvMeetBottom = tvMeetBottom;
    this.tvMeetNo = tvMeetNo;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root and not parent. parent must be non-null when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_meet_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetInviteBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // A failed lookup breaks to the throw below with missingId still naming that view. Because of
    // the order, a root missing both tvRule and ivClose reports ivClose.
    missingViews: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingViews;
      }

      missingId = "rvMeetList";
      RecyclerView rvMeetList = rootView.findViewById(R.id.rv_meet_list);
      if (rvMeetList == null) {
        break missingViews;
      }

      missingId = "slMeetList";
      SmartRefreshLayout slMeetList = rootView.findViewById(R.id.sl_meet_list);
      if (slMeetList == null) {
        break missingViews;
      }

      missingId = "tvMeetBottom";
      TextView tvMeetBottom = rootView.findViewById(R.id.tv_meet_bottom);
      if (tvMeetBottom == null) {
        break missingViews;
      }

      missingId = "tvMeetNo";
      TextView tvMeetNo = rootView.findViewById(R.id.tv_meet_no);
      if (tvMeetNo == null) {
        break missingViews;
      }

      missingId = "tvRule";
      TextView tvRule = rootView.findViewById(R.id.tv_rule);
      if (tvRule == null) {
        break missingViews;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingViews;
      }

      // The FrameLayout cast of rootView happens only once all seven lookups have passed. A root
      // of another class therefore fails here with ClassCastException rather than with the
      // missing-view message.
      return new DialogMeetInviteBinding((FrameLayout) rootView, ivClose, rvMeetList, slMeetList,
          tvMeetBottom, tvMeetNo, tvRule, tvTitle);
    }
    // The message carries the field name, for example "Missing required view with ID: slMeetList"
    // when sl_meet_list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
