/*
 * Carries a login check result made of an int code, the wowo_id that goes with it and an
 * alert_google switch, each behind a plain getter and setter.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 登录界面 是否登录相关数据
 */
public class IsLoginModel extends BaseModel {
    /**
     * Reads 0 when never set, which is neither of the two listed values, so a reader testing for 1
     * or for 2 alone must also handle 0.
     */
    private int code;//1.是 2.否
    private String wowo_id;//如果code为1则会返回该值 登录的账户id
    /**
     * Reads false when never set.
     */
    private boolean alert_google;//true -- 开启 ，false -- 不开启


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public boolean isAlert_google() {
        return alert_google;
    }

    public void setAlert_google(boolean alert_google) {
        this.alert_google = alert_google;
    }
}
