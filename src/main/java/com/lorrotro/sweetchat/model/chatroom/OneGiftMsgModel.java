/*
 * Holds the data for one gift message: the sender's icon and nickname, the receiver's nickname and
 * count, the gift name, its small icon and quantity, and a message type code. The accessors store
 * and return values unchanged.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class OneGiftMsgModel extends BaseModel {
    String m_icon_url;
    String m_nickname;
    String to_nickname;
    /**
     * to_num starts at 1, so a message whose receiver count is never set reads as one receiver;
     * gift_num has no initializer and starts at 0.
     */
    int to_num = 1;
    String gift_name;
    String gift_small_icon;
    int gift_num;
    /**
     * msg_type starts at 0, and nothing here limits which codes are accepted.
     */
    int msg_type = 0;

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getM_nickname() {
        return m_nickname;
    }

    public void setM_nickname(String m_nickname) {
        this.m_nickname = m_nickname;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public int getTo_num() {
        return to_num;
    }

    public void setTo_num(int to_num) {
        this.to_num = to_num;
    }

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

    public String getGift_small_icon() {
        return gift_small_icon;
    }

    public void setGift_small_icon(String gift_small_icon) {
        this.gift_small_icon = gift_small_icon;
    }

    public String getM_icon_url() {
        return m_icon_url;
    }

    public void setM_icon_url(String m_icon_url) {
        this.m_icon_url = m_icon_url;
    }
}
