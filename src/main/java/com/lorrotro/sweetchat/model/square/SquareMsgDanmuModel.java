/*
 * Extends the danmaku library's Model rather than BaseModel, so instances can go to that library's
 * views, and also implements Serializable. It mirrors most of LabaMessageModel's sender, room,
 * content and decoration fields. It adds an int id and drops sex, add_time, follow_status, sayhi
 * and the VIP and user models. Nothing here sets the inherited view type; whoever builds an
 * instance copies contetn_type into it.
 */
package com.lorrotro.sweetchat.model.square;

import com.lorrotro.sweetchat.model.UserQpModel;
import com.orzangleli.xdanmuku.Model;

import java.io.Serializable;

/**
 * A square message floating over the entertainment page. Its danmaku view type (Model.type) is set
 * from contetn_type.
 */
public class SquareMsgDanmuModel extends Model implements Serializable {
    /**
     * An int with default 0, so an unset id cannot be told apart from a real id of 0.
     */
    private int id;
    private String user_id;
    private String nickname;
    private String icon_url;
    private String room_id;
    private int room_online_status;
    /**
     * Read this field, not the inherited type, to decide how to treat content. The two agree only
     * if the builder copied one into the other.
     */
    private int contetn_type;
    private int effect_type;
    private String content;
    private int duration;
    /**
     * Java serialization of an instance fails with NotSerializableException if bubble or headwear
     * holds an object whose class is not Serializable.
     */
    private UserQpModel bubble;
    private SquareMsgHeadwearModel headwear;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getRoom_online_status() {
        return room_online_status;
    }

    public void setRoom_online_status(int room_online_status) {
        this.room_online_status = room_online_status;
    }

    public int getContetn_type() {
        return contetn_type;
    }

    public void setContetn_type(int contetn_type) {
        this.contetn_type = contetn_type;
    }

    public int getEffect_type() {
        return effect_type;
    }

    public void setEffect_type(int effect_type) {
        this.effect_type = effect_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public UserQpModel getBubble() {
        return bubble;
    }

    public void setBubble(UserQpModel bubble) {
        this.bubble = bubble;
    }

    public SquareMsgHeadwearModel getHeadwear() {
        return headwear;
    }

    public void setHeadwear(SquareMsgHeadwearModel headwear) {
        this.headwear = headwear;
    }
}
