/*
 * Gives typed access to the views of the activity_open_aristocracy layout: a FrameLayout, two
 * ImageViews, a TextView, a MagicIndicator, a ViewPager and two plain Views. inflate creates the
 * tree and calls bind. bind finds each view by ID on the root and builds the binding through the
 * private constructor. getRoot then returns that root for the caller to display or attach.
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
import androidx.viewpager.widget.ViewPager;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOpenAristocracyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivBtnSetting;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reachable only from bind, so every field holds a view already found under rootView.
   */
  private ActivityOpenAristocracyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivBtnBack, @NonNull ImageView ivBtnSetting,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvTitle, @NonNull View vBg,
      @NonNull View vTop, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnSetting = ivBtnSetting;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vTop = vTop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAristocracyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater drops the layout_ attributes on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAristocracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout params for the root. Attaching
    // is done with addView below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_open_aristocracy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAristocracyBinding bind(@NonNull View rootView) {
    // Throws naming the field of the first required view that is missing.
    String missingName;
    // Lookups follow field order; the first null breaks to the throw with missingName still naming
    // that field.
    missingId: {
      missingName = "flTitle";
      // fl_title is checked first, so a layout missing several views reports flTitle before any
      // later one.
      FrameLayout flTitle = rootView.findViewById(R.id.fl_title);
      if (flTitle == null) {
        break missingId;
      }

      missingName = "ivBtnBack";
      ImageView ivBtnBack = rootView.findViewById(R.id.iv_btn_back);
      if (ivBtnBack == null) {
        break missingId;
      }

      missingName = "ivBtnSetting";
      ImageView ivBtnSetting = rootView.findViewById(R.id.iv_btn_setting);
      if (ivBtnSetting == null) {
        break missingId;
      }

      missingName = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingName = "vBg";
      View vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      missingName = "vTop";
      View vTop = rootView.findViewById(R.id.v_top);
      if (vTop == null) {
        break missingId;
      }

      missingName = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // All eight views exist; the cast needs the root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityOpenAristocracyBinding((RelativeLayout) rootView, flTitle, ivBtnBack,
          ivBtnSetting, magicIndicator, tvTitle, vBg, vTop, viewPager);
    }
    // For example, if only magic_indicator is absent, flTitle through ivBtnSetting pass and the
    // message ends in magicIndicator.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
