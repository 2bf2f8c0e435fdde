/*
 * Copies four views out of the inflated dialog layout into RoomGameDialog's package-visible
 * fields, and clears them again on unbind. The dialog calls ButterKnife.bind on its root view
 * before it touches any of these fields.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class RoomGameDialog$$ViewBinder<T extends RoomGameDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each view is looked up as required, so a layout missing any of these ids fails binding
        // instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.tv_reload, "field 'tvReload'");
        target.tvReload = finder.castView(view, R.id.tv_reload, "field 'tvReload'");
        view = finder.findRequiredView(source, R.id.fl_all, "field 'flAll'");
        target.flAll = finder.castView(view, R.id.fl_all, "field 'flAll'");
    }

    @Override
    public void unbind(T target) {
        target.webview = null;
        target.llNoData = null;
        target.tvReload = null;
        target.flAll = null;
    }
}
