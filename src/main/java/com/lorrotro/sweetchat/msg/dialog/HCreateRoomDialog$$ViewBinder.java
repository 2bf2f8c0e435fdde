/*
 * Binds HCreateRoomDialog's cancel row, OK row and notice text from a source view by id, casting
 * each to its field's type.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Fills HCreateRoomDialog's view fields from msg_create_room_dialog. Each id is
 * required, so a missing one fails at bind time.
 */
public class HCreateRoomDialog$$ViewBinder<T extends HCreateRoomDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView fails, naming the field, when the found view is not the RelativeLayout or
        // TextView the field expects.
        target.rlCancel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'"), R.id.rl_cancel, "field 'rlCancel'");
        target.rlOk = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'"), R.id.rl_ok, "field 'rlOk'");
        target.mCreateRoomTipsTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notice, "field 'mCreateRoomTipsTv'"), R.id.tv_notice, "field 'mCreateRoomTipsTv'");
    }

    @Override
    public void unbind(T target) {
        // Clears the three fields so the target no longer holds the views after unbinding.
        target.rlCancel = null;
        target.rlOk = null;
        target.mCreateRoomTipsTv = null;
    }
}
