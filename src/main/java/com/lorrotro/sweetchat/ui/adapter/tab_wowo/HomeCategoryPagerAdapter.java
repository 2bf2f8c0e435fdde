package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HRoomListFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager of the old "Explore" and "Related" pages: one HRoomListFragment per category. The page
 * type ("explore", "related") and the chosen country set with setType/setCountry are written
 * into each category when its page is built, so the room list asks for the right source.
 * Replacing the data drops every cached page fragment.
 */
public class HomeCategoryPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    private List<CategoryModel> mData = new ArrayList<>();
    private HashMap<Integer, SoftReference<BaseLazyFragment>> mFragmentMap = new HashMap<>();
    private String mType;
    private String mCountry;

    public HomeCategoryPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    /**
     * Old fragments leave the FragmentManager before notifyDataSetChanged(), so the pager builds
     * new pages instead of reusing the old ones by tag. A null list leaves the pager empty.
     */
    public void setData(List list) {
        mData.clear();
        removeAll();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseLazyFragment getItem(int i) {
        CategoryModel model = mData.get(i);
        if (model != null) {
            if (!TextUtils.isEmpty(mType)) {
                model.setType(mType);
            }
            if (!TextUtils.isEmpty(mCountry)) {
                model.setCountry(mCountry);
            }
        }
        HRoomListFragment fragment = HRoomListFragment.getInstance(model, i);
        mFragmentMap.put(i, new SoftReference<BaseLazyFragment>(fragment));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getCate_name();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    private void removeAll() {
        try {
            if (mFragmentManager != null && !mFragmentMap.isEmpty()) {
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                for (Map.Entry<Integer, SoftReference<BaseLazyFragment>> entry : mFragmentMap.entrySet()) {
                    SoftReference<BaseLazyFragment> reference = entry.getValue();
                    if (reference != null && reference.get() != null) {
                        transaction.remove(reference.get());
                        reference.clear();
                    }
                }
                transaction.commitAllowingStateLoss();
                mFragmentManager.executePendingTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFragmentMap.clear();
    }
}
