/*
 * Configures the shared page for owned dress-type-1 items, listed from URL_GET_MY_HEAD and drawn
 * by ShopListAdapter.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopListAdapter;

import java.util.List;

/**
 * My headwear (dress type 1) in the old "my items" tabs.
 */
public class HShopMyHeadFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_GET_MY_HEAD;
    }

    @Override
    int dressType() {
        // Type 1 makes use() send the checked item under headwear_ids, joined as id###gif_id.
        return 1;
    }

    @Override
    boolean isMine() {
        // True hides the balance row and routes the button to use(), so a tap followed by the
        // button posts to URL_SET_USER_INFO.
        return true;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopListAdapter(mContext, list);
    }
}
