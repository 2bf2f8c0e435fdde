/*
 * Carries every field of one room activity, so an edit or restart screen can fill its form from it
 * and send it back. Only getters and setters exist. Nothing ties start_time to end_time or checks
 * url, so any such rule must live in the code that uses these values.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A room activity loaded for editing or restarting.
 */
public class EditActivitiesInfoModel extends BaseModel {
    private String img;
    private String title;
    private String info;
    private String url;
    /**
     * An int rather than a boolean; it is 0 when unset.
     */
    private int is_top;
    /**
     * Start and end stay text in whatever form they were set; this class neither parses nor
     * compares them.
     */
    private String start_time;
    private String end_time;
    private String linkid;
    /**
     * An int, while CreateActivitiesPriceModel keeps its price as a String, so moving a value
     * between the two needs a conversion.
     */
    private int total_fee;
    private String alert_tips;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public String getAlert_tips() {
        return alert_tips;
    }

    public void setAlert_tips(String alert_tips) {
        this.alert_tips = alert_tips;
    }
}
