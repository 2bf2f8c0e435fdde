package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Reply to looking up an account before resetting its password: how it logs in and its account name.
 */
public class CheckFindPasswordModel extends BaseModel {
    private String login_type;
    private String account_name;

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }
}
