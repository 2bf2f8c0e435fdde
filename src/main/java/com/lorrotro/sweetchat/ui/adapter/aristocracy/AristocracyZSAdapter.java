/*
 * Uses the same layout, model and lock dimming as the TQ adapter. A flag fixed at construction can
 * hide the name label for every row.
 */
package com.lorrotro.sweetchat.ui.adapter.aristocracy;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.aristocracy.AristocracyTQModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class AristocracyZSAdapter extends BaseQuickAdapter<AristocracyTQModel , BaseViewHolder> {

    /**
     * The no-argument constructor delegates with true, so this default also holds for adapters
     * built without a flag.
     */
    private boolean isShowName = true;

    public AristocracyZSAdapter(boolean isShowName) {
        super(R.layout.item_aristocracy_zs_layout);
        this.isShowName=isShowName;
    }

    public AristocracyZSAdapter() {
        this(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, AristocracyTQModel item) {
        GlideUtils.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_photo));
        // is_lock == 1 draws the icon at 0.3 alpha, and any other value restores 1, so reused rows
        // don't inherit dimming.
        if (item.getIs_lock() == 1) {
            helper.setAlpha(R.id.iv_photo, 0.3f);
        } else {
            helper.setAlpha(R.id.iv_photo, 1f);
        }
        // BaseViewHolder.setGone(id, visible) makes the view VISIBLE when given true and GONE when
        // given false. With isShowName false, the label is hidden and its text is never written.
        helper.setGone(R.id.tv_name,isShowName);
        if (isShowName){
            helper.setText(R.id.tv_name,LanguageUtil.getLanguageString(item.getName_ar(),item.getName(),item.getName_en()));
        }
    }
}
