/*
 * Fills the view fields of a HBlackActivity from a layout source and clears them again. bind looks
 * up each id through the finder and assigns the view to the matching field, and unbind sets the
 * same seven fields back to null.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HBlackActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.setting.HBlackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup needs its id to be present in the layout; the quoted field name appears in
        // the error if it is missing.
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        // vTop and vBg are assigned as plain View, so no cast step is needed.
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    }

    @Override
    public void unbind(T target) {
        // Drops every bound reference so the views are no longer held through the target.
        target.rlTop = null;
        target.srlRefreshLayout = null;
        target.rvList = null;
        target.tvEmpty = null;
        target.vTop = null;
        target.vBg = null;
        target.rlBack = null;
    }
}
