/*
 * Shows stickers in a grid. BaseQuickAdapter inflates msg_item_sticker for each row and calls
 * convert. convert loads that sticker's image from the app's assets into the row.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ezreal.emoji.StickerBean;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

/**
 * Grid of stickers; each image is read from assets/sticker/<category>/<name>.
 */
public class EmojiAdapter extends BaseQuickAdapter<StickerBean, BaseViewHolder> {

    public EmojiAdapter(List<StickerBean> data) {
        // The base adapter inflates this layout for each row and holds the given list.
        super(R.layout.msg_item_sticker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StickerBean item) {
        ImageView iv = helper.getView(R.id.iv_sticker);
        GlideUtils.loadImage(mContext, "file:///android_asset/sticker/" + item.getCategory() + "/" + item.getName(), iv);
    }
}
