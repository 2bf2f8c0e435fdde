/*
 * Wraps the pop_pk_type layout: a LinearLayout root and a RecyclerView located by
 * R.id.rv_pick_type_list. The inflate overloads produce the tree and delegate to bind, which
 * confirms the list exists before calling the private constructor.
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

public final class PopPkTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPickTypeList;

  private PopPkTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPickTypeList) {
    this.rootView = rootView;
    this.rvPickTypeList = rvPickTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_pk_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPkTypeBinding bind(@NonNull View rootView) {
    // Throws naming the first required view that the layout lacks.
    String missingId;
    missingId: {
      // The ID search covers only this root's subtree, so other layouts that reuse
      // rv_pick_type_list do not affect this lookup.
      RecyclerView rvPickTypeList = rootView.findViewById(R.id.rv_pick_type_list);
      if (rvPickTypeList == null) {
        missingId = "rvPickTypeList";
        break missingId;
      }

      return new PopPkTypeBinding((LinearLayout) rootView, rvPickTypeList);
    }
    // For example, a pop_pk_type without the list throws with the message "Missing required view
    // with ID: rvPickTypeList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
