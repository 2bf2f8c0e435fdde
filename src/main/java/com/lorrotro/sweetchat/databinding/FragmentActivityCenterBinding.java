/*
 * Gives typed access to the fragment_activity_center layout: a RelativeLayout root holding two
 * TextViews, an ImageView, a RecyclerView and a SmartRefreshLayout. inflate builds the view tree
 * from the layout and passes it to bind. bind finds each of the five children by id and throws a
 * NullPointerException naming the first absent field; otherwise it passes them all to the private
 * constructor. getRoot returns the RelativeLayout that holds them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentActivityCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCreateActivity;

  @NonNull
  public final TextView btnCreateActivityBottom;

  @NonNull
  public final ImageView ivHintActivityError;

  @NonNull
  public final RecyclerView rvRelatedBanner;

  @NonNull
  public final SmartRefreshLayout srlRefreshLayout;

  private FragmentActivityCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCreateActivity, @NonNull TextView btnCreateActivityBottom,
      @NonNull ImageView ivHintActivityError, @NonNull RecyclerView rvRelatedBanner,
      @NonNull SmartRefreshLayout srlRefreshLayout) {
    this.rootView = rootView;
    this.btnCreateActivity = btnCreateActivity;
    this.btnCreateActivityBottom = btnCreateActivityBottom;
    this.ivHintActivityError = ivHintActivityError;
    this.rvRelatedBanner = rvRelatedBanner;
    this.srlRefreshLayout = srlRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without the
    // LayoutParams its XML declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false. This keeps bind working on the
    // layout root, since inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_activity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityCenterBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "btnCreateActivity";
      // Checks run in declaration order. A layout lacking both btn_create_activity_bottom and
      // srl_refresh_layout reports only btnCreateActivityBottom.
      TextView btnCreateActivity = rootView.findViewById(R.id.btn_create_activity);
      if (btnCreateActivity == null) {
        break missingId;
      }

      missingName = "btnCreateActivityBottom";
      TextView btnCreateActivityBottom = rootView.findViewById(R.id.btn_create_activity_bottom);
      if (btnCreateActivityBottom == null) {
        break missingId;
      }

      missingName = "ivHintActivityError";
      ImageView ivHintActivityError = rootView.findViewById(R.id.iv_hint_activity_error);
      if (ivHintActivityError == null) {
        break missingId;
      }

      missingName = "rvRelatedBanner";
      RecyclerView rvRelatedBanner = rootView.findViewById(R.id.rv_related_banner);
      if (rvRelatedBanner == null) {
        break missingId;
      }

      missingName = "srlRefreshLayout";
      // SmartRefreshLayout comes from an external library, and the assignment casts the found view
      // to it. Another class under srl_refresh_layout throws ClassCastException.
      SmartRefreshLayout srlRefreshLayout = rootView.findViewById(R.id.srl_refresh_layout);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      return new FragmentActivityCenterBinding((RelativeLayout) rootView, btnCreateActivity,
          btnCreateActivityBottom, ivHintActivityError, rvRelatedBanner, srlRefreshLayout);
    }
    // Reached only by a break, when missingName holds the last name assigned: the field whose
    // lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
