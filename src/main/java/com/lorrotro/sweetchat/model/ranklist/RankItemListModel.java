/*
 * One flat row type shared by several ranking boards, with the comment groups below marking which
 * fields each board fills. Fields of groups a board does not send stay null, or 0 for qm_num, so a
 * renderer must read the group that matches the board. Rows of this type sit in
 * RankSecondaryListModel's list.
 */
package com.lorrotro.sweetchat.model.ranklist;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 排行榜item 列表
 */
public class RankItemListModel extends BaseModel {


    //宠爱榜和甜蜜全榜字段
    private int qm_num;
    /**
     * qm_num is an int, so an absent value reads as 0 and cannot be told from a real zero;
     * qm_level_icon is a separate string.
     */
    private String qm_level_icon;

    //神豪榜和魅力榜字段
    private String left_icon;
    /**
     * The left_ and right_ groups mirror each other field for field (icon, sex, nickname, wowoid,
     * tag), so a field added or renamed on one side has no counterpart until the other side gets
     * it too.
     */
    private String left_sex;
    private String left_nickname;
    private String left_wowoid;
    private String left_tag;
    private String right_icon;
    private String right_sex;
    private String right_nickname;
    private String right_wowoid;
    private String right_tag;


    //主播榜和新人榜字段
    private String user_id;
    /**
     * nickname and icon_url here are single-user fields separate from the left_ and right_ ones,
     * and user_id is kept as a String.
     */
    private String nickname;
    private String icon_url;

    public int getQm_num() {
        return qm_num;
    }

    public void setQm_num(int qm_num) {
        this.qm_num = qm_num;
    }

    public String getQm_level_icon() {
        return qm_level_icon;
    }

    public void setQm_level_icon(String qm_level_icon) {
        this.qm_level_icon = qm_level_icon;
    }

    public String getLeft_icon() {
        return left_icon;
    }

    public void setLeft_icon(String left_icon) {
        this.left_icon = left_icon;
    }

    public String getLeft_sex() {
        return left_sex;
    }

    public void setLeft_sex(String left_sex) {
        this.left_sex = left_sex;
    }

    public String getLeft_nickname() {
        return left_nickname;
    }

    public void setLeft_nickname(String left_nickname) {
        this.left_nickname = left_nickname;
    }

    public String getLeft_wowoid() {
        return left_wowoid;
    }

    public void setLeft_wowoid(String left_wowoid) {
        this.left_wowoid = left_wowoid;
    }

    public String getLeft_tag() {
        return left_tag;
    }

    public void setLeft_tag(String left_tag) {
        this.left_tag = left_tag;
    }

    public String getRight_icon() {
        return right_icon;
    }

    public void setRight_icon(String right_icon) {
        this.right_icon = right_icon;
    }

    public String getRight_sex() {
        return right_sex;
    }

    public void setRight_sex(String right_sex) {
        this.right_sex = right_sex;
    }

    public String getRight_nickname() {
        return right_nickname;
    }

    public void setRight_nickname(String right_nickname) {
        this.right_nickname = right_nickname;
    }

    public String getRight_wowoid() {
        return right_wowoid;
    }

    public void setRight_wowoid(String right_wowoid) {
        this.right_wowoid = right_wowoid;
    }

    public String getRight_tag() {
        return right_tag;
    }

    public void setRight_tag(String right_tag) {
        this.right_tag = right_tag;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
