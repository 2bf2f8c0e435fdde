package com.lorrotro.sweetchat.model;

/**
 * Outcome of one Alibaba OSS upload, handed to AliCallBack.onNext. code is the caller's request
 * code and s the object key that was written; a model made with the two-argument constructor
 * is a success.
 */
public class CAliOssCallBackModel {
    private int code;
    private String s;
    private int errCode;
    private boolean success;

    public CAliOssCallBackModel(int code, String s) {
        this.code = code;
        this.s = s;
        this.success = true;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
