/*
 * Bundles a TaskCenterShareModel, a TaskCenterChargeModel, a TaskCenterOnlineBagModel and a list
 * of TaskModel entries into one object, each part set and read by reference through its own
 * accessor.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class DailyTaskAndBagModel extends BaseModel {

    private TaskCenterShareModel share;
    private TaskCenterChargeModel charge;
    private TaskCenterOnlineBagModel online_bag;
    /**
     * setTask keeps the caller's list itself, so later edits to that list show through getTask;
     * any part left unset stays null.
     */
    private List<TaskModel> task;

    public TaskCenterShareModel getShare() {
        return share;
    }

    public void setShare(TaskCenterShareModel share) {
        this.share = share;
    }

    public TaskCenterChargeModel getCharge() {
        return charge;
    }

    public void setCharge(TaskCenterChargeModel charge) {
        this.charge = charge;
    }

    public TaskCenterOnlineBagModel getOnline_bag() {
        return online_bag;
    }

    public void setOnline_bag(TaskCenterOnlineBagModel online_bag) {
        this.online_bag = online_bag;
    }

    public List<TaskModel> getTask() {
        return task;
    }

    public void setTask(List<TaskModel> task) {
        this.task = task;
    }
}
