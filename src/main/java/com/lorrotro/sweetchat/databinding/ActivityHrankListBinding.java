/*
 * Gives typed access to the views of the activity_hrank_list layout. inflate builds the view tree
 * and, if asked, adds it to a parent before handing the root to bind. bind looks up eight child
 * views by ID and passes them, with the root, to the private constructor. getRoot returns the
 * RelativeLayout that bind received.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ActivityHrankListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSweetTitleBg;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  /**
   * Private, so bind is the only source of instances; the references are stored unchecked because
   * bind has already found each one.
   */
  private ActivityHrankListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSweetTitleBg, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlHelp,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList, @NonNull View vBg,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.ivSweetTitleBg = ivSweetTitleBg;
    this.rlAll = rlAll;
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
  public static ActivityHrankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, so the
    // container the caller later adds the root to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the root and returning the parent instead,
    // so bind gets the layout's own root; attaching happens just below. If attachToParent is true
    // and parent is null, the call to addView fails.
    View root = inflater.inflate(R.layout.activity_hrank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrankListBinding bind(@NonNull View rootView) {
    // Throws naming the field of the first required view that is missing.
    String missingName;
    missingId: {
      missingName = "ivSweetTitleBg";
      ImageView ivSweetTitleBg = rootView.findViewById(R.id.iv_sweet_title_bg);
      if (ivSweetTitleBg == null) {
        break missingId;
      }

      missingName = "rlAll";
      // rl_all, rl_close and rv_list use IDs from com.oaks.halan.R, not the app's R, so the layout
      // must carry those IDs for these lookups to succeed.
      RelativeLayout rlAll = rootView.findViewById(com.oaks.halan.R.id.rl_all);
      if (rlAll == null) {
        break missingId;
      }

      missingName = "rlClose";
      RelativeLayout rlClose = rootView.findViewById(com.oaks.halan.R.id.rl_close);
      if (rlClose == null) {
        break missingId;
      }

      missingName = "rlHelp";
      RelativeLayout rlHelp = rootView.findViewById(R.id.rl_help);
      if (rlHelp == null) {
        break missingId;
      }

      missingName = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      missingName = "rvList";
      RecyclerView rvList = rootView.findViewById(com.oaks.halan.R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingName = "vBg";
      View vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      missingName = "vTop";
      View vTop = rootView.findViewById(R.id.v_top);
      if (vTop == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a RelativeLayout.
      return new ActivityHrankListBinding((RelativeLayout) rootView, ivSweetTitleBg, rlAll,
          rlClose, rlHelp, rlTitle, rvList, vBg, vTop);
    }
    // For example, if iv_sweet_title_bg and rl_all are found but rl_close is not, the message ends
    // in rlClose and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
