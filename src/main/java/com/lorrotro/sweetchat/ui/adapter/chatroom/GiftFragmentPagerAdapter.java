package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.FragmentManager;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.ui.fragment.gift.HGiftFragment;

import java.util.ArrayList;

/**
 * Pages of diamond, VIP or coin gifts; each page is an HGiftFragment for one group.
 */
public class GiftFragmentPagerAdapter extends GiftFragmentPagerBaseAdapter {

    public GiftFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseFragment createPage(ArrayList<GiftModel> group, int position) {
        return HGiftFragment.getInstance(group, position);
    }
}
