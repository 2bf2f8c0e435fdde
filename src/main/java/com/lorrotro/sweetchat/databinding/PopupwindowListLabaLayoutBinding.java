/*
 * Binds popupwindow_list_laba_layout, a LinearLayout root wrapping one RecyclerView. inflate
 * builds the tree and delegates to bind, which fetches the RecyclerView by lv_content and throws
 * if it is absent, so a returned binding always has both views set.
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

public final class PopupwindowListLabaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvContent;

  private PopupwindowListLabaLayoutBinding(@NonNull LinearLayout rootView,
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
  public static PopupwindowListLabaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowListLabaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root; attaching, if asked, happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_list_laba_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowListLabaLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With a single lookup the error message can only name lvContent: "Missing required view
      // with ID: lvContent".
      missingId = "lvContent";
      RecyclerView lvContent = rootView.findViewById(R.id.lv_content);
      if (lvContent == null) {
        break missingId;
      }

      return new PopupwindowListLabaLayoutBinding((LinearLayout) rootView, lvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
