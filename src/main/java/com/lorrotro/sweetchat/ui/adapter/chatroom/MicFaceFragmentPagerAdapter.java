/*
 * Builds one HMicFaceFragment per face group on demand and remembers each page by position through
 * soft references. setData clears the groups, removes the remembered pages from the
 * FragmentManager, loads the new groups and notifies. Because getItemPosition returns
 * POSITION_NONE, the pager then recreates every page.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.ui.fragment.gift.HMicFaceFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages the ordinary mic faces in groups; each page is a HMicFaceFragment for one group and its position.
 */
public class MicFaceFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;
    /**
     * Soft references let unused pages be collected. A collected entry is skipped at removal.
     */
    private Map<Integer, SoftReference<BaseFragment>> mFragmentMap = new HashMap<>();
    private List<ArrayList<MicFaceModel>> mData = new ArrayList<>();

    public MicFaceFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    public void setData(List<ArrayList<MicFaceModel>> data) {
        mData.clear();
        // Old pages are removed first, or FragmentPagerAdapter would reuse them by tag.
        removeAll();
        // Null leaves zero groups, so calling setData(null) after three groups ends with no pages.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseFragment getItem(int position) {
        // A position past the end gets an empty group instead of an exception.
        ArrayList<MicFaceModel> item = mData.size() > position ? mData.get(position) : new ArrayList<MicFaceModel>();
        BaseFragment fragment = HMicFaceFragment.getInstance(item, position);
        // Remembered so the next setData can remove it. A repeat call for the same position
        // replaces the entry.
        mFragmentMap.put(position, new SoftReference<>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    private void removeAll() {
        try {
            if (mFragmentManager != null && !mFragmentMap.isEmpty()) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                for (SoftReference<BaseFragment> value : mFragmentMap.values()) {
                    if (value != null && value.get() != null) {
                        ft.remove(value.get());
                        value.clear();
                    }
                }
                ft.commit();
                // Runs the removal now, so the old fragments are gone before notifyDataSetChanged
                // asks for new ones.
                mFragmentManager.executePendingTransactions();
            }
        } catch (Exception e) {
            // Failures are only printed. The map is cleared regardless.
            e.printStackTrace();
        }
        mFragmentMap.clear();
    }

    /** Every page is rebuilt on each notifyDataSetChanged. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
