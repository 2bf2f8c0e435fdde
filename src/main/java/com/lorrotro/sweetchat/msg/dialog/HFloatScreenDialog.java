/*
 * Shows a short-lived banner dialog near the top of the screen for one of five event kinds, chosen
 * by the type passed to the constructor. The constructor fills the bound views from a JSON payload
 * through setContentText, which dispatches on the type, and schedules a delayed handler message
 * that dismisses the dialog after two to four seconds. Touches on the banner feed a gesture
 * detector: a resting press either joins the room named in the payload or falls back to another
 * action, and a leftward fling closes the banner early. dismiss cancels pending messages, stops
 * the SVGA background and unbinds the views, leaving the view fields null.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.ui.activity.HBoxActivity;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局飘屏信息
 */
public class HFloatScreenDialog extends Dialog {
    /**
     * Owning activity; used for inflation, image loading, strings, launching activities, and the
     * isFinishing check before dismissal.
     */
    private BaseActivity mContext;
    /**
     * Base auto-dismiss delay in milliseconds; closeTd stretches it for types 4 and 5.
     */
    private static final int CLOSE_DIALOG_TIME = 2000;// 飘屏展现时间
    private View mView;
    /**
     * One parser shared by the three play methods; each decode reports back through a completion
     * callback.
     */
    private SVGAParser parserBg;
    /**
     * Banner kind 1 to 5 as dispatched in setContentText; it also picks the auto-dismiss delay in
     * closeTd and the window layout in show. Any other value shows no content but still gets the
     * 2000 ms timer.
     */
    private int mType;
    private String mDataJson;

    /**
     * Assigned by HFloatScreenDialog$$ViewBinder during the constructor and nulled by
     * ButterKnife.unbind in dismiss; left without an access modifier so the binder can set them.
     */
    ImageView ivHeadLeft;
    ImageView ivHeadRight;
    SVGAImageView svBg;
    TextView tvNumber;
    ImageView ivGift;
    RelativeLayout rlAll;
    ImageView ivGiftEgg;
    TextView tvNumberEgg;
    ImageView ivGame;
    ImageView ivGameGold;
    FrameLayout flPk;
    ImageView ivPkLeftIcon;
    TextView tvPkTop;
    TextView tvPkBottom;
    ImageView ivPkRightIcon;
    FrameLayout flMeet;
    ImageView ivMeetMan;
    ImageView ivMeetWoman;
    TextView tvMeet;

    /**
     * Every content method overwrites this with optInt, which yields 0 when the key is missing;
     * the default 10 only survives if the type is not 1 to 5 or parsing fails before the read.
     */
    private int room_type = 10;//房间类型

    /**
     * optString gives an empty string rather than null when room_id is absent, and
     * TextUtils.isEmpty treats null and empty alike, so both the press and click handlers fall
     * back when there is no room.
     */
    private String mRoomId;

    /**
     * Created after setContentText, but only the touch listeners use it, and they cannot fire
     * before the dialog is shown.
     */
    private GestureDetectorCompat mDetector;

