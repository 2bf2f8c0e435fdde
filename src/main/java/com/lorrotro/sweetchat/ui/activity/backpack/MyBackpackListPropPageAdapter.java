/*
 * Supplies one MyBackpackListPropPageFragment per StoreListPageCategory to a ViewPager and passes
 * each category's page code and giving-day list into its fragment. setData replaces the categories
 * and increments mDataVersion, and getItemId folds that version into every item id.
 */
package com.lorrotro.sweetchat.ui.activity.backpack;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.friend.entity.StoreListPageCategory;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBackpackListPropPageAdapter extends FragmentPagerAdapter {

    private List<StoreListPageCategory> mData = new ArrayList<>();
    private HashMap<Integer, SoftReference<MyBackpackListPropPageFragment>> mFragmentMap = new HashMap<>();
    private int mDataVersion = 0;

    public MyBackpackListPropPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Copies the entries into the adapter's own list. A null argument just clears it.
     */
    public void setData(List<StoreListPageCategory> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        mDataVersion++;
        notifyDataSetChanged();
    }

    public List<StoreListPageCategory> getData() {
        return mData;
    }

    @Override
    public MyBackpackListPropPageFragment getItem(int position) {
        MyBackpackListPropPageFragment fragment;
        StoreListPageCategory category = null;
        if (mData.size() > position) {
            category = mData.get(position);
        }
        // Each call builds a new fragment from the category at this position and records it by
        // position.
        fragment = MyBackpackListPropPageFragment.newInstance(position, category.getPage(), category.getGivingDayList());
        if (mFragmentMap != null) {
            mFragmentMap.put(position, new SoftReference<>(fragment));
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // The version goes in the upper 32 bits and the position in the lower bits. Example:
        // version 1 and position 1 give 4294967297. FragmentPagerAdapter tags fragments by this
        // id, so after setData the new ids stop fragments from the old data being reused.
        return ((long) mDataVersion << 32) | position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as changed, so notifyDataSetChanged rebuilds all pages instead of
        // keeping the current ones.
        return POSITION_NONE;
    }

}
