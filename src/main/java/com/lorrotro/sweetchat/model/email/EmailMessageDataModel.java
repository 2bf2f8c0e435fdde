/*
 * Top-level mail data made of two int notice values and three lists. unreply holds
 * EmailMessageItemInfoModel entries directly, while replyed and send hold date groups that lead
 * through EmailMessageDataItemModel and EmailMessageFromModel down to the same item type.
 */
package com.lorrotro.sweetchat.model.email;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class EmailMessageDataModel extends BaseModel {
    private int inbox_notice;
    private int reply_notice;

    /**
     * All three list fields are null until set, so callers must check them before iterating; an
     * empty list and an absent list are different states.
     */
    private List<EmailMessageItemInfoModel> unreply;
    private List<EmailMessageDataItemModel> replyed;
    private List<EmailMessageDataItemModel> send;


    public List<EmailMessageItemInfoModel> getUnreply() {
        return unreply;
    }

    public void setUnreply(List<EmailMessageItemInfoModel> unreply) {
        this.unreply = unreply;
    }

    public List<EmailMessageDataItemModel> getReplyed() {
        return replyed;
    }

    public void setReplyed(List<EmailMessageDataItemModel> replyed) {
        this.replyed = replyed;
    }

    public List<EmailMessageDataItemModel> getSend() {
        return send;
    }

    public void setSend(List<EmailMessageDataItemModel> send) {
        this.send = send;
    }

    public int getInbox_notice() {
        return inbox_notice;
    }

    public void setInbox_notice(int inbox_notice) {
        this.inbox_notice = inbox_notice;
    }

    public int getReply_notice() {
        return reply_notice;
    }

    public void setReply_notice(int reply_notice) {
        this.reply_notice = reply_notice;
    }
}
