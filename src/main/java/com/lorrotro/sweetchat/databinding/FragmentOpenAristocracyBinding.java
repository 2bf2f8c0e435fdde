/*
 * Holds typed references to the root LinearLayout and fifteen child views of the
 * fragment_open_aristocracy layout. The inflate overloads inflate the layout, optionally attach it
 * to a parent, and forward the root to bind. bind looks up the children one by one and either
 * builds an instance from all of them or throws a NullPointerException naming the first missing
 * one. Fields are final and set once, so an instance keeps referring to the same views for its
 * whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class FragmentOpenAristocracyBinding implements ViewBinding {
  /**
   * Private and reachable only via getRoot, whose return type is narrowed to LinearLayout to match
   * the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadgeMask;

  @NonNull
  public final ImageView ivBadgeView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final ImageView ivUserPhotoKuang;

  @NonNull
  public final RelativeLayout rlOpenLayout;

  /**
   * One of two RecyclerView children. They are distinct views found under different ids, so each
   * one is configured on its own.
   */
  @NonNull
  public final RecyclerView tqRecyclerView;

  @NonNull
  public final TextView tvBtnOpenVip;

  @NonNull
  public final TextView tvHintView;

  @NonNull
  public final TextView tvOpenGive;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvShowGuizuTime;

  @NonNull
  public final TextView tvTequannNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvZhuanshuNum;

  @NonNull
  public final RecyclerView zsRecyclerView;

  /**
   * Private; bind is the only caller, and it passes views already checked for null, so every
   * public field is guaranteed non-null.
   */
  private FragmentOpenAristocracyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBadgeMask, @NonNull ImageView ivBadgeView,
      @NonNull ImageView ivUserPhoto, @NonNull ImageView ivUserPhotoKuang,
      @NonNull RelativeLayout rlOpenLayout, @NonNull RecyclerView tqRecyclerView,
      @NonNull TextView tvBtnOpenVip, @NonNull TextView tvHintView, @NonNull TextView tvOpenGive,
      @NonNull TextView tvOpenPrice, @NonNull TextView tvShowGuizuTime,
      @NonNull TextView tvTequannNum, @NonNull TextView tvUserName, @NonNull TextView tvZhuanshuNum,
      @NonNull RecyclerView zsRecyclerView) {
    this.rootView = rootView;
    this.ivBadgeMask = ivBadgeMask;
    this.ivBadgeView = ivBadgeView;
    this.ivUserPhoto = ivUserPhoto;
    this.ivUserPhotoKuang = ivUserPhotoKuang;
    this.rlOpenLayout = rlOpenLayout;
    this.tqRecyclerView = tqRecyclerView;
    this.tvBtnOpenVip = tvBtnOpenVip;
    this.tvHintView = tvHintView;
    this.tvOpenGive = tvOpenGive;
    this.tvOpenPrice = tvOpenPrice;
    this.tvShowGuizuTime = tvShowGuizuTime;
    this.tvTequannNum = tvTequannNum;
    this.tvUserName = tvUserName;
    this.tvZhuanshuNum = tvZhuanshuNum;
    this.zsRecyclerView = zsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root receives no layout parameters from a container and
   * must be added to a hierarchy by the caller.
   */
  @NonNull
  public static FragmentOpenAristocracyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenAristocracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is always the layout root, which bind
    // expects. A non-null parent contributes only layout parameters here.
    View root = inflater.inflate(R.layout.fragment_open_aristocracy, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenAristocracyBinding bind(@NonNull View rootView) {
    // Looks up every required child in order and reports the first missing one by field name.
    int id;
    String missingId;
    // Each step records missingId before calling findViewById, so breaking out leaves the name of
    // the view that failed. For example, if tv_open_price is absent, the first nine lookups
    // succeed, the tenth breaks, the last five are never tried, and the message ends with
    // tvOpenPrice.
    missingId: {
      id = R.id.iv_badge_mask;
      missingId = "ivBadgeMask";
      // findViewById also matches the root itself. If the view under this id is not an ImageView,
      // the typed assignment throws ClassCastException instead of reaching the null check.
      ImageView ivBadgeMask = rootView.findViewById(id);
      if (ivBadgeMask == null) {
        break missingId;
      }

      id = R.id.iv_badge_view;
      missingId = "ivBadgeView";
      ImageView ivBadgeView = rootView.findViewById(id);
      if (ivBadgeView == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      missingId = "ivUserPhoto";
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.iv_user_photo_kuang;
      missingId = "ivUserPhotoKuang";
      ImageView ivUserPhotoKuang = rootView.findViewById(id);
      if (ivUserPhotoKuang == null) {
        break missingId;
      }

      id = R.id.rl_open_layout;
      missingId = "rlOpenLayout";
      RelativeLayout rlOpenLayout = rootView.findViewById(id);
      if (rlOpenLayout == null) {
        break missingId;
      }

      id = R.id.tq_recycler_view;
      missingId = "tqRecyclerView";
      RecyclerView tqRecyclerView = rootView.findViewById(id);
      if (tqRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_btn_open_vip;
      missingId = "tvBtnOpenVip";
      TextView tvBtnOpenVip = rootView.findViewById(id);
      if (tvBtnOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_hint_view;
      missingId = "tvHintView";
      TextView tvHintView = rootView.findViewById(id);
      if (tvHintView == null) {
        break missingId;
      }

      id = R.id.tv_open_give;
      missingId = "tvOpenGive";
      TextView tvOpenGive = rootView.findViewById(id);
      if (tvOpenGive == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      missingId = "tvOpenPrice";
      TextView tvOpenPrice = rootView.findViewById(id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_show_guizu_time;
      missingId = "tvShowGuizuTime";
      TextView tvShowGuizuTime = rootView.findViewById(id);
      if (tvShowGuizuTime == null) {
        break missingId;
      }

      id = R.id.tv_tequann_num;
      missingId = "tvTequannNum";
      TextView tvTequannNum = rootView.findViewById(id);
      if (tvTequannNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zhuanshu_num;
      missingId = "tvZhuanshuNum";
      TextView tvZhuanshuNum = rootView.findViewById(id);
      if (tvZhuanshuNum == null) {
        break missingId;
      }

      id = R.id.zs_recycler_view;
      missingId = "zsRecyclerView";
      RecyclerView zsRecyclerView = rootView.findViewById(id);
      if (zsRecyclerView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null. The root must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new FragmentOpenAristocracyBinding((LinearLayout) rootView, ivBadgeMask, ivBadgeView,
          ivUserPhoto, ivUserPhotoKuang, rlOpenLayout, tqRecyclerView, tvBtnOpenVip, tvHintView,
          tvOpenGive, tvOpenPrice, tvShowGuizuTime, tvTequannNum, tvUserName, tvZhuanshuNum,
          zsRecyclerView);
    }
    // Reached only through a break, so missingId is always the field name of the first view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
