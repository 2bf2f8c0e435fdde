package com.lorrotro.sweetchat.base;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Base of the single-layout list adapters: keeps the hosting BaseActivity as mContext and passes
 * image loading, toasts and navigation on to it.
 */
public abstract class BaseMyQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected BaseActivity mContext;
    /** The same activity as mContext, under the name some adapters read it by. */
    protected BaseActivity mBaseActivity;

    public BaseMyQuickAdapter(BaseActivity context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.mBaseActivity = context;
    }

    /**
     * For adapters that pick the layout per item through a MultiTypeDelegate.
     */
    public BaseMyQuickAdapter(BaseActivity context, List<T> data) {
        super(data);
        this.mContext = context;
        this.mBaseActivity = context;
    }

    public void loadImage(String url, ImageView iv) {
        mContext.loadImage(url, iv);
    }

    public void loadImage(int resId, ImageView iv) {
        mContext.loadImage(resId, iv);
    }

    public void loadCircleImage(String url, ImageView iv) {
        mContext.loadCircleImage(url, iv);
    }

    public void loadCircleImage(String url, ImageView iv, int placeholder) {
        mContext.loadCircleImage(url, iv, placeholder);
    }

    public void loadRoundImage(String url, ImageView iv, int round) {
        mContext.loadRoundImage(url, iv, round);
    }

    public void loadRoundImage(String url, ImageView iv, int round, int placeholder) {
        mContext.loadRoundImage(url, iv, round, placeholder);
    }

    public void loadRoundImage(int resId, ImageView iv, int round) {
        mContext.loadRoundImage(resId, iv, round);
    }

    public void showToast(String msg) {
        mContext.showToast(msg);
    }

    public void launchActivity(Class<?> clazz) {
        mContext.launchActivity(clazz);
    }

    public void launchActivity(Intent intent) {
        mContext.launchActivity(intent);
    }
}
