/*
 * Adds eleven string fields for game requests to what LinkSendModel carries. Every value,
 * including counts and fields such as pk_is_agree, is text, so the receiver interprets it and
 * nothing here checks it. PlateInfoModel holds this same type as its params, so a field added or
 * renamed here affects both outgoing requests and the params read back.
 */
package com.lorrotro.sweetchat.model;

/**
 * Message sent to the game service about a room game (plate, ten, flag, box, turn). It also
 * travels back inside replies as "params", the settings of the game being offered.
 */
public class PlateSendModel extends LinkSendModel {
    /**
     * game_type, sub_type and type are three separate codes; setting one does not set the others,
     * so a request needs each filled as its receiver expects.
     */
    private String game_type;
    private String sub_type;
    private String type;
    private String linkid;
    private String pk_is_agree;
    private String pk_fa_wowoid;
    private String money_type;
    private String coin_num_need;
    private String people_num;
    private String flag_num;
    /**
     * A string rather than an int, so an unset index is null, not 0.
     */
    private String index;

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getPk_is_agree() {
        return pk_is_agree;
    }

    public void setPk_is_agree(String pk_is_agree) {
        this.pk_is_agree = pk_is_agree;
    }

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getCoin_num_need() {
        return coin_num_need;
    }

    public void setCoin_num_need(String coin_num_need) {
        this.coin_num_need = coin_num_need;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getFlag_num() {
        return flag_num;
    }

    public void setFlag_num(String flag_num) {
        this.flag_num = flag_num;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
