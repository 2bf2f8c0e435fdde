/*
 * Serves one ViewPager page per DynamicsCategory: a category with id 1 gets an HTabSquareFragment,
 * and any other id gets an HTabDynamicsFragment. Each created fragment is kept by soft reference
 * so that setData can remove them all from the FragmentManager before loading new categories.
 * Because getItemPosition returns POSITION_NONE, the pager rebuilds every page after
 * notifyDataSetChanged.
 */
package com.lorrotro.sweetchat.friend.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.friend.entity.DynamicsCategory;
import com.lorrotro.sweetchat.ui.fragment.square.HTabDynamicsFragment;
import com.lorrotro.sweetchat.ui.fragment.square.HTabSquareFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class HTabDynamicSquareTabAdapter extends FragmentPagerAdapter {

    private List<DynamicsCategory> mData = new ArrayList<>();

    private FragmentManager mFragmentManager;

    /**
     * Soft references to created fragments, indexed by page position, so removeAll can detach
     * them. An entry may be null from padding, or cleared once its fragment is collected.
     */
    private List<SoftReference<BaseFragment>> mFragmentMap;

    /**
     * Old fragments are removed before the list is refilled, so the next getItem calls create
     * fresh pages. A null argument leaves the pager with zero pages.
     */
    public void setData(List data) {
        mData.clear();
        removeAll();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<DynamicsCategory> getData() {
        return mData;
    }

    public HTabDynamicSquareTabAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
        mFragmentMap = new ArrayList<>();
    }

    @Override
    public BaseFragment getItem(int position) {
        DynamicsCategory category = mData.size() > position ? mData.get(position) : null;
        BaseFragment fragment;
        // Pads with nulls so the insert below has a valid index. For example, the first call with
        // position 2 on an empty list adds two nulls and then places the fragment at index 2.
        while (mFragmentMap != null && mFragmentMap.size() < position) {
            mFragmentMap.add(null);
        }
        if (category.getId() != 1) {
            fragment = new HTabDynamicsFragment();
            if (mFragmentMap != null) {
                mFragmentMap.add(position, new SoftReference<>(fragment));
            }
        } else {
            fragment = new HTabSquareFragment();
            if (mFragmentMap != null) {
                mFragmentMap.add(position, new SoftReference<>(fragment));
            }
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        DynamicsCategory category = mData.get(position);
        return category.getTitle();
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                if (mFragmentMap != null) {
                    for (SoftReference<BaseFragment> ref : mFragmentMap) {
                        BaseFragment fragment = (ref != null ? ref.get() : null);
                        if (fragment != null) {
                            transaction.remove(fragment);
                            ref.clear();
                        }
                    }

                    // commitAllowingStateLoss lets the removal go through even after the host has
                    // saved its state. executePendingTransactions then applies it at once, so the
                    // fragments are gone before notifyDataSetChanged rebuilds the pages.
                    transaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {
        }

        mFragmentMap.clear();
    }
}
