/*
 * Connects HRoomListFragment's rvNormal field to the rv_normal view of a bound layout, and clears
 * the field on unbind.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HRoomListFragment$$ViewBinder<T extends HRoomListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The required lookup fails, naming the field in its message, when the layout lacks
        // rv_normal.
        view = finder.findRequiredView(
            source, R.id.rv_normal, "field 'rvNormal'");
        target.rvNormal = (RecyclerView) finder.castView(view, R.id.rv_normal, "field 'rvNormal'");
    }

    @Override public void unbind(final T target) {
        target.rvNormal = null;
    }
}
