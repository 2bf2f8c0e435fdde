package com.lorrotro.sweetchat.room.sing.dialog;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.callback.PlateInfoCallBack;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.model.DanmakuModel;
import com.lorrotro.sweetchat.model.PlateInfoModel;
import com.lorrotro.sweetchat.model.RoomCarModel;
import com.lorrotro.sweetchat.model.RoomSvgaModel;
import com.lorrotro.sweetchat.model.SingGiftModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateInfoDialog;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.chatdanmu.ChatRoomDanmuAdapter;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyInRoomHintDialog;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {
    private DialogSingRoomBinding mBinding;

    private SingGiftModel singGiftSmallModel;

    /**
     * Queue of gift animations waiting to play. The head is removed when its load starts.
     */
    private List<RoomSvgaModel> giftPathList = new ArrayList<>();


    /**
     * Read and written from parser callbacks as well as the queue methods, hence volatile.
     */
    private volatile boolean isLoadSvga = false;

    private void checkSevenBalance(String price_type, String price, String user_id, int go_type) {
        try {
            //没有设置价格，则直接进入
            if (StringUtils.isSpace(price) || price_type == null) {
                if (go_type == 1) {
                    goSevenInvite(price_type, price);
                } else if (go_type == 2) {
                    if (singGiftSmallModel != null) {
                        goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                    }
                }
                return;
            }

            // A price that is not an integer throws here, and the catch below then runs the action
            // as if the price were free.
            int mainMoney = Integer.parseInt(price);
            //查看金币钻石是否足够
            if (mainMoney > 0) {
                // A positive price with a price_type other than these four strings matches no
                // case, and nothing happens.
                switch (price_type) {
                    case "coin":
                    case "1":
                        if (mContext.getSafeUser().getCoin_num() >= mainMoney) {
                            if (go_type == 1) {
                                goSevenInvite(price_type, price);
                            } else if (go_type == 2) {
                                if (singGiftSmallModel != null) {
                                    goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                                }
                            }
                        } else {
                            HPlateInfoDialog infoDialog = new HPlateInfoDialog(mContext);
                            infoDialog.setInfo(mContext.getString(R.string.gold_diamond_no));
                            infoDialog.setStrOk(getStrRes(R.string.plate_yes));
                            infoDialog.setStrCancel(mContext.getString(R.string.give_up));
                            infoDialog.setCallBack(new PlateInfoCallBack() {
                                @Override
                                public void ok(PlateInfoModel bean) {
                                    //金币不足时按兑换比例计入钻石
                                    int ratio = mContext.getConfig() != null && mContext.getConfig().getExchange_ratio() > 0
                                            ? mContext.getConfig().getExchange_ratio() : 1;
                                    // After the player confirms, coins plus diamonds converted at
                                    // the exchange ratio must cover the price. For example, price
                                    // 500, 200 coins, 30 diamonds and ratio 10 give 200 + 300 =
                                    // 500, so the action goes ahead.
                                    if (mContext.getSafeUser().getCoin_num() + mContext.getSafeUser().getDiamond_num() * ratio >= mainMoney) {
                                        if (go_type == 1) {
                                            goSevenInvite(price_type, price);
                                        } else if (go_type == 2) {
                                            if (singGiftSmallModel != null) {
                                                goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                                            }
                                        }
                                    } else {
                                        HPlateInfoDialog rechargeDialog = new HPlateInfoDialog(mContext);
                                        rechargeDialog.setInfo(mContext.getString(R.string.nidezuanshiyuebuzu7));
                                        rechargeDialog.setStrOk(getStrRes(R.string.quchongzhis));
                                        rechargeDialog.setStrCancel(mContext.getString(R.string.give_up));
                                        rechargeDialog.setCallBack(new PlateInfoCallBack() {
                                            @Override
                                            public void ok(PlateInfoModel bean) {
                                                mContext.launchActivity(HPayCoinActivity.class);
                                            }

                                            @Override
                                            public void cancel(PlateInfoModel bean) {

                                            }
                                        });
                                        rechargeDialog.show();
                                    }
                                }

                                @Override
                                public void cancel(PlateInfoModel bean) {

                                }
                            });
                            infoDialog.show();
                        }
                        break;
                    case "diamond":
                    case "2":
                        // Diamond prices are checked against diamonds only. Coins are never
                        // converted here, so a shortfall goes straight to the recharge prompt.
                        if (mContext.getSafeUser().getDiamond_num() >= mainMoney) {
                            if (go_type == 1) {
                                goSevenInvite(price_type, price);
                            } else if (go_type == 2) {
                                if (singGiftSmallModel != null) {
                                    goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                                }
                            }
                        } else {
                            HPlateInfoDialog infoDialog = new HPlateInfoDialog(mContext);
                            infoDialog.setInfo(mContext.getString(R.string.nidezuanshiyuebuzu7));
                            infoDialog.setStrOk(getStrRes(R.string.quchongzhis));
                            infoDialog.setStrCancel(mContext.getString(R.string.give_up));
                            infoDialog.setCallBack(new PlateInfoCallBack() {
                                @Override
                                public void ok(PlateInfoModel bean) {
                                    mContext.launchActivity(HPayCoinActivity.class);
                                }

                                @Override
                                public void cancel(PlateInfoModel bean) {

                                }
                            });
                            infoDialog.show();
                        }
                        break;
                }
            } else {
                if (go_type == 1) {
                    goSevenInvite(price_type, price);
                } else if (go_type == 2) {
                    if (singGiftSmallModel != null) {
                        goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (go_type == 1) {
                goSevenInvite(price_type, price);
            } else if (go_type == 2) {
                if (singGiftSmallModel != null) {
                    goSendGift(null, user_id, "0", "1", singGiftSmallModel.getUse_account(), singGiftSmallModel.getGift_id());
                }
            }
        }
    }

    public void check_small_gift(SendGiftToUserModel mModel) {
        // An empty image means no gift has been recorded yet, so the first gift is taken without
        // comparison.
        if (StringUtils.isEmpty(my_gift_smallimg)) {
            my_gift_smallimg = mModel.getGiftModel().getGift_small_img();
            my_gift_price = mModel.getGiftModel().getPrice();
            my_gift_account = mModel.getGiftModel().getUse_account();
        } else {
            // Gifts are ranked by price + use_account * 10000, so use_account outweighs any price
            // below 10000. For example, price 500 with account 1 (10500) beats price 9999 with
            // account 0 (9999). On equal ranks the gift already stored is kept.
            if ((my_gift_price + my_gift_account * 10000) < (mModel.getGiftModel().getPrice() + mModel.getGiftModel().getUse_account() * 10000)) {
                my_gift_smallimg = mModel.getGiftModel().getGift_small_img();
                my_gift_price = mModel.getGiftModel().getPrice();
                my_gift_account = mModel.getGiftModel().getUse_account();
            }
        }
    }

    public static BaseDanmakuParser getDefaultDanmakuParser() {
        BaseDanmakuParser parser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                // Starts with an empty danmaku set. Items are added later at runtime.
                return new Danmakus();
            }
        };
        return parser;
    }

    public void initDanmuKu() {
        mBinding.danmuContainerView.setSpeed(4);
        mBinding.danmuContainerView.setGravity(7);
        ChatRoomDanmuAdapter adapter = new ChatRoomDanmuAdapter(mContext);
        mBinding.danmuContainerView.setAdapter(adapter);
    }

    public void addImageDanmaku(DanmakuModel model) {
        // Views of a destroyed activity are not touched, so danmaku arriving after that are
        // dropped.
        if (!mContext.isDestroyed()) {
            mBinding.danmuContainerView.addDanmu(model);
        }
    }

    //开始倒计时，10ms执行一次
    private void startCountdown() {
        // Clears the previous tick chain first so only one 10 ms loop drives the progress at a
        // time. This removes every callback queued on mHandler, not only the countdown ticks.
        stopCountdown();
        isPause = false; //取消暂停
        mBinding.danmuContainerView.isPause = false; //取消暂停
        mTime = 0;
        mBinding.danmuContainerView.resetDanmuProgress();
        mBinding.danmuContainerView.removeAllViews();
        postTime();
    }

    private void postTime() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.danmuContainerView.post(new Runnable() {
                    @Override
                    public void run() {
                        //暂停信号则不累加
                        if (!isPause) {
                            //累加
                            mTime += 10;
                        }
                        // Reaching mDanmuTime restarts the cycle: mTime returns to 0 and the
                        // danmaku views are removed.
                        if (mTime >= mDanmuTime) {
                            //重置进度条
                            mBinding.danmuContainerView.resetDanmuProgress();
                            startCountdown();
                        } else {
                            //更新进度条
                            mBinding.danmuContainerView.onProgress(mTime % mDanmuTime);
                            //继续倒计时
                            postTime();
                        }
                    }
                });
            }
        }, 10);
    }

    //停止弹幕容器中循环
    private void stopCountdown() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 用户进入房间 顶部显示进场通知动画****************************************  start
     */
    private void ShowComingBanner(UserModel mUserModel) {
        // Only users whose wealth level reaches the configured threshold get a banner. The list is
        // a queue whose head is the banner currently showing.
        if (mUserModel.getWealth_level() >= mContext.getConfig().getCf_icon_show()) {
            userComingAnimList.add(mUserModel);
            // Starts playback only when no banner is running. Otherwise the user waits in the
            // queue until the current banner's exit animation ends.
            if (!USER_COMING_IS_PLAY) {
                GoComingBannerAnim(mUserModel);
            }
        }
    }

    //用户进入房间 的横幅动画
    private void GoComingBannerAnim(UserModel mModel) {
        // When the dialog is not showing, nothing plays, USER_COMING_IS_PLAY stays unchanged, and
        // the user stays queued.
        if (isShowing()) {
            USER_COMING_IS_PLAY = true;
            try {
                if (mModel.getCar() != null) {
                    // Copies the user's avatar onto the car so the car animation can draw it.
                    mModel.getCar().setIcon_url(mModel.getIcon_url());
                }
                // The car banner is used only when the car has a name and an image and
                // ZjAnimListAdd returns true. Otherwise the level banner is shown.
                if (mModel.getCar() != null && !StringUtils.isEmpty(mModel.getCar().getName()) && !StringUtils.isEmpty(mModel.getCar().getImg())
                        && ZjAnimListAdd(mModel.getCar())) {
                    mContext.loadCircleImage(mModel.getIcon_url(), mBinding.ivCarIcon);
                    mBinding.tvCarComingNickname.setText(String.format(mContext.getResources().getString(R.string.zuozhe_9007611f825737b7b4df14c9614990c1), mModel.getNickname(), mModel.getCar().getName()));
                    mBinding.rlComingCar.setVisibility(View.VISIBLE);
                    mBinding.llComingCf.setVisibility(View.GONE);
                    // Starts the car animation chain only once. Cars added while it runs are
                    // played one after another from the finish callback.
                    if (!SVGA_IS_PLAY) {
                        SVGA_IS_PLAY = true;
                        mBinding.svgaZj.setVisibility(View.VISIBLE);
                        RecursionPlayZjAnim();
                    }
                } else {
                    mContext.loadImage(mModel.getWealth_level_img(), mBinding.ivComingCf);
                    mContext.loadImage(mModel.getCharm_level_img(), mBinding.ivComingMl);
                    mContext.loadImage(mModel.getOnline_level_img(), mBinding.ivComingTime);
                    mBinding.tvComingNickname.setText("" + mModel.getNickname());
                    mBinding.rlComingCar.setVisibility(View.GONE);
                    mBinding.llComingCf.setVisibility(View.VISIBLE);
                }
                //应用在前台时，VIP用户进房间提示
                if (((HalanApplication) mContext.getApplication()).isTop() && mModel.getVip_in_room() != null && mModel.getUser_head() != null) {
                    new AristocracyInRoomHintDialog(mContext, mModel).show();
                }
                //进入横幅动画
                mBinding.rlComing.setVisibility(View.VISIBLE);
                // The banner stays for 3000 ms before its exit animation starts.
                mBinding.rlComing.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // Only a visible banner is animated out. The queue advances only from
                            // onAnimationEnd.
                            if (mBinding.rlComing.getVisibility() == View.VISIBLE) {
                                //移除头部进房间动画
                                Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_coming_banner);
                                mAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }


                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        try {
                                            mBinding.rlComing.setVisibility(View.GONE);
                                            mBinding.rlComing.clearAnimation();
                                            // Removes the banner that just finished, which is the
                                            // head of the queue, before looking for the next one.
                                            userComingAnimList.remove(0);
                                            //队列中还有则播放下一个
                                            if (userComingAnimList != null && userComingAnimList.size() > 0) {
                                                GoComingBannerAnim(userComingAnimList.get(0));
                                            } else {
                                                USER_COMING_IS_PLAY = false;
                                                mBinding.rlComing.setVisibility(View.GONE);
                                                mBinding.rlComing.clearAnimation();
                                            }

                                        } catch (Exception e) {
                                            // Clearing the flag on failure lets the next arriving
                                            // user start the banner again.
                                            USER_COMING_IS_PLAY = false;
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                mBinding.rlComing.startAnimation(mAnimation);
                            }
                        } catch (Exception e) {
                            USER_COMING_IS_PLAY = false;
                            e.printStackTrace();
                        }
                    }
                }, 3000);
            } catch (Exception e) {
                USER_COMING_IS_PLAY = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * 用户进入房间 顶部显示进场通知动画**************************************** end
     */


    //加载基础svga携带头像
    private void tryCatchSVGA(SVGAVideoEntity mVideoItem, SVGAImageView mSVGAImageView, String pathname, String tag) {
        //播放动画
        try {
            String mPosUrl = pathname;
            // If the URL already carries an OSS image process, the circle and png steps are
            // chained onto it. Otherwise they are added as a query, e.g. "a.png" becomes
            // "a.png?x-oss-process=image/resize,w_100/circle,r_100/format,png".
            if (mPosUrl.contains("x-oss-process=image")) {
                mPosUrl = mPosUrl + "/circle,r_100/format,png";
            } else {
                mPosUrl = mPosUrl + "?x-oss-process=image/resize,w_100/circle,r_100/format,png";
            }
            SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
            // tag is the key of the image inside the SVGA that the avatar replaces.
            dynamicItem.setDynamicImage(mPosUrl, tag);
            SVGADrawable drawable = new SVGADrawable(mVideoItem, dynamicItem);
            mSVGAImageView.setImageDrawable(drawable);
            mSVGAImageView.startAnimation();
            mSVGAImageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载基础svga
    private void tryCatchSVGA(SVGAVideoEntity mVideoItem, SVGAImageView mSVGAImageView) {
        //播放动画
        try {
            SVGADrawable drawable = new SVGADrawable(mVideoItem);
            mSVGAImageView.setImageDrawable(drawable);
            mSVGAImageView.startAnimation();
            mSVGAImageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 载具动画***********************************************************  start
     */

    //递归
    private synchronized void RecursionPlayZjAnim() {
        try {
            // The head car stays in the list while it plays. It is removed only in onFinished, so
            // an empty list throws here and is caught.
            RoomCarModel carModel = ZjAnimList.get(0);
            String anim_path = carModel.getGif_url();

            if (anim_path.startsWith("http") || anim_path.startsWith("https")) {
                try {
                    this.parserZj.decodeFromURL(new URL(anim_path), new SVGAParser.ParseCompletion() {
                        public void onComplete(SVGAVideoEntity videoItem) {
                            playZJ(videoItem, carModel);
                        }

                        public void onError() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A value that does not start with http is taken as an asset name, and ".svga" is
                // appended. If the asset fails to decode, the same value is tried as a URL.
                this.parserZj.decodeFromAssets(anim_path + ".svga", new SVGAParser.ParseCompletion() {
                    public void onComplete(SVGAVideoEntity videoItem) {
                        playZJ(videoItem, carModel);
                    }

                    public void onError() {
                        try {
                            SingRoomDialog.this.parserZj.decodeFromURL(new URL(anim_path), new SVGAParser.ParseCompletion() {
                                public void onComplete(SVGAVideoEntity videoItem) {
                                    playZJ(videoItem, carModel);
                                }

                                public void onError() {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //SVGA播放结束自动清空，播放下一个动画
    private void playZJ(SVGAVideoEntity mVideoItem, RoomCarModel carModel) {
        // A non-empty show_avatar is used as the SVGA image key for the car owner's avatar.
        // Without it the animation plays unchanged.
        if (!TextUtils.isEmpty(carModel.getShow_avatar())) {
            tryCatchSVGA(mVideoItem, mBinding.svgaZj, carModel.getIcon_url(), carModel.getShow_avatar());
        } else {
            tryCatchSVGA(mVideoItem, mBinding.svgaZj);
        }
        //播放结束回调
        try {
            mBinding.svgaZj.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    try {
                        ZjAnimList.remove(0);
                        LogUtil.e("zj", "播放完一次座驾动画");
                        // Plays the next queued car. The flag and the view are reset only when the
                        // queue is empty.
                        if (ZjAnimList != null && ZjAnimList.size() > 0) {
                            LogUtil.e("zj", "还有可播放的动画");
                            RecursionPlayZjAnim();
                        } else {
                            LogUtil.e("zj", "没有可播放的动画");
                            SVGA_IS_PLAY = false;
                            try {
                                mBinding.svgaZj.destroyDrawingCache();
                                mBinding.svgaZj.stopAnimation(true);
                                mBinding.svgaZj.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 礼物动画***********************************************************  start
     */
    private synchronized void addGiftPathList(RoomSvgaModel svgaModel) {
        giftPathList.add(svgaModel);
        addPlayGiftAnimList();
    }

    private synchronized void addPlayGiftAnimList() {
        // Loads the next gift only when nothing is animating and no decode is in flight. The item
        // stays queued until one of these clears.
        if (mBinding.svgaGift.isAnimating()) {
            return;
        }
        if (isLoadSvga) {       //正在执行加载，返回
            return;
        }
        // Set before the asynchronous decode so that calls arriving meanwhile return at the guard
        // above. It is cleared on completion, on error and when starting the decode throws.
        isLoadSvga = true;
        String gif_url = null;
        RoomSvgaModel svgaModel = null;
        try {
            // The gift leaves the queue as soon as its load starts, so a failed decode drops it
            // and moves on to the next one.
            svgaModel = giftPathList.remove(0);
            gif_url = svgaModel.getUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final RoomSvgaModel finalSvgaModel = svgaModel;
        SVGAParser.ParseCompletion mParseCompletion = new SVGAParser.ParseCompletion() {

            public void onComplete(SVGAVideoEntity videoItem) {
                try {
                    LogUtil.e("test_anim", "解析完毕，将动画资源添加到队列中");
                    //需要显示头像的动画单独处理
                    if ("1".equals(finalSvgaModel.getShow_icon_url())) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        dynamicEntity.setDynamicImage(finalSvgaModel.getM_icon_url(), "image");
                        dynamicEntity.setDynamicImage(finalSvgaModel.getTo_icon_url(), "image1");
                        if (finalSvgaModel.isOpenVip()) {
                            TextPaint textPaint = new TextPaint();
                            textPaint.setColor(ContextCompat.getColor(mContext, R.color.color_aristocracy_text));
                            // The size is in pixels, as TextPaint uses.
                            textPaint.setTextSize(24);
                            dynamicEntity.setDynamicText(finalSvgaModel.getOpenVipTopStr(), textPaint, "imagetiao");
                        }
                        SVGADrawable mSVGADrawable = new SVGADrawable(videoItem, dynamicEntity);
                        // Plays only if no other gift started while this one was decoding.
                        if (!mBinding.svgaGift.isAnimating()) {
                            PlayGiftAnim(mSVGADrawable);
                        }
                    } else {
                        SVGADrawable mSVGADrawable = new SVGADrawable(videoItem);
                        if (!mBinding.svgaGift.isAnimating()) {
                            PlayGiftAnim(mSVGADrawable);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (giftPathList != null && giftPathList.size() > 0) {
                        addPlayGiftAnimList();
                    }
                } finally {
                    isLoadSvga = false;
                }


            }

            public void onError() {
                //解析失败，播放下一个
                isLoadSvga = false;
                // Skips the failed gift and tries the next one when the queue is not empty.
                if (giftPathList != null && giftPathList.size() > 0) {
                    addPlayGiftAnimList();
                }

            }
        };
        if (gif_url != null && (gif_url.startsWith("http") || gif_url.startsWith("https"))) {
            try {
                new SVGAParser(mContext).decodeFromURL(new URL(gif_url), mParseCompletion);
            } catch (Exception e) {
                isLoadSvga = false;
                e.printStackTrace();
                if (giftPathList != null && giftPathList.size() > 0) {
                    addPlayGiftAnimList();
                }
            }
        } else {
            try {
                new SVGAParser(mContext).decodeFromAssets(gif_url + ".svga", mParseCompletion);
            } catch (Exception e) {
                isLoadSvga = false;
                e.printStackTrace();
                if (giftPathList != null && giftPathList.size() > 0) {
                    addPlayGiftAnimList();
                }
            }
        }
    }

}
