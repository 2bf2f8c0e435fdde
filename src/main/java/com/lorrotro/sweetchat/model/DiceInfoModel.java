package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * The bets placed in the current dice round, handed to the dice view.
 */
public class DiceInfoModel extends BaseModel {
    private List<DiceUserModel> big_list;
    private List<DiceUserModel> small_list;

    public List<DiceUserModel> getBig_list() {
        return big_list;
    }

    public void setBig_list(List<DiceUserModel> big_list) {
        this.big_list = big_list;
    }

    public List<DiceUserModel> getSmall_list() {
        return small_list;
    }

    public void setSmall_list(List<DiceUserModel> small_list) {
        this.small_list = small_list;
    }
}
