/*
 * Serves pages straight from the list given at construction. The list is kept by reference, so the
 * caller's later changes to it affect the page count.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a fixed list of fragments, one page each, in list order.
 */
public class GuardDialogAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public GuardDialogAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // A null list becomes an empty one, which gives zero pages instead of a crash.
        this.fragments = fragments == null ? new ArrayList<BaseFragment>() : fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie inside the list. FragmentPagerAdapter asks only for pages it has not
        // already attached.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
