/*
 * Extends LinkSendModel with the dice-game fields, so one object carries both the shared message
 * header and the dice data. Every field added here is a String, including counts and amounts such
 * as coin_num_need and people_num. Numbers must therefore be turned into text before they are set,
 * and any unset field stays null.
 */
package com.lorrotro.sweetchat.model;

/**
 * Message sent to the game service about the dice game (invite, agree, bet).
 */
public class DiceSendModel extends LinkSendModel {
    /**
     * Same name and String type as in DiceModel, so a value read from a received board can be
     * passed here unchanged.
     */
    private String pk_fa_wowoid;
    private String game_type;
    private String sub_type;
    private String linkid;
    /**
     * Held as text rather than a boolean, so exactly the string that was set is what the message
     * carries.
     */
    private String pk_is_agree;
    private String money_type;
    private String bet_type;
    private String coin_num_need;
    private String people_num;

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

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

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getBet_type() {
        return bet_type;
    }

    public void setBet_type(String bet_type) {
        this.bet_type = bet_type;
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
}
