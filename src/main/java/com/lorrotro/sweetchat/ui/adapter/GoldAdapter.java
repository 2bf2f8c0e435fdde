/*
 * Draws gold packages with the one held in selectModel marked selected. Taps never change the
 * selection here; they only hand the package to GoldCallBack. The owner must call setSelectModel
 * and then refresh the adapter for the mark to move.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.callback.GoldCallBack;
import com.lorrotro.sweetchat.model.GoldModel;

import java.util.ArrayList;

/**
 * Grid of gold packages to buy with diamonds. The selected package is drawn selected; a tap hands
 * the package to the callback, which decides the selection.
 */
public class GoldAdapter extends BaseMyQuickAdapter<GoldModel, BaseViewHolder> {

    private GoldCallBack callBack;
    private GoldModel selectModel;

    public GoldAdapter(BaseActivity activity) {
        super(activity, R.layout.item_gold, new ArrayList<GoldModel>());
    }

    public void setCallBack(GoldCallBack callBack) {
        this.callBack = callBack;
    }

    public GoldModel getSelectModel() {
        return selectModel;
    }

    public void setSelectModel(GoldModel selectModel) {
        this.selectModel = selectModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoldModel item) {
        helper.setText(R.id.tv_coin, String.valueOf(item.getCoin_num()));
        View all = helper.getView(R.id.ll_all);
        // Compares by reference, so only the exact instance passed to setSelectModel is drawn
        // selected.
        all.setSelected(item == selectModel);
        // The listener is replaced on every bind, so a recycled cell reports its current package.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback set, taps do nothing.
                if (callBack != null) {
                    callBack.select(item);
                }
            }
        });
    }
}
