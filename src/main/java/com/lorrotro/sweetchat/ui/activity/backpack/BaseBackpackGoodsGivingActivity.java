/*
 * Base screen for backpack items that lets the user equip, unequip or give the selected item, with
 * list loading left to subclasses through hooks. The item dialog reports clicks through the three
 * click listeners. A friend picked in HFriendToGiveGiftActivity is stored, and giving then posts
 * that friend's id with a day value from mGivingDayList. Every network reply comes back through
 * the single callback built in initNetCallback, which switches on the request code passed to
 * startHttp. A successful equip replaces the stored user and posts UserDressEvent. A successful
 * gift sends a custom IM message to the friend.
 */
package com.lorrotro.sweetchat.ui.activity.backpack;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.ShopDialogGoodsGivingCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.UserBackpackRefreshEvent;
import com.lorrotro.sweetchat.event.UserDressEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_mine.MyBackpackGoodsHomePageModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToGiveGiftActivity;
import com.lorrotro.sweetchat.msg.custom_msg.DecorateAttachment;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.dialog.ShopBackpackGoodsInfoDialog;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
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
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 赠送
 */
public abstract class BaseBackpackGoodsGivingActivity extends BaseActivity implements ShopDialogGoodsGivingCallBack {
    /**
     * Item dialog. When set, it receives the picked friend, an error hint when giving fails, and a
     * dismiss after an equip or gift succeeds.
     */
    protected ShopBackpackGoodsInfoDialog mShopItemInfoDialog;
    /**
     * Values indexed by the position passed to clickGivingClickListener. The chosen value is sent
     * as the "level" of the gift.
     */
    protected ArrayList<Integer> mGivingDayList;
    /**
     * Friend returned by the picker. It is read both when the gift request is sent and again when
     * its reply arrives, to address the IM message.
     */
    private FriendBean mFriendBean;
    /**
     * Currently selected item. UseDress, goGiving and sendDecoratedMessage all read it, so it must
     * stay the same item until the matching reply arrives.
     */
    protected ShopHeadModel chooseData;
    /**
     * Request codes passed to startHttp. initNetCallback switches on the same values to pick a
     * parser and a handler, so each value must stay distinct.
     */
    private final int URL_USE_DRESS = 10301;
    private final int URL_GET_DATA_LIST = 10302;
    private final int URL_GET_BACKPACK_CODE = 10303;
    private final int URL_GET_BACKPACK_GIVING_CODE = 10304;
    /**
     * Request code for the friend picker. It is checked in onActivityResult.
     */
    private final int REQUEST_CODE = 333;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the friend picker closes.
        refreshUi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy, so the two @Subscribe methods only
        // receive events while the activity exists.
        EventUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    abstract void refreshUi();

    abstract void refreshLocalData();

