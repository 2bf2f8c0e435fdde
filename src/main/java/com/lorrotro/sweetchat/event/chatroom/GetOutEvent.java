/*
 * Carries the id and nickname of one target user, plus a VIP flag.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class GetOutEvent {
    /**
     * These two fields are package-private and can be reached directly from the same package,
     * unlike isVip.
     */
    String to_wowoid;
    String to_nickname;
    private boolean isVip;

    /**
     * Leaves isVip false, which matches passing false to the three-argument constructor.
     */
    public GetOutEvent(String to_wowoid, String to_nickname) {
        this.to_wowoid = to_wowoid;
        this.to_nickname = to_nickname;
    }

    public GetOutEvent(String to_wowoid, String to_nickname, boolean isVip) {
        this.to_wowoid = to_wowoid;
        this.to_nickname = to_nickname;
        this.isVip = isVip;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
