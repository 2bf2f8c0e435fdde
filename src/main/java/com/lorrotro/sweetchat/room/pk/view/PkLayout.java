/*
 * Draws a two-sided PK contest panel inside a room and reports user actions to a host through
 * PkGameCallBack. The host sets a PkStartGoModel, the viewer's id and a callback, then calls
 * refreshPk: 1 starts or updates the contest, 2 shows the result, and any other value hides and
 * resets the view. Starting may first play an intro SVGA from assets before initInfo fills names,
 * the score bar, top-three rank rows, a once-per-second countdown and the result overlay, in that
 * order. The timer, the lazily built adapters, the shared SVGAParser and the listener flag persist
 * between refreshes until closeView clears them.
 */
package com.lorrotro.sweetchat.room.pk.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.PkGameCallBack;
import com.lorrotro.sweetchat.databinding.LayoutPkBinding;
import com.lorrotro.sweetchat.model.PkGameCallModel;
import com.lorrotro.sweetchat.model.PkGameResultModel;
import com.lorrotro.sweetchat.model.PkStartGoModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.room.pk.adapter.PkRankAdapter;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PkLayout extends FrameLayout
{
    /**
     * Views inflated from the PK layout; every constructor creates them once and they are never
     * reassigned.
     */
    private final LayoutPkBinding mBinding;
    /**
     * Seconds left on the countdown shown in tvPkInviteTime; the timer task decrements it on the
     * main thread and getiTime exposes it.
     */
    private int iTime;
    /**
     * The last value passed to refreshPk; the click handlers, the result panel and the timer task
     * branch on it, with 1 for a running contest and 2 for an ended one.
     */
    private int refreshType;
    /**
     * The refreshType the current timer was started under; initTime restarts the countdown only
     * when this differs from refreshType or no timer exists.
     */
    private int timeType;
    /**
     * Guards initListener so click listeners are attached once per shown session; closeView clears
     * it.
     */
    private boolean isInitListener;
    /**
     * Receives every action from this view; closeView drops it, so the host must set it again
     * before the next refresh to keep getting events.
     */
    private PkGameCallBack callBack;
    /**
     * Adapters for the left and right top-three rank rows, built lazily by initAdapter and
     * discarded by closeView.
     */
    private PkRankAdapter leftAdapter;
    private PkRankAdapter rightAdapter;
    /**
     * Drives the countdown on a background thread; each tick posts back to the main thread before
     * touching iTime or views.
     */
    private Timer timer;
    /**
     * Contest data supplied through setModel; every init step reads it, and initInfo stops after
     * showing the empty panel when it is null.
     */
    private PkStartGoModel model;
    /**
     * Shared by all SVGA decodes and created on first use, so decoding still works after closeView
     * has cleared it.
     */
    private SVGAParser parser;
    private int isSmall;//是否小窗口
    /**
     * The viewing user's id, compared with the two participants' ids to choose the result wording
     * and whether the help buttons show.
     */
    private String mineId;
    /**
     * Only cleared here, when a contest ends or the close button is tapped during a running
     * contest; the host reads and sets it through the accessors.
     */
    private String closePkId;

    public PkLayout(Context context)
    {
        super(context);
        // Inflating with attachToParent true makes the layout's root a child of this FrameLayout;
        // all four constructors do the same, so XML and code creation behave alike.
        mBinding = LayoutPkBinding.inflate(LayoutInflater.from(context),this,true);
    }

    public PkLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mBinding = LayoutPkBinding.inflate(LayoutInflater.from(context),this,true);
    }

    public PkLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutPkBinding.inflate(LayoutInflater.from(context),this,true);
    }

    public PkLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        mBinding = LayoutPkBinding.inflate(LayoutInflater.from(context),this,true);
    }

    /**
     * Stores type before branching because initInfo, initResult, initTime and the click handlers
     * read refreshType later.
     */
    public void refreshPk(int type)
    {
        refreshType=type;
        switch (type)
        {
            // Any type other than 1 or 2, including 0, hides the view and releases its state.
            default://重置
                closeView();
                break;
            case 1://开始pk
                initListener();
                // The intro animation plays only when is_pk_svga is exactly the string "true";
                // otherwise, or with no model, the panel is filled at once.
                if (model!=null&& "true".equals(model.getIs_pk_svga()))
                {
                    showStartSvga();
                }else
                {
                    initInfo();
                }
                break;
            case 2://结束pk
                // Listeners are attached here too, so a view shown straight into the result
                // without a start still reacts to taps.
                closePkId=null;
                initListener();
                initInfo();
                break;
        }
    }

    /**
     * Only stores the data the next refreshPk renders; nothing on screen changes until then.
     */
    public void setModel(PkStartGoModel model)
    {
        this.model = model;
    }

    public PkStartGoModel getModel()
    {
        return model;
    }

    public void setCallBack(PkGameCallBack callBack)
    {
        this.callBack = callBack;
    }

    /**
     * Read only while initResult runs, so it must be set before refreshPk to affect the titles and
     * help buttons.
     */
    public void setMineId(String mineId)
    {
        this.mineId = mineId;
    }

    public int getIsSmall()
    {
        return isSmall;
    }

    public void setIsSmall(int isSmall)
    {
        this.isSmall = isSmall;
    }

    public String getClosePkId()
    {
        return closePkId;
    }

    public void setClosePkId(String closePkId)
    {
        this.closePkId = closePkId;
    }

    /**
     * Remaining countdown seconds, 0 after closeView or once the countdown reaches 00:00.
     */
    public int getiTime()
    {
        return iTime;
    }

    public int getRefreshType()
    {
        return refreshType;
    }

    /**
     * The handlers read model, callBack and refreshType at click time, so they follow later
     * setModel, setCallBack and refreshPk calls without being reattached.
     */
    private void initListener()
    {
        if (!isInitListener)
        {
            mBinding.ivPkClose.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (callBack!=null)
                    {
                        PkGameCallModel callModel = new PkGameCallModel();
                        // During a running contest the close tap sends type 2 and clears
                        // closePkId; in any other state it sends type 3.
                        if (refreshType == 1)
                        {
                            closePkId=null;
                            callModel.setType(2);
                        }else
                        {
                            callModel.setType(3);
                        }
                        callBack.stepGame(callModel);
                    }
                }
            });
            // Left help sends type 1 with send type "fa", the contest id and the initiating user,
            // and does nothing without a model or callback.
            mBinding.tvPkLeftHelp.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (model!=null&&callBack!=null)
                    {
                        PkGameCallModel callModel = new PkGameCallModel();
                        callModel.setType(1);
                        callModel.setPk_send_type("fa");
                        callModel.setPk_id(model.getPk_id());
                        callModel.setUserModel(model.getPk_fa_user());
                        callBack.stepGame(callModel);
                    }
                }
            });
            // Mirrors the left help button with send type "to" and the agreeing user.
            mBinding.tvPkRightHelp.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (model!=null&&callBack!=null)
                    {
                        PkGameCallModel callModel = new PkGameCallModel();
                        callModel.setType(1);
                        callModel.setPk_send_type("to");
                        callModel.setPk_id(model.getPk_id());
                        callModel.setUserModel(model.getAgree_user());
                        callBack.stepGame(callModel);
                    }
                }
            });
            // Tapping a side's area sends type 4 with that participant's wowo_id, and does nothing
            // while that side's user is missing.
            mBinding.rlPkLeft.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (callBack!=null&&model!=null&&model.getPk_fa_user()!=null)
                    {
                        PkGameCallModel callModel = new PkGameCallModel();
                        callModel.setType(4);
                        callModel.setWowo_id(model.getPk_fa_user().getWowo_id());
                        callBack.stepGame(callModel);
                    }
                }
            });
            mBinding.rlPkRight.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (callBack!=null&&model!=null&&model.getAgree_user()!=null)
                    {
                        PkGameCallModel callModel = new PkGameCallModel();
                        callModel.setType(4);
                        callModel.setWowo_id(model.getAgree_user().getWowo_id());
                        callBack.stepGame(callModel);
                    }
                }
            });
            isInitListener = true;
        }
    }

    private void closeView()
    {
        try
        {
            // INVISIBLE rather than GONE is what lets initProgress restart the progress animation
            // on the next shown contest.
            mBinding.svPkProgress.setVisibility(INVISIBLE);
            setVisibility(GONE);
            iTime = 0;
            isSmall=0;
            timeType=0;
            // Nulling the adapters, parser and callBack makes initAdapter and the SVGA methods
            // rebuild them, and stops events reaching the old host.
            leftAdapter = null;
            rightAdapter = null;
            parser = null;
            callBack = null;
            // Clearing the flag lets the next refreshPk(1) or refreshPk(2) attach the click
            // listeners again.
            isInitListener = false;
            // Cancelling stops further ticks; a tick already posted to the main thread still runs
            // and, with refreshType 0, only zeroes iTime.
            if (timer != null)
            {
                timer.purge();
                timer.cancel();
                timer = null;
            }
        } catch (Exception e)
        {
            // Failures are only logged, so a partial reset leaves the remaining fields as they
            // were.
            e.printStackTrace();
        }
    }

    private void showStartSvga()
    {
        try
        {
            // The game panel and every overlay piece are hidden first, so only the intro container
            // is on screen while the asset decodes.
            mBinding.rlPkGame.setVisibility(GONE);
            mBinding.flPkSvLeftStart.setVisibility(GONE);
            mBinding.flPkSvRightStart.setVisibility(GONE);
            mBinding.svPkStart.setVisibility(GONE);
            mBinding.svPkResult.setVisibility(GONE);
            mBinding.llPkSvLeftResult.setVisibility(GONE);
            mBinding.llPkSvRightResult.setVisibility(GONE);

            mBinding.rlPkSvga.setVisibility(VISIBLE);
            if (parser == null)
            {
                parser = new SVGAParser(getContext());
            }
            // Decoding reports through the callback; the error path and any exception both fall
            // through to initInfo, so the game panel still appears.
            parser.decodeFromAssets("pk_start.svga", new SVGAParser.ParseCompletion()
            {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity)
                {
                    try
                    {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        mBinding.svPkStart.setImageDrawable(drawable);
                        // A single loop means onFinished fires once and hands over to initInfo,
                        // which hides this intro.
                        mBinding.svPkStart.setLoops(1);
                        mBinding.svPkStart.startAnimation();
                        mBinding.svPkStart.setVisibility(VISIBLE);
                        mBinding.svPkStart.setCallback(new SVGACallback()
                        {
                            @Override
                            public void onPause()
                            {

                            }

                            @Override
                            public void onFinished()
                            {
                                initInfo();
                            }

                            @Override
                            public void onRepeat()
                            {

                            }

                            @Override
                            public void onStep(int i, double v)
                            {

                            }
                        });
                        // Names and avatars go onto the start cards while they are still GONE, so
                        // they are ready when they slide in.
                        if (model!=null)
                        {
                            //赋值昵称和头像
                            UserModel leftModel = model.getPk_fa_user();
                            if (leftModel!=null)
                            {
                                mBinding.tvPkSvLeftStart.setText(leftModel.getNickname());
                                GlideUtils.loadCircleImage(getContext(),leftModel.getIcon_url(),mBinding.ivPkSvLeftStart);
                            }
                            UserModel rightModel = model.getAgree_user();
                            if (rightModel!=null)
                            {
                                mBinding.tvPkSvRightStart.setText(rightModel.getNickname());
                                GlideUtils.loadCircleImage(getContext(),rightModel.getIcon_url(),mBinding.ivPkSvRightStart);
                            }
                        }

                        // After 1.5 seconds the two cards fly in from opposite sides: 270 dp
                        // converted to pixels, 500 ms of movement with a 100 ms fade-in, both
                        // linear.
                        mBinding.rlPkSvga.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    int dp = SizeUtils.dp2px(270);

                                    AnimatorSet leftAnimatorSet = new AnimatorSet();
                                    ObjectAnimator startLeftAlpha = ObjectAnimator.ofFloat(mBinding.flPkSvLeftStart, "alpha", 0f, 1f);
                                    startLeftAlpha.setDuration(100);
                                    // The left card starts 270 dp to the left (negative
                                    // translationX) and ends at its laid-out position; the right
                                    // card below starts at +270 dp.
                                    ObjectAnimator startLeftAnimator = ObjectAnimator.ofFloat(mBinding.flPkSvLeftStart, "translationX", -dp, 0f);
                                    startLeftAnimator.setDuration(500);
                                    leftAnimatorSet.setInterpolator(new LinearInterpolator());
                                    leftAnimatorSet.playTogether(startLeftAlpha, startLeftAnimator);
                                    leftAnimatorSet.start();
                                    mBinding.flPkSvLeftStart.setVisibility(VISIBLE);

                                    AnimatorSet rightAnimatorSet = new AnimatorSet();
                                    ObjectAnimator startRightAlpha = ObjectAnimator.ofFloat(mBinding.flPkSvRightStart, "alpha", 0f, 1f);
                                    startRightAlpha.setDuration(100);
                                    ObjectAnimator startRightAnimator = ObjectAnimator.ofFloat(mBinding.flPkSvRightStart, "translationX", dp, 0f);
                                    startRightAnimator.setDuration(500);
                                    rightAnimatorSet.setInterpolator(new LinearInterpolator());
                                    rightAnimatorSet.playTogether(startRightAlpha, startRightAnimator);
                                    rightAnimatorSet.start();
                                    mBinding.flPkSvRightStart.setVisibility(VISIBLE);

                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        },1500);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        // A failure while building the drawable or filling the cards still moves
                        // on to the game panel.
                        initInfo();
                    }
                }

                @Override
                public void onError()
                {
                    initInfo();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
            initInfo();
        }
    }

    private void initInfo()
    {
        try
        {
            // Hiding every intro and result overlay and showing rlPkGame makes this the common
            // hand-off after the intro finishes or fails.
            mBinding.flPkSvLeftStart.setVisibility(GONE);
            mBinding.flPkSvRightStart.setVisibility(GONE);
            mBinding.svPkStart.setVisibility(GONE);
            mBinding.svPkResult.setVisibility(GONE);
            mBinding.llPkSvLeftResult.setVisibility(GONE);
            mBinding.llPkSvRightResult.setVisibility(GONE);
            mBinding.rlPkSvga.setVisibility(GONE);
            mBinding.rlPkGame.setVisibility(VISIBLE);
            // Without a model only the empty game panel is shown, since every step below
            // dereferences model.
            if (model==null)
            {
                return;
            }
            // initResult runs last and may override the title and help buttons; initRank has no
            // catch of its own, so an exception there skips initTime and initResult.
            initCenter();
            initProgress();
            initRank();
            initTime();
            initResult();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initResult()
    {
        try
        {
            // Only an ended contest (refreshType 2) shows a result; any other state restores the
            // neutral title and hides the result pieces.
            if (refreshType==2)
            {
                PkGameResultModel resultModel = model.getWin_info();
                if (resultModel != null)
                {
                    // A win_num of "1" is handled as a tie: pk_pingju title, no subtitle, and the
                    // same pk_ping.svga on both sides.
                    if ("1".equals(resultModel.getWin_num()))
                    {
                        //平局
                        mBinding.tvPkTitle.setText(R.string.pk_pingju);
                        mBinding.tvPkTitleResult.setVisibility(GONE);
                        initSvResult(mBinding.svLeftResult,"pk_ping.svga");
                        initSvResult(mBinding.svRightResult,"pk_ping.svga");
                    } else
                    {
                        List<String> win_userids = resultModel.getWin_userids();
                        // Only the first winner id is used, and it must match one of the two
                        // participant ids; an unknown id leaves the title and side animations
                        // unchanged.
                        if (win_userids!=null&&win_userids.size()>0&&!StringUtils.isEmpty(win_userids.get(0)))
                        {
                            String winId = win_userids.get(0);
                            // Left win: if the viewer is the right participant, the title shows
                            // the right nickname with pk_shibai; everyone else sees the left
                            // nickname with pk_shengchu.
                            if (winId.equals(model.getPk_fa_wowo_id()))
                            {
                                //左侧赢
                                if (mineId!=null&&mineId.equals(model.getTo_wowo_id()))
                                {
                                    UserModel rightModel = model.getAgree_user();
                                    if (rightModel!=null)
                                    {
                                        mBinding.tvPkTitle.setText(rightModel.getNickname());
                                        mBinding.tvPkTitleResult.setText(getContext().getString(R.string.pk_shibai));
                                        mBinding.tvPkTitleResult.setVisibility(VISIBLE);
                                    }
                                } else
                                {
                                    UserModel leftModel = model.getPk_fa_user();
                                    if (leftModel!=null)
                                    {
                                        mBinding.tvPkTitle.setText(leftModel.getNickname());
                                        mBinding.tvPkTitleResult.setText(getContext().getString(R.string.pk_shengchu));
                                        mBinding.tvPkTitleResult.setVisibility(VISIBLE);
                                    }
                                }
                                // Left side gets the win animation and right the lose one; the
                                // winner card then slides in from the left with the award.
                                initSvResult(mBinding.svLeftResult,"pk_win.svga");
                                initSvResult(mBinding.svRightResult,"pk_lose.svga");
                                //展示礼物和金币钻石
                                showResultSv(0,model.getPk_fa_user(),resultModel.getGift_img(),resultModel.getMoney());
                            } else if (winId.equals(model.getTo_wowo_id()))
                            {
                                //右侧赢
                                if (mineId!=null&&mineId.equals(model.getPk_fa_wowo_id()))
                                {
                                    UserModel leftModel = model.getPk_fa_user();
                                    if (leftModel!=null)
                                    {
                                        mBinding.tvPkTitle.setText(leftModel.getNickname());
                                        mBinding.tvPkTitleResult.setText(getContext().getString(R.string.pk_shibai));
                                        mBinding.tvPkTitleResult.setVisibility(VISIBLE);
                                    }
                                } else
                                {
                                    UserModel rightModel = model.getAgree_user();
                                    if (rightModel!=null)
                                    {
                                        mBinding.tvPkTitle.setText(rightModel.getNickname());
                                        mBinding.tvPkTitleResult.setText(getContext().getString(R.string.pk_shengchu));
                                        mBinding.tvPkTitleResult.setVisibility(VISIBLE);
                                    }
                                }
                                // Right win mirrors the left case: a viewer who is the left
                                // participant sees the left nickname with pk_shibai, others the
                                // right nickname with pk_shengchu, and the card comes from the
                                // right.
                                initSvResult(mBinding.svLeftResult,"pk_lose.svga");
                                initSvResult(mBinding.svRightResult,"pk_win.svga");
                                //展示礼物和金币钻石
                                showResultSv(1,model.getAgree_user(),resultModel.getGift_img(),resultModel.getMoney());
                            }
                        }
                    }
                }
                // Whatever the outcome, an ended contest shows the result strip and hides both
                // help buttons.
                mBinding.vPkResult.setVisibility(VISIBLE);
                mBinding.tvPkLeftHelp.setVisibility(GONE);
                mBinding.tvPkRightHelp.setVisibility(GONE);
            } else
            {
                mBinding.tvPkTitle.setText(R.string.pk_duijue);
                mBinding.tvPkTitleResult.setVisibility(GONE);
                mBinding.vPkResult.setVisibility(GONE);
                mBinding.svLeftResult.setVisibility(GONE);
                mBinding.svRightResult.setVisibility(GONE);
                // Help buttons appear only for a known viewer who is neither participant; a null
                // mineId hides them.
                if (mineId!=null&&(!mineId.equals(model.getPk_fa_wowo_id())&&!mineId.equals(model.getTo_wowo_id())))
                {
                    mBinding.tvPkLeftHelp.setVisibility(VISIBLE);
                    mBinding.tvPkRightHelp.setVisibility(VISIBLE);
                } else
                {
                    mBinding.tvPkLeftHelp.setVisibility(GONE);
                    mBinding.tvPkRightHelp.setVisibility(GONE);
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * moveDirection 0 slides the winner card in on the left, and 1 on the right. url is the gift
     * image and money is the amount shown for coin and diamond awards.
     */
    private void showResultSv(int moveDirection/* 0左移动 1右移动*/,UserModel userModel, String url, String money)
    {
        // Reuses the intro container from showStartSvga: start pieces are hidden, then
        // pk_result_win.svga plays once beside the winner card.
        try
        {
            mBinding.flPkSvLeftStart.setVisibility(GONE);
            mBinding.flPkSvRightStart.setVisibility(GONE);
            mBinding.svPkStart.setVisibility(GONE);
            mBinding.svPkResult.setVisibility(GONE);
            mBinding.llPkSvLeftResult.setVisibility(GONE);
            mBinding.llPkSvRightResult.setVisibility(GONE);

            mBinding.rlPkSvga.setVisibility(VISIBLE);
            if (parser == null)
            {
                parser = new SVGAParser(getContext());
            }
            // On a decode error nothing is added beyond the empty container; the side animations
            // from initSvResult run independently of this overlay.
            parser.decodeFromAssets("pk_result_win.svga", new SVGAParser.ParseCompletion()
            {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity)
                {
                    try
                    {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        mBinding.svPkResult.setImageDrawable(drawable);
                        mBinding.svPkResult.setLoops(1);
                        mBinding.svPkResult.startAnimation();
                        mBinding.svPkResult.setVisibility(VISIBLE);
                        mBinding.svPkResult.setCallback(new SVGACallback()
                        {
                            @Override
                            public void onPause()
                            {

                            }

                            @Override
                            public void onFinished()
                            {
                                try
                                {
                                    // When the overlay finishes, it and both winner cards are
                                    // hidden again, while rlPkSvga itself stays visible until the
                                    // next initInfo.
                                    mBinding.svPkResult.setVisibility(GONE);
                                    mBinding.llPkSvLeftResult.setVisibility(GONE);
                                    mBinding.llPkSvRightResult.setVisibility(GONE);
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onRepeat()
                            {

                            }

                            @Override
                            public void onStep(int i, double v)
                            {

                            }
                        });

                        // Winner cards travel farther than the start cards: 360 dp, converted to
                        // pixels once for either direction.
                        int dp = SizeUtils.dp2px(360);
                        if (moveDirection==1)
                        {
                            //赋值昵称和头像
                            if (userModel!=null)
                            {
                                mBinding.tvPkSvRightResult.setText(userModel.getNickname());
                                GlideUtils.loadCircleImage(getContext(),userModel.getIcon_url(),mBinding.ivPkSvRightResult);
                            }

                            // Gift types show "x" plus the model's num with the image from url;
                            // coin and diamond show "x" plus money with a fixed icon, e.g. coin
                            // with money "50" shows "x50"; any other or missing type hides both.
                            if (model != null&&model.getAward_type()!=null)
                            {
                                String type = model.getAward_type();
                                switch (type)
                                {
                                    case "coin_gift"://金币礼物
                                    case "diamond_gift"://钻石礼物
                                        mBinding.tvPkRightNum.setText("x"+model.getNum());
                                        GlideUtils.loadImage(getContext(),url,mBinding.ivPkRightResult);
                                        mBinding.tvPkRightNum.setVisibility(VISIBLE);
                                        mBinding.ivPkRightResult.setVisibility(VISIBLE);
                                        break;
                                    case "coin":
                                        mBinding.tvPkRightNum.setText("x"+money);
                                        mBinding.ivPkRightResult.setImageResource(R.drawable.jinbi_icon_pk);
                                        mBinding.tvPkRightNum.setVisibility(VISIBLE);
                                        mBinding.ivPkRightResult.setVisibility(VISIBLE);
                                        break;
                                    case "diamond":
                                        mBinding.tvPkRightNum.setText("x"+money);
                                        mBinding.ivPkRightResult.setImageResource(R.drawable.damond_icon_pk);
                                        mBinding.tvPkRightNum.setVisibility(VISIBLE);
                                        mBinding.ivPkRightResult.setVisibility(VISIBLE);
                                        break;
                                    default:
                                        mBinding.tvPkRightNum.setVisibility(GONE);
                                        mBinding.ivPkRightResult.setVisibility(GONE);
                                        break;
                                }
                            }else
                            {
                                mBinding.tvPkRightNum.setVisibility(GONE);
                                mBinding.ivPkRightResult.setVisibility(GONE);
                            }


                            // Slides the right card in from 360 dp to the right over 500 ms while
                            // fading it in over 100 ms.
                            AnimatorSet animatorSet = new AnimatorSet();
                            ObjectAnimator alpha = ObjectAnimator.ofFloat(mBinding.llPkSvRightResult, "alpha", 0f, 1f);
                            alpha.setDuration(100);
                            ObjectAnimator translationX = ObjectAnimator.ofFloat(mBinding.llPkSvRightResult, "translationX", dp, 0f);
                            translationX.setDuration(500);
                            animatorSet.setInterpolator(new LinearInterpolator());
                            animatorSet.playTogether(alpha, translationX);
                            animatorSet.start();
                            mBinding.llPkSvRightResult.setVisibility(VISIBLE);
                        }else
                        {
                            //赋值昵称和头像
                            if (userModel!=null)
                            {
                                mBinding.tvPkSvLeftResult.setText(userModel.getNickname());
                                GlideUtils.loadCircleImage(getContext(),userModel.getIcon_url(),mBinding.ivPkSvLeftResult);
                            }
                            // Same award rules as the right side, applied to the left card's
                            // views.
                            if (model != null&&model.getAward_type()!=null)
                            {
                                String type = model.getAward_type();
                                switch (type)
                                {
                                    case "coin_gift"://金币礼物
                                    case "diamond_gift"://钻石礼物
                                        mBinding.tvPkLeftNum.setText("x"+model.getNum());
                                        GlideUtils.loadImage(getContext(),url,mBinding.ivPkLeftResult);
                                        mBinding.tvPkLeftNum.setVisibility(VISIBLE);
                                        mBinding.ivPkLeftResult.setVisibility(VISIBLE);
                                        break;
                                    case "coin":
                                        mBinding.tvPkLeftNum.setText("x"+money);
                                        mBinding.ivPkLeftResult.setImageResource(R.drawable.jinbi_icon_pk);
                                        mBinding.tvPkLeftNum.setVisibility(VISIBLE);
                                        mBinding.ivPkLeftResult.setVisibility(VISIBLE);
                                        break;
                                    case "diamond":
                                        mBinding.tvPkLeftNum.setText("x"+money);
                                        mBinding.ivPkLeftResult.setImageResource(R.drawable.damond_icon_pk);
                                        mBinding.tvPkLeftNum.setVisibility(VISIBLE);
                                        mBinding.ivPkLeftResult.setVisibility(VISIBLE);
                                        break;
                                    default:
                                        mBinding.tvPkLeftNum.setVisibility(GONE);
                                        mBinding.ivPkLeftResult.setVisibility(GONE);
                                        break;
                                }
                            }else
                            {
                                mBinding.tvPkLeftNum.setVisibility(GONE);
                                mBinding.ivPkLeftResult.setVisibility(GONE);
                            }

                            AnimatorSet animatorSet = new AnimatorSet();
                            ObjectAnimator alpha = ObjectAnimator.ofFloat(mBinding.llPkSvLeftResult, "alpha", 0f, 1f);
                            alpha.setDuration(100);
                            // The left card starts at -360 dp, off to the left.
                            ObjectAnimator translationX = ObjectAnimator.ofFloat(mBinding.llPkSvLeftResult, "translationX", -dp, 0f);
                            translationX.setDuration(500);
                            animatorSet.setInterpolator(new LinearInterpolator());
                            animatorSet.playTogether(alpha, translationX);
                            animatorSet.start();
                            mBinding.llPkSvLeftResult.setVisibility(VISIBLE);
                        }
                    } catch (Exception e)
                    {
                        // If setup fails, the half-built overlay and both cards are hidden, so no
                        // stale card stays on screen.
                        e.printStackTrace();
                        try
                        {
                            mBinding.svPkResult.setVisibility(GONE);
                            mBinding.llPkSvLeftResult.setVisibility(GONE);
                            mBinding.llPkSvRightResult.setVisibility(GONE);
                        }catch (Exception e2)
                        {
                            e2.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError()
                {

                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Decodes an SVGA asset into the given view and starts it, making the view visible only once
     * decoding succeeds; a failure leaves its visibility as it was, and no loop count is set here.
     */
    private void initSvResult(SVGAImageView imageView,String svgName)
    {
        try
        {
            if (parser == null)
            {
                parser = new SVGAParser(getContext());
            }
            parser.decodeFromAssets(svgName, new SVGAParser.ParseCompletion()
            {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity)
                {
                    try
                    {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        imageView.setImageDrawable(drawable);
                        imageView.startAnimation();
                        imageView.setVisibility(VISIBLE);
                    } catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onError()
                {

                }
            });
        } catch (Exception e2)
        {
            e2.printStackTrace();
        }
    }

    private void initTime()
    {
        try
        {
            // Restarts only when no countdown runs or the contest phase changed, so repeated
            // refreshPk(1) calls keep the running countdown instead of resetting it to
            // invite_second.
            if (timer == null || refreshType != timeType)
            {
                iTime = model.getInvite_second();
                try
                {
                    // A positive value starts a fresh countdown; zero or negative shows 00:00 and
                    // stops any timer.
                    if (iTime > 0)
                    {
                        // The previous timer is cancelled before it is replaced, so its task stops
                        // decrementing iTime.
                        if (timer != null)
                        {
                            timer.purge();
                            timer.cancel();
                        }
                        mBinding.tvPkInviteTime.setText(MyCommonUtil.getStandardTime(iTime));
                        // The task runs on the Timer's background thread and only posts to the
                        // main thread, where every read and write of iTime and the views happens.
                        TimerTask task = new TimerTask()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    mBinding.tvPkInviteTime.post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            try
                                            {
                                                // A tick posted before a reset finds refreshType 0
                                                // and just zeroes the state instead of updating the
                                                // text.
                                                if (refreshType==0)
                                                {
                                                    iTime=0;
                                                    if (timer!=null)
                                                    {
                                                        timer.purge();
                                                        timer.cancel();
                                                        timer = null;
                                                    }
                                                }else
                                                {
                                                    // Tracing from 3: the ticks show 2, then 1, then
                                                    // 00:00 and stop, because a value below 2 jumps
                                                    // straight to zero rather than formatting 0.
                                                    if (2 > iTime)
                                                    {
                                                        iTime = 0;
                                                        mBinding.tvPkInviteTime.setText("00:00");
                                                        // Type 5 events carrying the shown text go to the
                                                        // host only during a running contest while isSmall
                                                        // is 1.
                                                        if (refreshType==1&&isSmall==1&&callBack!=null)
                                                        {
                                                            PkGameCallModel callModel = new PkGameCallModel();
                                                            callModel.setType(5);
                                                            callModel.setPk_time("00:00");
                                                            callBack.stepGame(callModel);
                                                        }
                                                        if (timer != null)
                                                        {
                                                            timer.purge();
                                                            timer.cancel();
                                                            timer = null;
                                                        }
                                                    } else
                                                    {
                                                        iTime -= 1;
                                                        String text = MyCommonUtil.getStandardTime(iTime);
                                                        mBinding.tvPkInviteTime.setText(text);
                                                        if (refreshType==1&&isSmall==1&&callBack!=null)
                                                        {
                                                            PkGameCallModel callModel = new PkGameCallModel();
                                                            callModel.setType(5);
                                                            callModel.setPk_time(text);
                                                            callBack.stepGame(callModel);
                                                        }
                                                    }
                                                }
                                            } catch (Exception e)
                                            {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        };
                        // timeType records the phase this timer belongs to; the first tick comes
                        // one second after the initial text, then every second.
                        timer = new Timer();
                        timeType=refreshType;
                        timer.schedule(task, 1000, 1000);
                    } else
                    {
                        iTime = 0;
                        mBinding.tvPkInviteTime.setText("00:00");
                        if (timer != null)
                        {
                            timer.purge();
                            timer.cancel();
                            timer = null;
                        }
                    }
                } catch (NumberFormatException exception)
                {
                    // A NumberFormatException inside the block ends in the same zeroed state as a
                    // non-positive time.
                    exception.printStackTrace();
                    iTime = 0;
                    mBinding.tvPkInviteTime.setText("00:00");
                    if (timer != null)
                    {
                        timer.purge();
                        timer.cancel();
                        timer = null;
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fills each side's name, ID and round avatar; the ID label prefers good_user_id when it is
     * non-empty and otherwise uses wowo_id, shown after "ID:".
     */
    private void initCenter()
    {
        try
        {
            UserModel userModel = model.getPk_fa_user();
            if (userModel != null)
            {
                mBinding.tvPkLeftName.setText(MyCommonUtil.goS(userModel.getNickname()));
                if (!TextUtils.isEmpty(userModel.getGood_user_id()))
                {
                    mBinding.tvPkLeftId.setText("ID:" + userModel.getGood_user_id());
                } else
                {
                    mBinding.tvPkLeftId.setText("ID:" + userModel.getWowo_id());
                }
                GlideUtils.loadCircleImage(getContext(), userModel.getIcon_url(), mBinding.ivPkLeftPhoto);
            }
            // The same variable is reused for the right side, the agreeing user.
            userModel = model.getAgree_user();
            if (userModel != null)
            {
                mBinding.tvPkRightName.setText(MyCommonUtil.goS(userModel.getNickname()));
                if (!TextUtils.isEmpty(userModel.getGood_user_id()))
                {
                    mBinding.tvPkRightId.setText("ID:" + userModel.getGood_user_id());
                } else
                {
                    mBinding.tvPkRightId.setText("ID:" + userModel.getWowo_id());
                }
                GlideUtils.loadCircleImage(getContext(), userModel.getIcon_url(), mBinding.ivPkRightPhoto);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each row always receives exactly three entries, padded with blank UserModel objects.
     */
    private void initRank()
    {
        initAdapter();

        List<UserModel> leftRanks = model.getFa_pk_list();
        List<UserModel> leftList = new ArrayList<>();
        // The left row is mirrored: up to the first three ranks are added in reverse. For example
        // [A,B,C,D] becomes [C,B,A].
        if (leftRanks != null && leftRanks.size() > 0)
        {
            if (leftRanks.size() > 3)
            {
                refreshRank(leftList,leftRanks.subList(0,3));
            } else if (leftRanks.size() == 3)
            {
                refreshRank(leftList,leftRanks);
            } else
            {
                // Blanks go in before the reversed ranks, so [A,B] becomes [blank,B,A], with the
                // first rank at the end of the row.
                addRank(leftList,3-leftRanks.size());
                refreshRank(leftList,leftRanks);
            }
        } else
        {
            addRank(leftList,3);
        }
        leftAdapter.setNewData(leftList);

        List<UserModel> rightRanks = model.getTo_pk_list();
        List<UserModel> rightList = new ArrayList<>();
        // The right row keeps the original order and appends blanks, so [A,B] becomes [A,B,blank]
        // and null or empty gives three blanks.
        if (rightRanks != null && rightRanks.size() > 0)
        {
            if (rightRanks.size() > 3)
            {
                rightList.addAll(rightRanks.subList(0,3));
            } else if (rightRanks.size() == 3)
            {
                rightList.addAll(rightRanks);
            } else
            {
                rightList.addAll(rightRanks);
                addRank(rightList,3-rightRanks.size());
            }
        } else
        {
            addRank(rightList,3);
        }
        rightAdapter.setNewData(rightList);
    }

    /**
     * Appends num empty UserModel placeholders; num of zero or less adds nothing.
     */
    private void addRank(List<UserModel> addList,int num)
    {
        for (int i=0;i<num;i++)
        {
            addList.add(new UserModel());
        }
    }

    /**
     * Appends oldList to newList from last to first without changing oldList; with a subList it
     * reads through to the backing list.
     */
    private void refreshRank(List<UserModel> newList,List<UserModel> oldList)
    {
        for (int size=oldList.size()-1;size>-1;size--)
        {
            newList.add(oldList.get(size));
        }
    }

    /**
     * Built lazily so refreshes reuse the adapters; after closeView nulls them, the RecyclerViews
     * get new horizontal managers and adapters.
     */
    private void initAdapter()
    {
        if (leftAdapter == null)
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.rvPkLeftRank.setLayoutManager(layoutManager);
            leftAdapter = new PkRankAdapter(getContext(), "1");
            // The forwarder reads the callBack field at event time, so rank taps reach whichever
            // callback is current, or are dropped when none is set.
            leftAdapter.setCallBack(new PkGameCallBack()
            {
                @Override
                public void stepGame(PkGameCallModel model)
                {
                    if (callBack != null)
                    {
                        callBack.stepGame(model);
                    }
                }
            });
            mBinding.rvPkLeftRank.setAdapter(leftAdapter);
        }
        if (rightAdapter == null)
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.rvPkRightRank.setLayoutManager(layoutManager);
            rightAdapter = new PkRankAdapter(getContext(), "0");
            rightAdapter.setCallBack(new PkGameCallBack()
            {
                @Override
                public void stepGame(PkGameCallModel model)
                {
                    if (callBack != null)
                    {
                        callBack.stepGame(model);
                    }
                }
            });
            mBinding.rvPkRightRank.setAdapter(rightAdapter);
        }
    }

    /**
     * Shows the raw scores and sizes the left bar ivPkProgressLeft in dp from them, keeping it
     * between 30 and 230 dp.
     */
    private void initProgress()
    {
        try
        {
            int leftNum = model.getFa_num();
            int rightNum = model.getTo_num();
            mBinding.tvPkProgressLeft.setText(leftNum + "");
            mBinding.tvPkProgressRight.setText(rightNum + "");
            // Equal scores, including 0 to 0, give 130 dp, the middle, before any division is
            // attempted.
            if (leftNum == rightNum)
            {
                setProgressWidth(130);
            } else if (leftNum == 0)
            {
                setProgressWidth(30);
            } else if (rightNum == 0)
            {
                setProgressWidth(230);
            } else
            {
                // Left share of the total via MyCommonUtil.div with 3 as its last argument; below
                // 0.125 or above 0.875 it snaps to the 30 or 230 dp ends.
                double baifen = MyCommonUtil.div(leftNum, leftNum + rightNum, 3);
                if (baifen < 0.125)
                {
                    setProgressWidth(30);
                } else if (baifen > 0.875)
                {
                    setProgressWidth(230);
                } else
                {
                    // Otherwise the width is share times 260 dp, truncated: 30 to 10 gives 0.75,
                    // so 195 dp; a share of 0.4 gives 104 dp.
                    double progressWidth = baifen*(260.0);
                    int widthProgress=(int)progressWidth;
                    setProgressWidth(widthProgress);
                }
            }
            // The progress animation starts only while its view is INVISIBLE, as closeView leaves
            // it; once decoding makes it visible, later refreshes leave it running.
            if (mBinding.svPkProgress.getVisibility()== INVISIBLE)
            {
                initSvResult(mBinding.svPkProgress,"pk_result.svga");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setProgressWidth(int progressWidth)
    {
        // The cast requires ivPkProgressLeft's layout params to be RelativeLayout.LayoutParams;
        // the width is converted from dp to pixels before being applied.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivPkProgressLeft.getLayoutParams();
        layoutParams.width= SizeUtils.dp2px(progressWidth);
        mBinding.ivPkProgressLeft.setLayoutParams(layoutParams);
    }
}
