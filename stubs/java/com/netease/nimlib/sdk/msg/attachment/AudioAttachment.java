package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

/** A voice clip and its length in milliseconds. Stand-in. */
public class AudioAttachment extends FileAttachment {
    private long duration;

    public AudioAttachment() {
    }

    public AudioAttachment(String attach) {
        load(JSONObject.parseObject(attach));
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    protected void save(JSONObject json) {
        super.save(json);
        json.put("dur", duration);
    }

    @Override
    protected void load(JSONObject json) {
        super.load(json);
        duration = json.getLongValue("dur");
    }
}
