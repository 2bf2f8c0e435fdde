/*
 * Holds six int values for the in-site mail screen's letter counts and flags, with one plain
 * getter and setter per field and no logic between them. As Java ints, each reads 0 until set, so
 * a value never sent and an explicit 0 look the same to callers.
 */
package com.lorrotro.sweetchat.model.email;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 站内信界面信件数量
 */
public class EmailMessageCountModel extends BaseModel {


    private int open_status;

    /**
     * can_write_num and day_set_write_num are stored independently; this class neither compares
     * them nor caps one by the other.
     */
    private int can_write_num;
    private int hot;
    private int status;
    private int has_notice;
    private int day_set_write_num;


    public int getOpen_status() {
        return open_status;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
    }

    public int getCan_write_num() {
        return can_write_num;
    }

    public void setCan_write_num(int can_write_num) {
        this.can_write_num = can_write_num;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHas_notice() {
        return has_notice;
    }

    public void setHas_notice(int has_notice) {
        this.has_notice = has_notice;
    }

    public int getDay_set_write_num() {
        return day_set_write_num;
    }

    public void setDay_set_write_num(int day_set_write_num) {
        this.day_set_write_num = day_set_write_num;
    }
}
