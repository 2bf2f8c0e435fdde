/*
 * Connects HCountriesActivity's six view fields to views found in a source, and later clears them.
 * bind looks up each id, failing with the quoted field name if it is absent, and casts the view to
 * the field's type unless the field is a plain View. unbind sets the same six fields back to null.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HCountriesActivity$$ViewBinder<T extends HCountriesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // rv_list comes from com.oaks.halan.R instead of the app's own R, so its id must match a view
    // in the bound layout.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Once nulled, these fields throw NullPointerException if the activity uses them.
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.tvEmpty = null;
    target.rvList = null;
    target.srlRefresh = null;
  }
}
