/*
 * Binds each ShopHeadModel to an item_shop_qp row, filling the image, name and info text and
 * toggling the check overlay from ischecked. Row taps are reported as child clicks on ll_all. This
 * adapter keeps no activity reference; the activity is passed only to the base adapter.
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

public class ShopMyQpAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {

    public ShopMyQpAdapter(BaseActivity activity, List<ShopHeadModel> data) {
        super(activity, R.layout.item_shop_qp, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHeadModel data) {

        RelativeLayout llAll = helper.getView(R.id.ll_all);
        ImageView ivIcon = helper.getView(com.oaks.halan.R.id.iv_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPriceTime = helper.getView(R.id.tv_price_time);

        ImageView ivTag = helper.getView(R.id.iv_tag);//标签
        RelativeLayout rlChecked = helper.getView(R.id.rl_checked);

        // ll_all taps are routed to the item-child-click listener set on this adapter.
        helper.addOnClickListener(R.id.ll_all);


        // Visibility is set in both branches, because a reused row would otherwise show a stale
        // check mark.
        if (data.isIschecked()) {
            rlChecked.setVisibility(View.VISIBLE);
        } else {
            rlChecked.setVisibility(View.GONE);
        }

        loadImage(data.getImg(), ivIcon);
        tvName.setText(data.getName());
        // Shows info text; item_shop_qp is also used by ShopQpAdapter, which fills the tag and
        // price views as well.
        tvPriceTime.setText(data.getInfo());


    }

}
