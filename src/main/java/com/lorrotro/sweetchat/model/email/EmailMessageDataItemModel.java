/*
 * Groups mail entries under one date_time string, and is the element type of the replyed and send
 * lists in EmailMessageDataModel.
 */
package com.lorrotro.sweetchat.model.email;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class EmailMessageDataItemModel extends BaseModel {
    private String date_time;
    /**
     * Null until set; each element pairs a from entry with its replies.
     */
    private List<EmailMessageFromModel> list;


    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public List<EmailMessageFromModel> getList() {
        return list;
    }

    public void setList(List<EmailMessageFromModel> list) {
        this.list = list;
    }
}
