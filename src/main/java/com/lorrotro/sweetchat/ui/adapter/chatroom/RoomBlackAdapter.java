/*
 * Fills each row of a room blacklist with a user's avatar, gender icon, nickname and id, and
 * exposes the row's out button as a child click. The adapter starts with an empty list, so no rows
 * appear until data is set on it.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.ArrayList;

/**
 * 黑名单
 */
public class RoomBlackAdapter extends BaseMyQuickAdapter<UserModel, BaseViewHolder> {
    BaseActivity mContext;

    public RoomBlackAdapter(BaseActivity context) {
        super(context, R.layout.item_room_black, new ArrayList<UserModel>());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {

        ImageView ivSex = helper.getView(R.id.iv_sex);
        ImageView ivIcon = helper.getView(com.oaks.halan.R.id.iv_icon);
        TextView tvNickname = helper.getView(R.id.tv_nickname);
        TextView tvId = helper.getView(R.id.tv_id);

        loadCircleImage(item.getIcon_url(), ivIcon, R.drawable.ic_defalt_head);

        // Sex 1 gets the boy icon; every other value, including 0, gets the other icon.
        if (item.getSex() == 1) {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
        } else {
            ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
        }

        // The texts are set inside try, so an exception here is only printed and the out-button
        // registration below still runs.
        try {
            tvNickname.setText(item.getNickname());
            tvId.setText("ID：" + item.getWowo_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Taps on btn_out reach the host's child-click listener, not the row's item click.
        helper.addOnClickListener(R.id.btn_out);
    }


}
