/*
 * A two-page fragment pager whose pages are both HShopDiamondFragment instances created once,
 * together with the adapter. getItem attaches arguments built from the current fields: page 0 gets
 * page, next_page, use_account 2 and goType, and page 1 gets use_account 1 and goType. setPage and
 * setGoType therefore only take effect if they are called before the pager first requests a page.
 * setFragmentRefreshData forwards a refresh to the held instance.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.ui.fragment.HShopDiamondFragment;

/**
 * 购买钻石
 */
public class ShopNewAdapter extends FragmentPagerAdapter {
    private int page = 0;
    /**
     * This becomes true only through setPage, so page 0 receives next_page false until setPage is
     * called.
     */
    private boolean mNextPage = false;
    private int goType;
    private BaseFragment oneFragment = new HShopDiamondFragment();
    private BaseFragment twoFragment = new HShopDiamondFragment();

    public ShopNewAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    public void setPage(int page) {
        this.page = page;
        this.mNextPage = true;
    }

    public void setGoType(int goType) {
        this.goType = goType;
    }

    /**
     * FragmentPagerAdapter calls this only when the manager has no fragment for the position.
     * Later setPage or setGoType values therefore never reach a page that was already created, and
     * the same two instances are handed out each time.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("page", page);
                bundle1.putBoolean("next_page", mNextPage);
                bundle1.putInt("use_account", 2);
                bundle1.putInt("goType", goType);
                oneFragment.setArguments(bundle1);
                fragment = oneFragment;
                break;
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("use_account", 1);
                bundle2.putInt("goType", goType);
                twoFragment.setArguments(bundle2);
                fragment = twoFragment;
                break;
        }
        // Positions other than 0 and 1 return null; getCount keeps the pager within that range.
        return fragment;
    }

    /**
     * Position 0 or 1 calls RefreshUI on the matching held fragment; any other value does nothing.
     */
    public void setFragmentRefreshData(int posiztion) {
        switch (posiztion) {
            case 0:
                if (oneFragment != null) {
                    if (oneFragment instanceof HShopDiamondFragment) {
                        ((HShopDiamondFragment) oneFragment).RefreshUI();
                    }
                }
                break;
            case 1:
                if (twoFragment != null) {
                    if (twoFragment instanceof HShopDiamondFragment) {
                        ((HShopDiamondFragment) twoFragment).RefreshUI();
                    }
                }
                break;
        }
    }
}
