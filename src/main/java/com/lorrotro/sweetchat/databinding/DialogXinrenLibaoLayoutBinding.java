/*
 * Binds the dialog_xinren_libao_layout tree to public final fields: a LinearLayout root with a
 * RecyclerView, a RelativeLayout, an ImageView and two TextViews. Both inflate overloads end in
 * bind, which looks up the five children by id in the order the fields are declared. At the first
 * null it leaves the labelled block and throws with that field's name; otherwise it builds the
 * binding through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogXinrenLibaoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBgLayout;

  /**
   * Declared as an ImageView, and bind assigns the tv_bnt_close lookup to this type, so the view
   * under that id in this layout must be an ImageView.
   */
  @NonNull
  public final ImageView tvBntClose;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvWelcome;

  private DialogXinrenLibaoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBgLayout,
      @NonNull ImageView tvBntClose, @NonNull TextView tvBtnNext, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlBgLayout = rlBgLayout;
    this.tvBntClose = tvBntClose;
    this.tvBtnNext = tvBtnNext;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXinrenLibaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXinrenLibaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_xinren_libao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXinrenLibaoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "rlBgLayout";
      RelativeLayout rlBgLayout = rootView.findViewById(R.id.rl_bg_layout);
      if (rlBgLayout == null) {
        break missingId;
      }

      missingName = "tvBntClose";
      // The generic findViewById result is cast on assignment. A view of another class under
      // tv_bnt_close throws ClassCastException rather than the missing-view NullPointerException.
      ImageView tvBntClose = rootView.findViewById(R.id.tv_bnt_close);
      if (tvBntClose == null) {
        break missingId;
      }

      missingName = "tvBtnNext";
      TextView tvBtnNext = rootView.findViewById(R.id.tv_btn_next);
      if (tvBtnNext == null) {
        break missingId;
      }

      missingName = "tvWelcome";
      TextView tvWelcome = rootView.findViewById(R.id.tv_welcome);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind applied to a view with another root class fails
      // here.
      return new DialogXinrenLibaoLayoutBinding((LinearLayout) rootView, recyclerView, rlBgLayout,
          tvBntClose, tvBtnNext, tvWelcome);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
