/*
 * Represents one chat-room message as a row of a multi-type list, carrying many optional fields
 * that different room events fill in, plus a table of int and String codes. Nothing is computed:
 * each field has a plain getter and setter, and what an instance means depends on which fields
 * were set. getItemType returns msg_type, so msg_type alone picks the row layout, while event_type
 * and the rest carry the data that row or event needs. Fields that are never set keep Java
 * defaults or the starting values given in their declarations.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.BannerMsgInRoomGift;
import com.lorrotro.sweetchat.model.LongClickInfoModel;
import com.lorrotro.sweetchat.model.RedBagModel;
import com.lorrotro.sweetchat.model.RedbagOpenModel;
import com.lorrotro.sweetchat.model.square.LabaMessageModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

/**
 * Fields have package access, so other classes in this package can read and write them without the
 * setters; only labaMessageModel is private. The int codes below are all distinct, checked value
 * by value, so a switch over them has no clashing cases, and a new code must take a value not
 * already used.
 */
public class RoomMsgAndPushModel extends BaseModel implements MultiItemEntity {

    //大厅广播
    public static final int ROOM_ONLINE_TEXT_MSG = 888;
    //魔法
    public static final int ROOM_MAGIC = 3000;
    //无主题说话广播
    public static final int ROOM_GREEN_NOTICE = 0;
    public static final int ROOM_WELCOME_MSG = 15;

    public static final int ROOM_GAME_TEN = 60;


    public static final int ROOM_SQUARE_MSG_TEXT = 4000;
    public static final int ROOM_SQUARE_MSG_AUDIO = 4001;

    public static final int ROOM_MSG_OPEN_VIP_MSG = 4002;


    //图片文字消息广播
    public static final int ROOM_IMG_MSG = 58;
    //进入离开房间
    public static final String ALL_CAN_SEE = "ALL_CAN_SEE";
    /**
     * ALL_CAN_SEE and ADMIN_CAN_SEE are Strings whose text equals their names, unlike the int
     * codes around them, so they fit the String field who_can_see and cannot be compared with
     * msg_type or event_type.
     */
    public static final String ADMIN_CAN_SEE = "ADMIN_CAN_SEE";
    public static final int ROOM_COMEING = 111;
    public static final int ROOM_DEFAULT = 9999;
    public static final int ROOM_FOLLOW_COMEING = 4;
    public static final int ROOM_LEAVE = 3;
    //管理员
    public static final int ROOM_MANAGER_GETOUT = 8;
    //设置管理员
    public static final int ROOM_MANAGER_SET_ADMIN = 9;
    //取消管理员
    public static final int ROOM_MANAGER_SET_NORMAL = 10;

    public static final int ROOM_MANAGER_CANCEL_ADMIN = 11;
    //直接上麦
    public static final int ROOM_MIC_UP = 12;
    public static final int LOCAL_MIC_FACE_LHJ_MSG = 62;
    //上麦加表情广播
    public static final int LOCAL_MIC_FACE_MSG = 57;
    //直接下麦
    public static final int ROOM_MIC_DOWN = 13;

    //普通说话
    public static final int ROOM_NORMAL_MSG = 14;

    public static final int ATTENT_ROOM = 6;

    public static final int ROOM_ATTENT_OVER = 7;

    public static final int ROOM_NOTICE = 130;

    public static final int PUSH_SYNC_MIC_PLACE_INFO = 18;

    //告诉我麦位的信息
    public static final int PUSH_TELL_ME_MIC_PLACE_INFO = 16;

    //我的麦位信息
    public static final int PUSH_TELL_YOU_MIC_PLACE_INFO = 17;


    public static final int PUSH_TELL_YOU_DOWN_MIC = 19;

    //通知客户端准备上麦
    public static final int PUSH_TELL_YOU_UP_MIC = 20;

    //通知所有人房主变更
    public static final int PUSH_ALL_SET_ADMIN = 21;

    //通知所有人踢出房间
    public static final int PUSH_ALL_GET_OUT = 22;
    public static final int PUSH_ALL_SET_ADMIN_NEW = 42;

    //通知所有人关闭私信
    public static final int PUSH_SHUTDOWN = 23;

    //通知所有人不再关闭私信
    public static final int PUSH_NOT_SHUTDOWN = 24;

    public static final int PUSH_NO_LIKE = 25;


    //通知所有人修砖机开关
    public static final int PUSH_XDZ_TURN_ON_OFF = 26;

    //通知所有人清理所有修砖
    public static final int PUSH_CLEAN_ALL_XDZ = 27;

