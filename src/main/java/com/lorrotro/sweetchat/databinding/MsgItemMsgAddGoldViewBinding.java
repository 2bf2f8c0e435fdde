/*
 * Holds the views of msg_item_msg_add_gold_view: a LinearLayout root, an inner LinearLayout and a
 * TextView. Inflation flows through bind, which looks up the two children by ID in declared order
 * before calling the private constructor. A constructed binding therefore always has both
 * references. Callers use getRoot to place the tree and the public fields to fill it.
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

public final class MsgItemMsgAddGoldViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addGoldLayout;

  @NonNull
  public final TextView tvAddGold;

  private MsgItemMsgAddGoldViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addGoldLayout, @NonNull TextView tvAddGold) {
    this.rootView = rootView;
    this.addGoldLayout = addGoldLayout;
    this.tvAddGold = tvAddGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemMsgAddGoldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemMsgAddGoldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_msg_add_gold_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemMsgAddGoldViewBinding bind(@NonNull View rootView) {
    // Throws naming the first required view that the layout lacks.
    String missingId;
    missingId: {
      // findViewById searches rootView and its descendants. Its result is cast to LinearLayout, so
      // a view with this ID but of another type throws ClassCastException instead of reaching the
      // null check.
      LinearLayout addGoldLayout = (LinearLayout) rootView.findViewById(R.id.add_gold_layout);
      if (addGoldLayout == null) {
        missingId = "addGoldLayout";
        break missingId;
      }
      TextView tvAddGold = (TextView) rootView.findViewById(R.id.tv_add_gold);
      if (tvAddGold == null) {
        missingId = "tvAddGold";
        break missingId;
      }
      return new MsgItemMsgAddGoldViewBinding((LinearLayout) rootView, addGoldLayout, tvAddGold);
    }
    // Reached only through a break. For example, if add_gold_layout exists but tv_add_gold does
    // not, the message ends with "tvAddGold", which is the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
