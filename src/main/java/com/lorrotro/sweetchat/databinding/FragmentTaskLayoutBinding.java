/*
 * Binds the fragment_task_layout layout, a LinearLayout root that holds three RecyclerViews, a
 * SmartRefreshLayout, header text and two included sub-layouts. inflate builds the tree and calls
 * bind, which checks each id in field order. For each of the two include ids, bind wraps the found
 * view in its own ActivityTaskNewItemBinding, so callers reach the include's children through
 * includeShareLayout and includeTopUpLayout. The first missing id ends bind with a
 * NullPointerException naming that field; otherwise the constructor stores every reference.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a View. The included view itself is reached through
   * includeShareLayout.getRoot().
   */
  @NonNull
  public final ActivityTaskNewItemBinding includeShareLayout;

  /**
   * Uses the same binding class as includeShareLayout but is bound to a different view, so the two
   * share field names while referring to separate trees.
   */
  @NonNull
  public final ActivityTaskNewItemBinding includeTopUpLayout;

  @NonNull
  public final LinearLayout llCenterLayout;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTaskCenterBag;

  @NonNull
  public final RecyclerView rvTaskCenterPhoto;

  @NonNull
  public final SmartRefreshLayout srlRefreshLayout;

  @NonNull
  public final TextView tvBtnDailySignHint;

  @NonNull
  public final TextView tvTopTitle;

  private FragmentTaskLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityTaskNewItemBinding includeShareLayout,
      @NonNull ActivityTaskNewItemBinding includeTopUpLayout,
      @NonNull LinearLayout llCenterLayout, @NonNull LinearLayout llTopLayout,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTaskCenterBag,
      @NonNull RecyclerView rvTaskCenterPhoto, @NonNull SmartRefreshLayout srlRefreshLayout,
      @NonNull TextView tvBtnDailySignHint, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.includeShareLayout = includeShareLayout;
    this.includeTopUpLayout = includeTopUpLayout;
    this.llCenterLayout = llCenterLayout;
    this.llTopLayout = llTopLayout;
    this.rvList = rvList;
    this.rvTaskCenterBag = rvTaskCenterBag;
    this.rvTaskCenterPhoto = rvTaskCenterPhoto;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvBtnDailySignHint = tvBtnDailySignHint;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "includeShareLayout";
      // Only the include's root view is checked here. Its inner views are handled by
      // ActivityTaskNewItemBinding.bind.
      View includeShareLayout = rootView.findViewById(R.id.include_share_layout);
      if (includeShareLayout == null) {
        break missingId;
      }
      // Bound right after its lookup and before later ids are checked, so this nested bind runs
      // even when a later view turns out to be missing and the method throws.
      ActivityTaskNewItemBinding binding_includeShareLayout = ActivityTaskNewItemBinding.bind(includeShareLayout);

      missingId = "includeTopUpLayout";
      View includeTopUpLayout = rootView.findViewById(R.id.include_top_up_layout);
      if (includeTopUpLayout == null) {
        break missingId;
      }
      // Bound the same way as the share include, starting from its own id, include_top_up_layout.
      ActivityTaskNewItemBinding binding_includeTopUpLayout = ActivityTaskNewItemBinding.bind(includeTopUpLayout);

      missingId = "llCenterLayout";
      LinearLayout llCenterLayout = rootView.findViewById(R.id.ll_center_layout);
      if (llCenterLayout == null) {
        break missingId;
      }

      missingId = "llTopLayout";
      LinearLayout llTopLayout = rootView.findViewById(R.id.ll_top_layout);
      if (llTopLayout == null) {
        break missingId;
      }

      missingId = "rvList";
      // As in the store list page, rv_list comes from a different package's R class, so the id on
      // this RecyclerView must match that class's value.
      RecyclerView rvList = rootView.findViewById(com.oaks.halan.R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingId = "rvTaskCenterBag";
      RecyclerView rvTaskCenterBag = rootView.findViewById(R.id.rv_task_center_bag);
      if (rvTaskCenterBag == null) {
        break missingId;
      }

      missingId = "rvTaskCenterPhoto";
      RecyclerView rvTaskCenterPhoto = rootView.findViewById(R.id.rv_task_center_photo);
      if (rvTaskCenterPhoto == null) {
        break missingId;
      }

      missingId = "srlRefreshLayout";
      // The view with this id must be a SmartRefreshLayout, or the assignment throws a
      // ClassCastException rather than reaching the null check.
      SmartRefreshLayout srlRefreshLayout = rootView.findViewById(R.id.srl_refresh_layout);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      missingId = "tvBtnDailySignHint";
      TextView tvBtnDailySignHint = rootView.findViewById(R.id.tv_btn_daily_sign_hint);
      if (tvBtnDailySignHint == null) {
        break missingId;
      }

      missingId = "tvTopTitle";
      TextView tvTopTitle = rootView.findViewById(R.id.tv_top_title);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw include views, into the constructor.
      return new FragmentTaskLayoutBinding((LinearLayout) rootView, binding_includeShareLayout,
          binding_includeTopUpLayout, llCenterLayout, llTopLayout, rvList, rvTaskCenterBag,
          rvTaskCenterPhoto, srlRefreshLayout, tvBtnDailySignHint, tvTopTitle);
    }
    // For example, a layout without include_top_up_layout ends here with "Missing required view
    // with ID: includeTopUpLayout", after the share include has already been bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
