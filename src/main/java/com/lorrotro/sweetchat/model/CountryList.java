package com.lorrotro.sweetchat.model;

import com.sahooz.library.Country;

import java.io.Serializable;
import java.util.List;

/**
 * Country list handed to the country picker (PickActivity) as the "countries" extra; the picker
 * reads the list from this object's collection field.
 */
public class CountryList implements Serializable {
    private List<Country> countries;

    public CountryList(List<Country> countries) {
        this.countries = countries;
    }
}
