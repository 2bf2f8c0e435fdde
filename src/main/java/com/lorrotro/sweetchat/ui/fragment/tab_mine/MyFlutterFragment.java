/*
 * Configures the shared page for owned dress-type-4 items, listed from URL_GET_MY_FLUTTER and
 * drawn by ShopListAdapter.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopListAdapter;

import java.util.List;

/**
 * My floating screens (dress type 4) in the old "my items" tabs.
 */
public class MyFlutterFragment extends ShopPageFragment {

    @Override
    String listUrl() {
        return InterfaceAddress.URL_GET_MY_FLUTTER;
    }

    @Override
    int dressType() {
        // Type 4 makes use() send the checked item under zyp_ids, joined as id###gif_id.
        return 4;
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
