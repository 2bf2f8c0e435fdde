/*
 * Connects the online-user screen's seven view fields to the views of its layout, and clears them
 * again on unbind. Each lookup goes through findRequiredView, which fails with the quoted field
 * description if the id is missing. The typed fields also pass through castView, which fails if
 * the view has another type.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HRoomUserListActivity$$ViewBinder<T extends HRoomUserListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        // The list id comes from the com.oaks.halan R class, not the app's own, so the inflated
        // layout must contain that id.
        target.rvList = finder.castView(finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'"), com.oaks.halan.R.id.rv_list, "field 'rvList'");
        target.llNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every one of these fields reads null.
        target.vTop = null;
        target.vBg = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.rvList = null;
        target.llNoData = null;
    }

}
