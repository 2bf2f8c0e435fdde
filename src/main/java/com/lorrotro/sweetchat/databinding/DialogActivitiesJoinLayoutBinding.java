/*
 * Binds the views of the dialog_activities_join_layout layout into final fields: two images, a
 * content container, an OK text, a content text and a title. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an existing root to bind. Both paths end in the
 * same six id lookups, and only a tree containing all six yields an instance.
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
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogActivitiesJoinLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBntOk;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout lLayoutContent;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogActivitiesJoinLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBntOk, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout lLayoutContent, @NonNull TextView tvBtnOk, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBntOk = ivBntOk;
    this.ivPhoto = ivPhoto;
    this.lLayoutContent = lLayoutContent;
    this.tvBtnOk = tvBtnOk;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivitiesJoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivitiesJoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; the explicit addView below attaches it only when asked, and it requires parent to be
    // non-null then.
    View root = inflater.inflate(R.layout.dialog_activities_join_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivitiesJoinLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order the fields are declared. The first one returning null sets
    // missingId and jumps past the return, so only that one name reaches the exception even when
    // several ids are missing.
    missingId: {
      id = R.id.iv_bnt_ok;
      ImageView ivBntOk = rootView.findViewById(id);
      if (ivBntOk == null) {
        missingId = "ivBntOk";
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        missingId = "ivPhoto";
        break missingId;
      }

      id = R.id.lLayout_content;
      LinearLayout lLayoutContent = rootView.findViewById(id);
      if (lLayoutContent == null) {
        missingId = "lLayoutContent";
        break missingId;
      }

      id = R.id.tv_btn_ok;
      TextView tvBtnOk = rootView.findViewById(id);
      if (tvBtnOk == null) {
        missingId = "tvBtnOk";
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

      // Reached only after all six lookups succeed; the cast makes bind reject a root that is not
      // a RelativeLayout with a ClassCastException.
      return new DialogActivitiesJoinLayoutBinding((RelativeLayout) rootView, ivBntOk, ivPhoto,
          lLayoutContent, tvBtnOk, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
