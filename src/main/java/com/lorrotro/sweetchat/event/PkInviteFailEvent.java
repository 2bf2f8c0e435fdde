/*
 * Bundles a message type, a PK id and an invite wait time. All three are given at construction,
 * and setters allow changing them afterwards.
 */
package com.lorrotro.sweetchat.event;

public class PkInviteFailEvent {
    /**
     * 消息类型
     */
    private String msg_type;
    /**
     * PK的游戏ID
     */
    private String pk_id;
    /**
     * 邀请等待时间（秒）
     */
    private int invite_second;
    /**
     * The two String parameters come first, msg_type then pk_id. Swapping them still compiles, so
     * callers must keep this order.
     */
    public PkInviteFailEvent(String msg_type, String pk_id, int invite_second) {
        this.msg_type = msg_type;
        this.pk_id = pk_id;
        this.invite_second = invite_second;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public int getInvite_second() {
        return invite_second;
    }

    public void setInvite_second(int invite_second) {
        this.invite_second = invite_second;
    }
}
