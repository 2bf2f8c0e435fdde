/*
 * Binds the twelve view fields of HGoldActivity from a layout source and clears them again. bind
 * looks up each id with findRequiredView and stores the view on the target, casting it to the
 * field's type where needed. unbind sets the same twelve fields to null. Every lookup is required,
 * so bind only succeeds once the layout holding all these ids is in place.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGoldActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vTop and vBg are plain View fields, so the found view is stored directly without castView.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    // castView converts the found view to the field's declared type. The same description string
    // is passed again so that a type mismatch reports which field it was meant for.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_pay_record, "field 'tvPayRecord'");
    target.tvPayRecord = finder.castView(view, R.id.tv_pay_record, "field 'tvPayRecord'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    view = finder.findRequiredView(source, R.id.rv_pay, "field 'rvPay'");
    target.rvPay = finder.castView(view, R.id.rv_pay, "field 'rvPay'");
    view = finder.findRequiredView(source, R.id.tv_gold_info, "field 'tvGoldInfo'");
    target.tvGoldInfo = finder.castView(view, R.id.tv_gold_info, "field 'tvGoldInfo'");
    view = finder.findRequiredView(source, R.id.et_gold, "field 'etGold'");
    target.etGold = finder.castView(view, R.id.et_gold, "field 'etGold'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here, so the activity no longer holds these views,
    // and any use of them after unbind sees null.
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.rlBack = null;
    target.tvPayRecord = null;
    target.rlTop = null;
    target.btnPay = null;
    target.llBottom = null;
    target.tvZuanshiNum = null;
    target.rvPay = null;
    target.tvGoldInfo = null;
    target.etGold = null;
  }
}
