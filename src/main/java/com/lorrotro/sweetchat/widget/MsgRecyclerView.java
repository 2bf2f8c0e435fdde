package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat's message list: a vertical list whose first row is a loading head. Scrolling up past
 * the top shows the head and asks the listener for the previous page once, until hideHeadView()
 * is called.
 */
public class MsgRecyclerView extends RecyclerView {

    /** Asked for older messages when the user scrolls up past the top. */
    public interface OnLoadingListener {
        void loadPreMessage();
    }

    private final View mHeadView;
    private OnLoadingListener mLoadingListener;
    private boolean mLoading;

    public MsgRecyclerView(Context context) {
        this(context, null);
    }

    public MsgRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        FrameLayout head = new FrameLayout(context);
        head.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(context);
        head.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        head.setVisibility(GONE);
        mHeadView = head;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0 && !canScrollVertically(-1)) {
                    startLoading();
                }
            }
        });
    }

    private void startLoading() {
        if (mLoading || mLoadingListener == null) {
            return;
        }
        mLoading = true;
        mHeadView.setVisibility(VISIBLE);
        mLoadingListener.loadPreMessage();
    }

    /** The loading head, shown by the adapter as its first row. */
    public View getHeadView() {
        return mHeadView;
    }

    public void setLoadingListener(OnLoadingListener listener) {
        mLoadingListener = listener;
    }

    /** Ends a page load: hides the head and allows the next one. */
    public void hideHeadView() {
        mLoading = false;
        mHeadView.setVisibility(GONE);
    }
}
