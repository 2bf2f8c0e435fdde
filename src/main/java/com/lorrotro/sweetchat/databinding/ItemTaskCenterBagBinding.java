/*
 * Binds a layout whose root is a RelativeLayout holding an ImageView, a nested RelativeLayout and
 * four TextViews, and exposes each as a final field. Both inflate overloads hand the inflated root
 * to bind. bind looks up the six children in order and returns a fully populated holder, or throws
 * naming the first child it cannot find.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ItemTaskCenterBagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBtnBottom;

  @NonNull
  public final TextView tvBtnBottomHint;

  @NonNull
  public final TextView tvBtnBottomTime;

  @NonNull
  public final TextView tvBtnTop;

  /**
   * Private so that every instance is built by bind with views already checked to be non-null.
   */
  private ItemTaskCenterBagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvBtnBottom,
      @NonNull TextView tvBtnBottomHint, @NonNull TextView tvBtnBottomTime,
      @NonNull TextView tvBtnTop) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlContent = rlContent;
    this.tvBtnBottom = tvBtnBottom;
    this.tvBtnBottomHint = tvBtnBottomHint;
    this.tvBtnBottomTime = tvBtnBottomTime;
    this.tvBtnTop = tvBtnTop;
  }

  /**
   * Narrows the root's type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so inflate returns the layout root, not parent; parent, when given,
    // still shapes the root's layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_center_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterBagBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first view that is missing.
    String missingId;
    // missingId is updated before each lookup, so the first null result leaves it naming that
    // view. For example, if tvBtnBottomHint is absent, ivPhoto, rlContent and tvBtnBottom are
    // found first, and the exception reads Missing required view with ID: tvBtnBottomHint.
    missingId: {
      missingId = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      missingId = "tvBtnBottom";
      TextView tvBtnBottom = rootView.findViewById(R.id.tv_btn_bottom);
      if (tvBtnBottom == null) {
        break missingId;
      }

      missingId = "tvBtnBottomHint";
      TextView tvBtnBottomHint = rootView.findViewById(R.id.tv_btn_bottom_hint);
      if (tvBtnBottomHint == null) {
        break missingId;
      }

      missingId = "tvBtnBottomTime";
      TextView tvBtnBottomTime = rootView.findViewById(R.id.tv_btn_bottom_time);
      if (tvBtnBottomTime == null) {
        break missingId;
      }

      missingId = "tvBtnTop";
      TextView tvBtnTop = rootView.findViewById(R.id.tv_btn_top);
      if (tvBtnTop == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ItemTaskCenterBagBinding((RelativeLayout) rootView, ivPhoto, rlContent,
          tvBtnBottom, tvBtnBottomHint, tvBtnBottomTime, tvBtnTop);
    }
    // Runs only after a break, because a successful pass returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
