/*
 * Binds each string in the adapter's list to one row of the sing-room creation popup, using the
 * row layout given to the base adapter and writing the string into that row's text view.
 */
package com.lorrotro.sweetchat.room.sing.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;

public class RoomCreateSingPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RoomCreateSingPopAdapter() {
        super(R.layout.item_room_create_sing_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mTxt = helper.getView(R.id.tv_room_create_sing);
        mTxt.setText(item);
    }
}
