package com.lorrotro.sweetchat.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lorrotro.sweetchat.R;

/**
 * Load-more cell at the end of horizontal lists: a narrow column with the same three states as
 * MyLoadMoreView.
 */
public class HLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_horizontal;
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
