/*
 * Connects seven view fields of an HShopMyHeadFragment to views found by id inside a given source,
 * and later clears them. The finder looks up each id in source, casts the view to the field's
 * widget type, and the result is stored directly in the fragment's field. unbind then sets the
 * same seven fields to null, so the fragment sees real views only between a bind call and the next
 * unbind.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oaks.halan.R;

public class HShopMyHeadFragment$$ViewBinder<T extends HShopMyHeadFragment> implements ButterKnife.ViewBinder<T> {
    public HShopMyHeadFragment$$ViewBinder() {
    }

    /**
     * Every lookup here is required. If an id is missing from source, or the view found is not of
     * the cast type, the finder throws an exception whose message uses the "field '...'" text.
     * Fields assigned above that point keep their views, while the ones below stay unassigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T fragment, Object source) {
        // Only rv_list is resolved through the imported R class; the other ids come from
        // com.lorrotro.sweetchat.R.
        fragment.rvList = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        fragment.llNoData = (LinearLayout)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_no_data, "field 'llNoData'"), com.lorrotro.sweetchat.R.id.ll_no_data, "field 'llNoData'");
        fragment.tvZuanshiNum = (TextView)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'"), com.lorrotro.sweetchat.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        fragment.llZuanshi = (LinearLayout)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_zuanshi, "field 'llZuanshi'"), com.lorrotro.sweetchat.R.id.ll_zuanshi, "field 'llZuanshi'");
        fragment.tvBuy = (TextView)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_buy, "field 'tvBuy'"), com.lorrotro.sweetchat.R.id.tv_buy, "field 'tvBuy'");
        fragment.llBottom = (LinearLayout)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_bottom, "field 'llBottom'"), com.lorrotro.sweetchat.R.id.ll_bottom, "field 'llBottom'");
        fragment.tvNodata = (TextView)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_nodata, "field 'tvNodata'"), com.lorrotro.sweetchat.R.id.tv_nodata, "field 'tvNodata'");
    }

    /**
     * Drops the fragment's reference to each view set in bind, in the same order. A field added to
     * bind without a matching line here would keep pointing at its old view after unbinding.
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
