package com.lorrotro.sweetchat.msg.fragment;

import com.lorrotro.sweetchat.base.BaseFragment;

/**
 * A page fragment whose owner can ask it to reload its data (pull to refresh, or a pager
 * refreshing one page).
 */
public abstract class BaseHasPullToRefreshFragment extends BaseFragment {

    /** Reloads the page's data. */
    public abstract void onPullToRefresh();
}
