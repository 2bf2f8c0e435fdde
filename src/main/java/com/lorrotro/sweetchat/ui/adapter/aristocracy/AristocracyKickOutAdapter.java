/*
 * Binds each KickOutModel row to a circular avatar, a nickname and a button label. The page type
 * passed to the constructor decides which string resource labels the button, and it applies to
 * every row.
 */
package com.lorrotro.sweetchat.ui.adapter.aristocracy;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.aristocracy.KickOutModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class AristocracyKickOutAdapter extends BaseQuickAdapter<KickOutModel , BaseViewHolder> {
    private int mPageType; // 页面状态
    public AristocracyKickOutAdapter(int pageType) {
        super(R.layout.item_aristocracy_kick_out_layout);
        this.mPageType=pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, KickOutModel item) {
        // The avatar is loaded into iv_user_photo on every bind, so a recycled row always shows
        // the new item's image.
        GlideUtils.loadCircleImage(mContext, item.getIcon_url(), (ImageView) helper.getView(R.id.iv_user_photo));
        helper.setText(R.id.tv_item_name,item.getNickname());
        // Page types other than 1 and 2 set no label, so a recycled row keeps whatever text
        // tv_btn_open held before.
        switch (mPageType){
            case 1:
            helper.setText(R.id.tv_btn_open,mContext.getString(R.string.text_jiechujinyan));
            break;
            case 2:
            helper.setText(R.id.tv_btn_open,mContext.getString(R.string.text_yunxu_jinrufangjian));
                break;
        }
    }
}