    /**
     * Posted by this class itself after a successful equip or unequip, so that path ends in
     * refreshLocalData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserDressEvent(UserDressEvent noticeEvent) {
        refreshLocalData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBackpackRefreshEvent(UserBackpackRefreshEvent event) {
        refreshUi();
    }

    @Override
    public void clickSelectFriendClickListener() {
        // Ignores taps that come less than 800 ms after the last accepted tap, so the picker is
        // not launched twice.
        if (isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Flag read by the picker screen. Its reply carries the friend as a JSON extra named
        // "FriendBean".
        bundle.putBoolean("is_my_back_pack", true);
        launchActivityForResult(HFriendToGiveGiftActivity.class, bundle, REQUEST_CODE);
    }

    @Override
    public void clickSelectClickListener() {
        if (isDoubleClick()) {
            return;
        }
        // Equips the selected item, or unequips it when it is already marked checked.
        UseDress();
    }

    @Override
    public void clickGivingClickListener(int position) {
        if (isDoubleClick()) {
            return;
        }
        // The position selects the day value. For example, a list of [7, 30] and position 1 sends
        // level "30". The friend's wowo_id becomes to_wowo_id.
        goGiving(mFriendBean.getWowo_id(),
                String.valueOf(chooseData.getDress_type()),
                chooseData.getId(),
                String.valueOf(mGivingDayList.get(position)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The friend is stored whether or not the dialog is open. The dialog is only
                // updated if it is still showing.
                mFriendBean = CGsonUtils.fromJson(data.getStringExtra("FriendBean"), FriendBean.class);
                if (mShopItemInfoDialog != null && mShopItemInfoDialog.isShowing()) {
                    mShopItemInfoDialog.setGivingData(mFriendBean);
                }
            }
        }
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int code, String data) throws IOException {
                switch (code) {
                    case URL_GET_DATA_LIST:
                        // Each code gets its own response type. onSuccessCallback casts the model
                        // back to that same type, so a parser and its handler must change
                        // together.
                        return JSON.parseObject(data, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case URL_USE_DRESS:
                        return JSON.parseObject(data, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case URL_GET_BACKPACK_GIVING_CODE:
                        return JSON.parseObject(data, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_GET_BACKPACK_CODE:
                        return JSON.parseObject(data, new TypeReference<ApiObjResponse<MyBackpackGoodsHomePageModel>>() {
                        });
                }
                // Unknown codes parse to null. onSuccessCallback then does nothing beyond closing
                // the loading dialog.
                return null;
            }

            @Override
            public void onSuccessCallback(int code, Object model) {
                closeLoadingDialog();
                switch (code) {
                    case URL_GET_DATA_LIST: {
                        ApiListResponse<ShopHeadModel> responseData = (ApiListResponse<ShopHeadModel>) model;
                        if (responseData != null && responseData.isSuccessed()) {
                            // Hands the list to the overridable hook. A failed reply shows the
                            // server message instead.
                            initBackpackClassData(responseData.getResult());
                        } else if (responseData != null) {
                            showToast(responseData.getMsg());
                        }
                    }
                    break;
                    case URL_USE_DRESS: {
                        ApiObjResponse<UserModel> responseData = (ApiObjResponse<UserModel>) model;
                        if (responseData != null && responseData.isSuccessed()) {
                            UserModel userModel = responseData.getResult();
                            // The dialog is dismissed on any successful equip reply, even when the
                            // returned user has no wowo_id.
                            if (mShopItemInfoDialog != null) {
                                mShopItemInfoDialog.dismiss();
                            }
                            if (userModel != null && !StringUtils.isEmpty(userModel.getWowo_id())) {
                                mUser = mContext.getSafeUser();
                                try {
                                    // The returned user takes online state, identity and mic
                                    // identity from the current user. If any copy throws, the
                                    // error is printed and the replacement still happens.
                                    userModel.setIs_online(mContext.getSafeUser().getIs_online());
                                    userModel.setIdentity(mContext.getSafeUser().getIdentity());
                                    userModel.setMic_identity(mContext.getSafeUser().getMic_identity());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mUser = userModel;
                                mContext.setUser(mUser);
                                // The flag still holds its value from before the request. A
                                // checked item means the request was an unequip, so the first
                                // message is shown. Otherwise the second one is.
                                if (chooseData.isIschecked()) {
                                    showToast(mContext.getStrRes(R.string.quxiaoshiyongchenggo_b92aad6545720c11665757df4fafd75a));
                                } else {
                                    showToast(mContext.getStrRes(R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615));
                                }
                                // Subscribed to by this class, which then calls refreshLocalData.
                                EventUtil.post(new UserDressEvent());
                            }
                        } else if (responseData != null) {
                            showToast(responseData.getMsg());
                        }
                    }
                    break;
                    case URL_GET_BACKPACK_CODE: {
                        ApiObjResponse<MyBackpackGoodsHomePageModel> responseData = (ApiObjResponse<MyBackpackGoodsHomePageModel>) model;
                        if (responseData != null && responseData.isSuccessed()) {
                            initBackpackData(responseData.getResult());
                        } else if (responseData != null) {
                            showToast(responseData.getMsg());
                        }
                    }
                    break;
                    case URL_GET_BACKPACK_GIVING_CODE: {
                        ApiStringResponse responseData = (ApiStringResponse) model;
                        if (responseData != null && responseData.isSuccessed()) {
                            // Uses mFriendBean and chooseData as they are when the reply arrives,
                            // not as they were when the gift was sent.
                            sendDecoratedMessage(mFriendBean.getYunxin_accid(),
                                    chooseData.getId(),
                                    chooseData.getImg(),
                                    chooseData.getGif_id());
                            refreshUi();
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.zengsongchenggong_e660517e29084a8976c193ddaa3fac7f));
                            if (mShopItemInfoDialog != null) {
                                mShopItemInfoDialog.dismiss();
                            }
                        } else if (responseData != null) {
                            // A failed gift shows a hint inside the dialog rather than a toast.
                            if (mShopItemInfoDialog != null) {
                                mShopItemInfoDialog.setGivingErrorHint();
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }

            }

            @Override
            public void onFailureCallback(int code, int statusCode, Exception e) {
                closeLoadingDialog();
                // Appends the request code, not the HTTP status. For example, a failed gift shows
                // the message followed by 10304.
                showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + code);
            }
        };
    }

    /**
     * Does nothing unless overridden. It receives the list from the getDataList request.
     */
    protected void initBackpackClassData(List<ShopHeadModel> resultModelList) {

    }

