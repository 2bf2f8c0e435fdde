/*
 * Holds typed references for the dialog_room_rocket_prize layout: a content container, a close
 * button, an image named ivNoRocket, two gift views each beside a name label, a share button, a
 * hint label and a title. inflate builds the layout and hands the root to bind. bind looks up all
 * ten views, then passes them with the root to the private constructor, or throws a
 * NullPointerException naming the first one it could not find. The root is a RelativeLayout, while
 * contentLayout here is a LinearLayout.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.view.RoomRocketGiftView;

public final class DialogRoomRocketPrizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same id content_layout is bound as a RelativeLayout in the open-notice and open-svga
   * bindings. Each binding's field type follows its own layout, so a layout with the wrong
   * container class fails with a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivNoRocket;

  /**
   * rrGift01 goes with tvGiftName01 and rrGift02 with tvGiftName02 only by their numbering.
   * Nothing in this class links them.
   */
  @NonNull
  public final RoomRocketGiftView rrGift01;

  @NonNull
  public final RoomRocketGiftView rrGift02;

  @NonNull
  public final TextView tvBtnShare;

  @NonNull
  public final TextView tvGiftName01;

  @NonNull
  public final TextView tvGiftName02;

  @NonNull
  public final TextView tvRocketHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed the ten null checks in bind.
   */
  private DialogRoomRocketPrizeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivBtnClose,
      @NonNull ImageView ivNoRocket, @NonNull RoomRocketGiftView rrGift01,
      @NonNull RoomRocketGiftView rrGift02, @NonNull TextView tvBtnShare,
      @NonNull TextView tvGiftName01, @NonNull TextView tvGiftName02,
      @NonNull TextView tvRocketHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBtnClose = ivBtnClose;
    this.ivNoRocket = ivNoRocket;
    this.rrGift01 = rrGift01;
    this.rrGift02 = rrGift02;
    this.tvBtnShare = tvBtnShare;
    this.tvGiftName01 = tvGiftName01;
    this.tvGiftName02 = tvGiftName02;
    this.tvRocketHint = tvRocketHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind cast, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static DialogRoomRocketPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRocketPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root. Attachment happens in addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_rocket_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRocketPrizeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      // Each lookup searches rootView and its descendants. The same ids used by other bindings do
      // not clash, because each search stays within this tree.
      id = R.id.content_layout;
      missingName = "contentLayout";
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      missingName = "ivBtnClose";
      ImageView ivBtnClose = rootView.findViewById(id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_no_rocket;
      missingName = "ivNoRocket";
      ImageView ivNoRocket = rootView.findViewById(id);
      if (ivNoRocket == null) {
        break missingId;
      }

      // Shares the ids rr_gift_01 and rr_gift_02 with DialogRoomRocketBinding, but these are
      // separate views in a separate layout.
      id = R.id.rr_gift_01;
      missingName = "rrGift01";
      RoomRocketGiftView rrGift01 = rootView.findViewById(id);
      if (rrGift01 == null) {
        break missingId;
      }

      id = R.id.rr_gift_02;
      missingName = "rrGift02";
      RoomRocketGiftView rrGift02 = rootView.findViewById(id);
      if (rrGift02 == null) {
        break missingId;
      }

      id = R.id.tv_btn_share;
      missingName = "tvBtnShare";
      TextView tvBtnShare = rootView.findViewById(id);
      if (tvBtnShare == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_01;
      missingName = "tvGiftName01";
      TextView tvGiftName01 = rootView.findViewById(id);
      if (tvGiftName01 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_02;
      missingName = "tvGiftName02";
      TextView tvGiftName02 = rootView.findViewById(id);
      if (tvGiftName02 == null) {
        break missingId;
      }

      id = R.id.tv_rocket_hint;
      missingName = "tvRocketHint";
      TextView tvRocketHint = rootView.findViewById(id);
      if (tvRocketHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout even though contentLayout is a LinearLayout. Any other
      // root type throws a ClassCastException once all lookups have passed.
      return new DialogRoomRocketPrizeBinding((RelativeLayout) rootView, contentLayout, ivBtnClose,
          ivNoRocket, rrGift01, rrGift02, tvBtnShare, tvGiftName01, tvGiftName02, tvRocketHint,
          tvTitle);
    }
    // Reached only by a break. For example, a layout without tv_rocket_hint gives "Missing
    // required view with ID: tvRocketHint".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
