/*
 * Holds the option lists a start dialog offers and the game_type that picks the dialog. Each list
 * holds its choices as strings and is returned as the same reference that was set, not a copy.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * Start options of a room game, returned before it is set up; game_type tells which start dialog to show.
 */
public class PlateStartModel extends BaseModel {
    /**
     * Each of the three lists is null until set; check before binding it to a picker.
     */
    private List<String> coin_list;
    private List<String> people_list;
    private List<String> flag_list;
    private String game_type;

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public List<String> getCoin_list() {
        return coin_list;
    }

    public void setCoin_list(List<String> coin_list) {
        this.coin_list = coin_list;
    }

    public List<String> getPeople_list() {
        return people_list;
    }

    public void setPeople_list(List<String> people_list) {
        this.people_list = people_list;
    }

    public List<String> getFlag_list() {
        return flag_list;
    }

    public void setFlag_list(List<String> flag_list) {
        this.flag_list = flag_list;
    }
}
