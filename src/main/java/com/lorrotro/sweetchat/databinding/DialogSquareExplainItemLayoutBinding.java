/*
 * Wraps the dialog_square_explain_item_layout view, whose root is a single TextView, so a caller
 * can reach it as tvItem. The inflate overloads build the view and pass it to bind, which checks
 * the id and wraps it.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogSquareExplainItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private DialogSquareExplainItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSquareExplainItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSquareExplainItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_square_explain_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSquareExplainItemLayoutBinding bind(@NonNull View rootView) {
    // A TextView has no children, so findViewById can only return the root itself, and only when
    // the root's id is tv_item. tvItem and rootView are then the same object; any other id on the
    // root throws below.
    TextView tvItem = rootView.findViewById(R.id.tv_item);
    if (tvItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvItem"));
    }

    return new DialogSquareExplainItemLayoutBinding((TextView) rootView, tvItem);
  }
}
