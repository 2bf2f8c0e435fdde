/*
 * Holds two EggModel lists, today and yesterday, as a Serializable holder with accessors; unlike
 * the models around it, it does not extend BaseModel.
 */
package com.lorrotro.sweetchat.model;

import java.io.Serializable;
import java.util.List;

public class EggRankModel implements Serializable {
    private List<EggModel> today; //今天
    private List<EggModel> yesterday; //昨天

    public List<EggModel> getToday() {
        return today;
    }

    public void setToday(List<EggModel> today) {
        this.today = today;
    }

    public List<EggModel> getYesterday() {
        return yesterday;
    }

    public void setYesterday(List<EggModel> yesterday) {
        this.yesterday = yesterday;
    }
}
