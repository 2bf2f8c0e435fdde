/*
 * Binds the nine view fields of HPayRecordActivity from the given source and clears them again.
 * bind finds each required id and assigns it to the target; all except the plain View fields vTop
 * and vBg are first cast to the field's type. unbind nulls the same nine fields.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPayRecordActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.pay.HPayRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The list id is taken from a different R class than the other lookups, so that resource must
    // exist there for the required lookup to succeed.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field here is null, so the activity must not touch these views afterward.
    target.btnBack = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.llNoData = null;
    target.vTop = null;
    target.vBg = null;
    target.rlBack = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
  }
}
