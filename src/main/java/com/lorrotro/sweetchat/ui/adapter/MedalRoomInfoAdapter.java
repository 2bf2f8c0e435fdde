/*
 * Shows each MedalInfoModel's image in item_medal_room_info, the smaller layout for room chat
 * messages. It loads the same way as MedalInfoAdapter: GlideUtils gets the image URL, the target
 * view and R.drawable.touming.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * One image per MedalInfoModel: the level images and medals shown, smaller, in front of a room chat message.
 */
public class MedalRoomInfoAdapter extends BaseMyQuickAdapter<MedalInfoModel, BaseViewHolder> {

    private final BaseActivity mActivity;

    public MedalRoomInfoAdapter(BaseActivity context) {
        // The null list is allowed; the base quick adapter then starts with an empty list, and
        // data arrives later.
        super(context, R.layout.item_medal_room_info, null);
        mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalInfoModel item) {
        ImageView ivMedal = helper.getView(R.id.iv_medal);
        // Loads through the activity kept in mActivity rather than the base adapter's helpers,
        // with touming as the extra drawable.
        GlideUtils.loadImage(mActivity, item.getImg(), ivMedal, R.drawable.touming);
    }
}
