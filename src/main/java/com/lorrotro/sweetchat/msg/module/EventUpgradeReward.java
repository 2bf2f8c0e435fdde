package com.lorrotro.sweetchat.msg.module;

/**
 * Push of a level-up reward; ext is the push extra.
 */
public class EventUpgradeReward {
    private String ext;

    public EventUpgradeReward(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }
}
