/*
 * Describes one nobility level for display: its level number, names in three versions, badge
 * image, expiry text, button state, the current user's level and costs, and two privilege lists.
 * It is a plain bean with no logic; every price and percent is a String, every state or level is
 * an int, and both lists hold AristocracyTQModel entries.
 */
package com.lorrotro.sweetchat.model.aristocracy;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * One nobility (VIP) level on the "open nobility" page: its name and badge, its privileges, and
 * what opening, renewing or upgrading costs this user. btn_status and open_type drive the button.
 */
public class AristocracyListDataModel extends BaseModel {
    /**
     * level is an int, so an unset level reads as 0, and nothing here tells that apart from a real
     * level 0.
     */
    private int level;
    private String name;
    private String name_ar;
    private String name_en;
    private String image;
    /**
     * expir_day is stored as text, so any day count or date in it must be parsed by the caller.
     */
    private String expir_day;
    /**
     * open_type and btn_status default to 0 when absent, so 0 must be treated as a real case
     * wherever they are switched on.
     */
    private int open_type;
    private int btn_status;
    private String btn_tips;
    /**
     * btn_href_url is only stored; nothing here checks that it is well formed or non-empty.
     */
    private String btn_href_url;
    /**
     * user_current_level and user_current_lock are ints set per entry; nothing ties
     * user_current_level to level, so comparing the two is the caller's job.
     */
    private int user_current_level;
    private int user_current_lock;
    /**
     * The next six fields pair a price with a send value for open, reopen and upgrade; all are
     * Strings, so arithmetic needs parsing first, and a null or non-numeric value must be handled
     * before, for example, Integer.parseInt turns "1200" into 1200.
     */
    private String user_open_price;
    private String user_open_send;
    private String user_reopen_price;
    private String user_reopen_send;
    private String user_upgrade_price;
    private String user_upgrade_send;
    /**
     * Both percent fields are Strings; whatever format they arrive in is shown or parsed by the
     * caller.
     */
    private String top_num_percent;
    private String normal_num_percent;
    /**
     * top and normal are separate lists of AristocracyTQModel; either may be null when absent, and
     * nothing merges them or removes duplicates.
     */
    private List<AristocracyTQModel> top;
    private List<AristocracyTQModel> normal;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_ar() {
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExpir_day() {
        return expir_day;
    }

    public void setExpir_day(String expir_day) {
        this.expir_day = expir_day;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public int getBtn_status() {
        return btn_status;
    }

    public void setBtn_status(int btn_status) {
        this.btn_status = btn_status;
    }

    public String getBtn_tips() {
        return btn_tips;
    }

    public void setBtn_tips(String btn_tips) {
        this.btn_tips = btn_tips;
    }

    public String getBtn_href_url() {
        return btn_href_url;
    }

    public void setBtn_href_url(String btn_href_url) {
        this.btn_href_url = btn_href_url;
    }

    public int getUser_current_level() {
        return user_current_level;
    }

    public void setUser_current_level(int user_current_level) {
        this.user_current_level = user_current_level;
    }

    public int getUser_current_lock() {
        return user_current_lock;
    }

    public void setUser_current_lock(int user_current_lock) {
        this.user_current_lock = user_current_lock;
    }

    public String getUser_open_price() {
        return user_open_price;
    }

    public void setUser_open_price(String user_open_price) {
        this.user_open_price = user_open_price;
    }

    public String getUser_open_send() {
        return user_open_send;
    }

    public void setUser_open_send(String user_open_send) {
        this.user_open_send = user_open_send;
    }

    public String getUser_reopen_price() {
        return user_reopen_price;
    }

    public void setUser_reopen_price(String user_reopen_price) {
        this.user_reopen_price = user_reopen_price;
    }

    public String getUser_reopen_send() {
        return user_reopen_send;
    }

    public void setUser_reopen_send(String user_reopen_send) {
        this.user_reopen_send = user_reopen_send;
    }

    public String getUser_upgrade_price() {
        return user_upgrade_price;
    }

    public void setUser_upgrade_price(String user_upgrade_price) {
        this.user_upgrade_price = user_upgrade_price;
    }

    public String getUser_upgrade_send() {
        return user_upgrade_send;
    }

    public void setUser_upgrade_send(String user_upgrade_send) {
        this.user_upgrade_send = user_upgrade_send;
    }

    public String getTop_num_percent() {
        return top_num_percent;
    }

    public void setTop_num_percent(String top_num_percent) {
        this.top_num_percent = top_num_percent;
    }

    public String getNormal_num_percent() {
        return normal_num_percent;
    }

    public void setNormal_num_percent(String normal_num_percent) {
        this.normal_num_percent = normal_num_percent;
    }

    public List<AristocracyTQModel> getTop() {
        return top;
    }

    public void setTop(List<AristocracyTQModel> top) {
        this.top = top;
    }

    public List<AristocracyTQModel> getNormal() {
        return normal;
    }

    public void setNormal(List<AristocracyTQModel> normal) {
        this.normal = normal;
    }
}
