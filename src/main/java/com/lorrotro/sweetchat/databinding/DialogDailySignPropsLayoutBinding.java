/*
 * Binds the dialog_daily_sign_props_layout resource, a LinearLayout root holding a content text
 * view and four included item views. Each item is wrapped in its own
 * DialogDailySignPropsItemLayoutBinding. inflate creates the tree and calls bind, which resolves
 * the children in a fixed order, props1 through props4 and then tvContent, and returns a single
 * binding. Callers therefore reach each item's name, photo and hint views through the props fields
 * rather than searching for them again.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogDailySignPropsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * props1 to props4 are full item bindings rather than raw views, so each one exposes that item's
   * gtvName, ivPhoto, tvName and tvNoBingHint.
   */
  @NonNull
  public final DialogDailySignPropsItemLayoutBinding props1;

  @NonNull
  public final DialogDailySignPropsItemLayoutBinding props2;

  @NonNull
  public final DialogDailySignPropsItemLayoutBinding props3;

  @NonNull
  public final DialogDailySignPropsItemLayoutBinding props4;

  @NonNull
  public final TextView tvContent;

  private DialogDailySignPropsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDailySignPropsItemLayoutBinding props1,
      @NonNull DialogDailySignPropsItemLayoutBinding props2,
      @NonNull DialogDailySignPropsItemLayoutBinding props3,
      @NonNull DialogDailySignPropsItemLayoutBinding props4, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.props1 = props1;
    this.props2 = props2;
    this.props3 = props3;
    this.props4 = props4;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailySignPropsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailySignPropsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added with addView only when attachToParent is true, so
    // bind always starts from the layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.dialog_daily_sign_props_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailySignPropsLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the most recently requested view, so the exception below reports the first
    // ID that findViewById could not resolve. Later lookups are skipped once one of them fails.
    missingId: {
      missingId = "props1";
      View props1 = rootView.findViewById(R.id.props_1);
      if (props1 == null) {
        break missingId;
      }
      // Binding an item runs that item's own checks immediately. If an included item lacks one of
      // its views, the item's bind throws with the inner name, such as "ivPhoto", rather than
      // "props1", and the later items are never examined.
      DialogDailySignPropsItemLayoutBinding binding_props1 = DialogDailySignPropsItemLayoutBinding.bind(props1);

      missingId = "props2";
      View props2 = rootView.findViewById(R.id.props_2);
      if (props2 == null) {
        break missingId;
      }
      DialogDailySignPropsItemLayoutBinding binding_props2 = DialogDailySignPropsItemLayoutBinding.bind(props2);

      missingId = "props3";
      View props3 = rootView.findViewById(R.id.props_3);
      if (props3 == null) {
        break missingId;
      }
      DialogDailySignPropsItemLayoutBinding binding_props3 = DialogDailySignPropsItemLayoutBinding.bind(props3);

      missingId = "props4";
      View props4 = rootView.findViewById(R.id.props_4);
      if (props4 == null) {
        break missingId;
      }
      DialogDailySignPropsItemLayoutBinding binding_props4 = DialogDailySignPropsItemLayoutBinding.bind(props4);

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top level
      // or binding fails with ClassCastException.
      return new DialogDailySignPropsLayoutBinding((LinearLayout) rootView, binding_props1,
          binding_props2, binding_props3, binding_props4, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
