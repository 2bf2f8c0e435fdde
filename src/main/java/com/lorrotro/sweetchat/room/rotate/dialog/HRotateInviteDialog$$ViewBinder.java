package com.lorrotro.sweetchat.room.rotate.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oaks.halan.R;

/**
 * Binds the dialog's list, confirm, cancel and container views by id. The list id comes from
 * com.oaks.halan.R and the rest from com.lorrotro.sweetchat.R, so the layout must carry ids from
 * both.
 */
public class HRotateInviteDialog$$ViewBinder<T extends HRotateInviteDialog> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws if the id is absent, so every one of these views must exist in
        // the layout.
        target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.tvDetermine = finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_determine, "field 'tvDetermine'"), com.lorrotro.sweetchat.R.id.tv_determine, "field 'tvDetermine'");
        target.tvCancel = finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_cancel, "field 'tvCancel'"), com.lorrotro.sweetchat.R.id.tv_cancel, "field 'tvCancel'");
        target.llAll = finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_all, "field 'llAll'"), com.lorrotro.sweetchat.R.id.ll_all, "field 'llAll'");

    }

    @Override
    public void unbind(T target) {

        // Clearing the fields lets the dialog drop its view references after unbind.
        target.rvList = null;
        target.tvDetermine = null;
        target.tvCancel = null;
        target.llAll = null;

    }

}
