/*
 * Binds each earlier day of the egg box to item_egg_record, the row layout EggRecordAdapter also
 * uses. The adapter starts with an empty list and is filled later through the base adapter.
 */
package com.lorrotro.sweetchat.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.EggHistoryModel;

import java.util.ArrayList;

/**
 * Earlier days of the egg box: the date, diamonds put in and diamonds won.
 */
public class EggHistoryRecordAdapter extends BaseMyQuickAdapter<EggHistoryModel.ListData, BaseViewHolder> {

    public EggHistoryRecordAdapter(BaseActivity activity) {
        super(activity, R.layout.item_egg_record, new ArrayList<EggHistoryModel.ListData>());
    }

    @Override
    protected void convert(BaseViewHolder helper, EggHistoryModel.ListData item) {
        helper.setText(R.id.tv_record_title, item.getDate());
        // The middle text view, named for a time, holds the diamonds put in that day.
        helper.setText(R.id.tv_record_time, item.getConsume_num());
        helper.setText(R.id.tv_record_num, item.getGet_num());
    }
}
