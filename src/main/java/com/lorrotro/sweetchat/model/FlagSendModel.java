/*
 * Adds three String fields to the shared LinkSendModel header: game_type and two separate user
 * ids, pk_fa_wowoid and pk_invitation_wowoid. The two ids are set independently, and any field
 * left unset stays null.
 */
package com.lorrotro.sweetchat.model;

/**
 * Message sent to the game service about the flag game.
 */
public class FlagSendModel extends LinkSendModel {
    private String pk_fa_wowoid;
    private String game_type;
    private String pk_invitation_wowoid;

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

    public String getPk_invitation_wowoid() {
        return pk_invitation_wowoid;
    }

    public void setPk_invitation_wowoid(String pk_invitation_wowoid) {
        this.pk_invitation_wowoid = pk_invitation_wowoid;
    }
}
