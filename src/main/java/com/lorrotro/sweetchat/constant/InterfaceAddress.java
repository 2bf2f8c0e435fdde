/*
 * Gathers the app's backend endpoint addresses as public static String fields, along with a long
 * run of public static int codes, in one class that has no methods and no instance state. Each
 * address is a plain string join of a path onto BASE_URL or ROOM_URL. The exceptions are the two
 * bases themselves and two fields written out in full. Fields marked final with such an
 * initializer are compile-time constants, and their text is copied into every class that reads
 * them, so an edit here reaches those classes only after they are recompiled. Fields without final
 * are built once when the class initializes and can be overwritten by any code at run time. The
 * int codes have no link in the code to the strings, so any pairing between an I_ field and an S_
 * or URL_ field exists only in their names.
 */
package com.lorrotro.sweetchat.constant;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but every member is
 * static and an instance carries nothing. The three base strings are constant variables, so every
 * initializer that uses them sees their final text wherever that initializer sits. Fields can
 * therefore be moved or reordered freely. That would stop holding if a base lost final, because
 * non-final static fields are filled in strictly in textual order during class initialization.
 */
public class InterfaceAddress {
    /**
     * Ends with a slash, and joining adds no separator of its own, so each joined address holds
     * exactly the slashes written in its two parts. For example, BASE_URL + "api/activity/list"
     * gives the host root followed directly by api/activity/list. Because this field is a
     * compile-time constant, every final field built from it holds the joined text fixed at
     * compile time.
     */
    public static final String BASE_URL = "https://api.voiceapp.example/";
    /**
     * Written as a full literal rather than derived from BASE_URL, so an edit to BASE_URL leaves
     * this field, and every field built on it, unchanged. The two currently share the same host
     * text, and this one adds a room-service/ segment. A field's base therefore decides whether
     * room-service/ appears in its address, which matters when a field is moved from one group to
     * another.
     */
    public static final String ROOM_URL = "https://api.voiceapp.example/room-service/";
    /**
     * Derived from BASE_URL, so it reads BASE_URL followed by sweet-game/. The S_SEVEN_ fields
     * further down write the sweet-game/ segment after BASE_URL themselves instead of using this
     * field, which gives the same text. S_SEVEN_RULE writes its whole address out, so it does not
     * move with an edit to either base.
     */
    public static final String GAME_URL = BASE_URL + "sweet-game/";

    /**
     * A worked ROOM_URL join: ROOM_URL ends in room-service/ and the path starts with room/room/,
     * so the result is the host, then room-service/, then room/room/list_explore. The repeated
     * room segment comes from the path literal, not from the join.
     */
    public static final String S_EXPLORE_ROOM_LIST = ROOM_URL + "room/room/list_explore";
    public static final String S_SEARCH_RANDOM = ROOM_URL + "room/room/list_random";
    public static final String S_ROOM_CREATE_TYPE = ROOM_URL + "room/room/get_room_type";
    /**
     * Built on BASE_URL, while the three room-list fields above use ROOM_URL, so this address has
     * no room-service/ segment. Bases are mixed field by field across the class, and only each
     * initializer shows which one applies.
     */
    public static final String S_FB_APP_ID = BASE_URL+"api/check/back_fb_config";

    /**
     * Both create variants here sit under room/mine/ on ROOM_URL. URL_CREATE_ROOM further down
     * uses the same room/mine/ prefix, so the three addresses differ only in their last path
     * segment.
     */
    public static final String S_ROOM_CREATE_SING = ROOM_URL + "room/mine/createSingRoom"; //创建麦霸房间
    public static final String S_ROOM_CREATE_MEET = ROOM_URL + "room/mine/createBlindDataRoom"; //创建征友房间
    /**
     * From here to S_INVITE_MIC the fields share room/mic/ under ROOM_URL and differ only in the
     * final segment. The one exception is S_ROOM_PWD, which sits under room/room/.
     */
    public static final String S_MIC_STATE = ROOM_URL + "room/mic/state";  //获取麦位状态
    public static final String S_UP_MIC = ROOM_URL + "room/mic/upper";  //上麦
    public static final String S_OUT_MIC = ROOM_URL + "room/mic/out";  //下麦
    public static final String S_LOCK_MIC = ROOM_URL + "room/mic/lock"; //锁麦房间
    public static final String S_UNLOCK_MIC = ROOM_URL + "room/mic/unlock"; //解锁麦房间
    public static final String S_CLEAR_HEART = ROOM_URL + "room/mic/clearHeartNum"; //清空心动值
    public static final String S_ROOM_PWD = ROOM_URL + "room/room/set_password";  //设置房间密码
    public static final String S_DOWN_MIC = ROOM_URL + "room/mic/down";  //用户主动下麦
    public static final String S_INVITE_MIC = ROOM_URL + "room/mic/inviteHandle";  //上下麦邀请
    /**
     * Shares room/room/ with S_ROOM_KICK, S_ROOM_SYNC, S_ROOM_INFO, S_JOIN_ROOM and S_ROOM_LEAVE.
     * The two S_MEET_ fields between them go back to room/mic/.
     */
    public static final String S_ROOM_ONLINE = ROOM_URL + "room/room/online_list_new";  //房间在线列表
    public static final String S_ROOM_KICK = ROOM_URL + "room/room/kick_out";  //踢人出房间
    public static final String S_ROOM_SYNC = ROOM_URL + "room/room/sync_info";  //更新房间信息
    public static final String S_ROOM_INFO = ROOM_URL + "room/room/save";  //更新房间基本信息
    public static final String S_MEET_BAO = ROOM_URL + "room/mic/handle";  //麦霸房麦上下(抱下抱上)
    public static final String S_MEET_AUTO = ROOM_URL + "room/mic/auto";  //征友排麦自动上麦
    public static final String S_JOIN_ROOM = ROOM_URL + "room/room/join";  //加入房间
    public static final String S_ROOM_LEAVE = ROOM_URL + "room/room/leave";  //离开房间
    /**
     * One of five fields under room/admin/ scattered through the class, together with
     * S_ROOM_ADMIN_ADD, S_ROOM_ADMIN_DEL, URL_GET_ADMINS_INFO and URL_GET_SEARCH_ADMIN_REQUEST. A
     * change to that prefix has to be made in each of them.
     */
    public static final String S_ADMIN_ONLINE = ROOM_URL + "room/admin/online_list";  //管理在线列表
    /**
     * Built on BASE_URL although it sits among ROOM_URL fields. The path text is sent exactly as
     * spelled, so changing any letter in it changes the address requested.
     */
    public static final String S_GAME_LIST = BASE_URL + "api/room/getGmaeInfo";  //房间玩法列表
    public static final String S_USE_FACE = ROOM_URL + "room/emoji/use"; //用户使用表情
    /**
     * The fields from here to S_ACTIVITY_CREATE share api/activity/ under BASE_URL, and more of
     * that prefix follow further down in S_ACTIVITY_CANCEL_CHECK, S_ACTIVITY_GET_INFO,
     * S_ACTIVITY_READ_MESSAGE, S_ACTIVITY_GET_PRICE and S_ACTIVITY_UPDATE. S_ACTIVITY_ROOM_TIPS
     * uses api/room/ instead.
     */
    public static final String S_ACTIVITY_LIST = BASE_URL + "api/activity/list"; //房间歌曲提交列表
    public static final String S_ACTIVITY_HISTORY = BASE_URL + "api/activity/history";//房间歌曲提交列表历史
    public static final String S_ACTIVITY_CHECK_TEXT = BASE_URL + "api/activity/checkText";  //歌名检测
    public static final String S_ACTIVITY_CHECK_IMG = BASE_URL + "api/activity/checkImg";   //audio image 检测
    public static final String S_ACTIVITY_CHECK_ROOM_ID = BASE_URL + "api/activity/checkRoomId";
    public static final String S_ACTIVITY_CREATE = BASE_URL + "api/activity/record";  //创建歌曲
    public static final String S_ACTIVITY_ROOM_TIPS = BASE_URL + "api/room/activityTips"; //房间显示提醒
    /**
     * The three queue fields starting here use room/mic/, while S_SING_MIC_CAN_LIST and the two
     * invite fields move to room/sing/. Capital letters such as those in LineUpList are part of
     * the path, and URL rules treat path text as case-sensitive.
     */
    public static final String S_SING_MIC_UP = ROOM_URL + "room/mic/lineUp";   //申请队列麦
    public static final String S_SING_MIC_UP_LIST = ROOM_URL + "room/mic/LineUpList";    //排麦队列成员数据
    public static final String S_SING_MIC_UP_CLOSE = ROOM_URL + "room/mic/unLineUp";    //结束排麦
    public static final String S_SING_MIC_CAN_LIST = ROOM_URL + "room/sing/LineSingUpList";  //排麦可抢队列
    public static final String S_SING_INVITE = ROOM_URL + "room/sing/submit_invite";     //点歌台邀请
    public static final String S_SING_INVITE_AGREE = ROOM_URL + "room/sing/check_submit_invite";  //邀请同意
    /**
     * This is the only blind_date field in this block. The rest of the room/blind_date/ family is
     * declared further down, from S_MEET_SYNC to S_MEET_STEP.
     */
    public static final String S_MEET_GONE = ROOM_URL + "room/blind_date/publish";          //征友选择公布
    /**
     * The PK fields here, and S_ROOM_PK_START_INFO, S_ROOM_PK_HISTORY, S_ROOM_PK_INVITE and
     * S_ROOM_PK_START further down, all sit under room/pk/. Most of their last segments begin with
     * user_pk_, but S_ROOM_PK_START_USER ends in get_pk_users.
     */
    public static final String S_ROOM_PK_END_INVITE = ROOM_URL + "room/pk/user_pk_un_submit";  //取消PK
    public static final String S_ROOM_PK_START_USER = ROOM_URL + "room/pk/get_pk_users";  //PK用户
    public static final String S_ROOM_PK_SWITCH = ROOM_URL + "room/pk/user_pk_state";  //PK状态
    public static final String S_ROOM_PK_SYNC = ROOM_URL + "room/pk/user_pk_sync";  //PK同步
    /**
     * This is the first field declared without final. It is filled in once during class
     * initialization, is not a compile-time constant, and is read from the field on each access
     * rather than copied into callers. Any code may assign a new string to it, and later reads in
     * the same thread see that string. Reads on other threads get that guarantee only through
     * synchronization or another happens-before edge.
     */
    public static String URL_DEF_SHUOMING = BASE_URL + "/h5/#/def_remark";  //防守腾座说明
    public static String URL_BOSS_RULE = BASE_URL + "/wa/api/room/boss/bossRule";      //超级vip得瑟规则
    /**
     * The URL_BOX_ fields from here to URL_BOX_START_PLAY share wa/api/game/ under BASE_URL.
     * Agree, open, invite and start-play sit under insert_flag_new/, and the rule sits under
     * rule/. The URL_TURN_ fields near the end follow the same agree/agree_refuse, yaoqing/yaoqing
     * and start/play layout with turn_new/ in place of insert_flag_new/.
     */
    public static String URL_BOX_AGREE = BASE_URL + "/wa/api/game/insert_flag_new/agree/agree_refuse";  //比奔邀请同意 拒绝
    public static String URL_BOX_OPEN = BASE_URL + "/wa/api/game/insert_flag_new/guess/start";
    public static String URL_BOX_RULE = BASE_URL + "/wa/api/game/rule/rule_insert_flag";  //比奔规则
    public static String URL_BOX_START = BASE_URL + "/wa/api/game/insert_flag_new/yaoqing/yaoqing";  //比奔邀请
    public static String URL_BOX_START_PLAY = BASE_URL + "/wa/api/game/insert_flag_new/start/play";  //同意准备
    /**
     * Unlike the URL_BOX_ fields above, this one points at api/egg_jm/, the prefix the egg fields
     * further down also use.
     */
    public static String URL_BOX_GIFT = BASE_URL + "api/egg_jm/getGiftImg";

