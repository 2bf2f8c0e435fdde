package com.lorrotro.sweetchat.model.tab_wowo;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of a room-list page: the rooms shown at its top, empty until loaded.
 */
public class WowoPageDataModel extends BaseModel {
    private List<RoomModel> top4List;

    public WowoPageDataModel() {
        top4List = new ArrayList<>();
    }

    public List<RoomModel> getTop4List() {
        return top4List;
    }

    public void setTop4List(List<RoomModel> top4List) {
        this.top4List = top4List;
    }
}
