/*
 * Binds popupwindow_square_list_select_item_layout, a layout whose root is a single TextView.
 * inflate builds it and passes it to bind, which throws naming tvListSelectItem unless
 * tv_list_select_item resolves.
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

public final class PopupwindowSquareListSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvListSelectItem;

  private PopupwindowSquareListSelectItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvListSelectItem) {
    this.rootView = rootView;
    this.tvListSelectItem = tvListSelectItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSquareListSelectItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSquareListSelectItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the TextView root rather than the parent; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.popupwindow_square_list_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSquareListSelectItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvListSelectItem";
      // Because the root is a TextView with no children, findViewById can match only the root
      // itself. A successful lookup therefore means the root has this ID, and both fields refer to
      // one view.
      TextView tvListSelectItem = rootView.findViewById(R.id.tv_list_select_item);
      if (tvListSelectItem == null) {
        break missingId;
      }

      return new PopupwindowSquareListSelectItemLayoutBinding((TextView) rootView, tvListSelectItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
