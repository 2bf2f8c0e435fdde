/*
 * Binds store items to item_store_prop rows: a tag image when tag_url is non-empty, a price icon
 * selected when num_type is 1, a check overlay when ischecked is true, and the image, name and
 * info text. Taps on ll_all are reported as child clicks. Each conditional view is set in both
 * directions on every bind, because rows are reused across items.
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

public class ShopPropAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {
    private BaseActivity mActivity;

    public ShopPropAdapter(BaseActivity activity, List<ShopHeadModel> data) {
        super(activity, R.layout.item_store_prop, data);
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
        ImageView ivPrice = helper.getView(R.id.iv_price);

        helper.addOnClickListener(R.id.ll_all);

        // A null or empty tag_url hides the tag image; otherwise it is loaded and shown.
        if (StringUtils.isEmpty(data.getTag_url())) {
            ivTag.setVisibility(View.GONE);
        } else {
            loadImage(data.getTag_url(), ivTag);
            ivTag.setVisibility(View.VISIBLE);
        }
        // num_type 1 selects the price icon and any other value deselects it, so a drawable with a
        // selected state can show two different price icons.
        if (data.getNum_type() == 1) {
            ivPrice.setSelected(true);
        } else {
            ivPrice.setSelected(false);
        }

        // The price icon is made visible on every bind, whatever num_type is.
        ivPrice.setVisibility(View.VISIBLE);
        // The check overlay follows ischecked, which the listener handling ll_all clicks is
        // expected to change.
        if (data.isIschecked()) {
            rlChecked.setVisibility(View.VISIBLE);
        } else {
            rlChecked.setVisibility(View.GONE);
        }

        loadImage(data.getImg(), ivIcon);
        tvName.setText(data.getName());
        // The price row shows info text, not the numeric num that ShopListAdapter shows.
        tvPriceTime.setText(data.getInfo());


    }

}
