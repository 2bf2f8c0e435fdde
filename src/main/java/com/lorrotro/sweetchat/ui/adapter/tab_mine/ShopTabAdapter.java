/*
 * Supplies the seven store pages of a ViewPager, one fragment per position, each built once with
 * the adapter. Each getItem call packs the current use_account value into a new Bundle and sets it
 * as the returned fragment's arguments. FragmentPagerAdapter calls getItem only when its
 * FragmentManager holds no fragment for that position. So setUse_account only reaches a page if it
 * is called before the pager first requests that page; later calls do not change pages already
 * created.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.tab_mine.BackgroundFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.FlutterFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopDriverFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopHeadFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopQipaoFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopThemeFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.PropFragment;

public class ShopTabAdapter extends FragmentPagerAdapter {

    HShopHeadFragment headFragment = new HShopHeadFragment();
    HShopDriverFragment driverFragment = new HShopDriverFragment();
    HShopQipaoFragment qpFragment = new HShopQipaoFragment();
    HShopThemeFragment themeFragment = new HShopThemeFragment();
    FlutterFragment luckidFragment = new FlutterFragment();
    PropFragment propFragment = new PropFragment();
    BackgroundFragment backgroundFragment = new BackgroundFragment();
    /**
     * Defaults to 2 and is read only inside getItem.
     */
    private int use_account = 2;

    public ShopTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh Bundle is built on each call, so the value packed is whatever use_account holds
        // at that moment.
        Bundle bundle = new Bundle();
        bundle.putInt("use_account", use_account);
        switch (position) {
            case 0:
                // Each case sets arguments before returning, so every page gets the use_account
                // value current at creation.
                driverFragment.setArguments(bundle);
                return driverFragment;
            case 1:
                headFragment.setArguments(bundle);
                return headFragment;
            case 2:
                themeFragment.setArguments(bundle);
                return themeFragment;
            case 3:
                qpFragment.setArguments(bundle);
                return qpFragment;


            case 4:
                luckidFragment.setArguments(bundle);
                return luckidFragment;
            case 5:
                propFragment.setArguments(bundle);
                return propFragment;
            case 6:
                backgroundFragment.setArguments(bundle);
                return backgroundFragment;


            // Not reached while getCount returns 7.
            default:
                return null;


        }
    }

    /**
     * Affects only pages whose fragment getItem has not yet supplied; existing fragments keep the
     * Bundle they got.
     */
    public void setUse_account(int use_account) {
        this.use_account = use_account;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem: positions 0 to 6 give seven pages, one fewer than
        // ShopMyTabAdapter.
        return 7;
    }
}
