/*
 * Builds a popup menu of actions on one room user. Each BtnInfoModel type picks a label and a
 * click action that posts an event through EventUtil and then asks the callback to close the
 * dialog. The target's id, name, VIP flag, seat number, the room id, the room type and the mic
 * state live in adapter fields that the caller sets through setters. Every click reads those
 * fields when it fires, so they apply to all rows alike and must be set before the user taps. Rows
 * alternate start and end gravity.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.callback.RoomUserMenuCallBack;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.SetRoomBlackEvent;
import com.lorrotro.sweetchat.event.chatroom.DownMicEvent;
import com.lorrotro.sweetchat.event.chatroom.GetForbiddenEvent;
import com.lorrotro.sweetchat.event.chatroom.GetOutEvent;
import com.lorrotro.sweetchat.event.chatroom.SetAdminEvent;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.ArrayList;

/**
 * motion:房间内用户弹出选择菜单
 */
public class RoomUserMenuAdapter extends BaseMyQuickAdapter<BtnInfoModel, BaseViewHolder> {
    public RoomUserMenuAdapter(BaseActivity activity) {
        super(activity, R.layout.item_room_user_menu, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BtnInfoModel item) {

        TextView tv_menu = helper.getView(R.id.tv_menu);
        int type = item.getType();
        // Only the types listed below assign a label and a click action.
        switch (type) {
            case 15://踢出房间
                tv_menu.setText(R.string.kicked_out_of_room);
                tv_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Kicking out passes the target's id, name and VIP flag.
                        EventUtil.post(new GetOutEvent(toWoId,toName,is_vip));
                        if (callBack != null) {
                            callBack.closeDialog();
                        }
                    }
                });
                break;
            case 16://加入黑名单
                tv_menu.setText(R.string.join_room_blacklist);
                tv_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blacklisting needs only the target id.
                        EventUtil.post(new SetRoomBlackEvent(toWoId));
                        if (callBack != null) {
                            callBack.closeDialog();
                        }
                    }
                });
                break;
            case 17://下麦
                tv_menu.setText(R.string.kick_to_mic);
                tv_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For room type 9, the down-mic request is sent as a JsCallBackEvent whose
                        // data is JsModel JSON with type "7", the room id and the target id. Every
                        // other room type posts a plain DownMicEvent.
                        if (roomtype == 9) {
                            JsModel model = new JsModel();
                            model.setType("7");
                            model.setRoom_id(roomid);
                            model.setWowo_id(toWoId);
                            String json = BaseJson.toJson(model);
                            JsCallBackEvent event = new JsCallBackEvent();
                            event.setData(json);
                            EventUtil.post(event);
                        } else {
                            EventUtil.post(new DownMicEvent(toWoId));
                        }
                        if (callBack != null) {
                            callBack.closeDialog();
                        }
                    }
                });
                break;
            case 18://设置为管理员
                tv_menu.setText(R.string.invite_to_be_administrator);
                tv_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same event both grants and revokes admin rights: "1" here grants
                        // them and "0" in the next case revokes them.
                        EventUtil.post(new SetAdminEvent(toWoId, "1"));
                        if (callBack != null) {
                            callBack.closeDialog();
                        }
                    }
                });
                break;
            case 19://取消管理员
                tv_menu.setText(R.string.cancel_administrator);
                tv_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new SetAdminEvent(toWoId, "0"));
                        if (callBack != null) {
                            callBack.closeDialog();
                        }
                    }
                });
                break;
            case 27://禁言
                tv_menu.setText(R.string.jinyan_35aefe3f7451c72980185f0655fd5eb7);
                tv_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Muting and unmuting share one constructor and differ only in the
                        // boolean: true here, false in the unmute case.
                        EventUtil.post(new GetForbiddenEvent(toWoId, toName, micnum, true, is_vip));
                        if (callBack != null) {
                            callBack.closeDialog();
                        }
                    }
                });
                break;
            case 28://解除禁言
                tv_menu.setText(R.string.text_jiechujinyan);
                tv_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the mic-state flag is false, a GetForbiddenEvent carrying only a
                        // message string is posted and the dialog stays open. Only the true branch
                        // unmutes and closes the dialog.
                        if (is_open_mic_state==false) {
                            EventUtil.post(new GetForbiddenEvent(mBaseActivity.getString(R.string.text_guanliyuancainengduiqijiechu)));
                        }else {
                            EventUtil.post(new GetForbiddenEvent(toWoId, toName, micnum, false, is_vip));
                            if (callBack != null) {
                                callBack.closeDialog();
                            }
                        }
                    }
                });
                break;
        }
        // Odd positions align to the end and even positions to the start; for example, position 3
        // goes right and position 4 goes left. If the layout params are not FrameLayout params,
        // the cast fails, the error is printed, and the gravity is left unchanged.
        final int pos = helper.getAbsoluteAdapterPosition();
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_menu.getLayoutParams();
            if (pos % 2 == 1) {//右边
                layoutParams.gravity = Gravity.END;
            } else {
                layoutParams.gravity = Gravity.START;
            }
            tv_menu.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id of the user the menu acts on, which is sent in every event.
     */
    private String toWoId;

    public void setToWoId(String toWoId) {
        this.toWoId = toWoId;
    }

    private String toName;

    public void setToName(String toName) {
        this.toName = toName;
    }

    private String roomid;

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    /**
     * Compared against 9 in the down-mic action to choose between the JavaScript path and
     * DownMicEvent.
     */
    private int roomtype;

    public void setRoomtype(int roomtype) {
        this.roomtype = roomtype;
    }

    private RoomUserMenuCallBack callBack;

    public void setCallBack(RoomUserMenuCallBack callBack) {
        this.callBack = callBack;
    }

    //是否vip
    private boolean is_vip;

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }
    //管理员禁麦状态
    private boolean is_open_mic_state;

    public void setIs_open_mic_state(boolean is_open_mic_state) {
        this.is_open_mic_state = is_open_mic_state;
    }
    //麦序
    private int micnum;
    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }
}
