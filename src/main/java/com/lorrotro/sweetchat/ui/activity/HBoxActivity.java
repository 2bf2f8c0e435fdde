/*
 * Runs a box draw screen: the user picks a hammer (magic or ordinary) and a count (1 or 10), taps
 * the box, and the result, diamond balance, lucky pool, progress gifts and countdown are all
 * refreshed from server responses. Every request goes through startHttp with an int key, and
 * mCallback uses the same key twice: onParseCallback picks the fastjson TypeReference, and
 * onSuccessCallback picks the branch that updates the views. The fields strHammer and strSmash
 * hold the current selection, which the click listeners set and the draw request reads. A notice
 * AnimatorSet shows server lines one at a time and fetches a new batch after the last line. A
 * java.util.Timer counts down on the UI thread and triggers a new user-info request when it runs
 * out.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.BoxGiftModel;
import com.lorrotro.sweetchat.model.EggDayConsumeListModel;
import com.lorrotro.sweetchat.model.EggModel;
import com.lorrotro.sweetchat.model.EggNoticeModel;
import com.lorrotro.sweetchat.model.EggShowUserInfoModel;
import com.lorrotro.sweetchat.model.box.BoxGiftProgressItemMode;
import com.lorrotro.sweetchat.model.box.BoxGiftProgressMode;
import com.lorrotro.sweetchat.model.box.BoxLuckyItemMode;
import com.lorrotro.sweetchat.model.box.BoxLuckyMode;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.BoxGiftAdapter;
import com.lorrotro.sweetchat.ui.dialog.HEggRankDialog;
import com.lorrotro.sweetchat.ui.dialog.HEggRecordDialog;
import com.lorrotro.sweetchat.ui.dialog.HEggRuleDialog;
import com.lorrotro.sweetchat.ui.dialog.eggbox.BoxDoubleCheckDialog;
import com.lorrotro.sweetchat.ui.dialog.eggbox.BoxLuckGiftShowDialog;
import com.lorrotro.sweetchat.ui.dialog.eggbox.BoxProgressGiftShowDialog;
import com.lorrotro.sweetchat.ui.dialog.eggbox.BoxRewardShowDialog;
import com.lorrotro.sweetchat.ui.view.BoxGiftLuckyLayout;
import com.lorrotro.sweetchat.ui.view.BoxGiftProgressLayout;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 宝箱
 */
public class HBoxActivity extends BaseActivity {
    View vTop;
    View vBg;
    ImageView ivBack;
    TextView tvRule;
    FrameLayout flTitle;
    TextView tvNotice;
    TextView tvRank;
    LinearLayout llRank;
    TextView tvRecord;
    ImageView ivBgBox;
    ImageView ivTop;
    View ivBox;
    ImageView ivLightBox;
    TextView tvOneMagic;
    TextView tvOneNormal;
    LinearLayout llOne;
    TextView tvBtnTen;
    TextView tvDiamondTen;
    LinearLayout rlBtnTen;
    TextView tvBtnOne;
    TextView tvDiamondOne;
    LinearLayout rlBtnOne;
    LinearLayout llTwo;
    TextView tvDiamond;
    RecyclerView rvList;
    TextView tvBottom;
    SVGAImageView svBox;
    SVGAImageView svBoxResult;
    SVGAImageView svOneMagic;
    TextView tvCountdownText;
    TextView tvDayConsume;
    RelativeLayout rvLackGoodLayout;
    ImageView ivPhotoLackGood;
    TextView tvBtnLackGood;
    View spaceView;
    RelativeLayout rvLackBadLayout;
    ImageView ivPhotoLackBad;
    TextView tvBtnLackBad;
    BoxGiftProgressLayout boxGiftProgressLayout;

    BoxGiftLuckyLayout boxGiftLuckyLayout;

