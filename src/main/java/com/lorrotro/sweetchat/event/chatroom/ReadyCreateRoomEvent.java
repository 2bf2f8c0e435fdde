/*
 * Holds an activity reference together with a send-message flag, a room type and an optional room
 * JSON string.
 */
package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.base.BaseActivity;

public class ReadyCreateRoomEvent {

    /**
     * No constructor sets this, so it stays null until setRoom_json is called.
     */
    String room_json;
    BaseActivity context;
    /**
     * Both ismSendMsg and getSendMsg read this field, so they return the same value.
     */
    private boolean mSendMsg;
    /**
     * This default of 10 remains whenever the constructor that takes a roomType is not used.
     */
    int roomType=10;

    public ReadyCreateRoomEvent(BaseActivity context) {
        this.context = context;
        mSendMsg=false;
    }

    public ReadyCreateRoomEvent(BaseActivity context, int roomType) {
        this.context = context;
        mSendMsg=false;
        this.roomType = roomType;
    }

    public ReadyCreateRoomEvent(BaseActivity context, boolean mSendMsg) {
        this.context = context;
        this.mSendMsg = mSendMsg;
    }

    public boolean ismSendMsg() {
        return mSendMsg;
    }

    public void setmSendMsg(boolean mSendMsg) {
        this.mSendMsg = mSendMsg;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public boolean getSendMsg() {
        return mSendMsg;
    }


    public BaseActivity getContext() {
        return context;
    }

    public void setContext(BaseActivity context) {
        this.context = context;
    }

    public String getRoom_json() {
        return room_json;
    }

    public void setRoom_json(String room_json) {
        this.room_json = room_json;
    }
}
