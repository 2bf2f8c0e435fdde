/*
 * Bean of six String fields with no logic: an invitation id, the scence value, three content
 * fields and a state; callers pick which content field to show and decide what each state value
 * means.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Invitation to join a union, carried as JSON in a system message's extra. state is set locally
 * once the user has answered.
 */
public class SysMsgInvitationJoinUnionModel extends BaseModel {
    private String invite_id;
    /**
     * The field is spelled scence; keep that spelling, since its getter, setter and any name-based
     * mapping all use it.
     */
    private String scence;
    private String content;
    private String content_ar;
    private String content_en;
    /**
     * state starts null until setState is called, so code reading it must allow for null.
     */
    private String state;

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public String getScence() {
        return scence;
    }

    public void setScence(String scence) {
        this.scence = scence;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_ar() {
        return content_ar;
    }

    public void setContent_ar(String content_ar) {
        this.content_ar = content_ar;
    }

    public String getContent_en() {
        return content_en;
    }

    public void setContent_en(String content_en) {
        this.content_en = content_en;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
