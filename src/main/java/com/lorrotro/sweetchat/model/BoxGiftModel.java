package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * Gift images that the ordinary and the magic hammer of the egg box can give.
 */
public class BoxGiftModel extends BaseModel {
    private List<String> putong;
    private List<String> mafa;

    public List<String> getPutong() {
        return putong;
    }

    public void setPutong(List<String> putong) {
        this.putong = putong;
    }

    public List<String> getMafa() {
        return mafa;
    }

    public void setMafa(List<String> mafa) {
        this.mafa = mafa;
    }
}
