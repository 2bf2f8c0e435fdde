/*
 * Gives typed access to item_egg_history_record, a LinearLayout root with five TextViews in its
 * subtree. inflate creates the layout and delegates to bind, which resolves the five views in
 * declaration order and constructs the binding only when all are found. Otherwise the labeled
 * block is left early and a NullPointerException names the first missing field, so callers holding
 * a binding can use every field without null checks.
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

public final class ItemEggHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text fields are final and set only by the constructor, after bind has found each one.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvShenglv;

  @NonNull
  public final TextView tvShenglvText;

  @NonNull
  public final TextView tvTouruZuanshi;

  @NonNull
  public final TextView tvZhongjianZuanshi;

  private ItemEggHistoryRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvShenglv, @NonNull TextView tvShenglvText,
      @NonNull TextView tvTouruZuanshi, @NonNull TextView tvZhongjianZuanshi) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvShenglv = tvShenglv;
    this.tvShenglvText = tvShenglvText;
    this.tvTouruZuanshi = tvTouruZuanshi;
    this.tvZhongjianZuanshi = tvZhongjianZuanshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEggHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent ignores the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEggHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_egg_history_record, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEggHistoryRecordBinding bind(@NonNull View rootView) {
    // Tracks the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step records the field name before its lookup, so breaking out leaves missingId at the
    // failed one. With tv_date and tv_shenglv present but tv_shenglv_text absent, the error ends
    // with tvShenglvText.
    missingId: {
      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvShenglv";
      TextView tvShenglv = rootView.findViewById(R.id.tv_shenglv);
      if (tvShenglv == null) {
        break missingId;
      }

      missingId = "tvShenglvText";
      TextView tvShenglvText = rootView.findViewById(R.id.tv_shenglv_text);
      if (tvShenglvText == null) {
        break missingId;
      }

      missingId = "tvTouruZuanshi";
      TextView tvTouruZuanshi = rootView.findViewById(R.id.tv_touru_zuanshi);
      if (tvTouruZuanshi == null) {
        break missingId;
      }

      missingId = "tvZhongjianZuanshi";
      TextView tvZhongjianZuanshi = rootView.findViewById(R.id.tv_zhongjian_zuanshi);
      if (tvZhongjianZuanshi == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEggHistoryRecordBinding((LinearLayout) rootView, tvDate, tvShenglv,
          tvShenglvText, tvTouruZuanshi, tvZhongjianZuanshi);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
