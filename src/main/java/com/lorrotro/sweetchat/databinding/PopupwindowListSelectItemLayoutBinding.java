/*
 * Binds popupwindow_list_select_item_layout, whose root is itself a TextView. inflate builds it
 * and delegates to bind, which requires tv_list_select_item to resolve and otherwise throws naming
 * tvListSelectItem.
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

public final class PopupwindowListSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvListSelectItem;

  private PopupwindowListSelectItemLayoutBinding(@NonNull TextView rootView,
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
  public static PopupwindowListSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowListSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the TextView root itself; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_list_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowListSelectItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvListSelectItem";
      // A TextView has no children, so findViewById only matches the view itself. The lookup
      // succeeds only when the root carries tv_list_select_item, and then tvListSelectItem and
      // rootView are the same object.
      TextView tvListSelectItem = rootView.findViewById(R.id.tv_list_select_item);
      if (tvListSelectItem == null) {
        break missingId;
      }

      return new PopupwindowListSelectItemLayoutBinding((TextView) rootView, tvListSelectItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
