/*
 * Binds the fragment_h_pay_record layout, rooted at a FrameLayout, to three children: a no-data
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. inflate creates the tree unattached,
 * attaches it if asked and calls bind. bind resolves the three ids in order and constructs the
 * binding only when all of them are present.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHPayRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefreshLayout;

  private FragmentHPayRecordBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefreshLayout) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvList = rvList;
    this.srlRefreshLayout = srlRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the FrameLayout and the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_h_pay_record, parent, false);
    // Requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHPayRecordBinding bind(@NonNull View rootView) {
    // Breaks out with missingId set to the first view that is not found.
    String missingId;
    missingId: {
      missingId = "llNoData";
      LinearLayout llNoData = rootView.findViewById(R.id.ll_no_data);
      if (llNoData == null) {
        break missingId;
      }

      missingId = "rvList";
      // This id is taken from the R class under com.oaks.halan instead of the imported
      // com.lorrotro.sweetchat.R.
      RecyclerView rvList = rootView.findViewById(com.oaks.halan.R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingId = "srlRefreshLayout";
      SmartRefreshLayout srlRefreshLayout = rootView.findViewById(R.id.srl_refresh_layout);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentHPayRecordBinding((FrameLayout) rootView, llNoData, rvList,
          srlRefreshLayout);
    }
    // For example, if ll_no_data is found but rv_list is not, the message ends in rvList and
    // srl_refresh_layout is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
