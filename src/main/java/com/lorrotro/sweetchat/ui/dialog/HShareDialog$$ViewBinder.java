/*
 * ButterKnife view binder for HShareDialog. bind looks up the six LinearLayout share rows in the
 * inflated dialog_share view and assigns them to the dialog's package-private fields, and unbind
 * clears them. HShareDialog's constructors reach this binder through ButterKnife.bind(this,
 * mView).
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShareDialog$$ViewBinder<T extends HShareDialog>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description if an id is missing from the
     * layout. castView uses the same text if the view is not a LinearLayout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_share_wowo, "field 'llShareWowo'");
        target.llShareWowo = (LinearLayout) finder.castView(view, R.id.ll_share_wowo, "field 'llShareWowo'");
        view = finder.findRequiredView(source, R.id.ll_share_facebook, "field 'llShareFacebook'");
        target.llShareFacebook = (LinearLayout) finder.castView(view, R.id.ll_share_facebook, "field 'llShareFacebook'");
        view = finder.findRequiredView(source, R.id.ll_share_twitter, "field 'llShareTwitter'");
        target.llShareTwitter = (LinearLayout) finder.castView(view, R.id.ll_share_twitter, "field 'llShareTwitter'");
        view = finder.findRequiredView(source, R.id.ll_dong, "field 'llDong'");
        target.llDong = (LinearLayout) finder.castView(view, R.id.ll_dong, "field 'llDong'");
        view = finder.findRequiredView(source, R.id.ll_share_dong, "field 'llShareDong'");
        target.llShareDong = (LinearLayout) finder.castView(view, R.id.ll_share_dong, "field 'llShareDong'");
        view = finder.findRequiredView(source, R.id.ll_wowo, "field 'llWowo'");
        target.llWowo = (LinearLayout) finder.castView(view, R.id.ll_wowo, "field 'llWowo'");
    }

    /**
     * Nulls every field set in bind so the dialog no longer references the views.
     */
    @Override
    public void unbind(T target) {
        target.llShareWowo = null;
        target.llShareFacebook = null;
        target.llShareTwitter = null;
        target.llDong = null;
        target.llShareDong = null;
        target.llWowo = null;
    }
}
