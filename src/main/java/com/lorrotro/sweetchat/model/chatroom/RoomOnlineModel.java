/*
 * Holds one entry of a room's online list: a user's display name, avatar link, id and two identity
 * strings, each read and written through plain accessors with no checks.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class RoomOnlineModel extends BaseModel {
    private String nickname;

    private String icon_url;

    private String user_id;

    /**
     * mic_identity and api_identity are separate Strings with no link between them; setting one
     * leaves the other as it was, null by default.
     */
    private String mic_identity;

    private String api_identity;

    public String getNickname(){
        return this.nickname;
    }
    public void setNickname(String nickname){
        this.nickname = nickname;
    }
    public String getIcon_url(){
        return this.icon_url;
    }
    public void setIcon_url(String icon_url){
        this.icon_url = icon_url;
    }
    public String getUser_id(){
        return this.user_id;
    }
    public void setUser_id(String user_id){
        this.user_id = user_id;
    }
    public String getMic_identity(){
        return this.mic_identity;
    }
    public void setMic_identity(String mic_identity){
        this.mic_identity = mic_identity;
    }
    public String getApi_identity(){
        return this.api_identity;
    }
    public void setApi_identity(String api_identity){
        this.api_identity = api_identity;
    }
}
