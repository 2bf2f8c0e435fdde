/*
 * Binds three views of HEggPrizeListDialog through ButterKnife. bind finds each required view by
 * id in source, casts it and stores it in the target's field, and unbind clears the same three
 * fields. The ids come from two different R classes.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oaks.halan.R;

public class HEggPrizeListDialog$$ViewBinder<T extends HEggPrizeListDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rvList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.flTen = (RelativeLayout) finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.fl_ten, "field 'flTen'"), com.lorrotro.sweetchat.R.id.fl_ten, "field 'flTen'");
        target.tvDefine = (ImageView) finder.castView(finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_define, "field 'tvDefine'"), com.lorrotro.sweetchat.R.id.tv_define, "field 'tvDefine'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the target's references to the views.
        target.rvList = null;
        target.flTen = null;
        target.tvDefine = null;
    }
}
