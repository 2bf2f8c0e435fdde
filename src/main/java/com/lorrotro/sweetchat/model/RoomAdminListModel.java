/*
 * Carries a room's admin list together with two ints, a limit and a current count. The three
 * values are set independently.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.AdminModel;

import java.util.List;

/**
 * 房间管理员列表
 */

public class RoomAdminListModel extends BaseModel {

    /**
     * list : [{"wowo_id":"","nickname":"","icon_url":"","user_medal":[{}]}]
     * max_admin : 最大管理员数量
     * admin_count : 目前管理员数量
     */

 private List<AdminModel> list;
    /**
     * Both ints default to 0 and nothing here ties admin_count to max_admin or to the size of
     * list. Callers that compare them must not assume the two agree.
     */
    private int max_admin;
    private int admin_count;

    public List<AdminModel> getList() {
        return list;
    }

    public void setList(List<AdminModel> list) {
        this.list = list;
    }

    public int getMax_admin() {
        return max_admin;
    }

    public void setMax_admin(int max_admin) {
        this.max_admin = max_admin;
    }

    public int getAdmin_count() {
        return admin_count;
    }

    public void setAdmin_count(int admin_count) {
        this.admin_count = admin_count;
    }


}
