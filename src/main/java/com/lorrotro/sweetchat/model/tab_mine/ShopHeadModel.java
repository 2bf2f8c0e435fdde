/*
 * Holds the properties of one entry: strings such as id, name, img, tips and desc, integer counts
 * and types such as num, day_num, buy_num and dress_type, a list of ShopGoodsPriceLevelModel
 * entries and a nested ShopHeadVipTipsModel. Every property has its own getter and setter, which
 * store or return the value directly with no checks and no link between properties. Several fields
 * have no access modifier, so other classes in the tab_mine package can read or write them without
 * going through the accessors.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class ShopHeadModel extends BaseModel {
    public String getDes_img() {
        return des_img;
    }

    public void setDes_img(String des_img) {
        this.des_img = des_img;
    }

    /**
     * Package-private like the other fields without a modifier, so code in the same package can
     * bypass setDes_img.
     */
    String des_img; //详情页图
    boolean ischecked;


    /**
     * The boolean getter adds the is prefix to the field name as it stands, giving isIschecked;
     * the field starts false.
     */
    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    String tag_url;
    int num;
    /**
     * Unlike the other ints, num_type starts at 2, so an instance whose setNum_type is never
     * called reports 2, while num, day_num and the rest report 0.
     */
    int num_type = 2;

    public String getTag_url() {
        return tag_url;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum_type() {
        return num_type;
    }

    public void setNum_type(int num_type) {
        this.num_type = num_type;
    }


    String id;


    String name;
    String info;
    int day_num;
    String type;
    String gif_id;
    /**
     * Its accessors are isBackpackListTitle and setBackpackListTitle, which name the boolean
     * property backpackListTitle rather than matching the field name.
     */
    private boolean isBackpackListTitle;
    private int can_send;
    /**
     * getPrice_level returns this list itself, so changes made through the returned list change
     * this item.
     */
    private List<ShopGoodsPriceLevelModel> price_level;
    String img;
    private int buy_num;
    private String buy_type;
    private int props_type;
    private String tips;
    private String desc;

    private int vip_scenes;
    private ShopHeadVipTipsModel vip_tips;
    private int vip_type;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGif_id() {
        return gif_id;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public int getDress_type() {
        return dress_type;
    }

    public void setDress_type(int dress_type) {
        this.dress_type = dress_type;
    }

    /**
     * Declared after its accessors, which Java allows because a field is in scope across its whole
     * class.
     */
    private int dress_type;


    public List<ShopGoodsPriceLevelModel> getPrice_level() {
        return price_level;
    }

    public void setPrice_level(List<ShopGoodsPriceLevelModel> price_level) {
        this.price_level = price_level;
    }

    public boolean isBackpackListTitle() {
        return isBackpackListTitle;
    }

    public void setBackpackListTitle(boolean backpackListTitle) {
        isBackpackListTitle = backpackListTitle;
    }

    public int getDay_num() {
        return day_num;
    }

    public void setDay_num(int day_num) {
        this.day_num = day_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCan_send() {
        return can_send;
    }

    public void setCan_send(int can_send) {
        this.can_send = can_send;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public int getProps_type() {
        return props_type;
    }

    public void setProps_type(int props_type) {
        this.props_type = props_type;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getVip_scenes() {
        return vip_scenes;
    }

    public void setVip_scenes(int vip_scenes) {
        this.vip_scenes = vip_scenes;
    }

    public ShopHeadVipTipsModel getVip_tips() {
        return vip_tips;
    }

    public void setVip_tips(ShopHeadVipTipsModel vip_tips) {
        this.vip_tips = vip_tips;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }
}
