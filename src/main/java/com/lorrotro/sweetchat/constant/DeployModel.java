/*
 * Shared integer and string constants for rooms and configuration: page open states, mic seat
 * indexes, special seat codes, cost types, room types, PK states and default role names.
 */
package com.lorrotro.sweetchat.constant;

public class DeployModel {

    //所有后台发布配置相关信息

    //当前页面的开放状态
    public static final int UMENG_STATE_DEFAULT = 1;
    public static final int UMENG_STATE_INIT = 2;


    //所有麦位枚举
    public static final int MIC_1 = 0;
    /**
     * Seats are zero-based, so MIC_1 is 0 and MIC_8 is 7, which fits an eight-slot array; MIC_NONE
     * (-1) falls outside that range and cannot be mistaken for a real seat.
     */
    public static final int MIC_2 = 1;
    public static final int MIC_3 = 2;
    public static final int MIC_4 = 3;
    public static final int MIC_5 = 4;
    public static final int MIC_6 = 5;
    public static final int MIC_7 = 6;
    public static final int MIC_8 = 7;
    public static final int MIC_NONE = -1;

    //特殊麦位枚举
    public static final int ROOM_MASTER = 999;
    public static final int ROOM_MVP = 555;
    public static final int ROOM_BOSS = 777;
    public static final int ROOM_HOST = 666;
    public static final int ROOM_MIC_DEF = -999;

    //消耗类型
    public static final String USE_COIN = "1";
    public static final String USE_DIAMOND = "2";

    //房间类型
    public static final int ROOM_TYPE_DEF = 10;
    public static final int ROOM_TYPE_MEET = 12;
    public static final int ROOM_TYPE_SING = 11;

    //pk状态
    public static final String PK_NONE = "none";
    public static final String PK_DIAMOND = "diamond";
    public static final String PK_COIN = "coin";
    public static final String PK_DIAMOND_GIFT = "diamond_gift";
    public static final String PK_COIN_GIFT = "coin_gift";

    //默认管理者
    public static final String ADMIN = "admin";

    //默认房主
    public static final String MASTER = "master";

    //房间消息类型 -- 当前房间类型,指上分房间或非上分房间,不是指后台配置的房间类型!!!
    public static final String NORMAL = "nomal";

    public static final String appSecret = "YOUR_APP_SECRET";
    public static final String APP_KEY = "YOUR_APP_KEY";

}
