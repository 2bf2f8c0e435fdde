package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * What a game invite or info dialog hands back on ok or cancel: the parameters of the game it shows.
 */
public class PlateInfoModel extends BaseModel {
    private PlateSendModel params;

    public PlateSendModel getParams() {
        return params;
    }

    public void setParams(PlateSendModel params) {
        this.params = params;
    }
}
