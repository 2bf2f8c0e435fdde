/*
 * Binds one friend row per item in a list that uses a single layout. Tapping either the avatar or
 * the whole row opens HUserPageActivity for that friend. When the friend has a room id, a room
 * button is shown. Tapping it posts a ReadyJoinRoomEvent carrying a JSON RoomModel that holds only
 * that id. Otherwise the offline time is shown when present, and any exception while binding is
 * caught and printed, leaving the row partly bound.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.text.TextUtils;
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
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

public class FriendListAdapter extends BaseMyQuickAdapter<FriendBean, BaseViewHolder> {

    BaseActivity mActivity;

    public FriendListAdapter(BaseActivity context, int layoutResId, List<FriendBean> data) {
        super(context, layoutResId, data);
        mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        try {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_user_icon);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, HUserPageActivity.class);
                    mIntent.putExtra("wowoid", item.getWowo_id());
                    mActivity.launchActivity(mIntent);
                }
            });
            // Tapping anywhere on the row does the same as tapping the avatar.
            RelativeLayout rlAll = (RelativeLayout) helper.getView(com.oaks.halan.R.id.rl_all);
            rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, HUserPageActivity.class);
                    mIntent.putExtra("wowoid", item.getWowo_id());
                    mActivity.launchActivity(mIntent);
                }
            });

            loadCircleImage(item.getIcon_url(), imageView);

            helper.setText(R.id.tv_nickname, item.getNickname());

            if (item.getSex() == 1) {
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
            } else {
                helper.getView(R.id.iv_sex).setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
            }

            if (!StringUtils.isEmpty(item.getUser_sign())) {
                helper.setText(R.id.tv_sign, item.getUser_sign());
            } else {
                helper.setText(R.id.tv_sign, "");
            }
            ImageView roomButton = (ImageView) helper.getView(R.id.btn_list_room_id);
            // Visibility is set in both branches because rows are reused and would otherwise keep
            // another friend's state.
            if (TextUtils.isEmpty(item.getIn_room_id())) {
                roomButton.setVisibility(View.GONE);
            } else {
                roomButton.setVisibility(View.VISIBLE);
            }
            roomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the room id is filled in; every other field keeps its default before
                    // the model is serialized to JSON.
                    RoomModel roomModel = new RoomModel();
                    roomModel.setRoom_id(item.getIn_room_id());
                    EventUtil.post(new ReadyJoinRoomEvent(mActivity, BaseJson.toJson(roomModel)));
                }
            });
            TextView liveTimeTextView = (TextView) helper.getView(R.id.live_time_id);
            // The room button and the offline time never show together. For example, a friend with
            // both a room id and an offline time shows only the button.
            if (roomButton.getVisibility() == View.VISIBLE) {
                liveTimeTextView.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(item.getOffline_time())) {
                    liveTimeTextView.setVisibility(View.VISIBLE);
                    liveTimeTextView.setText(item.getOffline_time());
                } else {
                    // The text is cleared as well as hidden, so a reused view holds no stale time.
                    liveTimeTextView.setText("");
                    liveTimeTextView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
