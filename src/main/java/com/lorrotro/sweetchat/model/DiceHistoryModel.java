package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One past result of a room's dice game, handed to the dice view.
 */
public class DiceHistoryModel extends BaseModel {
    private String dice_win_type;

    public String getDice_win_type() {
        return dice_win_type;
    }

    public void setDice_win_type(String dice_win_type) {
        this.dice_win_type = dice_win_type;
    }
}
