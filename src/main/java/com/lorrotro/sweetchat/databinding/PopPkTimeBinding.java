/*
 * Binds the pop_pk_time layout: a LinearLayout root holding one RecyclerView, found by
 * R.id.rv_pick_time_list. Both inflate paths end in bind, which is the only route to the private
 * constructor, so every instance carries a non-null list reference.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class PopPkTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPickTimeList;

  private PopPkTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPickTimeList) {
    this.rootView = rootView;
    this.rvPickTimeList = rvPickTimeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the inflated LinearLayout. With true, inflate would
    // return parent, and bind would search and cast parent instead.
    View root = inflater.inflate(R.layout.pop_pk_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPkTimeBinding bind(@NonNull View rootView) {
    // Throws naming the first required view that the layout lacks.
    String missingId;
    missingId: {
      RecyclerView rvPickTimeList = rootView.findViewById(R.id.rv_pick_time_list);
      if (rvPickTimeList == null) {
        missingId = "rvPickTimeList";
        break missingId;
      }

      // The cast requires the root element of pop_pk_time to be a LinearLayout.
      return new PopPkTimeBinding((LinearLayout) rootView, rvPickTimeList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
