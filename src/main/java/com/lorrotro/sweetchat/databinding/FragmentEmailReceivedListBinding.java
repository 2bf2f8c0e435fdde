/*
 * Binds the fragment_email_received_list layout, a NestedScrollView holding two included sections
 * that share the IncludeEmailMsgListBinding type. bind finds the root view of each include by id
 * and wraps it in its own nested binding. Callers therefore reach the inner views through
 * contentTopView and contentBottomView rather than directly.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class FragmentEmailReceivedListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IncludeEmailMsgListBinding contentBottomView;

  @NonNull
  public final IncludeEmailMsgListBinding contentTopView;

  private FragmentEmailReceivedListBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeEmailMsgListBinding contentBottomView,
      @NonNull IncludeEmailMsgListBinding contentTopView) {
    this.rootView = rootView;
    this.contentBottomView = contentBottomView;
    this.contentTopView = contentTopView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailReceivedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailReceivedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the NestedScrollView itself; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_email_received_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailReceivedListBinding bind(@NonNull View rootView) {
    // Breaks out with missingId set to the first view that is not found.
    String missingId;
    missingId: {
      missingId = "contentBottomView";
      View contentBottomView = rootView.findViewById(R.id.content_bottom_view);
      if (contentBottomView == null) {
        break missingId;
      }
      // This nested bind runs before the top section is looked up, so a failure inside it surfaces
      // before contentTopView is checked.
      IncludeEmailMsgListBinding binding_contentBottomView = IncludeEmailMsgListBinding.bind(contentBottomView);

      missingId = "contentTopView";
      View contentTopView = rootView.findViewById(R.id.content_top_view);
      if (contentTopView == null) {
        break missingId;
      }
      IncludeEmailMsgListBinding binding_contentTopView = IncludeEmailMsgListBinding.bind(contentTopView);

      return new FragmentEmailReceivedListBinding((NestedScrollView) rootView,
          binding_contentBottomView, binding_contentTopView);
    }
    // For example, with content_bottom_view present and content_top_view absent, the message ends
    // in contentTopView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
