/*
 * Collects the app's shared constants: intent-extra and preference keys, login and action codes,
 * IM push event types, activity request codes, deep-link strings, notice switch keys, and network
 * timeouts and error codes. Nothing is computed here; callers compare these values by number or
 * string. Some numbers repeat across groups, so each group only stays unique within its own
 * context.
 */
package com.lorrotro.sweetchat.msg.share;

/**
 * 常量数值
 *
 */
public class Constant {

    public static final String MINI_PROGRAM = "mini_program"; // 小程序

    /**
     * Key for an int extra whose values are the ACTION_* codes 0–10 below.
     */
    public static final String KEY_ACTION = "action";

    public static final int ACTION_LOGIN = 0;

    public static final int ACTION_REGISTER = 1; // 跳转注册

    public static final int ACTION_PAY_SUCCESS = 2; // 支付成功

    public static final int ACTION_VERIFY_SUCCESS = 3; // 验证成功

    public static final int ACTION_REGISTER_SUCCESS = 4; // 注册成功

    public static final int ACTION_LOGIN_SUCCESS = 5; // 登录成功

    public static final int ACTION_LOGIN_FAILED = 6; // 登录失败

    public static final int ACTION_NATIVE_VERIFY_SUCCESS = 7; // 本机号验证通过

    public static final int ACTION_VERIFY_FAILED = 8; // 验证失败

    public static final int ACTION_THIRD_AUTHORIZED_SUCCESS = 9; // 第三方授权通过

    public static final int ACTION_THIRD_AUTHORIZED_FAILED = 10; // 第三方授权失败

    /**
     * Preference table name plus the account and token keys. The literal strings are the keys
     * used, so changing one changes what any reading code looks up.
     */
    public final static String LOCAL_LOGIN_TABLE = "LOGIN_INFO";

    public final static String LOCAL_USER_ACCOUNT = "USER_ACOUNT"; // 用户账号

    public final static String LOCAL_USER_TOKEN = "USER_TOKEN"; // 用户Token

    /**
     * Keys for extras passed between the image picker, preview and result screens.
     */
    public static  final String  IS_ORIGIN="isOrigin";

    public static final  String   EXTRA_ORIGIN_FEED="extra_origin_feed";

    public static final  String   EXTRA_TARGET_FEED="extra_target_feed";

    public static  final  String EXTRA_RESULT_ITEMS="extra_result_items";

    public static  final  String  EXTRA_IMAGE_PREVIEW_FROM_PICKER="extra_image_preview_from_picker";

    public static  final  String   EXTRA_IMAGE_ITEMS = "extra_image_items";

    public static final String RESULT_EXTRA_CONFIRM_IMAGES = "RESULT_EXTRA_CONFIRM_IMAGES";

    public static  final String  EXTRA_SELECTED_IMAGE_POSITION ="selected_image_position";

    /**
     * Picker limit of 5; it is separate from MAX_SELECT_NUM (99) below.
     */
    public static final int PICK_IMAGE_COUNT = 5;

    //Profile Code
    public static final int CODE_LOGIN_SUCCESS = 6000;     //登陆成功
    /**
     * Login result codes 6000, 6001, 6002 and 6004; 6003 is not defined.
     */
    public static final int CODE_LOGIN_FAILED =6001;     //登陆失败
    public static final int CODE_LOGIN_CANCELD = 6002;      //登陆取消
    public static final int CODE_LOGINING =6004;           //正在登陆


    /**
     * Login network and rate-limit codes (2003, 2016, 2013, 1010), in a different range from the
     * 6000s above.
     */
    public static final int CODE_LOGIN_NONET = 2003;  //当前无网络，请检查网络情况后重试
    public static final int CODE_NOLOGIN_NET =2016;  //初始化失败
    public static final int CODE_LOGIN_FAILNET =2013; //网络错误，请稍后重试
    public static final int CODE_LOGIN_TIME =1010;//操作太过频繁，请稍后再试

