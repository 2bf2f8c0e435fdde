/*
 * Holds a task's type, name, status, info and icon, with four share fields describing the content
 * to send.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * The share task card of the task center, with what to share.
 */
public class TaskCenterShareModel extends BaseModel {
    /**
     * An int here while TaskCenterChargeModel keeps task_type as a String, so code handling both
     * must convert one side.
     */
    private int task_type;
    private String task_name;
    /**
     * Reads 0 when absent, and no values for it are defined here.
     */
    private int task_status;
    private String info;
    private String icon;
    /**
     * Each share field is null until set. Nothing checks that share_url is present before a share
     * is built, so callers should test it.
     */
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

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
