/*
 * A notice dialog built from a JSON string describing a rocket opening. The constructor parses the
 * room id, nickname, avatar URL and animation file. It plays the animation with the user's avatar
 * injected under the key "image". Tapping the content posts a join-room event for that room and
 * dismisses. show() schedules a check three seconds later that closes the dialog if the animation
 * has stopped by then.
 */
package com.lorrotro.sweetchat.ui.dialog.roomrocket;

import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.DialogRoomRocketOpenNoticeBinding;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.roomrocket.OpenRoomRocketNoticeModel;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracySvgaPlayBaseDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;

public class RoomRocketOpenNoticeDialog extends AristocracySvgaPlayBaseDialog {

    private DialogRoomRocketOpenNoticeBinding mBinding;
    private String mRoomId;

    public RoomRocketOpenNoticeDialog(BaseActivity context, String json) {
        super(context);
        mBinding = DialogRoomRocketOpenNoticeBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // The layout is set and filled in the constructor, so the dialog is ready before show().
        // The model's fields come straight from the passed JSON.
        OpenRoomRocketNoticeModel model = GsonUtils.fromJson(json, OpenRoomRocketNoticeModel.class);
        mRoomId = model.getRoom_id();
        mBinding.tvUserName.setText(model.getNickname());
        String icon_url = model.getIcon_url();
        // Adds image-processing parameters so the avatar is served small, circular and as PNG. If
        // the URL already carries processing parameters, only the circle and format steps are
        // appended. Otherwise a query is added: "a.png" becomes
        // "a.png?x-oss-process=image/resize,w_100/circle,r_100/format,png".
        String avatarUrl = icon_url.contains("x-oss-process=image") ?
                icon_url + "/circle,r_100/format,png" : icon_url + "?x-oss-process=image/resize,w_100/circle,r_100/format,png";
        // "image" is the key inside the animation whose picture is replaced with the avatar.
        playSvga(mBinding.svBg, model.getNotify_svga(), "image", avatarUrl);

        mBinding.contentLayout.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Only the room id is filled in. The join flow receives it as JSON through
                // ReadyJoinRoomEvent, using the activity passed to the constructor.
                RoomModel roomModel = new RoomModel();
                roomModel.setRoom_id(mRoomId);
                EventUtil.post(new ReadyJoinRoomEvent(context, BaseJson.toJson(roomModel)));
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        try {
            // After 3000 ms, the dialog closes only if the animation is no longer playing. If it
            // is still animating, this check does nothing and the dialog stays open.
            mBinding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mBinding.svBg.isAnimating()) {
                        closeDialog();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
