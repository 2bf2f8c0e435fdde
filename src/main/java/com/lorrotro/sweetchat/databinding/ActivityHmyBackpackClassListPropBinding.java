/*
 * Binds the activity_hmy_backpack_class_list_prop layout, a RelativeLayout root holding a back
 * button, top bars, a MagicIndicator and a ViewPager, to typed fields. inflate builds the tree and
 * hands the root to bind. bind checks eight ids in turn and either constructs the binding or
 * throws, naming the first view it could not find. Nothing here connects magicIndicator to
 * viewPager; the binding only stores references.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHmyBackpackClassListPropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as the indicator library's MagicIndicator, so bind's assignment fails with
   * ClassCastException if magic_indicator holds another view type.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  /**
   * Uses the androidx ViewPager, not ViewPager2; a view of the other type under view_pager fails
   * the assignment in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityHmyBackpackClassListPropBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout llTop,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlTop, @NonNull View vBg, @NonNull View vTop,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llTop = llTop;
    this.magicIndicator = magicIndicator;
    this.rlBack = rlBack;
    this.rlTop = rlTop;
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
  public static ActivityHmyBackpackClassListPropBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmyBackpackClassListPropBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent by hand only when asked. attachToParent true with a
    // null parent throws NullPointerException at addView, before bind runs.
    View root = inflater.inflate(R.layout.activity_hmy_backpack_class_list_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmyBackpackClassListPropBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    String missingView;
    // Each lookup records its field name first, so a break carries that name to the throw.
    // Example: if rl_back is missing, the block exits there and rlTop, vBg, vTop and viewPager are
    // never looked up.
    missingId: {
      missingView = "btnBack";
      ImageView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingView = "llTop";
      LinearLayout llTop = rootView.findViewById(R.id.ll_top);
      if (llTop == null) {
        break missingId;
      }

      missingView = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      missingView = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingView = "rlTop";
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      missingView = "vBg";
      View vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      missingView = "vTop";
      View vTop = rootView.findViewById(R.id.v_top);
      if (vTop == null) {
        break missingId;
      }

      missingView = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws if rootView is not a
      // RelativeLayout.
      return new ActivityHmyBackpackClassListPropBinding((RelativeLayout) rootView, btnBack,
          llTop, magicIndicator, rlBack, rlTop, vBg, vTop, viewPager);
    }
    // Reports the field name, such as magicIndicator, not the resource id magic_indicator.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
