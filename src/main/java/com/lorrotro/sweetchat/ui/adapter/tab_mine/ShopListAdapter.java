/*
 * Binds each ShopHeadModel to an item_shop_list_layout row: an optional tag image, an optional
 * text badge built from a JSON tips string, a price icon whose selected state follows num_type,
 * and the item image, name and number. The base quick adapter calls convert for every row it shows
 * and reuses row views. For that reason each optional view has its visibility set in both
 * branches, and any pending badge background load is cancelled before the row is rebound.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.ShopTipsModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.util.List;

public class ShopListAdapter extends BaseMyQuickAdapter<ShopHeadModel, BaseViewHolder> {
    private BaseActivity mActivity;

    public ShopListAdapter(BaseActivity activity, List<ShopHeadModel> data) {
        super(activity, R.layout.item_shop_list_layout, data);
        mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHeadModel data) {

        RelativeLayout llAll = helper.getView(R.id.ll_all);
        ImageView ivIcon = helper.getView(com.oaks.halan.R.id.iv_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPriceTime = helper.getView(R.id.tv_price_time);

        ImageView ivTag = helper.getView(R.id.iv_tag);//标签
        TextView tv_tag = helper.getView(R.id.tv_tag);
        TextView tvVipView = helper.getView(R.id.tv_vip_view);
        ImageView ivPrice = helper.getView(R.id.iv_price);

        // StringUtils.isEmpty treats both null and "" as empty, so either one hides the tag image.
        if (StringUtils.isEmpty(data.getTag_url())) {
            ivTag.setVisibility(View.GONE);
        } else {
            loadImage(data.getTag_url(), ivTag);
            ivTag.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(data.getTips())) {
            // Cancels any background load started while this recycled view showed an earlier item,
            // so a late result cannot make the badge visible again for an item without tips.
            Glide.with(tv_tag).clear(tv_tag);
            tv_tag.setVisibility(View.GONE);
        } else {
            // tips is a JSON object that Gson parses into ShopTipsModel. LanguageUtil then picks
            // the label from its three name fields.
            ShopTipsModel tipsModel = GsonUtils.fromJson(data.getTips(), ShopTipsModel.class);
            tv_tag.setText(LanguageUtil.getLanguageString(tipsModel.getName_ar(), tipsModel.getName(), tipsModel.getName_en()));
            // The badge stays hidden until its background image arrives, so it never appears as
            // bare text. A failed load leaves it hidden.
            tv_tag.setVisibility(View.GONE);
            // Target.SIZE_ORIGINAL loads the background at its own pixel size instead of the
            // view's size. CustomViewTarget ties the request to tv_tag, so a later clear or load
            // on this view cancels it.
            Glide.with(tv_tag).asDrawable().load(tipsModel.getBg_url()).override(Target.SIZE_ORIGINAL).into(new CustomViewTarget<TextView, Drawable>(tv_tag) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    tv_tag.setBackground(resource);
                    tv_tag.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    tv_tag.setVisibility(View.GONE);
                }

                // Runs when the request is cleared, as by the clear call above. It swaps in the
                // placeholder, which may be null, so the released image is no longer drawn.
                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    tv_tag.setBackground(placeholder);
                }
            });
        }
        // Only num_type 1 selects the price icon. Every other value, 0 included, deselects it.
        if (data.getNum_type() == 1) {
            ivPrice.setSelected(true);
        } else {
            ivPrice.setSelected(false);
        }
        ivPrice.setVisibility(View.VISIBLE);
        loadImage(data.getImg(), ivIcon);
        tvName.setText(data.getName());
        // If num is an int, passing it straight to setText would be read as a string resource id.
        // String.valueOf turns it into text instead, e.g. 300 becomes "300".
        tvPriceTime.setText(String.valueOf(data.getNum()));


    }

}
