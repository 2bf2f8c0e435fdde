/*
 * Describes one category tab with plain, unchecked fields. cate_id and type are Strings, so
 * matching a tab means calling equals on text. cate_type is an int that reads 0 when it is unset.
 */
package com.lorrotro.sweetchat.model.tab_wowo;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A room-list category or tab. type and sub_type ("related"/"following", "mine", ...) pick the
 * list, cate_type the page kind; select marks the theme picked when creating a room.
 */
public class CategoryModel extends BaseModel {
    private String cate_id;
    private String cate_name;
    private int cate_type;
    private String type;
    /**
     * Compared as text such as "related", "following" or "mine". It is null when no value was set,
     * so call equals on the literal to avoid a NullPointerException.
     */
    private String sub_type;
    private String country;
    /**
     * Starts false in every new instance, and only setSelect changes it.
     */
    private boolean select;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public int getCate_type() {
        return cate_type;
    }

    public void setCate_type(int cate_type) {
        this.cate_type = cate_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
