/*
 * Pairs two string fields, img and svga, each set and read directly through its own accessor, and
 * both null until set.
 */
package com.lorrotro.sweetchat.model.square;

import com.lorrotro.sweetchat.base.BaseModel;

public class SquareMsgHeadwearModel extends BaseModel {
    private String img;
    private String svga;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }
}
