/*
 * Binds one day card of the daily sign dialog: a RelativeLayout root holding a Banner, two
 * GifTextView views, a fill layout with a photo, and several text views. The hint dialog's binding
 * calls bind on each of its six included cards, so every card gets its own instance and its own
 * child references. inflate is used when a card is created on its own. bind checks children in
 * field order and throws on the first one absent.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.view.GifTextView;
import com.youth.mybanner.Banner;

public final class DialogDailySignItemOtherLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Banner from the com.youth.mybanner library, kept as its concrete type so callers can use its
   * own API without casting.
   */
  @NonNull
  public final Banner banner;

  /**
   * gtvDescribe and tvDescribe are separate views, and bind fails unless both are present.
   */
  @NonNull
  public final GifTextView gtvDescribe;

  @NonNull
  public final LinearLayout llFillLayout;

  @NonNull
  public final TextView tvBtnBottom;

  @NonNull
  public final TextView tvBtnBottomHint;

  @NonNull
  public final TextView tvBtnTop;

  @NonNull
  public final TextView tvDateName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final GifTextView tvFillName;

  @NonNull
  public final ImageView tvFillPhoto;

  @NonNull
  public final TextView tvName;

  private DialogDailySignItemOtherLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner banner, @NonNull GifTextView gtvDescribe,
      @NonNull LinearLayout llFillLayout, @NonNull TextView tvBtnBottom,
      @NonNull TextView tvBtnBottomHint, @NonNull TextView tvBtnTop,
      @NonNull TextView tvDateName, @NonNull TextView tvDescribe, @NonNull GifTextView tvFillName,
      @NonNull ImageView tvFillPhoto, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.banner = banner;
    this.gtvDescribe = gtvDescribe;
    this.llFillLayout = llFillLayout;
    this.tvBtnBottom = tvBtnBottom;
    this.tvBtnBottomHint = tvBtnBottomHint;
    this.tvBtnTop = tvBtnTop;
    this.tvDateName = tvDateName;
    this.tvDescribe = tvDescribe;
    this.tvFillName = tvFillName;
    this.tvFillPhoto = tvFillPhoto;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailySignItemOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailySignItemOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params but is never attached here. addView
    // runs only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily_sign_item_other_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailySignItemOtherLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the error names the first missing view.
    int id;
    String missingId;
    missingId: {
      // The search covers only this card's subtree, so when the hint binding calls bind, IDs
      // repeated across cards never pick up a view from a sibling card.
      id = R.id.banner;
      missingId = "banner";
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gtv_describe;
      missingId = "gtvDescribe";
      GifTextView gtvDescribe = rootView.findViewById(id);
      if (gtvDescribe == null) {
        break missingId;
      }

      id = R.id.ll_fill_layout;
      missingId = "llFillLayout";
      LinearLayout llFillLayout = rootView.findViewById(id);
      if (llFillLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_bottom;
      missingId = "tvBtnBottom";
      TextView tvBtnBottom = rootView.findViewById(id);
      if (tvBtnBottom == null) {
        break missingId;
      }

      id = R.id.tv_btn_bottom_hint;
      missingId = "tvBtnBottomHint";
      TextView tvBtnBottomHint = rootView.findViewById(id);
      if (tvBtnBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_btn_top;
      missingId = "tvBtnTop";
      TextView tvBtnTop = rootView.findViewById(id);
      if (tvBtnTop == null) {
        break missingId;
      }

      id = R.id.tv_date_name;
      missingId = "tvDateName";
      TextView tvDateName = rootView.findViewById(id);
      if (tvDateName == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      missingId = "tvDescribe";
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      // A GifTextView is expected under tv_fill_name. If the layout holds another view type here,
      // the assignment throws ClassCastException instead of the missing-view error.
      id = R.id.tv_fill_name;
      missingId = "tvFillName";
      GifTextView tvFillName = rootView.findViewById(id);
      if (tvFillName == null) {
        break missingId;
      }

      id = R.id.tv_fill_photo;
      missingId = "tvFillPhoto";
      ImageView tvFillPhoto = rootView.findViewById(id);
      if (tvFillPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; in the hint dialog this is the view found under each
      // day include ID.
      return new DialogDailySignItemOtherLayoutBinding((RelativeLayout) rootView, banner,
          gtvDescribe, llFillLayout, tvBtnBottom, tvBtnBottomHint, tvBtnTop, tvDateName, tvDescribe,
          tvFillName, tvFillPhoto, tvName);
    }
    // For a card missing only tvName, the message ends with tvName, the last field checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
