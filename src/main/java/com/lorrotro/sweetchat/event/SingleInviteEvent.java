/*
 * Carries an invite push as three strings: the inviting user's id and nickname, and the invited
 * user's id. All three are set once by the constructor and are only read afterwards.
 */
package com.lorrotro.sweetchat.event;

/**
 * Push of a one-to-one call invite.
 */
public class SingleInviteEvent {
    private String user_id;
    private String nickname;
    private String to_user_id;

    public SingleInviteEvent(String user_id, String nickname, String to_user_id) {
        this.user_id = user_id;
        this.nickname = nickname;
        this.to_user_id = to_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTo_user_id() {
        return to_user_id;
    }
}
