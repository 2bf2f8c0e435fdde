package com.lorrotro.sweetchat.friend.inter;

/**
 * Told by the feed's video player when the user starts a video.
 */
public interface DynamicVideoPlayCallBack {

    void onStartPlay();
}
