/*
 * Binds item_sing_bottom, a RelativeLayout root with four ImageViews, three TextViews and two
 * plain Views, each exposed as a final non-null field. inflate builds the view tree and delegates
 * to bind. bind searches for the nine children in declaration order and returns a populated
 * binding only when all are present; otherwise it throws with the name of the first absent one.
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

public final class ItemSingBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSingCancel;

  @NonNull
  public final ImageView ivSingNum;

  @NonNull
  public final ImageView ivSingPhoto;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvSingBtn;

  @NonNull
  public final TextView tvSingName;

  @NonNull
  public final TextView tvSingNum;

  /**
   * vSingOne and vSingTwo are declared as plain View, so any widget type with ids v_sing_one and
   * v_sing_two passes the lookup.
   */
  @NonNull
  public final View vSingOne;

  @NonNull
  public final View vSingTwo;

  private ItemSingBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSingCancel, @NonNull ImageView ivSingNum,
      @NonNull ImageView ivSingPhoto, @NonNull ImageView ivVipIcon,
      @NonNull TextView tvSingBtn, @NonNull TextView tvSingName, @NonNull TextView tvSingNum,
      @NonNull View vSingOne, @NonNull View vSingTwo) {
    this.rootView = rootView;
    this.ivSingCancel = ivSingCancel;
    this.ivSingNum = ivSingNum;
    this.ivSingPhoto = ivSingPhoto;
    this.ivVipIcon = ivVipIcon;
    this.tvSingBtn = tvSingBtn;
    this.tvSingName = tvSingName;
    this.tvSingNum = tvSingNum;
    this.vSingOne = vSingOne;
    this.vSingTwo = vSingTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a requested attach happens through addView afterwards.
    // This way layout params come from the parent either way and the returned root is the item
    // itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sing_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingBottomBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view reports that name.
    String missingId;
    // Any null result breaks out of this block to the throw. For instance, if iv_sing_cancel
    // through tv_sing_btn are found and tv_sing_name is absent, missingId is "tvSingName" and
    // tv_sing_num, v_sing_one and v_sing_two are never searched.
    missingId: {
      missingId = "ivSingCancel";
      ImageView ivSingCancel = rootView.findViewById(R.id.iv_sing_cancel);
      if (ivSingCancel == null) {
        break missingId;
      }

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

      missingId = "ivVipIcon";
      ImageView ivVipIcon = rootView.findViewById(R.id.iv_vip_icon);
      if (ivVipIcon == null) {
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

      missingId = "vSingOne";
      View vSingOne = rootView.findViewById(R.id.v_sing_one);
      if (vSingOne == null) {
        break missingId;
      }

      missingId = "vSingTwo";
      View vSingTwo = rootView.findViewById(R.id.v_sing_two);
      if (vSingTwo == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The RelativeLayout cast happens here, so a
      // root of another type fails with ClassCastException rather than the missing-view message.
      return new ItemSingBottomBinding((RelativeLayout) rootView, ivSingCancel, ivSingNum,
          ivSingPhoto, ivVipIcon, tvSingBtn, tvSingName, tvSingNum, vSingOne, vSingTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
