/*
 * Links one originating mail item to the list of items replying to it; both sides use
 * EmailMessageItemInfoModel, so one class describes the sender entry and each reply.
 */
package com.lorrotro.sweetchat.model.email;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class EmailMessageFromModel extends BaseModel {
    private EmailMessageItemInfoModel from;
    private List<EmailMessageItemInfoModel> reply;

    public EmailMessageItemInfoModel getFrom() {
        return from;
    }

    public void setFrom(EmailMessageItemInfoModel from) {
        this.from = from;
    }

    public List<EmailMessageItemInfoModel> getReply() {
        return reply;
    }

    public void setReply(List<EmailMessageItemInfoModel> reply) {
        this.reply = reply;
    }
}
