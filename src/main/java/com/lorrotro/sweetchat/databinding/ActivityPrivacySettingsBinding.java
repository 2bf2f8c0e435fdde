/*
 * Binds the activity_privacy_settings layout, rooted at a RelativeLayout, to typed fields for its
 * views. inflate creates the tree and passes its root to bind, which resolves thirteen child views
 * by id and either builds the binding or throws on the first view it cannot find. Two of the ids
 * are read from a different R class than the rest, so binding this layout depends on both resource
 * sets holding matching ids.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBtnSwicth1;

  @NonNull
  public final ImageView ivBtnSwicth2;

  @NonNull
  public final ImageView ivBtnSwicth3;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llSwicthLayout1;

  @NonNull
  public final LinearLayout llSwicthLayout2;

  @NonNull
  public final LinearLayout llSwicthLayout3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  /**
   * Only bind calls this, after all thirteen lookups succeeded, so each stored field refers to a
   * view found inside rootView.
   */
  private ActivityPrivacySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBtnSwicth1, @NonNull ImageView ivBtnSwicth2,
      @NonNull ImageView ivBtnSwicth3, @NonNull LinearLayout llContentLayout,
      @NonNull LinearLayout llSwicthLayout1, @NonNull LinearLayout llSwicthLayout2,
      @NonNull LinearLayout llSwicthLayout3, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlTitle, @NonNull View vBg, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivBtnSwicth1 = ivBtnSwicth1;
    this.ivBtnSwicth2 = ivBtnSwicth2;
    this.ivBtnSwicth3 = ivBtnSwicth3;
    this.llContentLayout = llContentLayout;
    this.llSwicthLayout1 = llSwicthLayout1;
    this.llSwicthLayout2 = llSwicthLayout2;
    this.llSwicthLayout3 = llSwicthLayout3;
    this.recyclerView = recyclerView;
    this.rlAll = rlAll;
    this.rlClose = rlClose;
    this.rlTitle = rlTitle;
    this.vBg = vBg;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent; attaching,
    // when asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every id below; otherwise the final cast throws
   * ClassCastException or a NullPointerException names the first missing field.
   */
  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Checks run in field order, so if ll_swicth_layout_1 and rl_title were both absent, the
      // message would name only llSwicthLayout1.
      ImageView ivBtnSwicth1 = rootView.findViewById(R.id.iv_btn_swicth_1);
      if (ivBtnSwicth1 == null) {
        missingId = "ivBtnSwicth1";
        break missingId;
      }
      ImageView ivBtnSwicth2 = rootView.findViewById(R.id.iv_btn_swicth_2);
      if (ivBtnSwicth2 == null) {
        missingId = "ivBtnSwicth2";
        break missingId;
      }
      ImageView ivBtnSwicth3 = rootView.findViewById(R.id.iv_btn_swicth_3);
      if (ivBtnSwicth3 == null) {
        missingId = "ivBtnSwicth3";
        break missingId;
      }
      LinearLayout llContentLayout = rootView.findViewById(R.id.ll_content_layout);
      if (llContentLayout == null) {
        missingId = "llContentLayout";
        break missingId;
      }
      LinearLayout llSwicthLayout1 = rootView.findViewById(R.id.ll_swicth_layout_1);
      if (llSwicthLayout1 == null) {
        missingId = "llSwicthLayout1";
        break missingId;
      }
      LinearLayout llSwicthLayout2 = rootView.findViewById(R.id.ll_swicth_layout_2);
      if (llSwicthLayout2 == null) {
        missingId = "llSwicthLayout2";
        break missingId;
      }
      LinearLayout llSwicthLayout3 = rootView.findViewById(R.id.ll_swicth_layout_3);
      if (llSwicthLayout3 == null) {
        missingId = "llSwicthLayout3";
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }
      // rlAll and rlClose take their ids from com.oaks.halan.R, not com.lorrotro.sweetchat.R.
      // Changing either id means changing that class reference as well.
      RelativeLayout rlAll = rootView.findViewById(com.oaks.halan.R.id.rl_all);
      if (rlAll == null) {
        missingId = "rlAll";
        break missingId;
      }
      RelativeLayout rlClose = rootView.findViewById(com.oaks.halan.R.id.rl_close);
      if (rlClose == null) {
        missingId = "rlClose";
        break missingId;
      }
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        missingId = "rlTitle";
        break missingId;
      }
      // vBg and vTop are typed as plain View, so a widget of any type with these ids passes the
      // lookup.
      View vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        missingId = "vBg";
        break missingId;
      }
      View vTop = rootView.findViewById(R.id.v_top);
      if (vTop == null) {
        missingId = "vTop";
        break missingId;
      }
      // The cast happens only after every lookup passed, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityPrivacySettingsBinding((RelativeLayout) rootView, ivBtnSwicth1,
          ivBtnSwicth2, ivBtnSwicth3, llContentLayout, llSwicthLayout1, llSwicthLayout2,
          llSwicthLayout3, recyclerView, rlAll, rlClose, rlTitle, vBg, vTop);
    }
    // Reached only through a break; the message holds the field name, such as rlClose, not the
    // resource id rl_close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
