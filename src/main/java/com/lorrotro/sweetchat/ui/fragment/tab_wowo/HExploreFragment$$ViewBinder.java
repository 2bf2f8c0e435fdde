/*
 * Wires the explore fragment's views for ButterKnife. bind looks up fourteen views in the source
 * by resource id, casts each one to its field's type and stores it on the target fragment. unbind
 * sets those same fourteen fields back to null. The fragment calls ButterKnife.bind from initView
 * and ButterKnife.unbind from onDestroyView, so the fields are non-null only between those two
 * calls.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * T is bounded by HExploreFragment so this code can write that class's package-private view fields
 * directly.
 */
public class HExploreFragment$$ViewBinder<T extends HExploreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is only needed until the cast
    // that follows it.
    View view;
    // findRequiredView throws an exception carrying the quoted field description when the layout
    // lacks this id. A removed or renamed id in fragment_explore therefore stops binding at the
    // first missing view.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    // castView converts the view to the field's declared type, here MagicIndicator, and reports
    // the same description if the view is of another class.
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.al_top, "field 'alTop'");
    target.alTop = finder.castView(view, R.id.al_top, "field 'alTop'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.cl_scroll, "field 'clScroll'");
    target.clScroll = finder.castView(view, R.id.cl_scroll, "field 'clScroll'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_explore_more, "field 'tvExploreMore'");
    target.tvExploreMore = finder.castView(view, R.id.tv_explore_more, "field 'tvExploreMore'");
    view = finder.findRequiredView(source, R.id.rv_country, "field 'rvCountry'");
    target.rvCountry = finder.castView(view, R.id.rv_country, "field 'rvCountry'");
    view = finder.findRequiredView(source, R.id.tv_country_select, "field 'tvCountrySelect'");
    target.tvCountrySelect = finder.castView(view, R.id.tv_country_select, "field 'tvCountrySelect'");
    view = finder.findRequiredView(source, R.id.ll_explore_popular, "field 'llExplorePopular'");
    target.llExplorePopular = finder.castView(view, R.id.ll_explore_popular, "field 'llExplorePopular'");
    view = finder.findRequiredView(source, R.id.ll_explore_love, "field 'llExploreLove'");
    target.llExploreLove = finder.castView(view, R.id.ll_explore_love, "field 'llExploreLove'");
    view = finder.findRequiredView(source, R.id.tv_explore_popular, "field 'tvExplorePopular'");
    target.tvExplorePopular = finder.castView(view, R.id.tv_explore_popular, "field 'tvExplorePopular'");
    view = finder.findRequiredView(source, R.id.tv_explore_intimate, "field 'tvExploreIntimate'");
    target.tvExploreIntimate = finder.castView(view, R.id.tv_explore_intimate, "field 'tvExploreIntimate'");
    view = finder.findRequiredView(source, R.id.tv_explore_love, "field 'tvExploreLove'");
    target.tvExploreLove = finder.castView(view, R.id.tv_explore_love, "field 'tvExploreLove'");
    view = finder.findRequiredView(source, R.id.tv_explore_games, "field 'tvExploreGames'");
    target.tvExploreGames = finder.castView(view, R.id.tv_explore_games, "field 'tvExploreGames'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the fragment release its view tree after onDestroyView. Any handler
    // that can fire later must check a field for null before using it, as onFailureCallback does
    // for tvExploreMore.
    target.magicIndicator = null;
    target.alTop = null;
    target.idStickynavlayoutViewpager = null;
    target.clScroll = null;
    target.srlRefreshLayout = null;
    target.tvExploreMore = null;
    target.rvCountry = null;
    target.tvCountrySelect = null;
    target.llExplorePopular = null;
    target.llExploreLove = null;
    target.tvExplorePopular = null;
    target.tvExploreIntimate = null;
    target.tvExploreLove = null;
    target.tvExploreGames = null;
  }
}
