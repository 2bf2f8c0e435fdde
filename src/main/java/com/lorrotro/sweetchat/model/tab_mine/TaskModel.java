/*
 * Holds one task row as plain fields whose getters and setters do no checks, so the object keeps
 * whatever a parser or caller sets. The int fields read 0 when a value is never set, which for
 * task_status is the same as the first listed state. The String fields read null in that case. The
 * four share_ fields travel together as what sharing the task needs: link, title, description and
 * icon.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One task of the task center list. task_use_type 1 is a newcomer task; task_status 0 go, 1 claim, 2 done.
 */
public class TaskModel extends BaseModel {
    private int task_type;
    /**
     * Separate from task_type, and only this field carries the newcomer value 1. A missing value
     * reads as 0, not as newcomer.
     */
    private int task_use_type;
    private String task_name;
    /**
     * Kept as text rather than a number, so it is shown as given and must be parsed before any
     * arithmetic.
     */
    private String task_process;
    private int task_status;
    private String task_url;
    /**
     * Display text, not an amount: nothing here parses a number out of it.
     */
    private String money_desc;
    private String share_url;
    private String share_title;
    private String share_desc;
    private String share_icon;

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getTask_use_type() {
        return task_use_type;
    }

    public void setTask_use_type(int task_use_type) {
        this.task_use_type = task_use_type;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_process() {
        return task_process;
    }

    public void setTask_process(String task_process) {
        this.task_process = task_process;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public String getTask_url() {
        return task_url;
    }

    public void setTask_url(String task_url) {
        this.task_url = task_url;
    }

    public String getMoney_desc() {
        return money_desc;
    }

    public void setMoney_desc(String money_desc) {
        this.money_desc = money_desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }
}
