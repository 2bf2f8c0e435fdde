package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * The login methods an account has ("Google", "Facebook", "Twitter", "Password") and the one used last.
 */
public class CheckPasswordLoginModel extends BaseModel {
    private List<String> login_type;
    private String last_login_type;

    public List<String> getLogin_type() {
        return login_type;
    }

    public void setLogin_type(List<String> login_type) {
        this.login_type = login_type;
    }

    public String getLast_login_type() {
        return last_login_type;
    }

    public void setLast_login_type(String last_login_type) {
        this.last_login_type = last_login_type;
    }
}
