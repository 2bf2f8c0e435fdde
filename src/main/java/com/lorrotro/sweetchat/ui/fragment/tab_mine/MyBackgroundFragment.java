/*
 * Configures the shared page for owned dress-type-7 items, listed from S_SHOP_MY_CARD and drawn by
 * ShopListAdapter.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopListAdapter;

import java.util.List;

/**
 * My profile cards (dress type 7) in the old "my items" tabs.
 */
public class MyBackgroundFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.S_SHOP_MY_CARD;
    }

    @Override
    int dressType() {
        // Type 7 makes use() send only the item id, as business_card_id, without the ###gif_id
        // suffix.
        return 7;
    }

    @Override
    boolean isMine() {
        // True hides the balance row and routes the button to use(), so nothing is spent from this
        // page.
        return true;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopListAdapter(mContext, list);
    }
}
