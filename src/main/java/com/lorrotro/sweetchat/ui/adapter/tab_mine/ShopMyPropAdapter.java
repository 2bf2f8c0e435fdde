/*
 * Binds each ShopHeadModel to an item_shop_prop row with the item image, name and info text. A
 * check overlay appears only when ischecked is true. Row taps are forwarded as child clicks on
 * ll_all to whichever listener the hosting screen sets on the adapter, and that listener is where
 * the checked flags are expected to change before the list is refreshed.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;

import java.util.List;

public class ShopMyPropAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {
    private BaseActivity mActivity;

    public ShopMyPropAdapter(BaseActivity activity, List<ShopHeadModel> data) {
        super(activity, R.layout.item_shop_prop, data);
        mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHeadModel data) {

        RelativeLayout llAll = helper.getView(R.id.ll_all);
        ImageView ivIcon = helper.getView(com.oaks.halan.R.id.iv_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPriceTime = helper.getView(R.id.tv_price_time);

        ImageView ivTag = helper.getView(R.id.iv_tag);//标签
        RelativeLayout rlChecked = helper.getView(R.id.rl_checked);

        // ll_all clicks reach the adapter's item-child-click listener together with the row
        // position.
        helper.addOnClickListener(R.id.ll_all);


        // The overlay is set visible or gone on every bind, so reused rows never keep the state of
        // the item they showed before.
        if (data.isIschecked()) {
            rlChecked.setVisibility(View.VISIBLE);
        } else {
            rlChecked.setVisibility(View.GONE);
        }
        loadImage(data.getImg(), ivIcon);
        tvName.setText(data.getName());
        // Info text is shown here in place of a price number.
        tvPriceTime.setText(data.getInfo());


    }

}
