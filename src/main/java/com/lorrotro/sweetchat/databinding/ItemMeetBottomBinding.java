/*
 * Gives typed access to the RelativeLayout root and five child views of the item_meet_bottom
 * layout. An instance comes from inflate or from bind. inflate builds the layout and passes its
 * root to bind. bind can also be called directly on a view tree that is already inflated. bind
 * looks up each child by id in a fixed order, and the private constructor stores the results, so
 * every field is set once and is non-null.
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

public final class ItemMeetBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSingPhoto;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvSingBtn;

  @NonNull
  public final TextView tvSingName;

  private ItemMeetBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSex,
      @NonNull ImageView ivSingPhoto, @NonNull ImageView ivVipIcon, @NonNull TextView tvSingBtn,
      @NonNull TextView tvSingName) {
    this.rootView = rootView;
    this.ivSex = ivSex;
    this.ivSingPhoto = ivSingPhoto;
    this.ivVipIcon = ivVipIcon;
    this.tvSingBtn = tvSingBtn;
    this.tvSingName = tvSingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below so that bind gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_meet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingView;
    // Each failed lookup breaks out of this block to the throw. missingView is set before each
    // lookup, so if iv_sex is found but iv_sing_photo is not, the message ends in ivSingPhoto.
    missingId: {
      id = R.id.iv_sex;
      missingView = "ivSex";
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_sing_photo;
      missingView = "ivSingPhoto";
      ImageView ivSingPhoto = rootView.findViewById(id);
      if (ivSingPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      missingView = "ivVipIcon";
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.tv_sing_btn;
      missingView = "tvSingBtn";
      TextView tvSingBtn = rootView.findViewById(id);
      if (tvSingBtn == null) {
        break missingId;
      }

      id = R.id.tv_sing_name;
      missingView = "tvSingName";
      TextView tvSingName = rootView.findViewById(id);
      if (tvSingName == null) {
        break missingId;
      }

      return new ItemMeetBottomBinding((RelativeLayout) rootView, ivSex, ivSingPhoto, ivVipIcon,
          tvSingBtn, tvSingName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