    /**
     * These shop fields carry the S_ prefix yet are not final, while most S_ fields are. The
     * prefix alone therefore does not show whether a field is a fixed constant or one that can be
     * reassigned.
     */
    public static String S_SHOP_CARD = BASE_URL+"api/shop/getProfileTheme";  //个人主页装扮列表
    public static String S_SHOP_CARD_BUY = BASE_URL+"api/shop/buyProfileTheme";  //个人主页装扮购买
    public static String S_SHOP_MY_CARD = BASE_URL+"api/user/getUserProfileTheme"; //获取我的个人主页装扮
    /**
     * Shares api/check/ on BASE_URL with S_FB_APP_ID, URL_RANK_LIST_SVGA, URL_SEND_DANMAKU and
     * S_URL_VIP_CHECK_CHAT_BLOCK. URL_GET_CHECK_MSG writes that segment as Check, which is a
     * different path text.
     */
    public static String S_CHECK_SHOW = BASE_URL+"/api/check/show_btn"; //房间惊喜大礼包
    /**
     * Fields are final again from here, so these addresses are compile-time constants.
     */
    public static final String S_GIFT_WALL_LIST = BASE_URL + "api/rank/giftWall";  //礼物墙
    public static final String S_EMAIL_MESSAGE_COUNT=BASE_URL+"api/message/state"; //通知消息数量
    /**
     * The three room-background fields here all sit under api/room/ on BASE_URL.
     * URL_GET_ROOM_BG_LIST, also under api/room/, is declared much further down.
     */
    public static final String S_CHECK_ROOM_BG = BASE_URL + "api/room/canBuyBackground"; //判断房间是否可以购买背景
    public static final String S_GET_ROOM_BG_PRICE = BASE_URL + "api/room/getBackgroundConfig"; //获取购买背景的价格
    public static final String S_UPDATE_ROOM_BG = BASE_URL + "api/room/buyUserRoombackground"; //更新房间背景
    public static final String S_UNION_INVITATION_STATUS = BASE_URL + "api/soc/confirm";
    /**
     * Written as one complete literal, so it keeps its host and prefix whatever happens to
     * BASE_URL or GAME_URL. Its text currently equals GAME_URL followed by api/card/rule.
     */
    public static final String S_SEVEN_RULE = "https://api.voiceapp.example/sweet-game/api/card/rule";   //骰子游戏说明

    //广场
    public static final String S_SQUARE_SEND_MSG = BASE_URL + "api/center/sendcenter";
    /**
     * The square fields share api/center/ on BASE_URL and are all final.
     */
    public static final String S_SQUARE_GET_PROPS_SUM = BASE_URL + "api/center/getUserProps";
    public static final String S_SQUARE_GET_MSG_LIST = BASE_URL + "api/center/list";
    public static final String S_SQUARE_MSG_DELETE = BASE_URL + "api/center/delpostcenter";
    public static final String S_SQUARE_GET_MSG_TOP_LIST = BASE_URL + "api/center/top";
    public static final String S_SQUARE_MSG_TIPS = BASE_URL + "api/center/tips";
    /**
     * Uses Center with a capital C, while its neighbours use center. Path text is case-sensitive,
     * so the two spellings are different paths.
     */
    public static final String S_SQUARE_CHECK_JUMP_ROOM = BASE_URL + "api/Center/checkCanJump";

    //房间中相关接口
    public static final int I_HOME_DATE_STATUS = 899997;    //房间内相关接口 活动 查看秘钥 盛典 提现
    public static final int I_CHAT_GIFT_STATUS = 899999;    //房间内相关接口 获取礼物相关接口
    public static final int I_INFO_GIFT_STATUS = 899998;    //房间内相关接口 获取礼物相关接口
    /**
     * The codes in this short group follow no numeric order: I_MEET_AUTO is 999903, and the next
     * line jumps to 999912.
     */
    public static final int I_MEET_AUTO = 999903; //征友排麦自动上麦
    public static final int I_ROOM_CREATE_MEET = 999912;   //创建征友房间类型
    public static final int I_ROOM_CREATE_SING = 999933;   //创建麦霸类型房间
    public static final int I_ROOM_CREATE_TYPE = 999934;  //麦霸房间分类
    public static final int I_JOIN_ROOM = 999994;  //加入房间
    public static final int I_CREATE_ROOM = 999993;  //创建房间
    public static final int I_CREATE_ROOM_ICON=999992;  //创建房间获取头像
    public static final int I_CAN_CREATE = 999995;  //判断是否可以创建房间
    /**
     * The I_SQUARE_ codes sit in the 9100xx range, between I_UNION_INVITATION_STATUS at 910028 and
     * I_URL_GET_GIFT_TAB at 910035.
     */
    public static final int I_SQUARE_SEND_MSG = 910029;  //发广场送礼物
    public static final int I_SQUARE_GET_PROPS_SUM = 910030;  //广场获取
    public static final int I_SQUARE_GET_MSG_LIST = 910031;
    public static final int I_SQUARE_MSG_DELETE = 910032;
    public static final int I_SQUARE_GET_MSG_TOP_LIST = 910033;
    public static final int I_SQUARE_MSG_TIPS = 910033;
    public static final int I_SQUARE_CHECK_JUMP_ROOM = 910034;

    /**
     * The codes from here to I_WEB_AUDIO_SEND_ALI are listed in name order, not value order, so
     * neighbouring names can carry far-apart values. For example, I_ACTIVITY_LIST_HISTORY is
     * 910003, and the next entry, I_ACTIVITY_ROOM_TIPS, is 999950. Where a new name lands in the
     * list says nothing about which value is free.
     */
    public static final int I_ACTIVITY_CANCEL_CHECK = 910001;
    public static final int I_ACTIVITY_LIST_CODE = 910002;
    public static final int I_ACTIVITY_LIST_HISTORY = 910003;
    public static final int I_ACTIVITY_ROOM_TIPS = 999950;
    public static final int I_ADMIN_ONLINE = 999964;
    public static final int I_CHECK_ROOM_BG = 910025;
    public static final int I_CLEAR_HEART = 999978;
    /**
     * The eight daily-sign and daily-task codes together cover every value from 910004 to 910011,
     * but name order mixes them. For example, I_DAILY_SIGN_DATA_LIST holds 910004 yet comes after
     * the entries holding 910007 and 910011.
     */
    public static final int I_DAILY_SIGN_CARD_INFO = 910007;
    public static final int I_DAILY_SIGN_CLOSE_WINDOW = 910011;
    public static final int I_DAILY_SIGN_DATA_LIST = 910004;
    public static final int I_DAILY_SIGN_DO = 910006;
    public static final int I_DAILY_SIGN_OPEN_NOTIFY = 910005;
    public static final int I_DAILY_TASK_BAG = 910008;
    public static final int I_DAILY_TASK_OPEN_BAG = 910009;
    public static final int I_DAILY_TASK_RECEIVE_REWARD = 910010;
    public static final int I_DOWN_MIC = 999986;
    /**
     * The eleven I_EMAIL_ codes cover every value from 910012 to 910022, one each. I_RANK_LIST
     * takes the next value, 910023.
     */
    public static final int I_EMAIL_INSPIRATION = 910014;
    public static final int I_EMAIL_MESSAGE_COUNT = 910012;
    public static final int I_EMAIL_MESSAGE_DATA = 910015;
    public static final int I_EMAIL_MESSAGE_MSG_INFO = 910021;
    public static final int I_EMAIL_MESSAGE_PORTAL = 910022;
    public static final int I_EMAIL_MESSAGE_REPLY = 910020;
    public static final int I_EMAIL_MESSAGE_REPLY_LIST = 910017;
    public static final int I_EMAIL_MESSAGE_SEND = 910019;
    public static final int I_EMAIL_MESSAGE_SEND_LIST = 910018;
    public static final int I_EMAIL_MESSAGE_UNREPLY_LIST = 910016;
    public static final int I_EMAIL_SWITCH_STATE = 910013;
    /**
     * Two codes whose names both match the single S_FB_APP_ID address, one value apart at 999910
     * and 999909.
     */
    public static final int I_FB_APP_ID = 999910;
    public static final int I_FB_APP_ID_FIRST = 999909;
    public static final int I_FOLLOW_ROOM_UN_FOLLOW = 999951;
    public static final int I_GAME_LIST = 999965;
    public static final int I_GET_ROOM_BG_PRICE = 910027;
    public static final int I_GIFT_WALL_LIST = 910024;
    public static final int I_HEART_SWITCH = 999977;
    public static final int I_INVITE_MIC = 999987;
    public static final int I_LOCK_MIC = 999984;
    public static final int I_MAIN_ROOM_LIST_TYPE = 999952;
    /**
     * The I_MEET_ codes lie between 999902 and 999915. Together with I_MEET_AUTO at 999903 and
     * I_ROOM_CREATE_MEET at 999912, they leave only 999909 and 999910 in that span, and the two
     * I_FB_APP_ codes hold those.
     */
    public static final int I_MEET_BAO = 999908;
    public static final int I_MEET_GONG = 999905;
    public static final int I_MEET_OVER = 999913;
    public static final int I_MEET_SELECT = 999907;
    public static final int I_MEET_SELECT_NO = 999906;
    public static final int I_MEET_SHARE = 999902;
    public static final int I_MEET_STEP = 999915;
    public static final int I_MEET_SWITCH = 999904;
    public static final int I_MEET_SYNC = 999911;
    public static final int I_MEET_TIME = 999914;
    public static final int I_MIC_STATE = 999985;
    public static final int I_OUT_MIC = 999982;
    public static final int I_PAY_FAIL = 999957;
    public static final int I_RANK_LIST = 910023;
    public static final int I_ROOM_ADMIN = 999972;
    public static final int I_ROOM_ADMIN_LIST = 999970;
    public static final int I_ROOM_ADMIN_SEARCH = 999969;
    public static final int I_ROOM_ADMIN_SET = 999971;
    public static final int I_ROOM_BLACK_ADD = 999975;
    public static final int I_ROOM_BLACK_DEL = 999974;
    public static final int I_ROOM_BLACK_LIST = 999973;
    public static final int I_ROOM_FOLLOW = 999976;
    public static final int I_ROOM_HOT = 999968;
    public static final int I_ROOM_ICON = 999980;
    public static final int I_ROOM_KICK = 999990;
    public static final int I_ROOM_LEAVE = 999969;
    public static final int I_ROOM_LEAVE_WAIT = 999945;
    public static final int I_ROOM_NOTICE = 999967;
    public static final int I_ROOM_ONLINE = 999989;
    /**
     * The I_ROOM_PK_ codes occupy 999953 to 999962, except 999957 and 999958, which belong to
     * I_PAY_FAIL and I_ROOM_WEB_IS_GAME.
     */
    public static final int I_ROOM_PK_END_INVITE = 999955;
    public static final int I_ROOM_PK_HISTORY = 999959;
    public static final int I_ROOM_PK_INVITE = 999954;
    public static final int I_ROOM_PK_ONLINE = 999962;
    public static final int I_ROOM_PK_START = 999960;
    public static final int I_ROOM_PK_START_INFO = 999956;
    public static final int I_ROOM_PK_SWITCH = 999961;
    public static final int I_ROOM_PK_SYNC = 999953;
    public static final int I_ROOM_PWD = 999981;
    public static final int I_ROOM_SYNC = 999991;
    public static final int I_ROOM_USER_BLACK = 999938;
    public static final int I_ROOM_USER_BLACK_SET = 999937;
    public static final int I_ROOM_WEB_IS_GAME = 999958;
    /**
     * The I_SEVEN_ codes are spread from 999932 to 999947, with other room codes interleaved among
     * them.
     */
    public static final int I_SEVEN_AGAIN = 999936;
    public static final int I_SEVEN_AGREE = 999946;
    public static final int I_SEVEN_CANCEL = 999942;
    public static final int I_SEVEN_REFUSE = 999932;
    public static final int I_SEVEN_RULE = 999935;
    public static final int I_SEVEN_SEND = 999941;
    public static final int I_SEVEN_START = 999947;
    public static final int I_SEVEN_START_INFO = 999944;
    public static final int I_SEVEN_SYNC = 999943;
    public static final int I_SEVEN_TIP = 999940;
    public static final int I_SEVEN_TUO = 999939;
    public static final int I_SING_GIFT_SMALL = 999917;
    public static final int I_SING_INVITE = 999930;
    public static final int I_SING_INVITE_AGREE = 999929;
    public static final int I_SING_INVITE_LIST = 999931;
    public static final int I_SING_MIC_CAN_LIST = 999926;
    public static final int I_SING_MIC_UP = 999922;
    public static final int I_SING_MIC_UP_CLOSE = 999927;
    public static final int I_SING_MIC_UP_LIST = 999928;
    public static final int I_SING_MIC_UP_ROOM = 999919;
    public static final int I_SING_ROOM_UP_LIST = 999920;
    public static final int I_SING_TOU_CLEAR = 999925;
    public static final int I_SING_TYPE_SAVE = 999949;
    public static final int I_SING_UP_PEOPLE = 999916;
    public static final int I_SING_VOTE = 999923;
    public static final int I_SING_VOTE_LIST = 999924;
    public static final int I_SING_VOTE_NUM = 999918;
    public static final int I_SING_VOTE_SAVE = 999921;
    public static final int I_SING_ZC = 999917;
    public static final int I_UNION_INVITATION_STATUS = 910028;
    public static final int I_UNLOCK_MIC = 999983;
    public static final int I_UPDATE_ROOM_BG = 910026;
    public static final int I_UP_MIC = 999988;
    /**
     * At 999901 this is the lowest value in the 9999xx range. The highest in that range is
     * URL_GET_CATEGORY_REQUEST at 999996, further down among the strings.
     */
    public static final int I_UP_MIC_MVP = 999901;
    public static final int I_USE_FACE = 999966;
    public static final int I_WEB_AUDIO_SEND_ALI = 999948;

