/*
 * Shows each RoomTypeModel's info text as a selectable chip and styles the chip whose room type
 * equals the stored roomType as selected. A tap only reports the item's room type to the callback.
 * The adapter never changes roomType itself, so the caller must call setRoomType and refresh the
 * list for the highlight to move.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.RoomCreateTypeCallBack;
import com.lorrotro.sweetchat.model.RoomTypeModel;

public class RoomCreateTypeAdapter extends BaseQuickAdapter<RoomTypeModel, BaseViewHolder> {
    private BaseActivity mActivity;
    /**
     * This defaults to 0, so before setRoomType only an item whose room type is 0 is highlighted.
     */
    private int roomType;

    public RoomCreateTypeAdapter(BaseActivity activity) {
        super(R.layout.item_room_create_type);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomTypeModel item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(item.getInfo());
        // Both branches set the text colour and the background, so a recycled chip never keeps the
        // previous row's style.
        if (roomType == item.getRoom_type()) {
            tv_type.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_type.setBackgroundResource(R.drawable.bg_themeitem);
        } else {
            tv_type.setTextColor(mContext.getResources().getColor(R.color.mine_shop_buy));
            tv_type.setBackgroundResource(R.drawable.bg_themeitem_normal);
        }
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no callback has been set, taps are ignored.
                if (callBack != null) {
                    callBack.select(item.getRoom_type());
                }
            }
        });
    }

    public RoomCreateTypeCallBack callBack;

    public void setCallBack(RoomCreateTypeCallBack callBack) {
        this.callBack = callBack;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }
}
