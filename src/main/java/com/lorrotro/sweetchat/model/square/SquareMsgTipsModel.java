/*
 * Keeps three parallel string lists, content, content_en and content_ar, behind plain getters and
 * setters that store and return the caller's list reference.
 */
package com.lorrotro.sweetchat.model.square;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class SquareMsgTipsModel extends BaseModel {
    /**
     * Adding to a returned list changes this model, and nothing ties the lengths of the three
     * lists together.
     */
    private List<String> content;
    private List<String> content_en;
    private List<String> content_ar;

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public List<String> getContent_en() {
        return content_en;
    }

    public void setContent_en(List<String> content_en) {
        this.content_en = content_en;
    }

    public List<String> getContent_ar() {
        return content_ar;
    }

    public void setContent_ar(List<String> content_ar) {
        this.content_ar = content_ar;
    }
}
