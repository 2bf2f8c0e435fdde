/*
 * Stores three variants of one text, one field per language, and does not choose between them.
 */
package com.lorrotro.sweetchat.model.email;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * A suggested email text in Chinese, Arabic and English.
 */
public class EmailInspirationModel extends BaseModel {
    /**
     * Each variant is independent and may be null. Choosing one by locale, and falling back when
     * it is missing, is left to callers.
     */
    private String content;
    private String content_ar;
    private String content_en;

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
}