    /**
     * Despite the URL_ in their names, the codes in this block are plain ints like the block above
     * and hold no address. They are again listed by name and run from 910035, for
     * I_URL_GET_GIFT_TAB, up to 910079, for I_URL_CHECK_H5_PAY.
     */
    public static final int I_URL_BUY_VIP = 910042;
    public static final int I_URL_CHECK_H5_PAY = 910079;
    public static final int I_URL_CHECK_HAS_PROPS_COUNTRY = 910060;
    public static final int I_URL_CHECK_HAS_PROPS_SEX = 910059;
    public static final int I_URL_CHECK_VIP_RELATION = 910062;
    public static final int I_URL_CUSTOMIZATION_PROP = 910045;
    public static final int I_URL_DEL_ROOM_VIP_KOUT_LIST = 910054;
    public static final int I_URL_EGG_CLEAR_LUCKY = 910070;
    public static final int I_URL_EGG_CLICK_STATE = 910071;
    public static final int I_URL_EGG_GET_LUCKY = 910069;
    public static final int I_URL_EGG_RECORD_NEW = 910050;
    public static final int I_URL_GET_CHAT_LIST_STATUS = 910067;
    public static final int I_URL_GET_CHAT_STATUS = 910066;
    public static final int I_URL_GET_COUNTRY_LIST = 910061;
    public static final int I_URL_GET_DYNAMIC = 910038;
    public static final int I_URL_GET_EGG_DAY_CONSUME = 910049;
    public static final int I_URL_GET_EGG_PROGRESS = 910072;
    public static final int I_URL_GET_EGG_USER_INFO = 910048;
    public static final int I_URL_GET_GIFT_ANONYMOUS = 910051;
    public static final int I_URL_GET_GIFT_TAB = 910035;
    public static final int I_URL_GET_H5_PAY_URL = 910078;
    public static final int I_URL_GET_NEW_USER_SAY_HI_CONTENT = 910068;
    public static final int I_URL_GET_PRIVACY_LIST = 910046;
    public static final int I_URL_GET_ROOM_LIST = 910064;
    public static final int I_URL_GET_ROOM_LIST_MORE = 910074;
    public static final int I_URL_GET_ROOM_TAB = 910063;
    public static final int I_URL_GET_SAY_HI_CONTENT = 910065;
    public static final int I_URL_GET_USER_SAY_HI = 910062;
    public static final int I_URL_GET_VIP_EMOJI = 910044;
    public static final int I_URL_GET_VIP_LIST = 910041;
    public static final int I_URL_GET_WALL_TIPS = 910061;
    public static final int I_URL_INVITE_CONFIG = 910043;
    public static final int I_URL_LOCK_ROOM_NEED_ZS = 910077;
    public static final int I_URL_MIC_STATE_LIST = 910055;
    public static final int I_URL_NEW_PERSON_GIFT = 910057;
    public static final int I_URL_NEW_PERSON_GIFT_NEW = 910073;
    public static final int I_URL_PORTAL_STATISTCS = 910058;
    public static final int I_URL_ROCKET_DETAIL = 910058;
    public static final int I_URL_ROCKET_PROCESS = 910060;
    public static final int I_URL_ROCKET_RULES = 910059;
    public static final int I_URL_ROOM_VIP_KOUT_LIST = 910053;
    public static final int I_URL_SEND_FROM_BAG_DOUBLE = 910037;
    public static final int I_URL_SEND_FROM_DOUBLE = 910036;
    public static final int I_URL_SET_DYNAMIC = 910039;
    public static final int I_URL_SET_DYNAMIC_CONFIG = 910040;
    public static final int I_URL_SET_GIFT_ANONYMOUS = 910052;
    public static final int I_URL_SET_PRIVACY = 910047;
    public static final int I_URL_UPLOAD_LOG_FILE = 910076;
    public static final int I_URL_UPLOAD_LOG_FILE_IM = 910074;
    public static final int I_URL_UPLOAD_LOG_FILE_ROOM = 910075;
    public static final int I_URL_VIP_CHECK_CHAT_BLOCK = 910057;
    public static final int I_URL_VIP_OPEN_ROOM_TIPS = 910056;

    /**
     * String fields resume here. The daily-sign family under api/portal/ continues further down,
     * from S_DAILY_SIGN_CLOSE_WINDOW through S_DAILY_TASK_RECEIVE_REWARD.
     */
    public static final String S_DAILY_SIGN_DATA_LIST = BASE_URL + "api/portal/signinInfo"; //主页每日签列表
    public static final String S_ACTIVITY_GET_INFO = BASE_URL + "api/activity/info"; //根据roomId 获取Activity Info

