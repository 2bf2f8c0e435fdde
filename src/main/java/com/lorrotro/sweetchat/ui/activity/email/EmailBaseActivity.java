/*
 * Provides the shared shell for the mail screens: it inflates the base layout, hosts a subclass's
 * content view, loops an SVGA background, plays voice clips and runs a strip of inspiration danmu.
 * Network replies come back to this class as the NetAndParseCallback. onParseCallback turns JSON
 * into a typed response for each request id, and onSuccessCallback applies it. The receive-switch
 * flag is loaded from CMMKV in initParam, shown on the right button, and written back and
 * broadcast by setReceiveState. initView reads that flag, so initParam has to run first, and
 * addView needs mBinding, so subclasses call super.initView before adding their content. onDestroy
 * stops the danmu timer, the audio and the animation.
 */
package com.lorrotro.sweetchat.ui.activity.email;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityEmailBaseLayoutBinding;
import com.lorrotro.sweetchat.event.email.EmailReceiveSwitchEvent;
import com.lorrotro.sweetchat.friend.control.NormalAudioControl;
import com.lorrotro.sweetchat.friend.entity.SoundModel;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.email.EmailDanmuModel;
import com.lorrotro.sweetchat.model.email.EmailInspirationModel;
import com.lorrotro.sweetchat.model.email.EmailMessageCountModel;
import com.lorrotro.sweetchat.msg.base.BaseAudioControl;
import com.lorrotro.sweetchat.msg.inter.Playable;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.adapter.email.EmailDanmuAdapter;
import com.lorrotro.sweetchat.ui.dialog.EmailReceiveSwitchDialog;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 邮箱相关基础页面
 */
public abstract class EmailBaseActivity extends BaseActivity implements NetAndParseCallback {

    /**
     * Sent as the inbox_id extra when the report button opens HJuBaoActivity, and stays empty
     * unless something assigns it.
     */
    protected String inbox_id = "";

    /**
     * Binding for the shared layout, which is null until initView inflates it.
     */
    protected ActivityEmailBaseLayoutBinding mBinding;
    // 当前选择播放语音位置
    private int mSelectPlayPosition;
    /**
     * Created lazily on the first playVoice call and stopped in onDestroy if it exists.
     */
    private NormalAudioControl mNormalAudioControl;

    /**
     * Local copy of the receive switch, handed to the switch dialog and mirrored by the right
     * button's selected state.
     */
    private boolean receiveState;

    @Override
    public void initParam() {
        // Defaults to false when nothing is stored yet, and uses the same key that setReceiveState
        // writes.
        receiveState = CMMKVUtils.outB("email_receive_switch_state", false);
    }

    protected void addView(View view) {
        // Bottom padding is 40dp plus the status bar height, so at density 3 with a 72px bar it is
        // 120 + 72 = 192px, keeping content clear of the bottom area.
        view.setPadding(0, 0, 0, SizeUtils.dp2px(40) + ImmersionBar.getStatusBarHeight(mContext));
        mBinding.contentLayout.addView(view);
    }

    @Override
    public void initView() {
        mBinding = ActivityEmailBaseLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // vBg is resized to the status bar height and vTop becomes ImmersionBar's status bar view.
        setStatusBarColor(mBinding.vBg, mBinding.vTop);

        // Registration lets receivedEmailReceiveSwitchEvent and the subscribers in subclasses
        // receive events, and onDestroy unregisters.
        EventUtil.register(this);

        startSvga();
        mBinding.ivBtnRight.setSelected(receiveState);

        mBinding.danmuContainerView.setSpeed(4);
        mBinding.danmuContainerView.setGravity(Gravity.LEFT);
        // The danmu view keeps no items until the inspiration request fills its cache pool.
        mBinding.danmuContainerView.setAdapter(new EmailDanmuAdapter(mContext));
    }

