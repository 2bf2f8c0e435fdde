package com.lorrotro.sweetchat.room.plate.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.PlateStartCallBack;

import java.util.ArrayList;

/**
 * The stake amounts a game start dialog offers, one row each. A tap reports the amount with the
 * current price type ("1" diamond, "2" coin) to the callback's select.
 */
public class PlateStartGoldAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int type;
    private String priceType;
    private PlateStartCallBack callBack;

    public PlateStartGoldAdapter(BaseActivity activity) {
        super(R.layout.item_plate_start_gold, new ArrayList<String>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tv_gold_item, item);
        // The row is selected when it holds the coin list, matching the dialog's coin icons.
        helper.getView(R.id.tv_gold_item).setSelected("2".equals(priceType));
        helper.getView(R.id.tv_gold_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.select(item, priceType);
                }
            }
        });
    }

    /** Which start dialog uses the list (1 = seven). */
    public void setType(int type) {
        this.type = type;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setCallBack(PlateStartCallBack callBack) {
        this.callBack = callBack;
    }
}
