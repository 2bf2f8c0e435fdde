/*
 * Binds the activity_hpay_record_new layout, a RelativeLayout root with a title background image,
 * a MagicIndicator, a close container, a title bar and a ViewPager, to typed fields. inflate
 * builds the tree and delegates to bind. bind resolves seven ids in a fixed order and either
 * builds the binding or throws, naming the first missing view. The binding stores references only
 * and never wires the indicator to the pager.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHpayRecordNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSweetTitleBg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHpayRecordNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSweetTitleBg, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlTitle, @NonNull View vBg,
      @NonNull View vTop, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSweetTitleBg = ivSweetTitleBg;
    this.magicIndicator = magicIndicator;
    this.rlClose = rlClose;
    this.rlTitle = rlTitle;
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
  public static ActivityHpayRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpayRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent afterwards only when attachToParent is true;
    // that path needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hpay_record_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHpayRecordNewBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    String missingView;
    // missingView is set before each lookup, so a break reports the view just checked. Example: a
    // missing iv_sweet_title_bg ends the block at once, and the message names ivSweetTitleBg.
    missingId: {
      missingView = "ivSweetTitleBg";
      ImageView ivSweetTitleBg = rootView.findViewById(R.id.iv_sweet_title_bg);
      if (ivSweetTitleBg == null) {
        break missingId;
      }

      missingView = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      missingView = "rlClose";
      // Unlike the other ids in this method, this one is resolved through another package's R
      // class rather than this app's R. A layout whose close container uses a different id fails
      // this lookup.
      RelativeLayout rlClose = rootView.findViewById(com.oaks.halan.R.id.rl_close);
      if (rlClose == null) {
        break missingId;
      }

      missingView = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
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

      // Reached only when all seven views were found; the cast requires rootView to be a
      // RelativeLayout.
      return new ActivityHpayRecordNewBinding((RelativeLayout) rootView, ivSweetTitleBg,
          magicIndicator, rlClose, rlTitle, vBg, vTop, viewPager);
    }
    // Reached only through a break; the message ends in the field name, for example rlClose,
    // rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
