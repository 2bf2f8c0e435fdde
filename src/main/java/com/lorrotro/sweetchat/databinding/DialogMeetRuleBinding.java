/*
 * Holds the views of the dialog_meet_rule layout, a nested FrameLayout, an ImageView and a
 * WebView, under a FrameLayout root. inflate creates the layout and passes the root to bind, which
 * finds the three children by ID in that order and throws NullPointerException naming the first
 * one it cannot find.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogMeetRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout found by the fl_all ID inside the root, kept separately from rootView. Both have
   * the same class but are distinct views.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WebView webview;

  private DialogMeetRuleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAll,
      @NonNull ImageView ivClose, @NonNull WebView webview) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.ivClose = ivClose;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_meet_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetRuleBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    missingViews: {
      missingId = "flAll";
      FrameLayout flAll = rootView.findViewById(R.id.fl_all);
      if (flAll == null) {
        break missingViews;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingViews;
      }

      missingId = "webview";
      // The view with ID webview must be a WebView or a subclass of it, or the generic lookup
      // throws ClassCastException instead of reporting it missing.
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingViews;
      }

      // Reached only when all three lookups succeeded; rootView is cast to FrameLayout only at
      // this point.
      return new DialogMeetRuleBinding((FrameLayout) rootView, flAll, ivClose, webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
