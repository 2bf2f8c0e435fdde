/*
 * Describes one mic face item: names, icon and file URLs, an id, a price, random-result data, and
 * lock and VIP settings. Getters and setters pass values through unchanged. Fields declared
 * without private can also be reached directly by classes in this package.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class MicFaceModel extends BaseModel {
    String face_name;
    String face_icon;
    String face_file_url;
    String mic_face_img_url;
    String id;
    int price;
    /**
     * is_random, random_num and result are stored independently; nothing here checks that result
     * holds random_num entries or that is_random is set.
     */
    int is_random;
    int random_num;
    String s_micface;
    /**
     * getResult and setResult hand over the same array reference, so changing elements of the
     * returned array changes what this model holds.
     */
    int[] result;
    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    /**
     * vip_type defaults to -1, so an unset value differs from 0; is_lock below defaults to 0.
     */
    private int vip_type = -1;
    private int is_lock;

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    private String unlock_level;

    public String getUnlock_level() {
        return unlock_level;
    }

    public void setUnlock_level(String unlock_level) {
        this.unlock_level = unlock_level;
    }
    public String getMic_face_img_url() {
        return mic_face_img_url;
    }

    public void setMic_face_img_url(String mic_face_img_url) {
        this.mic_face_img_url = mic_face_img_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getFace_name() {
        return face_name;
    }

    public void setFace_name(String face_name) {
        this.face_name = face_name;
    }

    public String getFace_icon() {
        return face_icon;
    }

    public void setFace_icon(String face_icon) {
        this.face_icon = face_icon;
    }

    public String getFace_file_url() {
        return face_file_url;
    }

    public void setFace_file_url(String face_file_url) {
        this.face_file_url = face_file_url;
    }

    public int getIs_random() {
        return is_random;
    }

    public void setIs_random(int is_random) {
        this.is_random = is_random;
    }

    public int getRandom_num() {
        return random_num;
    }

    public void setRandom_num(int random_num) {
        this.random_num = random_num;
    }

    public String getS_micface() {
        return s_micface;
    }

    public void setS_micface(String s_micface) {
        this.s_micface = s_micface;
    }

    public int[] getResult() {
        return result;
    }

    public void setResult(int[] result) {
        this.result = result;
    }
}
