package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorrotro.sweetchat.friend.inter.DynamicVideoPlayCallBack;

import cn.jzvd.JzvdStd;

/**
 * The feed's video player: plays muted inside the list and with sound once it goes full screen;
 * tells its DynamicVideoPlayCallBack when the user starts a video. thumbImageView is the cover.
 */
public class JzvdStdVolumeAfterFullscreen extends JzvdStd {

    public ImageView thumbImageView;
    private DynamicVideoPlayCallBack mDynamicVideoPlayCallBack;

    public JzvdStdVolumeAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdVolumeAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = posterImageView;
    }

    public void setDynamicVideoPlayCallBack(DynamicVideoPlayCallBack callBack) {
        mDynamicVideoPlayCallBack = callBack;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (mDynamicVideoPlayCallBack != null) {
            mDynamicVideoPlayCallBack.onStartPlay();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        applyVolume();
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        applyVolume();
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        applyVolume();
    }

    /** Sound only in full screen. */
    private void applyVolume() {
        if (mediaInterface != null) {
            float volume = screen == SCREEN_FULLSCREEN ? 1f : 0f;
            mediaInterface.setVolume(volume, volume);
        }
    }
}