    /**
     * Follow and unfollow sit under room/mine/ on ROOM_URL with S_FOLLOW_ROOM_LIST. The three
     * blacklist fields use room/blacklist/ and the two admin fields use room/admin/.
     */
    public static final String S_FOLLOW_ROOM_UN_FOLLOW = ROOM_URL + "room/mine/un_follow";  //取消关注房间
    public static final String S_ROOM_ADMIN_ADD = ROOM_URL + "room/admin/add";  //新增房间管理
    public static final String S_ROOM_ADMIN_DEL = ROOM_URL + "room/admin/del";   //删除房间管理
    public static final String S_ROOM_BLACK_LIST = ROOM_URL + "room/blacklist/list";  //黑名单列表
    public static final String S_ROOM_BLACK_ADD = ROOM_URL + "room/blacklist/add";  //新增黑名单
    public static final String S_ROOM_BLACK_DEL = ROOM_URL + "room/blacklist/del";  //删除黑名单
    /**
     * The path goes straight to room/set_xdz_switch after ROOM_URL, one segment shorter than the
     * room/room/ and room/mic/ fields around it.
     */
    public static final String S_HEART_SWITCH = ROOM_URL + "room/set_xdz_switch";  //心动值开关切换
    public static final String S_ROOM_FOLLOW = ROOM_URL + "room/mine/follow";  //关注房间
    public static final String S_ROOM_NOTICE = ROOM_URL + "room/room/save_notice";  //修改房间公告
    /**
     * Uses the api/ten_second/ prefix shared with URL_GAME_TEN_END, URL_GAME_TEN_INFO and
     * URL_GAME_TEN_START near the end.
     */
    public static final String S_ROOM_WEB_IS_GAME = BASE_URL + "api/ten_second/getRoomPlay";
    /**
     * A worked join: BASE_URL + "sweet-game/api/card/sync" gives the same text as GAME_URL +
     * "api/card/sync". Every S_SEVEN_ field down to S_SEVEN_TUO follows this pattern with its own
     * last segment under api/card/.
     */
    public static final String S_SEVEN_SYNC = BASE_URL + "sweet-game/api/card/sync";  //骰子状态同步
    public static final String S_SEVEN_AGREE = BASE_URL + "sweet-game/api/card/agree";  //骰子同意
    public static final String S_SEVEN_START = BASE_URL + "sweet-game/api/card/initiate";//骰子发起游戏
    public static final String S_SEVEN_START_INFO = BASE_URL + "sweet-game/api/card/get";//骰子游戏信息
    public static final String S_SEVEN_AGAIN = BASE_URL + "sweet-game/api/card/again_initiate";//骰子再来一句
    public static final String S_SEVEN_CANCEL = BASE_URL + "sweet-game/api/card/un_initiate";  //取消
    public static final String S_SEVEN_SEND = BASE_URL + "sweet-game/api/card/send";            //提交
    public static final String S_SEVEN_TIP = BASE_URL + "sweet-game/api/card/send_tip";  //骰子春风化雨
    public static final String S_SEVEN_TUO = BASE_URL + "sweet-game/api/card/un_auto_send";//骰子托管
    /**
     * The room/blind_date/ family continues here on ROOM_URL. S_MEET_SWITCH further down is not
     * part of it and sits under room/room/.
     */
    public static final String S_MEET_SYNC = ROOM_URL + "room/blind_date/sync_info";  //征友状态同步
    public static final String S_MEET_SELECT = ROOM_URL + "room/blind_date/select";  //征友选择公布
    public static final String S_MEET_SELECT_NO = ROOM_URL + "room/blind_date/no_select";
    public static final String S_MEET_TIME = ROOM_URL + "room/blind_date/start_time";  //征友调时间
    public static final String S_MEET_OVER = ROOM_URL + "room/blind_date/clear";  //征友结束
    public static final String S_MEET_STEP = ROOM_URL + "room/blind_date/switch_stage";  //征友跳过
    public static final String S_ACTIVITY_CANCEL_CHECK = BASE_URL + "api/activity/cancelCheck";  //检测是否可取消歌曲
    public static final String S_PAY_FAIL = BASE_URL + "api/pay/google_notify_orderId_bd";  //充值失败绑定商品
    public static final String S_ROOM_PK_START_INFO = ROOM_URL + "room/pk/user_pk_get";     //得到pk信息
    /**
     * The message fields share api/message/ on BASE_URL with S_EMAIL_MESSAGE_COUNT near the top.
     */
    public static final String S_EMAIL_MESSAGE_DATA =  BASE_URL +"api/message/inbox"; //收件箱数据
    public static final String S_EMAIL_SWITCH_STATE = BASE_URL +"api/message/updateState";
    public static final String S_DAILY_SIGN_CLOSE_WINDOW = BASE_URL + "api/portal/closeSignin";  //关闭每日签
    public static final String S_EMAIL_INSPIRATION = BASE_URL + "api/message/inspiration"; //私信发送留言
    public static final String S_EMAIL_MESSAGE_UNREPLY_LIST = BASE_URL +"api/message/unreplyList"; //未回复的信件列表
    public static final String S_EMAIL_MESSAGE_REPLY_LIST = BASE_URL +"api/message/replyList"; //已回复信件列表
    public static final String S_EMAIL_MESSAGE_SEND = BASE_URL +"api/message/write"; //信件发送
    public static final String S_EMAIL_MESSAGE_SEND_LIST = BASE_URL +"api/message/list"; //信件发送列表
    public static final String S_EMAIL_MESSAGE_REPLY = BASE_URL +"api/message/reply"; //信件回复
    public static final String S_EMAIL_MESSAGE_PORTAL = BASE_URL + "api/message/portal"; //信件门户的接口
    public static final String S_EMAIL_MESSAGE_REPORT = BASE_URL +"api/message/report";  //不实举报
    public static final String S_EMAIL_MESSAGE_MSG_INFO = BASE_URL +"api/message/messageInfo";  //通过信件获取信件信息


    /**
     * These non-final fields have no S_ or URL_ prefix. CHECK_DINTING_INCOME_TYPE uses the
     * api/game_room/ prefix that the dinting game-room fields near the end also use.
     */
    public static String CHECK_DINTING_INCOME_TYPE = BASE_URL + "/api/game_room/getJumpType"; //房间 20 游戏的配置
    public static String GET_ITEM_LIST = BASE_URL + "/api/user/getMyIconLists";  //获取贴圈列表道具
    public static String GET_USERINFO = BASE_URL + "/api/user/getUserinfo";    //获取当前用户的个人信息
    /**
     * Differs from URL_GET_USER_HOME_INFO only by the trailing New in the path, so the two fields
     * are separate addresses.
     */
    public static String GET_USERINFO_OTHER = BASE_URL + "/api/user/getUserHomeInfo";

    public static final String S_SING_TYPE_SAVE = ROOM_URL + "room/sing/chage_sing_type";  //保存房间歌曲排序
    /**
     * Sits under api/user_gift/ on BASE_URL, while the sing fields around it use ROOM_URL.
     */
    public static final String S_SING_GIFT_SMALL = BASE_URL + "api/user_gift/get_sing_gift";  //麦霸点歌台 麦上未榜前3礼物
    public static final String S_SING_TOU_CLEAR = ROOM_URL + "room/sing/DelVoteSingList";  //麦霸点歌台 清空投票列表
    public static final String S_SING_ZC = ROOM_URL + "room/sing/setZcSingStatus";      //麦霸点歌台 登台设置状态
    public static final String S_SING_VOTE = ROOM_URL + "room/sing/setSingVote";    //投票接口
    public static final String S_SING_VOTE_LIST = ROOM_URL + "room/sing/VoteSingList";// 0-未接受 1-已经接受 麦霸房展示正在登台成员列表
    public static final String S_ROOM_PK_HISTORY = ROOM_URL + "room/pk/user_pk_log";    //PK历史
    public static final String S_SING_VOTE_SAVE = ROOM_URL + "room/room/save_vote";  //房间公告投票设置
    public static final String S_ROOM_PK_INVITE = ROOM_URL + "room/pk/user_pk_agree";  //PK确认
    /**
     * Both room-history lists come from ROOM_URL. The first is under room/room/, and the second is
     * under room/mine/ together with the follow and unfollow fields.
     */
    public static final String S_RELATED_ROOM_LIST = ROOM_URL + "room/room/list_user_join_room_log";  //历史房间
    public static final String S_FOLLOW_ROOM_LIST = ROOM_URL + "room/mine/follows";  //查询关注房间
    public static final String S_SING_INVITE_LIST = ROOM_URL + "room/sing/invite_list";  //房间同意歌曲调用
    public static final String S_SING_UP_PEOPLE = ROOM_URL + "room/sing/people_num";  //麦霸点歌台 参与人数
    public static final String S_DAILY_SIGN_OPEN_NOTIFY = BASE_URL + "api/portal/openSigninNotify";
    public static final String S_ACTIVITY_READ_MESSAGE = BASE_URL + "api/activity/readMessage";  //信件分页面
    public static final String S_ACTIVITY_GET_PRICE = BASE_URL + "api/activity/getPrice"; //歌曲价钱
    public static final String S_ACTIVITY_UPDATE = BASE_URL + "api/activity/updateAcitivy"; //歌曲Canel功能
    public static final String S_MEET_SWITCH = ROOM_URL + "room/room/set_auto_up_switch";  //征友自动上麦开关
    /**
     * Written out in full rather than built from a base. The part after # is a URI fragment, which
     * a browser keeps on the client and does not send in the request, so the server receives only
     * the h5/tips.html path and the page itself reads the fragment.
     */
    public static final String S_MEET_RULE = "https://api.voiceapp.example/h5/tips.html#/blind-date";   //征友游戏说明
    public static final String S_RANK_LIST = BASE_URL + "api/rank/entry";  //魅力排行榜
    public static final String S_ROOM_PK_START = ROOM_URL + "room/pk/user_pk_submit";  //房间PK 提交
    /**
     * These share api/portal/ with the daily-sign fields declared earlier, and all of them are
     * final.
     */
    public static final String S_DAILY_TASK_BAG = BASE_URL +"api/portal/taskpanel";
    public static final String S_DAILY_SIGN_RESIGNIN= BASE_URL +"api/portal/resignin";
    public static final String S_DAILY_SIGN_CARD_INFO= BASE_URL +"api/portal/resigninCardInfo";
    public static final String S_DAILY_TASK_OPEN_BAG = BASE_URL +"api/portal/openBag";  //开启宝箱
    public static final String S_DAILY_SIGN_DO = BASE_URL +"api/portal/signin"; //做签到动作
    public static final String S_DAILY_TASK_RECEIVE_REWARD = BASE_URL +"api/portal/receiveReward";

    public static String URL_BUY_THEME = BASE_URL +"/api/shop/buyRoomBackground"; //房间主题购买

