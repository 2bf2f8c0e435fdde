package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Start options of a room game, returned before it is set up; game_type tells which start dialog to show.
 */
public class PlateStartModel extends BaseModel {
    private String game_type;

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }
}