    @Override
    public void initListener() {

        // 返回
        mBinding.ivBtnBack.setOnClickListener(v -> this.finish());

        // 接收开关
        mBinding.ivBtnRight.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // The dialog only requests a change: the left button asks the server to open and
                // the right to close. The button and the stored flag change in onSuccessCallback
                // only after a successful reply.
                new EmailReceiveSwitchDialog(mContext, receiveState).setLeftCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goSwitchState(true);
                    }
                }).setRightCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goSwitchState(false);
                    }
                }).show();
            }
        });

        // 举报
        mBinding.tvBtnReport.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Intent intent = new Intent(mContext, HJuBaoActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("inbox_id", inbox_id);
                launchActivity(intent);
            }
        });

        // 邮件管理
        mBinding.llBtnJumpEmailManagement.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                launchActivity(EmailManagementActivity.class);
                // Hides the notice dot once the user enters mail management; the main screen shows
                // it again only when has_notice is 1.
                mBinding.ivEmailHint.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void initNetCallback() {
        // Routes the results of startHttp calls to this activity's parse, success and failure
        // callbacks.
        mCallback = this;
    }

    @Override
    public Object onParseCallback(int method, String result) throws IOException {
        // Unknown request ids return null, and subclasses handle their own ids first and then fall
        // back here.
        switch (method) {
            case InterfaceAddress.I_EMAIL_SWITCH_STATE:
                return JSON.parseObject(result, new TypeReference<ApiObjResponse<EmailMessageCountModel>>() {
                });
            case InterfaceAddress.I_EMAIL_INSPIRATION:
                return JSON.parseObject(result, new TypeReference<ApiListResponse<EmailInspirationModel>>() {
                });
        }
        return null;
    }

    @Override
    public void onSuccessCallback(int method, Object object) {
        closeLoadingDialog();
        switch (method) {
            case InterfaceAddress.I_EMAIL_SWITCH_STATE:
                try {
                    ApiObjResponse<EmailMessageCountModel> model = (ApiObjResponse<EmailMessageCountModel>) object;
                    if (null != model && model.isSuccessed()) {
                        if (null != model.getResult()) {
                            // Any nonzero open_status counts as open.
                            setReceiveState(model.getResult().getOpen_status() != 0);
                        }
                    } else {
                        showToast(model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case InterfaceAddress.I_EMAIL_INSPIRATION:
                try {
                    ApiListResponse<EmailInspirationModel> model = (ApiListResponse<EmailInspirationModel>) object;
                    if (null != model && model.isSuccessed()) {
                        if (null != model.getResult()) {
                            // Each line gets a random start time within one cycle so that the
                            // lines don't all appear at once.
                            Random random = new Random();
                            List<EmailDanmuModel> danmuList = new ArrayList<>();
                            for (int i = 0; i < model.getResult().size(); i++) {
                                EmailInspirationModel itemData = model.getResult().get(i);
                                EmailDanmuModel danmuModel = new EmailDanmuModel();
                                // Chooses between the three localized texts according to the
                                // current language.
                                String content = LanguageUtil.getLanguageString(itemData.getContent_ar(), itemData.getContent(), itemData.getContent_en());
                                danmuModel.setContent(content);
                                danmuModel.setType(0);
                                // The start time is a fraction of the cycle, so a nextFloat of
                                // 0.25 gives 0.25 × 8000 = 2000ms into each cycle.
                                danmuModel.setShowTime((long) (mDanmuTime * random.nextFloat()));
                                danmuList.add(danmuModel);
                            }
                            mBinding.danmuContainerView.addDanmuIntoCachePool(danmuList);
                            // Marks the pool as loaded, so later startInspirationDanmu calls only
                            // restart the timer instead of requesting again.
                            mInitInspiration = true;
                            startCountdown();
                        }
                    } else {
                        showToast(model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailureCallback(int method, int errorCode, Exception e) {
        closeLoadingDialog();
        // The request id is appended to the error text, so a failed switch update shows the
        // message followed by I_EMAIL_SWITCH_STATE's value.
        showToast(getStrRes(R.string.user_page_error_net_again) + method);
    }

    /**
     * 切换开关状态
     */
    private void goSwitchState(boolean state) {
        HashMap<String, String> params = getBaseParams();
        // The server expects "1" for open and "0" for closed.
        params.put("open_status", state ? "1" : "0");
        startHttp("POST", "https://api.app.example/api/message/updateState", params, InterfaceAddress.I_EMAIL_SWITCH_STATE);
    }

    /**
     * 获取启示弹幕
     */
    private void getInspiration(String type) {
        // The type is sent only on the first fetch, because the result is cached in the danmu view
        // afterwards.
        HashMap<String, String> params = getBaseParams();
        params.put("type", type);
        startHttp("POST", "https://api.app.example/api/message/inspiration", params, InterfaceAddress.I_EMAIL_INSPIRATION);
    }

    /**
     * Updates the field, the button, the stored flag and other screens in one place. The posted
     * event also reaches this instance's own subscriber, which sets the same button again.
     */
    protected void setReceiveState(boolean state) {
        receiveState = state;
        mBinding.ivBtnRight.setSelected(receiveState);
        CMMKVUtils.enter("email_receive_switch_state", receiveState);
        EventUtil.post(new EmailReceiveSwitchEvent(receiveState));
    }

    /**
     * Decoding from assets is asynchronous, and until onComplete sets the drawable the svgaView
     * shows nothing. A decode error is ignored and the background stays empty.
     */
    private void startSvga() {
        try {
            SVGAParser parser = new SVGAParser(mContext);
            parser.decodeFromAssets("email_bg.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mBinding.svgaView.setImageDrawable(drawable);
                        mBinding.svgaView.startAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Length of one danmu cycle in milliseconds; every start time drawn in onSuccessCallback falls
     * inside it.
     */
    private int mDanmuTime = 8000;
    private Disposable mCountdownDisposable;
    /**
     * Set once the inspiration list has been loaded into the danmu cache.
     */
    private boolean mInitInspiration = false;

    /**
     * The first call fetches the list, and the success handler then starts the timer. Later calls
     * skip the network and restart the timer only.
     */
    protected void startInspirationDanmu(String type) {
        if (mInitInspiration) {
            startCountdown();
        } else {
            getInspiration(type);
        }
    }

    /**
     * Disposing the previous subscription first keeps only one timer feeding the view. The
     * interval ticks every 1ms off the main thread, and each tick is posted to the view's UI
     * thread as elapsed milliseconds since the start.
     */
    protected void startCountdown() {
        stopCountdown();
        mBinding.danmuContainerView.resetDanmuProgress();
        mCountdownDisposable = Flowable.interval(1L, TimeUnit.MILLISECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long progress) throws Exception {
                        mBinding.danmuContainerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // At tick 8000 the view is reset and startCountdown replaces this
                                // subscription with a new one counting from 0. Ticks 0 to 7999
                                // pass straight to onProgress, because the modulo leaves values
                                // below 8000 unchanged.
                                if (progress >= mDanmuTime) {
                                    mBinding.danmuContainerView.resetDanmuProgress();
                                    startCountdown();
                                } else {
                                    mBinding.danmuContainerView.onProgress(progress % mDanmuTime);
                                }
                            }
                        });
                    }
                }).subscribe();
    }

    /**
     * Calling it before any timer exists, or twice, does nothing.
     */
    protected void stopCountdown() {
        if (null != mCountdownDisposable && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes the background when the screen returns. The call sits in a try block because
            // the drawable may not be set yet.
            mBinding.svgaView.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            mBinding.svgaView.pauseAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventUtil.unregister(this);
            // Disposing the interval here stops the posts to the view after the screen has gone.
            stopCountdown();
            if (mNormalAudioControl != null) {
                mNormalAudioControl.stopAudio();
            }
            mBinding.svgaView.stopAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedEmailReceiveSwitchEvent(EmailReceiveSwitchEvent event) {
        // Keeps the button in step when any screen posts a switch change.
        mBinding.ivBtnRight.setSelected(event.isOpen());
    }


    /**
     * 沉浸式效果设置
     *
     * @param centerContent 内容布局
     * @param topSpace      顶部间隔，无统一可以传null 统一位View的ID
     */
    @Override
    public void setStatusBarColor(View centerContent, View topSpace) {
        // Resizes centerContent to the full width and the status bar height, building LayoutParams
        // of the same parent type it already has. Any other parent type is only logged and keeps
        // its size.
        try {
            if (centerContent.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                centerContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
            } else if (centerContent.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                centerContent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
            } else if (centerContent.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                centerContent.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
            } else {
                LogUtil.e("test_title", "沉浸式错误：非ViewGroup布局！！！");
            }

            // fitsSystemWindows(false) lets the layout draw under the status bar, and the resized
            // view takes up that space instead.
            ImmersionBar.with(mContext).fitsSystemWindows(false).statusBarView(topSpace).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles playback for a list item. Tapping the item that is playing, matched by position,
     * stops it and resets its animation to the first frame. Any other tap stops the current clip
     * and starts this url.
     */
    public void playVoice(AnimationDrawable animationDrawable, TextView tvTime, String url, long duration, int position) {
        try {
            if (mNormalAudioControl == null) {
                mNormalAudioControl = new NormalAudioControl(mContext);
            }

            /** 如果正在播放，停止播放  */
            if (mNormalAudioControl.isPlayingAudio() && mSelectPlayPosition == position) {
                mNormalAudioControl.stopAudio();

                animationDrawable.selectDrawable(0);
                // 停止动画
                animationDrawable.stop();
            } else {
                mSelectPlayPosition = position;

                SoundModel model = new SoundModel();
                model.setUrl(url);
                model.setDuration(duration);
                animationDrawable.start();//  开启动画

                // Earphone mode is off, so playback goes to the speaker.
                mNormalAudioControl.setEarPhoneModeEnable(false);
                mNormalAudioControl.stopAudio();
                mNormalAudioControl.startPlayAudio(model, new BaseAudioControl.AudioControlListener() {
                    @Override
                    public void onEndPlay(Playable playable) {
                        try {
                            animationDrawable.selectDrawable(0);
                            // 停止动画
                            animationDrawable.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Restores the label to the full duration once playback ends.
                        endPlay(tvTime, playable);
                    }

                    @Override
                    public void updatePlayingProgress(Playable playable, long progress) {
                        // 播放进度条处理
                        updateTimeTv(tvTime, playable, progress);
                    }

                    @Override
                    public void onAudioControllerReady(Playable playable) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void endPlay(TextView ivStatus, Playable playable) {
        try {
            // Converts milliseconds to whole seconds by truncation, so 5700ms shows as 5''.
            int time = (int) (playable.getDuration() / 1000);
            ivStatus.setText(time + "''");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateTimeTv(TextView ivStatus, Playable playable, long progress) {
        try {

            // Shows the remaining seconds clamped at zero. With a duration of 10000 and progress
            // 3500, 6500ms remain and the label shows 6''. At progress 0 the remainder equals the
            // duration, which takes the first branch and shows the full 10''.
            long leftTime = playable.getDuration() - progress;
            if (leftTime <= 0) {
                leftTime = 0;
            }

            int picShowTime = leftTime >= playable.getDuration() ? (int) (playable.getDuration() / 1000) : (int) (leftTime / 1000);
            ivStatus.setText(picShowTime + "''");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initValue() {

    }
}
