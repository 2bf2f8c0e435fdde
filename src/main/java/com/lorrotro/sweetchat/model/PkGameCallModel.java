/*
 * Carries a UserModel and a separate wowo_id, together with pk_id, pk_send_type, a pk_time string
 * and an int type. Each field sits behind a plain getter and setter.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.UserModel;

/*
 * PK礼物回调*/
public class PkGameCallModel  extends BaseModel {
    /**
     * userModel and wowo_id are set by separate setters, so nothing here keeps them about the same
     * user.
     */
    private UserModel      userModel;//	用户信息
    private String         wowo_id;//	用户id
    /**
     * A string, so any count taken from it must be parsed.
     */
    private String         pk_time;//	pk次数获取
    /**
     * Reads 0 when never set, which is neither of the two listed values.
     */
    private int            type;//	1，立马拨打  2，结束后通话
    private String         pk_id;// pk_id
    private String         pk_send_type;// 礼物的映射id



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }
     public String getPk_send_type() {
        return pk_send_type;
    }

    public void setPk_send_type(String pk_send_type) {
        this.pk_send_type = pk_send_type;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getPk_time() {
        return pk_time;
    }

    public void setPk_time(String pk_time) {
        this.pk_time = pk_time;
    }
}
