/*
 * Binds StoreActivity's title bar views, tab indicator and pager from a layout source, and sets
 * them back to null on unbind. One local view holds each found view until castView converts it to
 * the type of the field it is assigned to. vBg and vTop are plain View fields and skip that step.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Binds the view fields of StoreActivity to the views of activity_shop_new; every id is required.
 */
public class StoreActivity$$ViewBinder<T extends StoreActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fields are filled in order, so a missing required id throws and stops bind, and the fields
     * after it keep their old values.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        // Assigned directly because the field is a plain View.
        target.vBg = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    }

    /**
     * Clears every field that bind filled, so the activity keeps no reference to the views once it
     * is unbound.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.rlRight = null;
        target.magicIndicator = null;
        target.idStickynavlayoutViewpager = null;
        target.vBg = null;
        target.vTop = null;
        target.llTop = null;
        target.rlBack = null;
        target.rlTop = null;
    }
}
