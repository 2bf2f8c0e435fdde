/*
 * Binds the item_pk_online layout: a FrameLayout root, a further FrameLayout, two image views and
 * a text view. inflate produces the view tree and hands its root to bind, which looks up the four
 * views by id and builds the binding. bind can also be called on an already inflated root, and
 * getRoot returns that same root.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ItemPkOnlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the id fl_online and kept apart from rootView, which getRoot returns instead.
   */
  @NonNull
  public final FrameLayout flOnline;

  @NonNull
  public final ImageView ivBgPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  private ItemPkOnlineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flOnline,
      @NonNull ImageView ivBgPhoto, @NonNull ImageView ivPhoto, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flOnline = flOnline;
    this.ivBgPhoto = ivBgPhoto;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching by hand below keeps root pointing at the layout's
    // own top view.
    View root = inflater.inflate(R.layout.item_pk_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingView;
    // A break from any failed lookup skips the return and lands on the throw. Because missingView
    // is assigned first, a layout missing iv_bg_photo gives a message ending in ivBgPhoto.
    missingId: {
      id = R.id.fl_online;
      missingView = "flOnline";
      FrameLayout flOnline = rootView.findViewById(id);
      if (flOnline == null) {
        break missingId;
      }

      id = R.id.iv_bg_photo;
      missingView = "ivBgPhoto";
      ImageView ivBgPhoto = rootView.findViewById(id);
      if (ivBgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      missingView = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingView = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPkOnlineBinding((FrameLayout) rootView, flOnline, ivBgPhoto, ivPhoto, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
