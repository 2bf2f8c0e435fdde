/*
 * Looks up seven views by id in a source and stores them into the matching fields of an
 * HShopMyQipaoFragment, with unbind clearing those fields again. The seven fields and ids are the
 * same as in the head and theme binders of this package; only the fragment type differs. bind has
 * to run before the fragment reads any of these fields, and after unbind they read as null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oaks.halan.R;

public class HShopMyQipaoFragment$$ViewBinder<T extends HShopMyQipaoFragment> implements ButterKnife.ViewBinder<T> {
    public HShopMyQipaoFragment$$ViewBinder() {
    }

    /**
     * rv_list is resolved through the imported R class, while the other six ids come from
     * com.lorrotro.sweetchat.R. The third argument of each call is only a description for the
     * finder's error message when a required view is missing or has the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T fragment, Object source) {
        fragment.rvList = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        fragment.llNoData = (LinearLayout)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_no_data, "field 'llNoData'"), com.lorrotro.sweetchat.R.id.ll_no_data, "field 'llNoData'");
        fragment.tvZuanshiNum = (TextView)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'"), com.lorrotro.sweetchat.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        fragment.llZuanshi = (LinearLayout)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_zuanshi, "field 'llZuanshi'"), com.lorrotro.sweetchat.R.id.ll_zuanshi, "field 'llZuanshi'");
        fragment.tvBuy = (TextView)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_buy, "field 'tvBuy'"), com.lorrotro.sweetchat.R.id.tv_buy, "field 'tvBuy'");
        fragment.llBottom = (LinearLayout)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_bottom, "field 'llBottom'"), com.lorrotro.sweetchat.R.id.ll_bottom, "field 'llBottom'");
        fragment.tvNodata = (TextView)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_nodata, "field 'tvNodata'"), com.lorrotro.sweetchat.R.id.tv_nodata, "field 'tvNodata'");
    }

    /**
     * Resets all seven fields bound above to null, so the fragment no longer holds any of these
     * views until bind is called again.
     */
    @Override
    public void unbind(T fragment) {
        fragment.rvList = null;
        fragment.llNoData = null;
        fragment.tvZuanshiNum = null;
        fragment.llZuanshi = null;
        fragment.tvBuy = null;
        fragment.llBottom = null;
        fragment.tvNodata = null;
    }
}
