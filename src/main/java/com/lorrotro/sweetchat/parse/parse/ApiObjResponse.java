package com.lorrotro.sweetchat.parse.parse;

import java.io.Serializable;

/**
 * The server's reply envelope with one object as result: {"code":0,"successed":true,"msg":"","result":{...}}.
 * successed is its own flag, because a successful reply can carry a code such as 4001 (password needed).
 */
public class ApiObjResponse<T> implements Serializable {
    private int code;
    private boolean successed;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccessed() {
        return successed;
    }

    public void setSuccessed(boolean successed) {
        this.successed = successed;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
