/*
 * Shows the user's friends split into online and offline sections, and either returns the picked
 * friend to the caller or buys the chosen shop item as a gift for them. initParam reads the item
 * and mode from the intent extras. initView binds the views and sets up pull-to-refresh.
 * initAdapter wires the list. initValue fires the first friend request. Both HTTP calls carry a
 * request code that mCallback's parse and success switches dispatch on. A successful gift purchase
 * sends a custom IM message to the friend whose accid giveToFriend stored in mYunXinId, refreshes
 * the cached user and coin balance, and closes the screen.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RefreshCoinEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ShopThemeBuyModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopGoodsPriceLevelModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.adapter.FriendGiveListAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.DecorateAttachment;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HFriendToGiveGiftActivity extends BaseActivity {

    /**
     * Request code for the relation-list call; matched in both onParseCallback and
     * onSuccessCallback, so all three places must agree.
     */
    public static final int REQUEST_FRIEND_LIST = 1000;

    /**
     * Request code for the URL_BUY_GOODS call made by giveToFriend; its success branch sends the
     * IM notice and finishes the activity.
     */
    public static final int REQUEST_GIVE_GIFT_LIST = 1001;

    @BindView(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout store_house_ptr_frame;

    @BindView(R.id.recycler)
    RecyclerView mFriendRecycler;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.lin_no_data)
    LinearLayout mDefaultNoDataLinear;

    @BindView(R.id.v_bg)
    View vBg;

    @BindView(R.id.v_top)
    View vTop;

    FriendGiveListAdapter mFriendListAdapter;
    /**
     * The same list instance is handed to the adapter in initAdapter, so reloads clear and refill
     * it in place and then notify the adapter; assigning a new list here would leave the adapter
     * showing the old one.
     */
    List<FriendBean> mTotalFriendlList;
    ShopHeadModel chooseData;
    /**
     * Compared against the room-background label in giveToFriend and copied into the attachment's
     * gift type, separate from the item's own getType().
     */
    String type;

    private int num_type;
    /**
     * Index into chooseData.getPrice_level(); an out-of-range value throws inside giveToFriend's
     * try block, so the error is printed and no request is sent.
     */
    private int selectIndex;
    private boolean isMyBackpack = false;
    /**
     * Set by giveToFriend before the request and read when the purchase succeeds, because the
     * response callback has no access to the chosen FriendBean.
     */
    private String mYunXinId;

    /**
     * Section sizes handed to the adapter after each load; set to 0 when a group is null or empty.
     */
    private int mOnLineNum;
    private int mOffLineNum;

    @Override
    public void initParam() {
        // If the activity is started without extras, getExtras() returns null and the NPE is
        // caught here, so num_type and selectIndex stay at the field default 0 rather than the
        // bundle default 2.
        try {
            Bundle bundle = getIntent().getExtras();
            chooseData = (ShopHeadModel) bundle.getSerializable("chooseData");
            type = bundle.getString("type");
            num_type = bundle.getInt("num_type", 2);
            selectIndex = bundle.getInt("select_index", 2);
            isMyBackpack = bundle.getBoolean("is_my_back_pack", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_friend_give_gift);
        // Binding must follow setContentView so the @BindView fields resolve, and
        // initPullToRefresh depends on store_house_ptr_frame being bound.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        initPullToRefresh();
    }

    @Override
    public void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means nothing is selected; the adapter's selection is also cleared on every
                // list reload.
                if (mFriendListAdapter.getSelectPosition() != -1) {
                    FriendBean bean = mFriendListAdapter.getItem(mFriendListAdapter.getSelectPosition());
                    if (bean != null) {
                        // Backpack mode only picks a recipient: the friend goes back to the caller
                        // as JSON under the "FriendBean" key, and no purchase is made here.
                        if (isMyBackpack) {
                            Intent intent = new Intent();
                            intent.putExtra("FriendBean", CGsonUtils.toJson(bean));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            giveToFriend(bean);
                        }
                    }
                } else {
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5));
                }
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initPullToRefresh() {
        MaterialHeader header = new MaterialHeader(mContext);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // Padding is given in raw pixels, so the header's vertical spacing varies with screen
        // density.
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setResistance(2.7f);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);  //设置下来多少距离进行刷新
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        // With false, the refresh starts when the finger is released past the threshold rather
        // than as soon as it is crossed.
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        store_house_ptr_frame.addPtrUIHandler(header);
        // Keeps the header visible for at least 1.5 s even when the response arrives sooner.
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);

        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request is posted 200 ms later, and closePtrFrame in both callback paths
                // ends the refresh.
                frame.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                requestFriendList();
                            }
                        },
                        200);
            }
        });
    }

    public void requestFriendList() {
        HashMap<String, String> base = getBaseParams();
        base.put("wowo_id", mUser.getWowo_id());
        // The result of this request is parsed as a FriendGroup with separate online and offline
        // user lists.
        base.put("status", "2");
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, base, REQUEST_FRIEND_LIST);
    }

    public void giveToFriend(FriendBean bean) {
        try {
            mYunXinId = bean.getYunxin_accid();
            HashMap<String, String> unuse = getBaseParams();
            unuse.put("num_type", num_type + "");
            unuse.put("wowo_id", mUser.getWowo_id() + "");
            unuse.put("to_wowo_id", bean.getWowo_id());
            unuse.put("id", chooseData.getId() + "");
            // For example, with selectIndex 1 this sends the id of the second price level. The
            // cast is needed because the list element is read through getPrice_level() untyped
            // here.
            unuse.put("price_level_id", ((ShopGoodsPriceLevelModel) chooseData.getPrice_level().get(selectIndex)).getId() + "");
            unuse.put("dress_type", chooseData.getDress_type() + "");
            // Only when the label matches is the extra type=2 parameter added; every other item is
            // sent without a type.
            if ("房间背景".equals(type)) {
                unuse.put("type", "2");
            }
            startHttp("POST", InterfaceAddress.URL_BUY_GOODS, unuse, REQUEST_GIVE_GIFT_LIST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送装饰赠送的自定义消息
     */
    public void sendDecoratedMessage(String account, String gift_id, String type, String gif_url, String animation_url) {
        // 创建Attachment
        DecorateAttachment attachment = new DecorateAttachment();
        attachment.setDecorateId(gift_id);//礼物id
        // The icon receives chooseData.getImg() and the animation name receives getGif_id(), as
        // passed from the success handler.
        attachment.setDecorateIcon(gif_url);
        attachment.setAnimationName(animation_url);
        // Two different types are stored: the activity's category label as gift type, and the
        // item's own type parameter as prop type.
        attachment.setGift_type(this.type);
        attachment.setProp_type(type);

        // 创建定制消息消息的配置选项
        CustomMessageConfig config = new CustomMessageConfig();
        // 不存历史记录
        config.enableHistory = false;
        // 创建定制消息
        final IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, getStrRes(R.string.shoudaoleyifengexing), attachment, config);
        // 调用sendMessage发送定制消息
        NIMClient.getService(MsgService.class)
                .sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {

                    @Override
                    public void onFailed(int code) {
                        if (code == 7101) {  //发送成功,但拒收（被对方拉黑）
                            //主动更新消息本地状态
                            message.setStatus(MsgStatusEnum.success);
                            // Marking the message as a success locally makes the session show it
                            // as delivered even though the recipient rejected it.
                            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                            ToastHelper.showToast(mContext, mContext.getStrRes(R.string.xiaoxiyijingfasongda_440bd448aa5a2a757763a40057af9368));
                        }
                    }

                    // Exceptions and failure codes other than 7101 give no feedback; the
                    // server-side purchase has already succeeded by the time this message is sent.
                    @Override
                    public void onException(Throwable exception) {
                    }

                    @Override
                    public void onSuccess(Void result) {
                    }
                });
    }

    @Override
    public void initAdapter() {
        mTotalFriendlList = new ArrayList<>();
        mFriendListAdapter = new FriendGiveListAdapter(mContext, mTotalFriendlList);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
        mFriendRecycler.setLayoutManager(layoutManager);
        // Tells RecyclerView that data changes do not resize the view itself, so it can skip a
        // relayout on updates.
        mFriendRecycler.setHasFixedSize(true);
        mFriendListAdapter.bindToRecyclerView(mFriendRecycler);
    }

    @Override
    public void initNetCallback() {
        // Parsing and handling are split: onParseCallback turns the raw string into a typed
        // response per request code and returns null for unknown codes, and onSuccessCallback
        // casts that object back.
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String res) throws IOException {
                switch (requestCode) {
                    case REQUEST_FRIEND_LIST:
                        // The anonymous TypeReference subclass keeps the generic
                        // ApiObjResponse<FriendGroup> type so that fastjson can build the nested
                        // result.
                        ApiObjResponse<FriendGroup> friendListResponse = JSON.parseObject(res, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                        return friendListResponse;
                    case REQUEST_GIVE_GIFT_LIST:
                        ApiObjResponse<ShopThemeBuyModel> giveGiftResponse = JSON.parseObject(res, new TypeReference<ApiObjResponse<ShopThemeBuyModel>>() {
                        });
                        return giveGiftResponse;
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                closeLoadingDialog();
                // Both the loading dialog and the pull header are closed for every request code
                // before the result is inspected.
                closePtrFrame();
                switch (requestCode) {
                    case REQUEST_FRIEND_LIST:
                        ApiObjResponse<FriendGroup> friendListResponse = (ApiObjResponse<FriendGroup>) response;
                        if (friendListResponse != null && friendListResponse.isSuccessed()) {
                            FriendGroup groupList = friendListResponse.getResult();
                            if (groupList != null) {
                                if (mTotalFriendlList != null) {
                                    mTotalFriendlList.clear();
                                }
                                if (groupList.getOnline_user() != null && groupList.getOnline_user().size() > 0) {
                                    List<FriendBean> onlineUsers = groupList.getOnline_user();
                                    mOnLineNum = onlineUsers.size();
                                    FriendBean onLineBean = new FriendBean();
                                    // Marker rows without user data, view type 111 for online and
                                    // 222 for offline, are inserted before each section. For
                                    // example, 2 online and 3 offline friends give 7 rows: 111,
                                    // on1, on2, 222, off1, off2, off3, with counts 2 and 3.
                                    onLineBean.setmViewType(111);
                                    mTotalFriendlList.add(onLineBean);
                                    mTotalFriendlList.addAll(mTotalFriendlList.size(), onlineUsers);
                                } else {
                                    mOnLineNum = 0;
                                }
                                if (groupList.getOffline_user() != null && groupList.getOffline_user().size() > 0) {
                                    List<FriendBean> offlineUsers = groupList.getOffline_user();
                                    mOffLineNum = offlineUsers.size();
                                    FriendBean infoLineBean = new FriendBean();
                                    infoLineBean.setmViewType(222);
                                    mTotalFriendlList.add(infoLineBean);
                                    mTotalFriendlList.addAll(mTotalFriendlList.size(), offlineUsers);
                                } else {
                                    mOffLineNum = 0;
                                }
                                // Clearing the selection stops an index into the old list from
                                // pointing at a different friend after the reload.
                                mFriendListAdapter.clearSelectPosition();
                                mFriendListAdapter.setOnLineFriendNum(mOnLineNum);
                                mFriendListAdapter.setOffLineFriendNum(mOffLineNum);
                                mFriendListAdapter.notifyDataSetChanged();
                                // The list is non-empty only when some group had users, because
                                // marker rows are added only together with their users.
                                if (mTotalFriendlList.size() > 0) {
                                    mDefaultNoDataLinear.setVisibility(View.GONE);
                                    tvRight.setVisibility(View.VISIBLE);
                                }else {
                                    mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                    tvRight.setVisibility(View.GONE);
                                }
                            }else {
                                mDefaultNoDataLinear.setVisibility(View.VISIBLE);
                                tvRight.setVisibility(View.GONE);
                            }
                        } else if (friendListResponse != null) {
                            showToast(friendListResponse.getMsg());
                        }
                        break;
                    case REQUEST_GIVE_GIFT_LIST:
                        ApiObjResponse<ShopThemeBuyModel> giveGiftResponse = (ApiObjResponse<ShopThemeBuyModel>) response;
                        if (giveGiftResponse != null && giveGiftResponse.isSuccessed()) {
                            // When the stored accid is empty, a successful purchase is not acted
                            // on: no message, toast, user update or finish follows.
                            if (!TextUtils.isEmpty(mYunXinId)) {
                                sendDecoratedMessage(mYunXinId, chooseData.getId(), chooseData.getType(), chooseData.getImg(), chooseData.getGif_id());
                                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.zengsongchenggong_e660517e29084a8976c193ddaa3fac7f));
                                UserModel serverUser = giveGiftResponse.getResult().getUserModel();
                                //更新个人信息
                                mUser = getUser_2();
                                // The user model from the server replaces the cached one, but
                                // identity, mic identity and online state are copied over from the
                                // locally stored user first, so those three fields keep their
                                // local values.
                                serverUser.setIdentity(mUser.getIdentity());
                                serverUser.setMic_identity(mUser.getMic_identity());
                                serverUser.setIs_online(mUser.getIs_online());
                                mUser = serverUser;
                                setUser(mUser);
                                //刷新余额
                                EventUtil.post(new RefreshCoinEvent());
                                //返回上一页
                                finish();
                            }
                        } else if (giveGiftResponse != null) {
                            showToast(giveGiftResponse.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int error, Exception e) {
                closeLoadingDialog();
                closePtrFrame();
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
            }
        };
    }

    @Override
    public void initValue() {
        // The first load runs without a pull gesture, and later reloads come from pulling down.
        requestFriendList();
    }

    /**
     * Called from both the success and the failure paths so the pull header never stays open after
     * a request ends.
     */
    private void closePtrFrame() {
        if (store_house_ptr_frame != null) {
            store_house_ptr_frame.refreshComplete();
        }
    }
}
