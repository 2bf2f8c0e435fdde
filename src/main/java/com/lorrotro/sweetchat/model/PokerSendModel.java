/*
 * Adds thirteen fields for poker requests to what LinkSendModel carries: eleven strings and two
 * card lists. Fields such as pk_is_agree, pk_is_dealer and pk_start_again are strings, so their
 * meaning lies with the receiver and nothing here converts or checks them. The card lists hold
 * PokerItemModel, whose natural order is by num then color, so sorting them with Collections.sort
 * gives that order.
 */
package com.lorrotro.sweetchat.model;

import java.util.List;

/**
 * Message sent to the game service about the poker game.
 */
public class PokerSendModel extends LinkSendModel {
    private String game_type;
    /**
     * pk_fa_wowoid, pk_invitation_wowoid and dealer_wowoid are separate user fields; nothing here
     * keeps them consistent with each other.
     */
    private String pk_fa_wowoid;
    private String pk_invitation_wowoid;
    private String pk_is_agree;
    private String pk_is_dealer;
    private String pk_start_again;
    /**
     * Spelled poker_card_Num with a capital N; the getter and setter keep that spelling, so code
     * reaching it by name must match it exactly.
     */
    private String poker_card_Num;
    /**
     * Both card counts are text; parse them before comparing with a list size.
     */
    private String public_poker_card_num;
    private String dealer_wowoid;
    private String start_game_confirm_auto;
    private String type_2007_auto;
    /**
     * dealer_card and send_cards hold the same element type as the lists in PokerSelectModel, so a
     * selection's lists can be passed straight across; the reference is then shared, not copied.
     */
    private List<PokerItemModel> dealer_card;
    private List<PokerItemModel> send_cards;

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

    public String getPk_invitation_wowoid() {
        return pk_invitation_wowoid;
    }

    public void setPk_invitation_wowoid(String pk_invitation_wowoid) {
        this.pk_invitation_wowoid = pk_invitation_wowoid;
    }

    public String getPk_is_agree() {
        return pk_is_agree;
    }

    public void setPk_is_agree(String pk_is_agree) {
        this.pk_is_agree = pk_is_agree;
    }

    public String getPk_is_dealer() {
        return pk_is_dealer;
    }

    public void setPk_is_dealer(String pk_is_dealer) {
        this.pk_is_dealer = pk_is_dealer;
    }

    public String getPk_start_again() {
        return pk_start_again;
    }

    public void setPk_start_again(String pk_start_again) {
        this.pk_start_again = pk_start_again;
    }

    public String getPoker_card_Num() {
        return poker_card_Num;
    }

    public void setPoker_card_Num(String poker_card_Num) {
        this.poker_card_Num = poker_card_Num;
    }

    public String getPublic_poker_card_num() {
        return public_poker_card_num;
    }

    public void setPublic_poker_card_num(String public_poker_card_num) {
        this.public_poker_card_num = public_poker_card_num;
    }

    public String getDealer_wowoid() {
        return dealer_wowoid;
    }

    public void setDealer_wowoid(String dealer_wowoid) {
        this.dealer_wowoid = dealer_wowoid;
    }

    public String getStart_game_confirm_auto() {
        return start_game_confirm_auto;
    }

    public void setStart_game_confirm_auto(String start_game_confirm_auto) {
        this.start_game_confirm_auto = start_game_confirm_auto;
    }

    public String getType_2007_auto() {
        return type_2007_auto;
    }

    public void setType_2007_auto(String type_2007_auto) {
        this.type_2007_auto = type_2007_auto;
    }

    public List<PokerItemModel> getDealer_card() {
        return dealer_card;
    }

    public void setDealer_card(List<PokerItemModel> dealer_card) {
        this.dealer_card = dealer_card;
    }

    public List<PokerItemModel> getSend_cards() {
        return send_cards;
    }

    public void setSend_cards(List<PokerItemModel> send_cards) {
        this.send_cards = send_cards;
    }
}
