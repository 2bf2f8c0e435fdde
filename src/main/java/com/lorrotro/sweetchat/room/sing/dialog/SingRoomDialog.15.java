package com.lorrotro.sweetchat.room.sing.dialog;

import android.Manifest;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.event.RefreshSquareDataEvent;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import java.util.HashMap;
import java.util.List;

/**
 * Sing room dialog. The request builders here cover gifts, sing invites,
 * card games, PK, microphone seats, room settings and room activity, each
 * sending its parameters over HTTP.
 */
public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {
    /**
     * Its PK panel plGamePk holds the PK state read when sending gifts and when leaving the room.
     */
    private DialogSingRoomBinding mBinding;

    /**
     * 发送礼物到服务器
     */
    private void goSendGift(HashMap params, String to_wowo_ids, String to_micnums, String quantity, String use_account, String gift_id) {
        if (params != null) {
            // The PK tag is added only while the PK panel is in refresh type 1 and its model holds
            // a PK id and both side ids; otherwise the gift is sent untagged.
            if (mBinding.plGamePk.getRefreshType() == 1 && mBinding.plGamePk.getModel() != null
                    && mBinding.plGamePk.getModel().getPk_id() != null
                    && mBinding.plGamePk.getModel().getPk_fa_wowo_id() != null
                    && mBinding.plGamePk.getModel().getTo_wowo_id() != null) {
                // A caller-built map is tagged only when it carries to_wowo_ids; without that key
                // it is posted unchanged.
                Object o = params.get("to_wowo_ids");
                if (o != null) {
                    String toWowoId = String.valueOf(o);
                    // A plain contains test on the id text decides the tag. If the recipients
                    // include the initiator, the tag ends in ":fa"; otherwise, if they include the
                    // other side, it ends in ":to". The initiator is tested first, so a gift to
                    // both sides is tagged ":fa". For PK id 88 and a gift to the initiator the
                    // value is "user:88:fa".
                    if (toWowoId.contains(mBinding.plGamePk.getModel().getPk_fa_wowo_id())) {
                        params.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":fa");
                    } else if (toWowoId.contains(mBinding.plGamePk.getModel().getTo_wowo_id())) {
                        params.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":to");
                    }
                }
            }
            startHttp("POST", "https://api.voiceroom.example/room-service/api/gift/gift/send", params, 7000010);
        } else {
            // Without a prebuilt map the request is built from the arguments, with send type
            // "room" and status "1" fixed.
            HashMap baseParams = getBaseParams();
            baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
            baseParams.put("to_wowo_ids", to_wowo_ids);
            baseParams.put("to_micnums", to_micnums);
            baseParams.put("quantity", quantity);
            baseParams.put("room_id", room_id);
            baseParams.put("send_type", "room");
            baseParams.put("use_account", use_account);
            baseParams.put("gift_id", gift_id);
            baseParams.put("status", "1");
            // Same tagging rule as above, applied to the to_wowo_ids argument instead of a map
            // entry.
            if (mBinding.plGamePk.getRefreshType() == 1 && mBinding.plGamePk.getModel() != null
                    && mBinding.plGamePk.getModel().getPk_id() != null
                    && mBinding.plGamePk.getModel().getPk_fa_wowo_id() != null
                    && mBinding.plGamePk.getModel().getTo_wowo_id() != null) {
                if (to_wowo_ids.contains(mBinding.plGamePk.getModel().getPk_fa_wowo_id())) {
                    baseParams.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":fa");
                } else if (to_wowo_ids.contains(mBinding.plGamePk.getModel().getTo_wowo_id())) {
                    baseParams.put("pk", "user:" + mBinding.plGamePk.getModel().getPk_id() + ":to");
                }
            }
            startHttp("POST", "https://api.voiceroom.example/room-service/api/gift/gift/send", baseParams, 7000010);
        }
    }

    /**
     * Loads the sing gifts with the base parameters only.
     */
    private void goSmallGift() {
        HashMap baseParams = getBaseParams();
        startHttp("POST", "https://api.voiceroom.example/api/user_gift/get_sing_gift", baseParams, 999917);
    }

    /**
     * 获取排麦列表
     */
    final void goUpMicList() {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/LineUpList", baseParams, 999920);
    }

    final void goUpPeople() {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/sing/people_num", baseParams, 999916);
    }


    /**
     * 提交唱歌邀请的处理结果
     */
    private void lorroTroAgree(String state, String sing_invite_type, String invite_wowo_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("sing_invite_type", sing_invite_type);
        baseParams.put("room_type", room_type + "");
        baseParams.put("state", state);
        baseParams.put("invite_wowo_id", invite_wowo_id);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/sing/check_submit_invite", baseParams, 999929);
    }


    /**
     * 获取卡牌游戏信息
     */
    private void goSevenStartInfo(String card_id) {
        HashMap baseParams = getBaseParams();
        // The current user is sent as fa_wowo_id, the same key used when starting a game.
        baseParams.put("fa_wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("card_id", card_id);
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/get", baseParams, 999944);
    }


    /**
     * 同步卡牌游戏状态
     */
    private void goSevenSync() {
        // Only the room id is sent; the game is identified by room alone.
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/sync", baseParams, 999943);
    }

    /**
     * Starts a card game with the current user as initiator, sent as fa_wowo_id.
     */
    private void goSevenInvite(String award_type, String need) {
        HashMap baseParams = getBaseParams();
        baseParams.put("fa_wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("award_type", award_type);
        baseParams.put("need", need);
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/initiate", baseParams, 999947);
    }

    /**
     * Withdraws or declines a card game, depending on whether the current user is its initiator.
     */
    private void goSevenCancel(String card_id, String fa_wowo_id) {
        String wowo_id = mContext.getSafeUser().getWowo_id();
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("card_id", card_id);
        // The initiator withdraws through un_initiate; any other user declines through agree with
        // state "3". Both paths use request code 999942.
        if (wowo_id != null && wowo_id.equals(fa_wowo_id)) {
            baseParams.put("fa_wowo_id", wowo_id);
            startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/un_initiate", baseParams, 999942);
        } else {
            baseParams.put("fa_wowo_id", fa_wowo_id);
            baseParams.put("to_wowo_id", wowo_id);
            baseParams.put("state", "3");
            startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/agree", baseParams, 999942);
        }

    }

    /**
     * Starts another round; here the current user goes as wowo_id, and need_again is sent under
     * the key "need".
     */
    private void goSevenAgain(String award_type, String need_again) {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("award_type", award_type);
        baseParams.put("need", need_again);
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/again_initiate", baseParams, 999936);
    }

    private void goSevenSend(String card_id, String color, String num, String type) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("card_id", card_id);
        baseParams.put("color", color);
        baseParams.put("num", num);
        baseParams.put("type", type);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/send", baseParams, 999941);
    }


    private void goSevenTip(String card_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("card_id", card_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/send_tip", baseParams, 999940);
    }

    private void goSevenTuo(String card_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("card_id", card_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/sweet-game/api/card/un_auto_send", baseParams, 999939);
    }

    /**
     * 获取PK信息
     */
    private void goPkStartInfo(String pk_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // With a null pk_id the key is left out rather than sent empty.
        if (pk_id != null) {
            baseParams.put("pk_id", pk_id);
        }
        startHttp("POST", "https://api.voiceroom.example/room-service/room/pk/user_pk_get", baseParams, 999956);
    }

    /**
     * PK的sync同步
     */
    private void goPkSync() {
        HashMap baseParams = getBaseParams();
        // Only the room id is sent, as with the card game sync.
        baseParams.put("room_id", room_id);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/pk/user_pk_sync", baseParams, 999953);
    }


    /**
     * 上麦；0号麦位且非抱麦时改为排麦
     */
    public void goUpMic(int mic_pos, String is_baomic) {
        // Seat 0 without a hold-up ("0") is not taken directly: the user joins the queue instead,
        // and no mic_num is sent.
        if (mic_pos == 0 && "0".equals(is_baomic)) {
            HashMap baseParams = getBaseParams();
            baseParams.put("room_id", room_id);
            baseParams.put("room_type", room_type + "");
            baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
            startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/lineUp", baseParams, 999919);
        } else {
            HashMap baseParams = getBaseParams();
            baseParams.put("room_id", room_id);
            baseParams.put("room_type", room_type + "");
            baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
            baseParams.put("mic_num", mic_pos + "");
            baseParams.put("is_baomic", is_baomic);
            startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/upper", baseParams, 999988);
        }
    }

    public void ToPermission(int mic_pos, String is_baomic) {
        // Going on mic needs RECORD_AUDIO, so the mic request is sent only from onGranted.
        Acp.getInstance(getContext()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO).setRationalMessage(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048)).setDeniedMessage(mContext.getString(R.string.text_quanxianshenqing)).setDeniedCloseBtn(mContext.getString(R.string.guanbi)).setDeniedSettingBtn(mContext.getString(R.string.text_shezhiquanxian)).setRationalBtn(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c)).build(), new AcpListener() {
            @Override
            public void onGranted() {
                goUpMic(mic_pos, is_baomic);
            }

            @Override
            public void onDenied(List<String> permissions) {
                // On denial no request is sent; the rationale text is shown again as a toast.
                showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
            }
        });
    }

    /**
     * 下麦
     */
    public void goDownMic(int mic_pos, String sing_state) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("mic_num", mic_pos + "");
        baseParams.put("sing_state", sing_state);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/down", baseParams, 999986);
    }

    /**
     * 抱人下麦
     */
    private void goOutMic(int mic_pos, String other_wowo_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        // The acting user goes as send_wowo_id and the removed user as to_wowo_id.
        baseParams.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("to_wowo_id", other_wowo_id);
        baseParams.put("mic_num", mic_pos + "");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/out", baseParams, 999982);
    }

    /**
     * 抱人上麦
     */
    private void goInviteMic(int mic_pos, String other_wowo_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        // Same pair of ids as removal; mic_num is the seat the other user is placed on.
        baseParams.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("to_wowo_id", other_wowo_id);
        baseParams.put("mic_num", mic_pos + "");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/inviteHandle", baseParams, 999987);
    }


    final void goMicSync() {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/room-service/room/room/sync_info", baseParams, 999991);
    }

    /**
     * 踢人
     */
    private void goKickRoom(String kick_wowo_id, boolean isVip) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("kick_wowo_id", kick_wowo_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // The boolean goes out as "1" or "0".
        baseParams.put("is_vip", isVip ? "1" : "0");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/room/kick_out", baseParams, 999990);
    }

    /**
     * 设置麦位状态
     */
    public void goSetMicPlace(int pos, String mic_state) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("mic_num", pos + "");
        baseParams.put("mic_state", mic_state);
        baseParams.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/state", baseParams, 999985);
    }

    /**
     * 设置麦位状态（指定用户）
     */
    public void goSetMicPlace(int pos, String mic_state, String to_wowo_id, boolean isVip) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("mic_num", pos + "");
        baseParams.put("mic_state", mic_state);
        baseParams.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        // Unlike the overload above, this one also names the target user and the VIP flag; both
        // overloads share request code 999985.
        baseParams.put("is_vip", isVip ? "1" : "0");
        baseParams.put("to_wowo_id", to_wowo_id);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/state", baseParams, 999985);
    }

    /**
     * 查询开通房间提示
     */
    public void goOpenRoomTips() {
        // The loading dialog is shown before the request is started.
        showLoadingDialog();
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        startHttp("POST", "https://api.voiceroom.example//api/room/vipUserOpenRoom", baseParams, 910056);
    }

    /**
     * 设置房间密码
     */
    private void goSetRoomPwd(String password) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("password", password);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/room-service/room/room/set_password", baseParams, 999981);
    }

    /**
     * 清空心动值
     */
    private void goClearHeart(int mic_num) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("mic_num", mic_num + "");
        baseParams.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_type", room_type + "");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/clearHeartNum", baseParams, 999978);
    }

    /**
     * 设置心动值开关
     */
    private void goSwitchHeart(String status) {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("status", status);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/set_xdz_switch", baseParams, 999977);
    }

    /**
     * 关注房间
     */
    private void goRoomFollow() {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mine/follow", baseParams, 999976);
    }

    /**
     * 将用户加入房间黑名单
     */
    private void goRoomBlack(String to_wowo_id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("to_wowo_id", to_wowo_id);
        baseParams.put("room_id", room_id);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/blacklist/add", baseParams, 999975);
    }

    /**
     * room_id, wowo_id, type, admin_id
     * 添加管理员/删除管理员
     *
     * @param is_admin 0删除管理员，其他添加管理员
     */
    private void goRoomAdmin(String admin_id, String is_admin) {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("type", "1");
        baseParams.put("admin_id", admin_id);
        // Only the exact text "0" removes an admin; any other value, null included, adds one. Both
        // calls share request code 999972.
        if ("0".equals(is_admin)) {
            startHttp("POST", "https://api.voiceroom.example/room-service/room/admin/del", baseParams, 999972);
        } else {
            startHttp("POST", "https://api.voiceroom.example/room-service/room/admin/add", baseParams, 999972);
        }
    }


    /**
     * 离开房间，isEnd 决定使用的请求码
     */
    private void goRoomLeave(boolean isEnd) {
        HashMap baseParams = getBaseParams();
        String wowo_id = mContext.getSafeUser().getWowo_id();
        baseParams.put("wowo_id", wowo_id);
        baseParams.put("room_id", room_id);
        // The PK id is sent only when the leaving user is one of the two sides of a PK in refresh
        // type 1; any other user leaves without it.
        if (wowo_id != null && mBinding.plGamePk.getRefreshType() == 1 && mBinding.plGamePk.getModel() != null
                && (wowo_id.equals(mBinding.plGamePk.getModel().getPk_fa_wowo_id())
                || wowo_id.equals(mBinding.plGamePk.getModel().getTo_wowo_id()))) {
            baseParams.put("pk_id", mBinding.plGamePk.getModel().getPk_id());
        }

        // Both branches hit the same endpoint; isEnd only picks the request code, 999945 or
        // 999969, so the two cases can be told apart when the response arrives.
        if (isEnd) {
            startHttp("POST", "https://api.voiceroom.example/room-service/room/room/leave", baseParams, 999945);
        } else {
            startHttp("POST", "https://api.voiceroom.example/room-service/room/room/leave", baseParams, 999969);
        }
        // The square refresh event is posted as soon as the leave request is started, whatever its
        // result.
        EventUtil.post(new RefreshSquareDataEvent());
    }

    /**
     * 保存房间公告
     */
    private void goRoomNotice(String notice) {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("notice", notice);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/room/save_notice", baseParams, 999967);
    }

    /**
     * 使用表情
     */
    private void goUseFace(String id) {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("id", id);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/emoji/use", baseParams, 999966);
    }

    /***
     * 获取房间游戏信息
     */
    private void goGameList() {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        baseParams.put("room_type", room_type + "");
        startHttp("POST", "https://api.voiceroom.example/api/room/getGmaeInfo", baseParams, 999965);
    }

    /**
     * 查询房间活动提示，带上一次保存的活动id后将其清除
     */
    private void goActivityRoomTips() {
        int activity_id = CMMKVUtils.outI("activity_id");
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("room_id", room_id);
        // Only a positive saved id is sent, and the store is then set to -1 so the id goes out
        // once. A saved 12 is sent as "12"; the next call sends no activity_id.
        if (activity_id > 0) {
            baseParams.put("activity_id", String.valueOf(activity_id));
            CMMKVUtils.enter("activity_id", -1);
        }
        startHttp("POST", "https://api.voiceroom.example/api/room/activityTips", baseParams, 999950);
    }

    /**
     * 查询当前游戏类型
     */
    private void goWebIsGame() {
        HashMap baseParams = getBaseParams();
        baseParams.put("room_id", room_id);
        startHttp("POST", "https://api.voiceroom.example/api/ten_second/getRoomPlay", baseParams, 999958);
    }


    private void diceStartGame() {
        // Any exception while building or starting the request is caught and only printed, so the
        // caller sees no failure.
        try {
            HashMap baseParams = getBaseParams();
            baseParams.put("user_id", mContext.getSafeUser().getUser_id());
            baseParams.put("game_type", "dice");
            startHttp("POST", InterfaceAddress.URL_GAME_PLATE_RULE, baseParams, 700073);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
