/*
 * Binds each first-recharge gift to item_first_gift: the picture through the base adapter's
 * loadImage, the name, and the count.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.FirstGiftModel;

import java.util.List;

/**
 * Grid of the first-recharge offer's gifts: picture, name and count.
 */
public class FistGiftAdapter extends BaseMyQuickAdapter<FirstGiftModel, BaseViewHolder> {

    public FistGiftAdapter(BaseActivity activity, List<FirstGiftModel> list) {
        super(activity, R.layout.item_first_gift, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstGiftModel item) {
        loadImage(item.getGift_img(), (ImageView) helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, item.getGift_name());
        // A null count leaves the text empty instead of showing "xnull"; a count of 3 shows "x3".
        helper.setText(R.id.tv_gift_num, item.getNum() == null ? "" : "x" + item.getNum());
    }
}
