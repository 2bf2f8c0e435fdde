/*
 * Collects the string constants used as storage file names, stored-value keys and event names,
 * plus one int request code. Every member is a public static final constant, and nothing in the
 * class runs code. Keys of one feature sit together under the existing Chinese comments, while the
 * tj_ group names the screens and clicks those comments describe.
 */
package com.lorrotro.sweetchat.constant;

public class PreferencesKey {

    /**
     * Most values equal their field names, so a stored entry can be traced back to its constant by
     * searching the text. SEND_MSG_NUM ("msg_key"), DYNAMICS_NEW_NUM ("DYNAMICS_MSG_NUM") and
     * WECHAT_LOGIN differ, so search those by value.
     */
    public static final String IS_FIRST_COMING_TOHOME = "IS_FIRST_COMING_TOHOME";
    public static final String IS_FIRST_COMING = "IS_FIRST_COMING";
    public static final String WX_PAY_APPID = "WX_PAY_APPID";
    public static final String IS_FIRST_COMING_TAB = "IS_FIRST_COMING_TAB";
    public static final String SHOW_ROOM_TYPE = "SHOW_ROOM_TYPE";
    public static final String NEW_VISIT_NUM = "NEW_VISIT_NUM";
    public static final String NEW_FAN_NUM = "NEW_FAN_NUM";
    public static final String NEW_GIFT_NUM = "NEW_GIFT_NUM";

    /**
     * Values ending in _FILE_NAME name storage files rather than keys inside a file; both roles
     * share the String type, so the compiler cannot catch a file name passed where a key is
     * expected.
     */
    public static final String USER_SP_FILE_NAME = "user_info_cfg";//用户信息全局文件

    public static final String TODAY_ENCRYPT_SP_FILE_NAME = "today_key";//用户当日ENCRY
    public static final String TODAY_ACTIVE_SP_FILE_NAME = "today_active_sp";//用户当日任务完成处理和其他完成数据处理
    public static final String MONITOR_SP_FILE_NAME = "monitor_config";//用户每日任务要监听的规则标记

    public static final String CONFIG_IS_LOGINED = "logined"; // 是否登录过，区分是否为第一次安装使用
    public static final String CONFIG_IS_FIRST_OPEN = "first_open";
    public static final String WOWO_MSG_NUM = "WOWO_MSG_NUM";
    public static final String CONFIG_IS_GETED_RED_PKG = "is_geted_red_pkg";
    public static final String CONFIG_SUCCESS = "CONFIG_SUCCESS";

    public static final String IS_FIRST_PERMISSION = "IS_FIRST_PERMISSION";

    public static final String MSG_BOARD_NUM = "MSG_BOARD_NUM";

    public static final String MSG_FRIEND_LIST_RED_NUM = "msg_friend_list_red_num";


    /**
     * The task group keeps its own file name, TASK_CONFIG_FILE_NAME ("task_cfg"), next to the keys
     * listed after it.
     */
    public static final String TASK_CONFIG_FILE_NAME = "task_cfg";
    public static final String TASK_FIRST_SHARE_KEY = "first_share";
    public static final String SINGLE_REMIND_TODAY = "single_remind_today";
    public static final String FIRST_PAY_KEY = "FIRST_PAY_KEY";


    public static final String SIGN_CONFIG_FILE_NAME = "sign_cfg";// 签到配置SP文件名
    /**
     * Unlike most keys, this value ends with an underscore, a shape shared with
     * TODAY_READ_CHAPTER_NUM_, ROOM_LIKE_INFO_ and SHUTDOWN_EVENT_; keep the trailing underscore
     * when editing any of them.
     */
    public static final String TODAY_SIGN_OVER_ = "TODAY_SIGN_OVER_";// 当天是否签到成功过


    /**
     * The value here does not match the field name, and the two callback keys below are lowercase,
     * so code depends on these exact strings rather than on the names.
     */
    public static final String WECHAT_LOGIN = "LORROTRO_MY_WECHAT_LOGIN";
    public static final String KEY_CALLBACK_STATUS = "wx_login_callback_status";
    public static final String KEY_CALLBACK_CODE = "wx_login_callback_code";


