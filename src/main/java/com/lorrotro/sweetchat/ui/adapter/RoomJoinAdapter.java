/*
 * Renders each RoomJoinListModel as an icon and a name label and passes the whole tapped item to
 * the RoomJoinCallBack. The icon comes from the item's ic_join resource id. Taps made before
 * setCallBack is called are ignored.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.RoomJoinCallBack;
import com.lorrotro.sweetchat.model.RoomJoinListModel;

/**
 * motion:加入房间，上麦，坐席，排麦等
 */
public class RoomJoinAdapter extends BaseQuickAdapter<RoomJoinListModel, BaseViewHolder> {
    private BaseActivity mActivity;

    public RoomJoinAdapter(BaseActivity activity) {
        super(R.layout.item_room_join);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomJoinListModel item) {
        FrameLayout fl_room_join = helper.getView(R.id.fl_room_join);
        ImageView iv_room_join = helper.getView(R.id.iv_room_join);
        TextView tv_room_join = helper.getView(R.id.tv_room_join);
        // ic_join is used as a drawable resource id, so the model must hold a resource id rather
        // than an image URL.
        iv_room_join.setImageResource(item.getIc_join());
        tv_room_join.setText(item.getRoom_name());
        // The click is bound to the whole frame, so a tap on either the icon or the label selects
        // the item.
        fl_room_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.select(item);
                }
            }
        });
    }

    /**
     * The callback is read at click time, so one set after binding still receives taps on rows
     * already shown.
     */
    private RoomJoinCallBack callBack;

    public void setCallBack(RoomJoinCallBack callBack) {
        this.callBack = callBack;
    }


}
