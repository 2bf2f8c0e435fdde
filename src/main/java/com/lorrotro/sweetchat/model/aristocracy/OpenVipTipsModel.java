/*
 * Carries one notice that a user opened a nobility level: the room id, a show_type int, the user
 * as a UserModel and the level as a nested VipDTO. Both nested objects are plain references, so a
 * notice without user or vip data holds null there and readers must check before use.
 */
package com.lorrotro.sweetchat.model.aristocracy;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.io.Serializable;

/**
 * Notice that a user opened a nobility level: the user, the level, and the room it happened in.
 */
public class OpenVipTipsModel extends BaseModel {
    private String room_id;
    /**
     * show_type is an int, so an absent value reads as 0.
     */
    private int show_type;
    private UserModel user;
    private VipDTO vip;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public VipDTO getVip() {
        return vip;
    }

    public void setVip(VipDTO vip) {
        this.vip = vip;
    }

    /**
     * VipDTO is static, so it can be built without an enclosing OpenVipTipsModel, and it
     * implements Serializable itself; its fields are ints and Strings, which are serializable too.
     */
    public static class VipDTO implements Serializable {
        private int level;
        private String name;
        private String name_ar;
        private String name_en;
        private String image;
        /**
         * open_svga and float_svga are two separate String values; either can be null on its own,
         * and nothing here loads or checks them.
         */
        private String open_svga;
        private String float_svga;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName_ar() {
            return name_ar;
        }

        public void setName_ar(String name_ar) {
            this.name_ar = name_ar;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getOpen_svga() {
            return open_svga;
        }

        public void setOpen_svga(String open_svga) {
            this.open_svga = open_svga;
        }

        public String getFloat_svga() {
            return float_svga;
        }

        public void setFloat_svga(String float_svga) {
            this.float_svga = float_svga;
        }
    }
}
