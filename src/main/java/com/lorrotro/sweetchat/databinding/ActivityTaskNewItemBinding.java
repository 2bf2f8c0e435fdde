/*
 * Holds typed references to the views of the activity_task_new_item layout: a Banner, a
 * next-button text, and two texts for a task's name and description. Inflating goes through bind,
 * which finds each child by id in a fixed order. It builds the holder only once all four exist, so
 * a returned instance has no null fields.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.youth.mybanner.Banner;

public final class ActivityTaskNewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvTaskDescribe;

  @NonNull
  public final TextView tvTaskName;

  private ActivityTaskNewItemBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView tvBtnNext, @NonNull TextView tvTaskDescribe, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvBtnNext = tvBtnNext;
    this.tvTaskDescribe = tvTaskDescribe;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; adding it to the parent is
    // a separate step taken when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskNewItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks out of this block with missingId naming the field, skipping the
    // constructor and reaching the throw; for a root lacking tv_btn_next, the error reads "Missing
    // required view with ID: tvBtnNext".
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        missingId = "banner";
        break missingId;
      }

      id = R.id.tv_btn_next;
      TextView tvBtnNext = rootView.findViewById(id);
      if (tvBtnNext == null) {
        missingId = "tvBtnNext";
        break missingId;
      }

      id = R.id.tv_task_describe;
      TextView tvTaskDescribe = rootView.findViewById(id);
      if (tvTaskDescribe == null) {
        missingId = "tvTaskDescribe";
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        missingId = "tvTaskName";
        break missingId;
      }

      return new ActivityTaskNewItemBinding((RelativeLayout) rootView, banner, tvBtnNext,
          tvTaskDescribe, tvTaskName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
