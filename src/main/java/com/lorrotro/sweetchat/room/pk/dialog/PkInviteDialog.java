/*
 * Shows a PK invitation dialog whose text and buttons depend on showType: 1 when the current user
 * started the PK and is waiting, 2 when the user has been invited, and any other value when an
 * invite failed and can be sent again. The caller sets goModel, showType, room_id and callBack
 * before the dialog is shown, because onCreate reads them once through initView and initShowType.
 * A Timer counts down goModel's timeout once a second, with the view updates posted to the UI
 * thread. The buttons cancel an invite through goEnd, answer one through goInvite after
 * checkBalance, or hand the pk id to the callback. EventBus events for failed or ended invites
 * rewrite the view or close the dialog, and dismiss releases the subscription, the scrolling user
 * list and the timer.
 */
package com.lorrotro.sweetchat.room.pk.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.PkInviteCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogPkInviteBinding;
import com.lorrotro.sweetchat.event.PkEndInviteEvent;
import com.lorrotro.sweetchat.event.PkInviteFailEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.LinkResultModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.room.pk.adapter.PkSmallAdapter;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class PkInviteDialog extends BaseDialog {

    /**
     * Inflated in onCreate, so it is null until the dialog has been created; every view access
     * below assumes creation has happened.
     */
    private DialogPkInviteBinding mBinding;
    /**
     * Invite data from the caller; when it is null, initView and initShowType skip all
     * model-driven UI, including the countdown.
     */
    private LinkResultModel goModel;
    /**
     * Read by both buttons, the back-key listener and the countdown; pkInviteFailEvent is the only
     * place that changes it after creation, setting it to 0.
     */
    private int showType;//1：自己发起-等待对方 2：被邀请-弹框中 其他：邀请失败再次邀请
    private PkInviteCallBack callBack;
    /**
     * Sender's nickname, shown as the title when showType is 2.
     */
    private String faName = "";
    /**
     * Sender's id, sent as pk_fa_wowo_id by goEnd and goInvite; stays empty if goModel has no
     * sender user.
     */
    private String faId = "";
    /**
     * Nickname of the first invited user, used as the title for a non-automatic invite in showType
     * 1.
     */
    private String toName = "";
    /**
     * Set by setRoom_id and sent as room_id with both requests.
     */
    private String room_id = "";
    /**
     * Non-null only while a countdown is scheduled; each stop path purges and cancels it, and most
     * also set it back to null.
     */
    private Timer timer;
    /**
     * Seconds left in the countdown, shown as "<n>S" in tvPkInviteTime.
     */
    private int iTime;

    public PkInviteDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps are ignored so the invite is closed only through its buttons, the back key
        // in some states, or events.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (null != window) {
            // requestFeature must run before setContentView below, or Android throws an exception.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mBinding = DialogPkInviteBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        // Registered here and unregistered in dismiss, so the two @Subscribe methods only receive
        // events while the dialog is open.
        EventUtil.register(this);
        // initView reads the fields set through the setters, so those setters must be called
        // before show.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (null != window) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (null != params) {
                    // Reapplied on every start: the dialog fills the screen width, wraps its
                    // content height and sits centred.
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
        // Called from the buttons, the countdown and both events, so the cleanup below can run
        // from several paths.
        super.dismiss();
        EventUtil.unregister(this);
        try {
            // Stops the scrolling list of invited users and cancels the countdown so no further
            // ticks post to a closed dialog; the try keeps a failure here from reaching the
            // caller.
            mBinding.bPkRight.stop();
            mBinding.bPkRight.destroy();
            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetCallback() {
        // Every callback does nothing, so the responses to goEnd and goInvite are not handled by
        // this dialog, which is already dismissed after sending.
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int httpCode, String s) throws IOException {
                return null;
            }

            @Override
            public void onSuccessCallback(int httpCode, Object obj) {

            }

            @Override
            public void onFailureCallback(int httpCode, int statusCode, Exception e) {

            }
        };

    }

    private void initView() {
        mBinding.ivPkClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close button: showType 1 withdraws the user's own invite, showType 2 declines
                // the invite with state "2", and any other state only closes.
                switch (showType) {
                    case 1:
                        mContext.showToast(mContext.getString(R.string.pk_mine_quxiao));
                        goEnd();
                        break;
                    case 2:
                        mContext.showToast(mContext.getStrRes(R.string.pk_quxiaoyaoqing));
                        goInvite("2");
                        break;
                    default:
                        dismiss();
                        break;
                }
            }
        });
        mBinding.tvPkGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm button: showType 1 withdraws like the close button, showType 2 accepts
                // after checking the balance for the price, and any other state passes the pk id
                // to againInvite before closing.
                switch (showType) {
                    case 1:
                        mContext.showToast(mContext.getString(R.string.pk_mine_quxiao));
                        goEnd();
                        break;
                    case 2:
                        checkBalance(getPkPrice());
                        break;
                    default:
                        if (callBack != null && goModel != null) {
                            callBack.againInvite(goModel.getPk_id());
                        }
                        dismiss();
                        break;
                }
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed in states 1 and 2 so a pending invite must be handled through
                // the buttons; in other states it falls through to the default dialog behaviour.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (showType == 1 || showType == 2) {
                        return true;
                    }
                }
                return false;// 默认返回 false
            }
        });
        if (goModel != null) {
            if (goModel.getAward_type() != null) {
                // The coin variants only add the selected state to tvPkPrice and then fall through
                // to share the diamond layout; an unknown award type leaves both price views as
                // inflated.
                switch (goModel.getAward_type()) {
                    case "coin_gift":
                        mBinding.tvPkPrice.setSelected(true);
                        // fall through
                    case "diamond_gift":
                        //礼物PK：下面显示"礼物名称(所需数/个) X 数量
                        mBinding.tvPkPrice.setText(goModel.getGift_name() + "(" + goModel.getNeed());
                        // For gift_name "Rose", need 10 and num 3, the two views read "Rose(10"
                        // and ")x3", shown together as "Rose(10)x3".
                        mBinding.tvPkNum.setText(")x" + goModel.getNum());
                        mBinding.tvPkPrice.setVisibility(View.VISIBLE);
                        mBinding.tvPkNum.setVisibility(View.VISIBLE);
                        break;
                    case "coin":
                        mBinding.tvPkPrice.setSelected(true);
                        // fall through
                    case "diamond":
                        //金币/钻石PK：下面显示所需的数量
                        mBinding.tvPkPrice.setText(MyCommonUtil.goS(goModel.getNeed()));
                        mBinding.tvPkPrice.setVisibility(View.VISIBLE);
                        mBinding.tvPkNum.setVisibility(View.GONE);
                        break;
                    case "none":
                        mBinding.tvPkNum.setText(R.string.pk_none);
                        mBinding.tvPkPrice.setVisibility(View.GONE);
                        mBinding.tvPkNum.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // getTime is shown followed by the minutes string.
            mBinding.tvPkTime.setText(goModel.getTime() + mContext.getString(R.string.pk_mins));
            if (goModel.getPk_fa_user() != null) {
                faName = MyCommonUtil.goS(goModel.getPk_fa_user().getNickname());
                mBinding.tvPkLeftName.setText(faName);
                // The displayed and submitted id prefers good_user_id and falls back to wowo_id
                // when it is null or empty.
                if (!TextUtils.isEmpty(goModel.getPk_fa_user().getGood_user_id())) {
                    faId = goModel.getPk_fa_user().getGood_user_id();
                } else {
                    faId = goModel.getPk_fa_user().getWowo_id();
                }
                mBinding.tvPkLeftId.setText("ID:" + faId);
                GlideUtils.loadCircleImage(mContext, goModel.getPk_fa_user().getIcon_url(), mBinding.ivPkLeftPhoto);
            }
            List<UserModel> userModelList = goModel.getPk_to_user();
            if (userModelList != null && userModelList.size() > 0) {
                // All invited users scroll vertically in bPkRight, while only the first one
                // supplies toName.
                mBinding.bPkRight.setOrientation(LinearLayout.VERTICAL);
                mBinding.bPkRight.setAdapter(new PkSmallAdapter(mContext, userModelList));
                mBinding.bPkRight.start();
                if (userModelList.get(0) != null) {
                    toName = MyCommonUtil.goS(userModelList.get(0).getNickname());
                }
            }
        }

        // Runs last so faName and toName are already filled when the title is chosen.
        initShowType();
    }

    private void initShowType() {
        // Without a model nothing is set here and no countdown starts.
        if (goModel != null) {
            //1：自己发起-等待对方 2：被邀请-弹框中 其他：邀请失败再次邀请
            switch (showType) {
                case 1:
                    mBinding.tvPkGo.setText(R.string.pk_end_invite);
                    // is_auto is compared as the string "true"; an automatic invite shows a fixed
                    // title and hides the top line.
                    if ("true".equals(goModel.getIs_auto())) {
                        mBinding.tvPkTitle.setText(R.string.pk_suijipi);
                        mBinding.tvPkTitle.setVisibility(View.VISIBLE);
                        mBinding.tvPkTop.setVisibility(View.GONE);
                    } else {
                        mBinding.tvPkTitle.setText(toName);
                        mBinding.tvPkTop.setText(R.string.pk_dengduifang);
                        mBinding.tvPkTitle.setVisibility(View.VISIBLE);
                        mBinding.tvPkTop.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    mBinding.tvPkGo.setText(R.string.pk_invite_ok);
                    mBinding.tvPkTitle.setText(faName);
                    mBinding.tvPkTop.setText(R.string.pk_yaoqingni);
                    mBinding.tvPkTitle.setVisibility(View.VISIBLE);
                    mBinding.tvPkTop.setVisibility(View.VISIBLE);
                    break;
                default:
                    mBinding.tvPkGo.setText(R.string.pk_invite_again);
                    mBinding.tvPkTitle.setVisibility(View.VISIBLE);
                    mBinding.tvPkTop.setVisibility(View.GONE);
                    break;
            }
            // Any timer already running is cancelled first, since pkInviteFailEvent calls this
            // method again on a live dialog.
            if (goModel.getTimeout() > 0) {//有过期时间
                if (timer != null) {
                    timer.purge();
                    timer.cancel();
                }
                // For a timeout of 30 the view shows "30S", and the first tick one second later
                // shows "29S".
                iTime = goModel.getTimeout();
                mBinding.tvPkInviteTime.setText(iTime + "S");
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // TimerTask.run executes on the Timer's background thread, so view
                            // work is posted to the main thread; once the activity is finishing or
                            // the dialog is hidden the timer is stopped instead.
                            if (!mContext.isFinishing() && isShowing()) {
                                mBinding.tvPkInviteTime.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The countdown ends when iTime drops below 2: with a
                                            // timeout of 3, the ticks show "2S" and "1S", and the
                                            // third tick ends it.
                                            if (2 > iTime) {
                                                iTime = 0;
                                                // On expiry the sender keeps the dialog open with a
                                                // toast and a hidden counter, so they can still
                                                // cancel, while every other state dismisses.
                                                if (showType == 1) {//1：自己发起-等待对方
                                                    if ("true".equals(goModel.getIs_auto())) {
                                                        mContext.showToast(mContext.getStrRes(R.string.pk_none_people));
                                                    } else {
                                                        mContext.showToast(mContext.getStrRes(R.string.pk_other_none));
                                                    }
                                                    mBinding.tvPkInviteTime.setVisibility(View.INVISIBLE);
                                                    if (timer != null) {
                                                        timer.purge();
                                                        timer.cancel();
                                                        timer = null;
                                                    }
                                                } else {
                                                    dismiss();
                                                }
                                            } else {
                                                iTime = iTime - 1;
                                                mBinding.tvPkInviteTime.setText(iTime + "S");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            } else {
                                timer.purge();
                                timer.cancel();
                                timer = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                timer = new Timer();
                timer.schedule(timerTask, 1000, 1000);
            } else {//没有过期时间
                // A timeout of 0 or less hides the counter and stops any timer; pkInviteFailEvent
                // uses this path by setting the timeout to 0.
                iTime = 0;
                mBinding.tvPkInviteTime.setVisibility(View.INVISIBLE);
                if (timer != null) {
                    timer.purge();
                    timer.cancel();
                    timer = null;
                }
            }
        }
    }

    private void goEnd() {
        // Sends the withdrawal with the sender id, room and pk id, then dismisses at once without
        // waiting for a response.
        HashMap<String, String> params = getBaseParams();
        params.put("pk_fa_wowo_id", faId);
        params.put("room_id", room_id);
        if (null != goModel) {
            params.put("pk_id", goModel.getPk_id());
        }
        startHttp("POST", "https://api.chatroom.example/room-service/room/pk/user_pk_un_submit", params, InterfaceAddress.I_ROOM_PK_END_INVITE);
        dismiss();
    }

    private int getPkPrice() {
        // Price for accepting: need times num for gift PKs and need alone for coin or diamond PKs.
        // For need "10" and num "3" the gift price is 30; "none", unknown types or unparsable
        // numbers leave it at 0.
        int price = 0;
        try {
            if (goModel != null) {
                if (goModel.getAward_type() != null) {
                    switch (goModel.getAward_type()) {
                        case "coin_gift":
                        case "diamond_gift":
                            price = (Integer.parseInt(MyCommonUtil.goS(goModel.getNeed())) * Integer.parseInt(MyCommonUtil.goS(goModel.getNum())));
                            break;
                        case "coin":
                        case "diamond":
                            price = Integer.parseInt(MyCommonUtil.goS(goModel.getNeed()));
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }

    private void checkBalance(int price) {
        try {
            // A price of 0, such as a free PK or one whose numbers failed to parse, skips the
            // balance check and accepts directly.
            if (price > 0 && goModel != null && goModel.getAward_type() != null) {
                switch (goModel.getAward_type()) {
                    case "coin_gift":
                    case "coin":
                        // Coin PKs compare the coin balance first; if it is short, the prompt's OK
                        // path counts diamonds at the configured exchange ratio, defaulting to 1
                        // when config is missing or the ratio is not positive.
                        if (mContext.getSafeUser().getCoin_num() >= price) {
                            goInvite("1");
                        } else {
                            new HOkAndCancelDialog(mContext, mContext.getString(R.string.gold_diamond_no), getStrRes(R.string.plate_yes), new DialogOKCallBack() {

                                @Override
                                public void onClickOK() {
                                    int exchangeRatio = 1;
                                    if (mContext.getConfig() != null && mContext.getConfig().getExchange_ratio() > 0) {
                                        exchangeRatio = mContext.getConfig().getExchange_ratio();
                                    }
                                    // With 50 coins, 10 diamonds, ratio 10 and price 120, 50 + 10
                                    // * 10 = 150 covers the price and the invite is accepted;
                                    // otherwise a recharge prompt follows.
                                    if (mContext.getSafeUser().getCoin_num() + mContext.getSafeUser().getDiamond_num() * exchangeRatio >= price) {
                                        goInvite("1");
                                    } else {
                                        new HOkAndCancelDialog(mContext, getStrRes(R.string.nidezuanshiyuebuzu7), getStrRes(R.string.quchongzhis), new DialogOKCallBack() {

                                            @Override
                                            public void onClickOK() {
                                                mContext.launchActivity(HPayCoinActivity.class);
                                            }

                                            @Override
                                            public void onClickCancel() {

                                            }

                                        }).show();
                                    }
                                }

                                @Override
                                public void onClickCancel() {

                                }

                            }).show();
                        }
                        break;
                    case "diamond_gift":
                    case "diamond":
                        // Diamond PKs check only the diamond balance, and a shortfall goes
                        // straight to the recharge prompt.
                        if (mContext.getSafeUser().getDiamond_num() >= price) {
                            goInvite("1");
                        } else {
                            new HOkAndCancelDialog(mContext, getStrRes(R.string.nidezuanshiyuebuzu7), getStrRes(R.string.quchongzhis), new DialogOKCallBack() {

                                @Override
                                public void onClickOK() {
                                    mContext.launchActivity(HPayCoinActivity.class);
                                }

                                @Override
                                public void onClickCancel() {

                                }

                            }).show();
                        }
                        break;
                }
            } else {
                goInvite("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during the check still accepts the invite with state "1".
            goInvite("1");
        }
    }

    private void goInvite(String state) {
        // state is "1" to accept, from checkBalance, or "2" to decline, from the close button;
        // to_wowo_id is the current user's own id.
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        params.put("state", state);
        if (goModel != null) {
            params.put("pk_id", goModel.getPk_id());
        }
        params.put("pk_fa_wowo_id", faId);
        params.put("to_wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.chatroom.example/room-service/room/pk/user_pk_agree", params, InterfaceAddress.I_ROOM_PK_INVITE);
        // Dismisses right after sending, so the dialog does not wait for the request's outcome.
        dismiss();
    }

    /**
     * This setter and the three below only store values; they take effect when onCreate builds the
     * view.
     */
    public void setGoModel(LinkResultModel goModel) {
        this.goModel = goModel;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setCallBack(PkInviteCallBack callBack) {
        this.callBack = callBack;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    @Subscribe
    public void pkInviteFailEvent(PkInviteFailEvent event) {
        try {
            // Only events whose pk id matches the shown invite are handled; others are ignored.
            if (event != null && goModel != null) {
                if (goModel.getPk_id() != null && goModel.getPk_id().equals(event.getPk_id())) {
                    // msg_type "3006" closes the dialog in every state after zeroing the counter
                    // and showing a toast.
                    if ("3006".equals(event.getMsg_type())) {
                        iTime = 0;
                        mContext.showToast(mContext.getStrRes(R.string.pk_close));
                        dismiss();
                    } else {
                        // Other failure types only change the dialog while the user is waiting on
                        // their own invite: it turns into the invite-again state with no
                        // countdown.
                        if (showType == 1) {
                            showType = 0;
                            goModel.setTimeout(0);
                            initShowType();
                            // msg_type "3003" shows the refusal toast; any other type shows the
                            // same no-answer toast as the countdown expiry.
                            if ("3003".equals(event.getMsg_type())) {
                                mContext.showToast(mContext.getStrRes(R.string.pk_other_refuse_invite));
                            } else {
                                if ("true".equals(goModel.getIs_auto())) {
                                    mContext.showToast(mContext.getStrRes(R.string.pk_none_people));
                                } else {
                                    mContext.showToast(mContext.getStrRes(R.string.pk_other_none));
                                }
                            }
                            // Set after initShowType, because the default branch there shows the
                            // title without replacing its text.
                            mBinding.tvPkTitle.setText(R.string.pk_invite_fail);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void pkEndInviteEvent(PkEndInviteEvent event) {
        try {
            // Closes for any PkEndInviteEvent without checking the pk id.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
