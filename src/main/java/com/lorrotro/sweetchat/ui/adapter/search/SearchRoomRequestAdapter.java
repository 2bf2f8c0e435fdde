package com.lorrotro.sweetchat.ui.adapter.search;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

/**
 * Rows of room search results (and of the random room suggestions): cover, name, room id,
 * online count and a lock for rooms with a password. Tapping a row asks the main screen to join
 * that room.
 */
public class SearchRoomRequestAdapter extends BaseMyQuickAdapter<RoomModel, BaseViewHolder> {
    private BaseActivity mActivity;

    public SearchRoomRequestAdapter(BaseActivity baseActivity, List<RoomModel> rooms) {
        super(baseActivity, R.layout.item_search_room_request, rooms);
        mActivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RoomModel item) {
        try {
            GlideUtils.loadImage(mActivity, item.getRoom_icon(), (ImageView) helper.getView(R.id.iv_room_icon));
            helper.setText(R.id.tv_room_name, item.getRoom_name() + "");
            helper.setText(R.id.tv_room_id, "ID:" + item.getRoom_id());
            helper.setText(R.id.tv_related_room_people, item.getOnline_num() + "");
            // Both branches set it, since a recycled row keeps the previous room's lock.
            helper.getView(R.id.iv_lock).setVisibility(StringUtils.isEmpty(item.getPassword()) ? View.GONE : View.VISIBLE);
            helper.getView(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventUtil.post(new ReadyJoinRoomEvent(mActivity, BaseJson.toJson(item)));
                    try {
                        if (!mActivity.isFinishing()) {
                            mActivity.goPoint("home_search_click_room_inRoom");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