    /**
     * Filled only when the starting intent carries a room_id extra. Otherwise it stays null and is
     * sent as the room_id value of the draw request.
     */
    private String room_id;
    /**
     * Latest user-info result. The two reward buttons read big_user and low_user from it, and
     * before the first success it is null, so those buttons fail inside their try blocks.
     */
    private EggShowUserInfoModel mEggShowUserInfoModel;
    /**
     * Countdown seconds taken from the 910048 response. The Timer thread posts each tick through
     * tvCountdownText.post, so it is decremented and read on the UI thread.
     */
    private int remainSecond;

    /**
     * Private request keys that tie each startHttp call to its parse branch and success branch.
     * They share one switch with the InterfaceAddress keys, so their values must not collide with
     * those.
     */
    private static final int INT_EGG_RESULT = 600023;
    private static final int INT_EGG_NOTICE = 600024;
    private static final int INT_BOX_GIFT = 700060;
    /**
     * Notice lines currently cycling through tvNotice. mStrIndex points at the line on screen, and
     * each response replaces the whole list and resets the index to 0.
     */
    private List<String> mStrList = new ArrayList<>();

    private BoxGiftAdapter boxGiftAdapter;
    private int mStrIndex = 0;
    /**
     * These are kept as fields so the end listener can restart the set and onDestroy can cancel
     * it.
     */
    private AnimatorSet animatorSetNotice;
    private ObjectAnimator alpha_1;
    private ObjectAnimator alpha_mid;
    private ObjectAnimator alpha_2;
    private SVGAParser eggParser;
    private SVGAParser boxParser;
    /**
     * Time of the last accepted box tap, used to ignore taps that come within 1000 ms of it.
     */
    private long lastClickTime = 0;
    /**
     * Draw count sent as the request's "number" parameter, either "1" or "10". The default "10"
     * matches rlBtnTen being selected in initView.
     */
    private String strSmash = "10";
    /**
     * Hammer type sent as "type", either "magic" or "ordinary". eggHammer copies it when a request
     * is sent, so the result dialog shows the hammer that was actually used even if the user
     * switches before the response arrives.
     */
    private String strHammer = "magic";
    private String eggHammer = "magic";
    private Timer chatTimer; //活动定时

    /**
     * Gift lists for the ordinary and the magic hammer, both taken from the box-gift response.
     * Until that response arrives they are null, and a hammer tap passes that null to the adapter.
     */
    private List<String> putong;
    private List<String> mafa;

    @Override
    public void initParam() {
        // Reads the extra twice, once to test it and once to store it. A missing extra leaves
        // room_id unchanged.
        if (getIntent() != null && getIntent().getStringExtra("room_id") != null) {
            room_id = getIntent().getStringExtra("room_id");
        }
    }

