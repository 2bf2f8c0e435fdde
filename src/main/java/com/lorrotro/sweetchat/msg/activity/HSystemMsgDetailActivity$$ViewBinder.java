/*
 * Fills in nine view fields of HSystemMsgDetailActivity. bind looks up each field's id, with
 * castView for typed fields and a plain View for the two background views. unbind sets the same
 * nine fields back to null, so the activity no longer holds the views. Several field names differ
 * from their ids, so the table below is the only link between them.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Fills HSystemMsgDetailActivity's view fields from msg_sys_msg_detail. Each id is
 * required, so a missing one fails at bind time.
 */
public class HSystemMsgDetailActivity$$ViewBinder<T extends HSystemMsgDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // btnBack comes from iv_back. Renaming either one means changing both the id and the
        // description string here.
        target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'btnBack'"), R.id.iv_back, "field 'btnBack'");
        target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        // tvTitle is bound to title_id, not to an id named after the field.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_id, "field 'tvTitle'"), R.id.title_id, "field 'tvTitle'");
        target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        // The message list and the two empty-state views follow. Empty-state means
        // defaultNoDataTvId and defaultNoDataLinearId.
        target.sysMsgRecyclerId = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.sys_msg_recycler_id, "field 'sysMsgRecyclerId'"), R.id.sys_msg_recycler_id, "field 'sysMsgRecyclerId'");
        target.defaultNoDataTvId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'"), R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'");
        target.defaultNoDataLinearId = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'defaultNoDataLinearId'"), R.id.default_no_data_linear_id, "field 'defaultNoDataLinearId'");
        // vBg and vTop are plain View fields, so no castView step is needed.
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    }

    @Override
    public void unbind(T target) {
        // Sets the same nine fields to null, in the same order as bind. A field added to bind
        // needs a matching line here.
        target.btnBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.rlTop = null;
        target.sysMsgRecyclerId = null;
        target.defaultNoDataTvId = null;
        target.defaultNoDataLinearId = null;
        target.vBg = null;
        target.vTop = null;
    }
}
