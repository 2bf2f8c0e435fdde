/*
 * Binds popupwindow_square_list_select_layout: a LinearLayout root and one RecyclerView under
 * lv_content. Both inflate overloads end in bind, which fetches the RecyclerView once and throws
 * if it is absent, so a returned binding never holds null.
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

public final class PopupwindowSquareListSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvContent;

  private PopupwindowSquareListSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvContent) {
    this.rootView = rootView;
    this.lvContent = lvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSquareListSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSquareListSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent, if any, only supplies
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.popupwindow_square_list_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSquareListSelectLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Only one name can reach the exception here: lvContent.
      missingId = "lvContent";
      RecyclerView lvContent = rootView.findViewById(R.id.lv_content);
      if (lvContent == null) {
        break missingId;
      }

      return new PopupwindowSquareListSelectLayoutBinding((LinearLayout) rootView, lvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
