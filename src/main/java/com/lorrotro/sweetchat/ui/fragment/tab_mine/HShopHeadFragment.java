/*
 * Configures the shared shop page for dress type 1. Items are listed from URL_GET_SHOP_HEAD and
 * drawn by ShopListAdapter, and the checked one is bought through the default buy address.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopListAdapter;

import java.util.List;

/**
 * Old shop page of headwear (dress type 1).
 */
public class HShopHeadFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_GET_SHOP_HEAD;
    }

    @Override
    int dressType() {
        // Sent as dress_type with every list and buy request this page makes.
        return 1;
    }

    @Override
    boolean isMine() {
        return false;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopListAdapter(mContext, list);
    }
}
