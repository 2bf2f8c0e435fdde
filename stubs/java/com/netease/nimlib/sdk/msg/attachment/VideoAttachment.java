package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

/** A video file with its length (ms) and frame size. Stand-in. */
public class VideoAttachment extends FileAttachment {
    private long duration;
    private int width;
    private int height;

    public VideoAttachment() {
    }

    public VideoAttachment(String attach) {
        load(JSONObject.parseObject(attach));
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void save(JSONObject json) {
        super.save(json);
        json.put("dur", duration);
        json.put("w", width);
        json.put("h", height);
    }

    @Override
    protected void load(JSONObject json) {
        super.load(json);
        duration = json.getLongValue("dur");
        width = json.getIntValue("w");
        height = json.getIntValue("h");
    }
}
