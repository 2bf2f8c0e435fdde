/*
 * Gives typed access to item_email_danmu_layout, a RelativeLayout root with one TextView found by
 * the ID content. inflate delegates to bind, which throws a NullPointerException naming content
 * when that view is absent.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ItemEmailDanmuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  private ItemEmailDanmuLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_email_danmu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailDanmuLayoutBinding bind(@NonNull View rootView) {
    // With a single child the check throws directly instead of using a labeled block to track
    // which view is missing.
    TextView content = rootView.findViewById(R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("content"));
    }

    // Requires the root to be a RelativeLayout for the cast.
    return new ItemEmailDanmuLayoutBinding((RelativeLayout) rootView, content);
  }
}
