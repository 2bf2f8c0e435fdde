package com.lorrotro.sweetchat.model.pay;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One row of the user's recharge record: what happened, when, and the signed change of the
 * balance (diamonds for source_type 1, gold for 2).
 */
public class PayRecordModel extends BaseModel {
    private String title;
    private String add_time;
    private int num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
