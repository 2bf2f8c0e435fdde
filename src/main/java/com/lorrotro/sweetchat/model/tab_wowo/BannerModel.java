/*
 * Carries one banner or activity card as plain fields, with no check in any setter. The int and
 * long fields read 0 and the String fields read null when a value is never set.
 */
package com.lorrotro.sweetchat.model.tab_wowo;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A banner or activity entry. banner_type says what a tap opens (10 and 11 an H5 game, 12 ...);
 * in the activity center, type, show_status and the start/end times (Unix seconds) drive the card.
 */
public class BannerModel extends BaseModel {
    /**
     * A numeric id, unlike room_id, which is kept as a String and must be compared with equals
     * rather than ==.
     */
    private int id;
    private String title;
    private int type;
    private int banner_type;
    private String banner_url;
    private String h5_url;
    private String room_id;
    private int show_status;
    /**
     * Unix seconds stored as a long, so compare it with System.currentTimeMillis() / 1000, not
     * with raw milliseconds. Example: a start of 1000 and an end of 4600 give a window of 3600
     * seconds, which is one hour.
     */
    private long start_date_time;
    /**
     * An end time that was never set reads 0, which any current time in seconds is already past.
     */
    private long end_date_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    public long getStart_date_time() {
        return start_date_time;
    }

    public void setStart_date_time(long start_date_time) {
        this.start_date_time = start_date_time;
    }

    public long getEnd_date_time() {
        return end_date_time;
    }

    public void setEnd_date_time(long end_date_time) {
        this.end_date_time = end_date_time;
    }
}
