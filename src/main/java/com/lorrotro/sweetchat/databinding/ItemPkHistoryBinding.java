/*
 * Gives typed access to the RelativeLayout root of item_pk_history and seven views found in it:
 * one image, one LinearLayout and five text views. inflate creates the layout, adds it to a parent
 * only on request and then calls bind. bind alone serves a view tree inflated elsewhere. Each
 * lookup in bind must succeed before the private constructor runs, so a binding never holds a null
 * field.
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

public final class ItemPkHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * bind assigns the findViewById result to LinearLayout, so a view with id ll_info of another
   * class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemPkHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llInfo, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llInfo = llInfo;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The manual addView below then lets this
    // method return a binding for the inflated root even when attaching.
    View root = inflater.inflate(R.layout.item_pk_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingView;
    // Seven lookups run in turn, and missingView is updated before each one, so after a break it
    // names the first absent view. For example, it holds tvPrice when iv_photo, ll_info, tv_name
    // and tv_num resolve but tv_price does not.
    missingId: {
      id = R.id.iv_photo;
      missingView = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_info;
      missingView = "llInfo";
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingView = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      missingView = "tvNum";
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      missingView = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      missingView = "tvStatus";
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingView = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast requires the root passed to
      // bind to be a RelativeLayout.
      return new ItemPkHistoryBinding((RelativeLayout) rootView, ivPhoto, llInfo, tvName, tvNum,
          tvPrice, tvStatus, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
