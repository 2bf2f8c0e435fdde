/*
 * Records one past PK as a flat set of strings. These are the add time, award type, gift id, name
 * and count, room id, need, is_auto, win_num, and the two wowo_ids for the side that started and
 * the side that accepted. It also holds the show_user_info UserModel. Every value stays as raw
 * text, and no member checks or converts it.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.UserModel;

/*
 * PkHistoryModel*/
public class PkHistoryModel extends BaseModel {
private String add_time;//创建时间
/**
 * A string, so compare with "1" or "2" as text; any other value, including null, matches neither.
 */
private String award_type;//获取类型 1出局  2娱乐
private String gift_id;//礼物id
/**
 * num and win_num are separate strings, and nothing here relates one to the other.
 */
private String num;//数量
private String gift_name;//礼物名称
private String room_id;//房间号
private String need;//所需金额
/**
 * A string rather than a boolean, so its meaning depends on the text values the reader tests for.
 */
private String is_auto;//是否披花
private String win_num;//获得数
private String pk_fa_wowo_id;//发起pk用户id
private String to_wowo_id;//接受pk用户id
/**
 * Held apart from pk_fa_wowo_id and to_wowo_id; nothing here checks that it matches either of
 * them.
 */
private UserModel show_user_info;//第一个pk的用户

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getPk_fa_wowo_id() {
        return pk_fa_wowo_id;
    }

    public void setPk_fa_wowo_id(String pk_fa_wowo_id) {
        this.pk_fa_wowo_id = pk_fa_wowo_id;
    }

    public String getTo_wowo_id() {
        return to_wowo_id;
    }

    public void setTo_wowo_id(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }

    public String getAward_type() {
        return award_type;
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getNeed() {
        return need;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public String getIs_auto() {
        return is_auto;
    }

    public void setIs_auto(String is_auto) {
        this.is_auto = is_auto;
    }

    public String getWin_num() {
        return win_num;
    }

    public void setWin_num(String win_num) {
        this.win_num = win_num;
    }

    public UserModel getShow_user_info() {
        return show_user_info;
    }

    public void setShow_user_info(UserModel show_user_info) {
        this.show_user_info = show_user_info;
    }
}
