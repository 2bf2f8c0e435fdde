/*
 * Binds the dialog_daily_sign_wrning_layout resource to seven typed child views under a
 * RelativeLayout root: a title, a content text view, a content frame, a close image, a bottom
 * LinearLayout, and left and right text views. inflate builds the tree and passes the detached
 * root to bind. bind checks each ID in declaration order and returns the binding only when all
 * seven are found. The public fields are final and set once in the private constructor, so a
 * binding always refers to the same view instances.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogDailySignWrningLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * flContentLayout and tvContent are both required and held side by side. The binding sets no
   * visibility on either, so whether the frame or the text is shown is left to the caller.
   */
  @NonNull
  public final FrameLayout flContentLayout;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogDailySignWrningLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContentLayout, @NonNull ImageView ivBtnClose,
      @NonNull LinearLayout llBottomLayout, @NonNull TextView tvContent, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContentLayout = flContentLayout;
    this.ivBtnClose = ivBtnClose;
    this.llBottomLayout = llBottomLayout;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance that bind received and cast, that is, the top of
    // the whole inflated layout.
    return rootView;
  }

  @NonNull
  public static DialogDailySignWrningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailySignWrningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The manual addView below runs only for attachToParent
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily_sign_wrning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailySignWrningLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block acts as an early exit: the first null lookup breaks out with missingId
    // naming that view. If tv_right is absent, for example, the message ends in "tvRight" and
    // tv_title is never looked up.
    missingId: {
      missingId = "flContentLayout";
      FrameLayout flContentLayout = rootView.findViewById(R.id.fl_content_layout);
      if (flContentLayout == null) {
        break missingId;
      }

      missingId = "ivBtnClose";
      ImageView ivBtnClose = rootView.findViewById(R.id.iv_btn_close);
      if (ivBtnClose == null) {
        break missingId;
      }

      missingId = "llBottomLayout";
      LinearLayout llBottomLayout = rootView.findViewById(R.id.ll_bottom_layout);
      if (llBottomLayout == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the layout's top level. Any other root type throws
      // ClassCastException instead of the NullPointerException used for missing IDs.
      return new DialogDailySignWrningLayoutBinding((RelativeLayout) rootView, flContentLayout,
          ivBtnClose, llBottomLayout, tvContent, tvLeft, tvRight, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
