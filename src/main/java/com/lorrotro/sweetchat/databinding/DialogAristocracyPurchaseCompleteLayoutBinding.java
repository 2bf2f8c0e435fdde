/*
 * Binds the views of the dialog_aristocracy_purchase_complete_layout layout into final fields
 * under a LinearLayout root: a close image, a RecyclerView, a confirm text, a content text and a
 * title. Inflation and binding share one path: either inflate overload creates the tree and calls
 * bind. bind resolves the five ids in order and builds the holder only if all exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogAristocracyPurchaseCompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogAristocracyPurchaseCompleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBtnConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.recyclerView = recyclerView;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAristocracyPurchaseCompleteLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAristocracyPurchaseCompleteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so the root receives fitting layout params, but attaching is
    // left to the addView below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_aristocracy_purchase_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAristocracyPurchaseCompleteLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Order matters for errors: the first null lookup breaks out with its field name, so a root
    // missing both recycler_view and tv_title reports "recyclerView".
    missingId: {
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = rootView.findViewById(id);
      if (ivBtnClose == null) {
        missingId = "ivBtnClose";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      TextView tvBtnConfirm = rootView.findViewById(id);
      if (tvBtnConfirm == null) {
        missingId = "tvBtnConfirm";
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The cast fails for a root that is not a LinearLayout, so bind must receive this layout's
      // root rather than a child or a wrapper.
      return new DialogAristocracyPurchaseCompleteLayoutBinding((LinearLayout) rootView, ivBtnClose,
          recyclerView, tvBtnConfirm, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
