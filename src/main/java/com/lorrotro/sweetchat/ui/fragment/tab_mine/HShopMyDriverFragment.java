/*
 * Configures the shared page for owned dress-type-3 items, listed from URL_GET_MY_DRIVER and drawn
 * by ShopMyDriverAdapter.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopMyDriverAdapter;

import java.util.List;

/**
 * My vehicles (dress type 3) in the old "my items" tabs.
 */
public class HShopMyDriverFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_GET_MY_DRIVER;
    }

    @Override
    int dressType() {
        // Type 3 makes use() send the checked item under car_ids, joined as id###gif_id.
        return 3;
    }

    @Override
    boolean isMine() {
        // True hides the balance row and sends a button press to use(), so no balance check or
        // purchase happens here.
        return true;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopMyDriverAdapter(mContext, list);
    }
}
