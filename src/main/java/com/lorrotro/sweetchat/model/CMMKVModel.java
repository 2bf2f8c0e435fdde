/*
 * Central list of string keys for the MMKV key-value store, one constant per stored value, so
 * every reader and writer names the same entry. The class holds only constants and no state or
 * methods. Each key string must stay unique and unchanged, because renaming a value leaves data
 * saved under the old string unreachable.
 */
package com.lorrotro.sweetchat.model;

/**
 * 保存key的类
 */

public class CMMKVModel {

    //===============================================MMKV=========================================================
    /**邮箱接收状态**/
    public static final String EMAIL_RECEIVE_SWITCH_STATE = "email_receive_switch_state";
    /**登录用户的信息**/
    public static final String LOGIN_ACCOUNT = "login_account";
    /**活动的id*/
    public static final String ROOM_ACTIVITY_ID = "activity_id";
    /**分享的链接*/
    public static final String MEET_SHARE_URL = "meet_share_url";
    /**礼物的消息**/
    public static final String GOLD_MESSAGE = "gold_message";
    /**显示的道具*/
    public static final String SHOW_PROPS_ID = "props_id";
    /**每日签到**/
    public static final String SHOW_DAILY_SING_DIALOG = "daily_sing_dialog";
    /**房间用户的开通vip的信息**/
    public static final String USER_ROOM_VIP_INFO="user_room_vip_info";
    /**房间banner的**/
    public static final String ROOM_BANNER_ONE="room_banner_one";
    /**
     * Second banner key, paired with ROOM_BANNER_ONE under the same comment.
     */
    public static final String ROOM_BANNER_TWO="room_banner_two";
    /**用户未付费先加入房间*/
    public static final String ROOM_JOIN_OTHER_ROOM="room_join_other_room";
    /**小火箭分享的链接*/
    public static final String ROOM_ROCKET_SHARE_STR="room_rocket_share_str";
    /**华为充值是否打开*/
    public static final String H_HUAWEI_CAN_PAY="huawei_can_pay";
    /**加密房失败时跳转广场*/
    public static final String ROOM_JUMP_SQUARE="room_jump_square";
    /**广场跳转房间的ID**/
    public static final String SQUARE_JOIN_ROOM_ID = "square_join_room_id";
    /**
     * These three keys extend SQUARE_JOIN_ROOM_ID with a position and a user id and name for the
     * same square-to-room jump.
     */
    public static final String SQUARE_JOIN_ROOM_POSITION = "square_join_room_position";
    public static final String SQUARE_JOIN_ROOM_USER_ID = "square_join_room_user_id";
    public static final String SQUARE_JOIN_ROOM_USER_NAME = "square_join_room_user_name";

    /**
     * The stored string orders its words differently from the constant name, so search by the
     * string value when tracing saved data.
     */
    public static final String LOCK_ROOM_PAY_HINT="lock_room_hint_pay";
    /**邀请好友的链接**/
    public static final String URL_INVITE_USER="url_invite_user";
    /**支付的order——id**/
    public static final String ORDER_ID="orderid";
    /**
     * C_FB and C_ALI carry no comment; use them only by name.
     */
    public static final String C_FB="cfb";
    public static final String C_ALI="cali";
    /**新用户显示引导礼物框的**/
    public static final String NEW_USER_SHOW_GUIDE_GIFT_DIALOG = "new_user_show_guide_gift_dialog";
    /**显示进入房间的引导***/
    public static final String NEW_USER_SHOW_GUIDE_ROOM = "new_user_show_guide_room";
    /**新人房间引导成功*/
    public static final String NEWER_ROOM_GUIDE_SUCC = "newer_room_guide_succ";
    /**
     * The two send_say_hi keys share a prefix and sit together; one stores a scene, the other a
     * wowo id.
     */
    public static final String SEND_SAY_HI_SCENE = "send_say_hi_scene";
    public static final String SEND_SAY_HI_WOWO_ID = "send_say_hi_wowo_id";

    /**fb的登录流程**/
    public static final String FB_APP_ID="fb_app_id";
    /**
     * Stored next to FB_APP_ID under the same login-flow comment.
     */
    public static final String FB_APP_TOKEN="fb_app_token";
}
