package com.lorrotro.sweetchat.base;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Base of the multi-layout list adapters (one layout per item type, registered with addItemType):
 * keeps the hosting BaseActivity as mContext and passes image loading, toasts and navigation on
 * to it.
 */
public abstract class BaseMyMultiRecyclerAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {

    protected BaseActivity mContext;

    public BaseMyMultiRecyclerAdapter(BaseActivity context, List<T> data) {
        super(data);
        this.mContext = context;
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

    public void showToast(String msg) {
        mContext.showToast(msg);
    }

    public void launchActivity(Intent intent) {
        mContext.launchActivity(intent);
    }
}
