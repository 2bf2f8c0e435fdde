/*
 * Supplies the main screen's bottom tabs and their pages to a ReplaceIndicatorViewPager. The
 * showHomeDate flag chosen at construction fixes the layout: "1" gives five tabs, including an
 * explore page, and any other value, or none, gives four. Tab views take a label and icon from two
 * parallel arrays; the message tab's badge is handed to MainTabCallBack, and the last tab's badge
 * follows show_newmsg. Pages are created lazily and cached per position through soft references,
 * so one is rebuilt only after the collector has cleared it.
 */
package com.lorrotro.sweetchat.ui.adapter.tab;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.MainTabCallBack;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabDynamicSquareFragment;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabExploreFragment;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabMineNewFragment;
import com.lorrotro.sweetchat.ui.fragment.tab.HTabMsgFragment;
import com.lorrotro.sweetchat.ui.fragment.tab.fragment_new.HTabMainNewFragment;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.ViewHolderUtil;
import com.shizhefei.view.indicator.ReplaceIndicatorViewPager;

import java.lang.ref.SoftReference;

public class MainTabAdapter extends ReplaceIndicatorViewPager.IndicatorFragmentPagerAdapter {

    private int[] mIconArgs = null;
    private String[] mLoginNameArgs = null;
    /**
     * Visibility flag for the last tab's badge, applied each time that tab's view is bound.
     */
    boolean show_newmsg = false;
    private LayoutInflater mInflater;
    private BaseActivity mContext;
    /**
     * Maps tab position to its page; a soft reference lets the page be collected under memory
     * pressure, and getFragmentForPage then builds a new one.
     */
    private SparseArray<SoftReference<BaseFragment>> mCacheArray;
    private MainTabCallBack callBack;

    /**
     * "1" selects the five-tab layout; the first constructor leaves it null, which selects four
     * tabs.
     */
    private String showHomeDate;

    public MainTabAdapter(FragmentManager fm, BaseActivity context) {
        super(fm);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mCacheArray = new SparseArray<>();
        initTabConfig();
    }

    public MainTabAdapter(FragmentManager fm, BaseActivity context, String showHomeDate) {
        super(fm);
        this.showHomeDate = showHomeDate;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mCacheArray = new SparseArray<>();
        initTabConfig();
    }

    /**
     * The label and icon arrays must stay the same length and in the same order, because getCount
     * uses the label count and getViewForTab indexes both arrays by position.
     */
    private void initTabConfig() {
        if ("1".equals(showHomeDate)) {
            mLoginNameArgs = new String[]{mContext.getString(R.string.main_tab_adapter_room), mContext.getString(R.string.main_tab_adapter_bottle), mContext.getString(R.string.main_tab_adapter_moments), mContext.getString(R.string.main_tab_adapter_msg), mContext.getString(R.string.main_tab_adapter_me)};

            //初始化主页图标样式
            mIconArgs = new int[]{R.drawable.main_tab_bookself_selector, R.drawable.main_tab_bookcity_selector, R.drawable.main_tab_dongtai_selector, R.drawable.main_tab_gift_selector, R.drawable.main_tab_mine_selector};
        } else {
            mLoginNameArgs = new String[]{mContext.getString(R.string.main_tab_adapter_room), mContext.getString(R.string.main_tab_adapter_moments), mContext.getString(R.string.main_tab_adapter_msg), mContext.getString(R.string.main_tab_adapter_me)};

            //初始化主页图标样式
            mIconArgs = new int[]{R.drawable.main_tab_bookself_selector, R.drawable.main_tab_dongtai_selector, R.drawable.main_tab_gift_selector, R.drawable.main_tab_mine_selector};
        }
    }

    @Override
    public int getCount() {
        // Either 5 or 4, depending on showHomeDate.
        return mLoginNameArgs.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_main_tab, container, false);
        }
        ImageView mImageView = (ImageView) ViewHolderUtil.get(convertView, R.id.view_main_tab_iv);
        TextView mLoginName = (TextView) ViewHolderUtil.get(convertView, R.id.view_main_tab_tv);
        TextView tvNewMsg = (TextView) ViewHolderUtil.get(convertView, R.id.tv_newmsg);
        // The badge goes to the callback only if one was set before this tab view was built.
        if (callBack != null) {
            //主页角标
            if ("1".equals(showHomeDate)) {
                // Position 3 of five or 2 of four is the tab whose page getFragmentForPage builds
                // as HTabMsgFragment.
                if (position == 3) {
                    //新消息
                    callBack.initMsgRedView(tvNewMsg);
                }
            } else {
                if (position == 2) {
                    //新消息
                    callBack.initMsgRedView(tvNewMsg);
                }
            }
        }

        mLoginName.setText(mLoginNameArgs[position]);
        mImageView.setImageResource(mIconArgs[position]);
        // The last tab is position 4 with five tabs and 3 with four.
        if (position == mLoginNameArgs.length - 1) {
            //我的 new message flag
            tvNewMsg.setVisibility(show_newmsg ? View.VISIBLE : View.GONE);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLoginName.getLayoutParams();
        // A negative top margin of 2dp moves the label up toward the icon.
        params.topMargin = -SizeUtils.dp2px(2);
        mLoginName.setLayoutParams(params);
        return convertView;
    }

    public void setMineTabNewmsg(boolean b) {
        this.show_newmsg = b;
        // Triggers a data-change notification so the new flag can be applied when the tab views
        // are bound again.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        LogUtil.e("getFragmentForPage=========================getFragmentForPage");

        // A reference exists only for positions served before, and its page can still be
        // collected; both cases lead to a new page.
        SoftReference<BaseFragment> softReference = mCacheArray.get(position);
        BaseFragment fragment = null;
        if (softReference != null && softReference.get() != null) {
            fragment = softReference.get();
        } else {
            if ("1".equals(showHomeDate)) {
                switch (position) {
                    case 0:
                        //房间
                        fragment = new HTabMainNewFragment();
                        break;
                    case 1:
                        //发现
                        fragment = new HTabExploreFragment();
                        break;
                    case 2:
                        //动态
                        fragment = new HTabDynamicSquareFragment();
                        break;
                    case 3:
                        //私聊
                        fragment = new HTabMsgFragment();
                        break;
                    case 4:
                        //我的
                        fragment = new HTabMineNewFragment();
                        break;
                    // Positions outside the layout get the room page rather than null.
                    default:
                        //房间
                        fragment = new HTabMainNewFragment();
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        //房间
                        fragment = new HTabMainNewFragment();
                        break;
                    case 1:
                        //动态
                        fragment = new HTabDynamicSquareFragment();
                        break;
                    case 2:
                        //私聊
                        fragment = new HTabMsgFragment();
                        break;
                    case 3:
                        //我的
                        fragment = new HTabMineNewFragment();
                        break;
                    default:
                        //房间
                        fragment = new HTabMainNewFragment();
                        break;
                }
            }
        }
        // The cache entry is written when this position had no reference or it was cleared.
        if (softReference == null || softReference.get() != fragment) {
            softReference = new SoftReference<BaseFragment>(fragment);
            mCacheArray.put(position, softReference);
        }
        return fragment;
    }

    public void notifyFragmentRefresh(int position) {
        SoftReference<BaseFragment> fragment = mCacheArray.get(position);
        if (fragment != null) {
            fragment.get();
        }
    }

    /**
     * Set this before tab views are built, or no message badge is handed to the callback.
     */
    public void setCallBack(MainTabCallBack callBack) {
        this.callBack = callBack;
    }
}
