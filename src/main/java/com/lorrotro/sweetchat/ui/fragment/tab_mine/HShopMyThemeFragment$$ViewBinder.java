/*
 * Finds seven views by id in a source object and assigns them, cast to their widget types, to
 * fields of an HShopMyThemeFragment. Each assignment takes two finder steps: findRequiredView
 * fetches the view for the id, and castView converts it to the type of the target field. unbind
 * later nulls the same fields, so the fragment's view references exist only between bind and
 * unbind.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oaks.halan.R;

public class HShopMyThemeFragment$$ViewBinder<T extends HShopMyThemeFragment> implements ButterKnife.ViewBinder<T> {
    public HShopMyThemeFragment$$ViewBinder() {
    }

    /**
     * The assignments run in sequence, and any lookup that fails throws at once. For example, a
     * source without tv_buy leaves llBottom and tvNodata unset, while rvList through llZuanshi are
     * already filled.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T fragment, Object source) {
        // This id alone comes from the imported R class; the rest use com.lorrotro.sweetchat.R.
        fragment.rvList = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        fragment.llNoData = (LinearLayout)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_no_data, "field 'llNoData'"), com.lorrotro.sweetchat.R.id.ll_no_data, "field 'llNoData'");
        fragment.tvZuanshiNum = (TextView)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'"), com.lorrotro.sweetchat.R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        fragment.llZuanshi = (LinearLayout)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_zuanshi, "field 'llZuanshi'"), com.lorrotro.sweetchat.R.id.ll_zuanshi, "field 'llZuanshi'");
        fragment.tvBuy = (TextView)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_buy, "field 'tvBuy'"), com.lorrotro.sweetchat.R.id.tv_buy, "field 'tvBuy'");
        fragment.llBottom = (LinearLayout)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_bottom, "field 'llBottom'"), com.lorrotro.sweetchat.R.id.ll_bottom, "field 'llBottom'");
        fragment.tvNodata = (TextView)finder.castView((View)finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_nodata, "field 'tvNodata'"), com.lorrotro.sweetchat.R.id.tv_nodata, "field 'tvNodata'");
    }

    /**
     * Clears every field that bind filled. Code in the fragment that reads one of these after this
     * call gets null rather than a view.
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
