package com.lorrotro.sweetchat.ui.adapter.wallet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.wallet.HPayRecordFragment;

/**
 * The record screen's two pages: 0 the diamond record (source_type 1), 1 the gold record
 * (source_type 2).
 */
public class PayRecordPageAdapter extends FragmentPagerAdapter {

    public PayRecordPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HPayRecordFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
