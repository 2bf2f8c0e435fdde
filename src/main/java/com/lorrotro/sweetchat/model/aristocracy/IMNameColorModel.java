/*
 * Carries one string list, name_color, kept by reference: changes to the list passed in show
 * through the getter, and it is null until set.
 */
package com.lorrotro.sweetchat.model.aristocracy;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class IMNameColorModel extends BaseModel {
    private List<String> name_color;

    public List<String> getName_color() {
        return name_color;
    }

    public void setName_color(List<String> name_color) {
        this.name_color = name_color;
    }
}