    /**
     * A boxed Boolean, so using it in a condition unboxes it.
     */
    public static final Boolean DEBUG_ENABLE = false;

    public static final String KEY_TOKEN = "token";

    public static final String KEY_ERROR_CODE = "error_code";

    public static final String KEY_NUM = "num";  //获取当前验证手机号码的验证码次数

    public static final String KEY_ERORRO_MSG = "error_msg";

    public static final int VERIFY_CONSISTENT = 9000;

    public static final int FETCH_TOKEN_SUCCESS = 2000;

    /**
     * Both URLs are non-final statics and can be reassigned at runtime.
     */
    public static String verifyUrl = "此处填写您自己服务端实现的获取手机号码API接口地址";
    public static String consistUrl = "此处填写您自己服务端实现的手机号验证API接口地址";


    public static final String ADD_ROOM_BG = "userupload";

    public static final String COMMIT_INVITE_CODE = "invite_code";
    public static final String INVITE_FRIEND = "invite_friend"; // 邀请好友
    public static final String BIND_MOBILE = "bind_mobile"; // 绑定手机

    public static final String HOT_TASK = "hot_task"; // 新手热门快速完成

    public static final String QUICK_TASK = "quick_task"; //快速奖励

    public static final int DYNAMICS = 3; //发布动态
    public static final String FIRST_CASH = "first_cash"; // 首资提现

    /**
     * Broadcast channel types 1–3. CHAT_MSG has the same value as DYNAMICS (3), so the two must be
     * told apart by context.
     */
    public static final int SYS_MSG = 1;  // 系统消息
    public static final int WOWO_MSG = 2;  // 全站全服「消息广播」
    public static final int CHAT_MSG = 3;  // 聊天室消息广播

  //push handler
    public static final int FAN_PUSH = 5;                     //房主粉丝变化  刷新房间
    public static final int VISIT_PUSH = 6;                   //房主浏览变化  刷新房间
    public static final int SERVICE_CLOSE_ROOM = 7;           //服务强制关闭房间
    public static final int UPGRADE_REWARD = 8;               //用户升级金币奖励
    public static final int GIVE_GIFT_MSG = 9;             //礼物投放 消息回调
    public static final int FENG_HAO = 10;            //用户被封号
    public static final int SMASHED_EGG = 11;         //砸蛋中奖
    public static final int PUSH_XUNZHANG = 12;       //推送勋章到期消息
    public static final int GO_GET_ACTIVE = 13;       //活动领取推送
    public static final int BIG_REDBAG_MSG = 14;      //大红包消息
    public static final int ZhongJiang_MSG = 16;      //推送中奖消息
    /**
     * Push codes 5–16, with 15 declared after 16. GIFT_PUSH (4) and the web-side codes continue at
     * 17–28, apart from USER_PAY_MSG at 201.
     */
    public static final int EXT_ALLBANNER_MSG = 15;



    //WEB端定义的 IM事件类型
    public static final int GIFT_PUSH = 4;                     //送礼消息推送
    public static final int USER_PAY_MSG = 201;                       //用户获得的充值消息
    public static final int USER_SEND_GIFT_PUSH = 17;               //用户送出的礼物消息
    public static final int FIRST_PAY_OVER = 18;                      // 首资提现 (蛋已经砸完)

    public static final int GIFT_CP = 19;                      // 一键绑定 cp 送礼

    public static final int SINGLE_INVITE = 20;                      //房间内req 向用户发出邀请上麦
    public static final int SINGLE_INVITE_SUCCESS = 21;            //房间内req 消邀请上麦成功

    public static final int GAME = 22;                            //游戏消息

    public static final int HOT_ROOM_PUSH = 23;                   //房主走火入魔
    public static final int ACTIVITY_BACK_DIAMOND= 24;            //活动中奖消息

