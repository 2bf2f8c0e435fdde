/*
 * Holds a user's profile fields and a set of show/write settings as plain mutable strings, each
 * reachable through a getter and setter pair with no checks or conversions. Every field starts
 * null until set, and setters accept null and any text, so callers reading a setting must handle
 * null as well as whatever values they expect.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;

public class UserOldModel extends BaseModel{

    private String nickname;
    private String head;
    private String country;
    private String country_name;
    /**
     * Age is kept as a String, not a number, so callers doing arithmetic must parse it and handle
     * null or non-numeric text themselves.
     */
    private String age;
    /**
     * The is_show_* and is_write_* settings are strings rather than booleans; compare them by
     * value with equals, since == on strings tests identity.
     */
    private String is_show_code;
    private String invite_code;
    private String open_status;
    private String is_show_sex;
    private String is_show_birthday;
    private String is_show_account;
    private String is_show_password;
    private String is_write_account;
    private String is_write_password;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Getter and setter names keep the underscores of the field names, so renaming either changes
     * the property name seen by anything that maps this class by name.
     */
    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIs_show_code() {
        return is_show_code;
    }

    public void setIs_show_code(String is_show_code) {
        this.is_show_code = is_show_code;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getOpen_status() {
        return open_status;
    }

    public void setOpen_status(String open_status) {
        this.open_status = open_status;
    }

    public String getIs_show_sex() {
        return is_show_sex;
    }

    public void setIs_show_sex(String is_show_sex) {
        this.is_show_sex = is_show_sex;
    }

    public String getIs_show_birthday() {
        return is_show_birthday;
    }

    public void setIs_show_birthday(String is_show_birthday) {
        this.is_show_birthday = is_show_birthday;
    }

    public String getIs_show_account() {
        return is_show_account;
    }

    public void setIs_show_account(String is_show_account) {
        this.is_show_account = is_show_account;
    }

    public String getIs_show_password() {
        return is_show_password;
    }

    public void setIs_show_password(String is_show_password) {
        this.is_show_password = is_show_password;
    }

    public String getIs_write_account() {
        return is_write_account;
    }

    public void setIs_write_account(String is_write_account) {
        this.is_write_account = is_write_account;
    }

    public String getIs_write_password() {
        return is_write_password;
    }

    public void setIs_write_password(String is_write_password) {
        this.is_write_password = is_write_password;
    }
}
