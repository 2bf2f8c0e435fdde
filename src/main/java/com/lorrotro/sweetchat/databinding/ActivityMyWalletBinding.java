/*
 * Gives typed access to the views of the activity_my_wallet layout, including a MagicIndicator and
 * a ViewPager alongside title and background views. Either inflate overload produces a root and
 * delegates to bind. bind resolves nine views by ID and constructs the binding only if none is
 * missing. This class does not connect magicIndicator to viewPager; it only holds the references.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot; bind fills it by casting its argument to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSweetTitleBg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvPayRecord;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSweetTitleBg, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvPayRecord, @NonNull View vBg,
      @NonNull View vTop, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSweetTitleBg = ivSweetTitleBg;
    this.magicIndicator = magicIndicator;
    this.rlAll = rlAll;
    this.rlClose = rlClose;
    this.rlTitle = rlTitle;
    this.tvPayRecord = tvPayRecord;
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
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; if
    // LayoutInflater attached it, it would return parent and bind would receive that instead.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Throws naming the field of the first required view that is missing.
    String missingName;
    // Every break lands on the throw, while success returns from inside, so code after the block
    // runs only when a lookup misses.
    missingId: {
      missingName = "ivSweetTitleBg";
      ImageView ivSweetTitleBg = rootView.findViewById(R.id.iv_sweet_title_bg);
      if (ivSweetTitleBg == null) {
        break missingId;
      }

      missingName = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      missingName = "rlAll";
      // rl_all and rl_close come from com.oaks.halan.R instead of this app's R; the layout needs
      // views with those IDs or bind stops at rlAll or rlClose.
      RelativeLayout rlAll = rootView.findViewById(com.oaks.halan.R.id.rl_all);
      if (rlAll == null) {
        break missingId;
      }

      missingName = "rlClose";
      RelativeLayout rlClose = rootView.findViewById(com.oaks.halan.R.id.rl_close);
      if (rlClose == null) {
        break missingId;
      }

      missingName = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      missingName = "tvPayRecord";
      TextView tvPayRecord = rootView.findViewById(R.id.tv_pay_record);
      if (tvPayRecord == null) {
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

      // All nine lookups passed; the RelativeLayout cast throws ClassCastException if bind was
      // given a root of another type.
      return new ActivityMyWalletBinding((RelativeLayout) rootView, ivSweetTitleBg, magicIndicator,
          rlAll, rlClose, rlTitle, tvPayRecord, vBg, vTop, viewPager);
    }
    // For instance, a layout with every view except view_pager reaches this throw after eight
    // successful lookups and reports viewPager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
