/*
 * Plain bean for the server's string-result envelope, filled and read through its getters and
 * setters; it matches the object-result envelope except that result is a string.
 */
package com.lorrotro.sweetchat.parse.parse;

import java.io.Serializable;

/**
 * The server's reply envelope with a string (or nothing) as result: {"code":0,"successed":true,"msg":"","result":"..."}.
 * See ApiObjResponse for the fields.
 */
public class ApiStringResponse implements Serializable {
    private int code;
    private boolean successed;
    private String msg;
    /**
     * Null until setResult is called, which is how a reply with no result shows up.
     */
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
