/*
 * Binds view_room_rocket_progress_layout, whose LinearLayout root holds two ImageViews and a
 * nested LinearLayout. Both inflate overloads inflate the resource without attaching it,
 * optionally add it to the parent, and then pass the root to bind. bind checks each required child
 * in turn and returns an instance only after all three are found. Otherwise it throws, naming the
 * first one missing.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ViewRoomRocketProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivProgressSurplus;

  @NonNull
  public final LinearLayout rlContent;

  private ViewRoomRocketProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProgress, @NonNull ImageView ivProgressSurplus,
      @NonNull LinearLayout rlContent) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.ivProgressSurplus = ivProgressSurplus;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomRocketProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomRocketProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it, so the call returns the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_room_rocket_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomRocketProgressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_progress;
      missingName = "ivProgress";
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_progress_surplus;
      missingName = "ivProgressSurplus";
      ImageView ivProgressSurplus = rootView.findViewById(id);
      if (ivProgressSurplus == null) {
        break missingId;
      }

      id = R.id.rl_content;
      missingName = "rlContent";
      // The lookup result is assigned to a LinearLayout. A view with id rl_content of another type
      // would therefore fail with ClassCastException rather than the missing-view error.
      LinearLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      return new ViewRoomRocketProgressLayoutBinding((LinearLayout) rootView, ivProgress,
          ivProgressSurplus, rlContent);
    }
    // Thrown only after a break, so missingName always holds the name of the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
