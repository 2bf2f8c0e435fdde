/*
 * Connects HPayCoinActivity's view fields to the views of its layout. bind looks up each id in
 * source through the Finder and assigns the result, and unbind sets the same ten fields back to
 * null.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPayCoinActivity$$ViewBinder<T extends HPayCoinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent, so every id
        // used here must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        // vTop and vBg are declared as plain View, so they are assigned without a cast.
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        // castView converts the found view to the field's declared type, and fails with the field
        // name if the view is of another class.
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_pay_record, "field 'tvPayRecord'");
        target.tvPayRecord = finder.castView(view, R.id.tv_pay_record, "field 'tvPayRecord'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        view = finder.findRequiredView(source, R.id.rv_pay, "field 'rvPay'");
        target.rvPay = finder.castView(view, R.id.rv_pay, "field 'rvPay'");
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
        target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
        view = finder.findRequiredView(source, R.id.tv_pay_link, "field 'tvPayLink'");
        target.tvPayLink = finder.castView(view, R.id.tv_pay_link, "field 'tvPayLink'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views, so any use of them
        // after unbind sees null.
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rlBack = null;
        target.tvPayRecord = null;
        target.rlTop = null;
        target.tvZuanshiNum = null;
        target.rvPay = null;
        target.btnPay = null;
        target.tvPayLink = null;
    }
}
