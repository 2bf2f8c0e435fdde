/*
 * Configures the shared shop page for dress type 6. Items are listed from URL_GET_SHOP_TOOL and
 * drawn by ShopPropAdapter, and the checked one is bought through the default buy address.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopPropAdapter;

import java.util.List;

/**
 * Old shop page of game props (dress type 6).
 */
public class PropFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_GET_SHOP_TOOL;
    }

    @Override
    int dressType() {
        // Sent as dress_type with both the list request and the buy request of this page.
        return 6;
    }

    @Override
    boolean isMine() {
        return false;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopPropAdapter(mContext, list);
    }
}
