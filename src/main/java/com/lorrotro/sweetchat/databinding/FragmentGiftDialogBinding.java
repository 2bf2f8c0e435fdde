/*
 * Gives typed access to the five child views of the fragment_gift_dialog layout, whose root is a
 * RelativeLayout. The children are a MagicIndicator, a ViewPager, two LinearLayouts and a
 * RelativeLayout. inflate builds the view tree unattached, adds it to the parent only on request,
 * and delegates to bind. bind resolves each id in declaration order and either constructs the
 * binding with all the views or throws, naming the first absent one.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentGiftDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBagZsq;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final MagicIndicator magicBagIndicator;

  @NonNull
  public final RelativeLayout rlAllClick;

  @NonNull
  public final ViewPager vpGift;

  private FragmentGiftDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBagZsq, @NonNull LinearLayout llEmpty,
      @NonNull MagicIndicator magicBagIndicator, @NonNull RelativeLayout rlAllClick,
      @NonNull ViewPager vpGift) {
    this.rootView = rootView;
    this.llBagZsq = llBagZsq;
    this.llEmpty = llEmpty;
    this.magicBagIndicator = magicBagIndicator;
    this.rlAllClick = rlAllClick;
    this.vpGift = vpGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned directly and the parent, if any,
    // only provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_gift_dialog, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftDialogBinding bind(@NonNull View rootView) {
    // Breaks out with missingId set to the first view that is not found.
    String missingId;
    missingId: {
      missingId = "llBagZsq";
      LinearLayout llBagZsq = rootView.findViewById(R.id.ll_bag_zsq);
      if (llBagZsq == null) {
        break missingId;
      }

      missingId = "llEmpty";
      LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      missingId = "magicBagIndicator";
      MagicIndicator magicBagIndicator = rootView.findViewById(R.id.magic_bag_indicator);
      if (magicBagIndicator == null) {
        break missingId;
      }

      missingId = "rlAllClick";
      RelativeLayout rlAllClick = rootView.findViewById(R.id.rl_all_click);
      if (rlAllClick == null) {
        break missingId;
      }

      missingId = "vpGift";
      ViewPager vpGift = rootView.findViewById(R.id.vp_gift);
      if (vpGift == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentGiftDialogBinding((RelativeLayout) rootView, llBagZsq, llEmpty,
          magicBagIndicator, rlAllClick, vpGift);
    }
    // For example, if ll_bag_zsq and ll_empty exist but magic_bag_indicator does not, the message
    // ends in magicBagIndicator and rlAllClick and vpGift are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
