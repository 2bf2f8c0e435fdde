package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.FragmentManager;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.ui.fragment.gift.HBagGiftFragment;
import com.lorrotro.sweetchat.utils.CMMKVUtils;

import java.util.ArrayList;

/**
 * Pages of the backpack's gifts; each page is an HBagGiftFragment. While the first-use gift guide
 * is on, the first page reports its first item's place so the guide can point at it.
 */
public class GiftBagFragmentPagerAdapter extends GiftFragmentPagerBaseAdapter {

    public GiftBagFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseFragment createPage(ArrayList<GiftModel> group, int position) {
        boolean showGuide = position == 0 && CMMKVUtils.outB("new_user_show_guide_gift_dialog");
        return HBagGiftFragment.getInstance(group, position, showGuide);
    }
}