    // 阅读相关
    public static final String MAIN_CONFIG_FILE_NAME = "cfg";
    public static final String LOCAL_CATEGORY_CONFIG = "category.cfg";
    public static final String SHOWED_CATEGORY_KEY = "showed_category";
    public static final String ALL_CATEGORY_KEY = "all_category";
    public static final String CATEGORY_KEY = "article_categorys";
    public static final String GET_LOCAL_CATEGORYLIST = "GET_LOCAL_CATEGORYLIST";
    public static final String GET_LOCAL_EDIT_CATEGORYTIME = "GET_LOCAL_EDIT_CATEGORYTIME";
    public static final String NEW_MSG_NUM = "NEW_MSG_NUM";
    public static final String SYS_MSG_NUM = "SYS_MSG_NUM";
    public static final String NEW_USER_KEY = "NEW_USER_KEY";
    public static final String AUTO_PAY_NEXT = "AUTO_PAY_NEXT";
    public static final String COUNT_SHOW_ROBOT_MSG = "COUNT_SHOW_ROBOT_MSG";
    public static final String SEND_MSG_NUM = "msg_key";
    public static final String ADD_FRIEND_MSG_NUM = "ADD_FRIEND_MSG_NUM";
    public static final String DYNAMICS_NEW_NUM = "DYNAMICS_MSG_NUM";
    public static final String IS_FIRST_OPEN = "IS_FIRST_OPEN";
    public static final String IS_FIRST_OPEN_LUCK = "IS_FIRST_OPEN_LUCK";
    public static final String IS_FIRST_READ = "IS_FIRST_READ";
    public static final String IS_FIRST_SHOW_BUY_VIP = "IS_FIRST_SHOW_BUY_VIP";
    public static final String READ_BG_BACKUP = "READ_BG_BACKUP";
    public static final String READ_OVER_ARTICLE_ID = "READ_OVER_ARTICLE_ID";
    public static final String VIDEO_AD_JL_TIME = "VIDEO_AD_JL_TIME";
    public static final String TODAY_READ_CHAPTER_NUM_ = "TODAY_READ_CHAPTER_NUM_";
    public static final String USER_HISTORY_INCOME_NAME = "history_income";
    public static final String SEARCH_HISTORY_JSON = "SEARCH_HISTORY_JSON";
    public static final String MUSIC_MODE = "MUSIC_MODE";
    public static final String MUSIC_NUM = "MUSIC_NUM";
    public static final String APP_IS_HOME = "APP_IS_HOME";
    public static final String LAST_ORDER = "LAST_ORDER";
    public static final String LAST_VIP_ORDER = "LAST_VIP_ORDER";
    public static final String LAST_COIN_ORDER = "LAST_COIN_ORDER";
    /**
     * The values "start_time" and "end_time" are short generic strings, so another constant with
     * the same text would collide with them.
     */
    public static final String MONITOR_SP_START_TIME_KEY = "start_time";//监听时间START
    public static final String MONITOR_SP_END_TIME_KEY = "end_time";//监听时间END

    public static final String EMOJI_STATE = "emoji";

    //缓存房间信息和房间里的消息。
    public static final String ROOM_INFO = "ROOM_INFO";
    public static final String ROOM_MSG_LIST = "ROOM_MSG_LIST";
    public static final String ROOM_LIKE_INFO = "ROOM_LIKE_INFO_"; //用法同SHUTDOWN_EVENT
    public static final String SHUTDOWN_EVENT = "SHUTDOWN_EVENT_";

    /**
     * The only int in the class; it is a request code, not a stored key, and should stay distinct
     * from other request codes handled by the same screen.
     */
    public static final int IN_ROOM_SEND_IMG_REQUEST = 419;
    public static final String CHATROOM_USERLIST_JSON = "CHATROOM_USERLIST_JSON";// 缓存房间在线用户列表


