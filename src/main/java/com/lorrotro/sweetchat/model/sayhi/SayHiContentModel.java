/*
 * Holds a content string, a yunxin_accid string and a coin count, each read and written through
 * plain accessors with no validation.
 */
package com.lorrotro.sweetchat.model.sayhi;

import com.lorrotro.sweetchat.base.BaseModel;

public class SayHiContentModel extends BaseModel {

    private String content;
    private String yunxin_accid;
    /**
     * coin is a primitive int, so it reads 0 until setCoin is called, and negative values are
     * accepted.
     */
    private int coin;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
