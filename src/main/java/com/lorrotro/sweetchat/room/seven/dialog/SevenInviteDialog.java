/*
 * Shows an incoming invitation with the inviter's name and a per-second countdown, and answers it
 * by posting state "1" (accept) or "2" (decline) to the card agree endpoint. The caller sets the
 * fields through the setters before the first show, because onCreate reads faName and iTime at
 * that point. Accepting goes through checkBalance first, which may open follow-up prompts to spend
 * diamonds or to recharge instead of sending. A successful accept posts SevenResultEndEvent and
 * closes the dialog. The countdown reaching zero, SevenEndInviteEvent, or a SevenInviteCancelEvent
 * for the same card_id also close it.
 */
package com.lorrotro.sweetchat.room.seven.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.PlateInfoCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogSevenInviteBinding;
import com.lorrotro.sweetchat.event.SevenEndInviteEvent;
import com.lorrotro.sweetchat.event.SevenInviteCancelEvent;
import com.lorrotro.sweetchat.event.SevenResultEndEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PlateInfoModel;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.room.plate.dialog.HPlateInfoDialog;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class SevenInviteDialog extends BaseDialog {

    private DialogSevenInviteBinding mBinding;
    private String faName;
    private String fa_wowo_id;
    private String card_id;
    private String room_id;
    /**
     * Currency of the price. "coin" and "diamond" get balance checks, and any other non-null value
     * makes the OK button send nothing.
     */
    private String award_type;
    /**
     * Price as a decimal string, parsed in checkBalance; a blank value means there is no charge.
     */
    private String need;
    /**
     * Seconds left on the countdown. It is decremented on the UI thread each tick and forced to 0
     * by dismiss.
     */
    private int iTime;
    /**
     * Background timer that drives the countdown. initTime replaces it, and it is cancelled when
     * the count ends or the dialog closes.
     */
    private Timer timer;

    public SevenInviteDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps and the back key (see initListener) are both ignored, so the dialog closes
        // only through its buttons, the countdown or the bus events.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        mBinding = DialogSevenInviteBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        // The @Subscribe handlers below receive events from here until dismiss unregisters them.
        EventUtil.register(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start and makes the window full width, content height and centred; failures
        // in these window calls are only logged.
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            EventUtil.unregister(this);
            // Zeroing iTime makes initTime take its else branch, which cancels and drops the timer
            // so no further tick runs after close.
            iTime = 0;
            initTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetCallback() {
        // Only I_SEVEN_AGREE responses are parsed into ApiStringResponse. Any other request type
        // parses to null and is ignored by onSuccessCallback.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int type, String str) throws IOException {
                switch (type) {
                    case InterfaceAddress.I_SEVEN_AGREE://邀请处理
                        return JSON.parseObject(str, new TypeReference<ApiStringResponse>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int type, Object obj) {
                switch (type) {
                    case InterfaceAddress.I_SEVEN_AGREE://邀请处理
                        ApiStringResponse response = (ApiStringResponse) obj;
                        if (response != null) {
                            // On success, other listeners are told the invite round ended and this
                            // dialog closes. A rejected answer keeps the dialog open and shows the
                            // server message.
                            if (response.isSuccessed()) {
                                EventUtil.post(new SevenResultEndEvent());
                                dismiss();
                            } else {
                                mContext.showToast(response.getMsg());
                            }
                        } else {
                            // A null parse result is handled like a network failure, with the
                            // request type appended to the message.
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + type);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int type, int code, Exception e) {
                // A failure of any request type, the decline included, shows the retry message
                // with the type code appended.
                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + type);
            }
        };
    }

    public void setFaName(String faName) {
        this.faName = faName;
    }

    public void setiTime(int iTime) {
        this.iTime = iTime;
    }

    public void setFa_wowo_id(String fa_wowo_id) {
        this.fa_wowo_id = fa_wowo_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setAward_type(String award_type) {
        this.award_type = award_type;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    private void initView() {
        initListener();
        initTime();
        // faName is read here, so setFaName must be called before the dialog is first shown; a
        // null name prints as "null".
        mBinding.tvInfo.setText(faName + "\n" + mContext.getStrRes(R.string.seven_yaoqing));
    }

    private void initListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key keeps the invite from being closed without an answer.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        mBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBalance();
            }
        });
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decline is sent and the dialog closed at once, without waiting for the
                // server reply.
                goAgree("2");
                dismiss();
            }
        });
    }

    private void initTime() {
        try {
            if (iTime > 0) {
                // Any earlier timer is cancelled first so that two countdowns never decrement the
                // same iTime.
                if (timer != null) {
                    timer.purge();
                    timer.cancel();
                }
                mBinding.tvTime.setText(mContext.getString(R.string.seven_daoji) + iTime + "s");
                final TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // The task runs on the timer thread and posts to the view, so iTime
                            // and the label change on the UI thread. It stops its own timer once
                            // the dialog is no longer showing.
                            if (isShowing()) {
                                mBinding.tvTime.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: with iTime 3 the label starts at "3s". Ticks
                                        // after one, two and three seconds give 2s, 1s and then 0,
                                        // which dismisses.
                                        iTime--;
                                        if (iTime > 0) {
                                            mBinding.tvTime.setText(mContext.getString(R.string.seven_daoji) + iTime + "s");
                                        } else {
                                            dismiss();
                                        }
                                    }
                                });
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
                };
                timer = new Timer();
                // The first tick comes after one second, then one every second.
                timer.schedule(task, 1000, 1000);
            } else {
                // With no time left, any running timer is stopped instead of starting a new one.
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

    private void checkBalance() {
        try {
            // A blank need or a missing award type means the invite is free, so it is accepted
            // without a balance check.
            if (StringUtils.isSpace(need) || award_type == null) {
                goAgree("1");
                return;
            }
            // A non-numeric need throws here and falls to the catch, which accepts anyway.
            int price = Integer.parseInt(need);
            if (price <= 0) {
                goAgree("1");
                return;
            }
            switch (award_type) {
                case "coin"://金币
                    // Coins alone are checked first. If they are short, the user is offered the
                    // chance to make up the rest with diamonds.
                    if (mContext.getSafeUser().getCoin_num() >= price) {
                        goAgree("1");
                    } else {
                        final HPlateInfoDialog hPlateInfoDialog = new HPlateInfoDialog(mContext);
                        hPlateInfoDialog.setInfo(mContext.getString(R.string.gold_diamond_no));
                        hPlateInfoDialog.setStrOk(getStrRes(R.string.plate_yes));
                        hPlateInfoDialog.setStrCancel(mContext.getString(R.string.give_up));
                        hPlateInfoDialog.setCallBack(new PlateInfoCallBack() {
                            @Override
                            public void ok(PlateInfoModel plateInfoModel) {
                                // Diamonds count at the configured exchange ratio, or at 1 when
                                // the config is missing or not positive. Example: need 100 with 40
                                // coins, 10 diamonds and ratio 10 gives 40 + 100 = 140, so the
                                // invite is accepted; with 5 diamonds the total is 90 and the
                                // recharge prompt opens.
                                int ratio = 1;
                                if (mContext.getConfig() != null && mContext.getConfig().getExchange_ratio() > 0) {
                                    ratio = mContext.getConfig().getExchange_ratio();
                                }
                                if (mContext.getSafeUser().getCoin_num() + mContext.getSafeUser().getDiamond_num() * ratio >= price) {
                                    goAgree("1");
                                } else {
                                    // Recharge prompt. Confirming opens the pay screen but does
                                    // not answer the invite, which stays open for another OK.
                                    final HPlateInfoDialog hPlateInfoDialog1 = new HPlateInfoDialog(mContext);
                                    hPlateInfoDialog1.setInfo(mContext.getString(R.string.nidezuanshiyuebuzu7));
                                    hPlateInfoDialog1.setStrOk(getStrRes(R.string.quchongzhis));
                                    hPlateInfoDialog1.setStrCancel(mContext.getString(R.string.give_up));
                                    hPlateInfoDialog1.setCallBack(new PlateInfoCallBack() {
                                        @Override
                                        public void ok(PlateInfoModel plateInfoModel) {
                                            mContext.launchActivity(HPayCoinActivity.class);
                                        }

                                        @Override
                                        public void cancel(PlateInfoModel plateInfoModel) {
                                        }
                                    });
                                    hPlateInfoDialog1.show();
                                }
                            }

                            @Override
                            public void cancel(PlateInfoModel plateInfoModel) {
                            }
                        });
                        hPlateInfoDialog.show();
                    }
                    break;
                case "diamond"://钻石
                    // Diamond prices are checked against diamonds only, with no coin fallback.
                    if (mContext.getSafeUser().getDiamond_num() >= price) {
                        goAgree("1");
                    } else {
                        final HPlateInfoDialog hPlateInfoDialog = new HPlateInfoDialog(mContext);
                        hPlateInfoDialog.setInfo(mContext.getString(R.string.nidezuanshiyuebuzu7));
                        hPlateInfoDialog.setStrOk(getStrRes(R.string.quchongzhis));
                        hPlateInfoDialog.setStrCancel(mContext.getString(R.string.give_up));
                        hPlateInfoDialog.setCallBack(new PlateInfoCallBack() {
                            @Override
                            public void ok(PlateInfoModel plateInfoModel) {
                                mContext.launchActivity(HPayCoinActivity.class);
                            }

                            @Override
                            public void cancel(PlateInfoModel plateInfoModel) {
                            }
                        });
                        hPlateInfoDialog.show();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any error while checking, such as a bad number, still sends an accept.
            e.printStackTrace();
            goAgree("1");
        }
    }

    private void goAgree(String state) {//1同意2拒绝
        // The current user is sent as to_wowo_id and the inviter as fa_wowo_id. Only the state
        // differs between accept and decline.
        HashMap data = getBaseParams();
        data.put("fa_wowo_id", fa_wowo_id);
        data.put("room_id", room_id);
        data.put("to_wowo_id", mContext.getSafeUser().getWowo_id());
        data.put("card_id", card_id);
        data.put("state", state);
        // Accept and decline use the same endpoint with different request type codes, so only the
        // accept reply reaches the I_SEVEN_AGREE handling above.
        if ("1".equals(state)) {
            startHttp("POST", "https://api.service.example/sweet-game/api/card/agree", data, InterfaceAddress.I_SEVEN_AGREE);
        } else {
            startHttp("POST", "https://api.service.example/sweet-game/api/card/agree", data, 999932);
        }
    }

    @Subscribe
    public void sevenEndInviteEvent(SevenEndInviteEvent event) {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void sevenInviteCancelEvent(SevenInviteCancelEvent event) {
        try {
            // Closes only when the cancelled card matches this invite; a null card_id never
            // matches.
            if (event != null && card_id != null && card_id.equals(event.getCard_id())) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
