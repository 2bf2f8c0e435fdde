/*
 * Builds the room messages and push payloads used in chat rooms. Each factory method creates a new
 * RoomMsgAndPushModel, fills only the fields that one message kind carries, stamps it with an
 * integer msg_type code and returns it without sending it. Fields a method does not set keep
 * whatever the model's constructor gives them. Several methods share a code and differ only in the
 * extra fields they set. jumpRoomDialog is the one method with side effects: it posts a
 * ReadyJoinRoomEvent and writes square_join_* keys through CMMKVUtils, either at once or after the
 * user confirms a dialog.
 */
package com.lorrotro.sweetchat.utils.msg;

import android.view.View;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.BannerMsgInRoomGift;
import com.lorrotro.sweetchat.model.LongClickInfoModel;
import com.lorrotro.sweetchat.model.RedBagModel;
import com.lorrotro.sweetchat.model.RedbagOpenModel;
import com.lorrotro.sweetchat.model.chatroom.LineUpModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.OneGiftMsgModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftModelAll;
import com.lorrotro.sweetchat.model.square.LabaMessageModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.ui.dialog.HOkWarningDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.List;

/**
 * Holds no fields and no state, so each call is independent and callers may use any method in any
 * order from any place.
 */
public class RoomMsgUtil {

