/*
 * Holds the nickname, wowo_id and comment_id of the comment being replied to, all set once by the
 * constructor.
 */
package com.lorrotro.sweetchat.event;

/**
 * Reply to a dynamic comment.
 */
public class ReMsgEvent {
    private String nickname;
    private String wowo_id;
    private String comment_id;

    public ReMsgEvent(String nickname, String wowo_id, String comment_id) {
        this.nickname = nickname;
        this.wowo_id = wowo_id;
        this.comment_id = comment_id;
    }
}
