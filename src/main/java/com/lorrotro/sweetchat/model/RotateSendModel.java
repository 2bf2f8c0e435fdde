/*
 * Adds three String fields for the rotating-wheel game to what LinkSendModel carries; as a plain
 * bean it does no validation, and any field left unset stays null.
 */
package com.lorrotro.sweetchat.model;

/**
 * Message sent to the game service about the rotating-wheel game.
 */
public class RotateSendModel extends LinkSendModel {
    private String game_type;
    private String pk_fa_wowoid;
    /**
     * turn_num is a String, so nothing here parses it or checks that it holds a number.
     */
    private String turn_num;

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

    public String getTurn_num() {
        return turn_num;
    }

    public void setTurn_num(String turn_num) {
        this.turn_num = turn_num;
    }
}
