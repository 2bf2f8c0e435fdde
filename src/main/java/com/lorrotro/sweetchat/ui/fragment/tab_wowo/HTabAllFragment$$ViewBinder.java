/*
 * ButterKnife binder for HTabAllFragment: bind finds the room grid and the refresh layout in the
 * root view and stores them in the fragment's fields; unbind sets both back to null, which is why
 * the fragment's endRefresh checks srlRefreshLayout for null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oaks.halan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HTabAllFragment$$ViewBinder<T extends HTabAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required: they throw, naming the quoted field, when the view is missing or
    // has another type.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, com.lorrotro.sweetchat.R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.rvList = null;
    target.srlRefreshLayout = null;
  }
}
