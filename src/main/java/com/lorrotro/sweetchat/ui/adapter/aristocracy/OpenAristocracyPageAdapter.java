/*
 * Feeds a ViewPager one OpenAristocracyFragment per AristocracyListDataModel and titles each tab
 * with a localized name. Created fragments are tracked by position through soft references, so
 * they can be refreshed on demand or removed when the data is replaced. setData empties the list,
 * removes the tracked fragments from the FragmentManager, copies the new list and notifies the
 * pager. Because getItemPosition returns POSITION_NONE, the pager then drops every page and asks
 * getItem for fresh fragments.
 */
package com.lorrotro.sweetchat.ui.adapter.aristocracy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.model.aristocracy.AristocracyListDataModel;
import com.lorrotro.sweetchat.msg.fragment.BaseHasPullToRefreshFragment;
import com.lorrotro.sweetchat.ui.fragment.aristocracy.OpenAristocracyFragment;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenAristocracyPageAdapter extends FragmentPagerAdapter {

    private List<AristocracyListDataModel> mData;
    private FragmentManager mFragmentManager;
    /**
     * Maps a position to its fragment. Soft references can be cleared by the garbage collector, so
     * every lookup checks get() for null. Entries are added only in getItem and emptied in
     * removeAll.
     */
    private HashMap<Integer, SoftReference<BaseHasPullToRefreshFragment>> mFragmentMap;

    public OpenAristocracyPageAdapter(FragmentManager fm) {
        super(fm);
        this.mData = new ArrayList<>();
        this.mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }

    public OpenAristocracyPageAdapter(FragmentManager fm, List<AristocracyListDataModel> lst) {
        this(fm);
        setData(lst);
    }

    public void setData(List<AristocracyListDataModel> lst) {
        // Old fragments are removed before the new data is copied in. A null list leaves the
        // adapter empty, with getCount() returning 0.
        mData.clear();
        removeAll();
        if (lst != null) {
            mData.addAll(lst);
        }
        this.notifyDataSetChanged();
    }

    public List<AristocracyListDataModel> getData() {
        return mData;
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the data passes null to newInstance instead of throwing.
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position, so
        // the map records each new instance and overwrites any earlier entry at that index.
        OpenAristocracyFragment fragment = OpenAristocracyFragment.newInstance(mData.size() > position ? mData.get(position) : null, position);
        if (mFragmentMap != null) {
            mFragmentMap.put(position, new SoftReference<>(fragment));
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this indexes mData directly, so position must lie within 0 to getCount()
        // - 1.
        return LanguageUtil.getLanguageString(mData.get(position).getName_ar(),mData.get(position).getName(),mData.get(position).getName_en());
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Removes every tracked fragment that is still reachable in a single transaction. The
     * transaction is committed allowing state loss and executed at once, so the old fragments are
     * gone before notifyDataSetChanged rebuilds the pages. Any exception is swallowed, and the map
     * is emptied either way.
     */
    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                if (mFragmentMap != null) {
                    for (Map.Entry<Integer, SoftReference<BaseHasPullToRefreshFragment>> itemInfo : mFragmentMap.entrySet()) {
                        SoftReference<BaseHasPullToRefreshFragment> weakFragment = itemInfo.getValue();
                        if (weakFragment != null && weakFragment.get() != null) {
                            ft.remove(weakFragment.get());
                            weakFragment.clear();
                        }
                    }
                    ft.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {

        }
        mFragmentMap.clear();
    }

    /**
     * Calls onPullToRefresh only if a fragment was created at itemIndex and has not been
     * collected; otherwise it does nothing.
     */
    public void notifyFragmentRefresh(int itemIndex) {
        if (mFragmentMap.containsKey(itemIndex)) {
            SoftReference<BaseHasPullToRefreshFragment> sr = mFragmentMap.get(itemIndex);
            if (sr != null && sr.get() != null) {
                sr.get().onPullToRefresh();
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged treat every existing page as stale, so all
        // pages are recreated after setData.
        return POSITION_NONE;
    }
}
