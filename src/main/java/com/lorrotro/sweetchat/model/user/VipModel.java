/*
 * Describes one VIP level: its number, name, name_en and name_ar, an image, several display and
 * permission numbers, a list of name colors and a nested barrage object, all exposed through plain
 * getters and setters. The nested BarrageDOTO holds the barrage item's own details, including a
 * bubble_conf of type UserQpModel. Nothing is computed or validated here; unset ints read as 0 and
 * unset references as null, so callers must check before use.
 */
package com.lorrotro.sweetchat.model.user;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.UserQpModel;

import java.io.Serializable;
import java.util.List;

public class VipModel extends BaseModel {


    private int vip_level;
    /**
     * Like the other int fields, this reads 0 when never set, which is indistinguishable from a
     * stored 0.
     */
    private int behind_expir_day;
    private String name;
    private String name_en;
    private String name_ar;
    private String image;
    /**
     * effect is typed Object, so it holds whatever value was stored; callers must test its runtime
     * type before casting, or a ClassCastException follows.
     */
    private Object effect;
    private int visit_blank;
    private int rank_blank;
    private int room_barrage_need_level;
    private int vip_card_show;
    private int chat_forbid;
    /**
     * The getter returns the stored list itself, not a copy, so changes made through it are seen
     * by every holder of this model; it may also be null.
     */
    private List<String> vip_name_color;
    /**
     * Null until set; code reading barrage fields must check it first.
     */
    private BarrageDOTO barrage;


    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getBehind_expir_day() {
        return behind_expir_day;
    }

    public void setBehind_expir_day(int behind_expir_day) {
        this.behind_expir_day = behind_expir_day;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_ar() {
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getVip_name_color() {
        return vip_name_color;
    }

    public void setVip_name_color(List<String> vip_name_color) {
        this.vip_name_color = vip_name_color;
    }

    public BarrageDOTO getBarrage() {
        return barrage;
    }

    public void setBarrage(BarrageDOTO barrage) {
        this.barrage = barrage;
    }

    public Object getEffect() {
        return effect;
    }

    public void setEffect(Object effect) {
        this.effect = effect;
    }

    public int getVisit_blank() {
        return visit_blank;
    }

    public void setVisit_blank(int visit_blank) {
        this.visit_blank = visit_blank;
    }

    public int getChat_forbid() {
        return chat_forbid;
    }

    public void setChat_forbid(int chat_forbid) {
        this.chat_forbid = chat_forbid;
    }

    public int getRank_blank() {
        return rank_blank;
    }

    public void setRank_blank(int rank_blank) {
        this.rank_blank = rank_blank;
    }

    public int getRoom_barrage_need_level() {
        return room_barrage_need_level;
    }

    public void setRoom_barrage_need_level(int room_barrage_need_level) {
        this.room_barrage_need_level = room_barrage_need_level;
    }

    public int getVip_card_show() {
        return vip_card_show;
    }

    public void setVip_card_show(int vip_card_show) {
        this.vip_card_show = vip_card_show;
    }

    /**
     * Implements Serializable directly, so Java serialization of an instance also writes
     * bubble_conf; if that value is non-null and its class is not serializable, writing fails with
     * NotSerializableException.
     */
    public static class BarrageDOTO implements Serializable {

        private int id;
        private String name;
        private String img;
        private String info;
        private String gif_id;
        private int expires_time;
        /**
         * bubble_conf refers to a separately defined model; this class only stores and returns
         * that reference.
         */
        private UserQpModel bubble_conf;
        private String tag_url;
        /**
         * can_send and day_num are plain ints with no range check; any value, including negatives,
         * is stored as given.
         */
        private int can_send;
        private int day_num;
        /**
         * isShowLabel is camel case unlike its neighbours, so its accessors are getIsShowLabel and
         * setIsShowLabel; anything matching properties by name sees isShowLabel, not
         * is_show_label.
         */
        private String isShowLabel;
        private String des_img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getGif_id() {
            return gif_id;
        }

        public void setGif_id(String gif_id) {
            this.gif_id = gif_id;
        }

        public int getExpires_time() {
            return expires_time;
        }

        public void setExpires_time(int expires_time) {
            this.expires_time = expires_time;
        }

        public UserQpModel getBubble_conf() {
            return bubble_conf;
        }

        public void setBubble_conf(UserQpModel bubble_conf) {
            this.bubble_conf = bubble_conf;
        }

        public String getTag_url() {
            return tag_url;
        }

        public void setTag_url(String tag_url) {
            this.tag_url = tag_url;
        }

        public int getCan_send() {
            return can_send;
        }

        public void setCan_send(int can_send) {
            this.can_send = can_send;
        }

        public int getDay_num() {
            return day_num;
        }

        public void setDay_num(int day_num) {
            this.day_num = day_num;
        }

        public String getIsShowLabel() {
            return isShowLabel;
        }

        public void setIsShowLabel(String isShowLabel) {
            this.isShowLabel = isShowLabel;
        }

        public String getDes_img() {
            return des_img;
        }

        public void setDes_img(String des_img) {
            this.des_img = des_img;
        }
    }
}
