/*
 * Wraps the ticker lines in a single list field. The getter returns that list itself, which is
 * null until it is set.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * Lines of the egg-box winners ticker.
 */
public class EggNoticeModel extends BaseModel {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
