/*
 * Defines the string codes for each link type, grouped by room, mic, meet and sing features and by
 * game (poker, flag, rotate, plate, dice, turn, box, PK, seven, rocket). Every member is a public
 * static final String set from a numeric literal, so each is a compile-time constant. That lets
 * them serve as case labels in a switch on a String. The compiler also copies their values into
 * each class that uses them, so changing one means recompiling those classes too. The class holds
 * no state.
 */
package com.lorrotro.sweetchat.model;

/**
 * 链接类型
 */

public class LinkTypeModel {
    /**
     * Values are plain digit strings compared as text, so only the exact string "110" equals
     * ROOM_ONLINE; "0110" or " 110" does not.
     */
    public static final String ROOM_ONLINE = "110";//所有在线用户

    /**
     * MESSAGE_FAIL and MESSAGE_FAIL_DIALOG are the only codes at 999 and 1000.
     */
    public static final String MESSAGE_FAIL = "999";//消息是否发送成功
    public static final String MESSAGE_FAIL_DIALOG = "1000";//确认框
    public static final String FLAG_GAME_END = "2038";//游戏结束
    public static final String ROOM_COMEING = "111";//进入房间 1.普通2.尊贵3.神8.超管临时身份 wowo_id,nickname,大于0有人礼物的提示
    public static final String ROOM_BLACK_MIC = "112";//禁麦
    public static final String MIC_DOWN = "115";//下麦
    public static final String FlAG_GAME_RESULT = "2042";//下注结果
    public static final String FLAG_GAME_CLEAR = "2072";//销毁点击结果
    public static final String POKER_GAME_WAIVER = "2019";//放弃
    public static final String DICE_GAME_TIME = "2095";//倒计时
    public static final String DICE_GAME_RESULT = "2100";//骰盅游戏结果

    public static final String SINGLE_MIC = "2115";//单主麦开启
    public static final String SINGLE_LABEL = "2128";//单主麦上麦完毕更新主麦id
    public static final String SINGLE_END = "2127";//单主麦游戏结束
    public static final String BOX_GAME = "2117";//盲盒游戏
    public static final String BOX_INVITE_FAIL = "2118";//盲盒游戏失败

    public static final String BOX_INVITE_GAME_SELECT = "2125";//盲盒摇一摇选中的号

    public static final String ROOM_INFO = "29";//房间配置

    /**
     * TEN_START and TEN_START_RESULT take the adjacent values 2111 and 2112, in the same block the
     * SINGLE, BOX and TURN codes share.
     */
    public static final String TEN_START = "2111";
    public static final String TEN_START_RESULT = "2112";

    /**
     * TURN codes lie in 2129–2138, with TURN_GAME (2134) declared apart from the rest; 2130, 2132
     * and 2135 are unused.
     */
    public static final String TURN_START = "2133";//轮盘游戏开始
    public static final String TURN_STOP = "2137";//手动停止
    public static final String TURN_ROTATE_START = "2136";//旋转开始
    public static final String TURN_ROTATE_STOP = "2138";//旋转结束
    public static final String TURN_AGREE = "2129";//同意了先开始游戏
    public static final String TURN_PEOPLE_NO = "2131";

    public static final String DICE_INVITE = "2091";//骰盅游戏
    public static final String DICE_START = "2090";//骰盅游戏
    public static final String DICE_INVITE_AGREE = "2092";//骰盅游戏
    public static final String DICE_INVITE_FAIL = "2093";//骰盅游戏
    public static final String DICE_GAME_SELECT = "2096";//骰盅游戏
    public static final String DICE_GAME_LIST = "2097";//骰盅游戏
    public static final String DICE_INVITE_RESULT = "2099";//骰盅游戏


    public static final String TURN_GAME = "2134";//轮盘游戏

