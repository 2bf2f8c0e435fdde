/*
 * Turns gift tab models into pager pages: each model's type, room id and parameter fields build
 * one GiftDialogFragment. Each fragment created is remembered by position through a soft
 * reference, which lets getOpenVipBtn ask the live page for its VIP button state. setData first
 * removes every tracked fragment from the fragment manager in one transaction, then swaps the list
 * and notifies the pager. Because getItemPosition always answers POSITION_NONE, every page is
 * rebuilt after that.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.model.chatroom.GiftMenuTabModel;
import com.lorrotro.sweetchat.ui.fragment.giftdialog.GiftDialogFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftOutsideFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;

    /**
     * Position to fragment made by getItem. Soft references let an entry read null once the
     * fragment has been collected.
     */
    private Map<Integer, SoftReference<GiftDialogFragment>> mFragmentMap;
    private List<GiftMenuTabModel> mData = new ArrayList<>();


    public GiftOutsideFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mFragmentManager = fragmentManager;
        mFragmentMap = new HashMap<>();
    }

    public void setData(List<GiftMenuTabModel> data) {
        mData.clear();
        // Runs before notifyDataSetChanged so old fragments leave the manager before the pager
        // asks getItem for new ones.
        removeAll();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<GiftMenuTabModel> getData() {
        return mData;
    }


    @Override
    public GiftDialogFragment getItem(int position) {
        // A position past the end of the list yields a null page instead of an exception.
        GiftMenuTabModel data = mData.size() > position ? mData.get(position) : null;
        GiftDialogFragment giftFragment = null;
        if (data != null) {
            giftFragment = GiftDialogFragment.newInstance(
                    data.getType(),
                    data.getRoomid(),
                    data.getParam_url(),
                    data.getParam_key(),
                    data.getParam_value()
            );
            if (mFragmentMap != null) {
                // A later call for the same position replaces the earlier entry.
                mFragmentMap.put(position, new SoftReference(giftFragment));
            }
        }

        return giftFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this has no range check, so a bad position throws.
        return mData.get(position).getName();
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    public boolean getOpenVipBtn(int position) {
        boolean isOpenVipBtn = false;
        try {
            // A missing entry, a collected fragment or a failure inside the fragment is caught
            // here, and the method returns false.
            GiftDialogFragment fragment = mFragmentMap.get(position).get();
            isOpenVipBtn = fragment.getOpenVipBtn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpenVipBtn;
    }


    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                if (mFragmentMap != null) {
                    for (SoftReference<GiftDialogFragment> value : mFragmentMap.values()) {
                        if (value != null && value.get() != null) {
                            ft.remove(value.get());
                            value.clear();
                        }
                    }
                    // State loss is allowed so removal still works after the host saved its state.
                    // Executing pending transactions finishes the removal now, before new pages
                    // are added.
                    ft.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {

        }
        // Runs even when the transaction threw, so stale positions never survive a setData.
        mFragmentMap.clear();
    }


    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as stale, so each visible page is destroyed and recreated
        // through getItem.
        return POSITION_NONE;
    }
}
