/*
 * Binds the dialog_meet_bottom resource: a FrameLayout root with a close image, a MagicIndicator
 * and a ViewPager. inflate builds the tree and bind resolves the three views in order, throwing on
 * the first one that is absent. Nothing here sets a pager adapter or an indicator navigator, or
 * links the indicator to the pager, so that wiring is up to the code using the binding.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogMeetBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * tabIndicator comes from the imported MagicIndicator library. The binding does not connect it
   * to vpList, so the caller must do that for the indicator to follow page changes.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager vpList;

  private DialogMeetBottomBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull MagicIndicator tabIndicator, @NonNull ViewPager vpList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tabIndicator = tabIndicator;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added with addView only when attachToParent is true, so
    // bind always starts from the FrameLayout root.
    View root = inflater.inflate(R.layout.dialog_meet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetBottomBinding bind(@NonNull View rootView) {
    String missingId;
    // On a failed lookup the break leaves missingId naming that view, for example "tabIndicator",
    // and the lookups after it are skipped.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tabIndicator";
      MagicIndicator tabIndicator = rootView.findViewById(R.id.tab_indicator);
      if (tabIndicator == null) {
        break missingId;
      }

      missingId = "vpList";
      ViewPager vpList = rootView.findViewById(R.id.vp_list);
      if (vpList == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. A different top-level view type throws
      // ClassCastException here.
      return new DialogMeetBottomBinding((FrameLayout) rootView, ivClose, tabIndicator, vpList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
