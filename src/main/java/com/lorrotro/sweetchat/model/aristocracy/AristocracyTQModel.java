/*
 * Describes one privilege of a nobility level: two image strings, a name and a description each in
 * three versions, and an int lock flag. It is a plain bean with no logic, so choosing which
 * language version to show falls to the caller.
 */
package com.lorrotro.sweetchat.model.aristocracy;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One privilege of a nobility level; is_lock 1 means this level does not have it.
 */
public class AristocracyTQModel extends BaseModel {
    private String icon;
    private String image;
    private String name;
    private String name_ar;
    private String name_en;
    /**
     * desc, desc_ar and desc_en are independent fields; nothing falls back to desc when a language
     * version is null or empty.
     */
    private String desc;
    private String desc_ar;
    private String desc_en;
    /**
     * An is_lock left unset reads as Java's default 0, the same as an explicit 0.
     */
    private int is_lock;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc_ar() {
        return desc_ar;
    }

    public void setDesc_ar(String desc_ar) {
        this.desc_ar = desc_ar;
    }

    public String getDesc_en() {
        return desc_en;
    }

    public void setDesc_en(String desc_en) {
        this.desc_en = desc_en;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }
}
