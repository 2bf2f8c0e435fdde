/*
 * Renders one selectable tag chip per GxBqModel. The icon is shown and loaded only when its string
 * is non-empty; otherwise it is removed from layout with GONE. The chip's background and text
 * color come from the item's select flag, and the label is the tag_left text. Taps on rl_all are
 * reported through the base quick adapter's item-child click listener rather than handled here.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.chatroom.GxBqModel;

import java.util.List;

public class GxBqAdapter extends BaseMyQuickAdapter<GxBqModel, BaseViewHolder> {

    public GxBqAdapter(BaseActivity activity, List<GxBqModel> data) {
        super(activity,R.layout.item_gx_bq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GxBqModel item) {
        LinearLayout llAll = helper.getView(R.id.ll_all);
        TextView tvGxBq = helper.getView(R.id.tv_gx_bq);
        // This id comes from com.oaks.halan.R, unlike the other two, so the item_gx_bq layout must
        // contain a view with that id or getView returns null.
        ImageView ivIcon = helper.getView(com.oaks.halan.R.id.iv_icon);
        if(!StringUtils.isEmpty(item.getIcon())){
            ivIcon.setVisibility(View.VISIBLE);
            loadImage(item.getIcon(),ivIcon);
        }else {
            ivIcon.setVisibility(View.GONE);
        }
        if(item.isSelect()){
            // The match is exact for "cp" and "CP" only, so a tag such as "Cp" gets the second
            // selected background.
            if("cp".equals(item.getTag_left())||"CP".equals(item.getTag_left())){
                llAll.setBackgroundResource(R.drawable.bg_tv_cp_tab_one);
            }else {
                llAll.setBackgroundResource(R.drawable.bg_tv_cp_tab_two);
            }
            tvGxBq.setTextColor(0xffffffff);
        }else {
            // Unselected chips always get the same default background and dark text; the cp/non-cp
            // distinction applies only while selected.
            llAll.setBackgroundResource(R.drawable.btn_gx_bq_default);
            tvGxBq.setTextColor(0xff333333);
        }
        tvGxBq.setText(item.getTag_left());
        helper.addOnClickListener(com.oaks.halan.R.id.rl_all);
    }
}
