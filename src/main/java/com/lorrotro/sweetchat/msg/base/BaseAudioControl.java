/*
 * Drives a single MediaPlayer for whichever clip a subclass hands to startAudio, which first tears
 * down any current clip and then prepares the new one asynchronously. The prepared callback starts
 * playback, tells the listener, and starts a main-looper task that re-posts itself to report the
 * position until stopAudio, pauseAudio or a player state error ends it. mPlayer, mPlayingAudio and
 * mListener describe the current clip as a group, and stopAudio clears all three together; it is
 * the one method here that fires onEndPlay. Player callbacks compare their player with mPlayer, so
 * events from a replaced player are dropped.
 */
package com.lorrotro.sweetchat.msg.base;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.lorrotro.sweetchat.msg.inter.Playable;

/**
 * Plays one voice clip at a time with MediaPlayer and reports readiness, progress (every 500 ms)
 * and the end to a listener. Subclasses turn their item (IM message, sound model) into a
 * Playable and call startAudio.
 */
public abstract class BaseAudioControl<T> {
    private static final long PROGRESS_INTERVAL = 500;

    /** Events of the clip being played. */
    public interface AudioControlListener {
        void onAudioControllerReady(Playable playable);

        void onEndPlay(Playable playable);

        void updatePlayingProgress(Playable playable, long curPosition);
    }

    protected final Context mContext;
    /**
     * Main-looper handler, so progress reports reach the listener on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private Playable mPlayingAudio;
    private AudioControlListener mListener;
    /**
     * Read only when a clip starts, so changing it mid-clip takes effect from the next startAudio.
     */
    private boolean mEarPhoneMode;
    private boolean mPause;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            // Stops re-posting once stopAudio has cleared these fields, or when the player throws
            // because it is no longer in a playable state.
            if (mPlayer != null && mPlayingAudio != null && mListener != null) {
                try {
                    mListener.updatePlayingProgress(mPlayingAudio, mPlayer.getCurrentPosition());
                } catch (IllegalStateException ignored) {
                    return;
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    protected BaseAudioControl(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /** Starts playing the item, stopping any clip already playing. */
    public abstract void startPlayAudio(T item, AudioControlListener listener);

    /** Starts the clip; returns false when it has no path or the player cannot open it. */
    protected boolean startAudio(Playable playable, AudioControlListener listener) {
        // Stopping first sends onEndPlay for the old clip to its own listener before the new
        // listener is stored.
        stopAudio();
        if (playable == null || playable.getPath() == null) {
            return false;
        }
        mPlayingAudio = playable;
        mListener = listener;
        mPause = false;
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setLegacyStreamType(mEarPhoneMode ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC)
                    .build());
            mPlayer.setDataSource(playable.getPath());
            mPlayer.setOnPreparedListener(mp -> {
                // A player replaced by a later startAudio or stopAudio is already released, so its
                // late prepared event must not start playback.
                if (mPlayer != mp) {
                    return;
                }
                mp.start();
                if (mListener != null) {
                    mListener.onAudioControllerReady(mPlayingAudio);
                }
                mHandler.post(mProgressTask);
            });
            mPlayer.setOnCompletionListener(mp -> {
                if (mPlayer == mp) {
                    stopAudio();
                }
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                if (mPlayer == mp) {
                    stopAudio();
                }
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            // Also reaches the listener stored above, so a failed start still ends with onEndPlay.
            stopAudio();
            return false;
        }
    }

    /** Stops the clip and reports its end. */
    public void stopAudio() {
        mHandler.removeCallbacks(mProgressTask);
        // Fields are cleared before onEndPlay runs, so a listener that starts another clip from
        // that callback is not undone here.
        MediaPlayer player = mPlayer;
        Playable audio = mPlayingAudio;
        AudioControlListener listener = mListener;
        mPlayer = null;
        mPlayingAudio = null;
        mListener = null;
        mPause = false;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            player.release();
            // Only fires when a player existed, so a second stopAudio in a row sends no event.
            if (listener != null) {
                listener.onEndPlay(audio);
            }
        }
    }

    public void pauseAudio() {
        // While the player is still preparing, pause throws and mPause stays false.
        if (mPlayer != null && !mPause) {
            try {
                mPlayer.pause();
                mPause = true;
                mHandler.removeCallbacks(mProgressTask);
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
        }
    }

    public void resumeAudio() {
        if (mPlayer != null && mPause) {
            mPlayer.start();
            mPause = false;
            mHandler.post(mProgressTask);
        }
    }

    public boolean isPause() {
        return mPause;
    }

    public boolean isPlayingAudio() {
        return mPlayer != null;
    }

    public Playable getPlayingAudio() {
        return mPlayingAudio;
    }

    /** true plays through the earpiece (call stream), false through the speaker. */
    public void setEarPhoneModeEnable(boolean enable) {
        mEarPhoneMode = enable;
    }
}