    public static final String IS_YJ = "IS_YJ";
    public static final String YONG_DIALOG_CAN_SHOW = "YONG_DIALOG_CAN_SHOW";
    public static final String Click_Time = "Click_Time";
    public static final String T1 = "t1";
    public static final String T2 = "t2";
    public static final String T3 = "t3";
    public static final String IS_FIRST_GUIDE = "IS_FIRST_GUIDE"; //首次引导




    // 进入页面
    public static final String tj_SplashActivity = "tj_SplashActivity";
    public static final String tj_MainActivity = "tj_MainActivity";
    public static final String tj_LoginMainActivity = "tj_LoginMainActivity";
    public static final String tj_PhoneLoginActivity = "tj_PhoneLoginActivity";
    public static final String tj_PerfectUserInfoActivity = "tj_PerfectUserInfoActivity";
    public static final String tj_SetPwdActivity = "tj_SetPwdActivity";

    //    tj_LoginMainActivity 点击一键登录
    public static final String tj_LoginMainActivity_yjdl = "tj_LoginMainActivity_yjdl";
    public static final String tj_LoginMainActivity_zhmm = "tj_LoginMainActivity_zhmm";
    public static final String tj_LoginMainActivity_yzm  = "tj_LoginMainActivity_yzm";
    public static final String tj_LoginMainActivity_qq  = "tj_LoginMainActivity_qq";
    public static final String tj_LoginMainActivity_wx  = "tj_LoginMainActivity_wx";

    // 进入首页
    public static final String tj_Comein  = "tj_Comein";
    public static final String tj_Comein_Show_YS  = "tj_Comein_Show_YS";
    public static final String tj_Permiss_OK  = "tj_Permiss_OK";
    /**
     * The two numbered keys are separate events, so they must keep distinct values.
     */
    public static final String tj_YS_ClickNo_1  = "tj_YS_ClickNo_1";
    public static final String tj_YS_ClickNo_2  = "tj_YS_ClickNo_2";

    public static final String tj_comein_userpage  = "tj_comein_userpage";
    public static final String tj_comein_dt  = "tj_comein_dt";

    public static final String tj_comein_like  = "tj_comein_like";
    public static final String tj_comein_cancel_like  = "tj_comein_cancel_like";
    public static final String tj_comein_comment  = "tj_comein_comment";
    public static final String tj_comein_comment_ok  = "tj_comein_comment_ok";
    //    tj_comein_dt 点击找楼主
    public static final String tj_comein_find_lpz  = "tj_comein_find_lpz";
    public static final String tj_comein_find_pp  = "tj_comein_find_pp";
    public static final String tj_comein_msg  = "tj_comein_msg";
    public static final String tj_comein_room  = "tj_comein_room";
    public static final String tj_comein_my  = "tj_comein_my";
    public static final String tj_comein_set_my_info  = "tj_comein_set_my_info";
    public static final String tj_comein_taskcenter  = "tj_comein_taskcenter";


    /**
     * This value mixes upper and lower case, so any lookup by exact text must match it character
     * for character.
     */
    public static final String Report_Action_Vip_Send_Micface = "Report_Action_Vip_Send_Micface";
    public static final String OPEN_GAME = "OPEN_GAME";

    public static final String  ROOM_SVGA_VIDIO_TURNONOFF = "ROOM_SVGA_VIDIO_TURNONOFF";

    /**
     * OPEN_GAME_INFO pairs with OPEN_GAME, and GOOGLE_SOURCE_INFO with GOOGLE_SOURCE. Each base
     * key has an _INFO companion holding a different string.
     */
    public static final String OPEN_GAME_INFO = "OPEN_GAME_INFO";
    public static final String OPEN_POINT = "OPEN_POINT";
    public static final String GOOGLE_SOURCE = "GOOGLE_SOURCE";
    public static final String GOOGLE_SOURCE_INFO = "GOOGLE_SOURCE_INFO";
    public static final String KOCHAVA_SOURCE = "KOCHAVA_SOURCE";
    public static final String ggpjm = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";
    public static final String ALERT_GOOGLE = "ALERT_GOOGLE";
}
