/*
 * Represents one mic seat in a chat room: the occupant's identity and display data, the seat
 * state, gift and level info, timers, and the love_ selection fields. It implements the adapter
 * library's MultiItemEntity, and getItemType returns left_right, so a multi-type list adapter
 * built on these models takes each seat's item type from that value. Every other member is a plain
 * accessor with no checks. Several fields start with non-zero or empty-string defaults, and a new
 * seat keeps those until setters run.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.VipNameColorAndImgMode;

public class MicPlaceModel extends BaseModel implements MultiItemEntity {

    /**
     * time starts at -1 rather than 0, so a seat never given a time differs from one whose time is
     * 0.
     */
    int time = -1;
    /**
     * is_null starts at 1 and is_lock at 0; any seat whose data never sets them keeps these
     * values.
     */
    int is_null = 1;
    int is_lock = 0;
    /**
     * The strings from mic_icon through yb_svga start as empty strings, so their getters return ""
     * rather than null when unset. gift_icon, mic_def_icon, the love_ strings, wowo_id and
     * level_svag have no initializer and return null.
     */
    String mic_icon = "";
    String mic_nickname = "";
    String mic_user_id = "";
    String mic_wowo_id = "";
    String mic_head_id = "";
    String yb_svga = "";
    /**
     * mic_state begins at 1, unlike most ints here, so an unfilled seat reads as 1.
     */
    int mic_state = 1;
    int heart_num=0;
    int mic_like = 0;
    /**
     * mic_token is the only long field, so values beyond the int range fit here without overflow.
     */
    long mic_token = 0;
    /**
     * ischecked and is_leave are booleans whose getters are isIschecked and isIs_leave, which keep
     * the whole field name after the is prefix.
     */
    boolean ischecked = false;
    String gift_icon;
    int gift_price;
    int mic_num;
    int gift_type;
    int mic_type = 0;
    boolean is_leave = false;
    int def_type;
    String mic_def_icon;
    int is_select = 0; //在线同类型用户麦位选择时使用
    int sex = 0; //在线同类型用户麦位选择时使用
    int left_right = 0; //0左 1右
    int wealth_level = 0;
    int charm_level = 0;
    int online_level = 0;
    /**
     * sing_second and time_out are stored as given; nothing here counts them down or compares them
     * with time.
     */
    int sing_second=0;
    /**
     * love_select_num is a separate int and is not computed from love_select or love_be_select.
     */
    String love_select;
    String love_be_select;
    int love_select_num;
    String love_publish;
    int time_out;


    public String getLove_select() {
        return love_select;
    }

    public void setLove_select(String love_select) {
        this.love_select = love_select;
    }

    public String getLove_be_select() {
        return love_be_select;
    }

    public void setLove_be_select(String love_be_select) {
        this.love_be_select = love_be_select;
    }

    public int getLove_select_num() {
        return love_select_num;
    }

    public void setLove_select_num(int love_select_num) {
        this.love_select_num = love_select_num;
    }

    public String getLove_publish() {
        return love_publish;
    }

    public void setLove_publish(String love_publish) {
        this.love_publish = love_publish;
    }

    public int getTime_out() {
        return time_out;
    }

    public void setTime_out(int time_out) {
        this.time_out = time_out;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public int getOnline_level() {
        return online_level;
    }

    public void setOnline_level(int online_level) {
        this.online_level = online_level;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLeft_right() {
        return left_right;
    }

    public void setLeft_right(int left_right) {
        this.left_right = left_right;
    }

    public int getDef_type() {
        return def_type;
    }

    public void setDef_type(int def_type) {
        this.def_type = def_type;
    }

    public String getMic_def_icon() {
        return mic_def_icon;
    }

    public void setMic_def_icon(String mic_def_icon) {
        this.mic_def_icon = mic_def_icon;
    }

    public boolean isIs_leave() {
        return is_leave;
    }

    public void setIs_leave(boolean is_leave) {
        this.is_leave = is_leave;
    }

    public int getMic_type() {
        return mic_type;
    }

    public void setMic_type(int mic_type) {
        this.mic_type = mic_type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getMic_token() {
        return mic_token;
    }

    public void setMic_token(long mic_token) {
        this.mic_token = mic_token;
    }

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public int getGift_price() {
        return gift_price;
    }

    public void setGift_price(int gift_price) {
        this.gift_price = gift_price;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public String getMic_head_id() {
        return mic_head_id;
    }

    public void setMic_head_id(String mic_head_id) {
        this.mic_head_id = mic_head_id;
    }

    public String getYb_svga() {
        return yb_svga;
    }

    public void setYb_svga(String yb_svga) {
        this.yb_svga = yb_svga;
    }

    /**
     * user_vip_info_model is private and null until set, so code that reads its members must
     * handle the null case.
     */
    private VipNameColorAndImgMode user_vip_info_model;

    public VipNameColorAndImgMode getUser_vip_info_model() {
        return user_vip_info_model;
    }

    public void setUser_vip_info_model(VipNameColorAndImgMode user_vip_info_model) {
        this.user_vip_info_model = user_vip_info_model;
    }
    public int getMic_like() {
        return mic_like;
    }

    public void setMic_like(int mic_like) {
        this.mic_like = mic_like;
    }
    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public String getMic_user_id() {
        return mic_user_id;
    }

    public void setMic_user_id(String mic_user_id) {
        this.mic_user_id = mic_user_id;
    }

    public String getMic_wowo_id() {
        return mic_wowo_id;
    }

    public void setMic_wowo_id(String mic_wowo_id) {
        this.mic_wowo_id = mic_wowo_id;
    }

    public int getMic_state() {
        return mic_state;
    }

    public void setMic_state(int mic_state) {
        this.mic_state = mic_state;
    }

    public int getHeart_num() {
        return heart_num;
    }

    public void setHeart_num(int heart_num) {
        this.heart_num = heart_num;
    }

    public int getIs_null() {
        return is_null;
    }

    public void setIs_null(int is_null) {
        this.is_null = is_null;
    }

    public String getMic_icon() {
        return mic_icon;
    }

    public void setMic_icon(String mic_icon) {
        this.mic_icon = mic_icon;
    }

    public String getMic_nickname() {
        return mic_nickname;
    }

    public void setMic_nickname(String mic_nickname) {
        this.mic_nickname = mic_nickname;
    }

    /**
     * getItemType returns left_right unchanged: a seat with left_right 0 gives item type 0, and
     * one with 1 gives type 1. Any other stored value passes through as its own type, so
     * setLeft_right also changes the item type the adapter sees.
     */
    @Override
    public int getItemType() {
        return left_right;
    }

    public int getSing_second() {
        return sing_second;
    }

    public void setSing_second(int sing_second) {
        this.sing_second = sing_second;
    }
    /**
     * wowo_id is declared separately from mic_wowo_id; the two are set and read independently.
     */
    String wowo_id;

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    /**
     * level_svag defaults to null, unlike yb_svga, which defaults to an empty string.
     */
    String level_svag;

    public String getLevel_svag() {
        return level_svag;
    }

    public void setLevel_svag(String level_svag) {
        this.level_svag = level_svag;
    }
}
