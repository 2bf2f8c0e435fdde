/*
 * One row of egg consumption statistics: a date string, a consumer count, a room id, a bv total
 * and a rank, each a plain field with accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class EggDayConsumeModel extends BaseModel {

    private String date;
    private int consume_num; //", 消耗人数

    private int wowo_id; // "8823439",#房间id
    /**
     * bv is kept as a String, so any arithmetic or numeric comparison on it needs explicit
     * parsing.
     */
    private String bv; // "1231",#总wowo豆流水
    /**
     * get_num is an int rank that reads 0 until set.
     */
    private int get_num; // "2"#获得名次


    public int getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(int wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getBv() {
        return bv;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public int getGet_num() {
        return get_num;
    }

    public void setGet_num(int get_num) {
        this.get_num = get_num;
    }

    public int getConsume_num() {
        return consume_num;
    }

    public void setConsume_num(int consume_num) {
        this.consume_num = consume_num;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
