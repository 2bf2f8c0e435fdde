/*
 * Holds one gift-wall record: gift count, name, image, price, add time, and a sender and a
 * recipient. Both parties use the nested UserInfo type, so they carry the same fields, including
 * VIP info. The class only stores values; no totals or formatting happen here.
 */
package com.lorrotro.sweetchat.model.giftwall;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.VipNameColorAndImgMode;

/**
 * 礼物墙数据
 */
public class GiftWallListModel extends BaseModel {
    private int gift_num;
    private String gift_name;
    private String gift_img;
    /**
     * add_time is kept as the raw string; nothing here parses or reformats it.
     */
    private String add_time;
    /**
     * gift_num and gift_price are separate ints and no total is computed here; any product a
     * caller forms from them is also int and wraps past 2147483647.
     */
    private int gift_price;
    private UserInfo send_user_info;
    private UserInfo to_user_info;

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getGift_price() {
        return gift_price;
    }

    public void setGift_price(int gift_price) {
        this.gift_price = gift_price;
    }

    public UserInfo getSend_user_info() {
        return send_user_info;
    }

    public void setSend_user_info(UserInfo send_user_info) {
        this.send_user_info = send_user_info;
    }

    public UserInfo getTo_user_info() {
        return to_user_info;
    }

    public void setTo_user_info(UserInfo to_user_info) {
        this.to_user_info = to_user_info;
    }

    /**
     * Static, so it can be created without an enclosing GiftWallListModel instance, which lets it
     * be built on its own for both send_user_info and to_user_info.
     */
    public static class UserInfo extends BaseModel {
        private String wowo_id;
        private String nickname;
        private String icon_url;

        private VipNameColorAndImgMode user_vip_info_model;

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

        public String getWowo_id() {
            return wowo_id;
        }

        public void setWowo_id(String wowo_id) {
            this.wowo_id = wowo_id;
        }

        public VipNameColorAndImgMode getUser_vip_info_model() {
            return user_vip_info_model;
        }

        public void setUser_vip_info_model(VipNameColorAndImgMode user_vip_info_model) {
            this.user_vip_info_model = user_vip_info_model;
        }
    }
}
