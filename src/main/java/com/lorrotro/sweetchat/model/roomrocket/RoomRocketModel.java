/*
 * Describes one rocket level with counters, a status, two images and two lists, and nests
 * RewardListDOTO for reward items. All of these are plain fields, and no progress or status is
 * computed here. Readers therefore derive values such as a fill ratio from current and open
 * themselves. Both lists are stored and returned by reference and are null until set.
 */
package com.lorrotro.sweetchat.model.roomrocket;

import com.lorrotro.sweetchat.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One level of a room's rocket: progress (current of open, last_open_num), its images, and
 * either the rewards or, once launched (open_status 2), the contribution ranking.
 */
public class RoomRocketModel extends BaseModel {
    private int level;
    /**
     * current and open are raw ints. A progress bar would use current / open, e.g. 30 of 120 gives
     * 25%. That needs floating point, because integer division gives 0 there, and a guard for open
     * being 0.
     */
    private int current;
    private int open;
    /**
     * Kept beside current and open, but no relation between them is enforced.
     */
    private int last_open_num;
    /**
     * Reads 0 when unset, which is not one of the documented codes, so a check for 2 treats it as
     * not launched.
     */
    private int open_status;
    private String image;
    /**
     * A second image stored beside image. Which of the two to show is decided by callers.
     */
    private String lock_image;
    private List<RewardListDOTO> reward_list;
    private List<RoomRocketUserListModel> bang;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getLast_open_num() {
        return last_open_num;
    }

    public void setLast_open_num(int last_open_num) {
        this.last_open_num = last_open_num;
    }

    public int getOpen_status() {
        return open_status;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLock_image() {
        return lock_image;
    }

    public void setLock_image(String lock_image) {
        this.lock_image = lock_image;
    }

    public List<RewardListDOTO> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<RewardListDOTO> reward_list) {
        this.reward_list = reward_list;
    }

    public List<RoomRocketUserListModel> getBang() {
        return bang;
    }

    public void setBang(List<RoomRocketUserListModel> bang) {
        this.bang = bang;
    }

    /**
     * Holds one reward's image and tips text. It implements Serializable itself, because Java
     * serialization of a list requires each element to be serializable.
     */
    public static class RewardListDOTO implements Serializable {
        private String img;
        private String tips;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
