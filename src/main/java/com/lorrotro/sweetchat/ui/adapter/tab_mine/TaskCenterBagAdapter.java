/*
 * Shows the online gift bags, each drawn from its reward status as a waiting hint, a running
 * countdown, a claim button or a dimmed claimed state, all with the one image set through
 * setBagImg. The adapter runs at most one countdown. Binding a status-2 item points the shared
 * mCountdownView at that row's TextView and starts an RxJava one-second interval, unless the same
 * minute and wait time are already counting. When the count goes below zero the interval is
 * disposed and the callback is asked to refresh the data. onDispose is public so the owner can
 * stop the interval.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.TaskOnlineBagCallBack;
import com.lorrotro.sweetchat.model.tab_mine.TaskCenterOnlineBagModel;
import com.lorrotro.sweetchat.msg.share.TimeUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 任务中心-在线礼包适配器
 */
public class TaskCenterBagAdapter extends BaseQuickAdapter<TaskCenterOnlineBagModel.ListDTO, BaseViewHolder> {

    private BaseActivity mActivity;
    private TaskOnlineBagCallBack mCallBack;
    /**
     * One image URL shared by every row; rows bound before setBagImg load whatever value is held
     * at that moment.
     */
    private String bag_img;

    public void setBagImg(String bag_img) {
        this.bag_img = bag_img;
    }

    public TaskCenterBagAdapter(BaseActivity mActivity) {
        super(R.layout.item_task_center_bag);
        this.mActivity = mActivity;
    }

    public void setCallBack(TaskOnlineBagCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterOnlineBagModel.ListDTO item) {
        initView(helper, item);
    }

    //时间 int
    private int mTempTime;
    //用于判断 是否继续倒计时
    private int mTempMinute;

    private void initView(BaseViewHolder helper, TaskCenterOnlineBagModel.ListDTO item) {
        View rl_content = helper.getView(R.id.rl_content);
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        TextView tv_btn_top = helper.getView(R.id.tv_btn_top);
        TextView tv_btn_bottom = helper.getView(R.id.tv_btn_bottom);
        TextView tv_btn_bottom_hint = helper.getView(R.id.tv_btn_bottom_hint);
        TextView tv_btn_bottom_time = helper.getView(R.id.tv_btn_bottom_time);

        // The alpha and all four state views are reset first because rows are recycled; the switch
        // then shows only the view that belongs to the status.
        iv_photo.setAlpha(1);
        tv_btn_top.setVisibility(View.GONE);
        tv_btn_bottom.setVisibility(View.GONE);
        tv_btn_bottom_hint.setVisibility(View.GONE);
        tv_btn_bottom_time.setVisibility(View.GONE);

        GlideUtils.loadImage(mActivity, bag_img, iv_photo);

        // Status 1 shows the hint, 2 the countdown, 3 the claim button and 4 the dimmed photo with
        // the top label; any other value leaves all four hidden.
        switch (item.getReward_status()) {
            case 1: {
                tv_btn_bottom_hint.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                // 展示剩余时间倒计时
                tv_btn_bottom_time.setVisibility(View.VISIBLE);
                countdownStart(item.getMinute(), item.getNeed_wait_time(), tv_btn_bottom_time);
            }
            break;
            case 3: {
                // 领取
                tv_btn_bottom.setVisibility(View.VISIBLE);
            }
            break;
            case 4: {
                // 已领取
                iv_photo.setAlpha(0.5F);
                tv_btn_top.setVisibility(View.VISIBLE);
            }
            break;
        }

        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a status-3 bag reacts to a tap, and the callback receives that item's
                // minute value.
                if (mCallBack != null && item.getReward_status() == 3) {
                    mCallBack.onOpenBag(item.getMinute());
                }
            }
        });
    }

    /**
     * The single active interval; onDispose ends it before a new one is started.
     */
    private Disposable mCountdownDisposable;

    // 当前显示倒计时的 TextView(列表复用后会变化)
    private volatile TextView mCountdownView;

    /***
     * 倒计时开始,倒计时时长为距离刷新的等待时间
     */
    private void countdownStart(int minute, int needWaitTime, final TextView tvBtnBottomTime) {
        // The target view is updated before the duplicate check, so a rebound row keeps getting
        // ticks even when the timer is not restarted.
        mCountdownView = tvBtnBottomTime;

        // Example: binding again with minute 30 and wait 120 keeps the running timer, while any
        // different pair restarts it; because both fields start at 0, a first item with minute 0
        // and wait 0 returns here without a timer.
        if (mTempMinute == minute && mTempTime == needWaitTime) {
            // 如果同一个就不执行
            return;
        }
        mTempMinute = minute;
        mTempTime = needWaitTime;

        final int need_wait_time = needWaitTime;
        onDispose();
        mCountdownDisposable = Flowable
                .interval(1, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Example with wait 3: ticks 0–3 show 3, 2, 1 and 0 seconds through
                        // TimeUtil.secToTime, and tick 4 gives -1, which disposes the interval and
                        // requests a refresh; the first tick arrives after one second.
                        final int currentTime = (int) (need_wait_time - aLong);
                        final TextView target = mCountdownView;
                        // Flowable.interval emits on RxJava's computation scheduler, so the view
                        // work is posted to the view's UI thread.
                        target.post(new Runnable() {
                            @Override
                            public void run() {
                                if (currentTime < 0) {
                                    onDispose();
                                    if (mCallBack != null) {
                                        mCallBack.onRefreshData();
                                    }
                                } else {
                                    target.setText(TimeUtil.secToTime(currentTime));
                                }
                            }
                        });
                    }
                })
                .subscribe();
    }

    /**
     * Does nothing when no interval is active; mTempMinute and mTempTime are left unchanged, so a
     * later bind with the same pair still returns early in countdownStart.
     */
    public void onDispose() {
        if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
    }
}
