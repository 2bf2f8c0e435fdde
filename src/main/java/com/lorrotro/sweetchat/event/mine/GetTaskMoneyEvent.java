package com.lorrotro.sweetchat.event.mine;

/**
 * Claims the reward of a task; taskid is the task type.
 */
public class GetTaskMoneyEvent {
    private String taskid;

    public GetTaskMoneyEvent(String taskid) {
        this.taskid = taskid;
    }

    public String getTaskid() {
        return taskid;
    }
}
