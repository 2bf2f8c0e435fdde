/*
 * Shows one backpack category as a three-column grid and lets the user wear, take off or give away
 * its items. getDataUrl picks the list endpoint from type_id, and initBackpackClassData stamps
 * each returned item with a dress type and ticks the one the cached user currently wears. Tapping
 * an item stores it in chooseData and opens a detail dialog, whose callbacks lead to UseDress or
 * goGiving. Giving needs a friend first: clickSelectFriendClickListener opens a picker, and
 * onActivityResult stores the chosen friend in mFriendBean before the giving request can be sent.
 * A successful gift also sends an IM custom message to that friend, and event-bus events refresh
 * the list or its ticks.
 */
package com.lorrotro.sweetchat.ui.activity.backpack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.ShopDialogGoodsGivingCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentStoreListPageBinding;
import com.lorrotro.sweetchat.event.UserBackpackRefreshEvent;
import com.lorrotro.sweetchat.event.UserDressEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToGiveGiftActivity;
import com.lorrotro.sweetchat.msg.custom_msg.DecorateAttachment;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.MyBackpackHomePageAdapter;
import com.lorrotro.sweetchat.ui.dialog.ShopBackpackGoodsInfoDialog;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyGiftCustomizedCardDialog;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBackpackListPropPageFragment extends BaseFragment implements ShopDialogGoodsGivingCallBack {
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request codes route each reply through the parse switch and the success switch in
     * initNetCallback; a failure toast shows the code, for example 10302 when the list load fails.
     */
    private final int URL_USE_DRESS = 10301;
    private final int URL_GET_DATA_LIST = 10302;
    private final int URL_GET_BACKPACK_GIVING_CODE = 10304;
    /**
     * Request code for the friend-picker screen; onActivityResult only reads results that carry
     * this code.
     */
    private final int REQUEST_CODE = 333;
    private MyBackpackHomePageAdapter mAdapter;
    private FragmentStoreListPageBinding mBinding;
    private int mPosition = 0;
    /**
     * Page index from the arguments that selects both the list endpoint (getDataUrl) and the dress
     * type stamped on every item (getDressType).
     */
    private int type_id = 0;
    /**
     * Last list from the server; adapter positions index straight into it, and its items are
     * changed in place when ticks are recomputed.
     */
    private List<ShopHeadModel> list;
    private long mLastClickTime = 0;
    /**
     * Item last tapped in the grid; UseDress, the giving request and sendDecoratedMessage all read
     * it after the dialog calls back.
     */
    protected ShopHeadModel chooseData;
    /**
     * Built once on the first non-card tap and reused for every later item, so its listener and
     * giving-day list are set only that once.
     */
    protected ShopBackpackGoodsInfoDialog mShopItemInfoDialog;
    /**
     * Choices shown by the dialog; the position the dialog passes back indexes this list, and the
     * value found is sent as the gift level.
     */
    protected ArrayList<Integer> mGivingDayList;
    /**
     * Friend chosen on the picker screen; it stays set for later gifts until another friend is
     * picked.
     */
    private FriendBean mFriendBean;

    public MyBackpackListPropPageFragment() {

    }

    /**
     * The second argument is stored as type_id, so it decides which category this page loads.
     */
    public static MyBackpackListPropPageFragment newInstance(int param2, int page, ArrayList<Integer> list) {
        MyBackpackListPropPageFragment fragment = new MyBackpackListPropPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM2, param2);
        args.putInt("page", page);
        args.putIntegerArrayList("GivingDayList", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt(ARG_PARAM2, 0);
            type_id = getArguments().getInt("page", 0);
            mGivingDayList = getArguments().getIntegerArrayList("GivingDayList");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, so changes made on other screens show when the user
        // comes back.
        refreshUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtil.unregister(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initNetCallback() {
        // Replies go through onParseCallback first, and the object it returns is then handed to
        // onSuccessCallback with the same request code.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String requestString) throws IOException {
                // An unknown request code leaves the result null, and the success handler skips
                // null responses.
                Object result = null;
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        result = JSON.parseObject(requestString, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                        break;
                    case URL_USE_DRESS:
                        result = JSON.parseObject(requestString, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        break;
                    case URL_GET_BACKPACK_GIVING_CODE:
                        result = JSON.parseObject(requestString, new TypeReference<ApiStringResponse>() {
                        });
                        break;
                }
                return result;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object objResponse) {
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_DATA_LIST: {
                        ApiListResponse<ShopHeadModel> response = (ApiListResponse<ShopHeadModel>) objResponse;
                        if (response != null && response.isSuccessed()) {
                            initBackpackClassData(response.getResult());
                        } else if (response != null) {
                            showToast(response.getMsg());
                        }
                        break;
                    }
                    case URL_USE_DRESS: {
                        ApiObjResponse<UserModel> response = (ApiObjResponse<UserModel>) objResponse;
                        if (response != null && response.isSuccessed()) {
                            UserModel userModel = response.getResult();
                            if (mShopItemInfoDialog != null) {
                                mShopItemInfoDialog.dismiss();
                            }

                            // With no result or no wowo_id the method returns, so the cached user
                            // is kept and no UserDressEvent is posted.
                            if (userModel == null || StringUtils.isEmpty(userModel.getWowo_id())) {
                                return;
                            } else {
                                mUser = mContext.getSafeUser();
                            }

                            // Copies the online state and both identity fields from the cached
                            // user into the returned model so they survive the replacement below;
                            // if this throws, the trace is printed and the save still goes ahead.
                            try {
                                userModel.setIs_online(mContext.getSafeUser().getIs_online());
                                userModel.setIdentity(mContext.getSafeUser().getIdentity());
                                userModel.setMic_identity(mContext.getSafeUser().getMic_identity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //保存用户信息
                            mUser = userModel;
                            mContext.setUser(mUser);
                            // The flag still holds the state from before the request, so true
                            // means the item was worn and has just been taken off.
                            if (chooseData.isIschecked()) {//取消使用成功
                                showToast(mContext.getStrRes(R.string.quxiaoshiyongchenggo_b92aad6545720c11665757df4fafd75a));
                            } else {
                                showToast(mContext.getStrRes(R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615));
                            }
                            // Subscribers, this fragment included, rerun the tick check against
                            // the user just saved, without a new network call.
                            EventUtil.post(new UserDressEvent());
                        } else if (response != null) {
                            showToast(response.getMsg());
                        }
                        break;
                    }
                    case URL_GET_BACKPACK_GIVING_CODE: {
                        ApiStringResponse response = (ApiStringResponse) objResponse;
                        if (response != null && response.isSuccessed()) {
                            // Tells the friend about the gift over IM, then reloads the list from
                            // the server.
                            sendDecoratedMessage(mFriendBean.getYunxin_accid(), chooseData.getId(), chooseData.getImg(), chooseData.getGif_id());
                            refreshUi();
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.zengsongchenggong_e660517e29084a8976c193ddaa3fac7f));
                            if (mShopItemInfoDialog != null) {
                                mShopItemInfoDialog.dismiss();
                            }
                        } else if (response != null && mShopItemInfoDialog != null) {
                            mShopItemInfoDialog.setGivingErrorHint();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception e) {
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
            }
        };
    }

    /**
     * Recomputes the ticks on the list already held rather than fetching it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserDressEvent(UserDressEvent event) {
        refreshLocalData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBackpackRefreshEvent(UserBackpackRefreshEvent refresh) {
        refreshUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentStoreListPageBinding.inflate(inflater);
        mRootView = mBinding.getRoot();
        // Registered here for the event-bus subscribers; unregistration is called in both
        // onDestroyView and onDestroy.
        EventUtil.register(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new MyBackpackHomePageAdapter(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        mBinding.rvList.setLayoutManager(gridLayoutManager);
        mBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> {
            // Item taps and the dialog buttons share one 800 ms window, so a tap soon after a
            // button press is dropped too.
            if (isDoubleClick()) { // 防止重复点击
                return;
            }

            chooseData = list.get(position);
            if (chooseData != null) {
                // Items with props_type 3 open a separate card dialog, which is not given this
                // fragment as a listener, so wear and give callbacks do not come back here for
                // them.
                if (chooseData.getProps_type() == 3) { // 贵族专属定制卡片
                    AristocracyGiftCustomizedCardDialog giftDialog = new AristocracyGiftCustomizedCardDialog(mContext, chooseData);
                    giftDialog.show();
                } else {
                    if (mShopItemInfoDialog == null) {
                        mShopItemInfoDialog = new ShopBackpackGoodsInfoDialog(mContext, mGivingDayList);
                        mShopItemInfoDialog.setClickListener(this);
                    }
                    // A tap while the dialog is already open is ignored and does not swap its
                    // data.
                    if (!mShopItemInfoDialog.isShowing()) {
                        mShopItemInfoDialog.setData(chooseData);
                        mShopItemInfoDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Every item gets the same dress type because a page holds a single category; for example
     * type_id 0 gives "3", stored as 3, and the tick check then compares against the user's
     * car_ids.
     */
    protected void initBackpackClassData(List<ShopHeadModel> mBackpackListDatas) {
        list = mBackpackListDatas;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setDress_type(Integer.valueOf(getDressType()));
            getBackpackPropsSelect(list.get(i), list.get(i).getDress_type());
        }
        mAdapter.setDatas(list);
    }

    void refreshUi() {
        getDataList();
    }

    void refreshLocalData() {
        // Reuses the last server list, so only the ticks change, read from the cached user as it
        // stands now.
        initBackpackClassData(list);
    }

    /**
     * Toggles the chosen item: if it is not worn, it is sent under the key for its dress type; if
     * it is worn, that key is sent as an empty string to clear it. Most types send id###gif_id (id
     * "12", gif_id "a" gives "12###a"), while types 5, 6 and 7 send the bare id.
     */
    private void UseDress() {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        if (!chooseData.isIschecked()) {
            switch (chooseData.getDress_type()) {
                case 1://头像框
                    params.put("headwear_ids", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;
                case 2://气泡
                    params.put("bubble_ids", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;
                case 3://座驾
                    params.put("car_ids", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;
                case 4://浮屏
                    params.put("zyp_ids", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;
                case 5://房间背景
                    params.put("used_room_background", "" + chooseData.getId());
                    break;
                case 6://道具
                    params.put("props_id", "" + chooseData.getId());
                    break;
                case 7://名片
                    params.put("business_card_id", "" + chooseData.getId());
                    break;
                case 8://尾灯
                    params.put("wd_ids", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;
                case 9://声波
                    params.put("wave_id", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;
            }
        } else {
            switch (chooseData.getDress_type()) {
                case 1://头像框
                    params.put("headwear_ids", "");
                    break;
                case 2://气泡
                    params.put("bubble_ids", "");
                    break;
                case 3://座驾
                    params.put("car_ids", "");
                    break;
                case 4://浮屏
                    params.put("zyp_ids", "");
                    break;
                case 5://房间背景
                    params.put("used_room_background", "");
                    break;
                case 6://道具
                    params.put("props_id", "");
                    break;
                case 7://名片
                    params.put("business_card_id", "");
                    break;
                case 8://尾灯
                    params.put("wd_ids", "");
                    break;
                case 9://声波
                    params.put("wave_id", "");
                    break;
            }
        }
        // The reply comes back under URL_USE_DRESS, which saves the returned user and posts
        // UserDressEvent.
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, params, URL_USE_DRESS);
    }

    protected void getDataList() {
        HashMap<String, String> params = getBaseParams();
        UserModel userModel = getUser();
        // Without a cached user the list is requested with the base parameters only.
        if (userModel != null) {
            params.put("wowo_id", userModel.getWowo_id());
        }

        startHttp("POST", getDataUrl(), params, URL_GET_DATA_LIST);
    }

    /**
     * 根据不同的类型设置对用的URL
     */
    protected String getDataUrl() {
        // An unmapped type_id returns an empty address; types 8 and 9 use literal addresses rather
        // than InterfaceAddress constants.
        String url = "";
        switch (type_id) {
            case 0://座驾

                url = InterfaceAddress.URL_GET_MY_DRIVER;
                break;
            case 1://头像框
                url = InterfaceAddress.URL_GET_MY_HEAD;
                break;
            case 2://房间背景
                url = InterfaceAddress.URL_GET_MY_THEME;
                break;
            case 3://气泡
                url = InterfaceAddress.URL_GET_MY_QP;
                break;
            case 4://浮屏
                url = InterfaceAddress.URL_GET_MY_FLUTTER;
                break;
            case 5://道具
                url = InterfaceAddress.URL_GET_MY_TOOL;
                break;
            case 8://道具
                url = "https://api.backend.example/api/user/getUserNormalProps";
                break;
            case 6://名片
                url = InterfaceAddress.S_SHOP_MY_CARD;
                break;
            case 7://尾灯
                url = InterfaceAddress.URL_SHOP_MY_BAG;
                break;
            case 9://声波
                url = "https://api.backend.example/api/backpack/soundwave";
                break;
        }
        return url;
    }

    /**
     * Maps the page index to the dress type used by UseDress, the tick check and the giving
     * request; for example type_id 2 gives "5". Types 5 and 8 share "6", and an unmapped index
     * gives an empty string.
     */
    private String getDressType() {
        String dress_type = "";
        switch (type_id) {
            case 0://座驾
                dress_type = "3";
                break;
            case 1://头像框
                dress_type = "1";
                break;
            case 2://房间背景
                dress_type = "5";
                break;
            case 3://气泡

                dress_type = "2";
                break;
            case 4://浮屏
                dress_type = "4";
                break;
            case 5://道具
            case 8://道具
                dress_type = "6";
                break;
            case 6://名片
                dress_type = "7";
                break;
            case 7://尾灯
                dress_type = "8";
                break;
            case 9://声波
                dress_type = "9";
                break;
        }
        return dress_type;
    }

    @Override
    public void initValue() {
    }

    @Override
    public void clickSelectFriendClickListener() {
        if (isDoubleClick()) { // 防止重复点击
            return;
        }

        Bundle bundle = new Bundle();
        // The flag is passed to the picker screen, and the friend it returns comes back through
        // onActivityResult.
        bundle.putBoolean("is_my_back_pack", true);
        launchActivityForResult(HFriendToGiveGiftActivity.class, bundle, REQUEST_CODE);
    }

    @Override
    public void clickSelectClickListener() {
        if (isDoubleClick()) { // 防止重复点击
            return;
        }

        UseDress();
    }

    @Override
    public void clickGivingClickListener(int pos) {
        if (isDoubleClick()) { // 防止重复点击
            return;
        }

        goGiving(mFriendBean.getWowo_id(), String.valueOf(chooseData.getDress_type()), chooseData.getId(), String.valueOf(mGivingDayList.get(pos)));
    }

    /**
     * The current user's wowo_id is added only when a cached user exists; the reply is handled
     * under URL_GET_BACKPACK_GIVING_CODE.
     */
    private void goGiving(String toWowoId, String dressType, String giftId, String level) {
        HashMap<String, String> params = getBaseParams();
        UserModel userModel = getUser();
        if (userModel != null) {
            params.put("wowo_id", userModel.getWowo_id());
        }
        params.put("to_wowo_id", toWowoId);
        params.put("dress_type", dressType);
        params.put("gift_id", giftId);
        params.put("level", level);
        startHttp("POST", InterfaceAddress.URL_GET_BACKPACK_GIVING, params, URL_GET_BACKPACK_GIVING_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The friend arrives as JSON in the "FriendBean" extra; it is kept even if the dialog
            // has closed, but only an open dialog is updated with it.
            mFriendBean = CGsonUtils.fromJson(data.getStringExtra("FriendBean"), FriendBean.class);
            if (mShopItemInfoDialog != null && mShopItemInfoDialog.isShowing()) {
                mShopItemInfoDialog.setGivingData(mFriendBean);
            }
        }
    }

    /**
     * Sends a one-to-one custom message describing the given item; the dress type and prop type
     * come from chooseData, so it must still hold the gifted item when this runs.
     */
    public void sendDecoratedMessage(String accId, String id, String img, String gif) {
        DecorateAttachment attachment = new DecorateAttachment();
        attachment.setDecorateId(id);
        attachment.setDecorateIcon(img);
        attachment.setAnimationName(gif);
        // getType turns the numeric dress type into a text label carried in the attachment.
        attachment.setGift_type(getType(chooseData.getDress_type()));
        attachment.setProp_type(chooseData.getType());
        CustomMessageConfig config = new CustomMessageConfig();
        // With history turned off for this message in its config, the gift notice is sent as a
        // one-off.
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(accId, SessionTypeEnum.P2P, getStrRes(R.string.shoudaoleyifengexing), attachment, config);
        // false sends the message as new rather than as a resend; success and other failure codes
        // are ignored.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {
                // 7101: 对方已将自己拉黑，消息仍标记为发送成功
                if (code == 7101) {
                    // Marks the local copy as sent and stores that status, so the local record no
                    // longer shows the send as failed.
                    message.setStatus(MsgStatusEnum.success);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.xiaoxiyijingfasongda_440bd448aa5a2a757763a40057af9368));
                }
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    //获取当前勾选
    protected void getBackpackPropsSelect(ShopHeadModel dressModel, int dress_type) {
        try {
            // Clearing first means an unmapped dress type, or a failed lookup below, always leaves
            // the item unchecked.
            dressModel.setIschecked(false);
            switch (dress_type) {
                case 1://头像框
                    String[] idParts = mContext.getSafeUser().getHeadwear_ids().split("###");
                    if (dressModel.getId().equals(idParts[0])) {
                        dressModel.setIschecked(true);
                    }
                    break;
                case 2://气泡
                    String qp_id = mContext.getSafeUser().getQp_model().getQp_id();
                    if (dressModel.getId().equals(qp_id)) {
                        dressModel.setIschecked(true);
                    }
                    break;
                case 3://座驾
                    idParts = mContext.getSafeUser().getCar_ids().split("###");
                    if (dressModel.getId().equals(idParts[0])) {
                        dressModel.setIschecked(true);
                    }
                    break;
                case 4://浮屏
                    idParts = mContext.getSafeUser().getZyp_ids().split("###");
                    if (dressModel.getId().equals(idParts[0])) {
                        dressModel.setIschecked(true);
                    }
                    break;
                case 5://房间背景
                    if (dressModel.getId().equals(mContext.getSafeUser().getUsed_room_background())) {
                        dressModel.setIschecked(true);
                    }
                    break;
                case 6://道具
                    if (dressModel.getId().equals(mContext.getSafeUser().getProps_id())) {
                        dressModel.setIschecked(true);
                    }
                    break;
                case 7://名片
                    if (dressModel.getId().equals(mContext.getSafeUser().getBusiness_card_id())) {
                        dressModel.setIschecked(true);
                    }
                    break;
                case 8://尾灯
                    idParts = mContext.getSafeUser().getWd_ids().split("###");
                    if (dressModel.getId().equals(idParts[0])) {
                        dressModel.setIschecked(true);
                    }
                    break;
                case 9://声波
                    idParts = mContext.getSafeUser().getWave_id().split("###");
                    if (dressModel.getId().equals(idParts[0])) {
                        dressModel.setIschecked(true);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 双击事件
    protected boolean isDoubleClick() {
        // Only accepted taps move mLastClickTime, so the window is measured from the last accepted
        // tap: accepted at 1000 ms, a tap at 1500 is dropped and one at 1900 passes (900 ≥ 800).
        // Because the gap is taken as an absolute value, a clock moved back by less than 800 ms
        // also counts as a repeat tap.
        long nowTime = System.currentTimeMillis();
        if (Math.abs(nowTime - mLastClickTime) < 800) {
            return true;
        }
        mLastClickTime = nowTime;
        return false;
    }

    /**
     * Returns the label carried in the gift message for each dress type; an unmapped type gives an
     * empty string.
     */
    private String getType(int dress_type) {
        String type = "";
        switch (dress_type) {
            case 1://头像框
                type = "头像框";
                break;
            case 2://气泡
                type = "气泡";
                break;
            case 3://座驾
                type = "座驾";
                break;
            case 4://浮屏
                type = "浮屏";
                break;
            case 5://房间背景
                type = "房间背景";
                break;
            case 6://道具
                type = "道具";
                break;
            case 7://名片
                type = "名片";
                break;
            case 8://尾灯
                type = "尾灯";
                break;
            case 9://声波
                type = "音波";
                break;
        }
        return type;
    }

}
