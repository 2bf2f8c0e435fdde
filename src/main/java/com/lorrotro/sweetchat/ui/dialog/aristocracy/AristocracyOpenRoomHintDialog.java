/*
 * Shows a timed hint about a VIP opening a room, built from a JSON string parsed into
 * VipOpenRoomTipsModel. The message is chosen by LanguageUtil from its Arabic, default and English
 * variants, and the room icon is shown as a circular image. Tapping open posts a
 * ReadyJoinRoomEvent carrying a RoomModel serialized to JSON with only the room id set, then
 * dismisses. Without a tap, the hint closes itself after five seconds.
 */
package com.lorrotro.sweetchat.ui.dialog.aristocracy;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.DialogAristocracyOpenRoomHintLayoutBinding;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.aristocracy.VipOpenRoomTipsModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class AristocracyOpenRoomHintDialog extends AristocracySvgaPlayBaseDialog {
    private DialogAristocracyOpenRoomHintLayoutBinding mBinding;

    /**
     * Kept as a plain Context.
     */
    private Context mContext;

    public AristocracyOpenRoomHintDialog(BaseActivity context, String openRoomTips) {
        super(context);
        mContext = context;

        mBinding = DialogAristocracyOpenRoomHintLayoutBinding.inflate(context.getLayoutInflater());
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);

        // openRoomTips must be JSON for VipOpenRoomTipsModel; the model is final because the click
        // lambda captures it.
        final VipOpenRoomTipsModel tipsModel = GsonUtils.fromJson(openRoomTips, VipOpenRoomTipsModel.class);
        mBinding.tvUserName.setText(LanguageUtil.getLanguageString(tipsModel.getMsg_ar(), tipsModel.getMsg(), tipsModel.getMsg_en()));

        String iconUrl = tipsModel.getRoom_icon();

        String imgPhoto;
        // Appends circle-crop steps to an icon URL that already has processing, otherwise adds a
        // full 100-pixel resize, circle and PNG query.
        if (iconUrl.contains("x-oss-process=image")) {
            imgPhoto = iconUrl + "/circle,r_100/format,png";
        } else {
            imgPhoto = iconUrl + "?x-oss-process=image/resize,w_100/circle,r_100/format,png";
        }

        GlideUtils.loadImage(context, imgPhoto, mBinding.ivPhoto);

        mBinding.ivBtnOpen.setOnClickListener((view) -> {
            // Only the room id is set; the join handler receives nothing else about the room.
            RoomModel roomModel=new RoomModel();
            roomModel.setRoom_id(tipsModel.getRoom_id());
            EventUtil.post(new ReadyJoinRoomEvent(context, BaseJson.toJson(roomModel)));

            dismiss();
        });

        // The auto close waits 5000 ms, one second longer than the room-entry banner.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isShowing()) {
                        closeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000);
    }
}