    /**
     * URL_USER_LOGIN is non-final, while the four URL_ fields after it are final. Under one
     * prefix, some addresses can be reassigned at run time and others cannot.
     */
    public static String URL_USER_LOGIN = BASE_URL + "/api/user/login"; //新帐号登录
    public static final String URL_CHECK_CREATE_ROOM = ROOM_URL + "room/mine/rooms"; //0-否 1-是 返回当前用户所拥有的房间
    public static final String URL_GET_ADMINS_INFO = ROOM_URL + "room/admin/list"; //管理员列表
    public static final String URL_CREATE_ROOM = ROOM_URL + "room/mine/createPdRoom"; //创建房间
    public static final String URL_MAIN_ROOM_LIST = ROOM_URL + "room/room/list_recommond";  //主页推荐
    /**
     * This is an int placed among the string fields. Its value, 999963, falls in the 9999xx range
     * of the codes above.
     */
    public static final int I_ROOM_BG_LIST = 999963;  //房间背景的获取
    /**
     * Most URL_NEST_ fields use api/cp_space/, but the relationship and exclusive-gift fields use
     * api/user/ or api/rank/, and URL_NEST_HELP is an h5 page. The NEST part of the name groups
     * them by name only.
     */
    public static String URL_NEST = BASE_URL + "/api/cp_space/home";//惊喜
    public static String URL_NEST_UPLOAD = BASE_URL + "/api/cp_space/editBackground";//惊喜背景
    public static String URL_NEST_NAME = BASE_URL + "/api/cp_space/saveSpaceName";//修改空间名称
    public static String URL_NEST_LIKE = BASE_URL + "/api/cp_space/like";//赞
    public static String URL_NEST_CP_SHOW = BASE_URL + "/api/user/isShowRelationShip";//展示cp关系
    public static String URL_NEST_CP_SHOW_LIST = BASE_URL + "/api/user/getShowRelationShip";//展示cp列表
    public static String URL_NEST_MINE_EXCLUSIVE = BASE_URL + "/api/user/getUserGiftXilie";//用户专属礼物信息
    public static String URL_NEST_ONE_EXCLUSIVE_RANK = BASE_URL + "api/rank/getXilieRank";//单个专属礼物的排行榜
    public static String URL_NEST_EXCLUSIVE_RANK_ALL = BASE_URL + "api/rank/getXilieAllRank";//全部专属礼物的排行榜
    public static String URL_NEST_HEART = BASE_URL + "/api/cp_space/loveDetail";//心动值明细
    public static String URL_NEST_HELP = BASE_URL + "/h5/sweetchat.html#/tips/cp_space";
    public static String URL_NEST_LIKE_LIST = BASE_URL + "/api/cp_space/likeHistory";//点赞列表
    /**
     * These use the wa/api/ prefix rather than api/. Anniversary entries sit under
     * wa/api/cp_space/anniver/, and comment entries under wa/api/cp_space/comments/.
     */
    public static String URL_NEST_DAY_LIST = BASE_URL + "wa/api/cp_space/anniver/index";//纪念日列表
    public static String URL_NEST_DAY_CREATE = BASE_URL + "wa/api/cp_space/anniver/create";//创建纪念日列表
    public static String URL_NEST_DAY_SAVE = BASE_URL + "wa/api/cp_space/anniver/save";//编辑纪念日列表
    public static String URL_NEST_DAY_DELETE = BASE_URL + "wa/api/cp_space/anniver/delete";//删除纪念日列表
    public static String URL_NEST_LEAVE_LIST = BASE_URL + "wa/api/cp_space/comments/index";//留言板列表
    public static String URL_NEST_LEAVE_CREATE = BASE_URL + "wa/api/cp_space/comments/create";//留言板创建
    public static String URL_NEST_LEAVE_DELETE = BASE_URL + "wa/api/cp_space/comments/delete";//留言板删除
    public static final String URL_USER_DEFAULT = BASE_URL +"/api/user/getUserNicknameHeadCountry"; //获取力底部头像
    public static String URL_GET_FRIEND_APPLY_LIST = BASE_URL +"/api/user/getFriendAddList";
    public static String URL_GET_CLOSE_PUSH_ROOM = BASE_URL + "/api/portal/closePushRoom"; //推送后选否
    public static String URL_RANK_LIST_SVGA = BASE_URL + "/api/check/svga";
    public static String URL_SHOP_MY_BAG = BASE_URL + "/api/user/getUserWd";  //我的背包礼物和bingo

    /**
     * This is another sign-in pair, under api/sign_in/. It differs from the api/portal/ fields
     * behind the S_DAILY_SIGN_ constants and from the api/cp_space/ ones behind URL_SIGN_GO and
     * URL_SIGN_LIST.
     */
    public static String URL_GET_SIGN = BASE_URL + "/api/sign_in/getSignInInfo";  //获取签到列表
    public static String URL_SIGN_IN = BASE_URL + "/api/sign_in/signIn";  //签到
    public static String URL_GIFT_GROUP_LIST = BASE_URL +"/api/user/getGiftSuit";
    public static String URL_GIFT_GROUP_DETAIL = BASE_URL +"/api/user/suit_detail";

    public static String URL_CHECK_TOKEN = BASE_URL + "/api/user/makeCpInvitUrl";
    public static String URL_CHECK_CAN_APPLY = BASE_URL + "/api/user/canRelation"; //可申请到哪个CP
    public static String URL_SPLASH = BASE_URL + "/h5/authprompt.html"; //引导页
    public static String URL_CP_RANK = BASE_URL + "/api/rank/relation";

    /**
     * Purchase addresses under api/shop/ are spread across the class: buy here, buyGame next, and
     * buyDress, buyRoomBackground and buyProfileTheme in URL_BUY, URL_BUY_THEME and
     * S_SHOP_CARD_BUY.
     */
    public static String URL_BUY_GOODS = BASE_URL + "/api/shop/buy"; //商品购买
    public static String URL_BUY_PROP = BASE_URL + "/api/shop/buyGame";
    public static String URL_USER_REGISTER = BASE_URL + "/api/user/registerThird"; //第三方注册
    public static String URL_ROOM_MIC_UP = BASE_URL + "/api/room/updateMicOnlineNum";  //首页声波展示
    public static String URL_HEART_RATE = BASE_URL + "/api/user/updateOnlineNum";
    public static String URL_SINGLE_GO_EVALUATE = BASE_URL + "/api/label/addUserLabelLog";  //评价用户
    public static String URL_REPORT_VISIT = BASE_URL + "/api/user/userVisit";  //进入到个人资料页访问会上报
    public static String URL_REPORT_SERVICE = BASE_URL + "/api/count/index";  //打开客服埋点
    /**
     * URL_USER_XIEYI and URL_YINSI load sweet.html, while the _HALAN pair below loads
     * sweetchat.html under a tips/ route. Either way, the route after # stays on the client.
     */
    public static String URL_USER_XIEYI = BASE_URL + "/h5/sweet.html#/user_protocol";  //用户协议
    public static String URL_YINSI = BASE_URL + "/h5/sweet.html#/privacy_policy"; //隐私协议


    public static String URL_USER_XIEYI_HALAN = BASE_URL + "/h5/sweetchat.html#/tips/user_protocol";  //用户协议
    public static String URL_YINSI_HALAN = BASE_URL + "/h5/sweetchat.html#/tips/privacy_policy"; //隐私协议


    public static String URL_EGG_JM_URL = BASE_URL + "/api/egg_jm/url";  //番外扭蛋机地址
    public static String URL_DEF_DOWNMIC = BASE_URL + "/api/room/defRoomMicCancel";  //防守腾座(房主主动下麦)
    public static final String S_URL_GET_EGG_DAY_CONSUME = BASE_URL + "api/egg_jm/day_consume";  //番外扭蛋机今日消耗钻石


    public static String URL_GO_REPORT = BASE_URL + "/api/user/feedback";  //反馈
    /**
     * These mic queue actions use api/room/ on BASE_URL, separate from the room/mic/ queue
     * addresses on ROOM_URL near the top. URL_GET_LINEUP_LIST further down uses the same api/room/
     * prefix.
     */
    public static String URL_UP_LINEUP = BASE_URL + "/api/room/UpRoomMicQueue";  //排麦上麦
    public static String URL_CANCEL_LINEUP = BASE_URL + "/api/room/cancelRoomMicQueue";  //取消排麦
    public static String URL_DOWNMIC = BASE_URL + "/api/room/roomMicCancel";  //取消下麦
    public static String URL_LINEUP_TO_TOP = BASE_URL + "/api/room/lineupToTop";  //排麦队列置顶
    public static String URL_CHECK_REGISTER = BASE_URL + "/api/user/isLoginNew"; //判断是否需要注册
    public static String URL_CHECK_FIND_PSW = BASE_URL + "/api/login/checkHasAccountToForget";
    public static String URL_USER_LOGIN_PASSWORD = BASE_URL + "/api/user/loginPassword"; //帐号密码登录
    public static String URL_USER_UPLOAD_IMG = BASE_URL + "/api/user/upload";  //用户头像上传
    public static String URL_USER_DELETE_IMG = BASE_URL + "/api/user/delete_icon";  //删除图片
    public static String URL_USER_RELATION = BASE_URL + "/api/user/getRelationShip"; //获取用户的CP
    public static String URL_GET_WOWO_ID = BASE_URL + "/api/user/getWowoIdFromYunxinAccid"; //获取用户涡涡号
    public static String URL_KeFu = BASE_URL + "/h5/user.html#/faq"; //获取客服信息

    public static String URL_GET_Random_user_REQUEST= BASE_URL + "/api/user/suggestUsers";//随机获取用户
    public static String URL_LOVE_WALL = BASE_URL + "/api/rank/ConfessionWall";
    public static String URL_LOVE_WALL_H5 = BASE_URL + "/h5/html.html#/confession_wall_rule";// 愿望墙规则

    /**
     * Holds the same text as URL_CP_RANK. Both are non-final, so reassigning one leaves the other
     * pointing at the original address.
     */
    public static String URL_QM_RANK = BASE_URL + "/api/rank/relation"; // 情缘排行榜
    public static String URL_USER_LEVEL = BASE_URL + "/h5/sweetchat.html#/level"; // 等级说明
    public static String URL_STATISTICS = BASE_URL + "/h5/sweetchat.html#/time-statistics"; // 统计时间说明
    public static String URL_GROUP_RULE = BASE_URL + "/h5/html.html#/community_rule";
    /**
     * The drift-bottle fields all share api/bottle/ on BASE_URL and are non-final.
     */
    public static String URL_DRIFT_BOTTLE = BASE_URL + "/api/bottle/getBottle";  // 捞瓶子
    public static String URL_DRIFT_MY_BOTTLE = BASE_URL + "/api/bottle/myBottles";  // 我的瓶子
    public static String URL_DRIFT_GET_TOPIC = BASE_URL + "/api/bottle/getTopic";  // 话题列表
    public static String URL_DRIFT_UPLOAD_VOICE = BASE_URL + "/api/bottle/upload";  // 话题上传语音
    public static String URL_DRIFT_RANDOM_REPLY = BASE_URL + "/api/bottle/replyWords";
    public static String URL_DRIFT_PUT_BOTTLE = BASE_URL +"/api/bottle/putBottle";  // 扔瓶子
    public static String URL_DRIFT_BOTTLE_DELETE = BASE_URL +"/api/bottle/deleteBottle";
    public static String URL_DRIFT_BOTTLE_REPLY = BASE_URL +"/api/bottle/reply";
    public static final String S_URL_GET_EGG_PROGRESS = BASE_URL + "/api/egg_jm/back_progress";

    public static String URL_AGREE_GX = BASE_URL + "/api/user/withRelation"; //同意关系
    public static String URL_ADD_HOT = BASE_URL + "/api/room/addHot"; //添加热度
    public static String URL_ALI = BASE_URL + "/api/user/ossUploadStsSign"; //获取阿里的信息
    public static String URL_BUY = BASE_URL + "/api/shop/buyDress";


    /**
     * These friend-relation fields share api/user/ on BASE_URL. URL_SET_USER_ELATION further down
     * is built from the same path text as URL_GET_ADD_FRIEND.
     */
    public static String URL_GET_USER_ELATION =  BASE_URL +"/api/user/getUserelation"; //查询有没有成为好友
    public static String URL_GET_ADD_FRIEND = BASE_URL + "/api/user/setUserelation";
    public static String URL_GET_CLEAR_FRIEND_APPLY = BASE_URL + "/api/user/userelationClear";
    public static String URL_GET_SEARCH_REQUEST   = BASE_URL + "/api/room/search"; //搜索房间接口
    public static final String URL_GET_ROOM_BG_LIST = BASE_URL +"api/room/roomBgListNew";

    public static final String S_URL_SHOP_MY_NORMAL_PROPS = BASE_URL +"api/user/getUserNormalProps"; // 用户普通背包列表接口
    public static final String S_URL_SHOP_MY_YINBO = BASE_URL +"api/backpack/soundwave"; // 获取个人声波的音色


