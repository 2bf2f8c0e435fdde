/*
 * Connects GiftGroupDetailActivity's nine view fields to views found in a source, and later clears
 * them. bind looks up each id, casts it to the field's declared type where the field is not a
 * plain View, and assigns it. unbind resets the same nine fields to null, so the activity stops
 * holding its views.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class GiftGroupDetailActivity$$ViewBinder<T extends GiftGroupDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, and its message names the quoted field.
    // castView fails in the same way when the found view does not fit the field's type.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_receive_num, "field 'tvReceiveNum'");
    target.tvReceiveNum = finder.castView(view, R.id.tv_receive_num, "field 'tvReceiveNum'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    // rv_list is resolved through com.oaks.halan.R rather than the app's own R, so that id must
    // match a view in the layout being bound.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_receive_left, "field 'tvReceiveLeft'");
    target.tvReceiveLeft = finder.castView(view, R.id.tv_receive_left, "field 'tvReceiveLeft'");
  }

  @Override
  public void unbind(T target) {
    // Each field is only set to null, and any access through it afterwards throws
    // NullPointerException.
    target.vTop = null;
    target.vBg = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.tvReceiveNum = null;
    target.tvTotalNum = null;
    target.rvList = null;
    target.tvReceiveLeft = null;
  }
}
