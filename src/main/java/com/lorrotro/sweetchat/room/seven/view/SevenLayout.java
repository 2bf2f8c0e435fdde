/*
 * Draws a card-table game panel inside a FrameLayout. It has a waiting/invite screen, a
 * failed-invite screen, the in-game table with four center piles and the seats, the hand row at
 * the bottom, and an overlay of kept cards. Callers store the model, the player id and the
 * callback with the setters, then call refreshSeven with a state code; that records refreshType,
 * wires listeners and RecyclerView adapters on first use, and redraws from the current
 * LinkResultModel. Player moves are sent to SevenGameCallBack with the table's card id rather than
 * applied to the model. One java.util.Timer drives either the invite countdown or the turn
 * countdown, and each tick posts its work to the UI thread and checks refreshType first.
 */
package com.lorrotro.sweetchat.room.seven.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.SevenGameCallBack;
import com.lorrotro.sweetchat.callback.SevenPokerLayoutCallBack;
import com.lorrotro.sweetchat.callback.SevenSeatCallBack;
import com.lorrotro.sweetchat.databinding.LayoutSevenBinding;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.SevenPokerListModel;
import com.lorrotro.sweetchat.model.SevenPokerModel;
import com.lorrotro.sweetchat.model.SevenSeatModel;
import com.lorrotro.sweetchat.room.seven.adapter.SevenCenterAdapter;
import com.lorrotro.sweetchat.room.seven.adapter.SevenKouAdapter;
import com.lorrotro.sweetchat.room.seven.adapter.SevenSeatAdapter;
import com.lorrotro.sweetchat.utils.PokerAudioPlayUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds one table at a time; it touches child views directly, so refresh and setter calls belong
 * on the UI thread.
 */
public class SevenLayout extends FrameLayout {

    /**
     * Inflated and attached to this frame by every constructor; all child views are reached
     * through it.
     */
    private final LayoutSevenBinding mBinding;
    /**
     * Seat entry of the player shown in the bottom seat, picked out of agree_infos by refreshSeat;
     * null when that player has no seat. The avatar click needs it before it will cancel
     * auto-play.
     */
    private SevenSeatModel mineSeat;
    /**
     * Receives all user actions and the small-window updates; closeView sets it to null.
     */
    private SevenGameCallBack callBack;

    /**
     * Index of the card the deal animation is moving: 0 to 12 while dealing, -1 after closeView.
     */
    private int faNum;   // 发牌第几张
    /**
     * Seconds left on whichever countdown is running; ticks change it only inside Runnables posted
     * to the UI thread.
     */
    private int iTime;  //倒计时
    /**
     * The refreshType under which the running countdown was started; lets initWaitTime skip a
     * restart for the same state.
     */
    private int iTimeType;

    /**
     * At most one Timer is kept; each restart purges and cancels the previous one first.
     */
    private Timer timer;//倒计时
    /**
     * Last state code from refreshSeven other than 4 and 5; click listeners and timer ticks branch
     * on it.
     */
    private int refreshType; //正在使用的布局
    /**
     * When this is 1, countdown ticks and seat refreshes push the seconds left, or an empty
     * string, through callBack.showSmall.
     */
    private int isSmall; //是不是小窗口

    private String mineId;//我的id
    /**
     * Sorted by sortKou when taken from the model, shown by refreshKou, and reset on each wait
     * screen.
     */
    private List<SevenPokerModel> mineKou;//我已经扣的牌
    /**
     * Filled from outside by setMineTips before refreshSeven(4).
     */
    private List<SevenPokerModel> mineTips;//我的提示牌缓存，用完即销毁
    /**
     * When empty or null, the help button calls callBack.goHelp instead of showing this text in
     * the panel.
     */
    private String gameHelp;//帮助
    /**
     * Written by the close button: the card id when leaving a game in progress, null otherwise.
     * Callers read it back with getCloseId.
     */
    private String closeId;//需要关闭的牌桌

    /**
     * Current table snapshot; setModel replaces it, and every refresh reads it.
     */
    private LinkResultModel model;

    /**
     * Built once by initAdapter and then reused; closeView nulls the seat and pile adapters, so
     * the next opening builds new ones.
     */
    private SevenSeatAdapter seatAdapter;
    /**
     * One pile adapter per suit list of send_card_list: spade, heart, club and square, in that
     * order.
     */
    private SevenCenterAdapter blackAdapter;
    private SevenCenterAdapter redAdapter;
    private SevenCenterAdapter meiAdapter;
    private SevenCenterAdapter fangAdapter;
    /**
     * Kept-card grid with four cards per row.
     */
    private SevenKouAdapter kouAdapter;

    /**
     * Lets initListener attach click listeners only once per opening; closeView resets it.
     */
    private boolean isInitListener;//是否设置监听器

