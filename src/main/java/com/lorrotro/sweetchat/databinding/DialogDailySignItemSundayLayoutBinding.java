/*
 * Binds one Sunday item of the daily sign dialog: a LinearLayout root with a GifTextView name, an
 * image and a plain text name. The hint dialog's binding calls bind on each of its four included
 * Sunday items, and inflate creates an item on its own. bind returns only when all three children
 * exist.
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
import com.lorrotro.sweetchat.ui.view.GifTextView;

public final class DialogDailySignItemSundayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * gtvName and tvName are two distinct name views, and bind requires both.
   */
  @NonNull
  public final GifTextView gtvName;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  private DialogDailySignItemSundayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GifTextView gtvName, @NonNull ImageView ivPhoto, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.gtvName = gtvName;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailySignItemSundayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailySignItemSundayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. Attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily_sign_item_sunday_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailySignItemSundayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the error names the first missing view.
    int id;
    String missingId;
    missingId: {
      // This lookup runs first, so an item missing every child reports gtvName.
      id = R.id.gtv_name;
      missingId = "gtvName";
      GifTextView gtvName = rootView.findViewById(id);
      if (gtvName == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      missingId = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout, even after all three
      // lookups succeed.
      return new DialogDailySignItemSundayLayoutBinding((LinearLayout) rootView, gtvName, ivPhoto,
          tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
