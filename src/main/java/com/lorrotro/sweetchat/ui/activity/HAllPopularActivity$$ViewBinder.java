/*
 * Connects HAllPopularActivity's eight view fields to views found in a source, and later clears
 * them. HAllPopularActivity calls bind through ButterKnife.bind in initView after setContentView,
 * and calls unbind in onDestroy. bind looks up each id and casts it to the field's declared type.
 * unbind nulls every field it set.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HAllPopularActivity$$ViewBinder<T extends HAllPopularActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_toprl, "field 'rlToprl'");
    target.rlToprl = finder.castView(view, R.id.rl_toprl, "field 'rlToprl'");
    // rv_list is resolved through com.oaks.halan.R, not the app's own R, and its value must match
    // a view in activity_all_popular.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    // Cast to SmartRefreshLayout, the declared type of the field. This is the view that
    // initPullRefreshLayout and endRefresh rely on.
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Setting srlRefreshLayout to null here is why endRefresh checks it for null before use.
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlToprl = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
  }
}
