/*
 * Carries one entry as six strings; nothing is parsed or validated here, so date, days and the
 * type codes arrive as text and every field is null until set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One anniversary ("nest day") entry: its title, date, days counted and reminder type. Type "1" cannot be edited.
 */
public class NestDayListModel extends BaseModel {
    private String id;
    /**
     * Compared as text, so a check for the non-editable entry must use equals("1") rather than a
     * numeric test.
     */
    private String type;
    private String title;
    private String date;
    private String days;
    private String remind_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getRemind_type() {
        return remind_type;
    }

    public void setRemind_type(String remind_type) {
        this.remind_type = remind_type;
    }
}
