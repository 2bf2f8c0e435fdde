/*
 * Wraps a list of per-day EggDayConsumeModel rows together with a separate history_datav entry of
 * the same type; both stay null until set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * 每日消耗人数列表
 */

public class EggDayConsumeListModel extends BaseModel {
    private List<EggDayConsumeModel> list;
    private EggDayConsumeModel history_datav;

    public EggDayConsumeModel getHistory_datav() {
        return history_datav;
    }

    public void setHistory_datav(EggDayConsumeModel history_datav) {
        this.history_datav = history_datav;
    }

    public List<EggDayConsumeModel> getList() {
        return list;
    }

    public void setList(List<EggDayConsumeModel> list) {
        this.list = list;
    }
}
