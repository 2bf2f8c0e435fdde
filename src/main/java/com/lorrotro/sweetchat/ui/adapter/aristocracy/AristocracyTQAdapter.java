/*
 * Shows each AristocracyTQModel as an icon with a label chosen by LanguageUtil, and dims the icon
 * when the item's is_lock flag is set.
 */
package com.lorrotro.sweetchat.ui.adapter.aristocracy;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.aristocracy.AristocracyTQModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class AristocracyTQAdapter extends BaseQuickAdapter<AristocracyTQModel , BaseViewHolder> {
    public AristocracyTQAdapter() {
        super(R.layout.item_aristocracy_zs_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AristocracyTQModel item) {
        GlideUtils.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_photo));
        // Only is_lock == 1 dims the icon to 0.3 alpha. Every other value resets it to 1, which
        // stops a recycled row from keeping the previous item's dimming.
        if (item.getIs_lock() == 1) {
            helper.setAlpha(R.id.iv_photo, 0.3f);
        } else {
            helper.setAlpha(R.id.iv_photo, 1f);
        }
        // The label comes from name_ar, name and name_en, passed to LanguageUtil.getLanguageString
        // in that order.
        helper.setText(R.id.tv_name,LanguageUtil.getLanguageString(item.getName_ar(),item.getName(),item.getName_en()));
    }
}
