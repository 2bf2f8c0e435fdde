/*
 * Binds rooms to rows like the new-rooms list, but with a rounded 8 dp icon loaded without GIF
 * animation. A tap that passes the shared 500 ms "Click_Time" throttle posts a ReadyJoinRoomEvent
 * with the room as JSON. It then reports a tracking point when the row is one of the first two.
 * The position is captured at bind time and carried into the listener. Point reporting runs only
 * after the event is posted and the time is stored.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_wowo;

import android.view.View;
import android.widget.ImageView;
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

public class AllPopularAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {

    BaseActivity mContext;

    public AllPopularAdapter(BaseActivity context, List<RoomModel> list) {
        super(context, R.layout.item_all_popular, list);
        this.mContext = context;
    }

    public AllPopularAdapter(BaseActivity context, int layoutResId, List<RoomModel> list) {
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
        // This is the position when the row was bound, not when it is tapped; it decides which
        // tracking point the tap reports.
        int position = holder.getAdapterPosition();
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore taps within 500 ms of the previous one
                if (System.currentTimeMillis() - (Long)SharedPreferencesUtils.getParam(mContext,"Click_Time",System.currentTimeMillis()-600) > 500) {
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(item)));
                    SharedPreferencesUtils.setParam(mContext,"Click_Time",System.currentTimeMillis());
                    // Reached only by taps that pass the throttle, so dropped taps report nothing.
                    point(position);
                }
            }
        });
        // 8 dp is converted to pixels for the current screen density before being used as the
        // corner radius.
        GlideUtils.loadRoundImageNoGif(mContext, item.getRoom_icon(), ivRoomIcon, SizeUtils.dp2px(8), R.drawable.touming);
        GlideUtils.loadImage(mContext, item.getCountry_icon(), ivCountry);

        // Recycled holders need both branches so the lock and theme badges do not carry over from
        // an earlier room.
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
        tvHot.setText(""+item.getHot());
        tvRelatedRoomPeople.setText(""+item.getOnline_num());


        tvRoomName.setText(""+item.getRoom_name());
        tvMasterName.setText(""+item.getRoom_info());
    }

    /**
     * Only positions 0 and 1 report a point, each with its own name; any other position does
     * nothing. The position check is the body of the activity guard, so nothing is reported once
     * the activity is null or finishing. Any exception is printed and swallowed, so a tracking
     * failure never breaks the tap.
     */
    private void point(int position) {
        try {
            if (mContext != null && !mContext.isFinishing())
            if (position == 0) {
                mContext.goPoint("home_in_hot_room1");
            } else if (position == 1) {
                mContext.goPoint("home_in_hot_room2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