    /**
     * Carries only the room id and a mic index under code 30; it names no user, so the receiver
     * has to work out the target from context.
     */
    public static RoomMsgAndPushModel PushInviteMic(int mic_num, String roomid) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setRoomid(roomid);
        roomMsgBean.setMic_num(mic_num);
        roomMsgBean.setMsg_type(30);
        return roomMsgBean;
    }

    /**
     * Pairs with PushNotShutdown, which has the same shape (acting user plus room id) and differs
     * only in code, 23 here and 24 there.
     */
    public static RoomMsgAndPushModel PushShutdown(UserModel user, String roomid) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setM_user_info(user);
        roomMsgBean.setRoomid(roomid);
        roomMsgBean.setMsg_type(23);
        return roomMsgBean;
    }

    public static RoomMsgAndPushModel PushNotShutdown(UserModel user, String roomid) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setM_user_info(user);
        roomMsgBean.setRoomid(roomid);
        roomMsgBean.setMsg_type(24);
        return roomMsgBean;
    }

    /**
     * The affected user goes in to_user_info rather than m_user_info, so receivers read the target
     * from that slot. Code 19.
     */
    public static RoomMsgAndPushModel PushTellYouDownMic(UserModel toUser, String roomid) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setTo_user_info(toUser);
        roomMsgBean.setRoomid(roomid);
        roomMsgBean.setMsg_type(19);
        return roomMsgBean;
    }

    /**
     * Full mic-seat snapshot under code 17. Some parameters go into fields with other names:
     * is_boss goes into xdz_turnonoff and is_all_silence into screen_msg_turnonoff. This overload
     * sets no master seat and no target user, unlike the overload below.
     */
    public static RoomMsgAndPushModel PushTellYouMicPlaceInfo(List<MicPlaceModel> mic1_8PlaceModels, Boolean is_boss, String roomid,
                                                              Boolean boss_mic_turnonoff, Boolean is_all_silence, OneGiftMsgModel oneGiftMsgModel) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setXdz_turnonoff(is_boss);
        roomMsgBean.setBoss_mic_turnonoff(boss_mic_turnonoff);
        roomMsgBean.setRoomid(roomid);
        roomMsgBean.setMic1_8PlaceModels(mic1_8PlaceModels);
        roomMsgBean.setScreen_msg_turnonoff(is_all_silence);
        roomMsgBean.setOneGiftMsgModel(oneGiftMsgModel);
        roomMsgBean.setMsg_type(17);
        return roomMsgBean;
    }

    /**
     * Same code 17 as the overload above, plus the master seat and a target user. The target is a
     * new UserModel with only wowo_id filled from mWoWoId, so a receiver can match it by id but
     * will find no other user details on it.
     */
    public static RoomMsgAndPushModel PushTellYouMicPlaceInfo(MicPlaceModel masterMicPlaceInfo, List<MicPlaceModel> mic1_8PlaceModels, Boolean is_boss, String roomid,
                                                              Boolean boss_mic_turnonoff, Boolean is_all_silence, OneGiftMsgModel oneGiftMsgModel, String mWoWoId) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        UserModel userModel = new UserModel();
        userModel.setWowo_id(mWoWoId);
        roomMsgBean.setTo_user_info(userModel);
        roomMsgBean.setXdz_turnonoff(is_boss);
        roomMsgBean.setMaster_micPlaceInfo(masterMicPlaceInfo);
        roomMsgBean.setBoss_mic_turnonoff(boss_mic_turnonoff);
        roomMsgBean.setRoomid(roomid);
        roomMsgBean.setMic1_8PlaceModels(mic1_8PlaceModels);
        roomMsgBean.setScreen_msg_turnonoff(is_all_silence);
        roomMsgBean.setOneGiftMsgModel(oneGiftMsgModel);
        roomMsgBean.setMsg_type(17);
        return roomMsgBean;
    }

    /**
     * Sends the full queue as LineUpModel objects under code 38. PushLineUpListNew sends the queue
     * as plain strings under code 52 instead. The primitive boss_mic_turnonoff is boxed when
     * passed on.
     */
    public static RoomMsgAndPushModel PushTellYouLineUPInfo(List<LineUpModel> lineup_info, String roomid, boolean boss_mic_turnonoff) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setRoomid(roomid);
        roomMsgBean.setLineup_list(lineup_info);
        roomMsgBean.setBoss_mic_turnonoff(boss_mic_turnonoff);
        roomMsgBean.setMsg_type(38);
        return roomMsgBean;
    }

    /**
     * Puts both sender and target in the message with the room id, under code 16. Unlike
     * PushTellYouDownMic, both user slots are filled.
     */
    public static RoomMsgAndPushModel PushTellMeMicPlaceInfo(UserModel from_user_info, UserModel to_user_info, String roomid) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setM_user_info(from_user_info);
        roomMsgBean.setTo_user_info(to_user_info);
        roomMsgBean.setRoomid(roomid);
        roomMsgBean.setMsg_type(16);
        return roomMsgBean;
    }

    /**
     * Unlike most mic messages here, this one sets no room id; it carries only the target user and
     * seat number under code 53.
     */
    public static RoomMsgAndPushModel PushAutoUpMic(UserModel toUser, int micNum) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMic_num(micNum);
        roomMsgBean.setTo_user_info(toUser);
        roomMsgBean.setMsg_type(53);
        return roomMsgBean;
    }

    public static RoomMsgAndPushModel PushLineUpListNew(List<String> lineUps, String roomId) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setLineups(lineUps);
        roomMsgBean.setRoomid(roomId);
        roomMsgBean.setMsg_type(52);
        return roomMsgBean;
    }

    /**
     * Combines the face payload with the seat it plays on and the user who sent it, code 37.
     */
    public static RoomMsgAndPushModel PushMicFace(MicFaceModel micFaceModel, int mic_num, UserModel user) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMicFaceModel(micFaceModel);
        roomMsgBean.setMic_num(mic_num);
        roomMsgBean.setM_user_info(user);
        roomMsgBean.setMsg_type(37);
        return roomMsgBean;
    }

    /**
     * All four game builders share code 60, and the game_type string tells them apart. Here it is
     * "1"; plate, dice and turn use "2", "3" and "4". The result string is stored through
     * setGame_ten_num for each of them, not only this one.
     */
    public static RoomMsgAndPushModel pushGameTen(String game_win_name, String game_result) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setGame_ten_num(game_result);
        roomMsgBean.setGame_win_name(game_win_name);
        roomMsgBean.setGame_type("1");
        roomMsgBean.setMsg_type(60);
        return roomMsgBean;
    }

    /**
     * Same fields as pushGameTen, with game_type "2".
     */
    public static RoomMsgAndPushModel pushGamePlate(String game_win_name, String game_result) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setGame_ten_num(game_result);
        roomMsgBean.setGame_win_name(game_win_name);
        roomMsgBean.setGame_type("2");
        roomMsgBean.setMsg_type(60);
        return roomMsgBean;
    }

    /**
     * Same fields as pushGameTen, with game_type "3".
     */
    public static RoomMsgAndPushModel pushGameDice(String game_win_name, String game_result) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setGame_ten_num(game_result);
        roomMsgBean.setGame_win_name(game_win_name);
        roomMsgBean.setGame_type("3");
        roomMsgBean.setMsg_type(60);
        return roomMsgBean;
    }

    /**
     * Takes no result string, so game_ten_num stays at the model's default. Only the winner name
     * and game_type "4" are set.
     */
    public static RoomMsgAndPushModel pushGameTurn(String game_win_name) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setGame_win_name(game_win_name);
        roomMsgBean.setGame_type("4");
        roomMsgBean.setMsg_type(60);
        return roomMsgBean;
    }

    /**
     * Shares code 49 with PushSendGift. The only difference is that this one also sets to_index,
     * so receivers that need a recipient index should use this builder.
     */
    public static RoomMsgAndPushModel GetGiftMSG(SendGiftModelAll sendGiftModelAll, int to_index) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setSendGiftModelAll(sendGiftModelAll);
        roomMsgBean.setTo_index(to_index);
        roomMsgBean.setMsg_type(49);
        return roomMsgBean;
    }

    /**
     * Code 49 with no to_index set; see GetGiftMSG.
     */
    public static RoomMsgAndPushModel PushSendGift(SendGiftModelAll sendGiftModelAll) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setSendGiftModelAll(sendGiftModelAll);
        roomMsgBean.setMsg_type(49);
        return roomMsgBean;
    }

    /**
     * Carries the same SendGiftModelAll payload as the gift messages, but under the separate code
     * 3000, so it is handled apart from code 49.
     */
    public static RoomMsgAndPushModel sendMagic(SendGiftModelAll sendGiftModelAll) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setSendGiftModelAll(sendGiftModelAll);
        roomMsgBean.setMsg_type(3000);
        return roomMsgBean;
    }

    /**
     * Sets only the master seat snapshot under code 36. No room id is attached.
     */
    public static RoomMsgAndPushModel PushMaterComingInfo(MicPlaceModel master_micPlaceInfo) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMaster_micPlaceInfo(master_micPlaceInfo);
        roomMsgBean.setMsg_type(36);
        return roomMsgBean;
    }

    /**
     * Only the id string is sent with code 33; what it points to is resolved on the receiving
     * side.
     */
    public static RoomMsgAndPushModel PushZjAnim(String zj_id) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setZj_id(zj_id);
        roomMsgBean.setMsg_type(33);
        return roomMsgBean;
    }

    /**
     * Shares the LineUpModel field with PushMicLineUp but uses code 32 and does not set the lineUp
     * flag.
     */
    public static RoomMsgAndPushModel PushMicLineUpToTop(LineUpModel lineUpModel) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setLineUpModel(lineUpModel);
        roomMsgBean.setMsg_type(32);
        return roomMsgBean;
    }

    /**
     * is_admin is stored through setLineUp, so the boolean field on the model holds this flag, not
     * a queue. Code 31.
     */
    public static RoomMsgAndPushModel PushMicLineUp(boolean is_admin, LineUpModel lineUpModel) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setLineUp(is_admin);
        roomMsgBean.setLineUpModel(lineUpModel);
        roomMsgBean.setMsg_type(31);
        return roomMsgBean;
    }

    /**
     * Ships the whole RoomModel under code 29, so receivers replace their room info with this
     * object.
     */
    public static RoomMsgAndPushModel PushChangeRoomInfo(RoomModel roomModel) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setRoom_info(roomModel);
        roomMsgBean.setMsg_type(29);
        return roomMsgBean;
    }

    /**
     * Single-seat form under code 28. It sits next to PushCleanAllXdz (27), which carries no seat
     * number, and PushXdzTurnOnOff (26).
     */
    public static RoomMsgAndPushModel PushCleanOneXdz(int micNum) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMic_num(micNum);
        roomMsgBean.setMsg_type(28);
        return roomMsgBean;
    }

    public static RoomMsgAndPushModel PushCleanAllXdz() {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMsg_type(27);
        return roomMsgBean;
    }

    /**
     * is_boss goes into the same xdz_turnonoff field that PushTellYouMicPlaceInfo fills.
     */
    public static RoomMsgAndPushModel PushXdzTurnOnOff(boolean is_boss) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setXdz_turnonoff(is_boss);
        roomMsgBean.setMsg_type(26);
        return roomMsgBean;
    }

    /**
     * Payload-free message; only the code (40) tells it apart from PushBossMicTurnOff (41).
     */
    public static RoomMsgAndPushModel PushBossMicTurnOn() {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMsg_type(40);
        return roomMsgBean;
    }

    public static RoomMsgAndPushModel PushBossMicTurnOff() {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMsg_type(41);
        return roomMsgBean;
    }

    /**
     * Carries the target user and their seat under code 25.
     */
    public static RoomMsgAndPushModel PushNoLike(UserModel toUserModel, int micNum) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setTo_user_info(toUserModel);
        roomMsgBean.setMic_num(micNum);
        roomMsgBean.setMsg_type(25);
        return roomMsgBean;
    }

    /**
     * Carries only the acting user, code 7.
     */
    public static RoomMsgAndPushModel PushAttentOver(UserModel userModel) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setM_user_info(userModel);
        roomMsgBean.setMsg_type(7);
        return roomMsgBean;
    }

    /**
     * Carries only the acting user, code 22.
     */
    public static RoomMsgAndPushModel PushAllGetOut(UserModel userModel) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setM_user_info(userModel);
        roomMsgBean.setMsg_type(22);
        return roomMsgBean;
    }

    /**
     * The only builder here that sets who_can_see, limiting the message to the "ADMIN_CAN_SEE"
     * audience. Code 8, with the target in to_user_info.
     */
    public static RoomMsgAndPushModel GetRoomMsgBean_Getout(UserModel to_user) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setTo_user_info(to_user);
        roomMsgBean.setMsg_type(8);
        roomMsgBean.setWho_can_see("ADMIN_CAN_SEE");
        return roomMsgBean;
    }

    /**
     * Admin ids are passed as one string, not a list, and are forwarded unchanged under code 42.
     */
    public static RoomMsgAndPushModel PushAllSetAdmin(String admin_ids_new) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setAdmin_ids_new(admin_ids_new);
        roomMsgBean.setMsg_type(42);
        return roomMsgBean;
    }

    /**
     * Payload-free, code 45. It pairs with PushOpenScreenMsg (46).
     */
    public static RoomMsgAndPushModel PushCloseScreenMsg() {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMsg_type(45);
        return roomMsgBean;
    }

    public static RoomMsgAndPushModel PushOpenScreenMsg() {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMsg_type(46);
        return roomMsgBean;
    }

    /**
     * Only the seat number is sent, code 39. PUSH_UNLOCK_MIC sends a full MicPlaceModel as well.
     */
    public static RoomMsgAndPushModel PushLockMic(int mic_num) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMic_num(mic_num);
        roomMsgBean.setMsg_type(39);
        return roomMsgBean;
    }

    /**
     * PUSH_SET_MIC_STATUS, PUSH_UNLOCK_MIC and PushSyncMicPlaceInfo share one shape: a seat
     * snapshot in change_micplace_info plus its index. Only the code differs: 47, 48 and 18.
     */
    public static RoomMsgAndPushModel PUSH_SET_MIC_STATUS(MicPlaceModel micPlaceModel, int mic_num) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setChange_micplace_info(micPlaceModel);
        roomMsgBean.setMic_num(mic_num);
        roomMsgBean.setMsg_type(47);
        return roomMsgBean;
    }

    public static RoomMsgAndPushModel PUSH_UNLOCK_MIC(MicPlaceModel micPlaceModel, int mic_num) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setChange_micplace_info(micPlaceModel);
        roomMsgBean.setMic_num(mic_num);
        roomMsgBean.setMsg_type(48);
        return roomMsgBean;
    }

    public static RoomMsgAndPushModel PushSyncMicPlaceInfo(MicPlaceModel micPlaceModel, int mic_num) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setChange_micplace_info(micPlaceModel);
        roomMsgBean.setMic_num(mic_num);
        roomMsgBean.setMsg_type(18);
        return roomMsgBean;
    }

    /**
     * Uses code 0 and carries only the sender; no notice text is attached, unlike
     * GetRoomMsgBean_Notice.
     */
    public static RoomMsgAndPushModel GetRoomMsgBean_Green_Notice(UserModel fromuser) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setM_user_info(fromuser);
        roomMsgBean.setMsg_type(0);
        return roomMsgBean;
    }

    /**
     * The notice text rides in room_notice, not msg, under code 130.
     */
    public static RoomMsgAndPushModel GetRoomMsgBean_Notice(UserModel fromuser, String room_notice) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setRoom_notice(room_notice);
        roomMsgBean.setM_user_info(fromuser);
        roomMsgBean.setMsg_type(130);
        return roomMsgBean;
    }

    /**
     * Plain chat line: text in msg, sender in m_user_info, code 14.
     */
    public static RoomMsgAndPushModel GetRoomMsgBean_Normal(UserModel from_user, String msg) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMsg(msg);
        roomMsgBean.setM_user_info(from_user);
        roomMsgBean.setMsg_type(14);
        return roomMsgBean;
    }

    /**
     * Same as GetRoomMsgBean_Normal but with the mention list attached, and code 56 instead of 14.
     * Receivers therefore tell the two apart by code.
     */
    public static RoomMsgAndPushModel GetRoomMsgBean_Normal_AtSomeone(UserModel from_user, String msg, List<LongClickInfoModel> msgList) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMsg(msg);
        roomMsgBean.setM_user_info(from_user);
        roomMsgBean.setAtSomeoneInfoList(msgList);
        roomMsgBean.setMsg_type(56);
        return roomMsgBean;
    }

    /**
     * Entry message for a real user, code 111. Robot entries use GetRobotMsgBean_Coming with code
     * 43.
     */
    public static RoomMsgAndPushModel GetRoomMsgBean_Coming(UserModel userModel) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setM_user_info(userModel);
        roomMsgBean.setMsg_type(111);
        return roomMsgBean;
    }

    /**
     * Sends only a count in robot_leave_num, code 44. No user is named.
     */
    public static RoomMsgAndPushModel GetRobotLeave(int num) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setRobot_leave_num(num);
        roomMsgBean.setMsg_type(44);
        return roomMsgBean;
    }

    public static RoomMsgAndPushModel GetRobotMsgBean_Coming(UserModel userModel) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setM_user_info(userModel);
        roomMsgBean.setMsg_type(43);
        return roomMsgBean;
    }

    /**
     * Greeter in m_user_info, newcomer in to_user_info, code 15.
     */
    public static RoomMsgAndPushModel GetRoomMsgBean_Welcome(UserModel from_user, UserModel to_user) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setM_user_info(from_user);
        roomMsgBean.setTo_user_info(to_user);
        roomMsgBean.setMsg_type(15);
        return roomMsgBean;
    }

    /**
     * The id passed in is stored as attent_wowoid, code 6.
     */
    public static RoomMsgAndPushModel GetRoomMsgBean_Attent(String default_gift_user_id) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setAttent_wowoid(default_gift_user_id);
        roomMsgBean.setMsg_type(6);
        return roomMsgBean;
    }

    /**
     * Wraps the banner payload under code 50.
     */
    public static RoomMsgAndPushModel getBannerMsgInRoomGift(BannerMsgInRoomGift bannerMsgInRoomGift) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setBannerMsgInRoomGift(bannerMsgInRoomGift);
        roomMsgBean.setMsg_type(50);
        return roomMsgBean;
    }

    /**
     * Sender plus red bag payload, code 54. The matching open result goes out through
     * PushRedBagLuckMsg under code 55.
     */
    public static RoomMsgAndPushModel PushRedBagMsg(UserModel userModel, RedBagModel redBagModel) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setM_user_info(userModel);
        roomMsgBean.setRedBagModel(redBagModel);
        roomMsgBean.setMsg_type(54);
        return roomMsgBean;
    }

    /**
     * Carries only the open result in luckModel; no sender or room id is set.
     */
    public static RoomMsgAndPushModel PushRedBagLuckMsg(RedbagOpenModel luckMsg) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setLuckModel(luckMsg);
        roomMsgBean.setMsg_type(55);
        return roomMsgBean;
    }

    /**
     * The four strings map to meet_select_name, meet_accept_name, meet_type and meet_gong_type in
     * that order, under code 63.
     */
    public static RoomMsgAndPushModel sendMeet(String selectName, String acceptName, String meetDay, String ordertype) {
        RoomMsgAndPushModel roomMsgBean = new RoomMsgAndPushModel();
        roomMsgBean.setMeet_select_name(selectName);
        roomMsgBean.setMeet_accept_name(acceptName);
        roomMsgBean.setMeet_type(meetDay);
        roomMsgBean.setMeet_gong_type(ordertype);
        roomMsgBean.setMsg_type(63);
        return roomMsgBean;
    }
    /**
     * Starts joining the room named in bean. The stored preference "room_join_other_room" is read
     * with a default of false, so the first time (or while unchecked) a confirmation dialog is
     * shown. Once it is true, the join happens at once. Both paths post a ReadyJoinRoomEvent built
     * from a RoomModel that holds only the room id, then record the room id, poster id, poster
     * nickname and "room" as the source under the square_join_* keys.
     */
    public static void jumpRoomDialog(BaseActivity fragmentActivity, LabaMessageModel bean) {
        // Direct path: the preference is already true, so no dialog is shown. The steps below must
        // stay identical to the right-button handler further down.
        if (CMMKVUtils.outB("room_join_other_room", false)) {
            // Only room_id is set on this RoomModel before it is serialised with BaseJson, so the
            // event carries just the id and no other room details.
            RoomModel roomModel = new RoomModel();
            roomModel.setRoom_id(bean.getRoom_id());
            EventUtil.post(new ReadyJoinRoomEvent(fragmentActivity, BaseJson.toJson(roomModel)));
            CMMKVUtils.enter("square_join_room_id", bean.getRoom_id());
            CMMKVUtils.enter("square_join_room_user_id", bean.getUser_id());
            CMMKVUtils.enter("square_join_room_user_name", bean.getNickname());
            CMMKVUtils.enter("square_join_room_position", "room");
        } else {
            // Confirmation path. The dialog gets a title and a prompt from string resources;
            // nothing is joined unless the right button is pressed.
            HOkWarningDialog hOkWarningDialog = new HOkWarningDialog(fragmentActivity, fragmentActivity.getString(R.string.seven_tips), fragmentActivity.getString(R.string.text_queding_qianwang_ta_fangjian));
            // Stores the checkbox state the dialog reports as the new preference value. Once true,
            // later calls take the direct path and skip this dialog.
            hOkWarningDialog.setRemindCallBack(new HOkWarningDialog.DialogCallBack() {
                @Override
                public void onClickRemind(Boolean isCheck) {
                    CMMKVUtils.enter("room_join_other_room", isCheck.booleanValue());
                }
            }).setLeftBtnStr(fragmentActivity.getString(R.string.cancel), R.color.colorDefault).setLeftCallBack(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Cancel does nothing beyond closing the dialog
                }
            });
            // The confirm button repeats the direct path step for step: post the event first, then
            // write the same four keys. A change to one path needs the same change in the other.
            hOkWarningDialog.setRightBtnStr(fragmentActivity.getString(R.string.queding_38cf16f2204ffab8a6e0187070558721), R.color.mine_diamond_select).setRightCallBack(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RoomModel roomModel = new RoomModel();
                    roomModel.setRoom_id(bean.getRoom_id());
                    EventUtil.post(new ReadyJoinRoomEvent(fragmentActivity, BaseJson.toJson(roomModel)));
                    CMMKVUtils.enter("square_join_room_id", bean.getRoom_id());
                    CMMKVUtils.enter("square_join_room_user_id", bean.getUser_id());
                    CMMKVUtils.enter("square_join_room_user_name", bean.getNickname());
                    CMMKVUtils.enter("square_join_room_position", "room");
                }
            });
            // show() is called after both buttons and the remind callback are wired, so the
            // handlers are already in place when the user can first touch the dialog.
            hOkWarningDialog.show();

        }
    }
}
