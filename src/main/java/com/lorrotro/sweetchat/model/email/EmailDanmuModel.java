package com.lorrotro.sweetchat.model.email;

import com.orzangleli.xdanmuku.Model;

/**
 * One floating "inspiration" line over the email screen (a danmaku item; its show time is set in Model).
 */
public class EmailDanmuModel extends Model {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
