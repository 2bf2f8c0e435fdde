/*
 * Binds item_show_hot_room_layout, a RelativeLayout root with five ImageViews, a nested
 * RelativeLayout and three TextViews, all exposed as final fields. inflate creates the tree and
 * passes it to bind. bind resolves the nine children in a fixed order and either returns a fully
 * populated binding or throws naming the first view it could not find. Since the constructor is
 * private, bind is the only way a binding gets built.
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

public final class ItemShowHotRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivHotHintView;

  @NonNull
  public final ImageView ivPhotoView;

  @NonNull
  public final ImageView ivTheme;

  /**
   * A child RelativeLayout located by id rl_hot_push_layout. getRoot returns the outer layout, not
   * this one.
   */
  @NonNull
  public final RelativeLayout rlHotPushLayout;

  @NonNull
  public final TextView tvBtnJoinRoom;

  @NonNull
  public final TextView tvDescribeView;

  @NonNull
  public final TextView tvNameView;

  private ItemShowHotRoomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseView, @NonNull ImageView ivCountry,
      @NonNull ImageView ivHotHintView, @NonNull ImageView ivPhotoView,
      @NonNull ImageView ivTheme, @NonNull RelativeLayout rlHotPushLayout,
      @NonNull TextView tvBtnJoinRoom, @NonNull TextView tvDescribeView,
      @NonNull TextView tvNameView) {
    this.rootView = rootView;
    this.ivCloseView = ivCloseView;
    this.ivCountry = ivCountry;
    this.ivHotHintView = ivHotHintView;
    this.ivPhotoView = ivPhotoView;
    this.ivTheme = ivTheme;
    this.rlHotPushLayout = rlHotPushLayout;
    this.tvBtnJoinRoom = tvBtnJoinRoom;
    this.tvDescribeView = tvDescribeView;
    this.tvNameView = tvNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowHotRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowHotRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching and added afterwards only on request, which lets the
    // parent generate layout params either way. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_show_hot_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowHotRoomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view reports that name.
    String missingId;
    // The label lets any failed lookup break out to the throw after the block. For example, if the
    // first four image views are found and iv_theme is missing, missingId is "ivTheme" and none of
    // the four later lookups run.
    missingId: {
      missingId = "ivCloseView";
      ImageView ivCloseView = rootView.findViewById(R.id.iv_close_view);
      if (ivCloseView == null) {
        break missingId;
      }

      missingId = "ivCountry";
      ImageView ivCountry = rootView.findViewById(R.id.iv_country);
      if (ivCountry == null) {
        break missingId;
      }

      missingId = "ivHotHintView";
      ImageView ivHotHintView = rootView.findViewById(R.id.iv_hot_hint_view);
      if (ivHotHintView == null) {
        break missingId;
      }

      missingId = "ivPhotoView";
      ImageView ivPhotoView = rootView.findViewById(R.id.iv_photo_view);
      if (ivPhotoView == null) {
        break missingId;
      }

      missingId = "ivTheme";
      ImageView ivTheme = rootView.findViewById(R.id.iv_theme);
      if (ivTheme == null) {
        break missingId;
      }

      missingId = "rlHotPushLayout";
      // The declared type is RelativeLayout, so a view with this id of another type raises
      // ClassCastException at this assignment rather than taking the null path.
      RelativeLayout rlHotPushLayout = rootView.findViewById(R.id.rl_hot_push_layout);
      if (rlHotPushLayout == null) {
        break missingId;
      }

      missingId = "tvBtnJoinRoom";
      TextView tvBtnJoinRoom = rootView.findViewById(R.id.tv_btn_join_room);
      if (tvBtnJoinRoom == null) {
        break missingId;
      }

      missingId = "tvDescribeView";
      TextView tvDescribeView = rootView.findViewById(R.id.tv_describe_view);
      if (tvDescribeView == null) {
        break missingId;
      }

      missingId = "tvNameView";
      TextView tvNameView = rootView.findViewById(R.id.tv_name_view);
      if (tvNameView == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found, so a root that is not a
      // RelativeLayout raises ClassCastException here instead of the missing-view error.
      return new ItemShowHotRoomLayoutBinding((RelativeLayout) rootView, ivCloseView, ivCountry,
          ivHotHintView, ivPhotoView, ivTheme, rlHotPushLayout, tvBtnJoinRoom, tvDescribeView,
          tvNameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
