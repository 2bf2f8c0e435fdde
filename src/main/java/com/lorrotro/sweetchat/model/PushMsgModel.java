/*
 * Holds one push message as fifteen fields: a boxed id, two int codes and twelve strings. msg_type
 * and push_event are ints that read 0 when never set; everything else is null until set. content
 * and extra each have a _new companion field, and nothing here keeps a field in step with its
 * companion.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A push message from the server (Getui). msg_type picks how it is handled; system messages
 * (msg_type 1) are also stored in the local database, id being the row id there. datetime is
 * the receive time in milliseconds, as text.
 */
public class PushMsgModel extends BaseModel {
    /**
     * A Long, not long, so a message not yet stored can carry null; compare ids with equals, since
     * == on boxed values may compare objects.
     */
    private Long id;
    private int msg_type;
    private int push_event;
    private String title;
    private String content;
    private String content_new;
    private String img;
    private String url;
    /**
     * extra, extra_new and data are opaque text to this class; any structured content inside them
     * must be parsed by the caller.
     */
    private String extra;
    private String extra_new;
    private String data;
    private String user_id;
    private String nickname;
    private String to_user_id;
    /**
     * Text rather than a number, so sorting by it as a string misorders times of different
     * lengths, e.g. "999" sorts after "1000"; parse with Long.parseLong before comparing.
     */
    private String datetime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getPush_event() {
        return push_event;
    }

    public void setPush_event(int push_event) {
        this.push_event = push_event;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_new() {
        return content_new;
    }

    public void setContent_new(String content_new) {
        this.content_new = content_new;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra_new() {
        return extra_new;
    }

    public void setExtra_new(String extra_new) {
        this.extra_new = extra_new;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
