package com.lorrotro.sweetchat.event;

/**
 * Starts a seven-card game with the chosen price type and amount.
 */
public class SevenStartGoEvent {
    private String type;
    private String num;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
