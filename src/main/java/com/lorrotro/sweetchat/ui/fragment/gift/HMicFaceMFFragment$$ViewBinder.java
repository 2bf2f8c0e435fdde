/*
 * Binds the mandatory rv_list view to the target fragment's rvList as a RecyclerView. unbind
 * clears the field afterwards.
 */
package com.lorrotro.sweetchat.ui.fragment.gift;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oaks.halan.R;

public class HMicFaceMFFragment$$ViewBinder<T extends HMicFaceMFFragment> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    }

    public void unbind(T target) {
        // After unbinding, the fragment no longer references the old view hierarchy.
        target.rvList = null;
    }
}
