/*
 * Pages lists of mic faces, with each inner list and its index building one HMicFaceVipFragment.
 * Like the gift pager, it remembers created fragments by position through soft references. When
 * setData replaces the lists, it removes all of them in one transaction, and POSITION_NONE makes
 * the pager rebuild every page. getPageTitle gives each tab its index as text.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.ui.fragment.gift.HMicFaceVipFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MicFaceVipFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;

    /**
     * Fragments made by getItem, keyed by position. The map is emptied by removeAll on each
     * setData.
     */
    private HashMap<Integer, SoftReference<BaseFragment>>mFragmentMap;
    private List<ArrayList<MicFaceModel>> mData = new ArrayList<>();

    public MicFaceVipFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }

    /**
     * Chaining to the one-argument constructor creates the map first, because setData calls
     * removeAll, which clears it.
     */
    public MicFaceVipFragmentPagerAdapter(FragmentManager fm, List<ArrayList<MicFaceModel>> data) {
        this(fm);
        setData(data);
    }

    public void setData(List<ArrayList<MicFaceModel>> data) {
        mData.clear();
        removeAll();
        if (data != null)
            mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<ArrayList<MicFaceModel>> getData() {
        return mData;
    }


    @Override
    public BaseFragment getItem(int position) {
        // A position past the end passes a null list, together with the position, to getInstance.
        ArrayList<MicFaceModel> item = mData.size() > position ? mData.get(position) : null;
        BaseFragment fragment =HMicFaceVipFragment.getInstance(item,position);
        if(mFragmentMap != null)
            mFragmentMap.put(position,new SoftReference<BaseFragment>(fragment));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {//tab标题
        // Page 0 is titled "0", page 1 "1", and so on.
        return "" + position;
    }

    @Override
    public int getCount() {//页数
        return mData.size();
    }

    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                if(mFragmentMap != null){
                    Set<Map.Entry<Integer, SoftReference<BaseFragment>>> entrySet = mFragmentMap.entrySet();
                    Iterator<Map.Entry<Integer, SoftReference<BaseFragment>>> iterator = entrySet.iterator();
                    while (iterator.hasNext()){
                        Map.Entry<Integer, SoftReference<BaseFragment>> next = iterator.next();
                        SoftReference<BaseFragment> value = next.getValue();
                        // Only fragments still reachable are removed. Clearing the reference drops
                        // the map's hold on them.
                        if(value != null && value.get() != null){
                            ft.remove(value.get());
                            value.clear();
                        }
                    }
                    // The same commit-then-execute order as the gift pager, so removal completes
                    // before any replacement page is attached.
                    ft.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }

            }
        } catch(Exception e) {
        }
        // Runs even if the transaction failed, so later getItem calls start from an empty map.
        mFragmentMap.clear();
    }



    public void notifyFragmentRefresh(int position){
        if(mFragmentMap.containsKey(position)){
            SoftReference<BaseFragment> baseFragmentSoftReference = mFragmentMap.get(position);
            if(baseFragmentSoftReference != null){
                baseFragmentSoftReference.get();
            }
        }
    }


    @Override
    public int getItemPosition(Object object) {
        // Treats every page as changed, so notifyDataSetChanged recreates them all from the
        // current lists.
        return POSITION_NONE;
    }
}
