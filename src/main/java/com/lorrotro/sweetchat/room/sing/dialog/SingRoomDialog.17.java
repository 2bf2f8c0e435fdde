package com.lorrotro.sweetchat.room.sing.dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.blankj.utilcode.util.GsonUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.callback.PkInfoCallBack;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.event.ExitAppEvent;
import com.lorrotro.sweetchat.event.ExitLandEvent;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.JudgeIsCanCloseRoomEvent;
import com.lorrotro.sweetchat.event.LongClickAtEvnet;
import com.lorrotro.sweetchat.event.NoticeRoomSendImgEvent;
import com.lorrotro.sweetchat.event.NoviceEvent;
import com.lorrotro.sweetchat.event.OpenSetRoomEvent;
import com.lorrotro.sweetchat.event.RefreshMp3Event;
import com.lorrotro.sweetchat.event.RoomBlackEvent;
import com.lorrotro.sweetchat.event.RoomNewMsgEvent;
import com.lorrotro.sweetchat.event.SetRoomBlackEvent;
import com.lorrotro.sweetchat.event.ShowServiceCloseDialogRoomEvent;
import com.lorrotro.sweetchat.event.UpdateGiftListEvent;
import com.lorrotro.sweetchat.event.ad.ServiceGetOutRoomEvent;
import com.lorrotro.sweetchat.event.areistocracy.VipOpenVipTipsEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuListEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuSendSquareMsgEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuShareEvent;
import com.lorrotro.sweetchat.event.chatroom.AdminMenuTurnOnOffXDZEvent;
import com.lorrotro.sweetchat.event.chatroom.BaoMicDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.CleanOneXDZEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomAndNewRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.InviteMicEvent;
import com.lorrotro.sweetchat.event.chatroom.RoomKeepEvent;
import com.lorrotro.sweetchat.event.chatroom.SetRoomPwdDialogOKEvent;
import com.lorrotro.sweetchat.event.chatroom.ShowSmallRoomEvent;
import com.lorrotro.sweetchat.event.chatroom.ShowSvgaSwitchDialogEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.model.LongClickInfoModel;
import com.lorrotro.sweetchat.model.RoomSvgaModel;
import com.lorrotro.sweetchat.model.aristocracy.OpenVipTipsModel;
import com.lorrotro.sweetchat.model.chatroom.DoubleClickGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.DynamicInfoModel;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.module.BannerMsgInRoomEvent;
import com.lorrotro.sweetchat.room.pk.dialog.PkInfoDialog;
import com.lorrotro.sweetchat.ui.activity.aristocracy.AristocracyKickOutListActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HRoomBlackActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HSetRoomActivity;
import com.lorrotro.sweetchat.ui.dialog.HBaoMicDialog;
import com.lorrotro.sweetchat.ui.dialog.HGiftDoubleClickPopupWindow;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.ShowSvgaSwitchPopupWindow;
import com.lorrotro.sweetchat.ui.dialog.SquareInRoomSendMsgPopupWindow;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Room dialog whose EventBus handlers all run on the main thread. It also declares the HiveMQ
 * client connected and disconnected listener interfaces.
 */
