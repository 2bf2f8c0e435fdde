package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One option of the points exchange (URL_MINE_INTEGRAL_LIST): points_num points buy diamond_num
 * diamonds. Passed to MindIntegralCallBack when clicked, and its id sent to URL_MINE_INTEGRAL_PAY.
 */
public class MineIntegralModel extends BaseModel {
    private String id;
    private int points_num;
    private int diamond_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPoints_num() {
        return points_num;
    }

    public void setPoints_num(int points_num) {
        this.points_num = points_num;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }
}
