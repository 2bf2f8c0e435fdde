/*
 * The three sender values are set once in the constructor and afterwards only read through
 * getters, so a subscriber receives them exactly as the poster passed them.
 */
package com.lorrotro.sweetchat.event;

/**
 * Long press on a room message: mention its sender.
 */
public class LongClickAtEvnet {
    private String wowoid;
    private String nickname;
    private String identity;

    public LongClickAtEvnet(String wowoid, String nickname, String identity) {
        this.wowoid = wowoid;
        this.nickname = nickname;
        this.identity = identity;
    }

    public String getWowoid() {
        return wowoid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIdentity() {
        return identity;
    }
}
