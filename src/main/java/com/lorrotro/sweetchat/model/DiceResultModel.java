package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * The dice thrown in a dice round, handed to the dice view.
 */
public class DiceResultModel extends BaseModel {
    private List<Integer> dice_list;

    public List<Integer> getDice_list() {
        return dice_list;
    }

    public void setDice_list(List<Integer> dice_list) {
        this.dice_list = dice_list;
    }
}
