/*
 * Copies seven views from the nest-praise layout into the activity's fields when bind runs, and
 * nulls the same seven fields when unbind runs. The activity must not use these fields after
 * unbind. Each lookup is required, so a layout that lacks one of the ids fails during bind instead
 * of leaving a field null.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HNestPraiseActivity$$ViewBinder<T extends HNestPraiseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts the found View to the field's declared type, so an id that sits on a view
        // of another class fails here rather than later at use.
        target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.rlTop = finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.srlRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        // Only rvList takes its id from com.oaks.halan.R; every other id comes from the imported
        // com.lorrotro.sweetchat.R, so this id must exist in that other resource class.
        target.rvList = finder.castView((View) finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'"), com.oaks.halan.R.id.rv_list, "field 'rvList'");
        target.llNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
        // vTop and vBg are plain View fields, so they are assigned without the castView step.
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.rlTop = null;
        target.srlRefreshLayout = null;
        target.rvList = null;
        target.llNoData = null;
        target.vTop = null;
        target.vBg = null;
    }
}