    /**
     * All room, mic, meet, sing, heart and screen codes lie between 18 and 156. Game codes start
     * at 2000.
     */
    public static final String ROOM_KICK = "22";//房间管理信息(踢人/禁言/解禁)
    public static final String LOCK_MIC = "39";//锁麦
    public static final String UNLOCK_MIC = "48";//解锁
    public static final String MIC_STATE_USER = "156";//上麦用户
    public static final String MIC_STATE = "47";//麦状态信息（1锁麦，0解锁）
    public static final String ROOM_FACE = "37";
    public static final String ROOM_PWD = "123";//房间是否需要密码
    public static final String ROOM_MEET_AUTO = "125";//交友房是否自动审核（陪聊信息）
    public static final String ROOM_CLOSE = "135";//房间关闭/音乐房上麦是否展示直接接听模式
    public static final String ROOM_MICS = "133";//上麦麦序关闭/直播间更新神像名字和图片
    public static final String ROOM_GIFT = "116";
    public static final String ROOM_NOTICE = "130";//公屏公告
    public static final String MEET_TIME = "152";//麦状态的聊天时间
    public static final String MEET_GONG = "148";//公收麦
    public static final String MEET_MAO = "149";//话痨小革命
    public static final String MEET_STEP = "119";//直播麦序一键铺满的人数变更
    public static final String ADMIN_INFO = "42";  //管理员信息
    public static final String ROOM_UP_LIST = "118";//麦上人员列表


    public static final String HEART_SWITCH = "127";//展示用户心动
    public static final String SING_OVER = "146";//切换为自由唱 并重置时间


    public static final String MEET_SELECT = "150";
    public static final String MEET_NO = "151";
    public static final String MEET_ERROR = "155";//交友房拨打电话额度不足
    public static final String MEET_BUZU = "153";
    public static final String MEET_MSG = "154";
    /**
     * The only code at 9001, far from every other value.
     */
    public static final String MEET_MVP = "9001";//MVP

    public static final String SING_PAI_CANCEL = "145";//取消排麦
    public static final String SING_VOTE_CLEAR = "144";


    public static final String SING_VOTE_SWITCH = "141";//是否开启合唱投票
    public static final String SING_INVITE = "140";//是否开启邀唱
    public static final String SING_TYPE_SWITCH = "142";
    public static final String SING_INVITE_AGREE = "143";


    public static final String CLEAR_HEART = "132";//重置0点凌晨心动数据

    public static final String MIC_SYNC = "18";
    public static final String MIC_INVITE = "131";//强制邀请


    public static final String SCREEN_SWITCH = "126";

    /**
     * All POKER codes fall in 2000–2026 except POKER_START_SYNC, which uses 3333 and so lies above
     * the PK and SEVEN codes.
     */
    public static final String POKER_INVITE = "2001";
    public static final String POKER_INVITE_AGREE = "2002";
    public static final String POKER_INVITE_SEND = "2003";
    public static final String POKER_INVITE_PEOPLE_NO = "2025";

    public static final String POKER_START = "2000";
    public static final String POKER_START_INITIATE = "2004";
    public static final String POKER_START_CROUPIER = "2005";
    public static final String POKER_START_LAST = "2006";
    public static final String POKER_START_AGREE = "2007";
    public static final String POKER_START_CONFIRM = "2009";
    public static final String POKER_START_CLEAR = "2014";

    public static final String POKER_GAME_DEAL = "2010";
    public static final String POKER_GAME_SHOW = "2011";
    public static final String POKER_GAME_SHOW_RESULT = "2012";
    public static final String POKER_GAME_END = "2017";

    public static final String POKER_START_SYNC = "3333";

    public static final String POKER_GAME_END_OK = "2015";
    public static final String POKER_GAME_END_DELAY = "2021";
    public static final String POKER_START_GAME_STATUS = "2023";
    public static final String POKER_START_GAME_RESULT = "2024";
    public static final String POKER_GAME_END_DIALOG = "2026";

    //拼点游戏
    public static final String PK_INVITE = "3001";
    /**
     * PK codes run 3001–3006 and SEVEN codes 3007–3011 with no gap, so giving a new PK code the
     * next number, 3007, would collide with SEVEN_INVITE.
     */
    public static final String PK_INVITE_FAIL = "3002";
    public static final String PK_INVITE_REFUSE = "3003";
    public static final String PK_START = "3004";
    public static final String PK_RESULT = "3005";
    public static final String PK_INVITE_CANCEL = "3006";

