/*
 * Holds the eight child views of the item_seven_result layout: a LinearLayout root with a money
 * frame, two images, a RecyclerView and four text views. inflate builds the tree and hands it to
 * bind. bind looks each view up in a fixed order and either returns a binding with every field set
 * or throws naming the first view not found.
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

public final class ItemSevenResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMoney;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemSevenResultBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMoney,
      @NonNull ImageView ivNum, @NonNull ImageView ivPhoto, @NonNull RecyclerView rvList,
      @NonNull TextView tvMark, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flMoney = flMoney;
    this.ivNum = ivNum;
    this.ivPhoto = ivPhoto;
    this.rvList = rvList;
    this.tvMark = tvMark;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand when asked, so the parent shapes
    // its layout params either way. Passing true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.item_seven_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenResultBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view reports that name.
    String missingId;
    // Leaving this labelled block by break skips the return and falls to the throw below, so only
    // a run in which all eight lookups succeed reaches the constructor. For example, if fl_money
    // and iv_num are found but iv_photo is not, missingId holds "ivPhoto" and the message reads
    // "Missing required view with ID: ivPhoto".
    missingId: {
      missingId = "flMoney";
      FrameLayout flMoney = rootView.findViewById(R.id.fl_money);
      if (flMoney == null) {
        break missingId;
      }

      missingId = "ivNum";
      ImageView ivNum = rootView.findViewById(R.id.iv_num);
      if (ivNum == null) {
        break missingId;
      }

      missingId = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      missingId = "rvList";
      // Unlike the other lookups, this id is taken from com.oaks.halan.R rather than this module's
      // R, so the inflated layout must contain a view carrying that id.
      RecyclerView rvList = rootView.findViewById(com.oaks.halan.R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingId = "tvMark";
      TextView tvMark = rootView.findViewById(R.id.tv_mark);
      if (tvMark == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a LinearLayout
      // raises ClassCastException here rather than the missing-view error.
      return new ItemSevenResultBinding((LinearLayout) rootView, flMoney, ivNum, ivPhoto, rvList,
          tvMark, tvMoney, tvName, tvNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
