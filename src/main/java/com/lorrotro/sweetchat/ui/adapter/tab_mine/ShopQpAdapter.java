/*
 * Binds store items to item_shop_qp rows, the same layout ShopMyQpAdapter uses, with the tag
 * image, price icon and check overlay filled in as well. Tag visibility depends on tag_url, the
 * price icon's selected state on num_type, and the overlay on ischecked. Row taps on ll_all go to
 * the adapter's item-child-click listener.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;

import java.util.List;

public class ShopQpAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {

    public ShopQpAdapter(BaseActivity activity, List<ShopHeadModel> data) {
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
        ImageView ivPrice = helper.getView(R.id.iv_price);

        // Clicks on ll_all are reported as child clicks with the row's position.
        helper.addOnClickListener(R.id.ll_all);

        // StringUtils.isEmpty is true for null and "", so both hide the tag.
        if (StringUtils.isEmpty(data.getTag_url())) {
            ivTag.setVisibility(View.GONE);
        } else {
            loadImage(data.getTag_url(), ivTag);
            ivTag.setVisibility(View.VISIBLE);
        }
        // Only num_type 1 selects the price icon. With num_type 2 or 0 it is deselected.
        if (data.getNum_type() == 1) {
            ivPrice.setSelected(true);
        } else {
            ivPrice.setSelected(false);
        }

        // The icon is always visible here; only its selected state varies between items.
        ivPrice.setVisibility(View.VISIBLE);
        // Setting visibility in both branches keeps reused rows from showing a stale check
        // overlay.
        if (data.isIschecked()) {
            rlChecked.setVisibility(View.VISIBLE);
        } else {
            rlChecked.setVisibility(View.GONE);
        }

        loadImage(data.getImg(), ivIcon);
        tvName.setText(data.getName());
        // Info text is shown instead of the numeric price.
        tvPriceTime.setText(data.getInfo());


    }

}
