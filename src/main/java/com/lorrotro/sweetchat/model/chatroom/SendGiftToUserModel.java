/*
 * Holds what a gift sent to one user needs for display: receiver id, name and avatar, sender name
 * and avatar, the gift, its image and count, a MicFaceModel, two mic number ints and heart_num,
 * all through plain accessors with no checks.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class SendGiftToUserModel extends BaseModel {
    String to_wowo_id;
    String to_nickname;
    String to_icon_url;

    String m_nickname;
    String m_icon_url;
    MicFaceModel magicModel;
    /**
     * mic_number and micnum below are two separate ints with their own accessors, getMic_number
     * and getMicnum; setting one leaves the other at its own value, 0 by default.
     */
    int mic_number;

    /**
     * gift_img sits beside giftModel and is not read from it, so the two are set on their own and
     * may disagree.
     */
    String gift_img;
    int quantity;
    GiftModel giftModel;

    public GiftModel getGiftModel() {
        return giftModel;
    }

    public void setGiftModel(GiftModel giftModel) {
        this.giftModel = giftModel;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    int micnum;



    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getM_nickname() {
        return m_nickname;
    }

    public void setM_nickname(String m_nickname) {
        this.m_nickname = m_nickname;
    }

    public String getM_icon_url() {
        return m_icon_url;
    }

    public void setM_icon_url(String m_icon_url) {
        this.m_icon_url = m_icon_url;
    }

    public MicFaceModel getMagicModel() {
        return magicModel;
    }

    public void setMagicModel(MicFaceModel magicModel) {
        this.magicModel = magicModel;
    }

    public int getMic_number() {
        return mic_number;
    }

    public void setMic_number(int mic_number) {
        this.mic_number = mic_number;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getHeart_num() {
        return heart_num;
    }

    public void setHeart_num(int heart_num) {
        this.heart_num = heart_num;
    }

    /**
     * heart_num is declared after its accessors, which Java allows; it starts at 0.
     */
    int heart_num;


    public String getTo_wowo_id() {
        return to_wowo_id;
    }

    public void setTo_wowo_id(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }

    public String getTo_icon_url() {
        return to_icon_url;
    }

    public void setTo_icon_url(String to_icon_url) {
        this.to_icon_url = to_icon_url;
    }
}