    /**
     * Inflates the layout into this frame, so the binding exists before any setter or refresh
     * runs.
     */
    public SevenLayout(Context context) {
        super(context);
        mBinding = LayoutSevenBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public SevenLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutSevenBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public SevenLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutSevenBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SevenLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mBinding = LayoutSevenBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Codes 1 and 2 wire listeners and adapters before redrawing, because refreshWait and
     * refreshGame write straight into the adapters. Codes 4 and 5 leave refreshType as it was, so
     * a tip or rule refresh does not change which state the listeners and timers act on.
     * Exceptions from any branch are caught and printed here.
     */
    public void refreshSeven(int type) {//type：0:关闭 1，等待中 2，游戏中 3，邀请失败 4，提示牌 5，规则
        try {
            switch (type) {
                case 1:
                    this.refreshType = type;
                    initListener();
                    initAdapter();//初始化所有的空格子
                    refreshWait();//游戏未开始
                    PokerAudioPlayUtils.getInterest().playAudio(1);
                    break;
                case 2:
                    this.refreshType = type;
                    initListener();
                    initAdapter();//初始化所有的空格子
                    refreshGame();//游戏开始
                    // Reads model directly, so setModel must come before refreshSeven(2). Audio
                    // cue 2 plays only when the model asks for the deal animation.
                    if ("true".equals(model.getShowFaAnim())) {
                        PokerAudioPlayUtils.getInterest().playAudio(2);
                    }
                    break;
                case 3:
                    this.refreshType = type;
                    // Does not call initListener or initAdapter; it only changes views of the
                    // waiting screen and stops the timer.
                    refreshWaitFail();//游戏未开始，并结束
                    PokerAudioPlayUtils.getInterest().stopAudio();
                    break;
                case 4:
                    refreshTip();//刷新提示牌
                    break;
                case 5:
                    refreshRule();//打开规则
                    break;
                case 0:
                default:
                    this.refreshType = type;
                    closeView();//关闭
                    PokerAudioPlayUtils.getInterest().stopAudio();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ///外传对象的set方法
    public void setModel(LinkResultModel model) {
        this.model = model;
    }

    public void setCallBack(SevenGameCallBack callBack) {
        // Pass the callback before refreshSeven; the listeners read this field at click time.
        this.callBack = callBack;
    }

    public SevenGameCallBack getCallBack() {
        return callBack;
    }

    /**
     * Compared with wowo ids in the model to find the player's seat, hand and kept cards.
     */
    public void setMineId(String mineId) {
        this.mineId = mineId;
    }

    public int getIsSmall() {
        return isSmall;
    }

    public void setIsSmall(int isSmall) {
        this.isSmall = isSmall;
    }

    /**
     * Store tips, then call refreshSeven(4); refreshTip shows them once and sets this field back
     * to null.
     */
    public void setMineTips(List<SevenPokerModel> mineTips) {
        this.mineTips = mineTips;
    }

    public String getCloseId() {
        return closeId;
    }

    public void setCloseId(String closeId) {
        this.closeId = closeId;
    }

    public void setGameHelp(String gameHelp) {
        this.gameHelp = gameHelp;
    }

    /**
     * Returns the bottom hand view's role flag as refreshGame sets it: 0 before the role is known,
     * 1 when the player is seated, 2 when only watching. Returns 0 if the call throws.
     */
    public int getCanGame() {
        try {
            return mBinding.spSevenBottom.getCanGame();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //关闭游戏
    private void closeView() {
        try {
            setVisibility(GONE);
            iTime = 0;
            iTimeType = 0;
            isSmall = 0;
            // -1 marks that no deal is in progress.
            faNum = -1;
            mineId = null;
            mineKou = null;
            mineSeat = null;
            mineTips = null;
            gameHelp = null;
            model = null;
            callBack = null;
            seatAdapter = null;
            blackAdapter = null;
            redAdapter = null;
            meiAdapter = null;
            fangAdapter = null;
            isInitListener = false;
            mBinding.spSevenBottom.refreshPoker(0);
            // Stops further ticks; the field is nulled so the next countdown creates a new Timer.
            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }
            mBinding.ivSevenAnim.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置监听器
    private void initListener() {
        try {
            if (!isInitListener) {
                //所有的监听器
                mBinding.flAll.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                mBinding.tvSevenTips.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tips are requested only during a game and only while the tips button is
                        // selected; refreshGame sets that from the hand and the turn.
                        if (refreshType == 2) {
                            if (callBack != null && model != null) {
                                if (mBinding.tvSevenTips.isSelected()) {
                                    callBack.tipPoker(model.getCard_id());//提示牌
                                }
                            }
                        }
                    }
                });

                //关闭扣牌
                mBinding.ivSevenMineBack.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hides the kept-cards overlay that refreshKou opened.
                        mBinding.rlSevenMine.setVisibility(GONE);
                    }
                });
                //关闭牌局，分两种情况，游戏没开始，游戏开始了
                //游戏没开始，关闭整个牌桌
                //游戏开始了，退出这一局
                mBinding.ivSevenClose.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null && model != null) {
                            if (refreshType == 1) {
                                closeId = null;
                                callBack.closeGame(model.getCard_id(), model.getFa_wowo_id());
                            } else {
                                if (refreshType == 2) {
                                    closeId = model.getCard_id();
                                } else {
                                    closeId = null;
                                }
                                callBack.closeGame(null, null);
                            }
                        }
                    }
                });
                mBinding.ivSevenSmall.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            // An empty string is also what the countdown code passes when there is
                            // no number to show.
                            callBack.showSmall("");
                        }
                    }
                });
                //帮助
                mBinding.ivSevenHelp.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!StringUtils.isEmpty(gameHelp)) {
                            refreshRule();//如果帮助为空，就要自己去前台帮助页面看，否则就打开游戏内的帮助文档
                        } else {
                            if (callBack != null) {
                                callBack.goHelp();
                            }
                        }
                    }
                });
                //关闭帮助
                mBinding.ivSevenHelpBack.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the help button again, undoing what refreshRule hid.
                        mBinding.rlSevenHelp.setVisibility(GONE);
                        mBinding.ivSevenHelp.setVisibility(VISIBLE);
                    }
                });
                //重新邀请
                mBinding.tvSevenInviteAgain.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null && model != null) {
                            // Shown only to the inviter by refreshWaitFail.
                            callBack.againInvite(model.getCard_id());
                        }
                    }
                });
                //取消托管
                mBinding.ivSevenPhoto.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (refreshType == 2) {
                            if (mineSeat != null) {
                                if (callBack != null && model != null) {
                                    // Only a seated player (role 1) who has a seat entry, during a
                                    // game, can send closeTuoGuan.
                                    if (mBinding.spSevenBottom.getCanGame() == 1) {
                                        callBack.closeTuoGuan(model.getCard_id());
                                    }
                                }
                            }
                        }
                    }
                });
                //打开扣得牌
                mBinding.tvSevenNum.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the kept-cards overlay and also sends closeTuoGuan, but only for a
                        // seated player.
                        if (mBinding.spSevenBottom.getCanGame() == 1) {
                            refreshKou();
                            callBack.closeTuoGuan(model.getCard_id());
                        }
                    }
                });

                // Set only after every listener is attached, so an exception part-way lets the
                // next call try again.
                isInitListener = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化recyclerView
    private void initAdapter() {
        try {
            if (seatAdapter == null) {
                // Three columns for the other seats; refreshSeat pads the list to at least three
                // entries.
                GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                mBinding.rvSevenSeat.setLayoutManager(manager);
                seatAdapter = new SevenSeatAdapter(getContext());
                seatAdapter.setCallBack(new SevenSeatCallBack() {
                    // Seat taps send closeTuoGuan under the same checks as the avatar click.
                    @Override
                    public void closeTuo() {
                        if (refreshType == 2) {
                            if (callBack != null && model != null) {
                                if (mBinding.spSevenBottom.getCanGame() == 1) {
                                    callBack.closeTuoGuan(model.getCard_id());
                                }
                            }
                        }
                    }
                });
                mBinding.rvSevenSeat.setAdapter(seatAdapter);
            }

            // Pile adapters use vertical lists; refreshGame and refreshWait replace their data on
            // each refresh.
            if (blackAdapter == null) {
                mBinding.rvSevenBlack.setLayoutManager(new LinearLayoutManager(getContext()));
                blackAdapter = new SevenCenterAdapter(getContext());
                mBinding.rvSevenBlack.setAdapter(blackAdapter);
            }

            if (redAdapter == null) {
                mBinding.rvSevenRed.setLayoutManager(new LinearLayoutManager(getContext()));
                redAdapter = new SevenCenterAdapter(getContext());
                mBinding.rvSevenRed.setAdapter(redAdapter);
            }

            if (meiAdapter == null) {
                mBinding.rvSevenMei.setLayoutManager(new LinearLayoutManager(getContext()));
                meiAdapter = new SevenCenterAdapter(getContext());
                mBinding.rvSevenMei.setAdapter(meiAdapter);
            }

            if (fangAdapter == null) {
                mBinding.rvSevenFang.setLayoutManager(new LinearLayoutManager(getContext()));
                fangAdapter = new SevenCenterAdapter(getContext());
                mBinding.rvSevenFang.setAdapter(fangAdapter);
            }

            if (kouAdapter == null) {
                mBinding.rvSevenMine.setLayoutManager(new GridLayoutManager(getContext(), 4));
                kouAdapter = new SevenKouAdapter(getContext());
                mBinding.rvSevenMine.setAdapter(kouAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //游戏等待 ,游戏未开始
    private void refreshWait() {
        try {
            mineTips = null;
            mineKou = null;
            closeId = null;
            mBinding.ivSevenClose.setVisibility(VISIBLE);
            mBinding.ivSevenSmall.setVisibility(VISIBLE);
            mBinding.rlSevenMine.setVisibility(GONE);

            mBinding.tvSevenInviteAgain.setVisibility(GONE);
            // While waiting, the invite countdown is shown instead of the turn clock.
            mBinding.tvSevenInviteTime.setVisibility(VISIBLE);
            mBinding.llSevenInvite.setVisibility(VISIBLE);
            mBinding.ivSevenTime.setVisibility(GONE);
            mBinding.tvSevenTime.setVisibility(GONE);
            mBinding.ivSevenBgInviteFail.setVisibility(GONE);
            mBinding.tvSevenInviteInfo.setText(R.string.seven_wait_start);
            // Role 0 makes the next refreshGame decide again whether the player is seated.
            mBinding.spSevenBottom.setCanGame(0);

            // While waiting, the seats are laid out around the local player.
            refreshSeat(mineId);

            blackAdapter.setNewData(new ArrayList<SevenPokerModel>());
            redAdapter.setNewData(new ArrayList<SevenPokerModel>());
            meiAdapter.setNewData(new ArrayList<SevenPokerModel>());
            fangAdapter.setNewData(new ArrayList<SevenPokerModel>());

            mBinding.spSevenBottom.setMineTime(false);
            mBinding.spSevenBottom.setMineModels(null);
            mBinding.spSevenBottom.setInitListener(false);
            // refreshGame installs its select callback only when this is null, so clearing it here
            // makes a new one each wait cycle.
            mBinding.spSevenBottom.setCallBack(null);
            mBinding.spSevenBottom.refreshPoker(1);
            mBinding.tvSevenTips.setSelected(false);
            refreshBtn(0);

            // Runs last, after the screen is set, and starts the countdown from the model timeout.
            initWaitTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //游戏等待 ,邀请失败
    private void refreshWaitFail() {
        try {
            // With iTime at 0, a later initWaitTime will restart instead of skipping.
            iTime = 0;
            closeId = null;
            mBinding.ivSevenClose.setVisibility(VISIBLE);
            mBinding.ivSevenSmall.setVisibility(GONE);
            mBinding.rlSevenMine.setVisibility(GONE);

            mBinding.ivSevenBgInviteFail.setVisibility(VISIBLE);
            if (mineId != null && model != null && mineId.equals(model.getFa_wowo_id())) {//如果是我发起的邀请
                mBinding.tvSevenInviteAgain.setVisibility(VISIBLE);
                mBinding.tvSevenInviteTime.setVisibility(GONE);
                mBinding.llSevenInvite.setVisibility(VISIBLE);
                mBinding.tvSevenInviteInfo.setText(R.string.seven_invite_fail_two);
            } else {//如果不是我发起的邀请
                mBinding.tvSevenInviteAgain.setVisibility(GONE);
                mBinding.tvSevenInviteTime.setVisibility(GONE);
                mBinding.llSevenInvite.setVisibility(VISIBLE);
                mBinding.tvSevenInviteInfo.setText(R.string.seven_wait_start);
                mBinding.tvSevenInviteInfo.setText(R.string.seven_invite_fail_one);
            }
            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新游戏
    private void refreshGame() {

        try {
            mBinding.llSevenInvite.setVisibility(GONE);
            mBinding.ivSevenSmall.setVisibility(VISIBLE);
            mBinding.ivSevenBgInviteFail.setVisibility(GONE);

            if (mBinding.spSevenBottom.getCallBack() == null) {
                // It reads SevenLayout.this.model when called, so later model updates apply
                // without reinstalling. After sending the card it shows an empty tip list.
                mBinding.spSevenBottom.setCallBack(new SevenPokerLayoutCallBack() {
                    @Override
                    public void select(SevenPokerModel model) {
                        if (SevenLayout.this.model != null && callBack != null) {
                            callBack.chuPoker(SevenLayout.this.model.getCard_id(), model.getColor() + "", model.getNum() + "", SevenLayout.this.model.getNow_send_type());
                            mineTips = new ArrayList<>();
                            refreshTip();
                        }
                    }
                });
            }
            List<SevenPokerModel> mineCard = null;
            List<SevenPokerModel> faCard = null;
            if (model != null) {

                //需要展示扣牌
                if (model.getNo_cards() != null) {
                    // Kept counts go into the matching agree_infos entries before refreshSeat
                    // reads them for the seats and the count label. Example: two kept cards under
                    // a player's id set that seat's kou_num to 2, and a null user_cards list
                    // counts as 0.
                    for (SevenPokerListModel item : model.getNo_cards()) {
                        String wowoId = item.getSend_wowoid();//卡排用户的id
                        int num = item.getUser_cards() == null ? 0 : item.getUser_cards().size();//用户的卡排张数
                        if (wowoId != null) {
                            if (wowoId.equals(mineId)) {
                                mineKou = item.getUser_cards();
                                sortKou(mineKou);
                            }
                            if (model.getAgree_infos() != null) {
                                for (SevenSeatModel seatItem : model.getAgree_infos()) {
                                    if (wowoId.equals(seatItem.getWowo_id())) {
                                        seatItem.setKou_num(num);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                //需要展示的牌
                if (model.getNo_use_cards() != null) {
                    // Takes the local player's hand and the inviter's hand. When the local player
                    // is the inviter, the first branch matches, so faCard stays null.
                    for (SevenPokerListModel item : model.getNo_use_cards()) {
                        String wowoId = item.getSend_wowoid();//卡排用户的id
                        if (wowoId != null) {
                            List<SevenPokerModel> list = item.getUser_cards();
                            if (wowoId.equals(mineId)) {
                                mineCard = list;
                            } else if (wowoId.equals(model.getFa_wowo_id())) {
                                faCard = list;
                            }
                        }
                    }
                }

                // Decided once per wait cycle: 2 (watching) as soon as any seat exists, changed to
                // 1 if one of those seats has the player's id. With no seats it stays 0, and the
                // watcher branch below runs.
                if (mBinding.spSevenBottom.getCanGame() == 0) {
                    if (model.getAgree_infos() != null && model.getAgree_infos().size() > 0) {
                        mBinding.spSevenBottom.setCanGame(2);
                        for (SevenSeatModel item : model.getAgree_infos()) {
                            if (item.getWowo_id() != null && item.getWowo_id().equals(mineId)) {
                                mBinding.spSevenBottom.setCanGame(1);
                                break;
                            }
                        }
                    }
                }

                if (mBinding.spSevenBottom.getCanGame() == 1) {//如果我是牌局用户
                    mBinding.ivSevenClose.setVisibility(View.GONE);
                    // The player's own hand fills the bottom row, sorted by suit and then rank.
                    sortMine(mineCard);
                    mBinding.spSevenBottom.setMineModels(mineCard);
                    refreshSeat(mineId);
                    // The player can act only while still holding cards.
                    boolean canUp = false;
                    if (mineCard != null && mineCard.size() > 0) {
                        canUp = true;
                    }
                    // On the player's turn with send type "1", the button plays a card and tips
                    // are on. On their turn with any other send type, the button becomes
                    // keep-a-card and tips are off. Off turn, the button does nothing, and tips
                    // are on only if cards remain.
                    if (canUp && model.getNow_send_id() != null && model.getNow_send_id().equals(mineId)) {
                        if ("1".equals(model.getNow_send_type())) {
                            mBinding.tvSevenTips.setSelected(true);
                            refreshBtn(1);
                        } else {
                            mBinding.tvSevenTips.setSelected(false);
                            refreshBtn(2);
                        }
                        mBinding.spSevenBottom.setMineTime(true);
                    } else {
                        mBinding.tvSevenTips.setSelected(canUp);
                        refreshBtn(0);
                        mBinding.spSevenBottom.setMineTime(false);
                    }
                } else {//如果我不是牌局用户
                    // Watchers see the inviter's hand, with the seats laid out around the inviter.
                    mBinding.ivSevenClose.setVisibility(VISIBLE);
                    sortMine(faCard);
                    mBinding.spSevenBottom.setMineModels(faCard);
                    mBinding.tvSevenTips.setSelected(false);
                    refreshSeat(model.getFa_wowo_id());
                    refreshBtn(0);
                    mBinding.spSevenBottom.setMineTime(false);
                }

                // With the deal animation, the turn timer is not started here. Without it, the
                // whole hand is drawn and the turn countdown starts.
                if ("true".equals(model.getShowFaAnim())) {
                    faAnim();//发牌的动画
                } else {
                    mBinding.spSevenBottom.refreshPoker(1);
                    initGameTime();//倒计时
                }
            }

            // Each suit list is sorted by rank before going to its pile adapter. A missing
            // send_card_list empties all four piles.
            if (model != null && model.getSend_card_list() != null) {

                sortCenter(model.getSend_card_list().getSpade());
                blackAdapter.setNewData(model.getSend_card_list().getSpade());

                sortCenter(model.getSend_card_list().getHeart());
                redAdapter.setNewData(model.getSend_card_list().getHeart());

                sortCenter(model.getSend_card_list().getClub());
                meiAdapter.setNewData(model.getSend_card_list().getClub());

                sortCenter(model.getSend_card_list().getSquare());
                fangAdapter.setNewData(model.getSend_card_list().getSquare());

                // Audio cue 3 plays on each game refresh that has center piles.
                PokerAudioPlayUtils.getInterest().playAudio(3);

            } else {
                blackAdapter.setNewData(new ArrayList<SevenPokerModel>());
                redAdapter.setNewData(new ArrayList<SevenPokerModel>());
                meiAdapter.setNewData(new ArrayList<SevenPokerModel>());
                fangAdapter.setNewData(new ArrayList<SevenPokerModel>());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新提示牌
    private void refreshTip() {
        try {
            if (mineTips == null) {
                mineTips = new ArrayList<>();
            }
            mBinding.spSevenBottom.setSelectModels(mineTips);
            mBinding.spSevenBottom.refreshPoker(3);
            mineTips = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //展示规则
    private void refreshRule() {
        try {
            // Does nothing when the help text is empty; the help button sends that case to
            // callBack.goHelp.
            if (!StringUtils.isEmpty(gameHelp)) {
                mBinding.tvSevenHelpInfo.setText(gameHelp);
                mBinding.rlSevenHelp.setVisibility(VISIBLE);
                mBinding.ivSevenHelp.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //0，牌桌上没人打牌，1，打牌，2，扣牌
    private void refreshBtn(int showType) {
        switch (showType) {
            case 2:
                //按钮，扣牌
                mBinding.tvSevenGo.setBackgroundResource(R.drawable.bg_seven_step_kou);
                mBinding.tvSevenGo.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.tvSevenGo.setText(R.string.tv_seven_btn_kou);

                //按钮点击
                mBinding.tvSevenGo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<SevenPokerModel> list = mBinding.spSevenBottom.getSelectModels();
                        if (callBack != null && model != null && list != null && list.size() > 0) {
                            if (list.size() > 1) {
                                callBack.showToast(getContext().getString(R.string.seven_please_click_kou));
                            } else {
                                SevenPokerModel pokerModel = list.get(0);
                                if (pokerModel != null) {
                                    // Send type "2" here and "1" in the play mode; both then clear
                                    // the tips.
                                    callBack.chuPoker(model.getCard_id(), pokerModel.getColor() + "", pokerModel.getNum() + "", "2");
                                    mineTips = new ArrayList<>();
                                    refreshTip();
                                }
                            }
                        }
                    }
                });
                break;
            case 1:
                //按钮，能出牌
                mBinding.tvSevenGo.setBackgroundResource(R.drawable.bg_seven_step);
                mBinding.tvSevenGo.setTextColor(Color.parseColor("#C3741B"));
                mBinding.tvSevenGo.setText(R.string.seven_chupai);

                //按钮点击
                mBinding.tvSevenGo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<SevenPokerModel> list = mBinding.spSevenBottom.getSelectModels();
                        if (callBack != null && model != null && list != null && list.size() > 0) {
                            if (list.size() > 1) {
                                callBack.showToast(getContext().getString(R.string.seven_please_click));
                            } else {
                                SevenPokerModel pokerModel = list.get(0);
                                if (pokerModel != null) {
                                    callBack.chuPoker(model.getCard_id(), pokerModel.getColor() + "", pokerModel.getNum() + "", "1");
                                    mineTips = new ArrayList<>();
                                    refreshTip();
                                }
                            }
                        }
                    }
                });
                break;
            case 0:
            default:
                //按钮，未选中牌，没人可以出牌
                mBinding.tvSevenGo.setBackgroundResource(R.drawable.bg_seven_step_no);
                mBinding.tvSevenGo.setTextColor(Color.parseColor("#1D5749"));
                mBinding.tvSevenGo.setText(R.string.seven_chupai);

                //按钮点击
                mBinding.tvSevenGo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
        }
    }

    /**
     * The parameter names the player who owns the bottom seat: the local player, or the inviter
     * for watchers. It shadows the field, which is read only to decide whether the small window
     * gets the seconds.
     */
    private void refreshSeat(String mineId) {

        if (model != null) {
            List<SevenSeatModel> list = new ArrayList<>();
            mineSeat = null;
            if (model.getAgree_infos() != null && model.getAgree_infos().size() > 0) {

                for (SevenSeatModel item : model.getAgree_infos()) {
                    if (item.getWowo_id() != null && item.getWowo_id().equals(mineId)) {
                        mineSeat = item;
                    } else {
                        list.add(item);
                    }
                }
            }

            // Pads to three seats with blank models so the three-column grid stays full. Example:
            // two players give one other seat plus two blanks; four players give three others and
            // no padding.
            int num = list.size();
            if (num < 3) {
                for (int index = 0; index < 3 - num; index++) {
                    list.add(new SevenSeatModel());
                }
            }

            // The seat adapter gets the same state code, seconds and turn fields that this method
            // reads.
            seatAdapter.setRefreshType(refreshType);
            if ("true".equals(model.getShowFaAnim())) {
                // During the deal animation, no seat is marked as the one to play.
                seatAdapter.setNow_send_id(null);
            } else {
                seatAdapter.setNow_send_id(model.getNow_send_id());
            }
            seatAdapter.setNow_send_type(model.getNow_send_type());
            // Starting seconds for the seat grid; initGameTime later lowers them tick by tick when
            // the bottom clock is hidden.
            seatAdapter.setiTime(model.getSend_second());
            seatAdapter.setNewData(list);

            if (mineSeat != null) {
                GlideUtils.loadCircleImage(getContext(), mineSeat.getIcon_url(), mBinding.ivSevenPhoto);
                if (refreshType == 2) {
                    mBinding.tvSevenNum.setText(getContext().getString(R.string.seven_koupai, mineSeat.getKou_num() + ""));
                    mBinding.tvSevenNum.setVisibility(VISIBLE);
                    if ("true".equals(model.getShowFaAnim())) {
                        mBinding.ivSevenTime.setVisibility(GONE);
                        mBinding.tvSevenTime.setVisibility(GONE);
                    } else if (mineId != null && mineId.equals(model.getNow_send_id())) {
                        if (isSmall == 1 && callBack != null) {
                            // The small window gets the seconds only when the bottom seat is the
                            // local player; watchers get an empty string.
                            if (mineId.equals(this.mineId)) {
                                callBack.showSmall(model.getSend_second() + "");
                            } else {
                                callBack.showSmall("");
                            }
                        }
                        mBinding.tvSevenTime.setText(model.getSend_second() + "");
                        mBinding.ivSevenTime.setSelected(("1".equals(model.getNow_send_type())));
                        mBinding.ivSevenTime.setVisibility(VISIBLE);
                        mBinding.tvSevenTime.setVisibility(VISIBLE);
                    } else {
                        if (isSmall == 1 && callBack != null) {
                            callBack.showSmall("");
                        }
                        mBinding.ivSevenTime.setVisibility(GONE);
                        mBinding.tvSevenTime.setVisibility(GONE);
                    }
                } else {
                    if (isSmall == 1 && callBack != null) {
                        callBack.showSmall("");
                    }
                    mBinding.tvSevenNum.setVisibility(GONE);
                    mBinding.ivSevenTime.setVisibility(GONE);
                    mBinding.tvSevenTime.setVisibility(GONE);
                }
            } else {
                if (isSmall == 1 && callBack != null) {
                    callBack.showSmall("");
                }
                // The bottom player has no seat: a placeholder avatar, with no count and no clock.
                mBinding.ivSevenPhoto.setImageResource(R.drawable.chatroom_but_ic_empty_wheat);
                mBinding.tvSevenNum.setVisibility(GONE);
                mBinding.ivSevenTime.setVisibility(GONE);
                mBinding.tvSevenTime.setVisibility(GONE);
            }
        }
    }

    //刷新扣起来的牌
    private void refreshKou() {
        kouAdapter.setNewData(mineKou);
        if (mineKou != null && mineKou.size() > 0) {
            int num = 0;
            for (SevenPokerModel item : mineKou) {
                num += item.getNum();
            }
            mBinding.tvSevenMineNum.setText(getContext().getString(R.string.seven_koufenshu, num + ""));
        } else {
            mBinding.tvSevenMineNum.setText(getContext().getString(R.string.seven_koufenshu, "0"));
        }
        mBinding.rlSevenMine.setVisibility(VISIBLE);
    }

    //发牌的动画
    private void faAnim() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivSevenAnim.getLayoutParams();
        layoutParams.setMargins(SizeUtils.dp2px(182), SizeUtils.dp2px(170), 0, 0);
        mBinding.ivSevenAnim.setLayoutParams(layoutParams);

        faNum = 0;
        mBinding.ivSevenAnim.setVisibility(VISIBLE);
        faOneAnim();
    }

    //发一张牌的动画
    private void faOneAnim() {
        List<SevenPokerModel> models = mBinding.spSevenBottom.getMineModels();
        // Shows the face of the hand card at faNum, or the card back when the hand is shorter or
        // that slot is null.
        if (models == null || faNum >= models.size() || models.get(faNum) == null) {
            pokerData(mBinding.ivSevenAnim, 0, 0);
        } else {
            pokerData(mBinding.ivSevenAnim, models.get(faNum).getColor(), models.get(faNum).getNum());
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(200);
        // Each card moves 80dp down and sideways to dp(faNum*20-120): index 0 ends at -120dp,
        // index 6 at 0 and index 12 at +120dp. Each step lasts 200ms at constant speed.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mBinding.ivSevenAnim, "translationX", 0, SizeUtils.dp2px(faNum * 20 - 120)),
                ObjectAnimator.ofFloat(mBinding.ivSevenAnim, "translationY", 0, SizeUtils.dp2px(80)));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // After each step, the bottom hand gets the current index and redraws in mode
                    // 2. Indexes 0 to 11 start the next step, so 13 steps run in all with index 12
                    // last, and then the moving card is hidden.
                    mBinding.spSevenBottom.setFaNum(faNum);
                    mBinding.spSevenBottom.refreshPoker(2);
                    if (faNum > -1 && faNum < 12) {
                        faNum = faNum + 1;
                        faOneAnim();
                    } else {
                        mBinding.ivSevenAnim.setVisibility(GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    //给牌赋值
    private void pokerData(ImageView imageView, int color, int num) {
        // Looks up the face by drawable name p_<color>_<num> in this package; e.g. color 2, num 11
        // gives p_2_11. A zero or negative value shows the card back.
        if (color > 0 && num > 0) {
            imageView.setImageResource(getContext().getResources().getIdentifier("p_" + color + "_" + num, "drawable", getContext().getPackageName()));
        } else {
            imageView.setImageResource(R.drawable.p_b);
        }
    }

    //初始化邀请卡排倒计时
    private void initWaitTime() {
        try {
            if (model != null && iTimeType == refreshType && iTime > 0) {//同一状态下倒计时未结束时不刷新
                return;
            }

            if (timer != null) {
                timer.purge();
                timer.cancel();
            }
            if (model != null) {
                iTime = model.getTimeout();
            }

            // Example with timeout 3: the label shows 3s, the ticks show 2s and then 1s, and the
            // third tick sees iTime below 2, shows 0s and cancels the timer.
            if (iTime > 0) {
                if (isSmall == 1 && callBack != null) {
                    callBack.showSmall(iTime + "");
                }
                mBinding.tvSevenInviteTime.setText(iTime + "s");
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // Timer threads must not touch views, so each tick posts its work to
                            // the UI thread, where iTime is changed.
                            mBinding.tvSevenInviteTime.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Ticks that run after the state has left waiting change
                                        // nothing.
                                        if (refreshType == 1) {
                                            if (iTime < 2) {
                                                if (isSmall == 1 && callBack != null) {
                                                    callBack.showSmall("");
                                                }
                                                mBinding.tvSevenInviteTime.setText("0s");
                                                if (timer != null) {
                                                    timer.purge();
                                                    timer.cancel();
                                                    timer = null;
                                                }
                                            } else {
                                                iTime = iTime - 1;
                                                if (isSmall == 1 && callBack != null) {
                                                    callBack.showSmall(iTime + "");
                                                }

                                                mBinding.tvSevenInviteTime.setText(iTime + "s");
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                timer = new Timer();
                timer.schedule(task, 1000, 1000);//每秒减一
                // Records the state so the skip check above can compare against it.
                iTimeType = refreshType;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化出牌倒计时
    private void initGameTime() {
        try {
            if (timer != null) {
                timer.purge();
                timer.cancel();
            }
            if (model != null) {
                iTime = model.getSend_second();
            }

            if (iTime > 0) {
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            mBinding.tvSevenTime.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Once the state is no longer playing, the next tick
                                        // cancels the timer.
                                        if (refreshType == 2) {
                                            if (iTime < 2) {
                                                // The bottom clock is visible only on the bottom
                                                // player's turn; otherwise the count goes to the
                                                // seat grid through seatAdapter.setiTime.
                                                if (mBinding.tvSevenTime.getVisibility() == VISIBLE) {
                                                    if (isSmall == 1 && callBack != null) {
                                                        callBack.showSmall("");
                                                    }
                                                    mBinding.tvSevenTime.setText("0");
                                                } else {
                                                    seatAdapter.setiTime(0);
                                                    seatAdapter.notifyDataSetChanged();
                                                }

                                                if (timer != null) {
                                                    timer.purge();
                                                    timer.cancel();
                                                    timer = null;
                                                }
                                            } else {
                                                iTime = iTime - 1;
                                                if (mBinding.tvSevenTime.getVisibility() == VISIBLE) {
                                                    if (isSmall == 1 && callBack != null) {
                                                        // The small window shows seconds only when it is the
                                                        // local player's turn.
                                                        callBack.showSmall(mineId != null && model != null && mineId.equals(model.getNow_send_id()) ? iTime + "" : "");
                                                    }
                                                    mBinding.tvSevenTime.setText(iTime + "");
                                                } else {
                                                    seatAdapter.setiTime(iTime);
                                                    seatAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        } else {
                                            if (timer != null) {
                                                timer.purge();
                                                timer.cancel();
                                                timer = null;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                timer = new Timer();
                timer.schedule(task, 1000, 1000);//每秒减一
                iTimeType = refreshType;
            } else {
                if (timer != null) {
                    timer.purge();
                    timer.cancel();
                    timer = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //牌排序
    private void sortMine(List<SevenPokerModel> list) {
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<SevenPokerModel>() {
                @Override
                public int compare(SevenPokerModel model1, SevenPokerModel model2) {
                    int returnVal = 0;//如果返回值为0，则认为两个对象相等，不进行交换。
                    if (model1 != null && model2 != null) {
                        if (model1.getColor() > model2.getColor()) {
                            returnVal = 1;
                        } else if (model1.getColor() == model2.getColor()) {
                            if (model1.getNum() > model2.getNum()) {
                                returnVal = 1;
                            } else {
                                returnVal = -1;
                            }
                        } else {
                            returnVal = -1;
                        }
                    }
                    return returnVal;
                }
            });
        }
    }

    /**
     * Sorts a pile by rank ascending; e.g. ranks 9, 2, 7 become 2, 7, 9.
     */
    private void sortCenter(List<SevenPokerModel> list) {
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<SevenPokerModel>() {
                @Override
                public int compare(SevenPokerModel model1, SevenPokerModel model2) {
                    int returnVal = 0;//如果返回值为0，则认为两个对象相等，不进行交换。
                    if (model1 != null && model2 != null) {
                        if (model1.getNum() > model2.getNum()) {
                            returnVal = 1;
                        } else {
                            returnVal = -1;
                        }
                    }
                    return returnVal;
                }
            });
        }
    }

    /**
     * Sorts by rank, then suit; e.g. (2,5), (1,5), (3,2) as (color,num) becomes (3,2), (1,5),
     * (2,5).
     */
    private void sortKou(List<SevenPokerModel> list) {
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<SevenPokerModel>() {
                @Override
                public int compare(SevenPokerModel model1, SevenPokerModel model2) {
                    int returnVal = 0;//如果返回值为0，则认为两个对象相等，不进行交换。
                    if (model1 != null && model2 != null) {
                        if (model1.getNum() > model2.getNum()) {
                            returnVal = 1;
                        } else if (model1.getNum() == model2.getNum()) {
                            if (model1.getColor() > model2.getColor()) {
                                returnVal = 1;
                            } else {
                                returnVal = -1;
                            }
                        } else {
                            returnVal = -1;
                        }
                    }
                    return returnVal;
                }
            });
        }
    }
}
