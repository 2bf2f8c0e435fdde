/*
 * Holds typed references to the views of the activity_perfect_userinfo layout, whose root is a
 * NestedScrollView. inflate builds the view tree from that layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up each required child by id in a fixed order and either
 * passes all of them to the private constructor or throws on the first one it cannot find. Every
 * public field is final and set once, so a returned binding holds non-null references into the
 * tree it was bound to, and getRoot returns that tree's root.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ActivityPerfectUserinfoBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same view object that bind received, cast to NestedScrollView, and
   * the value getRoot returns.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordDouble;

  @NonNull
  public final EditText etSfcode;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final ImageView ivClearPwdDouble;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPasswordDouble;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSfcode;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final ToggleButton togglePwd;

  @NonNull
  public final ToggleButton togglePwdDouble;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayLoop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryLoop;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPasswordOneErrorHint;

  @NonNull
  public final TextView tvPasswordTwoErrorHint;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view; the constructor itself does no checking and just stores each argument in the
   * field of the same name.
   */
  private ActivityPerfectUserinfoBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etNickname, @NonNull EditText etPassword,
      @NonNull EditText etPasswordDouble, @NonNull EditText etSfcode, @NonNull EditText etUsername,
      @NonNull ImageView ivClearPwd, @NonNull ImageView ivClearPwdDouble,
      @NonNull ImageView ivHead, @NonNull LinearLayout llBirthday, @NonNull LinearLayout llCountry,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPasswordDouble, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llSfcode, @NonNull LinearLayout llUsername, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioGroup rgSex, @NonNull ToggleButton togglePwd,
      @NonNull ToggleButton togglePwdDouble, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayLoop, @NonNull TextView tvCancel, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryLoop, @NonNull TextView tvOk,
      @NonNull TextView tvPasswordOneErrorHint, @NonNull TextView tvPasswordTwoErrorHint) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.etPassword = etPassword;
    this.etPasswordDouble = etPasswordDouble;
    this.etSfcode = etSfcode;
    this.etUsername = etUsername;
    this.ivClearPwd = ivClearPwd;
    this.ivClearPwdDouble = ivClearPwdDouble;
    this.ivHead = ivHead;
    this.llBirthday = llBirthday;
    this.llCountry = llCountry;
    this.llNickname = llNickname;
    this.llPassword = llPassword;
    this.llPasswordDouble = llPasswordDouble;
    this.llSex = llSex;
    this.llSfcode = llSfcode;
    this.llUsername = llUsername;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.rgSex = rgSex;
    this.togglePwd = togglePwd;
    this.togglePwdDouble = togglePwdDouble;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayLoop = tvBirthdayLoop;
    this.tvCancel = tvCancel;
    this.tvCountry = tvCountry;
    this.tvCountryLoop = tvCountryLoop;
    this.tvOk = tvOk;
    this.tvPasswordOneErrorHint = tvPasswordOneErrorHint;
    this.tvPasswordTwoErrorHint = tvPasswordTwoErrorHint;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use the root as that
   * type without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone tree: with no parent, the root is not attached anywhere and
   * its layout params from the XML are not applied, leaving placement to the caller.
   */
  @NonNull
  public static ActivityPerfectUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attachToParent is true matters: with true,
    // LayoutInflater.inflate returns the parent rather than the layout's own root, and bind would
    // then search and cast the wrong view. Passing parent still lets the inflater build layout
    // params for the root from it.
    View root = inflater.inflate(R.layout.activity_perfect_userinfo, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly;
    // adding after inflation keeps the returned root the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every id lookup happens in bind, so inflate fails in exactly the same way bind does when the
    // layout lacks a required view.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. rootView must itself be a
   * NestedScrollView or the cast at the end throws ClassCastException, and every listed id must
   * resolve within it or a NullPointerException names the first missing field.
   */
  @NonNull
  public static ActivityPerfectUserinfoBinding bind(@NonNull View rootView) {
    // Assigned only on the failure paths, just before each break; the return inside the block
    // means it is read only when a lookup failed.
    String missingId;
    // The labeled block gives one exit for all failures: any break jumps past the return to the
    // throw below, so the exception is built in one place.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing only the
      // first in this order is reported. For example, if et_nickname is found but et_password is
      // not, missingId becomes "etPassword" and the checks for the remaining views never run.
      EditText etNickname = rootView.findViewById(R.id.et_nickname);
      if (etNickname == null) {
        missingId = "etNickname";
        break missingId;
      }
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        missingId = "etPassword";
        break missingId;
      }
      EditText etPasswordDouble = rootView.findViewById(R.id.et_password_double);
      if (etPasswordDouble == null) {
        missingId = "etPasswordDouble";
        break missingId;
      }
      EditText etSfcode = rootView.findViewById(R.id.et_sfcode);
      if (etSfcode == null) {
        missingId = "etSfcode";
        break missingId;
      }
      EditText etUsername = rootView.findViewById(R.id.et_username);
      if (etUsername == null) {
        missingId = "etUsername";
        break missingId;
      }
      ImageView ivClearPwd = rootView.findViewById(R.id.iv_clear_pwd);
      if (ivClearPwd == null) {
        missingId = "ivClearPwd";
        break missingId;
      }
      ImageView ivClearPwdDouble = rootView.findViewById(R.id.iv_clear_pwd_double);
      if (ivClearPwdDouble == null) {
        missingId = "ivClearPwdDouble";
        break missingId;
      }
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }
      LinearLayout llBirthday = rootView.findViewById(R.id.ll_birthday);
      if (llBirthday == null) {
        missingId = "llBirthday";
        break missingId;
      }
      LinearLayout llCountry = rootView.findViewById(R.id.ll_country);
      if (llCountry == null) {
        missingId = "llCountry";
        break missingId;
      }
      LinearLayout llNickname = rootView.findViewById(R.id.ll_nickname);
      if (llNickname == null) {
        missingId = "llNickname";
        break missingId;
      }
      LinearLayout llPassword = rootView.findViewById(R.id.ll_password);
      if (llPassword == null) {
        missingId = "llPassword";
        break missingId;
      }
      LinearLayout llPasswordDouble = rootView.findViewById(R.id.ll_password_double);
      if (llPasswordDouble == null) {
        missingId = "llPasswordDouble";
        break missingId;
      }
      LinearLayout llSex = rootView.findViewById(R.id.ll_sex);
      if (llSex == null) {
        missingId = "llSex";
        break missingId;
      }
      LinearLayout llSfcode = rootView.findViewById(R.id.ll_sfcode);
      if (llSfcode == null) {
        missingId = "llSfcode";
        break missingId;
      }
      LinearLayout llUsername = rootView.findViewById(R.id.ll_username);
      if (llUsername == null) {
        missingId = "llUsername";
        break missingId;
      }
      // The ids radio0, radio1, togglePwd and togglePwdDouble are not snake_case, so their field
      // names equal the id names unchanged, unlike ids such as et_nickname that map to camelCase
      // fields.
      RadioButton radio0 = rootView.findViewById(R.id.radio0);
      if (radio0 == null) {
        missingId = "radio0";
        break missingId;
      }
      RadioButton radio1 = rootView.findViewById(R.id.radio1);
      if (radio1 == null) {
        missingId = "radio1";
        break missingId;
      }
      RadioGroup rgSex = rootView.findViewById(R.id.rg_sex);
      if (rgSex == null) {
        missingId = "rgSex";
        break missingId;
      }
      ToggleButton togglePwd = rootView.findViewById(R.id.togglePwd);
      if (togglePwd == null) {
        missingId = "togglePwd";
        break missingId;
      }
      ToggleButton togglePwdDouble = rootView.findViewById(R.id.togglePwdDouble);
      if (togglePwdDouble == null) {
        missingId = "togglePwdDouble";
        break missingId;
      }
      TextView tvBirthday = rootView.findViewById(R.id.tv_birthday);
      if (tvBirthday == null) {
        missingId = "tvBirthday";
        break missingId;
      }
      TextView tvBirthdayLoop = rootView.findViewById(R.id.tv_birthday_loop);
      if (tvBirthdayLoop == null) {
        missingId = "tvBirthdayLoop";
        break missingId;
      }
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }
      TextView tvCountry = rootView.findViewById(R.id.tv_country);
      if (tvCountry == null) {
        missingId = "tvCountry";
        break missingId;
      }
      TextView tvCountryLoop = rootView.findViewById(R.id.tv_country_loop);
      if (tvCountryLoop == null) {
        missingId = "tvCountryLoop";
        break missingId;
      }
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        missingId = "tvOk";
        break missingId;
      }
      TextView tvPasswordOneErrorHint = rootView.findViewById(R.id.tv_password_one_error_hint);
      if (tvPasswordOneErrorHint == null) {
        missingId = "tvPasswordOneErrorHint";
        break missingId;
      }
      TextView tvPasswordTwoErrorHint = rootView.findViewById(R.id.tv_password_two_error_hint);
      if (tvPasswordTwoErrorHint == null) {
        missingId = "tvPasswordTwoErrorHint";
        break missingId;
      }
      // Reached only when all 29 lookups succeeded. The argument order must match the
      // constructor's parameter list exactly, because many adjacent parameters share a type and a
      // swap would still compile.
      return new ActivityPerfectUserinfoBinding((NestedScrollView) rootView, etNickname, etPassword,
          etPasswordDouble, etSfcode, etUsername, ivClearPwd, ivClearPwdDouble, ivHead, llBirthday,
          llCountry, llNickname, llPassword, llPasswordDouble, llSex, llSfcode, llUsername,
          radio0, radio1, rgSex, togglePwd, togglePwdDouble, tvBirthday, tvBirthdayLoop, tvCancel,
          tvCountry, tvCountryLoop, tvOk, tvPasswordOneErrorHint, tvPasswordTwoErrorHint);
    }
    // The message carries the field name rather than the resource id, so "Missing required view
    // with ID: etPassword" points at the et_password id in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
