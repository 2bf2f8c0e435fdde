/*
 * Binds shop vehicle entries into cells that show an icon, a name, info text, an optional corner
 * tag, a price icon and a checked overlay. Taps are not handled here. The ll_all area is
 * registered as a child-click view, so the hosting screen receives taps through the adapter's item
 * child click listener and decides selection.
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

public class ShopDriverAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {

    private BaseActivity mActivity;

    public ShopDriverAdapter(BaseActivity activity, List<ShopHeadModel> list) {
        super(activity, R.layout.item_shop_driver, list);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopHeadModel shopHeadModel) {
        RelativeLayout ll = baseViewHolder.getView(R.id.ll_all);
        ImageView ivIcon = baseViewHolder.getView(com.oaks.halan.R.id.iv_icon);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_price_time = baseViewHolder.getView(R.id.tv_price_time);

        ImageView iv_tag = baseViewHolder.getView(R.id.iv_tag);
        RelativeLayout rl_checked = baseViewHolder.getView(R.id.rl_checked);
        ImageView ivPrice = baseViewHolder.getView(R.id.iv_price);

        // Routes ll_all taps to the adapter's item child click listener instead of handling them
        // in this class.
        baseViewHolder.addOnClickListener(R.id.ll_all);

        // The corner tag is hidden when tag_url is empty, and otherwise loaded and shown.
        if (StringUtils.isEmpty(shopHeadModel.getTag_url())) {
            iv_tag.setVisibility(View.GONE);
        } else {
            loadImage(shopHeadModel.getTag_url(), iv_tag);
            iv_tag.setVisibility(View.VISIBLE);
        }
        // num_type 1 puts the price icon in its selected state, and any other value clears it.
        // Both branches run so recycled cells are reset, and the icon is always made visible.
        if (shopHeadModel.getNum_type() == 1) {
            ivPrice.setSelected(true);
        } else {
            ivPrice.setSelected(false);
        }
        ivPrice.setVisibility(View.VISIBLE);

        // The checked overlay follows isIschecked, and both branches run so a recycled cell never
        // keeps a stale check.
        if (shopHeadModel.isIschecked()) {
            rl_checked.setVisibility(View.VISIBLE);
        } else {
            rl_checked.setVisibility(View.GONE);
        }

        loadImage(shopHeadModel.getImg(), ivIcon);
        tv_name.setText(shopHeadModel.getName());
        tv_price_time.setText(shopHeadModel.getInfo());
    }

}
