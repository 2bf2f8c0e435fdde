/*
 * Gives typed access to the views of the include_email_msg_list layout, whose LinearLayout root
 * contains two LinearLayouts, a RecyclerView and three TextViews in its subtree. inflate builds
 * the layout and delegates to bind, which resolves all six children by ID and only then calls the
 * private constructor. Each field is therefore non-null once a binding exists. The root is kept
 * privately and exposed through getRoot.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class IncludeEmailMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBntMore;

  @NonNull
  public final TextView tvEmailListTitle;

  @NonNull
  public final TextView tvNoDataText;

  private IncludeEmailMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentLayout, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBntMore,
      @NonNull TextView tvEmailListTitle, @NonNull TextView tvNoDataText) {
    this.rootView = rootView;
    this.llContentLayout = llContentLayout;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.tvBntMore = tvBntMore;
    this.tvEmailListTitle = tvEmailListTitle;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmailMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmailMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing false keeps inflate's return value the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.include_email_msg_list, parent, false);
    // parent must be non-null on this path or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmailMsgListBinding bind(@NonNull View rootView) {
    // Tracks the name of the view being looked up, reported if it is missing.
    String missingId;
    // A failed lookup jumps past the return to the throw, reporting the first absent view in field
    // order; if only tv_no_data_text is absent, the message ends with tvNoDataText.
    missingId: {
      missingId = "llContentLayout";
      LinearLayout llContentLayout = rootView.findViewById(R.id.ll_content_layout);
      if (llContentLayout == null) {
        break missingId;
      }

      missingId = "llNoData";
      LinearLayout llNoData = rootView.findViewById(R.id.ll_no_data);
      if (llNoData == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // This ID is camelCase, unlike the snake_case IDs around it, and the field name matches it
      // exactly.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvBntMore";
      TextView tvBntMore = rootView.findViewById(R.id.tv_bnt_more);
      if (tvBntMore == null) {
        break missingId;
      }

      missingId = "tvEmailListTitle";
      TextView tvEmailListTitle = rootView.findViewById(R.id.tv_email_list_title);
      if (tvEmailListTitle == null) {
        break missingId;
      }

      missingId = "tvNoDataText";
      TextView tvNoDataText = rootView.findViewById(R.id.tv_no_data_text);
      if (tvNoDataText == null) {
        break missingId;
      }

      return new IncludeEmailMsgListBinding((LinearLayout) rootView, llContentLayout, llNoData,
          recyclerView, tvBntMore, tvEmailListTitle, tvNoDataText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
