/*
 * Describes one gift entry: its identifiers, names, images, price, counters, lock and VIP data,
 * plus the UI flag isChecked. Every field has a plain getter and setter that store and return the
 * value unchanged, with no checks and no derived values. All fields but vip_type and unlock_level
 * have package access, so other classes in this package can also read or write them directly
 * without the accessors.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class GiftModel extends BaseModel {
    /**
     * quantity is set to 0 explicitly; the other numeric fields also default to 0, and the string
     * fields to null, until set.
     */
    int quantity = 0;
    String gift_id;
    String gift_name;
    String gift_img;
    String gift_small_img;
    /**
     * gif_id is a field separate from gift_id; both are strings, and neither setter checks or
     * links the two.
     */
    String gif_id;
    int use_account;
    int price;
    String tag_img;
    /**
     * The accessor pair is isChecked() and setChecked(boolean), which gives a bean property named
     * checked rather than isChecked.
     */
    boolean isChecked;
    /**
     * is_random_gift and is_lock are ints rather than booleans, so any value can be stored;
     * nothing here gives them a meaning.
     */
    int is_random_gift;
    /**
     * old_gift_name and old_gift_small_img are kept alongside gift_name and gift_small_img;
     * setting one pair never changes the other.
     */
    String old_gift_name;
    String old_gift_small_img;
    int inc_charm;
    int inc_hot;
    int points_num;
    /**
     * Three numbered tag image strings sit beside tag_img; each has its own accessor, and none
     * falls back to another when null.
     */
    String tag_img_1;
    String tag_img_2;
    String tag_img_3;
    int is_lock;
    /**
     * vip_type starts at -1, unlike the other ints, so an unset value can be told apart from a
     * real 0.
     */
    private int vip_type = -1;
    /**
     * unlock_level is a String, not an int, so comparing it as a number needs parsing and a null
     * check first.
     */
    private String unlock_level;

    public String getTag_img() {
        return tag_img;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }

    public int getIs_random_gift() {
        return is_random_gift;
    }

    public void setIs_random_gift(int is_random_gift) {
        this.is_random_gift = is_random_gift;
    }

    public String getOld_gift_name() {
        return old_gift_name;
    }

    public void setOld_gift_name(String old_gift_name) {
        this.old_gift_name = old_gift_name;
    }

    public String getOld_gift_small_img() {
        return old_gift_small_img;
    }

    public void setOld_gift_small_img(String old_gift_small_img) {
        this.old_gift_small_img = old_gift_small_img;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_small_img() {
        return gift_small_img;
    }

    public void setGift_small_img(String gift_small_img) {
        this.gift_small_img = gift_small_img;
    }

    public String getGif_id() {
        return gif_id;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public int getUse_account() {
        return use_account;
    }

    public void setUse_account(int use_account) {
        this.use_account = use_account;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getInc_charm() {
        return inc_charm;
    }

    public void setInc_charm(int inc_charm) {
        this.inc_charm = inc_charm;
    }

    public int getInc_hot() {
        return inc_hot;
    }

    public void setInc_hot(int inc_hot) {
        this.inc_hot = inc_hot;
    }

    public int getPoints_num() {
        return points_num;
    }

    public void setPoints_num(int points_num) {
        this.points_num = points_num;
    }

    public String getTag_img_1() {
        return tag_img_1;
    }

    public void setTag_img_1(String tag_img_1) {
        this.tag_img_1 = tag_img_1;
    }

    public String getTag_img_2() {
        return tag_img_2;
    }

    public void setTag_img_2(String tag_img_2) {
        this.tag_img_2 = tag_img_2;
    }

    public String getTag_img_3() {
        return tag_img_3;
    }

    public void setTag_img_3(String tag_img_3) {
        this.tag_img_3 = tag_img_3;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public String getUnlock_level() {
        return unlock_level;
    }

    public void setUnlock_level(String unlock_level) {
        this.unlock_level = unlock_level;
    }
}
