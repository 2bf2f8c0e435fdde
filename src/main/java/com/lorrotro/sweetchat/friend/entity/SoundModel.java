package com.lorrotro.sweetchat.friend.entity;

import com.lorrotro.sweetchat.msg.inter.Playable;

/**
 * A voice clip played from its URL (email voice messages); duration is in milliseconds. As a
 * Playable its path is the URL, and two clips are the same audio when their URLs match.
 */
public class SoundModel implements Playable {
    private String url;
    private long duration;

    public String getPath() {
        return url;
    }

    public boolean isAudioEqual(Playable audio) {
        return audio instanceof SoundModel && url != null && url.equals(((SoundModel) audio).url);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
