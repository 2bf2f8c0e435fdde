/*
 * Gives typed access to the views of the include_create_activities_select_time layout. Its
 * LinearLayout root has four LinearLayout and four TextView children in its subtree, paired by the
 * suffixes Day, Month, When and Year. Both inflate overloads end in bind, which can also take a
 * view inflated elsewhere. bind finds every child by resource ID before the private constructor
 * runs, so a returned binding never holds a null field.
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

public final class IncludeCreateActivitiesSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ll field pairs with the tv field of the same suffix; all are final and set once by the
   * constructor from bind's lookups.
   */
  @NonNull
  public final LinearLayout llBtnTimeDay;

  @NonNull
  public final LinearLayout llBtnTimeMonth;

  @NonNull
  public final LinearLayout llBtnTimeWhen;

  @NonNull
  public final LinearLayout llBtnTimeYear;

  @NonNull
  public final TextView tvBtnTimeDay;

  @NonNull
  public final TextView tvBtnTimeMonth;

  @NonNull
  public final TextView tvBtnTimeWhen;

  @NonNull
  public final TextView tvBtnTimeYear;

  private IncludeCreateActivitiesSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtnTimeDay, @NonNull LinearLayout llBtnTimeMonth,
      @NonNull LinearLayout llBtnTimeWhen, @NonNull LinearLayout llBtnTimeYear,
      @NonNull TextView tvBtnTimeDay, @NonNull TextView tvBtnTimeMonth,
      @NonNull TextView tvBtnTimeWhen, @NonNull TextView tvBtnTimeYear) {
    this.rootView = rootView;
    this.llBtnTimeDay = llBtnTimeDay;
    this.llBtnTimeMonth = llBtnTimeMonth;
    this.llBtnTimeWhen = llBtnTimeWhen;
    this.llBtnTimeYear = llBtnTimeYear;
    this.tvBtnTimeDay = tvBtnTimeDay;
    this.tvBtnTimeMonth = tvBtnTimeMonth;
    this.tvBtnTimeWhen = tvBtnTimeWhen;
    this.tvBtnTimeYear = tvBtnTimeYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCreateActivitiesSelectTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are ignored; use the three-argument overload
    // when they must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCreateActivitiesSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root instead of the parent;
    // attaching is done separately so bind gets that root.
    View root = inflater.inflate(R.layout.include_create_activities_select_time, parent, false);
    // Requires a non-null parent when attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCreateActivitiesSelectTimeBinding bind(@NonNull View rootView) {
    // Tracks the name of the view being looked up, reported if it is missing.
    String missingId;
    // Any failed lookup breaks out to the throw below. Lookups run in field order, so the first
    // absent view is reported: a missing ll_btn_time_month yields a message ending in
    // llBtnTimeMonth.
    missingId: {
      missingId = "llBtnTimeDay";
      LinearLayout llBtnTimeDay = rootView.findViewById(R.id.ll_btn_time_day);
      if (llBtnTimeDay == null) {
        break missingId;
      }

      missingId = "llBtnTimeMonth";
      LinearLayout llBtnTimeMonth = rootView.findViewById(R.id.ll_btn_time_month);
      if (llBtnTimeMonth == null) {
        break missingId;
      }

      missingId = "llBtnTimeWhen";
      LinearLayout llBtnTimeWhen = rootView.findViewById(R.id.ll_btn_time_when);
      if (llBtnTimeWhen == null) {
        break missingId;
      }

      missingId = "llBtnTimeYear";
      LinearLayout llBtnTimeYear = rootView.findViewById(R.id.ll_btn_time_year);
      if (llBtnTimeYear == null) {
        break missingId;
      }

      missingId = "tvBtnTimeDay";
      TextView tvBtnTimeDay = rootView.findViewById(R.id.tv_btn_time_day);
      if (tvBtnTimeDay == null) {
        break missingId;
      }

      missingId = "tvBtnTimeMonth";
      TextView tvBtnTimeMonth = rootView.findViewById(R.id.tv_btn_time_month);
      if (tvBtnTimeMonth == null) {
        break missingId;
      }

      missingId = "tvBtnTimeWhen";
      TextView tvBtnTimeWhen = rootView.findViewById(R.id.tv_btn_time_when);
      if (tvBtnTimeWhen == null) {
        break missingId;
      }

      missingId = "tvBtnTimeYear";
      TextView tvBtnTimeYear = rootView.findViewById(R.id.tv_btn_time_year);
      if (tvBtnTimeYear == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeCreateActivitiesSelectTimeBinding((LinearLayout) rootView, llBtnTimeDay,
          llBtnTimeMonth, llBtnTimeWhen, llBtnTimeYear, tvBtnTimeDay, tvBtnTimeMonth,
          tvBtnTimeWhen, tvBtnTimeYear);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
