/*
 * Binds owned theme items to item_shop_theme rows. Each row shows the item image with rounded
 * corners, the name and the info text, plus a check overlay when ischecked is true. Row taps on
 * ll_all are reported as child clicks, so selection is decided by the listener set on this
 * adapter.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;

import java.util.List;

public class ShopMyThemeAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {
    private BaseActivity mActivity;

    public ShopMyThemeAdapter(BaseActivity activity, List<ShopHeadModel> data) {
        super(activity, R.layout.item_shop_theme, data);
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

        // ll_all clicks go to the item-child-click listener along with the row position.
        helper.addOnClickListener(R.id.ll_all);


        // Both branches are needed because rows are reused. Without the else branch, a reused row
        // could keep its earlier check mark.
        if (data.isIschecked()) {
            rlChecked.setVisibility(View.VISIBLE);
        } else {
            rlChecked.setVisibility(View.GONE);
        }

        // The 10dp corner radius is converted to pixels before loadRoundImage gets it. On a screen
        // with density 3 that is 30 px.
        loadRoundImage(data.getImg(), ivIcon, SizeUtils.dp2px(10));
        tvName.setText(data.getName());
        tvPriceTime.setText(data.getInfo());


    }

}
