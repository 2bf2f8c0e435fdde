/*
 * Binds recommended rooms to rows with a rounded, non-animated icon, country flag, lock and theme
 * badges, name and info. Rows whose target type is 2 hide the heat block and online count
 * entirely. Tapping passes through the shared "Click_Time" preference, which blocks any tap within
 * 500 ms of the last accepted one in this package's room lists. An accepted tap posts a
 * ReadyJoinRoomEvent with the room serialized to JSON.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class AllRecommendAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {

    BaseActivity mContext;

    public AllRecommendAdapter(BaseActivity context, List<RoomModel> list) {
        super(context, R.layout.item_all_recommend, list);
        this.mContext = context;
    }

    public AllRecommendAdapter(BaseActivity context, int layoutResId, List<RoomModel> list) {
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
        // Holds the heat icon and count, so hiding it hides both at once.
        LinearLayout llHot = holder.getView(R.id.ll_hot);
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore taps within 500 ms of the previous one
                if (System.currentTimeMillis() - (Long)SharedPreferencesUtils.getParam(mContext,"Click_Time",System.currentTimeMillis()-600) > 500) {
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    SharedPreferencesUtils.setParam(mContext,"Click_Time",System.currentTimeMillis());
                }
            }
        });
        // For target type 2, the heat block and online count are hidden and their text is left
        // stale. Any other type shows them again, because a recycled holder may have hidden them,
        // and refreshes the numbers. For example, type 1 shows the counts and type 2 hides them.
        if (2 == item.getTarget_type()){
            llHot.setVisibility(View.GONE);
            tvRelatedRoomPeople.setVisibility(View.GONE);
        }else{
            llHot.setVisibility(View.VISIBLE);
            tvRelatedRoomPeople.setVisibility(View.VISIBLE);
            ivHot.setSelected(false);
            tvHot.setText(""+item.getHot());
            tvRelatedRoomPeople.setText(""+item.getOnline_num());
        }
        // Corner radius of 8 dp is converted to pixels; the touming drawable is the placeholder.
        GlideUtils.loadRoundImageNoGif(mContext, item.getRoom_icon(), ivRoomIcon, SizeUtils.dp2px(8), R.drawable.touming);
        GlideUtils.loadImage(mContext, item.getCountry_icon(), ivCountry);

        // Visibility is set in both branches because holders are reused across rooms.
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

        tvRoomName.setText(""+item.getRoom_name());
        tvMasterName.setText(""+item.getRoom_info());
    }
}
