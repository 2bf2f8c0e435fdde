/*
 * Configures the shared page for owned dress-type-2 items, listed from URL_GET_MY_QP and drawn by
 * ShopMyQpAdapter.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopMyQpAdapter;

import java.util.List;

/**
 * My chat bubbles (dress type 2) in the old "my items" tabs.
 */
public class HShopMyQipaoFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_GET_MY_QP;
    }

    @Override
    int dressType() {
        // Type 2 makes use() send the checked item under bubble_ids, joined as id###gif_id.
        return 2;
    }

    @Override
    boolean isMine() {
        // True hides the balance row and routes the button to use() instead of buy(), so nothing
        // is spent from this page.
        return true;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopMyQpAdapter(mContext, list);
    }
}