public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {
    private List<GiftModel> giftModelList;  //礼物数据
    private HBaoMicDialog baoMicDialog = null;   //抱麦弹窗--公麦
    private boolean isNeedNewRoom = false; //是否需要打开新房间
    private String old_roomid = ""; //旧房间的id
    private String is_new_roomid = "";   //新房间id
    /**
     * Stays 10 until CloseRoomAndNewRoomEvent sets the type of the room to open after closing.
     */
    private int is_new_room_type = 10; //新房间类型
    private HGiftDoubleClickPopupWindow mGiftDoubleClickPopupWindow;

    private DialogSingRoomBinding mBinding;


    /*---------------------------各种事件通知的所有业务处理----------------------------------------------*/


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuShareEvent(AdminMenuShareEvent event) {
        //、、、、房间分享
        showShare();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuSendSquareMsgEvent(AdminMenuSendSquareMsgEvent event) {
        //、、、、、、广场发消息
        new SquareInRoomSendMsgPopupWindow(mContext, room_id).showAsViewDown(mBinding.scrollView);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowSvgaSwitchDialogEvent(ShowSvgaSwitchDialogEvent event) {
        //、、、、、、、动画切换框
        new ShowSvgaSwitchPopupWindow(mContext, room_id, mDynamicInfoModel, new ShowSvgaSwitchPopupWindow.DynamicInfoCallBack() {
            @Override
            public void onChangeCallBack(DynamicInfoModel model) {
                mDynamicInfoModel = model;
            }
        }).showAsViewDown(mBinding.scrollView);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void adinMenuListEvent(AdminMenuListEvent event) {
        //、、、、打开踢出和限制
        Intent intent = new Intent(mContext, AristocracyKickOutListActivity.class);
        // room_id is attached before the switch, so both pages receive it. Menu types other than
        // 25 and 26 build the intent but launch nothing.
        intent.putExtra("room_id", room_id);
        switch (event.getMenuType()) {
            case 25:
                //、、、、、踢出
                intent.putExtra("page_type", 1);
                mContext.launchActivity(intent);
                break;
            case 26:
                //、、、、、、禁止
                intent.putExtra("page_type", 2);
                mContext.launchActivity(intent);
                break;
            default:
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void vipOpenVipTipsEventEvent(VipOpenVipTipsEvent event) {
        //、、、VIP开通和开通成功弹窗提醒
        try {
            // A parse failure or a null user or vip throws into the catch below, so neither the
            // animation nor the chat line is shown.
            OpenVipTipsModel model = GsonUtils.fromJson(event.getData(), OpenVipTipsModel.class);
            HalanApplication application = (HalanApplication) mContext.getApplication();
            boolean isTopActivity = application.isTop();
            // The tip appears only while this dialog is showing and the application reports itself
            // on top. Otherwise the event is dropped, not kept for later.
            if (isShowing() && isTopActivity) {
                MicPlaceModel micPlaceModel = getMicFormId(model.getUser().getUser_id());
                // -999 means the user holds no mic. It is stored in the model and also skips the
                // fly-to-mic animation below.
                int num = -999;
                if (micPlaceModel != null) {
                    num = micPlaceModel.getMic_num();
                }
                String icon_url = model.getUser().getIcon_url();
                String url;
                // An icon URL that already carries an x-oss-process query only gets the circle and
                // png steps appended. Otherwise the full query with a 100px resize is added, e.g.
                // "a.jpg" becomes
                // "a.jpg?x-oss-process=image/resize,w_100/circle,r_100/format,png".
                if (icon_url.contains("x-oss-process=image")) {
                    url = icon_url + "/circle,r_100/format,png";
                } else {
                    url = icon_url + "?x-oss-process=image/resize,w_100/circle,r_100/format,png";
                }
                String language = LanguageUtil.getLanguageString(model.getVip().getName_ar(), model.getVip().getName(), model.getVip().getName_en());
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(model.getUser().getNickname());
                // Type 1001 adds first-open text and 1002 adds renewal text, and any other type
                // adds nothing here. The chat line built below uses the renewal text for every
                // type other than 1001.
                if (event.getType() == 1001) {
                    //、、、、首次开通
                    stringBuilder.append(mContext.getStrRes(R.string.text_kaitonng));
                } else if (event.getType() == 1002) {
                    //、、、、续费
                    stringBuilder.append(mContext.getStrRes(R.string.xufei7));
                }
                stringBuilder.append(language);
                RoomSvgaModel roomSvgaModel = new RoomSvgaModel();
                roomSvgaModel.setShow_icon_url("1");
                roomSvgaModel.setM_icon_url(url);
                roomSvgaModel.setTo_icon_url(url);
                roomSvgaModel.setUrl(model.getVip().getOpen_svga());
                roomSvgaModel.setOpenVip(true);
                roomSvgaModel.setMic_num(num);
                roomSvgaModel.setGift_img(model.getVip().getImage());
                roomSvgaModel.setOpenVipTopStr(stringBuilder.toString());
                // The animation model is queued before the fly-to-mic animation starts, and the
                // same icon URL is used for both sender and receiver.
                addGiftPathList(roomSvgaModel);
                if (num != -999) {
                    GoGiftAnim(num, roomSvgaModel.getGift_img(), getMicView(num, com.oaks.halan.R.id.iv_icon));
                }
                RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
                StringBuilder stringBuilder1 = new StringBuilder();
                stringBuilder1.append(mContext.getString(R.string.meet_gongxi));
                stringBuilder1.append(model.getUser().getNickname());
                if (event.getType() == 1001) {
                    stringBuilder1.append(mContext.getStrRes(R.string.text_kaitonng));
                } else {
                    stringBuilder1.append(mContext.getStrRes(R.string.xufei7));
                }
                stringBuilder1.append(language);
                roomMsgAndPushModel.setMsg(stringBuilder1.toString());
                roomMsgAndPushModel.setMsg_type(4002);
                addMsg(roomMsgAndPushModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void roomKeepEvent(RoomKeepEvent event) {
        //、、、、、房间保留
        mBinding.rlClose.setVisibility(View.GONE);
        // The room is saved as JSON under ROOM_INFO before the small-room event is posted and the
        // dialog is dismissed.
        String roomstr = BaseJson.toJson(roomModel);
        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", roomstr);
        EventUtil.post(new ShowSmallRoomEvent(roomModel));
        goPoint("room_closeRoom_min");
        dismiss();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuTurnOnOffXDZEvent(AdminMenuTurnOnOffXDZEvent event) {
        // Turning on sends "1" at once. Turning off asks for confirmation first and sends "0" only
        // on OK.
        if (event.isXdz_trun_on_off()) {
            goSwitchHeart("1");
        } else {
            //、、、弹出关闭选框
            new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.quedingguanbixindong_f76ae3e0ee85104f8a0ac195b0b86ca9), new DialogOKCallBack() {
                @Override
                public void onClickOK() {
                    goSwitchHeart("0");
                }

                @Override
                public void onClickCancel() {

                }
            }).show();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void CleanOneXDZEvent(CleanOneXDZEvent event) {
        //、、、、清理心动值
        goClearHeart(event.getMicnum());
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteMicEvent(InviteMicEvent event) {
        goInviteMic(event.getMicnum(), event.getTo_wowoid());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseRoomEvent(CloseRoomEvent event) {
        //退出房间
        try {
            // A null wowo_id skips the PK check and leaves at once.
            String wowo_id = mContext.getSafeUser().getWowo_id();
            if (wowo_id != null) {
                //、、PK双方退出需要先确认
                if (mBinding.plGamePk.getRefreshType() == 1 && mBinding.plGamePk.getModel() != null) {
                    if (wowo_id.equals(mBinding.plGamePk.getModel().getPk_fa_wowo_id()) || wowo_id.equals(mBinding.plGamePk.getModel().getTo_wowo_id())) {
                        PkInfoDialog dialog = new PkInfoDialog(mContext);
                        dialog.setsInfo(mContext.getString(R.string.pk_exit));
                        dialog.setCallBack(new PkInfoCallBack() {
                            @Override
                            public void goOk() {
                                goRoomLeave(true);
                            }

                            @Override
                            public void goCancel() {
                            }
                        });
                        dialog.show();
                    } else {
                        //、直接退出
                        goRoomLeave(true);
                    }
                } else {
                    //、直接退出
                    goRoomLeave(true);
                }
            } else {
                goRoomLeave(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            goRoomLeave(true);
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void ServiceGetOutRoomEvent(ServiceGetOutRoomEvent event) {
        LogUtil.e("test_fenghao", "收到封号事件---2");
        RealExit();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void JudgeIsCanCloseRoomEvent(JudgeIsCanCloseRoomEvent event) {
        // Only an event naming this room triggers the exit. The event's room id must not be null,
        // since equals is called on it.
        if (event.getRoomid().equals(room_id)) {
            EventUtil.post(new ShowServiceCloseDialogRoomEvent());
            RealExit();
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomNewMsgEvent(RoomNewMsgEvent event) {
        // The click handler is replaced on every event, so a tap opens a chat with the sender of
        // the latest message only.
        mBinding.ivNewmsgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.vNewMsg.setVisibility(View.GONE);
                try {
                    YxSendMsgManager.getInstance().startSendMsg(mContext, event.getUserModel().getYunxin_accid());
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(mContext.getStrRes(R.string.user_page_im_error));
                }
            }
        });
        mBinding.ivNewmsgIcon.setVisibility(View.VISIBLE);
        mBinding.vNewMsg.setVisibility(View.VISIBLE);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseRoomAndNewRoomEvent(CloseRoomAndNewRoomEvent event) {
        // These fields must be set before RealExit() runs, since the target room is kept only in
        // them.
        old_roomid = event.getOld_roomid();
        is_new_roomid = event.getIs_new_roomid();
        is_new_room_type = event.getRoom_type_new();
        isNeedNewRoom = true;  //点击关闭房间，打开一个新的房间
        RealExit();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void giftSendDialogEvent(GiftSendDialogEvent event) {
        //发送请求
        try {
            // Open type 0 sends a gift and type 10 sends a magic emoji. A null event or any other
            // type does nothing. The tracking point fires for type 0 even when giftMap is null.
            if (event != null && event.getOpenType() == 0) {
                HashMap giftMap = event.getGiftMap();
                if (giftMap != null) {
                    //、、、、、当前是背包礼物
                    if (event.getIsGiftStatus() == 1) {
                        //、、、、、当前为PK时使用礼物
                        if (mBinding.plGamePk.getRefreshType() == 1 && mBinding.plGamePk.getModel() != null && mBinding.plGamePk.getModel().getPk_id() != null && mBinding.plGamePk.getModel().getPk_fa_wowo_id() != null && mBinding.plGamePk.getModel().getTo_wowo_id() != null) {
                            Object to_wowo_ids = giftMap.get("to_wowo_ids");
                            if (to_wowo_ids != null) {
                                String str = String.valueOf(to_wowo_ids);
                                if (str.contains(mBinding.plGamePk.getModel().getPk_fa_wowo_id())) {
                                    giftMap.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":fa");
                                } else if (str.contains(mBinding.plGamePk.getModel().getTo_wowo_id())) {
                                    giftMap.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":to");
                                }
                            }
                        }
                        startHttp("POST", "https://api.roomapp.example/room-service/api/gift/gift/send_from_bag", giftMap, 701003);
                    } else {
                        //、、、、、当前是普通礼物
                        String type = "";
                        String num = "";
                        String amount = "";
                        String fromrank = "";
                        String gift_order_id = "";
                        goSendGift(giftMap, type, num, amount, fromrank, gift_order_id);
                    }
                }
                jointPoint("hl_room_sendGift");
            } else if (event != null && event.getOpenType() == 10) {
                HashMap giftMap = event.getGiftMap();
                if (giftMap != null) {
                    //、、、魔法表情发送
                    startHttp("POST", "https://api.roomapp.example/room-service/room/emoji/use_magic", giftMap, 800001);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showGiftDoubleClickDialog(DoubleClickGiftMsgModel msgModel) {
        // The popup is built once and reused. Later calls only update its gift type and key, and
        // it is shown only if not already visible.
        if (mGiftDoubleClickPopupWindow != null) {
            mGiftDoubleClickPopupWindow.setGiftType(msgModel.getGift_send_type());
            mGiftDoubleClickPopupWindow.setGiftKey(msgModel.getClick_key());
        } else {
            mGiftDoubleClickPopupWindow = new HGiftDoubleClickPopupWindow(mContext, msgModel.getGift_send_type(), msgModel.getClick_key());
        }
        if (!mGiftDoubleClickPopupWindow.isShowing()) {
            mGiftDoubleClickPopupWindow.showAsViewDown(mBinding.ivGift);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitLandEvent(ExitLandEvent event) {
        RealExit();
    }


    private List<LongClickInfoModel> longClickInfoList = new ArrayList<>();


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void LongClickAtEvnet(LongClickAtEvnet evnet) {
        //、、、长按@事件，公屏开启时才可发送
        LogUtil.e("收到长按@事件");
        // Mentions work only while the public screen is on. Otherwise a toast is shown and nothing
        // is added.
        if (Screen_Msg_Turn_OnOff) {
            boolean isNeed = true;
            // A nickname already in longClickInfoList is neither added again nor written into the
            // text again. The input is only reopened with the cursor at the end.
            for (int i = 0; i < longClickInfoList.size(); i++) {
                LongClickInfoModel model = longClickInfoList.get(i);
                if (model.getLong_nickname().equals(evnet.getNickname())) {
                    isNeed = false;
                    break;
                }
            }
            if (isNeed) {
                LongClickInfoModel longClickInfoModel = new LongClickInfoModel();
                longClickInfoModel.setLong_nickname(evnet.getNickname());
                longClickInfoModel.setLong_wowoid(evnet.getWowoid());
                longClickInfoModel.setName_str("@" + evnet.getNickname() + " ");
                longClickInfoModel.setIdentity(evnet.getIdentity());
                longClickInfoList.add(longClickInfoModel);
                mBinding.rlInput.setVisibility(View.VISIBLE);
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard when hidden and hides it when shown.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mBinding.etMsg.requestFocus();
                // The mention is appended to whatever is already typed, e.g. "hi " with nickname
                // "Ann" gives "hi @Ann ".
                String msg = mBinding.etMsg.getText().toString() + "@" + evnet.getNickname() + " ";
                mBinding.etMsg.setText(msg);
                mBinding.etMsg.setSelection(mBinding.etMsg.getText().length());
            } else {
                mBinding.rlInput.setVisibility(View.VISIBLE);
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mBinding.etMsg.requestFocus();
                mBinding.etMsg.setSelection(mBinding.etMsg.getText().length());
            }
        } else {
            showToast(mContext.getStrRes(R.string.guanliyiguanbigongpi_a352517129286e6bb8c44ca384bd5a73));
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void noviceEvent(NoviceEvent event) {
        try {
            //、、、、、、新手指引
            if (event != null) {
                if (event.getNoviceType() == 1) {
                    // Type 1 only shows the guide, and no event here hides it again.
                    if (mBinding.rlRoomNew.getVisibility() == View.GONE) {
                        mBinding.rlRoomNew.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeRoomSendImgEvent(NoticeRoomSendImgEvent event) {
        LogUtil.e("test_img", "收到要发送的图片URL===" + event.getImgurl());
        RoomMsgAndPushModel model = new RoomMsgAndPushModel();
        model.setMsg(event.getImgurl());
        model.setM_user_info(mContext.getSafeUser());
        // The image URL is sent as the message body with type 58 and the current user attached.
        model.setMsg_type(58);
        sendChannelMessage(BaseJson.toJson(model));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void BaoMicDialogEvent(BaoMicDialogEvent event) {
        if (baoMicDialog != null) {
            baoMicDialog = null;
        }
        // A fresh dialog is built on every event with the current mic list. The previous reference
        // is dropped, not dismissed.
        baoMicDialog = new HBaoMicDialog(mContext, getAllMics(), event.getTo_wowoid(), event.getTo_nickname());
        baoMicDialog.show();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateGiftListEvent(UpdateGiftListEvent event) {
        try {
            //、、、、更新礼物列表
            giftModelList = event.getGiftlist();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void SetRoomPwdDialogOKEvent(SetRoomPwdDialogOKEvent event) {
        goSetRoomPwd(event.getPwd());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void BannerMsgInRoomEvent(BannerMsgInRoomEvent event) {
        //、、、接受全服广播消息
        LogUtil.e("testapp", "收到全服消息---礼物");
        if (event != null) {
            getPushIdea(event.getExt());
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void SetRoomBlackEvent(SetRoomBlackEvent event) {
        new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.laheihoutabunengjinr), new DialogOKCallBack() {
            @Override
            public void onClickOK() {
                goRoomBlack(event.getTowowoid());
            }

            @Override
            public void onClickCancel() {

            }
        }).show();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void RoomBlackEvent(RoomBlackEvent event) {
        Intent intent = new Intent(mContext, HRoomBlackActivity.class);
        intent.putExtra("roomid", room_id);
        mContext.launchActivity(intent);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(ExitAppEvent event) {
        //、、、收到APP退出登录的通知
        LogUtil.e("aaa", "收到退出登录的事件");
        RealExit();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMp3Event(RefreshMp3Event event) {
        //、、、、、、刷新音乐
        mp3Models = DbHelper.getInstance().getmDaoSession().getMp3ModelDao().queryBuilder().build().list();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void openSetRoomEvent(OpenSetRoomEvent event) {
        Intent intent = new Intent(mContext, HSetRoomActivity.class);
        intent.putExtra("roominfo", roomModel);
        mContext.launchActivity(intent);
        goPoint("room_set");
    }


}
