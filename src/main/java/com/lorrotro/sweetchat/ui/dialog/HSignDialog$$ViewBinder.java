/*
 * ButterKnife view binder for HSignDialog. bind looks up ten views in the dialog's layout (text
 * views, images, a RecyclerView and two RelativeLayouts) and assigns them to the dialog's fields;
 * unbind sets each back to null. findRequiredView fails with the quoted field name when an id is
 * absent, so the layout must contain every one of them.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSignDialog$$ViewBinder<T extends HSignDialog>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair looks up a view by id and casts it to the field's type. A wrong widget type in the
     * layout fails at castView with the same field description.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_sign_day, "field 'tvSignDay'");
        target.tvSignDay = (TextView) finder.castView(view, R.id.tv_sign_day, "field 'tvSignDay'");
        view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
        target.tvToday = (TextView) finder.castView(view, R.id.tv_today, "field 'tvToday'");
        view = finder.findRequiredView(source, R.id.iv_today, "field 'ivToday'");
        target.ivToday = (ImageView) finder.castView(view, R.id.iv_today, "field 'ivToday'");
        view = finder.findRequiredView(source, R.id.tv_today_num, "field 'tvTodayNum'");
        target.tvTodayNum = (TextView) finder.castView(view, R.id.tv_today_num, "field 'tvTodayNum'");
        view = finder.findRequiredView(source, R.id.tv_continue_sign, "field 'tvContinueSign'");
        target.tvContinueSign = (TextView) finder.castView(view, R.id.tv_continue_sign, "field 'tvContinueSign'");
        // rv_list and rl_all come from com.oaks.halan.R, while the other eight ids use the app's
        // own R class.
        view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.iv_go_sign, "field 'ivGoSign'");
        target.ivGoSign = (ImageView) finder.castView(view, R.id.iv_go_sign, "field 'ivGoSign'");
        view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
        target.rlBg = (RelativeLayout) finder.castView(view, R.id.rl_bg, "field 'rlBg'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, com.oaks.halan.R.id.rl_all, "field 'rlAll'");
        target.rlAll = (RelativeLayout) finder.castView(view, com.oaks.halan.R.id.rl_all, "field 'rlAll'");
    }

    /**
     * Clears all ten fields so the dialog no longer holds the views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvSignDay = null;
        target.tvToday = null;
        target.ivToday = null;
        target.tvTodayNum = null;
        target.tvContinueSign = null;
        target.rvList = null;
        target.ivGoSign = null;
        target.rlBg = null;
        target.ivClose = null;
        target.rlAll = null;
    }
}
