/*
 * Connects the activity's view fields to the views in its inflated layout. bind looks up each of
 * eight ids in source, casts the view where the field needs a concrete widget type, and stores it
 * on the target. unbind clears the same eight fields.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HBaoMicActivity$$ViewBinder<T extends HBaoMicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field description when an id is absent, so every id
        // here must exist in the layout that source holds.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        // The list id comes from a different generated R class than the other ids.
        view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the target's references to the views once they are no longer
        // needed.
        target.tvTitle = null;
        target.vTop = null;
        target.vBg = null;
        target.rlBack = null;
        target.rlTitle = null;
        target.rvList = null;
        target.llNoData = null;
        target.rlRight = null;
    }
}
