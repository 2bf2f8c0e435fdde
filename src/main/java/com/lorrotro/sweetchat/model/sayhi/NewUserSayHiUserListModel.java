package com.lorrotro.sweetchat.model.sayhi;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A user a newcomer automatically greets: their NetEase IM account and the greeting text.
 */
public class NewUserSayHiUserListModel extends BaseModel {
    private String yunxin_accid;
    private String content;

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
