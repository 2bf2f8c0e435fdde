/*
 * Response telling whether to show the invite-friends entry: show is a text flag, img_show picks
 * the image variant and img_msg carries the caption.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * 检查是否显示邀请好友的入口
 */

public class CheckShowModel extends BaseModel {

    /**
     * show is text rather than a boolean, so it has to be matched as an exact string.
     */
    private String show;//: "yes 是否显示邀请好友",
    /**
     * img_show reads 0 when unset, which is neither of the two listed values.
     */
    private int img_show;//: 1, 1 默认红包图片，2 invite 图片
    private String img_msg;//: 文字说明

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public int getImg_show() {
        return img_show;
    }

    public void setImg_show(int img_show) {
        this.img_show = img_show;
    }

    public String getImg_msg() {
        return img_msg;
    }

    public void setImg_msg(String img_msg) {
        this.img_msg = img_msg;
    }
}
