/*
 * Holds the details of one PK round as plain fields: timing, the award and account type, gift
 * data, the size of each side, the two user lists and a nested result in win_info. Each value is
 * reached through a getter and setter pair, and no method reads or changes any other field. Mixed
 * types matter to callers: invite_second, to_num and fa_num are ints that read 0 when unset, while
 * counts such as num and need are Strings that must be parsed before any arithmetic. Lists and
 * objects stay null until a setter stores them.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

public class PkStartInfoGoModel extends BaseModel {
    /**
     * add_time
     * time
     * is_open
     * invite_second
     * award_type
     * pk_fa_wowo_id
     * room_id
     * gift_id
     * num
     * need
     * use_account_type
     * to_num
     * fa_num
     * is_pk_svga
     * fa_pk_list
     * to_pk_list
     * win_info
     * gift_name
     */

    private String add_time;
    private String time;
    private String is_open;
    /**
     * An int, so an absent value reads as 0 rather than null, unlike the String fields around it.
     */
    private int invite_second;
    private String award_type;//award_type : star PK赢奖励类型:攀比星star,攀比币money
    private String pk_fa_wowo_id;
    private String room_id;
    private String gift_id;
    /**
     * Stored as a String even though it is a quantity, so callers must parse it before arithmetic.
     * Integer.parseInt throws on null or non-numeric text.
     */
    private String num;//number 礼物数量
    /**
     * pk_id and to_wowo_id are not among the keys listed in the Javadoc block above, so that list
     * does not cover every field.
     */
    private String pk_id;
    private String gift_name;
    /**
     * Also a String amount, so it needs the same parsing as num before any sum or comparison.
     */
    private String need;//need : 比赛所需花费或派发总奖
    private String use_account_type;//use_account_type : platform_sweet 消费类型platform_sweet,coins_wallet
    /**
     * to_num and fa_num are set on their own, apart from to_pk_list and fa_pk_list. Nothing here
     * keeps them equal to the list sizes, so a list holding 3 users can sit beside a count of 5.
     */
    private int to_num;//to_num {接受者人数}
    private int fa_num;//fa_num {发起者人数}
    /**
     * A String flag, so test it with "1".equals(...) rather than ==. When it is unset it is null,
     * not "0".
     */
    private String is_pk_svga;//is_pk_svga (string)1是，0否
    /**
     * Both lists stay null until set. Their getters hand back the same list object, so adding to
     * the returned list changes this model.
     */
    private List<UserModel> fa_pk_list;
    private List<UserModel> to_pk_list;
    private String to_wowo_id;
    /**
     * A nested result object that is null until setWin_info is called. Callers must check it
     * before reading its fields.
     */
    private PkGameResultModel win_info;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public int getInvite_second() {
        return invite_second;
    }

    public void setInvite_second(int invite_second) {
        this.invite_second = invite_second;
    }

    public String getAward_type() {
        return award_type;
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }

    public String getTo_wowo_id() {
        return to_wowo_id;
    }

    public void setTo_wowo_id(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }

    public String getPk_fa_wowo_id() {
        return pk_fa_wowo_id;
    }

    public void setPk_fa_wowo_id(String pk_fa_wowo_id) {
        this.pk_fa_wowo_id = pk_fa_wowo_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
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

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public String getNeed() {
        return need;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public String getUse_account_type() {
        return use_account_type;
    }

    public void setUse_account_type(String use_account_type) {
        this.use_account_type = use_account_type;
    }

    public int getTo_num() {
        return to_num;
    }

    public void setTo_num(int to_num) {
        this.to_num = to_num;
    }

    public int getFa_num() {
        return fa_num;
    }

    public void setFa_num(int fa_num) {
        this.fa_num = fa_num;
    }

    public String getIs_pk_svga() {
        return is_pk_svga;
    }

    public void setIs_pk_svga(String is_pk_svga) {
        this.is_pk_svga = is_pk_svga;
    }

    public List<UserModel> getFa_pk_list() {
        return fa_pk_list;
    }

    public void setFa_pk_list(List<UserModel> fa_pk_list) {
        this.fa_pk_list = fa_pk_list;
    }

    public List<UserModel> getTo_pk_list() {
        return to_pk_list;
    }

    public void setTo_pk_list(List<UserModel> to_pk_list) {
        this.to_pk_list = to_pk_list;
    }

    public PkGameResultModel getWin_info() {
        return win_info;
    }

    public void setWin_info(PkGameResultModel win_info) {
        this.win_info = win_info;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }
}
