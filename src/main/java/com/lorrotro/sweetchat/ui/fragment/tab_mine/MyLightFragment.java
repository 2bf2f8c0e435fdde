/*
 * Configures the shared page for owned dress-type-8 items, listed from URL_SHOP_MY_BAG and drawn
 * by ShopListAdapter.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopListAdapter;

import java.util.List;

/**
 * My tail lights (dress type 8) in the old "my items" tabs.
 */
public class MyLightFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_SHOP_MY_BAG;
    }

    @Override
    int dressType() {
        // Type 8 makes use() send the checked item under wd_ids, joined as id###gif_id.
        return 8;
    }

    @Override
    boolean isMine() {
        // True hides the balance row and routes the button to use(), so no balance check or buy
        // request happens here.
        return true;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopListAdapter(mContext, list);
    }
}
