/*
 * Plain bean for the server's list-result envelope, filled and read through its getters and
 * setters; it matches the object-result envelope except that result is a list.
 */
package com.lorrotro.sweetchat.parse.parse;

import java.io.Serializable;
import java.util.List;

/**
 * The server's reply envelope with a list as result: {"code":0,"successed":true,"msg":"","result":[...]}.
 * See ApiObjResponse for the fields.
 */
public class ApiListResponse<T> implements Serializable {
    /**
     * Each field starts at its Java default (0, false, null) until its setter is called.
     */
    private int code;
    private boolean successed;
    private String msg;
    private List<T> result;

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

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
