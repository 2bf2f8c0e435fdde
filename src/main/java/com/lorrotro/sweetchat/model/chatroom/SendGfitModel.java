/*
 * Carries the details of one gift send as plain fields with accessors: which gift, its image and
 * animation id, who receives it, how many, and three separate amounts. Nothing is computed or
 * checked, so callers read each value exactly as it was set.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class SendGfitModel extends BaseModel {
    private String gift_id;
    private String gift_img;
    /**
     * 动画id
     */
    private String gif_id;
    private String gift_name;
    private String to_ct_ids;
    private String to_wowoid;
    /**
     * The explicit 0 equals Java's int default, so a new instance reports a quantity of 0 until
     * setQuantity is called; negative values are accepted too.
     */
    private int quantity = 0;
    /**
     * coin_num, points_num and diamond_num are kept apart; nothing here multiplies them by
     * quantity or sums them.
     */
    private int coin_num;
    private int points_num;
    private int diamond_num;

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }

    public int getPoints_num() {
        return points_num;
    }

    public void setPoints_num(int points_num) {
        this.points_num = points_num;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGif_id() {
        return gif_id;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getTo_ct_ids() {
        return to_ct_ids;
    }

    public void setTo_ct_ids(String to_ct_ids) {
        this.to_ct_ids = to_ct_ids;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }
}
