/*
 * Holds one notice as eight plain String fields, each with a getter and setter and nothing more.
 * Even is_video and time are text, so any reading of them as a flag or a moment is left to the
 * code that uses the model.
 */
package com.lorrotro.sweetchat.friend.entity;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One entry of "my comments" notices: who liked, @-mentioned, commented on or replied to my post.
 */
public class CommentMineModel extends BaseModel {
    /**
     * Kept as raw text; nothing here checks it against the kinds of notice.
     */
    private String type;
    private String from_user;
    private String from_nickname;
    private String from_user_icon;
    private String content;
    private String preview;
    /**
     * A String, not a boolean, so callers must compare its text to decide.
     */
    private String is_video;
    /**
     * Stored as given; no format is imposed or parsed here.
     */
    private String time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom_user() {
        return from_user;
    }

    public void setFrom_user(String from_user) {
        this.from_user = from_user;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public String getFrom_user_icon() {
        return from_user_icon;
    }

    public void setFrom_user_icon(String from_user_icon) {
        this.from_user_icon = from_user_icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
