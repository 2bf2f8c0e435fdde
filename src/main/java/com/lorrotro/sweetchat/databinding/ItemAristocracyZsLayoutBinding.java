/*
 * Gives typed access to item_aristocracy_zs_layout, a LinearLayout root with one ImageView and one
 * TextView in its subtree. Both inflate overloads route to bind, which finds ivPhoto and then
 * tvName by ID. The private constructor runs only when both are found; otherwise a
 * NullPointerException names the missing field.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ItemAristocracyZsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  private ItemAristocracyZsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAristocracyZsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout params in the XML are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAristocracyZsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aristocracy_zs_layout, parent, false);
    // Attaching is done here rather than through inflate so that bind receives the root, not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAristocracyZsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout.
      return new ItemAristocracyZsLayoutBinding((LinearLayout) rootView, ivPhoto, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
