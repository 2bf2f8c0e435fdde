package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.DeployModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;

import java.util.List;

/**
 * Row of occupied seats a gift or mic face can go to: avatar, seat label, and checked state.
 * As in the room, the host's seat (666) is labelled "Host" and the others by their number.
 */
public class GiftMicAdapter extends BaseMyQuickAdapter<MicPlaceModel, BaseViewHolder> {

    private int room_type = 10;

    public GiftMicAdapter(BaseActivity activity, List<MicPlaceModel> list) {
        super(activity, R.layout.item_gift_mic, list);
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicPlaceModel item) {
        loadImage(item.getMic_icon(), (ImageView) helper.getView(R.id.iv_icon));
        if (item.getMic_num() == DeployModel.ROOM_HOST) {
            helper.setText(R.id.tv_mic_num, mContext.getString(R.string.sing_zhuchiren));
        } else {
            helper.setText(R.id.tv_mic_num, String.valueOf(item.getMic_num()));
        }
        helper.getView(R.id.rl_all).setSelected(item.isIschecked());
        helper.addOnClickListener(R.id.rl_all);
    }
}
