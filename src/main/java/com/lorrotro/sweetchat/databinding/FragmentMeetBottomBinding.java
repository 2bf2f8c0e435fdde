/*
 * Binds the fragment_meet_bottom layout. The inflate overloads build the view tree and pass its
 * root to bind, which looks up five child views by id. bind either wraps them, together with the
 * RelativeLayout root, in a new instance, or throws a NullPointerException naming the first one
 * not found.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMeetBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMeetList;

  @NonNull
  public final SmartRefreshLayout slMeetList;

  @NonNull
  public final TextView tvMeetNo;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Private; instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentMeetBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMeetList, @NonNull SmartRefreshLayout slMeetList,
      @NonNull TextView tvMeetNo, @NonNull TextView tvPeople, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.rvMeetList = rvMeetList;
    this.slMeetList = slMeetList;
    this.tvMeetNo = tvMeetNo;
    this.tvPeople = tvPeople;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. The parent only lends layout parameters, and addView attaches the root when asked,
    // which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_meet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetBottomBinding bind(@NonNull View rootView) {
    // Looks up every required child in order and reports the first missing one by field name.
    int id;
    String missingId;
    // The lookups run in declaration order. If both sl_meet_list and tv_people are absent, the
    // message names slMeetList, the earlier one.
    missingId: {
      id = R.id.rv_meet_list;
      missingId = "rvMeetList";
      RecyclerView rvMeetList = rootView.findViewById(id);
      if (rvMeetList == null) {
        break missingId;
      }

      id = R.id.sl_meet_list;
      missingId = "slMeetList";
      SmartRefreshLayout slMeetList = rootView.findViewById(id);
      if (slMeetList == null) {
        break missingId;
      }

      id = R.id.tv_meet_no;
      missingId = "tvMeetNo";
      TextView tvMeetNo = rootView.findViewById(id);
      if (tvMeetNo == null) {
        break missingId;
      }

      id = R.id.tv_people;
      missingId = "tvPeople";
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      missingId = "tvSwitch";
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentMeetBottomBinding((RelativeLayout) rootView, rvMeetList, slMeetList,
          tvMeetNo, tvPeople, tvSwitch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
