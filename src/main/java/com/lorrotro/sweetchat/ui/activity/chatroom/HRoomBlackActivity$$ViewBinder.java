/*
 * Connects the black-list screen's view fields to the views in its layout, and releases them
 * again. bind looks up each id in source through the finder and writes the result straight into
 * the matching field on target. unbind nulls the same eight fields.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HRoomBlackActivity$$ViewBinder<T extends HRoomBlackActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, so every id here must exist in it.
        target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        // castView converts the found View to the field's declared type, so a view of another type
        // under this id makes binding fail.
        target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.tvEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
        // This id is read from the com.oaks.halan R class rather than the app's own R, so the
        // layout must carry that resource id.
        target.rvList = finder.castView(finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'"), com.oaks.halan.R.id.rv_list, "field 'rvList'");
        target.srlRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rlBack = null;
        target.rlTop = null;
        target.tvEmpty = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
    }

}
