/*
 * Wraps a list of MicFaceModel entries with an int show_btn flag; getList returns the stored list
 * itself, which stays null until setList is called.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class MicFaceListModel extends BaseModel {

    private int show_btn;

    public int getShow_btn() {
        return show_btn;
    }

    public void setShow_btn(int show_btn) {
        this.show_btn = show_btn;
    }

    private List<MicFaceModel> list;

    public List<MicFaceModel> getList() {
        return list;
    }

    public void setList(List<MicFaceModel> list) {
        this.list = list;
    }
}
