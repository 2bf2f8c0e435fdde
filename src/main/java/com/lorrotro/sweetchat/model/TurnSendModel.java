/*
 * Adds three String fields for the turn game to what LinkSendModel carries; as a plain bean it
 * does no validation, and unset fields stay null.
 */
package com.lorrotro.sweetchat.model;

/**
 * Message sent to the game service about the turn game.
 */
public class TurnSendModel extends LinkSendModel {
    private String game_type;
    private String linkid;
    /**
     * type_start_auto is a String, so any flag it carries is compared as text.
     */
    private String type_start_auto;

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getType_start_auto() {
        return type_start_auto;
    }

    public void setType_start_auto(String type_start_auto) {
        this.type_start_auto = type_start_auto;
    }
}
