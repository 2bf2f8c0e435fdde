/*
 * Stores a tab's label in three language fields, plus cate_type, page_type and an is_default flag.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One tab of the entertainment page: its name in three languages, the page it shows and whether it is the default.
 */
public class MainTabModel extends BaseModel {
    private String name;
    private String name_ar;
    /**
     * Any of the three names may be null. Picking one per locale, and falling back when it is
     * missing, is the caller's work.
     */
    private String name_en;
    private String cate_type;
    /**
     * cate_type and page_type are strings, so callers must compare them with equals rather than
     * ==.
     */
    private String page_type;
    /**
     * An int flag that reads 0 when unset. Nothing stops several tabs from setting it, so a caller
     * looking for the default must choose a rule, e.g. take the first such tab.
     */
    private int is_default;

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

    public String getCate_type() {
        return cate_type;
    }

    public void setCate_type(String cate_type) {
        this.cate_type = cate_type;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
