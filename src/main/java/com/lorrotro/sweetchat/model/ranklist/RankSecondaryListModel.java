/*
 * Describes one sub-menu entry under a RankListModel category: type and names in three language
 * variants, an image pair, an h5 string, display settings and the RankItemListModel rows it shows.
 * It carries its own cate_type, separate from the parent's, and nothing here copies one into the
 * other.
 */
package com.lorrotro.sweetchat.model.ranklist;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * 排行列表，二级菜单信息model
 */
public class RankSecondaryListModel extends BaseModel {

    private String type, name, name_en, name_ar;


    /**
     * item_view_type has no initialiser, so it is 0 when not set, unlike
     * EmailMessageItemInfoModel's field of the same name, which starts at 4.
     */
    private int item_view_type;
    private String cate_type;

    /**
     * image and white_image are two independent strings; which one is shown is decided outside
     * this class.
     */
    private String image, white_image;

    private String h5;

    /**
     * Null until set; each element is one ranking row whose filled field group depends on the
     * board.
     */
    private List<RankItemListModel> list;

    private String bg_image;//半人马礼物排行榜背景图
    private String top_image;//半人马礼物排行榜顶部基础资源配置名
    /**
     * item_color is stored as a raw string; no colour parsing happens here.
     */
    private String item_color;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWhite_image() {
        return white_image;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<RankItemListModel> getList() {
        return list;
    }

    public void setList(List<RankItemListModel> list) {
        this.list = list;
    }

    public int getItem_view_type() {
        return item_view_type;
    }

    public void setItem_view_type(int item_view_type) {
        this.item_view_type = item_view_type;
    }

    public String getCate_type() {
        return cate_type;
    }

    public void setCate_type(String cate_type) {
        this.cate_type = cate_type;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public String getTop_image() {
        return top_image;
    }

    public void setTop_image(String top_image) {
        this.top_image = top_image;
    }

    public String getItem_color() {
        return item_color;
    }

    public void setItem_color(String item_color) {
        this.item_color = item_color;
    }
}
