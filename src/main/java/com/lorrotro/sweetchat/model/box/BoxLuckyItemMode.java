/*
 * Describes one entry in a BoxLuckyMode list: ids, count, price, name, four image strings, a
 * process_gift int and a click_btn int, each stored and returned unchanged. It repeats most of
 * BoxGiftProgressItemMode's fields without sharing code with it, so a field change in one class is
 * not carried over to the other.
 */
package com.lorrotro.sweetchat.model.box;

import com.lorrotro.sweetchat.base.BaseModel;

public class BoxLuckyItemMode extends BaseModel {
    private int id;
    private int gift_num;
    private int gift_id;
    private int price;
    private String jp_type;
    private String gift_name;
    private String img;
    /**
     * gif_id is a String kept apart from the int gift_id; the two are never linked here.
     */
    private String gif_id;
    private String gift_big_img;
    private String gift_img_two;
    private String gift_img;
    private int process_gift;
    /**
     * click_btn is the field this class has and BoxGiftProgressItemMode lacks; in turn it has no
     * gift_img_default or win_user. As an int it reads 0 until set, which looks the same as an
     * explicit 0.
     */
    private int click_btn;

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

    public int getClick_btn() {
        return click_btn;
    }

    public void setClick_btn(int click_btn) {
        this.click_btn = click_btn;
    }
}
