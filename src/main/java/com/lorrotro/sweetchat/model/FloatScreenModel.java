package com.lorrotro.sweetchat.model;

/**
 * One queued global float-screen notice: show_type picks the dialog that shows it, mType is the
 * message type, and mDataJson the raw JSON the dialog reads.
 */
public class FloatScreenModel {
    private int show_type;
    private int mType;
    private String mDataJson;

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getmDataJson() {
        return mDataJson;
    }

    public void setmDataJson(String mDataJson) {
        this.mDataJson = mDataJson;
    }
}
