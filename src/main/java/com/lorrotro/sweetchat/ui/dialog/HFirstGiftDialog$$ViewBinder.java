/*
 * Binds four views of HFirstGiftDialog's layout into its package-private fields by resource id,
 * and clears them again on unbind. findRequiredView and castView report the quoted field name when
 * a view is missing or has the wrong type.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HFirstGiftDialog$$ViewBinder<T extends HFirstGiftDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title_des, "field 'tvTitleDes'");
        target.tvTitleDes = (TextView) finder.castView(view, R.id.tv_title_des, "field 'tvTitleDes'");
        // The list's id is taken from a different generated R class than the other three ids.
        view = (View) finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
        view = (View) finder.findRequiredView(source, R.id.btn_go_pay, "field 'btnGoPay'");
        target.btnGoPay = (TextView) finder.castView(view, R.id.btn_go_pay, "field 'btnGoPay'");
        view = (View) finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
        target.btnClose = (ImageView) finder.castView(view, R.id.btn_close, "field 'btnClose'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding nulls every field bound above, so the dialog holds no view references
        // afterwards.
        target.tvTitleDes = null;
        target.rvList = null;
        target.btnGoPay = null;
        target.btnClose = null;
    }
}