    public static final int DAILY_SIGN_SHOW= 25;            //每日签到

    public static final int SYS_MSG_INVITATION_JOIN_UNION = 26;            //入会邀请

    public static final int MEET = 27;
    public static final int OPEN_ROOM_ROCKET = 28;//开启房间进度条
    public static final int SHOW_BIND_GOOGLE_EVENT = 144;

    /**
     * VIP 主页提示
     */
    //房间会员座位不足 提前请求后台 给VIP提醒框
    public static final int VIP_OPEN_ROOM_TIPS = 1000;
    /**
     * VIP prompt codes 1000–1002. 1001 and 1002 are also REQUEST_CODE_TAKE and REQUEST_CODE_CROP,
     * so these values are only unique within their own group.
     */
    public static final int VIP_OPEN_VIP_TIPS = 1001;
    public static final int VIP_RENEW_VIP_TIPS = 1002;


    //select 最大数量
    public final static int MAX_SELECT_NUM = 99;
    // 单行的 GridView 的列数
    public final static int GRIDVIEW_COLUMN = 4;
    // 照片选择请求码
    public final static int REQUEST_CODE_TAKE = 1001;
    public final static int REQUEST_CODE_CROP = 1002;
    public final static int REQUEST_CODE_PREVIEW = 1003;
    //录像权限请求码
    public final static int REQUEST_PERMISSION_STORAGE = 0x01;
    /**
     * Permission request codes 1 and 2 for storage and camera.
     */
    public final static int REQUEST_PERMISSION_CAMERA = 0x02;
    //请求码
    public final static int RESULT_CODE_RECORD_VIDEO = 1006; //录像
    /**
     * Activity result codes for video and image flows, 1006–1009.
     */
    public final static int RESULT_CODE_CHOOSE_VIDEO = 1007; //选择视图
    public final static int RESULT_CODE_CONFIRM_VIDEO = 1008; //确认视频
    public final static int RESULT_CODE_CONFIRM_IMAGE = 1009;
    public final static int REQUEST_CODE_GETINFO = 10100;
    public final static int  PORTRAIT_IMAGE_WIDTH = 720;
    /**
     * Keys for the user's notice switches (friend requests, sound, vibration, sign-in, strangers).
     */
    public final static String SWITCH_FRIEND_APPLY_NOTICE="friend_apply_notice";//加好友推送
    public final static String SWITCH_MSG_SOUND_NOTICE="msg_sound_notice";//语音提示
    public final static String SWITCH_MSG_VIBRATE_NOTICE="msg_vibrate_notice";//振动提示
    public final static String  SWITCH_SIGN_NOTICE="sign_notice";//签到提示
    public final static String SWITCH_STARANGER_NOTICE="staranger_notice";//他人亲密度

   public  final static  String ROOM_POKER = "wowo_dp://poker";
    public final static  String DINTING_GAME = "dinting";
   public  final static  String ROOM_FLAG = "wowo_dp://flag"; //拔旗
   public  final static  String ROOM_SING = "wowo_dp://sign"; //签到
    public final static String  SMASH_EGG= "wowo_dp://egg"; //砸蛋

    public static final String DECORATE_PAGE = "decorate";
    public static final String MEDAL_PAGE = "medal";
    public final static String WOWO_SCHEMES = "wowo_dp://";

    /**
     * Non-final, so it can be changed at runtime. 30000 is 30 s if read as milliseconds.
     */
    public static long INTERVAL_TIME  = 30000; //请求状态的两次间隔时间
    public final static  int HTTP_TIME_OUT = 15000;
    /**
     * Network error codes 2998, 3001, 3003 and 3004.
     */
    public static  final  int NET_ERROR_CODE =   2998;
    public static  final  int NET_TIMEOUT_CODE =   3001;
    public static  final  int NET_UNKNOW_HOST =  3003;
    public static  final  int NET_MALTFORMED_ERROR =  3004;
}