    public static final String S_URL_CUSTOMIZATION_PROP = BASE_URL +"api/backpack/useProps";
    public static final String S_URL_GET_PRIVACY_LIST = BASE_URL +"api/user/privacylist"; // 设置接口列表 1-开启 2-关闭
    public static final String S_URL_SET_PRIVACY = BASE_URL +"api/user/saveprivacy"; // 设置接口
    public static String URL_KUO_GX_H5 = BASE_URL + "/h5/sweetchat.html#/tips/realinfo"; //扩展关系h5
    public static final String S_URL_INVITE_CONFIG = BASE_URL +"api/invite/config";//邀请码内容
    public static String URL_GET_USER_HOME_INFO = BASE_URL + "/api/user/getUserHomeInfoNew";  //获取个人信息页信息

    public static final String URL_CREATE_ORDER = BASE_URL +"api/pay/makeOrderNew";  //生成订单号
    public static String URL_GOOGLE_PAY_CREATE = BASE_URL +"/api/pay/googlePayMakeNew20201204";  //生成订单号
    /**
     * Each _HALAN variant has the same name stem as the unsuffixed field above it, but its path
     * uses api/Paynew/ instead of api/pay/. Which of the two a caller reads decides the address.
     */
    public static String URL_GOOGLE_PAY_CREATE_HALAN = BASE_URL +"/api/Paynew/googlePayMakeNew20210202";  //生成订单号


    public static String URL_GOOGLE_PAY_OVER = BASE_URL +"/api/pay/googlePayNotify";  //google支付订单校验回调
    public static String URL_GOOGLE_PAY_OVER_HALAN = BASE_URL +"/api/Paynew/googlePayNotify";  //google支付订单校验回调
    public static String URL_GOOGLE_FROM = BASE_URL +"/api/Goo_gle/install_back";

    public static String URL_HUAWEI_PAY = BASE_URL +"api/Hua_wei_pay/orderServiceConfirm";  //华为支付订单校验回调

    /**
     * This is final while the pay fields around it are not, so only this one is inlined into
     * callers at compile time.
     */
    public static final String URL_GET_PAY_NEW = BASE_URL +"/api/room/getRechargeV2";  //充值列表
    public static String URL_GET_MY_IS_FIRST_PAY = BASE_URL +"/api/pay/getIsFirstPay";
    public static String URL_GOLD_GO = BASE_URL +"api/user/buy_coin";  //充值第一步
    public static String URL_GOLD_LIST = BASE_URL +"api/room/getRechargeCoin";
    public static String URL_TURN_BOSS_MIC_ONOFF = BASE_URL + "/api/room/bossMicStatus";// 大转盘boss震动开关

    public static String URL_HUAWEI_CREATE_ORDER = BASE_URL +"api/pay/huaweiPay";  //华为下单接口
    public static String URL_HUAWEI_PAY_REASON = BASE_URL +"/api/pay/orderStatus";  //检测pay

    public static String URL_SHIMING = BASE_URL + "/api/user/uploadIdImage";  //用户实名
    public static String URL_XUFEI_QR = BASE_URL + "/api/room/getRenewDefInfo";  //用户续费二维码


    /**
     * The egg addresses here split across three prefixes: api/egg_jm/ for result and record,
     * app/egg/ for notice and the two rank lists, and h5 pages for the two rule fields.
     */
    public static String URL_EGG_RESULT = BASE_URL +"/api/egg_jm/dark_jm";  //事件黑暗结果
    public static String URL_EGG_RULE_AR = BASE_URL +"/h5/sweetchat.html#/tips/egg-rule";  //玩法规则
    public static String URL_EGG_RULE_NEW = BASE_URL +"/h5/egg.html#/rule_v2";  //玩法规则new
    public static String URL_EGG_NOTICE = BASE_URL +"/app/egg/getAwardTitle";  //公告
    public static String URL_EGG_RANK = BASE_URL +"/app/egg/getRank";  //排行
    public static String URL_EGG_RANK_LUCK = BASE_URL +"/app/egg/getXingYun";  //lucky
    public static String URL_EGG_RECORD = BASE_URL +"/api/egg_jm/getUserEggLog";  //记录


    public static String URL_INVITE_LIST = BASE_URL +"/api/invite/getInviteList";  //邀请列表
    public static String URL_INVITE_EXCHANGE = BASE_URL +"/api/invite/exchange";  //邀请码兑换
    public static String URL_GET_INVITE_TIPS = BASE_URL +"/api/invite/tips";
    public static String URL_GET_INVITE_REVEIVE_REWARD = BASE_URL +"/api/invite/reveiveReward";

    /**
     * Both tab and content lists hang off ROOM_URL under room/room/, like the other room-list
     * fields near the top.
     */
    public static final String S_URL_GET_ROOM_TAB = ROOM_URL +"/room/room/newcate";
    public static final String S_URL_GET_ROOM_LIST = ROOM_URL +"/room/room/listcontent";

    public static final String S_URL_GET_VIP_LIST = BASE_URL +"api/user_vip/list";
    public static final String S_URL_GET_USER_SAY_HI = BASE_URL +"/api/backpack/useSayhi";
    public static final String S_URL_GET_COUNTRY_LIST = BASE_URL +"/api/system/country"; //系统  国家地区列表
    /**
     * Its path differs from S_URL_GET_COUNTRY_LIST just above, api/user/countryList against
     * api/system/country, so they are distinct addresses despite the similar names.
     */
    public static String URL_GET_COUNTRY_LIST = BASE_URL +"/api/user/countryList";
    public static final String S_URL_GET_WALL_TIPS = BASE_URL +"/api/rank/giftWallTips";

    /**
     * The emoji fields share room/emoji/ on ROOM_URL with S_USE_FACE. The magic-emoji purchase
     * just after uses api/room/ on BASE_URL.
     */
    public static final String URL_GET_MICFACE_LIST = ROOM_URL +"room/emoji/list";  //麦位表情
    public static final String URL_GET_MICFACE_MF_LIST = ROOM_URL +"room/emoji/magic_list";  // 获取普通魔法表情列表
    public static final String URL_GET_MICFACE_MF_USE = ROOM_URL +"room/emoji/use_magic";  // 点击使用魔法表情
    public static String URL_GET_MICFACE_MF_BUY_VIP = BASE_URL +"/api/room/buyMagic";

    /**
     * These gift sends hang off ROOM_URL with an api/gift/gift/ path, so their addresses carry
     * room-service/ before api/. URL_SENT_GIFT and URL_SENT_GIFT_BAG further down follow the same
     * pattern.
     */
    public static final String S_URL_SEND_FROM_DOUBLE = ROOM_URL +"api/gift/gift/send_double_click"; //连击礼物接口
    public static final String S_URL_SEND_FROM_BAG_DOUBLE = ROOM_URL +"api/gift/gift/send_from_bag_double_click"; //背包礼物的连击打开
    public static final String S_URL_GET_GIFT_TAB = BASE_URL +"api/gift/tabshow"; //礼物的列表显示
    public static final String S_URL_BUY_VIP = BASE_URL +"api/user_vip/buy"; //购买VIP接口
    public static final String S_URL_GET_DYNAMIC = ROOM_URL +"room/room/get_dynamic";
    public static final String S_URL_SET_DYNAMIC = ROOM_URL +"room/room/set_dynamic";
    public static final String S_URL_SET_DYNAMIC_CONFIG = ROOM_URL +"room/room/get_dynamic_config"; //小窗模式的配置


    //Egg
    public static final String S_URL_GET_EGG_USER_INFO = BASE_URL +"api/egg_jm/egg_activity"; //获取Egg个人信息
    /**
     * Unlike S_URL_GET_EGG_USER_INFO just above, this field lies outside the 9100xx range of any
     * code; its only I_URL_ namesake is I_URL_EGG_RECORD_NEW, at 910050.
     */
    public static final String S_URL_EGG_RECORD_NEW = BASE_URL +"/api/egg_jm/day_consume"; //Egg记录最新


    public static final String S_URL_GET_GIFT_ANONYMOUS = BASE_URL +"/api/gift/get_anonymous_status"; // 获取送礼隐身状态接口
    public static final String S_URL_SET_GIFT_ANONYMOUS = BASE_URL +"/api/gift/set_anonymous_status"; // 送礼隐身状态接口
    public static final String S_URL_GET_CHAT_STATUS = BASE_URL +"/api/chat/chatstatus"; // 会话是否置顶，免打扰接口
    public static final String S_URL_GET_CHAT_LIST_STATUS = BASE_URL +"/api/chat/liststatus"; // 会话列表显示接口
    public static final String S_URL_GET_NEW_USER_SAY_HI_CONTENT = BASE_URL +"/api/portal/getnewerpeople"; // 新人引导红包

    public static final String S_URL_EGG_GET_LUCKY = BASE_URL +"/api/egg_jm/get_lucky"; // Egg 新功能 获取
    public static final String S_URL_EGG_CLEAR_LUCKY = BASE_URL +"/api/egg_jm/clear_lucky"; // Egg 新功能 重置
    public static final String S_URL_EGG_CLICK_STATE = BASE_URL +"/api/egg_jm/click_btn"; // Egg 新功能 点击

    /**
     * Uses the app/h5Pay/ prefix, while the check field below uses api/config/.
     */
    public static final String S_URL_GET_H5_PAY_URL = BASE_URL +"/app/h5Pay/startPay"; //点击创建H5订单
    public static final String S_URL_CHECK_H5_PAY = BASE_URL + "/api/config/h5payStart"; //查询是否还有可使用的订单


    public static final String S_URL_LOCK_ROOM_NEED_ZS = ROOM_URL +"/room/room/set_password_need_price"; //麦锁需要房间钻石一定查看权限接口
    public static final String S_URL_GET_VIP_EMOJI= BASE_URL +"api/room/getVipEmoji"; //房间显示VIP表情

    /**
     * S_URL_NEW_PERSON_GIFT_NEWER further down also sits under api/portal/, with getHalfNewerLog
     * as its last segment.
     */
    public static final String S_URL_NEW_PERSON_GIFT = BASE_URL +"/api/portal/newergift"; // 获取新人的礼物列表
    public static final String S_URL_VIP_CHECK_CHAT_BLOCK = BASE_URL +"/api/check/chatblock"; // VIP检测聊天窗口开关

    public static final String S_URL_DEL_ROOM_VIP_KOUT_LIST = ROOM_URL +"/room/room/del_vip_kout_list"; // VIP额外权限从房间踢出去 删除列表

