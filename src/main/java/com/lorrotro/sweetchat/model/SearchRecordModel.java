/*
 * Wraps one search_key string in a bean with a getter and setter and no checks, so null and empty
 * keys are stored as given.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One entry of the search history.
 */
public class SearchRecordModel extends BaseModel {
    private String search_key;

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }
}
