/*
 * Carries the same level, current, open and last_open_num fields as a RoomRocketModel level, plus
 * an svga string, without lists or images.
 */
package com.lorrotro.sweetchat.model.roomrocket;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Progress of a room's rocket at its current level, with the SVGA played when it launches.
 */
public class RoomRocketProgressModel extends BaseModel {
    private int level;
    /**
     * current and open are unchecked ints: current may exceed open, and open may be 0. A
     * percentage such as 50 of 200 = 25% therefore needs a zero guard.
     */
    private int current;
    private int open;
    private int last_open_num;
    /**
     * Null until set, so check it before trying to play anything.
     */
    private String svga;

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

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }
}