    /**
     * These VIP room fields mix bases: the mic lock list and the two kick-out lists use ROOM_URL
     * under room/mic/ and room/room/, while S_URL_VIP_OPEN_ROOM_TIPS uses api/room/ on BASE_URL.
     */
    public static final String S_URL_MIC_STATE_LIST = ROOM_URL +"/room/mic/vip_mic_state_list"; // VIP麦位锁麦
    public static final String S_URL_ROOM_VIP_KOUT_LIST = ROOM_URL +"/room/room/vip_kout_list"; //VIP额外权限从房间踢出去 添加列表
    public static final String S_URL_VIP_OPEN_ROOM_TIPS = BASE_URL +"/api/room/vipUserOpenRoom"; //VIP开房间是否能开权限
    public static final String S_URL_NEW_PERSON_GIFT_NEWER = BASE_URL +"/api/portal/getHalfNewerLog"; //新人礼物接口
    public static final String S_URL_UPLOAD_LOG_FILE = BASE_URL + "/api/upload/log_file"; // 上传日志文件
    public static final String S_URL_GET_SAY_HI_CONTENT = BASE_URL +"/api/sayhi/getSayhiContent"; // 获取打招呼红包内容
    public static final String S_URL_PORTAL_STATISTCS = BASE_URL +"/api/portal/statistics"; // 获取主页并发总接口
    public static final String S_URL_GET_IM_TEST = BASE_URL +"/api/portal/imtest"; // 服务器连接时间上报

    /**
     * The three rocket fields share room/rocket/ on ROOM_URL and differ only in the last segment.
     */
    public static final String S_URL_ROCKET_DETAIL = ROOM_URL +"/room/rocket/detail"; // 火箭信息
    public static final String S_URL_ROCKET_RULES = ROOM_URL +"/room/rocket/rule"; // 火箭倒计时额外规则
    public static final String S_URL_ROCKET_PROCESS = ROOM_URL +"/room/rocket/process"; // 火箭当前进度
    public static final String S_URL_CHECK_HAS_PROPS= BASE_URL +"/api/backpack/checkHasProps"; // 校验道具
    public static final String S_URL_CHECK_VIP_RELATION = BASE_URL +"/api/user/checkVipRelation"; //检测VIP是否关注

    //公会
    public static String URL_JOIN_GONGHUI = BASE_URL +"/api/user/joinSoc";  //加入公会

    public static String URL_GET_GIFT_LIST = BASE_URL + "/api/gift/getGiftList";

    /**
     * Final ROOM_URL fields under room/room/. URL_GET_MAINPAGE_CATEGORY and URL_GET_HOT below use
     * the same prefix.
     */
    public static final String URL_ALL_ROOM_LIST = ROOM_URL + "room/room/list_home";  //全部房间
    public static final String URL_MAIN_ROOM_LIST_TYPE = ROOM_URL + "room/room/types"; //推荐房间筛选
    public static final String URL_MAIN_ROOM_LIST_MY = ROOM_URL + "room/room/list_my_focus";

    public static final String URL_GET_MAINPAGE_CATEGORY = ROOM_URL + "room/room/themes"; //首页分类接口
    public static final String URL_CREATE_USER = BASE_URL + "/api/user/createUser";  //下载之后创建用户返回别的
    public static final String URL_GET_HOT = ROOM_URL + "room/room/hot_rank";

    public static String URL_DEL_RELATION = BASE_URL + "/api/user/deleteRelation";  //删除好友
    public static String URL_SET_RELATION_TOP = BASE_URL + "/api/user/setRelationTop";
    public static String URL_RELATION_BUY = BASE_URL + "/api/user_relation/buyRelationPosition";
    public static String URL_RELATION_SPEED = BASE_URL + "/api/user_relation/buyRelationTopCard";
    public static String URL_GET_TO_USER_INFO = BASE_URL + "/api/user/getUserinfoFromYxAccid";  //通过云信Id获取个人信息
    public static String URL_CHECK_ACCOUNT_OTHER_ID = BASE_URL + "/api/login/checkAccountAndThirdId";   //判断手机号和肯能登录的第三方账号是否已经注册
    public static String URL_GET_UserList_New = BASE_URL + "/api/room/getOnlineUserFromWowoId";  //房间联系人列表 和个人信息
    public static String URL_GET_USER_INFO= BASE_URL + "/api/user/fastLogin";  //登录设备
    public static String URL_SET_NEW_PW = BASE_URL + "/api/login/forgetPassword";  //设置新密码
    public static String URL_GET_ROOM_LIST = BASE_URL + "/api/room/getSearchRecRoom";  //通过关键字搜索房间
    public static String URL_GET_ROOMLIST = BASE_URL + "/api/room/getRoomList2";
    public static String URL_IS_CREATE_ROOM = BASE_URL + "/api/room/getMyRoomInfo";
    public static String URL_TRY_JOIN_ROOM = BASE_URL + "/api/room/tryJoinRoom";
    public static String URL_TRY_NEW_USER_ROOM = BASE_URL + "api/room/userRegisterInRoomNew";
    public static String URL_ROOM_USER_COMING_LEAVE = BASE_URL + "/api/room/roomUserOnline";
    public static String URL_CLOSE_ROOM_ALL = BASE_URL + "/api/room/killPeople";
    public static String URL_SET_ROOM_INFO = BASE_URL + "/api/room/saveInfo";
    public static String URL_MATCH_ROOM_LIST = BASE_URL + "/api/room/getMatchRoomList";
    public static String URL_GET_ACTIVE_LIST = BASE_URL + "/api/room/getActivity";
    /**
     * Named like an address but declared as an int. Only the type, not the URL_ prefix, tells it
     * apart from the string fields around it.
     */
    public static final int URL_GET_CATEGORY_REQUEST = 999996; //房间分类
    public static final String URL_GET_GIFT_LIST_NEW = BASE_URL + "api/gift/getGiftListNew"; //礼物列表

    /**
     * Also an int despite the URL_ name, sitting in the 9999xx range.
     */
    public static final int URL_SET_ROOM_INFO_REQUEST = 999979; //设置房间信息
    /**
     * Final and on ROOM_URL, like the double-click send fields above, so the send and
     * send_from_bag addresses both carry room-service/ before api/gift/gift/.
     */
    public static final String URL_SENT_GIFT = ROOM_URL + "api/gift/gift/send"; //发送礼物
    public static final String URL_SENT_GIFT_BAG = ROOM_URL + "api/gift/gift/send_from_bag"; //背包送礼物
    /**
     * The gift and coin record fields share api/user/ or api/user_gift/ on BASE_URL, and all are
     * non-final.
     */
    public static String URL_GET_GIFT_LOG = BASE_URL + "/api/user_gift/get_user_giftBy_roomid";  //礼物收送列表
    public static String URL_GET_GIFT_RECORD = BASE_URL + "/api/user/getUserGift";
    public static String URL_GET_GIFT_RECORD_LIST = BASE_URL + "/api/user/getUserGiftLog";
    public static String URL_GET_BAG_GIFT_LIST = BASE_URL + "/api/user/getUserPackGift";
    public static String URL_GET_COIN_RECORD = BASE_URL + "/api/user/getCoinLog";
    public static String URL_GET_ZUANSHI_RECORD = BASE_URL + "/api/user/getUserDiamondLog";

    public static final String URL_GET_SEARCH_ADMIN_REQUEST = ROOM_URL + "room/admin/search_admin"; //管理员搜索
    public static final String URL_LOG = BASE_URL + "/api/debug/log"; //记录LOG

    public static String URL_REPLY_DATA = BASE_URL + "/api/user_post/reply";  //回复信息
    public static String URL_GET_PHOTO_LIST = BASE_URL + "/api/user/getUserPhoto";   //获取照片列表
    public static String URL_PHOTO_WALL = BASE_URL + "/api/user/getPhotoWall";
    public static String URL_PHOTO_WALL_DEL = BASE_URL + "/api/user/deleteUserPhoto";
    public static String URL_PHOTO_WALL_SHARE = BASE_URL + "/api/user_post/create_photo";
    public static String URL_LOGIN_WAY = BASE_URL + "/api/login/type";
    public static String URL_MEDAL_LIST = BASE_URL + "/api/rank/getUserMedalNew"; //所有徽章信息
    public static String URL_CP_SEND_LIST = BASE_URL + "api/user_gift/cp_room_gift_list"; //龙珠礼物墙
    public static String URL_CP_SPEED_DIALOG = BASE_URL + "/api/user_relation/RelationCardShow"; //CP加速卡提醒
    public static String URL_GET_RANK_LIST = BASE_URL + "api/rank/getUserRankBefore"; //龙珠热度排行榜
    public static String URL_GAME_RANK_LIST = BASE_URL + "/api/rank/getGameRank"; //游戏积分排行榜
    public static String URL_GO_JUBAO = BASE_URL + "/api/user/userReport"; // 用户举报
    /**
     * Uses wa/api/datalog/ under BASE_URL, a prefix no other field here shares.
     */
    public static String URL_GO_POINT = BASE_URL + "/wa/api/datalog/put";
    public static String URL_SEND_DANMAKU = BASE_URL + "/api/check/barrage";//发送弹幕
    public static String URL_SEND_RED_PAPER_HELP = BASE_URL + "/api/html/redFont";
    public static String URL_GET_SHOP_QP = BASE_URL + "/api/shop/getBubble"; // 获取商城聊天气泡列表
    /**
     * The room info and lock-mic reads here use api/room/ on BASE_URL rather than the room/room/
     * and room/mic/ paths on ROOM_URL.
     */
    public static String URL_GET_ROOM_INFO = BASE_URL + "/api/room/getRoomInfo";   //获取当用房间信息
    public static String URL_GET_LINEUP_LIST = BASE_URL + "/api/room/getRoomMicQueueUser";    //获取排麦队列
    public static String URL_SEND_DYNAMIC = BASE_URL + "/api/user_post/create";  //发布动态
    public static String URL_GET_DONGTAI_LIST = BASE_URL + "/api/user_post/getPost"; //获取动态列表
    public static String URL_SINGLE_DYNAMICS = BASE_URL + "/api/user_post/getOnePost";
    public static String URL_GET_FIND = BASE_URL + "/api/room/getDiscover"; //获取发现
    public static String URL_DELETE_PHOTO = BASE_URL + "/api/user/deleteUserPhoto"; //删除照片
    public static String URL_DYNAMIC_LIKE = BASE_URL + "/api/user_post/like"; //点赞动态
    public static String URL_GET_LOCK_MIC = BASE_URL + "/api/room/getRoomMicLockInfoNew";    //获取锁麦信息
    public static String URL_DELETE_DYNAMIC = BASE_URL + "/api/user_post/deletePost"; //删除动态
    public static String URL_SET_USER_INFO = BASE_URL + "/api/user/saveInfo";  //个人信息修改



    public static String URL_GET_ALL_QP_URL_CACHE = BASE_URL + "/api/shop/getBubbleResources";

