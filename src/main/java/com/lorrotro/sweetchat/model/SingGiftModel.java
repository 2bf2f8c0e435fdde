package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * The quick gift of a singing room: which gift, its price, its image and the account it is paid from.
 */
public class SingGiftModel extends BaseModel {
    private String gift_id;
    private String price;
    private String img;
    private String use_account;

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUse_account() {
        return use_account;
    }

    public void setUse_account(String use_account) {
        this.use_account = use_account;
    }
}
