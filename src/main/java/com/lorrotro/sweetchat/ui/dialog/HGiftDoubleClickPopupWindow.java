/*
 * Shows a small popup above an anchor view that lets the user repeat a gift send with one tap
 * while a three-second countdown runs. Each tap dims the popup, and 200 ms later restores it,
 * calls the optional listener and posts a double-click send request. The request goes to the bag
 * endpoint when the gift type is "bag" and to the regular one otherwise. Both showing and tapping
 * restart the countdown, which a background Timer advances and posts to the progress ring on the
 * UI thread; reaching the end dismisses the popup, and dismiss stops the Timer. Replies come back
 * through the callback built in initNetCallback, matched by request code.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.PopupWindowGiftDoubleClickLayoutBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.SendGfitModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class HGiftDoubleClickPopupWindow extends BasePopupWindow {
    /**
     * Request codes passed to startHttp and matched again in the parse, success and failure
     * callbacks to tell the regular send apart from the bag send.
     */
    private static final int SEND_GIFT_SERIES = 910036;
    private static final int SEND_BAG_SERIES = 910037;
    private static final String TYPE_BAG = "bag";
    private BaseActivity mContext;
    private String mGiftType;
    private String mGiftKey;
    private PopupWindowGiftDoubleClickLayoutBinding mBinding;
    private View.OnClickListener mListener;
    private int iTime;
    private Timer timer;
    /**
     * Countdown length in milliseconds; it is also the progress ring's maximum, so a progress
     * value equals elapsed milliseconds.
     */
    private int mEndTime = 3 * 1000;
    /**
     * Vertical drop-down offset in pixels, set to minus 160 dp so the popup sits above the anchor
     * rather than below it.
     */
    private int mY_Off;

    public HGiftDoubleClickPopupWindow(BaseActivity context, String giftType, String giftKey) {
        super(context);
        mContext = context;
        mGiftType = giftType;
        mGiftKey = giftKey;
        mBinding = PopupWindowGiftDoubleClickLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setAnimationStyle(R.style.ActionSheetDialogAnimation);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        mY_Off = -SizeUtils.dp2px(160);
        mBinding.rpProgress.setCircleProgressColor(0xFFFFF25A);
        // With a maximum of 3000 and a step of 10 per tick, the ring fills after 300 ticks.
        mBinding.rpProgress.setMax(mEndTime);
        mBinding.rpProgress.setRoundWidth(2);
        initListener();
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, @Nullable String response) throws IOException {
                // Turns the raw body into a typed response chosen by request code; any other code
                // yields null.
                switch (requestCode) {
                    case SEND_GIFT_SERIES:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<SendGfitModel>>() {
                        });

                    case SEND_BAG_SERIES:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });


                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, @Nullable Object data) {
                switch (requestCode) {
                    case SEND_GIFT_SERIES:
                        try {
                            ApiObjResponse<SendGfitModel> dResponse = (ApiObjResponse<SendGfitModel>) data;
                            // On a successful regular send, the cached user gets the diamond and
                            // coin balances from the server's result and is stored back through
                            // setUser.
                            if (dResponse != null && dResponse.isSuccessed()) {
                                UserModel user = mContext.getSafeUser();
                                user.setDiamond_num(dResponse.getResult().getDiamond_num());
                                user.setCoin_num(dResponse.getResult().getCoin_num());
                                mContext.setUser(user);
                            } else {
                                if (dResponse != null) {
                                    showToast(dResponse.getMsg());
                                } else {
                                    showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                                }
                                // A rejected or unparseable reply ends the combo by closing the
                                // popup after the toast; a null reply gets a generic message
                                // instead of the server's.
                                dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case SEND_BAG_SERIES:
                        try {
                            ApiStringResponse bResponse = (ApiStringResponse) data;
                            // A successful bag send needs no local update; a rejection shows the
                            // server message and closes the popup, and a null reply closes it
                            // without a toast.
                            if (bResponse != null && bResponse.isSuccessed()) {
                            } else {
                                if (bResponse != null) {
                                    showToast(bResponse.getMsg());
                                }
                                dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }
            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception e) {
                switch (requestCode) {
                    case SEND_GIFT_SERIES:
                        // Only the regular send reacts to a network failure here; other request
                        // codes fall through without action.
                        showToast(getStrRes(R.string.main_fail_send_gift));
                        dismiss();
                        break;
                }
            }
        };
    }

    private void initListener() {
        // Taps closer than 300 ms to the previous accepted tap are dropped, which limits how fast
        // sends can be queued.
        mBinding.ivBtnClickView.setOnClickListener(new ClickUtils.OnDebouncingClickListener(300) {
            @Override
            public void onDebouncingClick(View v) {
                mBinding.getRoot().setAlpha(0.6f);
                // The request goes out 200 ms after the tap, once the dim feedback is undone; the
                // listener runs just before the send.
                mBinding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.getRoot().setAlpha(1.0f);
                        if (mListener != null) mListener.onClick(v);
                        if (TYPE_BAG.equals(mGiftType)) {
                            sendBagDoubleGift(mGiftKey);
                        } else {
                            sendDoubleGift(mGiftKey);
                        }


                    }
                }, 200);
                // The countdown restarts at tap time, not when the delayed send runs, so each
                // accepted tap gives another full three seconds.
                startTime();
            }
        });
    }

    private void startTime() {
        try {
            // Resetting to zero and cancelling any earlier Timer keeps one countdown running;
            // without the cancel, two timers would each add 10 per tick.
            iTime = 0;
            mBinding.rpProgress.setProgress(iTime);
            if (timer != null) {
                timer.purge();
                timer.cancel();
            }
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        // Timer tasks run on a background thread, so the counter update and
                        // dismiss are posted to the view's UI thread.
                        mBinding.rpProgress.post(new Runnable() {
                            @Override
                            public void run() {
                                // Example: after 150 ticks iTime is 1500 and the ring is half
                                // full; at the 300th tick it reaches 3000 and the popup closes.
                                iTime += 10;
                                if (iTime >= mEndTime) {
                                    dismiss();
                                } else {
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
            // The first tick comes after 10 ms, then one every 10 ms at a fixed rate.
            timer.scheduleAtFixedRate(task, 10, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops further ticks once the popup is gone; the next startTime creates a new Timer.
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
    }


    private void sendDoubleGift(String clickKey) {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("click_key", clickKey);
        // Sends the base parameters plus the user's wowo_id and the click key; SEND_GIFT_SERIES
        // routes the reply to the regular-send branch.
        startHttp("POST", "https://api.chatapp.example/room-service/api/gift/gift/send_double_click", map, SEND_GIFT_SERIES);

    }

    private void sendBagDoubleGift(String clickKey) {
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("click_key", clickKey);
        // Same parameters as the regular send, with SEND_BAG_SERIES so the reply takes the bag
        // branch.
        startHttp("POST", "https://api.chatapp.example/room-service/api/gift/gift/send_from_bag_double_click", map, SEND_BAG_SERIES);
    }

    public void setGiftType(String type) {
        mGiftType = type;
    }
    public void setGiftKey(String key) {
        mGiftKey = key;
    }

    /**
     * Stores the listener invoked on each accepted tap, just before the send request.
     */
    public void setSendText(View.OnClickListener listener) {
        mListener = listener;
    }


    /**
     * 往上偏移
     */
    public void showAsViewDown(View view) {
        // For Arabic the popup also shifts 45 dp to the left; both branches start the countdown
        // after showing.
        if (LanguageUtil.languageIsAr()) {
            super.showAsDropDown(view, -SizeUtils.dp2px(45), mY_Off);
        } else {
            super.showAsDropDown(view, 0, mY_Off);
        }
        startTime();
    }

    public void showAsViewDown(View view, int y) {
        // The extra y is added to the built-in minus 160 dp offset, with no horizontal shift in
        // any language.
        super.showAsDropDown(view, 0, mY_Off + y);
        startTime();
    }
}
