/*
 * Configures the shared shop page for dress type 7. Items are listed from S_SHOP_CARD and drawn by
 * ShopListAdapter. The bottom button buys the checked card through S_SHOP_CARD_BUY instead of the
 * base class's default address.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopListAdapter;

import java.util.List;

/**
 * Old shop page of profile cards (dress type 7), bought through S_SHOP_CARD_BUY.
 */
public class BackgroundFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.S_SHOP_CARD;
    }

    @Override
    int dressType() {
        return 7;
    }

    @Override
    boolean isMine() {
        return false;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopListAdapter(mContext, list);
    }

    /**
     * Overrides the base default, so buy() sends its usual parameters (wowo_id, id, num_type,
     * dress_type, price_level_id) to this address.
     */
    @Override
    String buyUrl() {
        return InterfaceAddress.S_SHOP_CARD_BUY;
    }
}
