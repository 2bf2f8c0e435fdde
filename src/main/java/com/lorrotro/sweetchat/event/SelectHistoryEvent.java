/*
 * Carries the tapped search record to subscribers; the record is fixed by the constructor and read
 * through getModel.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.SearchRecordModel;

/**
 * A saved search record was tapped.
 */
public class SelectHistoryEvent {
    private SearchRecordModel model;

    public SelectHistoryEvent(SearchRecordModel model) {
        this.model = model;
    }

    public SearchRecordModel getModel() {
        return model;
    }
}
