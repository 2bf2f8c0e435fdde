/*
 * Binds item_sing_tou, a RelativeLayout root with two ImageViews and four TextViews exposed as
 * final fields. It uses the ids iv_sing_num, iv_sing_photo, tv_sing_btn, tv_sing_name and
 * tv_sing_num that item_sing_bottom also binds, and adds tv_sing_vote. inflate creates the tree
 * and hands it to bind, which either returns a binding with all six views or throws naming the
 * first missing one.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ItemSingTouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSingNum;

  @NonNull
  public final ImageView ivSingPhoto;

  @NonNull
  public final TextView tvSingBtn;

  @NonNull
  public final TextView tvSingName;

  @NonNull
  public final TextView tvSingNum;

  @NonNull
  public final TextView tvSingVote;

  private ItemSingTouBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSingNum,
      @NonNull ImageView ivSingPhoto, @NonNull TextView tvSingBtn, @NonNull TextView tvSingName,
      @NonNull TextView tvSingNum, @NonNull TextView tvSingVote) {
    this.rootView = rootView;
    this.ivSingNum = ivSingNum;
    this.ivSingPhoto = ivSingPhoto;
    this.tvSingBtn = tvSingBtn;
    this.tvSingName = tvSingName;
    this.tvSingNum = tvSingNum;
    this.tvSingVote = tvSingVote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingTouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingTouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the parent's layout params and returns the
    // item root. attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.item_sing_tou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingTouBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view reports that name.
    String missingId;
    // A failed lookup breaks to the throw after the block. For example, with iv_sing_num and
    // iv_sing_photo found but tv_sing_btn missing, the message reads "Missing required view with
    // ID: tvSingBtn".
    missingId: {
      missingId = "ivSingNum";
      ImageView ivSingNum = rootView.findViewById(R.id.iv_sing_num);
      if (ivSingNum == null) {
        break missingId;
      }

      missingId = "ivSingPhoto";
      ImageView ivSingPhoto = rootView.findViewById(R.id.iv_sing_photo);
      if (ivSingPhoto == null) {
        break missingId;
      }

      missingId = "tvSingBtn";
      TextView tvSingBtn = rootView.findViewById(R.id.tv_sing_btn);
      if (tvSingBtn == null) {
        break missingId;
      }

      missingId = "tvSingName";
      TextView tvSingName = rootView.findViewById(R.id.tv_sing_name);
      if (tvSingName == null) {
        break missingId;
      }

      missingId = "tvSingNum";
      TextView tvSingNum = rootView.findViewById(R.id.tv_sing_num);
      if (tvSingNum == null) {
        break missingId;
      }

      missingId = "tvSingVote";
      TextView tvSingVote = rootView.findViewById(R.id.tv_sing_vote);
      if (tvSingVote == null) {
        break missingId;
      }

      // Only reached when all six views are found. The RelativeLayout cast here throws
      // ClassCastException if the root is another type.
      return new ItemSingTouBinding((RelativeLayout) rootView, ivSingNum, ivSingPhoto, tvSingBtn,
          tvSingName, tvSingNum, tvSingVote);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
