/*
 * Supplies the main tab pages, choosing a fragment by each category's cate_type. Types 1 to 4 map
 * to the all, explore, entertainment and activity-center fragments; any other type, or a missing
 * category, gets HRelatedFragment. Each created fragment is stored by position in a soft-reference
 * map. When setData replaces the list, those fragments are first removed from the FragmentManager.
 * Because getItemPosition reports POSITION_NONE, the pager rebuilds every tab from getItem after
 * the data changes.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HActivityCenterFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HEntertainmentFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HExploreFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HRelatedFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HTabAllFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainTabPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    private List<CategoryModel> mData = new ArrayList<>();
    /**
     * Position-to-fragment map filled by getItem and emptied by removeAll; soft references allow
     * collected fragments to be skipped.
     */
    private HashMap<Integer, SoftReference<Fragment>> mFragmentMap;

    public MainTabPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }

    public MainTabPagerAdapter(FragmentManager fm, List list) {
        this(fm);
        setData(list);
    }

    /**
     * Fragments are removed before the new list is loaded and the pager notified; a null list
     * yields zero tabs.
     */
    public void setData(List list) {
        mData.clear();
        removeAll();

        if (list != null) {
            mData.addAll(list);
        }

        notifyDataSetChanged();
    }

    public List<CategoryModel> getData() {
        return mData;
    }

    @Override
    public Fragment getItem(int i) {
        // An index at or past the end yields null here, which falls through to HRelatedFragment
        // instead of throwing.
        CategoryModel model = mData.size() > i ? mData.get(i) : null;
        BaseFragment fragment;

        // Each branch records the new fragment under its position so a later setData can remove
        // it.
        if ((model != null) && (model.getCate_type() == 1)) {
            fragment = new HTabAllFragment();
            if (null != mFragmentMap) {
                mFragmentMap.put(i, new SoftReference<Fragment>(fragment));
            }
        } else if ((model != null) && (model.getCate_type() == 2)) {
            fragment = new HExploreFragment();
            if (null != mFragmentMap) {
                mFragmentMap.put(i, new SoftReference<Fragment>(fragment));
            }
        } else if ((model != null) && (model.getCate_type() == 3)) {
            fragment = new HEntertainmentFragment();
            if (null != mFragmentMap) {
                mFragmentMap.put(i, new SoftReference<Fragment>(fragment));
            }
        } else if ((model != null) && (model.getCate_type() == 4)) {
            fragment = new HActivityCenterFragment();
            if (null != mFragmentMap) {
                mFragmentMap.put(i, new SoftReference<Fragment>(fragment));
            }
        } else {
            // Reached for any cate_type other than 1 to 4, for example 0 or 5, and for a null
            // model.
            fragment = new HRelatedFragment();
            if (null != mFragmentMap) {
                mFragmentMap.put(i, new SoftReference<Fragment>(fragment));
            }
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this has no bounds check, so position must be below getCount.
        return mData.get(position).getCate_name();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces the pager to drop all current tabs and request them again after
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Removes all tracked fragments that are still reachable in one transaction. The transaction
     * is executed immediately so the manager no longer holds them when the pager asks for new
     * tabs. Exceptions are ignored.
     */
    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();

                if (null != mFragmentMap) {
                    for (Map.Entry<Integer, SoftReference<Fragment>> entry : mFragmentMap.entrySet()) {
                        SoftReference<Fragment> reference = entry.getValue();

                        if ((null != reference) && (null != reference.get())) {
                            beginTransaction.remove(reference.get());
                            reference.clear();
                        }
                    }
                    beginTransaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {}
        // Runs even when the transaction failed, so stale positions never carry into the new list.
        mFragmentMap.clear();
    }

    public void notifyFragmentRefresh(int position) {
        if (mFragmentMap.containsKey(position)) {
            SoftReference<Fragment> fragmentSoftReference = mFragmentMap.get(position);
            if (fragmentSoftReference != null) {
                fragmentSoftReference.get();
            }
        }
    }
}
