/*
 * Holds first-purchase offer data: an int isFirstPay flag, a code and a description, a list of
 * FirstGiftModel gifts and a boolean alert_google. Fields have package access, so same-package
 * code can bypass the setters.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class FirstPayModel extends BaseModel {
    int isFirstPay;
    String firstPayCode;
    String firstPayDes;
    List<FirstGiftModel> giftModels;
    boolean alert_google;

    public String getFirstPayDes() {
        return firstPayDes;
    }

    public void setFirstPayDes(String firstPayDes) {
        this.firstPayDes = firstPayDes;
    }

    public List<FirstGiftModel> getGiftModels() {
        return giftModels;
    }

    public void setGiftModels(List<FirstGiftModel> giftModels) {
        this.giftModels = giftModels;
    }

    public int getIsFirstPay() {
        return isFirstPay;
    }

    public void setIsFirstPay(int isFirstPay) {
        this.isFirstPay = isFirstPay;
    }

    public String getFirstPayCode() {
        return firstPayCode;
    }

    public void setFirstPayCode(String firstPayCode) {
        this.firstPayCode = firstPayCode;
    }

    /**
     * Boolean getter uses the is prefix, so it is isAlert_google rather than getAlert_google.
     */
    public boolean isAlert_google() {
        return alert_google;
    }

    public void setAlert_google(boolean alert_google) {
        this.alert_google = alert_google;
    }
}
