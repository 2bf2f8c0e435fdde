/*
 * Fills each gift-log row from a GiftLogModel with four things: one formatted sentence from sender
 * name, gift name, quantity and receiver name; the time text; a circular avatar; and the gift
 * image. The images load through the activity passed in. Rows have no click handling.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.GiftLogModel;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.util.List;

/**
 * Rows of the room's gift log: sender avatar, "sender sent gift × n to receiver", the time and
 * the gift picture.
 */
public class GiftLogAdapter extends BaseMyQuickAdapter<GiftLogModel, BaseViewHolder> {
    /**
     * Typed as BaseActivity so its image-loading helpers can be called. It shadows the base
     * adapter's own mContext field.
     */
    BaseActivity mContext;

    public GiftLogAdapter(BaseActivity context, List<GiftLogModel> data) {
        super(context, R.layout.item_gift_log, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftLogModel item) {
        // The quantity goes in unchanged as the third argument, so the resource's placeholder
        // there must match its type.
        helper.setText(R.id.tv_gift_log, mContext.getString(R.string.room_gift_log_item,
                MyCommonUtil.goS(item.getNickname()), MyCommonUtil.goS(item.getGift_name()),
                item.getQuantity(), MyCommonUtil.goS(item.getTo_nickname())));
        helper.setText(R.id.tv_time, MyCommonUtil.goS(item.getAdd_time()));
        mContext.loadCircleImage(item.getIcon_url(), (ImageView) helper.getView(R.id.iv_icon));
        mContext.loadImage(item.getGift_img(), (ImageView) helper.getView(R.id.iv_gift));
    }
}
