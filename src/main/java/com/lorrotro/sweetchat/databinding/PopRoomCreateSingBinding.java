/*
 * Exposes the pop_room_create_sing layout through a LinearLayout root and one RecyclerView field.
 * It uses the same child ID, rv_pick_type_list, and the same field name as the pop_pk_type
 * binding, but it inflates its own layout resource. The two classes are therefore not
 * interchangeable, even though their members match. bind finds the list and is the only code that
 * constructs an instance.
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

public final class PopRoomCreateSingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPickTypeList;

  private PopRoomCreateSingBinding(@NonNull LinearLayout rootView,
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
  public static PopRoomCreateSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoomCreateSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates pop_room_create_sing, not pop_pk_type. parent, if given, only shapes the root's
    // layout params until addView below.
    View root = inflater.inflate(R.layout.pop_room_create_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRoomCreateSingBinding bind(@NonNull View rootView) {
    // Throws naming the first required view that the layout lacks.
    String missingId;
    missingId: {
      // A view with this ID that is not a RecyclerView fails the cast with ClassCastException
      // before the null check runs.
      RecyclerView rvPickTypeList = (RecyclerView) rootView.findViewById(R.id.rv_pick_type_list);
      if (rvPickTypeList == null) {
        missingId = "rvPickTypeList";
        break missingId;
      }

      return new PopRoomCreateSingBinding((LinearLayout) rootView, rvPickTypeList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
