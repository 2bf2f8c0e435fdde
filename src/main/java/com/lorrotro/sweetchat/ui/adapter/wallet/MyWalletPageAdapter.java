/*
 * Gives the wallet ViewPager exactly two pages and builds a new fragment each time the pager asks
 * for one.
 */
package com.lorrotro.sweetchat.ui.adapter.wallet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.wallet.GoldFragment;
import com.lorrotro.sweetchat.ui.fragment.wallet.PayCoinFragment;

/**
 * The wallet's two pages: 0 recharge diamonds (PayCoinFragment), 1 exchange gold (GoldFragment).
 */
public class MyWalletPageAdapter extends FragmentPagerAdapter {

    public MyWalletPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 1 gets the gold page; position 0, and any other value, gets the recharge
        // page.
        if (position == 1) {
            return new GoldFragment();
        }
        return new PayCoinFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
