/*
 * Gives typed access to the four container views of the dialog_pay_method_select_layout layout.
 * inflate inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each id under the root and builds the instance through the private constructor, or
 * throws NullPointerException naming the first absent view. The root is cast to RelativeLayout and
 * returned unchanged by getRoot.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogPayMethodSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flContentLayout;

  @NonNull
  public final LinearLayout llPayLayoutGoogle;

  @NonNull
  public final LinearLayout llPayLayoutOther;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private DialogPayMethodSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flContentLayout, @NonNull LinearLayout llPayLayoutGoogle,
      @NonNull LinearLayout llPayLayoutOther, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.flContentLayout = flContentLayout;
    this.llPayLayoutGoogle = llPayLayoutGoogle;
    this.llPayLayoutOther = llPayLayoutOther;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayMethodSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayMethodSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of parent, so bind gets the
    // right view, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_pay_method_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayMethodSelectLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its field name.
    int id;
    String missingId;
    // A break skips the return and lands on the throw; for example a missing ll_pay_layout_google
    // leaves missingId as llPayLayoutGoogle and the message ends with that name.
    missingId: {
      id = R.id.fl_content_layout;
      missingId = "flContentLayout";
      LinearLayout flContentLayout = rootView.findViewById(id);
      if (flContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay_layout_google;
      missingId = "llPayLayoutGoogle";
      LinearLayout llPayLayoutGoogle = rootView.findViewById(id);
      if (llPayLayoutGoogle == null) {
        break missingId;
      }

      id = R.id.ll_pay_layout_other;
      missingId = "llPayLayoutOther";
      LinearLayout llPayLayoutOther = rootView.findViewById(id);
      if (llPayLayoutOther == null) {
        break missingId;
      }

      id = R.id.rl_content;
      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new DialogPayMethodSelectLayoutBinding((RelativeLayout) rootView, flContentLayout,
          llPayLayoutGoogle, llPayLayoutOther, rlContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
