/*
 * Bundles a message's sender identity, room link, content, type codes and timing with decoration
 * models for the bubble, headwear and VIP name styling, plus a full UserModel. The type ints
 * decide how content and duration are read, but the class itself neither checks nor interprets
 * them. Every field is plain: whoever builds the model sets it, and the getter returns it as
 * stored.
 */
package com.lorrotro.sweetchat.model.square;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.UserQpModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.model.user.VipNameColorAndImgMode;

/**
 * A square ("loudspeaker") message. contetn_type 1 is text and 2 voice (content is then the audio
 * URL and duration its seconds); effect_type 1 is the small and 2 the big loudspeaker.
 */
public class LabaMessageModel extends BaseModel {
    private String user_id;
    private String nickname;
    private String icon_url;
    /**
     * sex, room_online_status, follow_status and sayhi are ints that read 0 when not set. Their
     * meanings live with the code that reads them.
     */
    private int sex;
    private String room_id;
    private int room_online_status;
    /**
     * Spelled contetn_type and exposed as getContetn_type. Renaming it would break every caller
     * that uses that name.
     */
    private int contetn_type;
    private int effect_type;
    /**
     * One string serves both kinds of content, so readers must check contetn_type before treating
     * it as text or as audio.
     */
    private String content;
    /**
     * Only meaningful together with voice content and 0 otherwise, e.g. a 12-second clip stores
     * 12.
     */
    private int duration;
    /**
     * Raw time string. Nothing here parses it.
     */
    private String add_time;
    private int follow_status;
    private int sayhi;
    /**
     * bubble, headwear and user_vip_info_model are each null until set, so renderers must check
     * them before use.
     */
    private UserQpModel bubble;
    private SquareMsgHeadwearModel headwear;
    private VipNameColorAndImgMode user_vip_info_model;
    /**
     * A whole UserModel kept beside the flat user_id, nickname and icon_url. Nothing keeps the two
     * in step, so they can differ.
     */
    private UserModel userinfo;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public int getSayhi() {
        return sayhi;
    }

    public void setSayhi(int sayhi) {
        this.sayhi = sayhi;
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

    public VipNameColorAndImgMode getUser_vip_info_model() {
        return user_vip_info_model;
    }

    public void setUser_vip_info_model(VipNameColorAndImgMode user_vip_info_model) {
        this.user_vip_info_model = user_vip_info_model;
    }

    public UserModel getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserModel userinfo) {
        this.userinfo = userinfo;
    }
}
