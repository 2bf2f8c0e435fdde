/*
 * Binds the dialog_square_explain layout, a LinearLayout root with a close ImageView and a
 * RecyclerView, into one object with typed fields. inflate creates the view tree and hands it to
 * bind, which resolves both children by id and throws a NullPointerException naming the first
 * missing field.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogSquareExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSquareExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSquareExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSquareExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_square_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSquareExplainBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "ivBtnClose";
      // Lookups run in field order, so if both views are missing the message names only
      // ivBtnClose: "Missing required view with ID: ivBtnClose".
      ImageView ivBtnClose = rootView.findViewById(R.id.iv_btn_close);
      if (ivBtnClose == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root is another class fails here with
      // ClassCastException instead of the missing-view message.
      return new DialogSquareExplainBinding((LinearLayout) rootView, ivBtnClose, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