    public static String URL_DYNAMICS_ME = BASE_URL + "/api/user_post/aboutme";
    public static String URL_DYNAMICS_ME_NEW = BASE_URL + "/api/user_post/deleteComment";
    public static String URL_DELETE_COMMENT = BASE_URL + "/api/user_post/deleteComment";
    public static String URL_GET_RANDOM_USER = BASE_URL + "/api/user/getRandomUser";
    /**
     * Built from the same path text as URL_GET_ADD_FRIEND. Both are non-final, so they hold
     * separate references, and reassigning one does not change the other.
     */
    public static String URL_SET_USER_ELATION = BASE_URL + "/api/user/setUserelation";
    public static String URL_GET_XUNZHANG_REQUEST = BASE_URL + "/api/user/getUserMedal";//获取徽章列表
    public static String URL_GET_DYNAMIC_LIST = BASE_URL + "/api/user_post/getUserPostList";   //获取自己动态列表
    public static String URL_GET_VISIT_LIST = BASE_URL + "/api/user/getUserVisit";
    public static String URL_GET_OPEN_PEOPLE_LIST = BASE_URL + "/api/user/getMeFollowOnlineUser";
    public static String URL_GET_SHOP_LIST = BASE_URL + "/api/shop/list";
    public static String URL_GET_SHOP_HOT_LIST = BASE_URL + "/api/shop/infomation";
    /**
     * The item fields come in pairs that differ by prefix: URL_GET_MY_ ones use api/user/ and
     * URL_GET_SHOP_ ones use api/shop/ for the same item kind. URL_GET_SHOP_QP, the partner of
     * URL_GET_MY_QP, is declared earlier.
     */
    public static String URL_GET_MY_HEAD = BASE_URL + "/api/user/getUserHeadwear";  //个人界面获取我的头饰列表
    public static String URL_GET_SHOP_HEAD = BASE_URL + "/api/shop/getHeadwear";   //商品界面获取我的头饰列表
    public static String URL_GET_MY_QP = BASE_URL + "/api/user/getUserBubble";  //个人界面获取我的气泡列表
    public static String URL_GET_MY_FLUTTER = BASE_URL + "/api/user/getUserFloat";  //个人界面获取我的飘屏列表
    public static String URL_GET_SHOP_FLUTTER = BASE_URL + "/api/shop/getFloat";   //商品界面获取吗飘屏列表
    public static String URL_GET_MY_DRIVER = BASE_URL + "/api/user/getUserCar";  //个人界面获取我的座驾列表
    public static String URL_GET_SHOP_DRIVER = BASE_URL + "/api/shop/getCar";   //商品界面获取我的座驾列表
    public static String URL_GET_MY_THEME = BASE_URL + "/api/user/getUserRoomBackground";
    public static String URL_GET_SHOP_THEME = BASE_URL + "/api/shop/getTheme";
    public static String URL_GET_MY_TOOL = BASE_URL + "/api/user/getUserGameProps";
    public static String URL_GET_SHOP_TOOL = BASE_URL + "/api/shop/getGame";
    /**
     * These warehouse fields share api/backpack/ with S_URL_SHOP_MY_YINBO,
     * S_URL_CUSTOMIZATION_PROP, S_URL_CHECK_HAS_PROPS and S_URL_GET_USER_SAY_HI.
     */
    public static String URL_GET_BACKPACK = BASE_URL + "/api/backpack/infomation"; //获取仓库信息
    public static String URL_GET_BACKPACK_GIVING = BASE_URL + "/api/backpack/send";    //获取仓库转送
    public static String URL_SEND_ROOM_MSG_EVENT = BASE_URL + "/api/room/chatLog";    //房间活动
    public static String URL_GET_TASK_LIST = BASE_URL + "/api/task_info/getTaskList";
    public static String URL_SEND_TASK = BASE_URL + "/api/task_info/updateTask";


    public static String URL_GET_CODE= BASE_URL + "/api/user/sendCode";   //发送验证码
    public static String URL_CHECK_CODE= BASE_URL + "/api/user/checkCode";   //判断验证码是否可以使用
    public static String URL_GET_GX_TAG= BASE_URL + "/api/user/getRelationTags"; //点击大拇指,获取关系成员.
    public static String URL_GET_FACE_ID = BASE_URL + "/api/user/queryFaceId";
    public static String URL_GET_CONFIG = BASE_URL + "/api/room/getConfig";//青少年模式验证
    public static String URL_GET_CHECK_MSG = BASE_URL + "/api/Check/checkChatMsg2";

    public static String URL_CHECK_CAN_AUTO_UPMIC = BASE_URL + "/api/room/roomMicAutoAsk";
    public static String URL_CHECK_CAN_UPMIC = BASE_URL + "/api/room/roomMicAsk";
    public static String URL_CONFIRM_UPMIC = BASE_URL +"/api/room/roomMicConfirm";


    /**
     * The post-comment and like fields here share api/user_post/ with the dynamic and photo-share
     * fields declared earlier.
     */
    public static String URL_GET_2ClASS = BASE_URL + "/api/room/getRoomChildCate";
    public static String URL_SEND_COMMENT_LIST = BASE_URL + "/api/user_post/comment";//获取动态列表评论
    public static String URL_GET_LIKE_LIST = BASE_URL + "/api/user_post/getPostLike";//获取动态列表点赞
    public static String URL_COMMENT_LIKE = BASE_URL + "/api/user_post/likeComment";//评论点赞
    public static String URL_COMMENT_LIST = BASE_URL + "/api/user_post/getComment";//获取评论列表

    public static String URL_GET_DEFLIST = BASE_URL + "/api/room/getDefList";//获取防守腾座列表
    public static String URL_GET_CONTRIBUTION_LIST = BASE_URL + "/api/room/defRank";//防守腾座贡献

    //单人匹配与标签
    public static String URL_SINGLE_CALL = BASE_URL + "/api/matching/speechMatching";
    /**
     * These share api/matching/ with URL_SINGLE_CALL above. URL_SINGLE_LABEL_SHOW further down
     * uses wa/api/matching/ instead.
     */
    public static String URL_SINGLE_INVITE = BASE_URL + "/api/matching/userAnswer";
    public static String URL_SINGLE_LEAVE = BASE_URL + "/api/matching/leavePage";
    public static String URL_SINGLE_TEN = BASE_URL + "/api/matching/getRandomHead";
    public static String URL_SINGLE_EVALUATE = BASE_URL + "/api/label/getLabelInfo";
    public static String URL_SINGLE_LABEL = BASE_URL + "/api/label/getUserLabelInfo";
    public static String URL_SINGLE_LABEL_ADD = BASE_URL + "/api/label/addUserLabel";
    public static String URL_SINGLE_LABEL_DEL = BASE_URL + "/api/label/delUserLabel";
    public static String URL_SINGLE_LABEL_EVALUATION = BASE_URL + "/api/label/getUserLabelLog";
    public static String URL_SINGLE_LABEL_ISSHOW = BASE_URL + "/api/label/isShowUserLabel";
    public static String URL_SINGLE_LABEL_SHOW = BASE_URL + "/wa/api/matching/setIsLabel";
    /**
     * Uses the wa/api/discover/match_user/ prefix and no leading slash after BASE_URL, unlike most
     * non-final fields nearby.
     */
    public static String URL_MATCH_USER = BASE_URL + "wa/api/discover/match_user/index";
    public static String URL_MATCH_GREET = BASE_URL + "wa/api/discover/match_user/greeting";

    //CP空间签到
    public static String URL_SIGN_GO = BASE_URL + "/api/cp_space/signin";
    /**
     * Shares api/cp_space/ with URL_SIGN_GO and the URL_NEST_ space fields declared earlier.
     */
    public static String URL_SIGN_LIST = BASE_URL + "/api/cp_space/getSignInList";

    //游戏
    public static String URL_GAME_DICE_HISTORY = BASE_URL + "wa/api/game/dice/win_list";
    /**
     * Game help, plate rank and plate rule use wa/api/game/, like URL_GAME_DICE_HISTORY, while the
     * three ten-second fields after them switch to api/ten_second/.
     */
    public static String URL_GAME_HELP = BASE_URL + "wa/api/game/rule/info";
    public static String URL_GAME_PLATE_RANK = BASE_URL + "wa/api/game/turn_new/win_list";
    public static String URL_GAME_PLATE_RULE = BASE_URL + "wa/api/game/rule/rule";
    public static String URL_GAME_TEN_END = BASE_URL + "api/ten_second/endGame";
    public static String URL_GAME_TEN_INFO = BASE_URL + "api/ten_second/getRule";
    public static String URL_GAME_TEN_START = BASE_URL + "api/ten_second/startGame";
    /**
     * These three follow the URL_BOX_ layout under wa/api/game/, with turn_new/ in place of
     * insert_flag_new/.
     */
    public static String URL_TURN_AGREE = BASE_URL + "/wa/api/game/turn_new/agree/agree_refuse";
    public static String URL_TURN_INVITE = BASE_URL + "/wa/api/game/turn_new/yaoqing/yaoqing";
    public static String URL_TURN_START = BASE_URL + "/wa/api/game/turn_new/start/play";

    //游戏房间
    public static String URL_GET_DINTING_LIST = BASE_URL + "/api/game_room/getRoomList";
    /**
     * These share api/game_room/ with URL_GET_DINTING_LIST above and with
     * CHECK_DINTING_INCOME_TYPE earlier.
     */
    public static String URL_DINTING_EXIST = BASE_URL + "/api/game_room/getRoomInfoFromUserId";
    public static String URL_DINTING_FOUND = BASE_URL + "/api/game_room/createRoom";
    public static String URL_DINTING_JOIN = BASE_URL + "/api/game_room/quickStart";
    public static String URL_DINTING_RANK_LIST = BASE_URL + "/api/game_room/getRoomIntegralGroup";
    public static String URL_DINTING_REVISE = BASE_URL + "/api/game_room/saveInfo";

    //积分
    public static String URL_MINE_INTEGRAL_DETAIL = BASE_URL + "/app/userinfo/getPointsLog";
    /**
     * These use app/ prefixes, app/setting/ here and app/userinfo/ for the other two, rather than
     * api/.
     */
    public static String URL_MINE_INTEGRAL_LIST = BASE_URL + "/app/setting/getExchange";
    public static String URL_MINE_INTEGRAL_PAY = BASE_URL + "/app/userinfo/pointsToJewel";


    /**
     * Holds the same text as URL_SET_USER_INFO. Since both are non-final, a new value assigned to
     * one is not seen through the other.
     */
    public static String URL_MODIFY_USERINFO = BASE_URL + "/api/user/saveInfo";

    /**
     * Shares api/user/ with URL_PHOTO_WALL and URL_PHOTO_WALL_DEL, while URL_PHOTO_WALL_SHARE sits
     * under api/user_post/.
     */
    public static String URL_PHOTO_WALL_CHANGE = BASE_URL+"/api/user/updateUserPhoto";


    /**
     * Non-final and on api/room/ under BASE_URL. It is set once during class initialization and is
     * not inlined into callers.
     */
    public static String URL_CHECK_UPDATE = BASE_URL+"/api/room/versionUpdate";  //检查APP的更新

}
