/*
 * Binds dialog_box_double_check_layout to a holder with a FrameLayout root, one LinearLayout and
 * four TextViews. The inflate overloads create the view tree and pass its root to bind. bind
 * searches for the five child IDs in a fixed order; it returns a fully populated holder or throws
 * NullPointerException, naming the first absent field. The fields are final, so a holder always
 * refers to the tree it was built from.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogBoxDoubleCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TextView tvBntLuckyClose;

  @NonNull
  public final TextView tvBntLuckyNext;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogBoxDoubleCheckLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContentLayout, @NonNull TextView tvBntLuckyClose,
      @NonNull TextView tvBntLuckyNext, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContentLayout = llContentLayout;
    this.tvBntLuckyClose = tvBntLuckyClose;
    this.tvBntLuckyNext = tvBntLuckyNext;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxDoubleCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxDoubleCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own FrameLayout root, which bind needs.
    // A non-null parent is used only to build layout params.
    View root = inflater.inflate(R.layout.dialog_box_double_check_layout, parent, false);
    // Attaching with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxDoubleCheckLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // The order below sets which name is reported when several views are missing. If
    // ll_content_layout and tv_title are both absent, only "llContentLayout" is reported, because
    // the first break ends the block.
    missingId: {
      missingId = "llContentLayout";
      LinearLayout llContentLayout = rootView.findViewById(R.id.ll_content_layout);
      if (llContentLayout == null) {
        break missingId;
      }

      missingId = "tvBntLuckyClose";
      // IDs are resolved inside this root only, so the same ID in another layout does not affect
      // this lookup.
      TextView tvBntLuckyClose = rootView.findViewById(R.id.tv_bnt_lucky_close);
      if (tvBntLuckyClose == null) {
        break missingId;
      }

      missingId = "tvBntLuckyNext";
      TextView tvBntLuckyNext = rootView.findViewById(R.id.tv_bnt_lucky_next);
      if (tvBntLuckyNext == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; a root of another type throws
      // ClassCastException.
      return new DialogBoxDoubleCheckLayoutBinding((FrameLayout) rootView, llContentLayout,
          tvBntLuckyClose, tvBntLuckyNext, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