    //通知一个修砖
    public static final int PUSH_CLEAN_ONE_XDZ = 28;

    //通知房间信息变更
    public static final int PUSH_CHANGE_ROOMINFO = 29;

    //通知房间所有人有人申请上麦
    public static final int PUSH_INVITE_MIC = 30;
    public static final int PUSH_MIC_LINEUP = 31;

    public static final int PUSH_MIC_LINEUP_TO_TOP = 32;
    public static final int PUSH_ZJ_ANIM = 33;

    public static final int PUSH_TELL_YOU_LINEUP_INFO = 38;
    //上麦表情
    public static final int PUSH_MIC_FACE = 37;
    public static final int PUSH_MASTER_COMEIN_INFO = 36;
    //锁麦通知
    public static final int PUSH_LOCK_MIC = 39;

    //解锁麦通知
    public static final int PUSH_UNLOCK_MIC = 48;

    //关闭公屏通知
    public static final int PUSH_CLOSE_SCREEN_MSG = 45;
    public static final int PUSH_SEND_REDBAG = 54;

    //开启公屏通知
    public static final int PUSH_OPEN_SCREEN_MSG = 46;

    //开启机器人进入消息
    public static final int PUSH_ROBOT_COMEING_MSG = 43;
    public static final int PUSH_ROBOT_LEAVE_MSG = 44;

    //关闭老板麦消息
    public static final int PUSH_CLOSE_BOSS_MIC = 41;

    //开启老板麦消息
    public static final int PUSH_OPEN_BOSS_MIC = 40;

    //设置麦位状态
    public static final int PUSH_SET_MIC_STATUS = 47;

    //有人@我了
    public static final int PUSH_AT_SOMEONE = 56;

    public static final int PUSH_AUTO_MIC_UP = 53;
    public static final int PUSH_LINE_UP_LIST = 52;

    public static final int ROOM_GIFT = 49;
    public static final int BUY_DEF_OVER = 51;

    public static final int ALL_BANNER_NOTICE = 50;

    public static final int ROOM_MEET = 63;
    public static final int PUSH_LUCK_MSG = 55;

    String admin_ids_new;
    BannerMsgInRoomGift bannerMsgInRoomGift;
    //接受方的token
    String wowo_id;
    //执行人的token
    String send_wowoid;
    //目标人的token
    String to_wowoid;
    /**
     * Separate from msg_type: getItemType never reads event_type, so setting only this field
     * leaves the row type at whatever msg_type holds.
     */
    int event_type;
    int buy_type;
    String icon_url;
    DefModel defModel;
    /**
     * Accessors store and return this list reference as given, with no copy and no null check, so
     * a caller that edits the returned list edits this object; lineup_list, mic1_8PlaceModels and
     * atSomeoneInfoList behave the same way.
     */
    List<String> lineups;

    /**
     * 战绩游戏
     */
    String game_type;
    String game_win_name;
    //为1表示礼物的
    int msg_class;
    String response;
    //操作人信息
    UserModel m_user_info;
    //目标人信息
    UserModel to_user_info;
    //关注人的信息
    UserModel follow_user_info;
    String follow_position;
    String attent_wowoid;
    MicFaceModel micFaceModel;
    private LabaMessageModel labaMessageModel;
    /**
     * The four meet_ fields are separate Strings with separate setters; any that a caller does not
     * set stay null.
     */
    String meet_select_name;
    String meet_accept_name;
    String meet_type;
    String meet_gong_type;
    /**
     * Kept apart from sendGiftModelAll; the two gift holders are set independently, so either,
     * both or neither may be null.
     */
    OneGiftMsgModel oneGiftMsgModel;
    /***
     * 游戏
     */
    String game_ten_num;
    /**
     * Independent of screen_msg_turnonoff below: this flag starts false and that one starts true,
     * and neither setter touches the other.
     */
    boolean is_screen_msg;
    String msg;
    //麦位信息
    String room_name;//房间的名字
    MicPlaceModel change_micplace_info;//改变的麦位信息
    /**
     * Holds a list where change_micplace_info holds a single MicPlaceModel; nothing in this class
     * bounds its length or ties it to mic_num.
     */
    List<MicPlaceModel> mic1_8PlaceModels;
    String room_notice;
    String roomid;
    /**
     * Defaults to 0 when never set, which a reader cannot tell apart from an explicit 0.
     */
    int mic_num;

    /**
     * 送礼
     */
    SendGiftModelAll sendGiftModelAll;
    //to留下位置来给送礼消息用
    int to_index;


