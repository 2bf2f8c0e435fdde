/*
 * Wraps the fragment_giftlist layout, a LinearLayout root holding one RecyclerView, so callers get
 * the list without doing their own lookup. inflate creates the root and attaches it when asked,
 * then bind resolves the single child.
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

public final class FragmentGiftlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentGiftlistBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the LinearLayout; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_giftlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftlistBinding bind(@NonNull View rootView) {
    // Breaks out with missingId set to the first view that is not found.
    String missingId;
    missingId: {
      missingId = "rvList";
      // The id comes from the R class under com.oaks.halan, not from the imported
      // com.lorrotro.sweetchat.R. The RecyclerView in this layout must carry that id, or bind
      // throws.
      RecyclerView rvList = rootView.findViewById(com.oaks.halan.R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentGiftlistBinding((LinearLayout) rootView, rvList);
    }
    // With only one lookup, the message can only end in rvList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
