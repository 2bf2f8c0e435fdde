/*
 * Carries what is needed to show a gift animation in a room: sender and receiver names and icons,
 * mic number, gift image, a VIP flag with its text, and a url. Each field is a plain getter and
 * setter pair. Only show_icon_url starts with a value other than null or 0.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class RoomSvgaModel extends BaseModel {
    /**
     * It starts as "0" rather than null, so an object that never had this set is read as the "0"
     * case. Keep "0" when resetting it.
     */
    private String show_icon_url = "0";//0表示自定义礼物，否则为接受者的icon_url
    private int mic_num;
    private String to_nickname;
    private String m_icon_url;//赠送者头像
    private String to_icon_url;
    private String m_nickname;//赠送这昵称
    /**
     * The accessors follow the boolean convention, isOpenVip() and setOpenVip(), so the JavaBeans
     * property name is openVip even though the field is isOpenVip. It starts false.
     */
    private boolean isOpenVip;//是否开通了vip
    private String gift_img;//礼物图片
    private String openVipTopStr;//开通vip之后的文案
    /**
     * A plain String with no default, null until setUrl is called.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShow_icon_url() {
        return show_icon_url;
    }

    public void setShow_icon_url(String show_icon_url) {
        this.show_icon_url = show_icon_url;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getTo_icon_url() {
        return to_icon_url;
    }

    public void setTo_icon_url(String to_icon_url) {
        this.to_icon_url = to_icon_url;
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

    public boolean isOpenVip() {
        return isOpenVip;
    }

    public void setOpenVip(boolean openVip) {
        isOpenVip = openVip;
    }

    public int getMic_num() {
        return mic_num;
    }

    /**
     * An int that reads 0 when unset.
     */
    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getOpenVipTopStr() {
        return openVipTopStr;
    }

    public void setOpenVipTopStr(String openVipTopStr) {
        this.openVipTopStr = openVipTopStr;
    }
}
