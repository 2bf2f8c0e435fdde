/*
 * Pairs one bag image with a list of ListDTO stages. Each stage holds minute, need_wait_time and
 * reward_status ints.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The online-time gift bags of the task center.
 */
public class TaskCenterOnlineBagModel extends BaseModel {
    private String bag_img;
    /**
     * Null until set. The getter returns the same list object, not a copy.
     */
    private List<ListDTO> list;

    public String getBag_img() {
        return bag_img;
    }

    public void setBag_img(String bag_img) {
        this.bag_img = bag_img;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO implements Serializable {
        /**
         * All three ints default to 0, and no code here relates them. No unit is recorded for
         * need_wait_time, so any countdown built from it depends on the caller knowing the
         * server's unit.
         */
        private int minute;
        private int need_wait_time;
        private int reward_status;

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getNeed_wait_time() {
            return need_wait_time;
        }

        public void setNeed_wait_time(int need_wait_time) {
            this.need_wait_time = need_wait_time;
        }

        public int getReward_status() {
            return reward_status;
        }

        public void setReward_status(int reward_status) {
            this.reward_status = reward_status;
        }
    }
}
