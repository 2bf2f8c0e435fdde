/*
 * Gift dialog data whose field names match the keys in the class comment: a GiftModel list, an
 * open_vip flag and a pack_img link.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.model.chatroom.GiftModel;

import java.util.List;

/**
 *   "gift_list" : [],//礼物列表
 "open_vip" : 0,//是否显示开通vip 0-不显示 1-显示
 "pack_img":"" //礼物包裹链接
 */

public class GiftDialogModel {
    private List<GiftModel> gift_list;
    /**
     * 0 or 1 per the class comment; 0 is also Java's default, so an unset value reads as not
     * showing the VIP option.
     */
    private int open_vip;
    private String pack_img;


    public List<GiftModel> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftModel> gift_list) {
        this.gift_list = gift_list;
    }

    public String getPack_img() {
        return pack_img;
    }

    public void setPack_img(String pack_img) {
        this.pack_img = pack_img;
    }

    public int getOpen_vip() {
        return open_vip;
    }

    public void setOpen_vip(int open_vip) {
        this.open_vip = open_vip;
    }
}
