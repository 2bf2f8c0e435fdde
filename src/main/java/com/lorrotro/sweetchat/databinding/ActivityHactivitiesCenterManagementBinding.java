/*
 * Gives typed access to the views of the activity_hactivities_center_management layout, rooted in
 * a RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind finds six
 * child views by ID in order and hands them to the private constructor. A missing child makes bind
 * throw a NullPointerException naming its field instead of returning a binding.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance; all fields are final.
 */
public final class ActivityHactivitiesCenterManagementBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's outermost element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final RelativeLayout rlTitleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  /**
   * Stores the references without checks; bind has ensured none is null.
   */
  private ActivityHactivitiesCenterManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull FrameLayout flLayout,
      @NonNull RelativeLayout rlTitleView, @NonNull TextView tvTitle, @NonNull View vBg,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flLayout = flLayout;
    this.rlTitleView = rlTitleView;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityHactivitiesCenterManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHactivitiesCenterManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_hactivities_center_management, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so bind also accepts a tree inflated
   * elsewhere that holds these IDs.
   */
  @NonNull
  public static ActivityHactivitiesCenterManagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports the name of its field.
    int id;
    // Written before each lookup, so at a break it names the view that was not found.
    String missingId;
    // Any break skips the return and reaches the throw; only when all six lookups succeed is the
    // binding created.
    missingId: {
      id = R.id.btn_back;
      missingId = "btnBack";
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      missingId = "flLayout";
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      missingId = "rlTitleView";
      RelativeLayout rlTitleView = rootView.findViewById(id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      missingId = "vBg";
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_top;
      missingId = "vTop";
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookups, so a wrong root type throws
      // ClassCastException here.
      return new ActivityHactivitiesCenterManagementBinding((RelativeLayout) rootView, btnBack,
          flLayout, rlTitleView, tvTitle, vBg, vTop);
    }
    // Example: if fl_layout is missing, the break leaves "flLayout" in missingId, and the later
    // lookups from rlTitleView on never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
