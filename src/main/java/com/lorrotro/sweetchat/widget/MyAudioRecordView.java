/*
 * A custom layout that runs a voice clip widget through four states held in showType: idle (0),
 * recording (1), recorded (2) and playing (3). Clicks on ivBgPlay pick the next state from the
 * current one, and refreshType is the single place that applies a state's visuals and side
 * effects, such as starting the NIM AudioRecorder, stopping MediaManager playback or cancelling
 * the timer. A Timer ticks once a second onto the UI thread to drive the ring and end recording at
 * the limit. Recorder callbacks report the file and duration back into state 2, and the send
 * button hands that file to the registered callback. Recording only begins after ToPermission gets
 * a grant.
 */
package com.lorrotro.sweetchat.widget;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.MyAudioRecordViewCallBack;
import com.lorrotro.sweetchat.databinding.MyAudioRecordViewLayoutBinding;
import com.lorrotro.sweetchat.drift_bottle.manager.MediaManager;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyAudioRecordView extends RelativeLayout {
    private MyAudioRecordViewLayoutBinding mBinding;
    /**
     * Seconds elapsed in the current recording. Timer ticks increment it on the UI thread, and
     * both state 0 and initTime reset it to 0.
     */
    private int iTime;//计数

    /**
     * Set by onRecordSuccess and moved into playFile when state 2 is entered, so it is non-null
     * only between those two steps.
     */
    private File audioingFile;//录制的文件
    private File playFile;//试听的文件
    /**
     * Always assign this before calling refreshType, which reads it to decide what to show and do.
     */
    private int showType;//状态 0录制  1正在录制  2录制完成   3播放中
    private Timer timer;//计时器

    /**
     * One value serves as the ring's max, the recorder's duration limit and the timer's stop
     * threshold. The 31st tick ends the recording while the title shows "30s".
     */
    private final int voice_time = 31;//默认录音时长

    /**
     * Duration reported by onRecordSuccess, passed unchanged to onClickCommit.
     */
    private long resultTime;

    /**
     * Created lazily the first time state 1 is entered and reused afterwards. It is destroyed and
     * nulled on detach.
     */
    private AudioRecorder audioHelper;
    private MyAudioRecordViewCallBack mCallBack;
    public MyAudioRecordView(Context context) {
        super(context);
        initView();
    }

    public MyAudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyAudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the root's layout_* attributes are dropped and addView
        // attaches it with this layout's default params.
        mBinding = MyAudioRecordViewLayoutBinding.inflate(LayoutInflater.from(getContext()));
        addView(mBinding.getRoot());

        setGravity(Gravity.CENTER_HORIZONTAL);

        // Enters state 0 before any listener exists, so the widget starts idle with progress views
        // hidden.
        initRecordingView();
        initRecordingListener();
    }

    private void initRecordingView() {
        showType = 0;

        // With max equal to voice_time, each one-second tick advances the ring one step; for
        // example, 15 ticks sweep 360*15/31 = 174 degrees.
        mBinding.rpProgress.setMax(voice_time);
        mBinding.rpProgress.setCircleProgressColor(0xC02F4EBF);
        refreshType();
    }

    private void initRecordingListener() {
        mBinding.ivBgPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (showType) {
                    case 0:
                        ToPermission();
                        break;
                    case 1:
                        // Clips shorter than 5 seconds are ended with true, which discards them.
                        // Longer ones are ended with false, and their result comes back through
                        // onRecordSuccess.
                        if (iTime < 5){
                            //时间小于5秒
                            ToastUtils.showShort(getContext().getString(R.string.text_recording_time_less_x_seconds,5));
                            audioHelper.completeRecord(true);
                        }else {
                            audioHelper.completeRecord(false);
                        }
                        break;
                    // Going from 2 to 3 starts playback in refreshType; going from 3 back to 2
                    // stops it, because case 2 stops MediaManager when it is playing.
                    case 2:
                        showType = 3;//播放中
                        refreshType();
                        break;
                    case 3:
                        showType = 2;//播放完成
                        refreshType();
                        break;
                }
            }
        });

        mBinding.ivAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops playback before the reset so a clip that is playing does not keep sounding
                // after state 0 clears playFile.
                showType = 0;
                MediaManager.getInstance()
                        .stop();
                refreshType();
            }
        });
        mBinding.ivSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // ivSend is made visible only on entering state 2 and hidden again in state 0, so
                // playFile is normally the recorded clip here. "aac" matches the RecordType.AAC
                // used when recording.
                if (mCallBack!=null)
                {
                    mCallBack.onClickCommit(playFile, "aac", "audio", resultTime);
                }

            }
        });
    }

    private void refreshType() {
        // Any exception in a branch is only printed, which can leave the views partly updated for
        // that state.
        try {
            switch (showType) {
                case 0://清空
                    // State 0 clears the counter and both files, hides the progress views and
                    // cancels the timer. It does not itself stop a recorder that is still running.
                    iTime = 0;
                    audioingFile = null;
                    playFile = null;
                    mBinding.tvTitle.setVisibility(View.GONE);
                    mBinding.rpProgress.setVisibility(View.GONE);
                    mBinding.ivBgProgress.setVisibility(View.GONE);
                    mBinding.ivAgain.setVisibility(View.GONE);
                    mBinding.ivSend.setVisibility(View.GONE);
                    mBinding.tvInfo.setText(R.string.audio_one);
                    mBinding.ivPlay.setImageResource(R.drawable.audio_luzhi_icon);
                    if (timer != null) {
                        timer.purge();
                        timer.cancel();
                        timer = null;
                    }
                    break;
                case 1://录制中
                    playFile = null;
                    mBinding.tvInfo.setText(R.string.audio_two);
                    mBinding.ivPlay.setImageResource(R.drawable.audio_luzhizhong_icon);
                    // The counter and timer start before startRecord, so the first "0s" and an
                    // empty ring show immediately.
                    initTime();

                    if (audioHelper == null)
                    {
                        // Callbacks run after recording ends and route back through refreshType:
                        // success goes to state 2, while failure or cancel goes to state 0.
                        audioHelper = new AudioRecorder(getContext(), RecordType.AAC, voice_time, new IAudioRecordCallback() {
                            @Override
                            public void onRecordReady() {

                            }

                            @Override
                            public void onRecordStart(File file, RecordType recordType) {

                            }

                            @Override
                            public void onRecordSuccess(File file, long time, RecordType recordType) {
                                // The file is stored in audioingFile first; case 2 then moves it
                                // into playFile.
                                showType = 2;//录制完成
                                audioingFile = file;
                                resultTime = time;
                                refreshType();
                            }

                            @Override
                            public void onRecordFail() {
                                showType = 0;//重置0
                                refreshType();
                            }

                            @Override
                            public void onRecordCancel() {
                                showType = 0;//重置0
                                refreshType();
                            }

                            @Override
                            public void onRecordReachedMaxTime(int i) {

                            }
                        });
                    }

                    // Called on every entry into state 1, reusing the same recorder across
                    // retakes.
                    audioHelper.startRecord();

                    break;
                case 2://录制完成
                    // Only a new recording is adopted here. Returning from state 3 finds playFile
                    // already set and audioingFile null, so the clip stays the same.
                    if (playFile == null) {
                        playFile = audioingFile;
                        audioingFile = null;
                    }
                    // Stops the player when state 3 is left by a click, so the clip halts at once.
                    if (MediaManager.getInstance()
                            .isPlaying()) {
                        MediaManager.getInstance()
                                .stop();
                    }

                    mBinding.tvTitle.setVisibility(View.GONE);
                    mBinding.rpProgress.setVisibility(View.GONE);
                    mBinding.ivBgProgress.setVisibility(View.GONE);
                    mBinding.ivAgain.setVisibility(View.VISIBLE);
                    mBinding.ivSend.setVisibility(View.VISIBLE);
                    mBinding.tvInfo.setText(R.string.audio_three);
                    mBinding.ivPlay.setImageResource(R.drawable.audio_zanting_icon);

                    // The recording has ended, so the tick loop is stopped and dropped.
                    if (timer != null) {
                        timer.purge();
                        timer.cancel();
                        timer = null;
                    }
                    break;
                case 3://播放中
                    // The completion listener returns to state 2 when the clip ends. The text and
                    // icon are set right after starting playback.
                    if (playFile != null) {
                        MediaManager.getInstance()
                                .playSound(playFile.toString(),
                                        new MediaPlayer.OnCompletionListener() {
                                            public void onCompletion(MediaPlayer mp) {

                                                try {
                                                    // Posted through the view's message queue so the
                                                    // state change runs on the UI thread.
                                                    mBinding.tvTitle.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            showType = 2;//播放完成
                                                            refreshType();
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, new MediaManager.OnPlayInter() {
                                            @Override
                                            public void onPlay() {
                                            }
                                            @Override
                                            public void onError(String info) {
                                            }
                                        });
                        mBinding.tvInfo.setText(R.string.audio_four);
                        mBinding.ivPlay.setImageResource(R.drawable.audio_bofang_icon);
                    } else {
                        // Without a clip to play, the widget falls back to idle instead of showing
                        // the playing state.
                        showType = 0;
                        refreshType();
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the counter and shows the ring at 0. It then replaces any running timer with a new
     * one that ticks every second.
     */
    private void initTime() {
        try {
            iTime = 0;

            mBinding.tvTitle.setText(iTime + "s");
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.rpProgress.setProgress(iTime);
            mBinding.rpProgress.setVisibility(View.VISIBLE);
            mBinding.ivBgProgress.setVisibility(View.VISIBLE);
            // The old timer is only cancelled here, because the timer field is overwritten a few
            // lines below.
            if (timer != null) {
                timer.purge();
                timer.cancel();
            }

            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {

                        // TimerTask runs on the Timer's own thread. Posting keeps iTime, the views
                        // and the recorder calls on the UI thread.
                        mBinding.tvTitle.post(new Runnable() {
                            @Override
                            public void run() {
                                iTime++;
                                // On the 31st tick, about 31 s after start, iTime equals
                                // voice_time, so the recording is kept and completed. The ring is
                                // not advanced on that tick.
                                if (iTime >= voice_time) {
                                    //大于30秒
                                    mBinding.tvTitle.setText(30 + "s");
                                    audioHelper.completeRecord(false);
                                } else {
                                    //1秒
                                    mBinding.tvTitle.setText(iTime + "s");
                                    mBinding.rpProgress.setProgress(iTime);
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            timer = new Timer();
            // The first tick comes after 1 s and the rest follow every 1 s, so the count matches
            // whole seconds recorded.
            timer.scheduleAtFixedRate(task, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Without a callback, pressing send does nothing.
     */
    public void setCallBack(MyAudioRecordViewCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recording still in progress at detach is discarded and the view reset. The recorder is
        // then destroyed, so a later state 1 builds a new one.
        if (showType == 1) {
            if (audioHelper != null) {
                audioHelper.completeRecord(true);
            }
            showType = 0;
            refreshType();
        }
        if (audioHelper != null) {
            audioHelper.destroyAudioRecorder();
            audioHelper = null;
        }
    }

    //授权判断
    public void ToPermission() {
        // Asks for storage and microphone access through Acp. Only onGranted moves to state 1; a
        // denial shows a toast and leaves the widget idle.
        Acp.getInstance(getContext()).request(
                new AcpOptions.Builder().setPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                        .setRationalMessage(getContext().getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048))
                        .setDeniedMessage(getContext().getString(R.string.text_quanxianshenqing))
                        .setDeniedCloseBtn(getContext().getString(R.string.guanbi))
                        .setDeniedSettingBtn(getContext().getString(R.string.text_shezhiquanxian))
                        .setRationalBtn(getContext().getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c))
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        showType = 1;
                        refreshType();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                        Toast.makeText(
                                getContext(), getContext().getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

}
