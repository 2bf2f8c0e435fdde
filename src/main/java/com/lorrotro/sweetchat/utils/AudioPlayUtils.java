package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the voice messages of the chat lists, one at a time. While a voice plays, its wave
 * animation runs and its length label counts the seconds down; tapping the same item again stops
 * it, tapping another item switches to that one. Every end of playback (finished, stopped,
 * switched or failed) is reported to the end-play callbacks.
 */
public class AudioPlayUtils {

    private static volatile AudioPlayUtils instance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<EndPlayCallBack> endPlayCallBacks = new ArrayList<>();

    private MediaPlayer mediaPlayer;
    private AnimationDrawable playingAnim;
    private TextView playingTimeView;
    private long playingDuration;
    private long playingId = Long.MIN_VALUE;
    private int secondsLeft;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (playingTimeView == null) {
                return;
            }
            if (secondsLeft > 0) {
                secondsLeft--;
            }
            playingTimeView.setText(secondsLeft + "''");
            mHandler.postDelayed(this, 1000);
        }
    };

    private AudioPlayUtils() {
    }

    public static AudioPlayUtils getInstance() {
        if (instance == null) {
            synchronized (AudioPlayUtils.class) {
                if (instance == null) {
                    instance = new AudioPlayUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Shows a voice length, given in milliseconds, as whole seconds: 15800 gives "15''".
     */
    public void setTime(TextView tvTime, long duration) {
        if (tvTime != null) {
            tvTime.setText(duration / 1000 + "''");
        }
    }

    /**
     * Registers a callback run (on the main thread) each time a voice stops playing.
     */
    public void addEndPlayCallBack(EndPlayCallBack callBack) {
        if (callBack != null && !endPlayCallBacks.contains(callBack)) {
            endPlayCallBacks.add(callBack);
        }
    }

    /**
     * Plays the voice at url, or stops it when the item with the same id is already playing.
     *
     * @param anim     the item's wave animation, run while playing
     * @param tvTime   the item's length label, counted down while playing
     * @param duration the voice length in milliseconds
     * @param id       tells the list items apart
     */
    public void playVoice(Context context, AnimationDrawable anim, TextView tvTime, String url, long duration, long id) {
        boolean sameItem = mediaPlayer != null && playingId == id;
        stopPlaying();
        if (sameItem || url == null || url.isEmpty()) {
            return;
        }
        playingAnim = anim;
        playingTimeView = tvTime;
        playingDuration = duration;
        playingId = id;
        secondsLeft = (int) (duration / 1000);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    if (playingAnim != null) {
                        playingAnim.start();
                    }
                    mHandler.removeCallbacks(countDown);
                    mHandler.postDelayed(countDown, 1000);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    stopPlaying();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlaying();
        }
    }

    /** Stops the voice playing now, if any, resets its item and tells the callbacks. */
    private void stopPlaying() {
        mHandler.removeCallbacks(countDown);
        boolean wasPlaying = mediaPlayer != null;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                // Not yet prepared: nothing was playing.
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playingAnim != null) {
            playingAnim.stop();
            playingAnim.selectDrawable(0);
            playingAnim = null;
        }
        if (playingTimeView != null) {
            setTime(playingTimeView, playingDuration);
            playingTimeView = null;
        }
        playingId = Long.MIN_VALUE;
        if (wasPlaying) {
            for (EndPlayCallBack callBack : new ArrayList<>(endPlayCallBacks)) {
                callBack.onEndPlay();
            }
        }
    }

    /**
     * Told when a voice stops playing.
     */
    public interface EndPlayCallBack {
        void onEndPlay();
    }
}
