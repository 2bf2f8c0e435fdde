/*
 * Binds store theme items to item_shop_theme rows, the layout ShopMyThemeAdapter also uses. Each
 * row shows a rounded item image, the name and the info text. It also shows a tag image when
 * tag_url is set, a price icon whose selected state follows num_type, and a check overlay when
 * ischecked is true. Taps on ll_all go to the adapter's item-child-click listener, and every
 * conditional view is set both ways on each bind because rows are reused.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;

import java.util.List;

public class ShopThemeAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {
    private BaseActivity mActivity;

    public ShopThemeAdapter(BaseActivity activity, List<ShopHeadModel> data) {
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
        ImageView ivPrice = helper.getView(R.id.iv_price);

        // ll_all clicks reach the child-click listener with the row position.
        helper.addOnClickListener(R.id.ll_all);

        // A null or empty tag_url hides the tag image for this row.
        if (StringUtils.isEmpty(data.getTag_url())) {
            ivTag.setVisibility(View.GONE);
        } else {
            loadImage(data.getTag_url(), ivTag);
            ivTag.setVisibility(View.VISIBLE);
        }
        // num_type 1 marks the price icon selected. Every other value clears it, so a reused row
        // cannot keep the previous item's state.
        if (data.getNum_type() == 1) {
            ivPrice.setSelected(true);
        } else {
            ivPrice.setSelected(false);
        }

        // The price icon is shown for every item.
        ivPrice.setVisibility(View.VISIBLE);
        // The overlay appears only for items whose ischecked flag is true.
        if (data.isIschecked()) {
            rlChecked.setVisibility(View.VISIBLE);
        } else {
            rlChecked.setVisibility(View.GONE);
        }

        // The 10dp radius is converted to pixels first, e.g. 30 px at density 3, and the image is
        // drawn rounded by the base adapter's loadRoundImage.
        loadRoundImage(data.getImg(), ivIcon, SizeUtils.dp2px(10));
        tvName.setText(data.getName());
        tvPriceTime.setText(data.getInfo());


    }

}
