/*
 * Displays recharge packages as selectable tiles showing the coin amount, the price and any bonus.
 * The price comes from the store's SkuDetails when it is present and non-blank; otherwise it comes
 * from the package's own price with an "HK$" prefix. The tile highlight follows the model's select
 * flag. A tap posts a ClickPayCoin event carrying the item and its position, and the adapter
 * itself never changes the flag.
 */
package com.lorrotro.sweetchat.ui.adapter.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.pay.ClickPayCoin;
import com.lorrotro.sweetchat.model.pay.CZCoinModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

/**
 * 充值的香币
 */
public class PayCoinAdapter extends BaseMyQuickAdapter<CZCoinModel, BaseViewHolder> {

    public PayCoinAdapter(BaseActivity activity, List<CZCoinModel> czCoinModels) {
        super(activity, R.layout.adapter_pay_coin, czCoinModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, CZCoinModel item) {
        LinearLayout ll_all = ((LinearLayout) helper.getView(R.id.ll_all));
        // Concatenating with an empty string turns the amount into text before it reaches setText.
        helper.setText(R.id.tv_coin, item.getInc_diamond() + "");
        try {
            // Any exception while reading the store details falls back to the same local price
            // text as a null SkuDetails.
            SkuDetails skuDetails = item.getGoogleInfo();
            if (skuDetails != null) {
                String price = skuDetails.getOriginalPrice();
                if (!StringUtil.isBlank(price)) {
                    helper.setText(R.id.tv_rmb, price);
                } else {
                    // The cast drops the fraction, so a price of 12.9 shows as HK$12.
                    helper.setText(R.id.tv_rmb, "HK$" + (int) item.getPrice());
                }
            } else {
                helper.setText(R.id.tv_rmb, "HK$" + (int) item.getPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_rmb, "HK$" + (int) item.getPrice());
        }
        // Both branches set the background and the icon visibility, because recycled views would
        // otherwise keep the previous item's state.
        if (item.isSelect()) {
            ll_all.setBackground(mContext.getResources().getDrawable(R.drawable.pay_btn_bg_select));
            helper.getView(R.id.iv_jb).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_jb).setVisibility(View.INVISIBLE);
            ll_all.setBackground(mContext.getResources().getDrawable(R.drawable.pay_btn_bg_normal));
        }

        TextView tvGive = (TextView) helper.getView(R.id.tv_give);
        // A bonus of zero or less hides the label with GONE, so it takes no space.
        if (item.getGive_diamond() > 0) {
            tvGive.setText(item.getGive_diamond() + mBaseActivity.getString(R.string.fold));
            tvGive.setVisibility(View.VISIBLE);
        } else {
            tvGive.setVisibility(View.GONE);
        }

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, so it reflects the
                // row's current place in the adapter.
                EventBus.getDefault().post(new ClickPayCoin(item, helper.getAdapterPosition()));
            }
        });
    }
}
