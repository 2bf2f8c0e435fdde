/*
 * Describes one seat with the occupant's name, icon, id and a chip count in kou_num. The fields
 * are plain getters and setters.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class SevenSeatModel extends BaseModel {
    /**
     * nickname :
     * icon_url :
     * wowo_id : (string)用户wow id
     * kou_num : 1 {bet_desk_coins} int 筹码数
     */

    private String nickname;
    private String icon_url;
    private String wowo_id;
    /**
     * An int that reads 0 when unset, so an unset seat and a seat holding zero chips look the same
     * here.
     */
    private int kou_num;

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

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public int getKou_num() {
        return kou_num;
    }

    public void setKou_num(int kou_num) {
        this.kou_num = kou_num;
    }
}