    /**
     * Does nothing unless overridden. It receives the result of the getBackpackDataList request.
     */
    protected void initBackpackData(MyBackpackGoodsHomePageModel result) {

    }

    /**
     * Endpoint for getDataList. Overriding it lets a subclass load a different list through the
     * same handler.
     */
    protected String getDataUrl() {
        return InterfaceAddress.URL_GET_MY_DRIVER;
    }

    protected void getBackpackDataList() {
        HashMap<String, String> paramsMap = getBaseParams();
        UserModel userModel = getUser_2();
        // wowo_id is added only when a user is available. Otherwise only the base params are sent.
        if (userModel != null) paramsMap.put("wowo_id", userModel.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_BACKPACK, paramsMap, URL_GET_BACKPACK_CODE);
    }

    /**
     * 获取列表数据
     */
    protected void getDataList() {
        HashMap<String, String> map = getBaseParams();
        UserModel userModel = getUser_2();
        if (userModel != null) map.put("wowo_id", userModel.getWowo_id());
        startHttp("POST", getDataUrl(), map, URL_GET_DATA_LIST);
    }

    private void UseDress() {
        // The loading dialog is closed in both the success and the failure callback.
        showLoadingDialog(false);
        HashMap<String, String> map = getBaseParams();
        map.put("user_id", mUser.getUser_id());
        // An unchecked item is equipped by sending its id. Type 1 with id "12" and gif_id "a"
        // sends headwear_ids "12###a". Types 5, 6 and 7 send only the id, and unknown types add no
        // key.
        if (!chooseData.isIschecked()) {
            switch (chooseData.getDress_type()) {
                case 1:
                    map.put("headwear_ids", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;
                case 2:
                    map.put("bubble_ids", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;
                case 3:
                    map.put("car_ids", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;

                case 4:
                    map.put("zyp_ids", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;

                case 5:
                    map.put("used_room_background", chooseData.getId() + "");
                    break;
                case 6:
                    map.put("props_id", chooseData.getId() + "");
                    break;
                case 7:
                    map.put("business_card_id", chooseData.getId() + "");
                    break;
                case 8:
                    map.put("wd_ids", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;
                case 9:
                    map.put("wave_id", chooseData.getId() + "###" + chooseData.getGif_id());
                    break;
                default:
                    break;
            }
        } else {
            // A checked item is unequipped by sending an empty value under the same key its type
            // uses when equipping.
            switch (chooseData.getDress_type()) {
                case 1:
                    map.put("headwear_ids", "");
                    break;
                case 2:
                    map.put("bubble_ids", "");
                    break;
                case 3:
                    map.put("car_ids", "");
                    break;

                case 4:
                    map.put("zyp_ids", "");
                    break;

                case 5:
                    map.put("used_room_background", "");
                    break;
                case 6:
                    map.put("props_id", "");
                    break;
                case 7:
                    map.put("business_card_id", "");
                    break;
                case 8:
                    map.put("wd_ids", "");
                    break;
                case 9:
                    map.put("wave_id", "");
                    break;
                default:
                    break;
            }
        }
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, map, URL_USE_DRESS);
    }

    /**
     * dress_type is passed as text, and level is the day value chosen in clickGivingClickListener.
     */
    private void goGiving(String wowo_id, String dress_type, String gift_id, String level) {
        HashMap<String, String> map = getBaseParams();
        UserModel userModel = getUser_2();
        if (userModel != null) map.put("wowo_id", userModel.getWowo_id());
        map.put("to_wowo_id", wowo_id);
        map.put("dress_type", dress_type);
        map.put("gift_id", gift_id);
        map.put("level", level);
        startHttp("POST", InterfaceAddress.URL_GET_BACKPACK_GIVING, map, URL_GET_BACKPACK_GIVING_CODE);
    }

    /**
     * 送出去后的通知
     */
    public void sendDecoratedMessage(String toAccount, String decorateId, String decorateIcon, String animationName) {
        // The attachment carries the item id, image and animation id, plus the type label from
        // getType and the item's own type.
        DecorateAttachment attachment = new DecorateAttachment();
        attachment.setDecorateId(decorateId);
        attachment.setDecorateIcon(decorateIcon);
        attachment.setAnimationName(animationName);
        attachment.setGift_type(getType(chooseData.getDress_type()));
        attachment.setProp_type(chooseData.getType());
        CustomMessageConfig config = new CustomMessageConfig();
        // History is disabled in the message config.
        config.enableHistory = false;
        final IMMessage message = MessageBuilder.createCustomMessage(toAccount, SessionTypeEnum.P2P, getStrRes(R.string.shoudaoleyifengexing), attachment, config);
        // Success and exceptions are ignored. Only failures with code 7101 are handled.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {
                // On this code the message is marked successful, saved with that status and
                // followed by a toast. Other failure codes leave the message as it is.
                if (code == 7101) {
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

    /**
     * 获取道具选中
     */
    protected void getBackpackPropsSelect(ShopHeadModel resultModel, int type) {
        try {
            resultModel.setIschecked(false);
            String[] idArray;
            switch (type) {
                case 1:
                    // The stored value has the form "id###gif". For example, "12###a" splits to
                    // ["12", "a"], and only "12" is compared. Types 3, 4, 8 and 9 work the same
                    // way.
                    idArray = mContext.getSafeUser().getHeadwear_ids().split("###");
                    if (resultModel.getId().equals(idArray[0])) {
                        resultModel.setIschecked(true);
                    }
                    break;
                case 2:
                    // Type 2 compares against the id inside the bubble model, not a split string.
                    String qp_id = mContext.getSafeUser().getQp_model().getQp_id();
                    if (resultModel.getId().equals(qp_id)) {
                        resultModel.setIschecked(true);
                    }
                    break;
                case 3:
                    idArray = mContext.getSafeUser().getCar_ids().split("###");
                    if (resultModel.getId().equals(idArray[0])) {
                        resultModel.setIschecked(true);
                    }
                    break;

                case 4:
                    idArray = mContext.getSafeUser().getZyp_ids().split("###");
                    if (resultModel.getId().equals(idArray[0])) {
                        resultModel.setIschecked(true);
                    }
                    break;


                case 5:
                    // Types 5, 6 and 7 compare the whole stored value.
                    if (resultModel.getId().equals(mContext.getSafeUser().getUsed_room_background())) {
                        resultModel.setIschecked(true);
                    }
                    break;
                case 6:
                    if (resultModel.getId().equals(mContext.getSafeUser().getProps_id())) {
                        resultModel.setIschecked(true);
                    }
                    break;
                case 7:
                    if (resultModel.getId().equals(mContext.getSafeUser().getBusiness_card_id())) {
                        resultModel.setIschecked(true);
                    }
                    break;
                case 8:
                    idArray = mContext.getSafeUser().getWd_ids().split("###");
                    if (resultModel.getId().equals(idArray[0])) {
                        resultModel.setIschecked(true);
                    }
                    break;
                case 9:
                    idArray = mContext.getSafeUser().getWave_id().split("###");
                    if (resultModel.getId().equals(idArray[0])) {
                        resultModel.setIschecked(true);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time of the last accepted tap. Rejected taps do not update it.
     */
    private long mLastClickTime = 0;

    protected boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        // With a last tap at 1000 and a new tap at 1500, the gap is 500 and the tap is rejected. A
        // tap at 1900 gives 900 and is accepted. The absolute value makes a clock that moved
        // backwards compare by distance.
        long timeInterval = Math.abs(currentTime - mLastClickTime);
        if (timeInterval < 800) {
            return true;
        }
        mLastClickTime = currentTime;
        return false;
    }

    /**
     * Maps the item type to the label sent in the IM attachment. Types outside 1 to 9 give an
     * empty string.
     */
    private String getType(int type) {
        String typeName = "";
        switch (type) {
            case 1://头像框
                typeName = "头像框";
                break;
            case 2://气泡
                typeName = "气泡";
                break;
            case 3://座驾
                typeName = "座驾";
                break;
            case 4://浮屏
                typeName = "浮屏";
                break;
            case 5://房间背景
                typeName = "房间背景";
                break;
            case 6://道具
                typeName = "道具";
                break;
            case 7://名片
                typeName = "名片";
                break;
            case 8://尾灯
                typeName = "尾灯";
                break;
            case 9://音波
                typeName = "音波";
                break;
        }
        return typeName;
    }
}
