/*
 * Configures the shared page for owned dress-type-5 items, listed from URL_GET_MY_THEME and drawn
 * by ShopMyThemeAdapter.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopMyThemeAdapter;

import java.util.List;

/**
 * My room themes (dress type 5) in the old "my items" tabs.
 */
public class HShopMyThemeFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_GET_MY_THEME;
    }

    @Override
    int dressType() {
        // Type 5 makes use() send only the item id, as used_room_background, with no gif_id part.
        return 5;
    }

    @Override
    boolean isMine() {
        // True hides the balance row and routes the button to use(), so nothing is bought from
        // this page.
        return true;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopMyThemeAdapter(mContext, list);
    }
}
