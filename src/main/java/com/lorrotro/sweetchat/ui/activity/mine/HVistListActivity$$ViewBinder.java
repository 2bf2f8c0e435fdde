/*
 * Binds HVistListActivity's views. bind fetches each of the eight required views by id from source
 * and casts it to the field's type, and unbind nulls the same eight fields afterward.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HVistListActivity$$ViewBinder<T extends HVistListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        activity.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        activity.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        activity.srlRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        // rvList takes its id from com.oaks.halan.R instead of the app's R, so the layout's list
        // must carry that package's rv_list id.
        activity.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'"), com.oaks.halan.R.id.rv_list, "field 'rvList'");
        activity.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
        // vTop and vBg are plain View fields, so only their presence is checked and no cast is
        // made.
        activity.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        activity.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        activity.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    }

    /**
     * Nulls the fields in bind's order. A field added to bind needs its own line here too.
     */
    @Override
    public void unbind(T activity) {
        activity.btnBack = null;
        activity.rlTop = null;
        activity.srlRefreshLayout = null;
        activity.rvList = null;
        activity.llNoData = null;
        activity.vTop = null;
        activity.vBg = null;
        activity.rlBack = null;
    }
}