    @Override
    public void initView() {
        // The layout has to be set first, because ButterKnife.bind looks every field up in it and
        // fails on a missing id.
        setContentView(R.layout.activity_box);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // These two calls make the initial highlight match the defaults strHammer = "magic" and
        // strSmash = "10".
        tvOneMagic.setSelected(true);
        rlBtnTen.setSelected(true);
        jointPoint("open_EggsVC");
        AdjustPointUtil.vestPointEvent("1" ,"yc1pzc" ,"a2mndq" ,"threfn" ,"r3thqw" );
        // Builds one notice cycle of about 5 seconds: a 1000 ms fade in, a 3000 ms hold at full
        // alpha, and a 1000 ms fade out, played in sequence on tvNotice.
        try {
            // 先设置alpha  从0到1
            alpha_1 = ObjectAnimator.ofFloat(tvNotice, "alpha", 0.0f, 1.0f);
            alpha_1.setDuration(1000);// 设置动画时间
            alpha_1.setInterpolator(new LinearInterpolator()); // 设置动画插入器
            // 再设置alpha  从1到1  停顿三秒
            alpha_mid = ObjectAnimator.ofFloat(tvNotice, "alpha", 1.0f, 1.0f);
            alpha_mid.setDuration(3000);// 设置动画时间
            alpha_mid.setInterpolator(new LinearInterpolator()); // 设置动画插入器
            // 再设置alpha 从1到0 渐变
            alpha_2 = ObjectAnimator.ofFloat(tvNotice, "alpha", 1.0f, 0.0f);
            alpha_2.setDuration(1000);// 设置动画时间
            alpha_2.setInterpolator(new LinearInterpolator()); // 设置动画插入器
            animatorSetNotice = new AnimatorSet();
            animatorSetNotice.setInterpolator(new LinearInterpolator());
            animatorSetNotice.playSequentially(alpha_1, alpha_mid, alpha_2);
            animatorSetNotice.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    try {
                        if (!isFinishing() && tvNotice != null) {
                            tvNotice.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // The isFinishing and null checks stop a late end callback from touching
                        // the view or restarting the set once the screen is closing.
                        if (!isFinishing() && animatorSetNotice != null && tvNotice != null) {
                            tvNotice.setVisibility(View.INVISIBLE);
                            mStrIndex = mStrIndex + 1;
                            if (mStrList != null && mStrIndex < mStrList.size()) {
                                tvNotice.setText(mStrList.get(mStrIndex));
                                animatorSetNotice.start();
                            } else if (mStrList != null && mStrList.size() > 0 && mStrIndex == mStrList.size()) {
                                HashMap baseParams = getBaseParams();
                                startHttp("POST_NO_JM", InterfaceAddress.URL_EGG_NOTICE, baseParams, INT_EGG_NOTICE);
                            }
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
            // Each parser is created before the method that decodes with it. Calling goBox or
            // goEggBtn first would hit a null parser, and the outer try would then skip the
            // remaining setup.
            boxParser = new SVGAParser(mContext);
            goBox();
            eggParser = new SVGAParser(mContext);
            goEggBtn();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The rank, rule and record entries each ignore repeat taps within 500 ms and open a new
        // dialog on every accepted tap.
        llRank.setOnClickListener(new ClickUtils.OnDebouncingClickListener(500) {
            @Override
            public void onDebouncingClick(View v) {
                HEggRankDialog hEggRankDialog = new HEggRankDialog(HBoxActivity.this);
                hEggRankDialog.show(getSupportFragmentManager(), "eggRank");
            }
        });
        tvRule.setOnClickListener(new ClickUtils.OnDebouncingClickListener(500) {
            @Override
            public void onDebouncingClick(View v) {
                HEggRuleDialog hEggRuleDialog = new HEggRuleDialog(HBoxActivity.this);
                hEggRuleDialog.show();
            }
        });
        tvRecord.setOnClickListener(new ClickUtils.OnDebouncingClickListener(500) {
            @Override
            public void onDebouncingClick(View v) {
                HEggRecordDialog hEggRuleDialog = new HEggRecordDialog(HBoxActivity.this);
                hEggRuleDialog.show(getSupportFragmentManager(), "eggRecord");
            }
        });
        ivBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts at most one tap per 1000 ms. For example, a tap 600 ms after the last
                // accepted one returns before any request is sent.
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                } else {
                    return;
                }
                // svBox only becomes visible once goBox has decoded the box animation, so taps
                // before that send nothing.
                if (svBox.getVisibility() == View.VISIBLE) {
                    HashMap baseParams = getBaseParams();
                    baseParams.put("user_id", getUser_2().getUser_id());
                    baseParams.put("type", strHammer);
                    baseParams.put("number", strSmash);
                    baseParams.put("room_id", room_id);
                    startHttp("POST", InterfaceAddress.URL_EGG_RESULT, baseParams, INT_EGG_RESULT);
                    // Copies the hammer at send time. goBoxResult later passes this copy to the
                    // dialog instead of the live strHammer.
                    eggHammer = strHammer;
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", strHammer);
                    DataReportUtils.getInstance().report("tapEgg", bundle1);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type", strHammer);
                    FacebookPointUtil.pointEvent(mContext, "tapEgg", bundle1);
                    goPoint("tapEgg");
                    AdjustPointUtil.vestPointEvent("1" ,"bqh0xu" ,"cp4nc0" ,
                            "1b347x" , "9b3yf0" , "type" , strHammer);
                }
            }
        });
        tvDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HBoxActivity.this.launchActivity(HPayCoinActivity.class);
            }
        });
        // The count buttons are mutually exclusive: each one sets strSmash and flips both selected
        // states, so exactly one appears chosen.
        rlBtnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中一连抽
                strSmash = "1";
                rlBtnOne.setSelected(true);
                rlBtnTen.setSelected(false);
            }
        });
        rlBtnTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSmash = "10";
                rlBtnTen.setSelected(true);
                rlBtnOne.setSelected(false);
            }
        });
        // The magic hammer shows the prices 1000 and 10000 for the one and ten buttons, swaps the
        // gift strip to mafa, and reloads the gold box animation through goBox.
        tvOneMagic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strHammer = "magic";
                tvOneMagic.setSelected(true);
                tvOneNormal.setSelected(false);

                tvDiamondOne.setText("1000");
                tvDiamondTen.setText("10000");
                boxGiftAdapter.setNewData(mafa);
                goBox();
            }
        });
        // The ordinary hammer shows the prices 100 and 1000 and swaps in putong. goBox picks the
        // silver asset because strHammer is now "ordinary".
        tvOneNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strHammer = "ordinary";
                tvOneNormal.setSelected(true);
                tvOneMagic.setSelected(false);

                tvDiamondOne.setText("100");
                tvDiamondTen.setText("1000");
                boxGiftAdapter.setNewData(putong);
                goBox();
            }
        });
        // Opens the reward of the low_user entry. Before the first user-info success, or when that
        // entry is null, the call throws and the catch block only logs it.
        tvBtnLackBad.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                //弹出当前
                try {
                    new BoxRewardShowDialog(mContext, false, mEggShowUserInfoModel.getLow_user().getReward_url()).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        tvBtnLackGood.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                //弹出当前
                try {
                    new BoxRewardShowDialog(mContext, true, mEggShowUserInfoModel.getBig_user().getReward_url()).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // A tap on a lucky item opens its dialog; the last argument is true whenever click_btn is
        // not 0. The dialog's cancel path asks again through BoxDoubleCheckDialog, and only a
        // confirmation there clears the pool via goEggClearLucky.
        boxGiftLuckyLayout.setCallBack(new BoxGiftLuckyLayout.LuckItemCallBack() {
            @Override
            public void onItemCallBack(BoxLuckyItemMode mode) {
                //礼物展示
                new BoxLuckGiftShowDialog(mContext, mode, new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                    }

                    @Override
                    public void onClickCancel() {
                        new BoxDoubleCheckDialog(mContext, new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                goEggClearLucky();
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        }).show();
                    }
                }, mode.getClick_btn() != 0).show();
                // The dialog is shown first, then a click_btn of 3 reports the item id. A
                // successful report reloads the lucky pool.
                if (mode.getClick_btn() == 3) {//click_btn 为 3 时提交点击状态
                    goEggClickState(String.valueOf(mode.getId()));
                }
            }
        });

        boxGiftProgressLayout.setCallBack(new BoxGiftProgressLayout.GiftItemCallBack() {
            @Override
            public void onItemCallBack(BoxGiftProgressItemMode mode) {
                //礼物展示
                new BoxProgressGiftShowDialog(mContext,mode).show();
            }
        });
    }

    @Override
    public void initAdapter() {
        // Sets up a horizontal, fixed-size list for the gift strip. The adapter created here is
        // the one that later setNewData calls write into, so it has to exist before any hammer tap
        // or gift response.
        LinearLayoutManager chatLinearLayoutManager = new LinearLayoutManager(mContext);
        chatLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(chatLinearLayoutManager);
        rvList.setHasFixedSize(true);
        boxGiftAdapter = new BoxGiftAdapter(mContext);
        boxGiftAdapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int mNetworkAPI, String json) throws IOException {
                switch (mNetworkAPI) {
                    case INT_EGG_RESULT:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<EggModel>>() {
                        });
                    case INT_EGG_NOTICE:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<EggNoticeModel>>() {
                        });
                    case INT_BOX_GIFT:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<BoxGiftModel>>() {
                        });
                    case InterfaceAddress.I_URL_GET_EGG_USER_INFO:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<EggShowUserInfoModel>>() {
                        });
                    case InterfaceAddress.I_URL_GET_EGG_DAY_CONSUME:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<EggDayConsumeListModel>>() {
                        });
                    case InterfaceAddress.I_URL_EGG_GET_LUCKY:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<BoxLuckyMode>>() {
                        });
                    case InterfaceAddress.I_URL_EGG_CLEAR_LUCKY:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                    case InterfaceAddress.I_URL_EGG_CLICK_STATE:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                    case InterfaceAddress.I_URL_GET_EGG_PROGRESS:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<BoxGiftProgressMode>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int mNetworkAPI, Object result) {
                switch (mNetworkAPI) {
                    case INT_EGG_RESULT:
                        // A null bean means parsing produced nothing. It shows the generic failure
                        // text with the key appended, as onFailureCallback does.
                        ApiListResponse bean = (ApiListResponse) result;
                        if (bean != null) {
                            if (bean.isSuccessed()) {
                                List<EggModel> data = bean.getResult();
                                if (data != null && data.size() > 0) {
                                    // Takes the last item as the source of the new balance. For a
                                    // 10-draw batch that is data.get(9), the state after every
                                    // draw has been applied.
                                    EggModel model = data.get(data.size() - 1);
                                    if (model != null && !TextUtils.isEmpty(model.getUser_diamond())) {
                                        UserModel userModel = getUser_2();
                                        userModel.setEggDrop(model.getEggDrop());
                                        // Stores the new balance and eggDrop on the cached user
                                        // and saves it, so onStart later shows the same value.
                                        userModel.setDiamond_num(Integer.parseInt(model.getUser_diamond()));
                                        setUser(userModel);
                                        tvDiamond.setText("" + model.getUser_diamond());
                                    }
                                    goBoxResult(data);
                                }
                                // After every successful draw, even one with an empty list, the
                                // user info, lucky pool and progress are fetched again.
                                getShowUserInfo();
                                //开始获取幸运池
                                goEggGetLucky();
                                getEggGiftProgress();
                            } else {
                                showToast(bean.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + mNetworkAPI);
                        }
                        break;
                    case INT_EGG_NOTICE:
                        ApiObjResponse<EggNoticeModel> bean2 = (ApiObjResponse<EggNoticeModel>) result;
                        if (bean2 != null) {
                            if (bean2.isSuccessed()) {
                                EggNoticeModel model = bean2.getResult();
                                List<String> arr = model.getList();
                                if (arr != null && arr.size() > 0) {
                                    // An empty or null list keeps the old lines and leaves the
                                    // animation stopped. A non-empty list restarts the cycle from
                                    // index 0.
                                    mStrList.clear();
                                    mStrList.addAll(arr);
                                    mStrIndex = 0;
                                    tvNotice.setText(mStrList.get(mStrIndex));
                                    animatorSetNotice.start();
                                }
                            } else {
                                showToast(bean2.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + mNetworkAPI);
                        }
                        break;
                    case INT_BOX_GIFT:
                        ApiObjResponse<BoxGiftModel> bean3 = (ApiObjResponse<BoxGiftModel>) result;
                        // Stores both hammer lists and shows the magic one, which matches the
                        // default selection.
                        if (bean3 != null && bean3.isSuccessed() && bean3.getResult() != null) {
                            BoxGiftModel data3 = bean3.getResult();
                            putong = data3.getPutong();
                            mafa = data3.getMafa();
                            boxGiftAdapter.setNewData(mafa);
                        } else {
                            if (bean3 != null) {
                                showToast(bean3.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + mNetworkAPI);
                            }
                        }
                        break;
                    case InterfaceAddress.I_URL_GET_EGG_USER_INFO:
                        ApiObjResponse<EggShowUserInfoModel> bean4 = (ApiObjResponse<EggShowUserInfoModel>) result;
                        if (bean4 != null && bean4.isSuccessed()) {
                            mEggShowUserInfoModel = bean4.getResult();
                            if (mEggShowUserInfoModel == null) {
                                // A successful response with no result leaves the avatars,
                                // countdown and stats text unchanged.
                                return;
                            }
                            EggShowUserInfoModel.UserInfoModel upMode = mEggShowUserInfoModel.getBig_user();
                            if (upMode != null) {
                                GlideUtils.loadCircleImage(mContext, upMode.getIcon_url(), ivPhotoLackGood, R.drawable.ic_defalt_head);
                            } else {
                                GlideUtils.loadCircleImage(mContext, R.drawable.ic_defalt_head, ivPhotoLackGood);
                            }

                            EggShowUserInfoModel.UserInfoModel downMode = mEggShowUserInfoModel.getLow_user();
                            if (downMode != null) {
                                GlideUtils.loadCircleImage(mContext, downMode.getIcon_url(), ivPhotoLackBad, R.drawable.ic_defalt_head);
                            } else {
                                GlideUtils.loadCircleImage(mContext, R.drawable.ic_defalt_head, ivPhotoLackBad);
                            }

                            // Resets the countdown to the server value and restarts the timer.
                            // startChat cancels any timer that is still running first.
                            remainSecond = mEggShowUserInfoModel.getSecond();
                            //更新到现在的时间
                            tvCountdownText.setText(MyCommonUtil.getMinuteSecond2(remainSecond));
                            startChat();

                            try {
                                // Builds the daily stats text and highlights the two percentages.
                                // Example: now_bv 30 and exceed_user_bv 80 give "30%" and "80%";
                                // indexOf finds the first and lastIndexOf the second, so when both
                                // values are equal the two spans land on separate occurrences. A
                                // value not found gives -1, setSpan throws, and the label is left
                                // as it was.
                                String formatStr = String.format(getString(R.string.text_jinri_shenglv_dabai_yonghu), mEggShowUserInfoModel.getNow_bv() + "%", mEggShowUserInfoModel.getExceed_user_bv() + "%");
                                SpannableString spannableString = new SpannableString(formatStr);

                                String firstStr = String.format("%s", mEggShowUserInfoModel.getNow_bv()) + "%";
                                int firstStart = formatStr.indexOf(firstStr);

                                String secondStr = String.format("%s", mEggShowUserInfoModel.getExceed_user_bv()) + "%";
                                int secondStart = formatStr.lastIndexOf(secondStr);

                                SpannableStringBuilder builder = new SpannableStringBuilder(spannableString.toString());
                                // 两个百分比数值改为高亮颜色并放大字号
                                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFD955"));
                                builder.setSpan(redSpan, firstStart, firstStart + firstStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // dp2px(20) converts 20 dp to pixels, and the single-argument
                                // AbsoluteSizeSpan treats its size as pixels.
                                AbsoluteSizeSpan fontSizespan = new AbsoluteSizeSpan(SizeUtils.dp2px(20));
                                builder.setSpan(fontSizespan, firstStart, firstStart + firstStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.parseColor("#FFD955"));
                                builder.setSpan(redSpan2, secondStart, secondStart + secondStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                AbsoluteSizeSpan fontSizespan2 = new AbsoluteSizeSpan(SizeUtils.dp2px(20));
                                builder.setSpan(fontSizespan2, secondStart, secondStart + secondStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvDayConsume.setText(builder);
                            } catch (Exception r) {
                                r.printStackTrace();
                            }

                        }
                        break;
                    case InterfaceAddress.I_URL_GET_EGG_DAY_CONSUME:
                        ApiObjResponse bean5 = (ApiObjResponse) result;
                        if (bean5 != null && bean5.isSuccessed()) {
                        }
                        break;
                    case InterfaceAddress.I_URL_EGG_GET_LUCKY:
                        ApiObjResponse bean6 = (ApiObjResponse) result;
                        if (bean6 != null && bean6.isSuccessed()) {
                            // The lucky layout is only refreshed on success. A failure leaves the
                            // previous pool on screen and shows no message.
                            boxGiftLuckyLayout.setData((BoxLuckyMode) bean6.getResult());
                        }
                        break;
                    case InterfaceAddress.I_URL_EGG_CLEAR_LUCKY:
                        // Clearing and click reporting both end by fetching the lucky pool again,
                        // so the layout always shows the pool as the server holds it after the
                        // change.
                        ApiStringResponse bean7 = (ApiStringResponse) result;
                        if (bean7 != null) {
                            if (bean7.isSuccessed()) {
                                goEggGetLucky();
                            } else {
                                showToast(bean7.getMsg());
                            }
                        }
                        break;
                    case InterfaceAddress.I_URL_EGG_CLICK_STATE:
                        ApiStringResponse bean8 = (ApiStringResponse) result;
                        if (bean8 != null) {
                            if (bean8.isSuccessed()) {
                                goEggGetLucky();
                            } else {
                                showToast(bean8.getMsg());
                            }
                        }
                        break;
                    // Unlike the lucky pool, a failed progress response shows the server message.
                    case InterfaceAddress.I_URL_GET_EGG_PROGRESS:
                        ApiObjResponse bean9 = (ApiObjResponse) result;
                        if (bean9 != null) {
                            if (bean9.isSuccessed()) {
                                boxGiftProgressLayout.setData((BoxGiftProgressMode)bean9.getResult());
                            } else {
                                showToast(bean9.getMsg());
                            }
                        }
                        break;
                }

            }

            @Override
            public void onFailureCallback(int mNetworkAPI, int reason, Exception e) {
                // Every transport failure shows the same generic text with the request key
                // appended, whatever the reason or exception.
                showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + mNetworkAPI);
            }
        };
    }


    @Override
    public void initValue() {
        // Starts the five initial requests. Each request's success branch updates only its own
        // part of the screen.
        getNotice();
        getBoxGift();
        getShowUserInfo();
        goEggGetLucky();
        getEggGiftProgress();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 同步本地钻石数量
        UserModel userModel = getSafeUser();
        if (userModel != null) {
            tvDiamond.setText("" + userModel.getDiamond_num());
        }
    }


    @Override
    protected void onDestroy() {
        // Dismisses both result dialogs, cancels the notice cycle and stops the countdown. Once
        // endChat sets chatTimer to null, any tick still queued on the UI thread fails its
        // chatTimer check and does nothing.
        super.onDestroy();
        try {
            DialogManagerUtil.getInstance().dismissBoxOneDialog();
            DialogManagerUtil.getInstance().dismissBoxTenDialog();
            animatorSetNotice.cancel();
            animatorSetNotice = null;
            endChat();
            try {
                svOneMagic.stopAnimation();
                svBox.stopAnimation();
                svBoxResult.stopAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The response replaces the notice lines and starts the fade cycle.
     */
    private void getNotice() {
        HashMap baseParams = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_EGG_NOTICE, baseParams, INT_EGG_NOTICE);
    }

    /**
     * The response fills putong and mafa for the gift strip.
     */
    private void getBoxGift() {
        HashMap baseParams = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_BOX_GIFT, baseParams, INT_BOX_GIFT);
    }

    private void getDayConsume() {
    }


    /**
     * Parsed under 910048. This is also called from a posted timer tick when the countdown runs out.
     */
    private void getShowUserInfo() {
        String url = "https://api.server.example/api/egg_jm/egg_activity";
        HashMap baseParams = getBaseParams();
        startHttp(url, baseParams, InterfaceAddress.I_URL_GET_EGG_USER_INFO);
    }

    /**
     * The response feeds boxGiftLuckyLayout.setData. Clearing the pool, reporting a click and
     * completing a draw all call this again.
     */
    private void goEggGetLucky() {
        String url = "https://api.server.example//api/egg_jm/get_lucky";
        startHttp("POST", url, getBaseParams(), InterfaceAddress.I_URL_EGG_GET_LUCKY);
    }

    private void goEggClearLucky() {
        String url = "https://api.server.example//api/egg_jm/clear_lucky";
        startHttp("POST", url, getBaseParams(), InterfaceAddress.I_URL_EGG_CLEAR_LUCKY);
    }

    /**
     * Sends the tapped lucky item's id. Only items whose click_btn is 3 reach this method.
     */
    private void goEggClickState(String id) {
        String url = "https://api.server.example//api/egg_jm/click_btn";
        HashMap baseParams = getBaseParams();
        baseParams.put("id", id);
        startHttp("POST", url, baseParams, InterfaceAddress.I_URL_EGG_CLICK_STATE);
    }

    /**
     * The response feeds boxGiftProgressLayout.setData, and tapping one of its items opens
     * BoxProgressGiftShowDialog.
     */
    private void getEggGiftProgress(){
        String url = "https://api.server.example//api/egg_jm/back_progress";
        startHttp("POST", url, getBaseParams(), InterfaceAddress.I_URL_GET_EGG_PROGRESS);
    }

    //宝箱动画
    private void goBox() {
        // Picks the silver loop for "ordinary" and the gold loop for any other value, and decodes
        // it again on every call. A decode error leaves svBox exactly as it was, including hidden,
        // so box taps keep being ignored.
        try {
            String name;
            if ("ordinary".equals(strHammer)) {
                name = "yinbaoxiangxunhuan.svga";
            } else {
                name = "jinbaoxiangxunhuan.svga";
            }
            boxParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    try {
                        // Hides the result view, restarts the box loop from the start and makes
                        // svBox visible. That visibility is the condition the box click listener
                        // checks before sending a draw.
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svBox.setImageDrawable(drawable);
                        svBoxResult.stopAnimation();
                        svBoxResult.setVisibility(View.GONE);
                        svBox.stopAnimation();
                        svBox.startAnimation();
                        svBox.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
        }
    }

    // 抽奖按钮动画
    private void goEggBtn() {
        // Decodes the button animation once and loops it on svOneMagic. A failed decode leaves the
        // view empty without any message.
        try {
            eggParser.decodeFromAssets("choujiang.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svOneMagic.setImageDrawable(drawable);
                        svOneMagic.startAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * A single result opens the one-item dialog, and any other size, such as 10, opens the
     * multi-item dialog. Both use the hammer stored at send time. The caller only passes non-empty
     * lists.
     */
    private void goBoxResult(List<EggModel> data) {
        try {
            //显示结果弹框
            if (data.size() == 1) {
                DialogManagerUtil.getInstance().showBoxOneDialog(this, data.get(0), eggHammer);
            } else {
                DialogManagerUtil.getInstance().showBoxTenDialog(this, data, eggHammer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticks every 1000 ms after a 1000 ms delay, posted to the UI thread. Example: with second = 3 the
     * label shows 3, then 2, 1 and 0. On the fourth tick the value drops to -1, the timer stops
     * and the user info is fetched again.
     */
    private void startChat() {
        try {
            // Stops the previous timer first, so only one countdown runs at a time.
            endChat();
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                public void run() {
                    try {
                        tvCountdownText.post(new Runnable() {
                            @Override
                            public void run() {
                                // A tick from a timer that has since been replaced or stopped
                                // returns without changing remainSecond.
                                if (chatTimer != timer) {
                                    return;
                                }
                                --remainSecond;
                                if (remainSecond > -1) {
                                    if (tvCountdownText != null) {
                                        //更新到现在的时间
                                        tvCountdownText.setText(MyCommonUtil.getMinuteSecond2(remainSecond));
                                    }
                                } else {
                                    endChat();
                                    // 重新获取
                                    getShowUserInfo();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // chatTimer is set before scheduling, so the first tick, due after 1000 ms, already
            // passes the identity check.
            chatTimer = timer;
            chatTimer.scheduleAtFixedRate(task, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cancel stops future runs, purge drops the cancelled task from the queue, and setting the
     * field to null makes any tick already posted fail its identity check.
     */
    private void endChat() {
        try {
            if (chatTimer != null) {
                chatTimer.cancel();
                chatTimer.purge();
                chatTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
