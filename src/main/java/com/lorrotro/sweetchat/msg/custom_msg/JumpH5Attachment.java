/*
 * Payload of a shared H5 page card: six strings copied between fields and same-named keys of the
 * data object, in the same order in both directions.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * Activity card shared from an H5 page: image, description, title, bottom line, page url and its token.
 */
public class JumpH5Attachment extends CustomAttachment {

    private String img;
    private String des;
    private String title;
    private String bottom;
    private String url;
    /**
     * Carried alongside url exactly as received; this class never reads or changes it.
     */
    private String token;

    public JumpH5Attachment() {
        super(CustomAttachmentType.Jump_H5);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each getString yields null for a key the sender omitted, so views reading these getters
        // must handle null, e.g. a card without bottom.
        img = data.getString("img");
        des = data.getString("des");
        title = data.getString("title");
        bottom = data.getString("bottom");
        url = data.getString("url");
        token = data.getString("token");
    }

    @Override
    protected JSONObject packData() {
        // url and token are packed as separate keys; nothing here appends the token to the url.
        JSONObject data = new JSONObject();
        data.put("img", img);
        data.put("des", des);
        data.put("title", title);
        data.put("bottom", bottom);
        data.put("url", url);
        data.put("token", token);
        return data;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
