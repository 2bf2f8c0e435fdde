package com.lorrotro.sweetchat.event;

/**
 * Answer to a one-to-one call invite; the three-argument form carries type "1" when the invite
 * failed.
 */
public class GoSingleInviteEvent {
    private String user_id;
    private String wowo_id;
    private String type;

    public GoSingleInviteEvent(String user_id, String wowo_id) {
        this.user_id = user_id;
        this.wowo_id = wowo_id;
    }

    public GoSingleInviteEvent(String user_id, String wowo_id, String type) {
        this.user_id = user_id;
        this.wowo_id = wowo_id;
        this.type = type;
    }
}
