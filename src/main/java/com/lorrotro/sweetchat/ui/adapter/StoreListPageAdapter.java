/*
 * Pages a list of store categories, turning each StoreListPageCategory into a
 * StoreListPageFragment built from its page, use_account and goType, with its title as the page
 * title. setData replaces the list, bumps a generation counter and notifies the pager. With the
 * generation-based getItemId and POSITION_NONE, this makes the pager rebuild every page after each
 * data change. Each created fragment is also recorded by position as a soft reference.
 */
package com.lorrotro.sweetchat.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.friend.entity.StoreListPageCategory;
import com.lorrotro.sweetchat.ui.fragment.StoreListPageFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * motion:商店Adapter
 */
public class StoreListPageAdapter extends FragmentPagerAdapter {
    private List<StoreListPageCategory> mData;


    /**
     * The map is only written here. Soft references let the garbage collector reclaim fragments
     * that are no longer used.
     */
    private HashMap<Integer, SoftReference<StoreListPageFragment>> mFragmentMap;

    /** Incremented on every setData so page ids, and thus fragment tags, change with the data. */
    private int mGeneration;

    public StoreListPageAdapter(FragmentManager fm) {
        super(fm);
        mData = new ArrayList<>();
        mFragmentMap = new HashMap<>();
    }

    /**
     * The list is raw, so its elements must be StoreListPageCategory; a null list leaves the
     * adapter empty.
     */
    public void setData(List list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        mGeneration++;
        notifyDataSetChanged();
    }

    public List<StoreListPageCategory> getData(){
        return mData;
    }

    @Override
    public StoreListPageFragment getItem(int position) {
        StoreListPageCategory pageCategory = null;
        // The position is expected to be below getCount; a larger one leaves pageCategory null
        // before it is used on the next line.
        if (mData.size()>position){
            pageCategory = mData.get(position);
        }

        StoreListPageFragment fragment = StoreListPageFragment.newInstance(position,pageCategory.getPage(),pageCategory.getUse_account(),pageCategory.getGoType());
        if (null!= mFragmentMap){
            // This replaces any earlier entry for the same position, so the map holds only the
            // latest fragment for each page.
            mFragmentMap.put(position, new SoftReference<StoreListPageFragment>(fragment));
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
        // The generation fills the high 32 bits and the position the low ones; for example,
        // generation 2 and position 3 give 8589934595. FragmentPagerAdapter builds fragment tags
        // from this id, so a new generation never reuses fragments from the old data.
        return ((long) mGeneration << 32) + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every existing page whenever notifyDataSetChanged
        // runs.
        return POSITION_NONE;
    }
}
