/*
 * Collects typed references to the thirteen child views of the fragment_entertainment layout,
 * whose root is a SmartRefreshLayout. The children include a MagicIndicator, a DanmuContainerView
 * and the project's MyViewPager. The two inflate overloads create the root without attaching it,
 * add it to a parent when asked, and pass it to bind. bind checks the ids in a fixed order and
 * stops at the first absent one, so a binding exists only when all thirteen views were found.
 * Callers read the public final fields directly, and nothing here changes after construction.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.view.MyViewPager;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentEntertainmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout alTop;

  @NonNull
  public final CoordinatorLayout clScroll;

  @NonNull
  public final DanmuContainerView danmuContainerView;

  @NonNull
  public final MyViewPager idStickynavlayoutViewpager;

  @NonNull
  public final LinearLayout llTabAllTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The four rlRank fields are LinearLayouts. The generic result of findViewById is cast on
   * assignment, so if a different element type sits under one of these ids, bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlRankCp;

  @NonNull
  public final LinearLayout rlRankGame;

  @NonNull
  public final LinearLayout rlRankGx;

  @NonNull
  public final LinearLayout rlRankRq;

  @NonNull
  public final SmartRefreshLayout srlRefreshLayout;

  @NonNull
  public final TextView tvBtnJumpSquare;

  @NonNull
  public final TextView tvBtnScreening;

  private FragmentEntertainmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout alTop, @NonNull CoordinatorLayout clScroll,
      @NonNull DanmuContainerView danmuContainerView,
      @NonNull MyViewPager idStickynavlayoutViewpager, @NonNull LinearLayout llTabAllTop,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout rlRankCp,
      @NonNull LinearLayout rlRankGame, @NonNull LinearLayout rlRankGx,
      @NonNull LinearLayout rlRankRq, @NonNull SmartRefreshLayout srlRefreshLayout,
      @NonNull TextView tvBtnJumpSquare, @NonNull TextView tvBtnScreening) {
    this.rootView = rootView;
    this.alTop = alTop;
    this.clScroll = clScroll;
    this.danmuContainerView = danmuContainerView;
    this.idStickynavlayoutViewpager = idStickynavlayoutViewpager;
    this.llTabAllTop = llTabAllTop;
    this.magicIndicator = magicIndicator;
    this.rlRankCp = rlRankCp;
    this.rlRankGame = rlRankGame;
    this.rlRankGx = rlRankGx;
    this.rlRankRq = rlRankRq;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvBtnJumpSquare = tvBtnJumpSquare;
    this.tvBtnScreening = tvBtnScreening;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload; the returned root carries no LayoutParams from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the SmartRefreshLayout that bind expects, not the parent
    // ViewGroup.
    View root = inflater.inflate(R.layout.fragment_entertainment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntertainmentBinding bind(@NonNull View rootView) {
    // Breaks out with missingId set to the first view that is not found.
    String missingId;
    missingId: {
      missingId = "alTop";
      AppBarLayout alTop = rootView.findViewById(R.id.al_top);
      if (alTop == null) {
        break missingId;
      }

      missingId = "clScroll";
      CoordinatorLayout clScroll = rootView.findViewById(R.id.cl_scroll);
      if (clScroll == null) {
        break missingId;
      }

      missingId = "danmuContainerView";
      // Unlike the other lookups, this id resource is named danmuContainerView rather than in
      // underscore form, so a rename in the layout must match this spelling.
      DanmuContainerView danmuContainerView = rootView.findViewById(R.id.danmuContainerView);
      if (danmuContainerView == null) {
        break missingId;
      }

      missingId = "idStickynavlayoutViewpager";
      MyViewPager idStickynavlayoutViewpager = rootView.findViewById(R.id.id_stickynavlayout_viewpager);
      if (idStickynavlayoutViewpager == null) {
        break missingId;
      }

      missingId = "llTabAllTop";
      LinearLayout llTabAllTop = rootView.findViewById(R.id.ll_tab_all_top);
      if (llTabAllTop == null) {
        break missingId;
      }

      missingId = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      missingId = "rlRankCp";
      LinearLayout rlRankCp = rootView.findViewById(R.id.rl_rank_cp);
      if (rlRankCp == null) {
        break missingId;
      }

      missingId = "rlRankGame";
      LinearLayout rlRankGame = rootView.findViewById(R.id.rl_rank_game);
      if (rlRankGame == null) {
        break missingId;
      }

      missingId = "rlRankGx";
      LinearLayout rlRankGx = rootView.findViewById(R.id.rl_rank_gx);
      if (rlRankGx == null) {
        break missingId;
      }

      missingId = "rlRankRq";
      LinearLayout rlRankRq = rootView.findViewById(R.id.rl_rank_rq);
      if (rlRankRq == null) {
        break missingId;
      }

      missingId = "srlRefreshLayout";
      // findViewById also checks rootView itself, so this matches the root if the root carries
      // srl_refresh_layout; otherwise a descendant must carry it.
      SmartRefreshLayout srlRefreshLayout = rootView.findViewById(R.id.srl_refresh_layout);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      missingId = "tvBtnJumpSquare";
      TextView tvBtnJumpSquare = rootView.findViewById(R.id.tv_btn_jump_square);
      if (tvBtnJumpSquare == null) {
        break missingId;
      }

      missingId = "tvBtnScreening";
      TextView tvBtnScreening = rootView.findViewById(R.id.tv_btn_screening);
      if (tvBtnScreening == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SmartRefreshLayout, or this throws
      // ClassCastException.
      return new FragmentEntertainmentBinding((SmartRefreshLayout) rootView, alTop, clScroll,
          danmuContainerView, idStickynavlayoutViewpager, llTabAllTop, magicIndicator, rlRankCp,
          rlRankGame, rlRankGx, rlRankRq, srlRefreshLayout, tvBtnJumpSquare, tvBtnScreening);
    }
    // For example, if every view up to magic_indicator is present but rl_rank_cp is missing, the
    // message ends in rlRankCp and the remaining six lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
