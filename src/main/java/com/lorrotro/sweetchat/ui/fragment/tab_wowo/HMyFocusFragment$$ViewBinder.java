/*
 * Binds the fragment's recycler view and empty-state text by id when the fragment is bound, and
 * clears both fields on unbind so the fragment no longer holds the destroyed views.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HMyFocusFragment$$ViewBinder<T extends HMyFocusFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the id is missing from the layout, and castView checks the
        // found view against the field's type.
        target.rvNormal = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_normal, "field 'rvNormal'"), R.id.rv_normal, "field 'rvNormal'");
        target.tvNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");

    }

    @Override
    public void unbind(T target) {
        target.rvNormal = null;
        target.tvNoData = null;
    }
}
