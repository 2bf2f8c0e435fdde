/*
 * Configures the shared page for owned dress-type-6 items, listed from URL_GET_MY_TOOL and drawn
 * by ShopMyPropAdapter.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopMyPropAdapter;

import java.util.List;

/**
 * My game props (dress type 6) in the old "my items" tabs.
 */
public class MyPropFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_GET_MY_TOOL;
    }

    @Override
    int dressType() {
        // Type 6 makes use() send only the item id, as props_id, without the gif_id part.
        return 6;
    }

    @Override
    boolean isMine() {
        // True hides the balance row and routes the button to use(), so nothing is spent from this
        // page.
        return true;
    }

    @Override
    BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list) {
        return new ShopMyPropAdapter(mContext, list);
    }
}
