/*
 * Shows one aristocracy tier passed in through the fragment arguments and lets the user buy, renew
 * or upgrade it. newInstance packs the tier model and its page position into the arguments, and
 * onCreate reads them back. The base fragment's init hooks then do the rest: initView fills the
 * header, price text and button, initAdapter sets up the two privilege grids and the purchase
 * button, initListener adds the grid click dialog, initNetCallback handles the response and
 * initValue loads the grid data. initListener uses the adapters, so it relies on initAdapter
 * having run first. A confirmed purchase goes through goBuyVip, whose response opens a result
 * dialog or a top-up prompt and, on success, posts refresh events.
 */
package com.lorrotro.sweetchat.ui.fragment.aristocracy;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentOpenAristocracyBinding;
import com.lorrotro.sweetchat.event.RefreshHomeMineUserEvent;
import com.lorrotro.sweetchat.event.areistocracy.RefreshOpenAristocracyEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.aristocracy.AristocracyListDataModel;
import com.lorrotro.sweetchat.model.aristocracy.AristocracyTQModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.fragment.BaseHasPullToRefreshFragment;
import com.lorrotro.sweetchat.msg.module.EventRefreshGX;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.aristocracy.AristocracyTQAdapter;
import com.lorrotro.sweetchat.ui.adapter.aristocracy.AristocracyZSAdapter;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseCompleteDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyRenewDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyTQDescribeDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class OpenAristocracyFragment extends BaseHasPullToRefreshFragment {

    /**
     * Bundle keys: ARG_PARAM1 holds the serialized tier model and ARG_PARAM2 the tier's position.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Tier being shown. Every view, click and request reads from it, so it must be set in onCreate
     * before initView runs.
     */
    private AristocracyListDataModel mDataModel;

    private FragmentOpenAristocracyBinding mBinding;

    private AristocracyZSAdapter mZSAdapter;
    private AristocracyTQAdapter mTQAdapter;

    /**
     * Index of this tier among its siblings. It is sent back in RefreshOpenAristocracyEvent after
     * a successful purchase so that the matching page can reload.
     */
    private int mPosition;
    public OpenAristocracyFragment() {
    }

    /**
     * Arguments are used instead of constructor fields so that Android can restore them when it
     * recreates the fragment. This requires AristocracyListDataModel to be Serializable.
     */
    public static OpenAristocracyFragment newInstance(AristocracyListDataModel model, int position) {
        OpenAristocracyFragment fragment = new OpenAristocracyFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, model);
        args.putInt(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mDataModel stays null and mPosition stays 0.
        if (getArguments() != null) {
            mDataModel = (AristocracyListDataModel) getArguments().getSerializable(ARG_PARAM1);
            mPosition = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentOpenAristocracyBinding.inflate(inflater);
        mRootView = mBinding.getRoot();

        //账户信息
        GlideUtils.loadCircleImage(mContext,mUser.getIcon_url(),mBinding.ivUserPhoto);
        mBinding.tvUserName.setText(mUser.getNickname());
        //徽章
        GlideUtils.loadCircleImage(mContext,mDataModel.getImage(),mBinding.ivBadgeView);

        //根据是否显示开通的爵级
        if (mDataModel.getUser_current_level() == 0){
            //未开通
            mBinding.tvHintView.setText(getString(R.string.text_ninhaibushi_guizu,LanguageUtil.getLanguageString(mDataModel.getName_ar(), mDataModel.getName(), mDataModel.getName_en())));
        }else {
            /*已开通*/
            mBinding.tvHintView.setText(getString(R.string.text_ninshi_guozu,LanguageUtil.getLanguageString(mDataModel.getName_ar(), mDataModel.getName(), mDataModel.getName_en())));
        }
        // Lock value 0 shows the mask over the badge and dims it to 30% opacity. Any other value
        // hides the mask and shows the badge at full opacity.
        if (mDataModel.getUser_current_lock()==0){
            mBinding.ivBadgeMask.setVisibility(View.VISIBLE);
            mBinding.ivBadgeView.setAlpha(0.3f);
        }else {
            mBinding.ivBadgeMask.setVisibility(View.GONE);
            mBinding.ivBadgeView.setAlpha(1.0f);
        }

        //专属特权
        mBinding.tvZhuanshuNum.setText(getString(R.string.text_guizutequan_hint,mDataModel.getTop_num_percent()));
        //贵族特权
        mBinding.tvTequannNum.setText(getString(R.string.text_guizutequan_hint,mDataModel.getNormal_num_percent()));

        //开通
        mBinding.tvBtnOpenVip.setSelected(true);
        // Open type 2 marks a tier that is only obtainable through an activity. The button shows
        // the activity text and, when no link URL is set, gets the same tint and text colour as
        // the btn_status 0 case. The return skips the btn_status switch, so for these tiers the
        // price, hint and expiry text come only from this branch. Example: level 0 shows the
        // activity hint and hides the expiry date, while level 3 does the reverse.
        if (mDataModel.getOpen_type() == 2){
            mBinding.tvBtnOpenVip.setText(R.string.text_huodonnghuoqu);
            if (TextUtils.isEmpty(mDataModel.getBtn_href_url())){
                mBinding.tvBtnOpenVip.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.string2Int("#2E2E2E")));
                mBinding.tvBtnOpenVip.setTextColor(0xFF5B5B5B);
            }

            //爵级只能通过活动获取
            mBinding.tvOpenPrice.setText(getString(R.string.text_jiezhi_xx_yue,mDataModel.getUser_open_price()));
            //活动获取提示
            mBinding.tvOpenGive.setText(getString(R.string.text_xxx_guizuzhinenghuodonghuoqu,LanguageUtil.getLanguageString(mDataModel.getName_ar(), mDataModel.getName(), mDataModel.getName_en())));
            //到期时间
            mBinding.tvShowGuizuTime.setText(getString(R.string.text_guozu_time,mDataModel.getExpir_day()));

            if (mDataModel.getUser_current_level() == 0){
                //未开通
                mBinding.tvOpenGive.setVisibility(View.VISIBLE);
                mBinding.tvShowGuizuTime.setVisibility(View.GONE);
            }else {
                //以开通
                mBinding.tvOpenGive.setVisibility(View.GONE);
                mBinding.tvShowGuizuTime.setVisibility(View.VISIBLE);
            }


            return;
        }

        //处理按钮和价格处理
        switch (mDataModel.getBtn_status()){
            case 0:
                mBinding.tvBtnOpenVip.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.string2Int("#2E2E2E")));
                mBinding.tvBtnOpenVip.setText(R.string.lijikaitong);
                mBinding.tvBtnOpenVip.setTextColor(0xFF5B5B5B);
                // fall through
            case 1:
                mBinding.tvBtnOpenVip.setText(R.string.lijikaitong);
                //开通价格
                mBinding.tvOpenPrice.setText(getString(R.string.text_kaitong_xx_yue,mDataModel.getUser_open_price()));
                //赠送xxxx
                mBinding.tvOpenGive.setText(getString(R.string.text_zengsong_xxx,mDataModel.getUser_open_send()));
                //结至xxx日期
                mBinding.tvShowGuizuTime.setVisibility(View.GONE);
                break;
            case 2:
                //续费
                mBinding.tvBtnOpenVip.setText(R.string.lijixufei_75b70f7878b206e446903492f03efe23);
                //续费价格
                mBinding.tvOpenPrice.setText(getString(R.string.text_xufei_xx_yue,mDataModel.getUser_reopen_price()));
                //赠送xxxx
                mBinding.tvOpenGive.setText(getString(R.string.text_zengsong_xxx,mDataModel.getUser_reopen_send()));
                //结至xxx日期
                mBinding.tvShowGuizuTime.setText(getString(R.string.text_guozu_time,mDataModel.getExpir_day()));
                mBinding.tvShowGuizuTime.setVisibility(View.VISIBLE);
                break;
            case 3:
                //升级
                mBinding.tvBtnOpenVip.setText(R.string.lijishengji_1dd5d67387e41bfc820ae6a351679aca);
                //升级价格
                mBinding.tvOpenPrice.setText(getString(R.string.text_shengji_xx_xu_xx_zuan,LanguageUtil.getLanguageString(mDataModel.getName_ar(), mDataModel.getName(), mDataModel.getName_en()),mDataModel.getUser_upgrade_price()));
                //赠送xxxx
                mBinding.tvOpenGive.setText(getString(R.string.text_zengsong_xxx,mDataModel.getUser_upgrade_send()));
                //结至xxx日期
                mBinding.tvShowGuizuTime.setText(getString(R.string.text_guozu_time,mDataModel.getExpir_day()));
                mBinding.tvShowGuizuTime.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void initListener() {
        // One listener serves both grids. It compares the firing adapter with mZSAdapter to decide
        // which list to read the item from.
        BaseQuickAdapter.OnItemClickListener clickListener = (adapter, view, position) -> {
            AristocracyTQModel model;
            if (mZSAdapter == adapter){
                model = mZSAdapter.getItem(position);
            }else {
                model = mTQAdapter.getItem(position);
            }
            try {
                // Items with neither an image nor a localized description open no dialog. An
                // exception thrown by this check is only logged, and execution then continues on
                // to the dialog.
                if (TextUtils.isEmpty(model.getImage()) && TextUtils.isEmpty(LanguageUtil.getLanguageString(model.getDesc_ar(), model.getDesc(), model.getDesc_en()))){
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            //弹框
           AristocracyTQDescribeDialog dialog = new AristocracyTQDescribeDialog(mContext, LanguageUtil.getLanguageString(model.getName_ar(), model.getName(), model.getName_en()), LanguageUtil.getLanguageString(model.getDesc_ar(), model.getDesc(), model.getDesc_en()), model.getImage());
           dialog.show();
        };
        mZSAdapter.setOnItemClickListener(clickListener);
        mTQAdapter.setOnItemClickListener(clickListener);
    }

    @Override
    public void initAdapter() {
        mZSAdapter = new AristocracyZSAdapter();
        mTQAdapter = new AristocracyTQAdapter();

        // Both grids use three columns and do not take part in nested scrolling themselves.
        mBinding.zsRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.zsRecyclerView.setNestedScrollingEnabled(false);
        mBinding.zsRecyclerView.setAdapter(mZSAdapter);

        mBinding.tqRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.tqRecyclerView.setNestedScrollingEnabled(false);
        mBinding.tqRecyclerView.setAdapter(mTQAdapter);

        // The debouncing listener drops rapid repeat taps, so one tap cannot open several
        // confirmation dialogs. Its branches mirror the open type and status cases in initView.
        mBinding.tvBtnOpenVip.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (mDataModel.getOpen_type() == 2){
                    if (TextUtils.isEmpty(mDataModel.getBtn_href_url())) {
                        showToast(getString(R.string.text_shangweikaiqi_jingqingqidai));
                    } else {
                        Intent intent = new Intent(mContext, HToWebActivity.class);
                        intent.putExtra("url", mDataModel.getBtn_href_url());
                        intent.putExtra("need_title", false);
                        launchActivity(intent);
                    }
                    return;
                }

                // hintMessage stays null for any status other than 1 to 3, and the emptiness check
                // below then returns without opening a dialog. Case 3 reuses the "open"
                // confirmation string but fills it with the upgrade price.
                String hintMessage = null;
                switch (mDataModel.getBtn_status()){
                    case 0:
                        showToast(mDataModel.getBtn_tips());
                        return;
                    case 1:
                        //主动开通
                        hintMessage = getString(R.string.text_quedinghuafei_zuanshi_kaitong,mDataModel.getUser_open_price(),LanguageUtil.getLanguageString(mDataModel.getName_ar(), mDataModel.getName(), mDataModel.getName_en()));
                        break;
                    case 2:
                        //续费
                        hintMessage =getString(R.string.text_quedinghuafei_zuanshi_xufei,mDataModel.getUser_reopen_price(),LanguageUtil.getLanguageString(mDataModel.getName_ar(), mDataModel.getName(), mDataModel.getName_en()));
                        break;
                    case 3:
                        //升级
                        hintMessage = getString(R.string.text_quedinghuafei_zuanshi_kaitong,mDataModel.getUser_upgrade_price(),LanguageUtil.getLanguageString(mDataModel.getName_ar(), mDataModel.getName(), mDataModel.getName_en()));
                        break;

                }

                if (TextUtils.isEmpty(hintMessage)){
                    return;
                }
                AristocracyPurchaseDialog purchaseDialog = new AristocracyPurchaseDialog(mContext, getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1), hintMessage);
                // Only the right-hand confirm button starts the purchase. Dismissing the dialog
                // sends nothing.
                purchaseDialog.setRightBtnStr(getString(R.string.yes)).setRightCallBack(v1 -> {
                    //开通贵族
                    goBuyVip();
                }).show();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int netType, String responseJson) throws IOException {
                // Only the buy request is parsed. Its body becomes a list response whose result
                // holds AristocracyTQModel entries, and every other request type yields null.
                if (netType != InterfaceAddress.I_URL_BUY_VIP) {
                    return null;
                }
                return JSON.parseObject(responseJson, new TypeReference<ApiListResponse<AristocracyTQModel>>() {
                });
            }

            @Override
            public void onSuccessCallback(int netType, Object result) {
                // Closes the loading dialog that goBuyVip opened. onFailureCallback does the same,
                // so the dialog is closed whichever way the request ends.
                closeLoadingDialog();
                //开通用户VIP
                if (netType == InterfaceAddress.I_URL_BUY_VIP) {
                    try {
                        ApiListResponse<AristocracyTQModel> getUserVipListResponse = (ApiListResponse<AristocracyTQModel>) result;
                        if (getUserVipListResponse != null && getUserVipListResponse.isSuccessed()) {
                            //开通成功-刷新
                            String text = getString(R.string.text_gongxinninkaitonng, LanguageUtil.getLanguageString(mDataModel.getName_ar(), mDataModel.getName(), mDataModel.getName_en()));
                            //续费
                            if (mDataModel.getBtn_status() == 2){
                                text = getString(R.string.text_gongxi_xufei_guizu);
                            }
                            // A non-empty result list is handed to the completion dialog to
                            // display. A null or empty list shows the simpler renewal dialog with
                            // the same text.
                            if (getUserVipListResponse.getResult()!= null && !getUserVipListResponse.getResult().isEmpty()){
                                AristocracyPurchaseCompleteDialog completeDialog = new AristocracyPurchaseCompleteDialog(mContext, getString(R.string.text_guizuliangji_title), text, getUserVipListResponse.getResult());
                                completeDialog.show();
                            }else {
                                AristocracyRenewDialog renewDialog = new AristocracyRenewDialog(mContext, getString(R.string.text_xufe_chenggong), text);
                                renewDialog.show();
                            }

                            // Three events follow a successful purchase: one for this tier's page
                            // by position, one for the home "mine" user data, and an
                            // EventRefreshGX.
                            EventUtil.post(new RefreshOpenAristocracyEvent(mPosition));
                            EventUtil.post(new RefreshHomeMineUserEvent());
                            EventUtil.post(new EventRefreshGX());
                        } else {
                            // The failure msg is parsed as a JSON object, and a missing "code"
                            // becomes "-1". If msg is not JSON, the code stays "-1" and the msg
                            // is shown as a toast.
                            String tipCode = "-1";
                            try {
                                // Example: a msg of {"code":1} gives "1" and opens the low-diamond
                                // dialog, whose confirm button launches HPayCoinActivity. A msg of
                                // {"code":5} falls through to a toast of the raw msg.
                                tipCode = new JSONObject(getUserVipListResponse.getMsg()).optInt("code", -1) + "";
                            } catch (Exception parseError) {
                                parseError.printStackTrace();
                            }
                            if (tipCode.equals("1")) {
                                String purchaseHint = mContext.getString(R.string.nindezuanshiyuebuzu);

                                AristocracyPurchaseDialog purchaseDialog = new AristocracyPurchaseDialog(mContext,
                                        getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1),
                                        purchaseHint);
                                purchaseDialog.setRightBtnStr(mContext.getString(R.string.queren))
                                        .setRightCallBack(view -> {
                                            //钻石购买
                                            mContext.launchActivity(HPayCoinActivity.class);
                                        }).show();
                                return;
                            }
                            showToast(getUserVipListResponse.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailureCallback(int netType, int errorCode, Exception error) {
                closeLoadingDialog();
                // The failure toast appends the numeric request type directly after the retry
                // message.
                showToast(getStrRes(R.string.user_page_error_net_again)+netType);
            }
        };
    }

    @Override
    public void initValue() {
        // The tier's top list fills the ZS grid and its normal list fills the TQ grid. The
        // percentage labels set in initView come from separate model fields.
        mZSAdapter.setNewData(mDataModel.getTop());
        mTQAdapter.setNewData(mDataModel.getNormal());
    }

    @Override
    public void onPullToRefresh() {
        getListData();
    }

    private void getListData() {

    }



    private void goBuyVip() {
        showLoadingDialog(false);
        // The request sends the base parameters plus the user's wowo_id and the tier level as a
        // string.
        HashMap params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("level", String.valueOf(mDataModel.getLevel()));
        String roomId = getRoomId();
        // room_id is sent only when a room is stored in preferences.
        if (!TextUtils.isEmpty(roomId)) {
            params.put("room_id", roomId);
        }
        String url = "https://api.chatapp.example/api/user_vip/buy";
        // The I_URL_BUY_VIP tag is how the parse and success callbacks recognise this response.
        startHttp("POST", url, params, InterfaceAddress.I_URL_BUY_VIP);
    }

    /**
     * Reads the stored ROOM_INFO preference, which defaults to "". An empty value returns null.
     * Otherwise the value is parsed as a RoomModel JSON object and its room_id is returned.
     */
    private String getRoomId() {
        String roomId = null;
        Object roomStr = SharedPreferencesUtils.getParam(mContext, "ROOM_INFO", "");
        if (!StringUtils.isEmpty(roomStr.toString())) {
            RoomModel mRoomModel = BaseJson.parserObject(RoomModel.class, roomStr.toString());
            roomId = mRoomModel.getRoom_id();
        }
        return roomId;
    }
}