    /**
     * 信息
     **/
    int msg_type;
    /**
     * Takes any String; the class does not limit it to ALL_CAN_SEE or ADMIN_CAN_SEE.
     */
    String who_can_see;


    /**
     * Separate from mic1_8PlaceModels and change_micplace_info; setting it does not place it into
     * that list.
     */
    MicPlaceModel master_micPlaceInfo;

    /**
     * Stored by reference; setRoom_info does not copy it, so later edits to the passed RoomModel
     * show here.
     */
    RoomModel room_info;
    /**
     * 通知上麦人房间信息
     **/
    LineUpModel lineUpModel;
    /**
     * Its accessors are isLineUp() and setLineUp(boolean), so tools that follow JavaBeans naming
     * see a property named lineUp, while code that maps by field name sees isLineUp.
     */
    boolean isLineUp;
    List<LineUpModel> lineup_list;
    boolean xdz_turnonoff;
    /**
     * The old_like_ fields and the_new_like_room_token are set one by one through separate
     * setters; nothing here checks that old and new values differ or belong together.
     */
    String old_like_room_token;
    String old_like_wowoid;
    String the_new_like_room_token;
    int old_like_micnum;
    /**
     * old_admin and the_new_admin are likewise set independently, with no check that they differ.
     */
    String old_admin;
    String the_new_admin;

    //老板麦信息
    boolean boss_mic_turnonoff = false;
    //公屏信息开关
    boolean screen_msg_turnonoff = true;

    /**
     * The explicit 0 equals Java's default for int, so it changes nothing at construction; the
     * setter accepts negative counts too.
     */
    int robot_leave_num = 0;

    /**
     * Starts as the String "0", not null, so an instance whose token is never set returns "0" from
     * getOld_mic_token, and a null check alone will not detect the unset case.
     */
    String old_mic_token = "0";
    /**
     * Starts true, so a fresh instance reports is_new_coming as true until setIs_new_coming(false)
     * is called.
     */
    boolean is_new_coming = true;
    //是否是会话
    boolean is_barrage;
    //是否是vip会话
    boolean is_vip_barrage;
    RedBagModel redBagModel;
    RedbagOpenModel luckModel;
    List<LongClickInfoModel> atSomeoneInfoList;


    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public int getMsg_class() {
        return msg_class;
    }

    public void setMsg_class(int msg_class) {
        this.msg_class = msg_class;
    }

    public List<LongClickInfoModel> getAtSomeoneInfoList() {
        return atSomeoneInfoList;
    }

    public void setAtSomeoneInfoList(List<LongClickInfoModel> atSomeoneInfoList) {
        this.atSomeoneInfoList = atSomeoneInfoList;
    }

    public RedbagOpenModel getLuckModel() {
        return luckModel;
    }

    public void setLuckModel(RedbagOpenModel luckModel) {
        this.luckModel = luckModel;
    }

    public RedBagModel getRedBagModel() {
        return redBagModel;
    }

    public void setRedBagModel(RedBagModel redBagModel) {
        this.redBagModel = redBagModel;
    }

    public List<String> getLineups() {
        return lineups;
    }

