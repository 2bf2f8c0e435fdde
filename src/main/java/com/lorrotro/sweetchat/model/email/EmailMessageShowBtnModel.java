/*
 * Pairs an inbox_id string with an int status and a status_icon string for the read-state check
 * the class comment describes; it only holds the values and derives none from another.
 */
package com.lorrotro.sweetchat.model.email;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 判断是否已读，显示新信按钮
 */
public class EmailMessageShowBtnModel extends BaseModel {

    private String inbox_id;
    private int status;

    private String status_icon;

    public String getStatus_icon() {
        return status_icon;
    }

    public void setStatus_icon(String status_icon) {
        this.status_icon = status_icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInbox_id() {
        return inbox_id;
    }

    public void setInbox_id(String inbox_id) {
        this.inbox_id = inbox_id;
    }
}
