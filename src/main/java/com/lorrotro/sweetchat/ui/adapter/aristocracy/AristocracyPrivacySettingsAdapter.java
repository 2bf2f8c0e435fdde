/*
 * Renders each PrivacySettingModel as a named row with a switch icon. A value of exactly 1 shows
 * svga_switch_kaiqi_icon, and any other value (0, 2, negative) shows svga_switch_guanbi_icon.
 */
package com.lorrotro.sweetchat.ui.adapter.aristocracy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.aristocracy.PrivacySettingModel;

public class AristocracyPrivacySettingsAdapter extends BaseQuickAdapter<PrivacySettingModel, BaseViewHolder> {
    public AristocracyPrivacySettingsAdapter() {
        super(R.layout.item_aristocracy_privacy_setting_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivacySettingModel item) {
        helper.setText(R.id.tv_item_name, item.getName());
        // Both branches set the image, so a recycled row never keeps the previous item's switch
        // drawable.
        if (item.getValue() == 1) {
            helper.setImageResource(R.id.iv_btn_swict, R.drawable.svga_switch_kaiqi_icon);
        } else {
            helper.setImageResource(R.id.iv_btn_swict, R.drawable.svga_switch_guanbi_icon);
        }
    }
}
