/*
 * Binds rooms to compact rows showing a rounded icon, name, optional theme badge, and an online
 * count followed by a localized label. Tapping the row posts a ReadyJoinRoomEvent with the room
 * serialized to JSON. Taps within 500 ms of the last accepted one, stored under the "Click_Time"
 * preference shared with the other room adapters, are dropped.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import java.util.List;

public class RoomDataListAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {


    /**
     * Needed by the click listener for the preferences and event, and for the label string
     * resource.
     */
    BaseActivity mContext;

    public RoomDataListAdapter(BaseActivity context, List<RoomModel> list) {
        super(context, R.layout.item_room_data, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomModel item) {
        ImageView ivRoomIcon = holder.getView(R.id.iv_room_icon);
        LinearLayout llAll = holder.getView(R.id.ll_all);
        TextView tvRoomName = holder.getView(R.id.tv_room_name);
        ImageView ivTheme = holder.getView(R.id.iv_theme);
        TextView tvRoomOnline = holder.getView(R.id.tv_room_online);
        // A missing stored time defaults to 600 ms ago, so the first tap passes; the time is
        // written only after a post.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore taps within 500 ms of the previous one
                if (System.currentTimeMillis() - (Long)SharedPreferencesUtils.getParam(mContext,"Click_Time",System.currentTimeMillis()-600) > 500) {
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    SharedPreferencesUtils.setParam(mContext,"Click_Time",System.currentTimeMillis());
                }
            }
        });
        // Uses the base adapter's rounded loader with an 8 dp radius converted to pixels.
        loadRoundImage(item.getRoom_icon(), ivRoomIcon,SizeUtils.dp2px(8));
        // Set without the "" prefix used elsewhere, so the text is exactly what the model returns.
        tvRoomName.setText(item.getRoom_name());
        // Both branches set visibility because holders are recycled between rooms.
        if (!StringUtils.isEmpty(item.getRoom_theme_url())){
            loadImage(item.getRoom_theme_url(),ivTheme);
            ivTheme.setVisibility(View.VISIBLE);
        }else{
            ivTheme.setVisibility(View.GONE);
        }
        // The count comes first and the resource text is appended directly, with no separator
        // added here.
        tvRoomOnline.setText(item.getOnline_num() +mContext.getStrRes(R.string.renzaixian));
    }
}
