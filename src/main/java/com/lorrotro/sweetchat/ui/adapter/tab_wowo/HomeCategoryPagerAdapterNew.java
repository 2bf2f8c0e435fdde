/*
 * Supplies one pager page per category. Categories with sub_type "mine" get HMyFocusFragment; all
 * others get an HRoomListFragmentNew built from the category and its index. Each created fragment
 * is recorded by position in a soft-reference map. When setData replaces the categories, it first
 * removes those fragments from the FragmentManager. Together with getItemPosition returning
 * POSITION_NONE, this makes the pager call getItem again for the new list instead of reusing the
 * old fragments.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HMyFocusFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_wowo.HRoomListFragmentNew;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCategoryPagerAdapterNew extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    private List<CategoryModel> mData = new ArrayList<>();
    /**
     * Soft references let fragments the system has already collected drop out; removeAll skips
     * those entries.
     */
    private HashMap<Integer, SoftReference<BaseLazyFragment>> mFragmentMap;

    public HomeCategoryPagerAdapterNew(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
        mFragmentMap = new HashMap<>();
    }

    public HomeCategoryPagerAdapterNew(FragmentManager fm, List list) {
        this(fm);
        setData(list);
    }

    /**
     * Order matters: old fragments are removed before the new list is added and the pager
     * notified. A null list leaves the pager with no pages.
     */
    public void setData(List list) {
        mData.clear();
        removeAll();

        if (list != null) {
            mData.addAll(list);
        }

        notifyDataSetChanged();
    }

    public List<CategoryModel> getData() {
        return mData;
    }

    @Override
    public BaseLazyFragment getItem(int i) {
        // i must be within mData, because get(i) runs before either branch is chosen.
        if ("mine".equals(mData.get(i).getSub_type())){
            HMyFocusFragment fragment = new HMyFocusFragment();
            if (null != mFragmentMap) {
                mFragmentMap.put(i, new SoftReference<BaseLazyFragment>(fragment));
            }
            return fragment;
        }else{
            HRoomListFragmentNew fragment = HRoomListFragmentNew.getInstance(mData.size()>i?mData.get(i):null,i);
            if (null != mFragmentMap) {
                mFragmentMap.put(i, new SoftReference<BaseLazyFragment>(fragment));
            }
            return fragment;
        }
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
        // Marks every page as changed so the pager discards its current pages and asks getItem
        // again after notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Removes every still-reachable tracked fragment in one transaction and runs it at once. This
     * matters because FragmentPagerAdapter otherwise reuses a fragment it finds already attached
     * for a position. The commit allows state loss, so removal still proceeds after state was
     * saved. Any exception is ignored, and the map is cleared either way.
     */
    private void removeAll() {
        try {
            if (mFragmentManager != null) {
                FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();

                if (null != mFragmentMap) {
                    for (Map.Entry<Integer, SoftReference<BaseLazyFragment>> entry : mFragmentMap.entrySet()) {
                        SoftReference<BaseLazyFragment> reference = entry.getValue();

                        if ((null != reference) && (null != reference.get())) {
                            beginTransaction.remove(reference.get());
                            reference.clear();
                        }
                    }
                    beginTransaction.commitAllowingStateLoss();
                    mFragmentManager.executePendingTransactions();
                }
            }
        } catch (Exception e) {}
        mFragmentMap.clear();
    }
}
