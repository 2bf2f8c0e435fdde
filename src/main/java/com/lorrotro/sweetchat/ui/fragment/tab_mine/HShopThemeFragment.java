/*
 * Configures the shared shop page for dress type 5. Items are listed from URL_GET_SHOP_THEME and
 * drawn by ShopThemeAdapter, and the checked one is bought through the default buy address.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopThemeAdapter;

import java.util.List;

/**
 * Old shop page of room themes (dress type 5).
 */
public class HShopThemeFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_GET_SHOP_THEME;
    }

    @Override
    int dressType() {
        // Sent as dress_type with both requests. A successful buy parses as a ShopThemeBuyModel
        // wrapping the user.
        return 5;
    }

    @Override
    boolean isMine() {
        return false;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopThemeAdapter(mContext, list);
    }
}
