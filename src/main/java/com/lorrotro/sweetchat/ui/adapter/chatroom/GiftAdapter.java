package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;

import java.util.List;

/**
 * Grid of gifts in a gift dialog page: picture, name, price, and for bag gifts the count held.
 * A checked gift is shown selected.
 */
public class GiftAdapter extends BaseMyQuickAdapter<GiftModel, BaseViewHolder> {

    public GiftAdapter(BaseActivity activity, List<GiftModel> list) {
        super(activity, R.layout.item_gift_grid, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftModel item) {
        loadImage(item.getGift_img(), (ImageView) helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, item.getGift_name());
        helper.setText(R.id.tv_gift_price, String.valueOf(item.getPrice()));
        // Bag gifts carry how many are held; shop gifts have quantity 0.
        helper.setGone(R.id.tv_gift_num, item.getQuantity() > 0);
        helper.setText(R.id.tv_gift_num, "x" + item.getQuantity());
        helper.getView(R.id.rl_all).setSelected(item.isChecked());
        helper.addOnClickListener(R.id.rl_all);
    }
}
