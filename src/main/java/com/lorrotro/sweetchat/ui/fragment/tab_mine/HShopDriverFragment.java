/*
 * Configures the shared shop page for dress type 3. Items are listed from URL_GET_SHOP_DRIVER and
 * drawn in ShopDriverAdapter's cells, and the checked one is bought through the default buy
 * address.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopDriverAdapter;

import java.util.List;

/**
 * Old shop page of vehicles (dress type 3).
 */
public class HShopDriverFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_GET_SHOP_DRIVER;
    }

    @Override
    int dressType() {
        // Sent as dress_type with both the list request and the buy request of this page.
        return 3;
    }

    @Override
    boolean isMine() {
        return false;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopDriverAdapter(mContext, list);
    }
}
