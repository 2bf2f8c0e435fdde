/*
 * Holds a player's result summary: the id, win flag, win count, name, icon and unused-card count.
 * Every field is a plain getter and setter pair.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SevenResultUserModel extends BaseModel {
    /**
     * check_win : 1 (string)1:胜利 0:失败
     * win_num : 1 (string)胜利牌数
     * nickname :
     * icon_url :
     * no_card_num : 1 (int)未使用牌数
     * wowo_id
     */

    private String wowo_id;
    /**
     * check_win and win_num are Strings, so test the flag with "1".equals(check_win) and parse
     * win_num before any arithmetic. Both are null if never set.
     */
    private String check_win;
    private String win_num;
    private String nickname;
    private String icon_url;
    /**
     * An int, so it reads 0 when unset, unlike the String counts above.
     */
    private int no_card_num;

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getCheck_win() {
        return check_win;
    }

    public void setCheck_win(String check_win) {
        this.check_win = check_win;
    }

    public String getWin_num() {
        return win_num;
    }

    public void setWin_num(String win_num) {
        this.win_num = win_num;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getNo_card_num() {
        return no_card_num;
    }

    public void setNo_card_num(int no_card_num) {
        this.no_card_num = no_card_num;
    }
}
