/*
 * Binds the activity_setpwd layout, rooted at a RelativeLayout, to typed fields for twelve of its
 * views. inflate builds the tree without attaching it during inflation, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each view by id in field order and throws on
 * the first one missing. A binding exists only when every lookup succeeded, so its fields are
 * never null.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ActivitySetpwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPassword;

  /**
   * Typed as TextView, not EditText, so code using this field gets only TextView methods.
   */
  @NonNull
  public final TextView etUsername;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final ToggleButton togglePwd;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  @NonNull
  public final ImageView viewTitleBack;

  @NonNull
  public final RelativeLayout viewTitleBar;

  @NonNull
  public final ImageView viewTitleRightBtn;

  @NonNull
  public final TextView viewTitleTv;

  /**
   * Called only from bind after all twelve lookups succeeded; it stores the references without
   * checking them again.
   */
  private ActivitySetpwdBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPassword,
      @NonNull TextView etUsername, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llUsername, @NonNull ToggleButton togglePwd, @NonNull TextView tvOk,
      @NonNull View vBg, @NonNull View vTop, @NonNull ImageView viewTitleBack,
      @NonNull RelativeLayout viewTitleBar, @NonNull ImageView viewTitleRightBtn,
      @NonNull TextView viewTitleTv) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.llPassword = llPassword;
    this.llUsername = llUsername;
    this.togglePwd = togglePwd;
    this.tvOk = tvOk;
    this.vBg = vBg;
    this.vTop = vTop;
    this.viewTitleBack = viewTitleBack;
    this.viewTitleBar = viewTitleBar;
    this.viewTitleRightBtn = viewTitleRightBtn;
    this.viewTitleTv = viewTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs for its cast;
    // parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_setpwd, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every id checked below, else the final cast throws
   * ClassCastException or a NullPointerException names the first missing field.
   */
  @NonNull
  public static ActivitySetpwdBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        missingId = "etPassword";
        break missingId;
      }
      // The view at et_username only needs to be a TextView here; an EditText also passes, since
      // EditText extends TextView.
      TextView etUsername = rootView.findViewById(R.id.et_username);
      if (etUsername == null) {
        missingId = "etUsername";
        break missingId;
      }
      LinearLayout llPassword = rootView.findViewById(R.id.ll_password);
      if (llPassword == null) {
        missingId = "llPassword";
        break missingId;
      }
      LinearLayout llUsername = rootView.findViewById(R.id.ll_username);
      if (llUsername == null) {
        missingId = "llUsername";
        break missingId;
      }
      ToggleButton togglePwd = rootView.findViewById(R.id.togglePwd);
      if (togglePwd == null) {
        missingId = "togglePwd";
        break missingId;
      }
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        missingId = "tvOk";
        break missingId;
      }
      View vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        missingId = "vBg";
        break missingId;
      }
      View vTop = rootView.findViewById(R.id.v_top);
      if (vTop == null) {
        missingId = "vTop";
        break missingId;
      }
      ImageView viewTitleBack = rootView.findViewById(R.id.view_title_back);
      if (viewTitleBack == null) {
        missingId = "viewTitleBack";
        break missingId;
      }
      RelativeLayout viewTitleBar = rootView.findViewById(R.id.view_title_bar);
      if (viewTitleBar == null) {
        missingId = "viewTitleBar";
        break missingId;
      }
      ImageView viewTitleRightBtn = rootView.findViewById(R.id.view_title_right_btn);
      if (viewTitleRightBtn == null) {
        missingId = "viewTitleRightBtn";
        break missingId;
      }
      TextView viewTitleTv = rootView.findViewById(R.id.view_title_tv);
      if (viewTitleTv == null) {
        missingId = "viewTitleTv";
        break missingId;
      }
      // Argument order must follow the constructor's parameters; vBg and vTop are both View, and
      // so are easy to swap without a compile error.
      return new ActivitySetpwdBinding((RelativeLayout) rootView, etPassword, etUsername,
          llPassword, llUsername, togglePwd, tvOk, vBg, vTop, viewTitleBack, viewTitleBar,
          viewTitleRightBtn, viewTitleTv);
    }
    // For example, if view_title_tv were absent, every earlier check passes and the message ends
    // in viewTitleTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
