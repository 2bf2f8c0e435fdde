/*
 * Binds each draw of today to item_egg_record, the row layout shared with the history list. The
 * adapter starts empty and is filled through the base adapter.
 */
package com.lorrotro.sweetchat.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.EggModel;

import java.util.ArrayList;

/**
 * Today's egg box draws: the number of the draw and the diamonds it brought.
 */
public class EggRecordAdapter extends BaseMyQuickAdapter<EggModel, BaseViewHolder> {

    public EggRecordAdapter(BaseActivity activity) {
        super(activity, R.layout.item_egg_record, new ArrayList<EggModel>());
    }

    @Override
    protected void convert(BaseViewHolder helper, EggModel item) {
        // The number is the item's position in the adapter data plus one, found by indexOf, so the
        // third draw shows "3".
        helper.setText(R.id.tv_record_title, String.valueOf(getData().indexOf(item) + 1));
        // eggDrop is turned into text here, while user_diamond is set as it comes.
        helper.setText(R.id.tv_record_time, String.valueOf(item.getEggDrop()));
        helper.setText(R.id.tv_record_num, item.getUser_diamond());
    }
}
