package com.lorrotro.sweetchat.model;

/**
 * Base of the messages the room sends to the game service over MQTT (topic "msg/{msg_type}/0").
 * SendServiceMqttMsg fills in the room, the sender, msg_class and the language.
 */
public class LinkSendModel extends LinkModel {
    private int msg_class;
    private String roomid;
    private String send_wowoid;
    private String language;

    public int getMsg_class() {
        return msg_class;
    }

    public void setMsg_class(int msg_class) {
        this.msg_class = msg_class;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getSend_wowoid() {
        return send_wowoid;
    }

    public void setSend_wowoid(String send_wowoid) {
        this.send_wowoid = send_wowoid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
