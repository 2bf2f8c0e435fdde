/*
 * Binds six views of MedalActivity from a layout source into its fields and clears them again.
 * Each id is fetched with findRequiredView, which fails when the view is missing, then castView
 * casts it to the field's type. The rvList id comes from a different package's R class than the
 * others.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class MedalActivity$$ViewBinder<T extends MedalActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.fl_interval, "field 'flInterval'");
        target.flInterval = finder.castView(view, R.id.fl_interval, "field 'flInterval'");
        view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    }

    /**
     * Nulls every field bound above so the activity holds no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.ivBack = null;
        target.rlTop = null;
        target.flInterval = null;
        target.rvList = null;
    }
}