    public void setLineups(List<String> lineups) {
        this.lineups = lineups;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(int buy_type) {
        this.buy_type = buy_type;
    }

    public DefModel getDefModel() {
        return defModel;
    }

    public void setDefModel(DefModel defModel) {
        this.defModel = defModel;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /**
     * Named isIs_barrage because the field is is_barrage and boolean getters take the is prefix;
     * the JavaBeans property is therefore is_barrage.
     */
    public boolean isIs_barrage() {
        return is_barrage;
    }

    public void setIs_barrage(boolean is_barrage) {
        this.is_barrage = is_barrage;
    }

    public boolean isIs_vip_barrage() {
        return is_vip_barrage;
    }

    public void setIs_vip_barrage(boolean is_vip_barrage) {
        this.is_vip_barrage = is_vip_barrage;
    }

    public OneGiftMsgModel getOneGiftMsgModel() {
        return oneGiftMsgModel;
    }

    public void setOneGiftMsgModel(OneGiftMsgModel oneGiftMsgModel) {
        this.oneGiftMsgModel = oneGiftMsgModel;
    }

    /**
     * Returns true until set to false, since the field starts true.
     */
    public boolean isScreen_msg_turnonoff() {
        return screen_msg_turnonoff;
    }

    public void setScreen_msg_turnonoff(boolean screen_msg_turnonoff) {
        this.screen_msg_turnonoff = screen_msg_turnonoff;
    }

    public int getRobot_leave_num() {
        return robot_leave_num;
    }

    public void setRobot_leave_num(int robot_leave_num) {
        this.robot_leave_num = robot_leave_num;
    }

    public String getAdmin_ids_new() {
        return admin_ids_new;
    }

    public void setAdmin_ids_new(String admin_ids_new) {
        this.admin_ids_new = admin_ids_new;
    }

    /**
     * Returns false until set, from the field's explicit starting value.
     */
    public boolean isBoss_mic_turnonoff() {
        return boss_mic_turnonoff;
    }

    public void setBoss_mic_turnonoff(boolean boss_mic_turnonoff) {
        this.boss_mic_turnonoff = boss_mic_turnonoff;
    }

    public boolean isIs_new_coming() {
        return is_new_coming;
    }

    public void setIs_new_coming(boolean is_new_coming) {
        this.is_new_coming = is_new_coming;
    }

    public String getOld_mic_token() {
        return old_mic_token;
    }

    public void setOld_mic_token(String old_mic_token) {
        // Passing null replaces the "0" starting value with null, so readers then see null rather
        // than "0".
        this.old_mic_token = old_mic_token;
    }

    public LineUpModel getLineUpModel() {
        return lineUpModel;
    }

    public void setLineUpModel(LineUpModel lineUpModel) {
        this.lineUpModel = lineUpModel;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public MicFaceModel getMicFaceModel() {
        return micFaceModel;
    }

    public void setMicFaceModel(MicFaceModel micFaceModel) {
        this.micFaceModel = micFaceModel;
    }


    public String getAttent_wowoid() {
        return attent_wowoid;
    }

    public void setAttent_wowoid(String attent_wowoid) {
        this.attent_wowoid = attent_wowoid;
    }

    /**
     * zj_id is declared after these accessors, which Java allows; until setZj_id is called this
     * returns null.
     */
    public String getZj_id() {
        return zj_id;
    }

    public void setZj_id(String zj_id) {
        this.zj_id = zj_id;
    }

    String zj_id;

    public boolean isLineUp() {
        return isLineUp;
    }

    /**
     * Assigns isLineUp without this., which works because the parameter is named lineUp and does
     * not shadow the field.
     */
    public void setLineUp(boolean lineUp) {
        isLineUp = lineUp;
    }

    public List<LineUpModel> getLineup_list() {
        return lineup_list;
    }

    public void setLineup_list(List<LineUpModel> lineup_list) {
        this.lineup_list = lineup_list;
    }

    public RoomModel getRoom_info() {
        return room_info;
    }

    public void setRoom_info(RoomModel room_info) {
        this.room_info = room_info;
    }

    public boolean isXdz_turnonoff() {
        // Reads false until set, the Java default for boolean; there is no explicit starting value
        // as there is for boss_mic_turnonoff.
        return xdz_turnonoff;
    }

    public void setXdz_turnonoff(boolean xdz_turnonoff) {
        this.xdz_turnonoff = xdz_turnonoff;
    }

    public String getOld_like_room_token() {
        return old_like_room_token;
    }

    public void setOld_like_room_token(String old_like_room_token) {
        this.old_like_room_token = old_like_room_token;
    }

    public String getThe_new_like_room_token() {
        return the_new_like_room_token;
    }

    public void setThe_new_like_room_token(String the_new_like_room_token) {
        this.the_new_like_room_token = the_new_like_room_token;
    }

    public String getOld_like_wowoid() {
        return old_like_wowoid;
    }

    public void setOld_like_wowoid(String old_like_wowoid) {
        this.old_like_wowoid = old_like_wowoid;
    }

    public int getOld_like_micnum() {
        return old_like_micnum;
    }

    public void setOld_like_micnum(int old_like_micnum) {
        this.old_like_micnum = old_like_micnum;
    }

    public String getOld_admin() {
        return old_admin;
    }

    public void setOld_admin(String old_admin) {
        this.old_admin = old_admin;
    }

    public String getThe_new_admin() {
        return the_new_admin;
    }

    public void setThe_new_admin(String the_new_admin) {
        this.the_new_admin = the_new_admin;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public MicPlaceModel getChange_micplace_info() {
        return change_micplace_info;
    }

    public void setChange_micplace_info(MicPlaceModel change_micplace_info) {
        this.change_micplace_info = change_micplace_info;
    }

    public List<MicPlaceModel> getMic1_8PlaceModels() {
        return mic1_8PlaceModels;
    }

    public void setMic1_8PlaceModels(List<MicPlaceModel> mic1_8PlaceModels) {
        this.mic1_8PlaceModels = mic1_8PlaceModels;
    }

    public MicPlaceModel getMaster_micPlaceInfo() {
        return master_micPlaceInfo;
    }

    public void setMaster_micPlaceInfo(MicPlaceModel master_micPlaceInfo) {
        this.master_micPlaceInfo = master_micPlaceInfo;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        // Accepts any int, including zero or negative values; nothing here checks it against the
        // size of mic1_8PlaceModels.
        this.mic_num = mic_num;
    }

    public String getRoom_notice() {
        return room_notice;
    }

    public void setRoom_notice(String room_notice) {
        this.room_notice = room_notice;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getWho_can_see() {
        return who_can_see;
    }

    public void setWho_can_see(String who_can_see) {
        this.who_can_see = who_can_see;
    }

    public UserModel getM_user_info() {
        return m_user_info;
    }

    public void setM_user_info(UserModel m_user_info) {
        this.m_user_info = m_user_info;
    }

    public UserModel getTo_user_info() {
        return to_user_info;
    }

    public void setTo_user_info(UserModel to_user_info) {
        this.to_user_info = to_user_info;
    }

    public UserModel getFollow_user_info() {
        // One of three UserModel fields, with m_user_info and to_user_info, that are stored
        // independently; any may be null, and one UserModel may be shared by more than one of
        // them.
        return follow_user_info;
    }

    public void setFollow_user_info(UserModel follow_user_info) {
        this.follow_user_info = follow_user_info;
    }

    public String getFollow_position() {
        return follow_position;
    }

    public void setFollow_position(String follow_position) {
        this.follow_position = follow_position;
    }

    public SendGiftModelAll getSendGiftModelAll() {
        return sendGiftModelAll;
    }

    public void setSendGiftModelAll(SendGiftModelAll sendGiftModelAll) {
        // Stores the reference as given, so the caller and this object share one SendGiftModelAll.
        this.sendGiftModelAll = sendGiftModelAll;
    }

    public int getTo_index() {
        return to_index;
    }

    public void setTo_index(int to_index) {
        // Any int is accepted; the class does not bound to_index by the number of mic places or
        // users.
        this.to_index = to_index;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Same is-prefix pattern as isIs_barrage, reading false until set.
     */
    public boolean isIs_screen_msg() {
        return is_screen_msg;
    }

    public void setIs_screen_msg(boolean is_screen_msg) {
        this.is_screen_msg = is_screen_msg;
    }

    public String getGame_ten_num() {
        return game_ten_num;
    }

    public void setGame_ten_num(String game_ten_num) {
        this.game_ten_num = game_ten_num;
    }

    /**
     * BaseRecyclerViewAdapterHelper's multi-type adapter calls this to pick the layout registered
     * for the returned type, so msg_type alone decides the row view. An instance whose msg_type
     * was never set returns 0, the same value as ROOM_GREEN_NOTICE, so it is handled as whatever
     * type 0 is mapped to.
     */
    @Override
    public int getItemType() {
        return msg_type;
    }

    public BannerMsgInRoomGift getBannerMsgInRoomGift() {
        return bannerMsgInRoomGift;
    }

    public void setBannerMsgInRoomGift(BannerMsgInRoomGift bannerMsgInRoomGift) {
        this.bannerMsgInRoomGift = bannerMsgInRoomGift;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getGame_win_name() {
        return game_win_name;
    }

    public void setGame_win_name(String game_win_name) {
        this.game_win_name = game_win_name;
    }

    /**
     * The only route for other classes to reach labaMessageModel, since that field is private.
     */
    public LabaMessageModel getLabaMessageModel() {
        return labaMessageModel;
    }

    public void setLabaMessageModel(LabaMessageModel labaMessageModel) {
        this.labaMessageModel = labaMessageModel;
    }

    public String getMeet_select_name() {
        return meet_select_name;
    }

    public void setMeet_select_name(String meet_select_name) {
        this.meet_select_name = meet_select_name;
    }

    public String getMeet_accept_name() {
        return meet_accept_name;
    }

    public void setMeet_accept_name(String meet_accept_name) {
        this.meet_accept_name = meet_accept_name;
    }

    public String getMeet_type() {
        return meet_type;
    }

    public void setMeet_type(String meet_type) {
        this.meet_type = meet_type;
    }

    /**
     * Like the other meet_ accessors, this stores the String as given, null included.
     */
    public String getMeet_gong_type() {
        return meet_gong_type;
    }

    public void setMeet_gong_type(String meet_gong_type) {
        this.meet_gong_type = meet_gong_type;
    }
}
