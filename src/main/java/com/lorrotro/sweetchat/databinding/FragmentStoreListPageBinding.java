/*
 * Binds the fragment_store_list_page layout, a RelativeLayout root that holds a list, a no-data
 * panel and a text label. inflate builds the tree and passes it to bind. bind looks up the three
 * views in turn and either returns an object holding them or throws a NullPointerException naming
 * the first missing field.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class FragmentStoreListPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNodata;

  private FragmentStoreListPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rvList, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvList = rvList;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root rather than parent, and parent is dereferenced only when
    // attachToParent is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.fragment_store_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreListPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "llNoData";
      LinearLayout llNoData = rootView.findViewById(R.id.ll_no_data);
      if (llNoData == null) {
        break missingId;
      }

      missingId = "rvList";
      // rv_list is resolved through a different package's R class than the other two ids, so the
      // RecyclerView in this layout must carry that class's id.
      RecyclerView rvList = rootView.findViewById(com.oaks.halan.R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingId = "tvNodata";
      TextView tvNodata = rootView.findViewById(R.id.tv_nodata);
      if (tvNodata == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException rather than the NullPointerException below.
      return new FragmentStoreListPageBinding((RelativeLayout) rootView, llNoData, rvList,
          tvNodata);
    }
    // For example, if only the list is absent, the message reads "Missing required view with ID:
    // rvList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
