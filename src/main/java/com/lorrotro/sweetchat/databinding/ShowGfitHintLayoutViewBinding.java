/*
 * Binds show_gfit_hint_layout_view, a LinearLayout root with eight required children: two
 * LinearLayouts, two ImageViews and four TextViews. inflate builds the tree and delegates to bind,
 * which looks up the eight IDs in a fixed order and returns a binding only when all are found;
 * otherwise it throws naming the first absent view.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ShowGfitHintLayoutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through fl_entry and typed as LinearLayout, so the view at that ID must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flEntry;

  @NonNull
  public final ImageView ivEntryGift;

  @NonNull
  public final ImageView ivEntryPhoto;

  @NonNull
  public final LinearLayout llEntry;

  @NonNull
  public final TextView tvEntryFrom;

  @NonNull
  public final TextView tvEntryNum;

  @NonNull
  public final TextView tvEntrySend;

  @NonNull
  public final TextView tvEntryTo;

  /**
   * Private: only bind creates instances, after each of the eight lookups has returned a view.
   */
  private ShowGfitHintLayoutViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flEntry, @NonNull ImageView ivEntryGift, @NonNull ImageView ivEntryPhoto,
      @NonNull LinearLayout llEntry, @NonNull TextView tvEntryFrom, @NonNull TextView tvEntryNum,
      @NonNull TextView tvEntrySend, @NonNull TextView tvEntryTo) {
    this.rootView = rootView;
    this.flEntry = flEntry;
    this.ivEntryGift = ivEntryGift;
    this.ivEntryPhoto = ivEntryPhoto;
    this.llEntry = llEntry;
    this.tvEntryFrom = tvEntryFrom;
    this.tvEntryNum = tvEntryNum;
    this.tvEntrySend = tvEntrySend;
    this.tvEntryTo = tvEntryTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowGfitHintLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowGfitHintLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root; attaching, when requested,
    // happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.show_gfit_hint_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowGfitHintLayoutViewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each lookup, so the break carries the first failure out. With
    // fl_entry through ll_entry present but tv_entry_from absent, the message is "Missing required
    // view with ID: tvEntryFrom" and the last three lookups are skipped.
    missingId: {
      missingId = "flEntry";
      LinearLayout flEntry = rootView.findViewById(R.id.fl_entry);
      if (flEntry == null) {
        break missingId;
      }

      missingId = "ivEntryGift";
      ImageView ivEntryGift = rootView.findViewById(R.id.iv_entry_gift);
      if (ivEntryGift == null) {
        break missingId;
      }

      missingId = "ivEntryPhoto";
      ImageView ivEntryPhoto = rootView.findViewById(R.id.iv_entry_photo);
      if (ivEntryPhoto == null) {
        break missingId;
      }

      missingId = "llEntry";
      LinearLayout llEntry = rootView.findViewById(R.id.ll_entry);
      if (llEntry == null) {
        break missingId;
      }

      missingId = "tvEntryFrom";
      TextView tvEntryFrom = rootView.findViewById(R.id.tv_entry_from);
      if (tvEntryFrom == null) {
        break missingId;
      }

      missingId = "tvEntryNum";
      TextView tvEntryNum = rootView.findViewById(R.id.tv_entry_num);
      if (tvEntryNum == null) {
        break missingId;
      }

      missingId = "tvEntrySend";
      TextView tvEntrySend = rootView.findViewById(R.id.tv_entry_send);
      if (tvEntrySend == null) {
        break missingId;
      }

      missingId = "tvEntryTo";
      TextView tvEntryTo = rootView.findViewById(R.id.tv_entry_to);
      if (tvEntryTo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ShowGfitHintLayoutViewBinding((LinearLayout) rootView, flEntry, ivEntryGift,
          ivEntryPhoto, llEntry, tvEntryFrom, tvEntryNum, tvEntrySend, tvEntryTo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
