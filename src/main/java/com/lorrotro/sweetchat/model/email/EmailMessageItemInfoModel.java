/*
 * Describes a single mail item: ids, type, content, timing ints and the other party's nickname,
 * icon, accid, sex and VIP info. The four user_ fields are mapped by fastjson from either
 * reply_user_* or from_user_* keys, so the same class parses both original letters and replies, as
 * used by EmailMessageFromModel. No method computes anything; each accessor reads or writes one
 * field.
 */
package com.lorrotro.sweetchat.model.email;

import com.alibaba.fastjson.annotation.JSONField;
import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.VipNameColorAndImgMode;

public class EmailMessageItemInfoModel extends BaseModel {
    /**
     * type : 1
     * content : 内容
     * from_user_nickname : 用户a
     * from_user_icon_url : 用户a头像
     */
    private String inbox_id;
    private int type;
    private String content;

    /**
     * With fastjson, name is the key written when serializing, and alternateNames lets
     * from_user_nickname fill the same field on parsing, so an item read from a from_user_nickname
     * key is written back as reply_user_nickname.
     */
    @JSONField(name = "reply_user_nickname", alternateNames = {"from_user_nickname"})
    private String user_nickname;
    @JSONField(name = "reply_user_icon_url", alternateNames = {"from_user_icon_url"})
    private String user_icon_url;
    /**
     * Only these four user_ fields have alternate keys; inbox_id, content, tips and the rest must
     * arrive under their own names.
     */
    @JSONField(name = "reply_user_yunxin_accid", alternateNames = {"from_user_yunxin_accid"})
    private String user_yunxin_accid;
    @JSONField(name = "reply_user_sex", alternateNames = {"from_user_sex"})
    private String user_sex;
    private String tips;
    /**
     * reply_time, behind_expir_time and duration are ints that stay 0 when absent; no unit or
     * conversion is applied here.
     */
    private int reply_time;
    private int behind_expir_time;
    /**
     * Initialised to 4, so an item created with new or parsed without an item_view_type key keeps
     * 4 rather than 0.
     */
    private int item_view_type = 4;
    private int duration;
    private VipNameColorAndImgMode user_vip_info_model;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_icon_url() {
        return user_icon_url;
    }

    public void setUser_icon_url(String user_icon_url) {
        this.user_icon_url = user_icon_url;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public int getReply_time() {
        return reply_time;
    }

    public void setReply_time(int reply_time) {
        this.reply_time = reply_time;
    }

    public int getBehind_expir_time() {
        return behind_expir_time;
    }

    public void setBehind_expir_time(int behind_expir_time) {
        this.behind_expir_time = behind_expir_time;
    }

    public int getItem_view_type() {
        return item_view_type;
    }

    public void setItem_view_type(int item_view_type) {
        this.item_view_type = item_view_type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getInbox_id() {
        return inbox_id;
    }

    public void setInbox_id(String inbox_id) {
        this.inbox_id = inbox_id;
    }

    public String getUser_yunxin_accid() {
        return user_yunxin_accid;
    }

    public void setUser_yunxin_accid(String user_yunxin_accid) {
        this.user_yunxin_accid = user_yunxin_accid;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public VipNameColorAndImgMode getUser_vip_info_model() {
        return user_vip_info_model;
    }

    public void setUser_vip_info_model(VipNameColorAndImgMode user_vip_info_model) {
        this.user_vip_info_model = user_vip_info_model;
    }
}
