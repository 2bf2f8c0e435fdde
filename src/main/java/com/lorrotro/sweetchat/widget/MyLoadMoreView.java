package com.lorrotro.sweetchat.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lorrotro.sweetchat.R;

/**
 * Load-more row at the end of vertical lists: "loading", "load failed" (tap to retry) or the end
 * of the list.
 */
public class MyLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
