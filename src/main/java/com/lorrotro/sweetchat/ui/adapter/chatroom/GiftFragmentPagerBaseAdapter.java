package com.lorrotro.sweetchat.ui.adapter.chatroom;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the gift dialog's inner pagers: one page per group of up to 8 gifts. Subclasses build
 * the page fragment for a group. The account ("1" coin, "2" diamond) is only kept here: a page
 * just shows its gifts, and HGiftDialog sends the account of the tab that is open.
 */
public abstract class GiftFragmentPagerBaseAdapter extends FragmentPagerAdapter {
    protected FragmentManager mFragmentManager;
    protected Map<Integer, SoftReference<BaseFragment>> mFragmentMap;
    protected List<List<GiftModel>> mData = new ArrayList<>();
    protected String use_account;

    public GiftFragmentPagerBaseAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }

    public void setUse_account(String use_account) {
        this.use_account = use_account;
    }

    public void setData(List<List<GiftModel>> data) {
        mData.clear();
        // Old pages are removed first, or FragmentPagerAdapter would reuse them by tag.
        removeAll();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** The page for one group of gifts. */
    protected abstract BaseFragment createPage(ArrayList<GiftModel> group, int position);

    @Override
    public BaseFragment getItem(int position) {
        ArrayList<GiftModel> group = new ArrayList<>();
        if (mData.size() > position && mData.get(position) != null) {
            group.addAll(mData.get(position));
        }
        BaseFragment fragment = createPage(group, position);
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
                ft.commitAllowingStateLoss();
                mFragmentManager.executePendingTransactions();
            }
        } catch (Exception e) {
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
