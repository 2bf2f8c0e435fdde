/*
 * Single-method listener whose selectCountry passes the chosen CountryModel.
 */
package com.lorrotro.sweetchat.callback;

import com.lorrotro.sweetchat.model.tab_wowo.CountryModel;

public interface RoomCountryCallBack {
    void selectCountry(CountryModel model);
}
