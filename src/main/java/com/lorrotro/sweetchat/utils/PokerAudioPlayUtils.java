/*
 * Keeps one shared SoundPool for the poker screen: init loads four raw sounds under keys 1 to 4,
 * playAudio stops what was started before and then plays one key, and release frees the pool. The
 * stream ID that play returns is stored per key so that stopAudio can stop it. playAudio,
 * stopAudio and release log and return when init has not run.
 */
package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.R;

import java.util.HashMap;

/*
 * Description: Play the music used in the poker game interface.
 * 播放扑克游戏界面用到的音乐
 * */
public class PokerAudioPlayUtils {
    /**
     * Created on the first getInterest call and kept from then on.
     */
    private static PokerAudioPlayUtils sInterest;

    private SoundPool mSoundPool;
    /**
     * Maps keys 1 to 4 to SoundPool sound IDs; loading runs asynchronously, so a play right after
     * init can fail quietly until loading finishes.
     */
    private HashMap<Integer, Integer> musicId;
    /**
     * Last stream ID played for each key; entries are overwritten and never removed until release
     * clears them.
     */
    private HashMap<Integer, Integer> musicStopId;

    private PokerAudioPlayUtils() {

    }

    public static PokerAudioPlayUtils getInterest() {
        if (sInterest == null) sInterest = new PokerAudioPlayUtils();
        return sInterest;
    }

    public void init(Context context) {
        if (mSoundPool == null) {
            // Allows up to five simultaneous streams on the music stream; the null check turns
            // repeat calls into no-ops until release nulls the pool.
            mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
            musicId = new HashMap<>();
            musicStopId = new HashMap<>();

            musicId.put(1, mSoundPool.load(context, R.raw.audio_poker_bg, 1));       //背景音乐，循环播放
            musicId.put(2, mSoundPool.load(context, R.raw.audio_poker_fapai, 1));    //发牌音乐，单次播放音乐
            musicId.put(3, mSoundPool.load(context, R.raw.audio_poker_chupai, 1));   //出牌音乐，单次播放音乐
            musicId.put(4, mSoundPool.load(context, R.raw.audio_poker_huanhu, 1));   //欢呼声，单次播放音乐
        }
    }

    /**
     * 指定播放声音
     */
    public void playAudio(int audio_id) {
        if (mSoundPool == null) {
            LogUtils.e("------ 未来掉用 init() ------");
            return;
        }

        stopAudio();  //--播放时把之前播放的都停止了

        Integer sound_id = musicId.get(audio_id);
        if (sound_id == null) {
            LogUtils.e("------ 指定播放的audio_id不正确 ------");
            return;
        }

        // Key 1 loops indefinitely (loop -1) until stopped; the other keys play once (loop 0).
        // Every key plays at full volume, priority 0 and normal rate.
        if (audio_id == 1) {
            musicStopId.put(audio_id, mSoundPool.play(sound_id,
                    1f, 1f, 0, -1, 1f));  //--id可以用于暂停，停止
        } else {
            musicStopId.put(audio_id, mSoundPool.play(sound_id,
                    1f, 1f, 0, 0, 1f));  //--id可以用于暂停，停止
        }
    }

    /**
     * 停止所有音乐
     */
    public void stopAudio() {
        if (mSoundPool == null) {
            LogUtils.e("------ 未来掉用 init() ------");
            return;
        }
        // Stopping a stream that has already ended has no effect, so old entries cause no harm
        // here.
        for (Integer stop_id : musicStopId.keySet()) {
            mSoundPool.stop(musicStopId.get(stop_id));
        }
    }

    public void release() {
        if (mSoundPool == null) {
            LogUtils.e("------ 未来掉用 init() ------");
            return;
        }

        stopAudio();
        mSoundPool.release();
        musicId.clear();
        musicStopId.clear();
        // Nulling the pool lets a later init build a fresh one.
        mSoundPool = null;
        musicId = null;
        musicStopId = null;
    }
}
