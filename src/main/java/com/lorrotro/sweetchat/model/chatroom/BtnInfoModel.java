/*
 * Holds one integer action code for a chat-room button, chosen from the constants below, which run
 * from 1 through 28 with no gaps or repeats. A caller builds the model with a code and reads it
 * back with getType to decide which action the button stands for; setType can switch the code
 * later.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class BtnInfoModel extends BaseModel {

    /**
     * Opposite actions get separate codes, such as 9 and 10 or 13 and 14, rather than one code
     * plus an on/off flag.
     */
    public static final int ADMIN_SHARE = 1;
    public static final int ADMIN_OPEN_XDZ = 2;//当前打开着寻斗张
    public static final int ADMIN_CLOSE_XDZ = 3;//当前关闭着寻斗张
    public static final int ADMIN_CLEAR_ALL_XDZ = 4;//清理全部寻斗张
    public static final int ADMIN_ADMIN = 5;//管理员设置
    public static final int ADMIN_CLOSE_SCREEN_MSG = 6;//关闭聊天室公屏
    public static final int ADMIN_OPEN_SCREEN_MSG = 7;//打开聊天室公屏
    public static final int ADMIN_ROOM_BLACK = 8;//黑名单
    public static final int ADMIN_LOCK_ROOM = 9;//加锁
    public static final int ADMIN_UNLOCK_ROOM = 10;//解锁
    public static final int ADMIN_SET_ROOM = 11;//设置房间

    public static final int ADMIN_MUSIC = 12;//音乐

    public static final int OPEN_VOICE = 13;//开启麦克
    public static final int CLOSE_VOICE = 14;//关闭麦克
    public static final int KICK_ROOM = 15;//踢出房间
    public static final int ADD_BLACK = 16; //拉黑名单
    public static final int DOWN_MIC = 17; //下麦
    public static final int ADD_ADMIN = 18; //设置管理员
    public static final int DEL_ADMIN = 19; //取消管理员
    public static final int VOTE_SWITCH = 20; //开关投票
    public static final int SING_TYPE = 21; //类型
    public static final int HOST_SWITCH = 22; //主持
    public static final int SQUARE_MSG = 23; //广场信息
    public static final int SVGA_SWITCH = 24; //礼物动画开关
    public static final int FORBIDDEN_LIST = 25; //禁言列表
    public static final int KICK_OUT_LIST = 26; //踢出列表
    public static final int FORBIDDEN = 27; //禁言
    public static final int RELIEVE_FORBIDDEN = 28; //取消禁言

    /**
     * Nothing ties type to the listed constants, so any int, including 0 or a negative value, is
     * stored and returned as given.
     */
    private int type;

    public BtnInfoModel(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
