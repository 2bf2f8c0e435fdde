/*
 * Binds each room in the list to a row showing its circular icon, country flag, lock and theme
 * badges, heat and online counts, name and info text. Tapping the row posts a ReadyJoinRoomEvent
 * that carries the room serialized to JSON. Taps are throttled through a "Click_Time" preference.
 * The other room adapters in this package read and write the same key, so a tap on any of them
 * also blocks taps here for the next 500 ms.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class AllNewAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {

    /**
     * Kept as the activity so the click listener can reach preferences and the event constructor
     * after binding.
     */
    BaseActivity mContext;

    public AllNewAdapter(BaseActivity context, List<RoomModel> list) {
        super(context, R.layout.item_all_new, list);
        this.mContext = context;
    }

    public AllNewAdapter(BaseActivity context, int layoutResId, List<RoomModel> list) {
        super(context, layoutResId, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomModel item) {
        RelativeLayout rlAll = holder.getView(com.oaks.halan.R.id.rl_all);
        ImageView ivRoomIcon = holder.getView(R.id.iv_room_icon);
        ImageView ivLock = holder.getView(R.id.iv_lock);
        TextView tvHot = holder.getView(R.id.tv_hot);
        ImageView ivTheme = holder.getView(R.id.iv_theme);
        TextView tvRoomName = holder.getView(R.id.tv_room_name);
        TextView tvMasterName = holder.getView(R.id.tv_master_name);
        ImageView ivHot = holder.getView(R.id.iv_hot);
        ImageView ivCountry = holder.getView(R.id.iv_country);
        TextView tvRelatedRoomPeople= holder.getView(R.id.tv_related_room_people);
        rlAll.setOnClickListener(new View.OnClickListener() {
            // If no time is stored, the default is now minus 600 ms, so the first tap always
            // passes. Example: with 10000 stored, a tap at 10400 gives 400 and is dropped, while a
            // tap at 10600 gives 600 and posts.
            @Override
            public void onClick(View view) {
                // ignore taps within 500 ms of the previous one
                if (System.currentTimeMillis() - (Long)SharedPreferencesUtils.getParam(mContext,"Click_Time",System.currentTimeMillis()-600) > 500) {
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    // The time is saved only after a successful post, so dropped taps do not
                    // extend the blocking window.
                    SharedPreferencesUtils.setParam(mContext,"Click_Time",System.currentTimeMillis());
                }
            }
        });
        GlideUtils.loadCircleImage(mContext, item.getRoom_icon(), ivRoomIcon, R.drawable.touming);
        GlideUtils.loadImage(mContext, item.getCountry_icon(), ivCountry);

        // Both branches set visibility because recycled holders keep the state of the room they
        // showed before.
        if (!StringUtils.isEmpty(item.getPassword())){
            ivLock.setVisibility(View.VISIBLE);
        }else{
            ivLock.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getRoom_theme_url())){
            loadImage(item.getRoom_theme_url(),ivTheme);
            ivTheme.setVisibility(View.VISIBLE);
        }else{
            ivTheme.setVisibility(View.GONE);
        }

        ivHot.setSelected(false);
        // Concatenating with "" turns the value into text; a null object would appear as "null".
        tvHot.setText(""+item.getHot());
        tvRelatedRoomPeople.setText(""+item.getOnline_num());

        tvRoomName.setText(""+item.getRoom_name());
        // This view shows the room info, not a person's name.
        tvMasterName.setText(""+item.getRoom_info());
    }
}
