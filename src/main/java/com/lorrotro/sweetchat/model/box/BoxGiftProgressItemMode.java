/*
 * Describes one gift entry of the list held by BoxGiftProgressMode: ids, count, price, name,
 * several image strings, a process_gift int and a win_user record of type WinUserDOTO. Every
 * member is a plain getter or setter with no checks. Ints read 0 and references read null until
 * set.
 */
package com.lorrotro.sweetchat.model.box;

import com.lorrotro.sweetchat.base.BaseModel;

import java.io.Serializable;

public class BoxGiftProgressItemMode extends BaseModel {
    private int id;
    private int gift_num;
    private int gift_id;
    private int price;
    private String jp_type;
    private String gift_name;
    /**
     * The five image strings (img, gift_img, gift_img_two, gift_big_img, gift_img_default) are
     * stored separately; no getter falls back to another when one is null.
     */
    private String img;
    private String gift_img;
    /**
     * gif_id is a String distinct from the int gift_id despite the one-letter difference; nothing
     * here keeps the two in step.
     */
    private String gif_id;
    private String gift_img_two;
    private String gift_big_img;
    private String gift_img_default;
    private int process_gift;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProcess_gift() {
        return process_gift;
    }

    public void setProcess_gift(int process_gift) {
        this.process_gift = process_gift;
    }

    public String getJp_type() {
        return jp_type;
    }

    public void setJp_type(String jp_type) {
        this.jp_type = jp_type;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGift_img_two() {
        return gift_img_two;
    }

    public void setGift_img_two(String gift_img_two) {
        this.gift_img_two = gift_img_two;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getGif_id() {
        return gif_id;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public String getGift_big_img() {
        return gift_big_img;
    }

    public void setGift_big_img(String gift_big_img) {
        this.gift_big_img = gift_big_img;
    }

    /**
     * win_user is declared here among the accessors rather than with the other fields; in Java its
     * position does not change behaviour, and it stays null until set.
     */
    private WinUserDOTO  win_user;

    public WinUserDOTO getWin_user() {
        return win_user;
    }

    public void setWin_user(WinUserDOTO win_user) {
        this.win_user = win_user;
    }


    public String getGift_img_default() {
        return gift_img_default;
    }

    public void setGift_img_default(String gift_img_default) {
        this.gift_img_default = gift_img_default;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing item and can be created on
     * its own. It implements Serializable but declares no serialVersionUID, so Java derives one
     * from the class's shape, and adding or removing members changes that value.
     */
    public static class WinUserDOTO implements Serializable {
        private String icon_url;
        private String nickname;
        private String wowo_id;
        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getWowo_id() {
            return wowo_id;
        }

        public void setWowo_id(String wowo_id) {
            this.wowo_id = wowo_id;
        }
    }
}
