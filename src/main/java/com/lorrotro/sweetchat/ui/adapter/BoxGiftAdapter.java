package com.lorrotro.sweetchat.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;

import java.util.ArrayList;

/**
 * Row of the prizes the chosen hammer can win in the egg box, one picture URL each.
 */
public class BoxGiftAdapter extends BaseMyQuickAdapter<String, BaseViewHolder> {

    public BoxGiftAdapter(BaseActivity activity) {
        super(activity, R.layout.item_box_gift, new ArrayList<String>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loadImage(item, (ImageView) helper.getView(R.id.iv_gift));
    }
}
