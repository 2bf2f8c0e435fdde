package com.lorrotro.sweetchat.drift_bottle.manager;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * One shared MediaPlayer for playing back recorded voice clips (voice letters, web voice
 * recordings). Playing a new clip replaces the one playing.
 */
public class MediaManager {

    private static volatile MediaManager instance;

    private MediaPlayer mMediaPlayer;

    private MediaManager() {
    }

    public static MediaManager getInstance() {
        if (instance == null) {
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaManager();
                }
            }
        }
        return instance;
    }

    /**
     * Plays the clip at filePath (a file path or URL).
     *
     * @param onCompletionListener told when the clip has played to its end
     * @param onPlayInter          told when playback starts, or why it failed
     */
    public void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener, final OnPlayInter onPlayInter) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                mMediaPlayer.reset();
            }
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.reset();
                    if (onPlayInter != null) {
                        onPlayInter.onError("what=" + what + " extra=" + extra);
                    }
                    return true;
                }
            });
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            if (onPlayInter != null) {
                onPlayInter.onPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
            }
            if (onPlayInter != null) {
                onPlayInter.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    public boolean isPlaying() {
        try {
            return mMediaPlayer != null && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Stops the clip playing; the player can be used again.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMediaPlayer.reset();
        }
    }

    /**
     * Frees the player; the next playSound makes a new one.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public interface OnPlayInter {
        void onPlay();

        void onError(String error);
    }
}
