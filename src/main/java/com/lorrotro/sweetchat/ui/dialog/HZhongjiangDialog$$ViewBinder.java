/*
 * bind looks up each of the five views in source by its id and stores it in the matching field of
 * target. unbind clears those same five fields, so the dialog keeps no references to the views
 * after unbinding.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Fills HZhongjiangDialog's view fields from dialog_zhongjiang. Each id is required, so a missing
 * one fails at bind time.
 */
public class HZhongjiangDialog$$ViewBinder<T extends HZhongjiangDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivGiftIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivGiftIcon, "field 'ivGiftIcon'"), R.id.ivGiftIcon, "field 'ivGiftIcon'");
        target.tvDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'"), R.id.tvDes, "field 'tvDes'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // v1 is kept as a plain View, so only the lookup is needed and no cast.
        target.v1 = (View) finder.findRequiredView(source, R.id.v1, "field 'v1'");
        target.tvOk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOk, "field 'tvOk'"), R.id.tvOk, "field 'tvOk'");
    }

    /**
     * Each field goes back to null, so target must not use these views after unbind.
     */
    @Override
    public void unbind(T target) {
        target.ivGiftIcon = null;
        target.tvDes = null;
        target.tvTitle = null;
        target.v1 = null;
        target.tvOk = null;
    }
}
