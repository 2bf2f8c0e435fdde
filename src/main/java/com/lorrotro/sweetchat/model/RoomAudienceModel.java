/*
 * count is a string and list holds AdminModel entries; the two are set separately and nothing ties
 * count to list.size(), so code showing both must not assume they agree.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.AdminModel;

import java.util.List;

/**
 * The users online in a room, with their count.
 */
public class RoomAudienceModel extends BaseModel {
    private String count;
    private List<AdminModel> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<AdminModel> getList() {
        return list;
    }

    public void setList(List<AdminModel> list) {
        this.list = list;
    }
}
