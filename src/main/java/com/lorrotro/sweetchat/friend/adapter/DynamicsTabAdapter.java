package com.lorrotro.sweetchat.friend.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.friend.entity.DynamicsCategory;
import com.lorrotro.sweetchat.ui.fragment.square.HDynamicsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the dynamics tab: one feed per DynamicsCategory, whose id is the feed type (0 all,
 * 1 the users one follows) and whose title is the page title.
 */
public class DynamicsTabAdapter extends FragmentPagerAdapter {

    private final List<DynamicsCategory> mData = new ArrayList<>();

    public DynamicsTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<DynamicsCategory> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return HDynamicsListFragment.newInstance(mData.get(position).getId(), position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getTitle();
    }
}
