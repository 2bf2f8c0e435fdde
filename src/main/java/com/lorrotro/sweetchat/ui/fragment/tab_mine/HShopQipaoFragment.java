/*
 * Configures the shared shop page for dress type 2. Items are listed from URL_GET_SHOP_QP and
 * drawn by ShopQpAdapter, and the checked one is bought through the default buy address.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopQpAdapter;

import java.util.List;

/**
 * Old shop page of chat bubbles (dress type 2).
 */
public class HShopQipaoFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_GET_SHOP_QP;
    }

    @Override
    int dressType() {
        // Sent as dress_type with both the list request and the buy request.
        return 2;
    }

    @Override
    boolean isMine() {
        return false;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopQpAdapter(mContext, list);
    }
}
