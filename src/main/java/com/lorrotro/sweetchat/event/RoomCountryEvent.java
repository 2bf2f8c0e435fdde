package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.tab_wowo.CountryModel;

/**
 * A country was chosen for the explore list.
 */
public class RoomCountryEvent {
    private CountryModel model;

    public CountryModel getModel() {
        return model;
    }

    public void setModel(CountryModel model) {
        this.model = model;
    }
}
