/*
 * Binds HToWebActivity's twelve view fields from a layout source through ButterKnife's Finder, and
 * unbind sets them back to null. bind has to run before the activity uses any of these fields.
 * After unbind each field reads null, so code that still touches one gets a NullPointerException.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Fills HToWebActivity's view fields from activity_toweb. Each id is required, so a missing one
 * fails at bind time.
 */
public class HToWebActivity$$ViewBinder<T extends HToWebActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field is found by id with findRequiredView and then narrowed to its widget type with
     * castView. The quoted field name is used only in the exception message. Fields are set one at
     * a time, so if a lookup fails partway, the fields above it stay set and the fields below it
     * keep their old values.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.rlToprl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_toprl, "field 'rlToprl'"), R.id.rl_toprl, "field 'rlToprl'");
        target.llTopBanner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_banner, "field 'llTopBanner'"), R.id.ll_top_banner, "field 'llTopBanner'");
        target.llBottomBanner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_banner, "field 'llBottomBanner'"), R.id.ll_bottom_banner, "field 'llBottomBanner'");
        // vTitle and vTitleBar are plain View fields, so the found view is assigned without
        // castView.
        target.vTitle = (View) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.vTitleBar = (View) finder.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
        target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvReload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reload, "field 'tvReload'"), R.id.tv_reload, "field 'tvReload'");
    }

    /**
     * Clears every field that bind set, so the activity holds no view references once it is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvTitle = null;
        target.rlTop = null;
        target.rlToprl = null;
        target.llTopBanner = null;
        target.llBottomBanner = null;
        target.vTitle = null;
        target.vTitleBar = null;
        target.webview = null;
        target.llNoData = null;
        target.rlBack = null;
        target.tvReload = null;
    }
}
