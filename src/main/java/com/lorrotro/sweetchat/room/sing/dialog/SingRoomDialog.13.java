package com.lorrotro.sweetchat.room.sing.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.databinding.DialogSingRoomBinding;
import com.lorrotro.sweetchat.model.PointXY;
import com.lorrotro.sweetchat.model.RoomSvgaModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomMsgAndPushModel;
import com.lorrotro.sweetchat.model.chatroom.SendGiftToUserModel;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.ui.view.ShowGiftHintLayoutView;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpecialMicFaceUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Room dialog that plays the gift, mic-face, entry-banner and room-rocket animations on top of the
 * room layout.
 */
public class SingRoomDialog extends BaseRoomDialog implements MqttClientConnectedListener, MqttClientDisconnectedListener {
    private DialogSingRoomBinding mBinding;


    /**
     * Pending gift animations; PlayGiftAnim keeps draining it through addPlayGiftAnimList after
     * each animation finishes.
     */
    private List<RoomSvgaModel> giftPathList = new ArrayList<>();

    /**
     * Gift lists waiting for an entry slot, keyed by the user id that goEntry passes on to the
     * slot views. A key is removed once its list has been handed to a slot; keys that found no
     * slot stay for the next call.
     */
    private Hashtable<String, List<SendGiftToUserModel>> entryModelMap;
    private List<SendGiftToUserModel> entryModels;

    private SpecialMicFaceUtil specialMicFaceUtil;

    /**
     * Last rocket level whose animation was requested. It starts at 0, so a first message with
     * level 0 loads nothing.
     */
    private int level = 0;

