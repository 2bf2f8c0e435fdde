/*
 * Payload for one danmaku item, extending the xdanmuku library's Model and adding Serializable:
 * avatar and background URLs, text content, coin and diamond amounts, a money_type string and an
 * attached UserQpModel.
 */
package com.lorrotro.sweetchat.model;

import com.orzangleli.xdanmuku.Model;

import java.io.Serializable;

public class DanmakuModel extends Model  implements Serializable {
    /**
     * Fields have package access, so code in com.lorrotro.sweetchat.model can read or write them
     * directly without the setters.
     */
    String head_url;//用户头像
    String icon_url;//背景
    String content;//內容

    /**
     * 金币
     */
    int coin_num;
    /**
     * 钻石
     */
    int diamond_num;

    /**
     * money_type is free text; nothing here ties it to whether coin_num or diamond_num is the
     * amount in use.
     */
    String money_type;

    /**
     * Java serialization of this object also writes qpModel when it is non-null, so its type has
     * to be serializable too.
     */
    UserQpModel qpModel;

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public UserQpModel getQpModel() {
        return qpModel;
    }

    public void setQpModel(UserQpModel qpModel) {
        this.qpModel = qpModel;
    }
}