    public static final String SEVEN_INVITE = "3007";
    public static final String SEVEN_INVITE_FAIL = "3008";
    public static final String SEVEN_INVITE_CANCEL = "3009";
    public static final String SEVEN_GAME = "3010";
    public static final String SEVEN_RESULT = "3011";


    //火箭游戏
    public static final String ROCKET_READY = "4000";
    /**
     * The rocket group uses 4000–4002, with ROCKET_READY as 4000.
     */
    public static final String ROCKET_WINNER = "4001";
    public static final String ROCKET_UPDATE = "4002";


    //旋转
    public static final String ROTATE_INVITE = "2053";
    public static final String ROTATE_INVITE_GO = "2054";
    public static final String ROTATE_INVITE_PEOPLE_NO = "2055";
    public static final String ROTATE_INVITE_MIC = "2056";
    public static final String ROTATE_INVITE_INFO = "2057";
    public static final String ROTATE_INVITE_AGREE = "2058";


    /**
     * ROTATE codes cover 2050–2073 with 2059 and 2069 unused and 2072 held by FLAG_GAME_CLEAR, so
     * a number that looks free inside this range still needs checking.
     */
    public static final String ROTATE_START = "2050";
    public static final String ROTATE_START_NUMBER = "2051";
    public static final String ROTATE_START_INFO = "2052";
    public static final String ROTATE_START_INITIATE = "2060";
    public static final String ROTATE_START_GO = "2061";
    public static final String ROTATE_START_CLEAR = "2062";


    public static final String ROTATE_GAME = "2063";
    public static final String ROTATE_GAME_GO = "2064";
    public static final String ROTATE_GAME_RESULT = "2065";
    public static final String ROTATE_GAME_STOP = "2066";


    public static final String ROTATE_END = "2067";
    public static final String ROTATE_END_RESULT = "2068";


    public static final String ROTATE_CAN = "2070";
    public static final String ROTATE_CAN_RESULT = "2071";
    public static final String ROTATE_GAME_CANCEL = "2073";
    public static final String BOSS_SHOW = "2076";//询问老板是否关闭上麦权限

    public static final String BOSS_CLEAR = "2077";//询问老板是否从麦上清理人员

    /**
     * FLAG codes span 2027–2045 but also take 2072 and 2074 from inside the ROTATE range. Because
     * groups interleave, a new code must be checked against every constant here, not just its
     * neighbours. A repeated value would make two case labels in one switch clash.
     */
    public static final String FLAG_INVITE = "2029";
    public static final String FLAG_INVITE_AGREE = "2030";//局同意了
    public static final String FLAG_START_INITIATE = "2031";
    public static final String FLAG_START_CONFIRM = "2033";
    /**
     * Several names spell FLAG as FlAG, and one spells INVITE as INViTE. Java names are
     * case-sensitive, so callers must use them exactly as written.
     */
    public static final String FlAG_START_STATUS = "2044";
    public static final String FlAG_START_RESULT = "2045";//结果
    public static final String FLAG_START_CLEAR = "2034";
    public static final String FLAG_GAME = "2035";
    public static final String FLAG_INViTE_RESULT = "2028";//结果确认
    public static final String FLAG_GAME_SHOW = "2074";
    public static final String FLAG_INVITE_PEOPLE_NO = "2040";
    public static final String FLAG_START = "2027";
    public static final String FLAG_GAME_SELECT = "2036";
    public static final String FlAG_GAME_MIC = "2043";

    /**
     * PLATE codes lie in 2079–2089 and skip 2083, 2085 and 2086. DICE codes follow directly in
     * 2090–2100 and skip 2094 and 2098.
     */
    public static final String PLATE_INVITE = "2081";
    public static final String PLATE_INVITE_FAIL = "2088";
    public static final String PLATE_INVITE_AGREE = "2082";
    public static final String PLATE_GAME_GO = "2087";
    public static final String PLATE_GAME_JOIN = "2089";

    public static final String PLATE_GAME_RESULT = "2084";
    public static final String PLATE_START = "2079";
    public static final String PLATE_GOLD = "2080";

    public static final String BOX_INVITE = "2123";
    public static final String BOX_INVITE_GAME_RESULT = "2121";
    public static final String BOX_INVITE_GAME_SHOW = "2124";

}
