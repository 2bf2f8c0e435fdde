/*
 * Gives typed access to the views of the activity_gx_rank layout, rooted in a RelativeLayout. The
 * inflate overloads build the tree and pass its root to bind. bind looks up eight child views in a
 * fixed order and passes them to the private constructor. The first missing view ends the lookups
 * with a NullPointerException naming its field, so a returned binding always has every field set.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

/**
 * The constructor is private, so bind is the only source of instances; every field is final.
 */
public final class ActivityGxRankBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's outermost element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivSweetTitleBg;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlToprl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any element with this ID satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  /**
   * Assigns the references unchecked; bind has already excluded nulls.
   */
  private ActivityGxRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivSweetTitleBg,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlToprl, @NonNull TextView tvTitle,
      @NonNull View vBg, @NonNull View vTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.frameLayout = frameLayout;
    this.ivSweetTitleBg = ivSweetTitleBg;
    this.rlBack = rlBack;
    this.rlToprl = rlToprl;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGxRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; attaching happens through addView, which
   * throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static ActivityGxRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_gx_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so a tree inflated elsewhere binds
   * too, if it holds every ID.
   */
  @NonNull
  public static ActivityGxRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports the name of its field.
    int id;
    // Set before each lookup, so a break leaves it naming the view that was not found.
    String missingId;
    // Breaking from this block skips the return and reaches the throw; the binding is built only
    // after all eight lookups succeed.
    missingId: {
      id = R.id.btn_back;
      missingId = "btnBack";
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      missingId = "frameLayout";
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_sweet_title_bg;
      missingId = "ivSweetTitleBg";
      ImageView ivSweetTitleBg = rootView.findViewById(id);
      if (ivSweetTitleBg == null) {
        break missingId;
      }

      id = R.id.rl_back;
      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_toprl;
      missingId = "rlToprl";
      RelativeLayout rlToprl = rootView.findViewById(id);
      if (rlToprl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      missingId = "vBg";
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_top;
      missingId = "vTop";
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast runs after the lookups, so a root of another type throws ClassCastException here.
      return new ActivityGxRankBinding((RelativeLayout) rootView, btnBack, frameLayout,
          ivSweetTitleBg, rlBack, rlToprl, tvTitle, vBg, vTop);
    }
    // Example: with rl_toprl absent, missingId is "rlToprl" at the break, and tvTitle, vBg and
    // vTop are never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