    public HFloatScreenDialog(BaseActivity context, int type, String dataJson) {
        super(context, R.style.msg_theme_audio_record_button);
        mContext = context;
        mType = type;
        mDataJson = dataJson;
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_float_screen, null);
        // Binding must precede setContentText, because the content methods write straight into the
        // bound view fields.
        ButterKnife.bind(this, mView);
        parserBg = new SVGAParser(mContext);
        setContentText(mDataJson);
        setListener();
        // mHandler is a field initializer, which Java runs before the constructor body, so it
        // exists here. The countdown starts at construction rather than at show, so any delay
        // before show shortens the visible time.
        closeTd();
        Point point = new Point();
        // getRealSize reports the full physical display size in pixels; show uses the width to
        // size the banners of types 1 to 3.
        mContext.getWindowManager().getDefaultDisplay().getRealSize(point);
        Max_X = point.x;
        mDetector = new GestureDetectorCompat(mContext, new MyGestureListener());
    }

    /**
     * 定时关闭计时
     */
    private void closeTd() {
        try {
            // Worked delays: type 4 waits 2000 * 2 = 4000 ms, type 5 waits 2000 + 1000 = 3000 ms,
            // and every other type waits 2000 ms.
            if (mType == 4) {
                mHandler.sendEmptyMessageDelayed(1, CLOSE_DIALOG_TIME * 2);
            } else if (mType == 5) {
                mHandler.sendEmptyMessageDelayed(1, CLOSE_DIALOG_TIME + 1000);
            } else {
                mHandler.sendEmptyMessageDelayed(1, CLOSE_DIALOG_TIME);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除未销毁计时器
     */
    public void removeHandler() {
        try {
            // Passing null removes every pending message and callback on this handler, which
            // cancels the auto-dismiss; dismiss calls this first so the timer cannot fire on a
            // closed dialog.
            mHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭全局提示框hander
     */
    private Handler mHandler = new Handler() {
        // What 1, sent only by closeTd, is the only message acted on. The no-argument Handler
        // binds to the looper of the thread that builds the dialog, so construction has to happen
        // on a looper thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    closeDialog();
                    break;
            }
        }
    };

    /**
     * 关闭弹窗
     */
    private void closeDialog() {
        try {
            // Dismisses only while the dialog is showing and its activity is not finishing, so a
            // fling and the timer cannot both dismiss the same dialog.
            if (mContext != null && !mContext.isFinishing() && this.isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int Max_X;

    /**
     * 根据类型确定展示样式
     *
     * @param contentText
     */
    private void setContentText(String contentText) {
        try {
            // Each branch parses contentText as a JSON object and reads room_id and room_type. An
            // unknown type leaves every view as the layout declares it. This catch only sees what
            // a branch does not catch itself, such as a RuntimeException from showPk or showMeet,
            // which catch only JSONException.
            switch (mType) {
                case 1://礼物飘屏
                    giveGiftMsg(contentText);
                    break;
                case 2://砸蛋
                    smashedEggMsg(contentText);
                    break;
                case 3://游戏奖励
                    showGame(contentText);
                    break;
                case 4://pk
                    showPk(contentText);
                    break;
                case 5://连麦
                    showMeet(contentText);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // The timer is cancelled first, and the animation is stopped before ButterKnife.unbind
        // because unbind sets svBg to null; the null check keeps a second dismiss from failing
        // once the views are already unbound.
        removeHandler();
        try {
            if (svBg != null) {
                // true makes SVGAImageView clear the drawn frame as well as stopping playback.
                svBg.stopAnimation(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.unbind(this);
        super.dismiss();
    }

    /**
     * Receives events only through the touch listeners attached by the content methods; the pk
     * banner uses a plain click listener instead, so it gets neither the press nor the fling
     * handling.
     */
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
            // onShowPress fires once a finger has rested down briefly without moving, so the
            // banner reacts before the finger lifts. With no room id, egg banners (type 2) open
            // HBoxActivity and every other type shows a toast; otherwise the room id and type go
            // into a RoomModel, whose JSON is posted in a ReadyJoinRoomEvent.
            if (TextUtils.isEmpty(mRoomId)) {
                if (mType == 2) {
                    mContext.launchActivity(HBoxActivity.class);
                } else {
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fangjianweikong_712ec4d521d9e15e6f4a438fe1abf6ff));
                }
            } else {
                RoomModel roomModel = new RoomModel();
                roomModel.setRoom_id(mRoomId);
                roomModel.setRoom_type(room_type);
                EventUtil.post(new ReadyJoinRoomEvent(mContext,
                        BaseJson.toJson(roomModel)));
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            //水平滑动手势监听
            if ((e1.getX() - e2.getX()) > 200) {
                // e1 is the down event and e2 the up event, so a positive difference means a swipe
                // to the left. For example, down at x = 500 and up at x = 250 gives 250, which
                // exceeds 200 px and closes the banner; a rightward swipe gives a negative value
                // and does nothing. Velocity is not checked.
                closeDialog();
            }
            // Every fling is reported as handled, whether or not it closed the dialog.
            return true;
        }
    }

    /**
     * 砸蛋飘屏展示
     *
     * @param contentText
     */
    private void smashedEggMsg(String contentText) {
        try {
            // The pk frame is hidden for types 1 to 3 so that only the egg layout shows.
            flPk.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject(contentText);
            String iconUrl = jsonObject.optString("icon_url");//头像
            String giftImg = jsonObject.optString("gift_img");//礼物图标
            String giftNum = jsonObject.optString("gift_num");//礼物数量
            String eggType = jsonObject.optString("egg_type");//蛋类型
            mRoomId = jsonObject.optString("room_id");
            room_type = jsonObject.optInt("room_type");
            // The return inside finally makes rlAll consume every touch, even when the detector
            // throws.
            rlAll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        mDetector.onTouchEvent(motionEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        return true;
                    }
                }
            });
            // Shown as a star followed by the count: gift_num "5" gives "*5", and a missing key
            // gives just "*".
            tvNumberEgg.setText("*" + giftNum);
            GlideUtils.loadCircleImage(mContext, iconUrl, ivHeadLeft);
            GlideUtils.loadImage(mContext, giftImg, ivGiftEgg);
            // The head, gift and count views become visible only when this animation's decode
            // completes.
            playEggBg(eggType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 送礼飘屏展示
     *
     * @param contentText
     */
    private void giveGiftMsg(String contentText) {
        try {
            flPk.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject(contentText);
            String quantity = jsonObject.optString("quantity");//数量
            String giftIcon = jsonObject.optString("gift_icon");//礼物图标
            String writeHead = jsonObject.optString("wowo_head");//头像
            String toWowoHead = jsonObject.optString("toto_head");//头像
            mRoomId = jsonObject.optString("room_id");
            room_type = jsonObject.optInt("room_type");
            // The gift banner reacts to touches only when is_select is exactly 2; any other value,
            // including 0 for a missing key, leaves rlAll without a listener, so the banner can be
            // neither pressed nor flung and is closed by its timer.
            int isSelect = jsonObject.optInt("is_select");
            if (isSelect == 2) {
                rlAll.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        try {
                            mDetector.onTouchEvent(motionEvent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            return true;
                        }
                    }
                });
            }
            // The count comes before the star here: quantity "3" gives "3*", unlike the "*N" form
            // of the egg and game banners.
            tvNumber.setText(quantity + "*");
            GlideUtils.loadCircleImage(mContext, writeHead, ivHeadLeft);
            GlideUtils.loadCircleImage(mContext, toWowoHead, ivHeadRight);
            GlideUtils.loadImage(mContext, giftIcon, ivGift);
            playBg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 游戏奖励
     *
     * @param contentText
     */
    private void showGame(String contentText) {
        try {
            // Reuses the egg banner's count view tvNumberEgg and the left head image; playGame
            // reveals them together with ivGame and ivGameGold.
            flPk.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject(contentText);
            String iconUrl = jsonObject.optString("icon_url");//头像
            String giftNum = jsonObject.optString("gift_num");//礼物数量
            String giftImg = jsonObject.optString("gift_img");//礼物图标
            mRoomId = jsonObject.optString("room_id");
            room_type = jsonObject.optInt("room_type");
            rlAll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        mDetector.onTouchEvent(motionEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        return true;
                    }
                }
            });
            tvNumberEgg.setText("*" + giftNum);
            GlideUtils.loadCircleImage(mContext, iconUrl, ivHeadLeft);
            GlideUtils.loadImage(mContext, giftImg, ivGame);
            playGame();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示pk信息
     *
     * @param contentText
     */
    private void showPk(String contentText) {
        try {
            // Only JSONException is caught here; any other runtime error propagates to the catch
            // in setContentText.
            JSONObject jsonObject = new JSONObject(contentText);
            mRoomId = jsonObject.optString("room_id");
            room_type = jsonObject.optInt("room_type");
            // The left side comes from the pk_fa_user object and the right side from the first
            // element of the pk_to_user array; any further elements are ignored. Each side is
            // filled only when present, so a missing side keeps the layout's text and image.
            JSONObject leftAnchorModel = jsonObject.optJSONObject("pk_fa_user");
            JSONArray pk_to_user = jsonObject.optJSONArray("pk_to_user");
            if (leftAnchorModel != null) {
                tvPkTop.setText(MyCommonUtil.goS(leftAnchorModel.optString("nickname")));
                GlideUtils.loadCircleImage(mContext, leftAnchorModel.optString("icon_url"), ivPkLeftIcon);
            }
            if (pk_to_user != null && pk_to_user.length() > 0 && pk_to_user.optJSONObject(0) != null) {
                JSONObject rightAnchorModel = pk_to_user.optJSONObject(0);
                tvPkBottom.setText(MyCommonUtil.goS(rightAnchorModel.optString("nickname")));
                GlideUtils.loadCircleImage(mContext, rightAnchorModel.optString("icon_url"), ivPkRightIcon);
            }
            //点击弹窗
            flPk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click joins the room only when room_id is non-empty; otherwise it does
                    // nothing, unlike the toast fallback in onShowPress.
                    if (!TextUtils.isEmpty(mRoomId)) {
                        RoomModel roomModel = new RoomModel();
                        roomModel.setRoom_id(mRoomId);
                        roomModel.setRoom_type(room_type);
                        EventUtil.post(new ReadyJoinRoomEvent(mContext,
                                BaseJson.toJson(roomModel)));
                    }
                }
            });
            // Made visible only after the listener is set, so a parse failure leaves flPk's
            // visibility untouched.
            flPk.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示连麦信息
     *
     * @param contentText
     */
    private void showMeet(String contentText) {
        try {
            JSONObject jsonObject = new JSONObject(contentText);
            mRoomId = jsonObject.optString("room_id");
            room_type = jsonObject.optInt("room_type");
            JSONObject leftAnchorModel = jsonObject.optJSONObject("leftModel");
            JSONObject rightAnchorModel = jsonObject.optJSONObject("rightModel");
            // Text and icons are filled only when both leftModel and rightModel are present; if
            // either is missing, flMeet is still shown with its layout defaults.
            if (leftAnchorModel != null && rightAnchorModel != null) {
                String leftNickname = leftAnchorModel.optString("mic_nickname");
                String leftIcon = leftAnchorModel.optString("mic_icon");
                String rightNickname = rightAnchorModel.optString("mic_nickname");
                String rightIcon = rightAnchorModel.optString("mic_icon");
                // With nicknames X and Y this yields "X", a space, the meet_he string, a space,
                // "Y", a space, then the meet_qianchenggong string.
                tvMeet.setText(leftNickname + " " + mContext.getString(R.string.meet_he) + " " + rightNickname + " " + mContext.getString(R.string.meet_qianchenggong));
                GlideUtils.loadCircleImage(mContext, leftIcon, ivMeetMan);
                GlideUtils.loadCircleImage(mContext, rightIcon, ivMeetWoman);
            }
            // The same always-consume touch handling as rlAll, attached to flMeet for this banner.
            flMeet.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        mDetector.onTouchEvent(motionEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        return true;
                    }
                }
            });
            flMeet.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity has no window, this returns before setContentView and before the cancel
        // flags are set.
        if (mContext.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        // super.show() creates and attaches the window first, so the attributes below are applied
        // to a live window.
        super.show();
        try {
            Window window = this.getWindow();
            // Clearing and then adding NOT_FOCUSABLE and NOT_TOUCH_MODAL leaves both set: the
            // banner never takes input focus, and touches outside it pass to the activity
            // underneath.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            //不获取焦点加上：WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            window.setWindowAnimations(R.style.toast_dialog_anim);
            // The preference read defaults to -1 when unset. The 48 dp offset applies only when
            // SHOW_ROOM_TYPE is -1 and the activity is an HMainActivity on page index 0; in every
            // other case, types 1 to 3 sit at the very top.
            int showRoomType = (int) SharedPreferencesUtils.getParam(mContext, "SHOW_ROOM_TYPE", -1);
            int topOffsetDp = 0;
            if (showRoomType == -1 && mContext instanceof HMainActivity) {
                if (((HMainActivity) mContext).GetNowPageIndex() == 0) {
                    topOffsetDp = 48;
                }
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            //根据x，y坐标设置窗口需要显示的位置
            //x表示屏幕最右边到window最右边的距离；y表示屏幕最上边到window最上边的距离
            //屏幕左上角坐标为0，0
            if (mType == 4 || mType == 5) {
                // Types 4 and 5 sit 118 dp from the top at full width.
                lp.y = SizeUtils.dp2px(118);//修改这个值就可以调整图片的高度
                window.setAttributes(lp);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //注意：先设置属性再设置大小，否则无效

            } else {
                lp.y = SizeUtils.dp2px(topOffsetDp);//修改这个值就可以调整图片的高度
                window.setAttributes(lp);
                // The other types leave 60 dp of total margin: a 1080 px wide screen at 3 px per
                // dp gives 1080 - 180 = 900 px, centred by the gravity below.
                window.setLayout(Max_X - SizeUtils.dp2px(60), WindowManager.LayoutParams.WRAP_CONTENT);  //注意：先设置属性再设置大小，否则无效
            }
            //设置显示位置
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放蛋动画
     */
    private void playEggBg(String eggType) {
        try {
            // egg_type "1" selects boxjin.svga; any other value, including a missing key, falls
            // back to boxyin.svga.
            String svgaName = "boxyin.svga";
            if ("1".equals(eggType)) {
                svgaName = "boxjin.svga";
            }
            // The result arrives later through the callback. If the dialog was dismissed first,
            // svBg is null after unbind, and the exception this raises is caught inside
            // onComplete. onError does nothing, so after a failed decode the head, gift and count
            // views keep their layout visibility.
            parserBg.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svBg.setImageDrawable(drawable);
                        svBg.startAnimation();
                        ivHeadLeft.setVisibility(View.VISIBLE);
                        ivGiftEgg.setVisibility(View.VISIBLE);
                        tvNumberEgg.setVisibility(View.VISIBLE);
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
     * 播放礼物动画
     */
    private void playBg() {
        try {
            // Same callback pattern as playEggBg: on success, the gift background starts and both
            // heads, the count and the gift icon are revealed together.
            parserBg.decodeFromAssets("piaopinggift.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svBg.setImageDrawable(drawable);
                        svBg.startAnimation();
                        ivHeadLeft.setVisibility(View.VISIBLE);
                        ivHeadRight.setVisibility(View.VISIBLE);
                        tvNumber.setVisibility(View.VISIBLE);
                        ivGift.setVisibility(View.VISIBLE);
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
     * 播放游戏奖励动画
     */
    private void playGame() {
        try {
            // Same pattern again; a successful decode reveals the head, both game images and the
            // shared count view tvNumberEgg.
            parserBg.decodeFromAssets("game.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svBg.setImageDrawable(drawable);
                        svBg.startAnimation();
                        ivHeadLeft.setVisibility(View.VISIBLE);
                        ivGame.setVisibility(View.VISIBLE);
                        ivGameGold.setVisibility(View.VISIBLE);
                        tvNumberEgg.setVisibility(View.VISIBLE);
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
