/*
 * Gives typed access to the views of the dialog_aristocracy_open_vip_hint_layout layout under a
 * RelativeLayout root: an SVGAImageView background, an open-button text, a user-name text and a
 * hint text. The inflate overloads create the tree and route it through bind. bind checks the four
 * ids in turn and throws on the first one not found.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogAristocracyOpenVipHintLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView svBg;

  @NonNull
  public final TextView tvBtnOpen;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipHintOpen;

  private DialogAristocracyOpenVipHintLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView svBg, @NonNull TextView tvBtnOpen, @NonNull TextView tvUserName,
      @NonNull TextView tvVipHintOpen) {
    this.rootView = rootView;
    this.svBg = svBg;
    this.tvBtnOpen = tvBtnOpen;
    this.tvUserName = tvUserName;
    this.tvVipHintOpen = tvVipHintOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAristocracyOpenVipHintLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAristocracyOpenVipHintLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays unattached until the addView below,
    // which runs only when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_aristocracy_open_vip_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAristocracyOpenVipHintLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // findViewById searches the whole subtree of rootView, so the views may sit at any depth; a
    // null result sets missingId to the field name and exits to the throw, for example "svBg" when
    // sv_bg is absent.
    missingId: {
      id = R.id.sv_bg;
      SVGAImageView svBg = rootView.findViewById(id);
      if (svBg == null) {
        missingId = "svBg";
        break missingId;
      }

      id = R.id.tv_btn_open;
      TextView tvBtnOpen = rootView.findViewById(id);
      if (tvBtnOpen == null) {
        missingId = "tvBtnOpen";
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        missingId = "tvUserName";
        break missingId;
      }

      id = R.id.tv_vip_hint_open;
      TextView tvVipHintOpen = rootView.findViewById(id);
      if (tvVipHintOpen == null) {
        missingId = "tvVipHintOpen";
        break missingId;
      }

      // All four views exist here; the root must be a RelativeLayout for the cast to succeed.
      return new DialogAristocracyOpenVipHintLayoutBinding((RelativeLayout) rootView, svBg,
          tvBtnOpen, tvUserName, tvVipHintOpen);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
