/*
 * Gives typed access to the views of the activity_gift_wall_list layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind finds six
 * child views in order, building the binding only if all are present and otherwise throwing with
 * the name of the first one missing.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

/**
 * The constructor is private, so instances come from bind alone.
 */
public final class ActivityGiftWallListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * vBg and vTop are typed as plain View, so any element type with these IDs satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  /**
   * Stores the references as bind found them, with no checks of its own.
   */
  private ActivityGiftWallListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlHelp,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList, @NonNull View vBg,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.rlClose = rlClose;
    this.rlHelp = rlHelp;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.vBg = vBg;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftWallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to make layout params and is told not to attach; addView then
   * attaches when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityGiftWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gift_wall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and everything below it, so bind also works on a tree inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityGiftWallListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports the name of its field.
    int id;
    String missingId;
    // Each lookup stores its field name before searching; a null result breaks out to the throw
    // with that name.
    missingId: {
      // This ID comes from com.oaks.halan.R, as does rvList's below, while the others come from
      // the imported R; findViewById compares only the integer value.
      id = com.oaks.halan.R.id.rl_close;
      missingId = "rlClose";
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_help;
      missingId = "rlHelp";
      RelativeLayout rlHelp = rootView.findViewById(id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_title;
      missingId = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = com.oaks.halan.R.id.rv_list;
      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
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

      // The RelativeLayout cast runs after all six lookups, so a wrong root type throws
      // ClassCastException here.
      return new ActivityGiftWallListBinding((RelativeLayout) rootView, rlClose, rlHelp, rlTitle,
          rvList, vBg, vTop);
    }
    // Example: if v_bg is missing, missingId is "vBg" at the break, and vTop is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
