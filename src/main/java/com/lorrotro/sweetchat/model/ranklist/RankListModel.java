/*
 * Represents one ranking category: a cate_type, a name in three language variants, and the list of
 * RankSecondaryListModel sub-menus under it, each of which holds its own RankItemListModel rows.
 * The class only stores these; no lookup or language choice happens here.
 */
package com.lorrotro.sweetchat.model.ranklist;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * 排行榜按标签分类 接口model
 */
public class RankListModel extends BaseModel {
    /**
     * Four String fields are declared in one statement, and each has its own accessor pair below.
     */
    private String cate_type, cate_name, cate_name_en, cate_name_ar;
    private List<RankSecondaryListModel> list;

    public String getCate_type() {
        return cate_type;
    }

    public void setCate_type(String cate_type) {
        this.cate_type = cate_type;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCate_name_en() {
        return cate_name_en;
    }

    public void setCate_name_en(String cate_name_en) {
        this.cate_name_en = cate_name_en;
    }

    public String getCate_name_ar() {
        return cate_name_ar;
    }

    public void setCate_name_ar(String cate_name_ar) {
        this.cate_name_ar = cate_name_ar;
    }

    public List<RankSecondaryListModel> getList() {
        return list;
    }

    public void setList(List<RankSecondaryListModel> list) {
        this.list = list;
    }
}