    /**
     * Synchronized with GoGiftAnim so gift playback calls do not interleave. A null drawable plays
     * nothing and moves straight on to the next queued gift, if there is one.
     */
    private synchronized void PlayGiftAnim(SVGADrawable drawable) {
        LogUtil.e("test_anim", "尝试播放动画");
        if (drawable != null) {
            mBinding.svgaGift.setImageDrawable(drawable);
            mBinding.svgaGift.startAnimation();
            mBinding.svgaGift.setVisibility(View.VISIBLE);
            mBinding.svgaGift.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    try {
                        // Once the dialog is no longer showing, the drawable is kept and the queue
                        // stops advancing.
                        if (isShowing()) {
                            drawable.clear();
                            mBinding.svgaGift.setVisibility(View.INVISIBLE);
                            if (giftPathList != null && giftPathList.size() > 0) {
                                addPlayGiftAnimList();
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
                public void onStep(int i, double v) {

                }
            });
        } else {
            if (giftPathList != null && giftPathList.size() > 0) {
                addPlayGiftAnimList();
            }
        }
    }

    /**
     * 开始播放麦位表情动画
     * @param narrowCastModel 播放完成后显示的文字信息
     */
    private void startMicFaceAnim(MicFaceModel micFaceModel, int micnum, RoomMsgAndPushModel narrowCastModel) {
        // Returns at once when the dialog is hidden. The narrowCastModel message is added only
        // from onFinished, so it never appears if decoding fails, because onError does nothing.
        if(!isShowing()){
            return;
        }
        String url = micFaceModel.getFace_file_url();
        LogUtil.e("麦位表情最终URL===" + url);
        // "lhj" faces need per-reel images, so they take the dynamic-entity path with the result
        // indices.
        if ("lhj".equals(micFaceModel.getS_micface())) {
            try {
                SVGAImageView adapterSvgaIV = (SVGAImageView) getMicView(micnum, R.id.svga_mic_biaoqing);
                playLHJMicFace(parserMicBiaoqing, adapterSvgaIV, url, micFaceModel.getResult(), narrowCastModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SVGAImageView adapterSvgaIV = (SVGAImageView) getMicView(micnum, R.id.svga_mic_biaoqing);
            try {
                parserMicBiaoqing.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        try {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            if (adapterSvgaIV != null) {
                                adapterSvgaIV.setImageDrawable(drawable);
                                adapterSvgaIV.startAnimation();
                                adapterSvgaIV.setVisibility(View.VISIBLE);
                                adapterSvgaIV.setCallback(new SVGACallback() {
                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onFinished() {
                                        try {
                                            adapterSvgaIV.setVisibility(View.INVISIBLE);
                                            adapterSvgaIV.stopAnimation(true);
                                            adapterSvgaIV.destroyDrawingCache();
                                            if (narrowCastModel != null) {
                                                addMsg(narrowCastModel);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onRepeat() {

                                    }

                                    @Override
                                    public void onStep(int i, double v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });

            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * 播放lhj动画
     * @param narrowCastModel 播放完成后显示的文字信息
     */
    private void playLHJMicFace(SVGAParser parser,
                                SVGAImageView svgaImageView,
                                String url,
                                int[] lhj_over,
                                RoomMsgAndPushModel narrowCastModel) {
        // With null result indices nothing is played and the message is never added. lhj_over
        // needs at least three entries, each an index into getLhj_Bitmaps() for the left, middle
        // and right slots.
        if (lhj_over != null) {
            try {
                parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        try {
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            // If a reel image cannot be set, the animation still plays with the
                            // images built into the file.
                            try {
                                dynamicEntity.setDynamicImage(specialMicFaceUtil.getLhj_Bitmaps()[lhj_over[0]], "left_icon");
                                dynamicEntity.setDynamicImage(specialMicFaceUtil.getLhj_Bitmaps()[lhj_over[1]], "middle_icon");
                                dynamicEntity.setDynamicImage(specialMicFaceUtil.getLhj_Bitmaps()[lhj_over[2]], "right_icon");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);

                            // Stops any face already running on this mic before its drawable is
                            // replaced.
                            try {
                                svgaImageView.stopAnimation(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.startAnimation();
                            svgaImageView.setVisibility(View.VISIBLE);
                            svgaImageView.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onFinished() {
                                    try {
                                        svgaImageView.setVisibility(View.GONE);
                                        svgaImageView.destroyDrawingCache();
                                        svgaImageView.stopAnimation(true);
                                        if (narrowCastModel != null) {
                                            addMsg(narrowCastModel);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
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
    }


    /**
     * 展示动画
     *
     * @param mic_num 麦位号，用于获取起止位置，-999 表示无目标麦位
     * @param url     礼物图片地址
     * @param micview   麦位图片View
     */
    private synchronized void GoGiftAnim(final int mic_num, String url, View micview) {
        if (isShowing()) {
            LogUtil.e("xxx", "接收到的micnum==" + mic_num);
            final ImageView view = CreateGiftViewNew(url);
            mBinding.rlGift.addView(view);
            // Kept invisible until the first phase starts, so nothing is seen during the 200 ms
            // delay below.
            view.setVisibility(View.INVISIBLE);

            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: Max_Y 1800 and a 60 px status bar give height 1860 and center_Y
                    // 930.
                    int height = Max_Y + ImmersionBar.getStatusBarHeight(mContext);
                    int center_Y = height / 2;

                    // X stays at 0 in the first phase; the view is already horizontally centred by
                    // its layout rule.
                    ObjectAnimator btn_an_left = ObjectAnimator.ofFloat(view, "translationX", 0, 0);

                    ObjectAnimator btn_an_top = ObjectAnimator.ofFloat(view,
                            "translationY", 0, center_Y);

                    ObjectAnimator btn_an_scalex = ObjectAnimator.ofFloat(view, "scaleX", 1, 4);
                    ObjectAnimator btn_an_scaley = ObjectAnimator.ofFloat(view, "scaleY", 1, 4);

                    final AnimatorSet btnAS_one = new AnimatorSet();
                    btnAS_one.setInterpolator(new LinearInterpolator());
                    btnAS_one.playTogether(btn_an_left, btn_an_top, btn_an_scalex, btn_an_scaley);
                    btnAS_one.setDuration(1000);
                    btnAS_one.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

                    ObjectAnimator btn_an_scalex_two = ObjectAnimator.ofFloat(view, "scaleX", 4F, 3.5F, 4F);
                    ObjectAnimator btn_an_scaley_two = ObjectAnimator.ofFloat(view, "scaleY", 4F, 3.5F, 4F);

                    final AnimatorSet btnAS_two = new AnimatorSet();
                    btnAS_two.setInterpolator(new LinearInterpolator());
                    btnAS_two.playTogether(btn_an_scalex_two, btn_an_scaley_two);
                    btnAS_two.setDuration(400);

                    // -999 means the recipient has no mic; the view then stays at the centre and
                    // only the first two phases run.
                    if (mic_num != -999) {
                        int[] location = new int[2];
                        micview.getLocationOnScreen(location);

                        // Screen centre of the mic view, e.g. location (100, 400) and a 200×200
                        // view give (200, 500).
                        int x = location[0] + micview.getWidth() / 2;
                        int y = location[1] + micview.getHeight() / 2;
                        PointXY pointXY = new PointXY(x, y);

                        ObjectAnimator btn_an_scalex_three = ObjectAnimator.ofFloat(view, "scaleX", 4F, 1F);
                        ObjectAnimator btn_an_scaley_three = ObjectAnimator.ofFloat(view, "scaleY", 4F, 1F);

                        // Turns the mic x into an offset from the screen middle. With Max_X 1080,
                        // x 200 becomes -340 and x 900 becomes 360.
                        if (pointXY.getX() >= Max_X / 2) {
                            int new_x = pointXY.getX() - Max_X / 2;
                            pointXY.setX(new_x);
                        } else {
                            int new_x = pointXY.getX() - Max_X / 2;
                            pointXY.setX(-Math.abs(new_x));
                        }
                        if (pointXY.getX() >= center_Y) {
                            // Vertical distance from center_Y to the mic plus half the gift view
                            // height, e.g. 930 - 500 + 50 = 480. The branch picks the sign, and
                            // phase three ends at center_Y plus that value.
                            int new_y = center_Y - pointXY.getY();

                            int xx = new_y + view.getHeight() / 2;
                            pointXY.setY(xx);
                        } else {
                            int new_y = center_Y - pointXY.getY();

                            int xx = new_y + view.getHeight() / 2;
                            pointXY.setY(-xx);
                        }
                        ObjectAnimator btn_an_left_three = ObjectAnimator.ofFloat(view, "translationX", 0, pointXY.getX());

                        // Starts from center_Y because phase one ended there; starting from 0
                        // would make the view jump back up.
                        ObjectAnimator btn_an_top_three = ObjectAnimator.ofFloat(view,
                                "translationY", center_Y, center_Y + pointXY.getY());


                        final AnimatorSet btnAS_three = new AnimatorSet();
                        btnAS_three.setInterpolator(new LinearInterpolator());
                        btnAS_three.playTogether(btn_an_left_three, btn_an_top_three, btn_an_scalex_three, btn_an_scaley_three);
                        btnAS_three.setDuration(1000);


                        AnimatorSet BigSetAS = new AnimatorSet();
                        BigSetAS.setInterpolator(new LinearInterpolator());
                        BigSetAS.playSequentially(btnAS_one, btnAS_two, btnAS_three);
                        BigSetAS.start();

                        BigSetAS.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Removing the view here stops gift image views from piling up in
                                // rlGift.
                                try {
                                    mBinding.rlGift.removeView(view);
                                    btnAS_one.cancel();
                                    btnAS_two.cancel();
                                    btnAS_three.cancel();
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
                    } else {
                        AnimatorSet BigSetAS = new AnimatorSet();
                        BigSetAS.setInterpolator(new LinearInterpolator());
                        BigSetAS.playSequentially(btnAS_one, btnAS_two);
                        BigSetAS.start();

                        BigSetAS.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                try {
                                    mBinding.rlGift.removeView(view);
                                    btnAS_one.cancel();
                                    btnAS_two.cancel();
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
                    }

                }
            }, 200);

        }
    }

    /**
     * Builds a GiftView_W × GiftView_H image view centred horizontally in its RelativeLayout, with
     * the picture stretched to fill it.
     */
    private ImageView CreateGiftViewNew(String url) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(GiftView_W, GiftView_H);

        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(lp);


        mContext.loadOriginalImage(url, imageView);

        return imageView;
    }


    private void initEntry() {
        // Initial capacity 50. Hashtable keeps single calls synchronized, but the iterations in
        // goEntry rely on goEntry itself being synchronized.
        entryModelMap = new Hashtable<>(50);
        entryModels = new ArrayList<>();

        // One callback for all five entry slots. When a slot starts showing a gift, the image
        // flies to the recipient's mic, or only to the centre if that user is not on a mic.
        ShowGiftHintLayoutView.AnimationStartCallBack callBack = new ShowGiftHintLayoutView.AnimationStartCallBack() {
            @Override
            public void onAnimationStart(SendGiftToUserModel sendGiftToUserModel) {
                MicPlaceModel orderAudioMainModel = getMicFormId(sendGiftToUserModel.getTo_wowo_id());
                if (orderAudioMainModel != null) {
                    GoGiftAnim(orderAudioMainModel.getMic_num(), sendGiftToUserModel.getGift_img(), getMicView(orderAudioMainModel.getMic_num(), com.oaks.halan.R.id.iv_icon));
                } else {
                    GoGiftAnim(-999, sendGiftToUserModel.getGift_img(), null);
                }
            }
        };
        mBinding.flEntryOne.setCallBack(callBack);
        mBinding.flEntryTwo.setCallBack(callBack);
        mBinding.flEntryThree.setCallBack(callBack);
        mBinding.flEntryFour.setCallBack(callBack);
        mBinding.flEntryFive.setCallBack(callBack);

    }

    /**
     * 开始播放进群动画
     */
    private synchronized void goEntry() {

        // Two passes, in order: first a user's new gifts go to the slot already showing that user,
        // then the rest fill free slots. Reversing them could show the same user in two slots at
        // once.
        try {
            if (entryModelMap != null && entryModelMap.size() > 0) {
                try {
                    Iterator<String> iterator = entryModelMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (setShowEntry(entryModelMap.get(key), key)) {
                            iterator.remove();
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                try {
                    Iterator<String> iterator = entryModelMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (setHeidEntry(entryModelMap.get(key), key)) {
                            iterator.remove();
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                if (mBinding.llEntry.getVisibility() == View.GONE) {
                    mBinding.llEntry.setVisibility(View.VISIBLE);
                }
            } else {
                // With nothing queued, the container is hidden only after every slot has stopped
                // being VISIBLE.
                if (mBinding.flEntryOne.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mBinding.flEntryTwo.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mBinding.flEntryThree.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mBinding.flEntryFour.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mBinding.flEntryFive.getVisibility() == View.VISIBLE) {
                    return;
                }
                mBinding.llEntry.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示可以显示的
     *
     * @param sendGiftToUserModels 需要显示进场的礼物信息
     * @return 如果显示true，否则false
     */
    private boolean setHeidEntry(List<SendGiftToUserModel> sendGiftToUserModels, String userId) {
        // Only INVISIBLE slots count as free; a slot that is GONE is never filled. Slots are tried
        // in fixed order from one to five, and false leaves the list queued.
        if (mBinding.flEntryOne.getVisibility() == View.INVISIBLE) {
            mBinding.flEntryOne.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryTwo.getVisibility() == View.INVISIBLE) {
            mBinding.flEntryTwo.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryThree.getVisibility() == View.INVISIBLE) {
            mBinding.flEntryThree.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryFour.getVisibility() == View.INVISIBLE) {
            mBinding.flEntryFour.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryFive.getVisibility() == View.INVISIBLE) {
            mBinding.flEntryFive.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        return false;
    }

    /**
     * 显示已经显示中的
     *
     * @param sendGiftToUserModels 需要显示进场的礼物信息
     * @return 如果显示true，否则false
     */
    private boolean setShowEntry(List<SendGiftToUserModel> sendGiftToUserModels, String userId) {
        // Adds the gifts to the slot whose current user matches userId. False means no slot shows
        // that user.
        if (mBinding.flEntryOne.isEquals(userId)) {
            mBinding.flEntryOne.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryTwo.isEquals(userId)) {
            mBinding.flEntryTwo.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryThree.isEquals(userId)) {
            mBinding.flEntryThree.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryFour.isEquals(userId)) {
            mBinding.flEntryFour.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        if (mBinding.flEntryFive.isEquals(userId)) {
            mBinding.flEntryFive.showEntryOne(sendGiftToUserModels, userId);
            return true;
        }
        return false;
    }

    private String mRoomRocketSvgaUrl;
    private int mRoomRocketSvgaLevel;
    private volatile boolean isRoomRocketLoadSvga = false;

    /**
     * Url and level are saved before the early returns, so a message that arrives during a load is
     * still picked up by startNextRoomRocket once that load ends. Same-level messages are ignored,
     * and only one decode runs at a time.
     */
    private synchronized void showRoomRocket(String roomRocketSvgaUrl, int roomRocketSvgaLevel) {
        if (parserZj == null) {
            return;
        }
        if (TextUtils.isEmpty(roomRocketSvgaUrl)) {
            return;
        }
        try {
            mRoomRocketSvgaUrl = roomRocketSvgaUrl;
            mRoomRocketSvgaLevel = roomRocketSvgaLevel;
            if (level == mRoomRocketSvgaLevel) {
                return;
            }
            if (isRoomRocketLoadSvga) {
                return;
            }
            // Set before decoding, so repeats of this level are ignored while it loads.
            level = mRoomRocketSvgaLevel;
            LogUtil.d("in showRoomRocket level = " + mRoomRocketSvgaLevel);
            if (mBinding.ivBtnRocket.isAnimating()) {
                mBinding.ivBtnRocket.stopAnimation();
            }
            isRoomRocketLoadSvga = true;
            parserZj.decodeFromURL(new URL(roomRocketSvgaUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    isRoomRocketLoadSvga = false;
                    try {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        mBinding.ivBtnRocket.setImageDrawable(drawable);
                        mBinding.ivBtnRocket.startAnimation();
                        mBinding.rocketLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Called after success and after failure, so a newer level that arrived during
                    // the decode gets loaded.
                    startNextRoomRocket();
                }

                @Override
                public void onError() {
                    isRoomRocketLoadSvga = false;
                    startNextRoomRocket();
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // level has already been updated, so this url is not tried again until a different
            // level arrives.
            isRoomRocketLoadSvga = false;
        }

    }

    /**
     * 尝试重新加载动画
     */
    private void startNextRoomRocket() {
        //当前加载等级和最新消息等级一样时无需重新加载，否则加载最新等级的动画
        if (level == mRoomRocketSvgaLevel) {
            return;
        }
        showRoomRocket(mRoomRocketSvgaUrl, mRoomRocketSvgaLevel);
    }
}
