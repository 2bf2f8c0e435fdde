/*
 * Lets the user pick up to ten friends from a server-loaded list and send each of them either a
 * room card or a photo over the NIM messaging SDK. Intent extras supply the room or photo path,
 * and a POST tagged REQUEST_FRIEND_LIST fetches the friends. The parse and success hooks in
 * mCallback flatten the online and offline groups into one adapter list, each group preceded by a
 * marker row. Row taps toggle FriendBean.isSelect and keep selectItem in step with it. The share
 * label then loops over selectItem and sends one message per friend.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.msg.adapter.FriendGiveMutiListAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.CreateRoomAttachment;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HFriendToShareMutiActivity extends BaseActivity {

    /**
     * Request code passed to startHttp; the parse and success hooks below switch on this same
     * value to recognise the friend-list reply.
     */
    public static final int REQUEST_FRIEND_LIST = 1000;

    @BindView(R.id.defaultNoDataLinearId)
    LinearLayout defaultNoDataLinearId;
    @BindView(R.id.default_noData_iv_id)
    ImageView defaultNoDataIvId;
    @BindView(R.id.default_noData_tv_id)
    TextView defaultNoDataTvId;
    @BindView(R.id.friend_rv_id)
    RecyclerView friendRvId;
    @BindView(R.id.friend_store_house_ptr_frame)
    PtrClassicFrameLayout friendStoreHousePtrFrame;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.v_top)
    View vTop;
    /**
     * Room to share; when non-null it takes priority over sharePhoto in shareRoomToFriend.
     */
    RoomModel mRoomModel;

    /**
     * Local file path of an image to send when no room was passed in.
     */
    String sharePhoto;
    /**
     * Backing list owned by the adapter; rows are edited in place and then notifyDataSetChanged is
     * called, so the adapter and this list must stay the same instance.
     */
    List<FriendBean> mTotalFriendlList;
    FriendGiveMutiListAdapter mFriendListAdapter;

    /**
     * Friends currently ticked, kept at no more than ten by the row-tap handler and emptied on
     * every successful reload.
     */
    List<FriendBean> selectItem = new ArrayList<>();

    @Override
    public void initParam() {
        // If the intent carries no extras, bundle is null and the first call throws; the catch
        // swallows it, leaving both mRoomModel and sharePhoto null so later shares send nothing.
        Bundle bundle = getIntent().getExtras();
        try {
            mRoomModel = (RoomModel) bundle.getSerializable("roomData");
            sharePhoto = bundle.getString("sharePhoto");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_friend_give_gift);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);

        // Must run after ButterKnife.bind, because it configures the bound
        // friendStoreHousePtrFrame.
        initPullToRefresh();
        tvTitle.setText(mContext.getStrRes(R.string.friends));
        tvRight.setText(mContext.getStrRes(R.string.share));

    }

    @Override
    public void initListener() {
        // Share label: sends to every selected friend, then toasts and closes; with nothing
        // selected it only shows a prompt.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FriendBean item;
                if (selectItem.size() > 0){
                    for (int i = 0; i < selectItem.size(); i++){
                        item = selectItem.get(i);
                        if (item != null){
                            // shareRoomToFriend also calls finish after each send, but finish only
                            // schedules the close, so the loop still reaches every remaining
                            // selected friend.
                            shareRoomToFriend(item.getYunxin_accid());
                        }
                    }
                    showToast(getStrRes(R.string.fasongchenggong));
                    finish();
                }else {
                    ToastHelper.showToast(mContext, mContext.getStrRes(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5));
                }
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Sets up the pull-down header; a completed pull reloads the friend list, and closePtrFrame
     * retracts the header when the reply or failure arrives.
     */
    private void initPullToRefresh(){
        MaterialHeader header = new MaterialHeader(mContext);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(friendStoreHousePtrFrame);

        friendStoreHousePtrFrame.setHeaderView(header);
        // Resistance 2.7 makes the header move less than the finger; ratio 1.2 means refresh
        // starts once the pull exceeds 1.2 times the header height.
        friendStoreHousePtrFrame.setResistance(2.7f);
        friendStoreHousePtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        friendStoreHousePtrFrame.setDurationToClose(200);
        friendStoreHousePtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh fires on release rather than as soon as the
        // threshold is crossed.
        friendStoreHousePtrFrame.setPullToRefresh(false);
        friendStoreHousePtrFrame.setKeepHeaderWhenRefresh(true);
        friendStoreHousePtrFrame.disableWhenHorizontalMove(true);
        friendStoreHousePtrFrame.addPtrUIHandler(header);
        // The spinner stays visible for at least 1500 ms even when the reply comes back sooner.
        friendStoreHousePtrFrame.setLoadingMinTime(1500);
        friendStoreHousePtrFrame.setPinContent(true);
        friendStoreHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Waits 200 ms before issuing the request, letting the header settle into its
                // refreshing position first.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestFriendList();
                    }
                }, 200);
            }
        });
    }

    /**
     * Asks for the current user's relations with status "2"; the reply comes back through
     * mCallback under REQUEST_FRIEND_LIST.
     */
    public void requestFriendList() {
        HashMap baseParams = getBaseParams();
        baseParams.put("wowo_id", mUser.getWowo_id());
        baseParams.put("status", "2");
        startHttp("POST",InterfaceAddress.URL_GET_USER_ELATION,baseParams,REQUEST_FRIEND_LIST);
    }

    /**
     * Sends one message to accId: a custom room card when mRoomModel is set, otherwise the image
     * at sharePhoto when that path is non-empty, otherwise nothing. Sending is asynchronous and
     * the result is only used to patch the local status.
     */
    public void shareRoomToFriend(String accId){
        if (mRoomModel != null){
            // Build the room attachment
            CreateRoomAttachment customAttachment = new CreateRoomAttachment();
            // Room ID
            customAttachment.setRoomId(mRoomModel.getRoom_id());
            // Room avatar
            customAttachment.setRoomIcon(mRoomModel.getRoom_icon());
            // Room Name
            customAttachment.setRoomName(mRoomModel.getRoom_name());
            // Description
            customAttachment.setRoomInfo(mRoomModel.getRoom_info());
            // Game type
            customAttachment.setRoomGame(mRoomModel.getRoom_game());

            // Room ID
            LogUtil.e("test_share","mRoomModel.getRoom_id()==="+mRoomModel.getRoom_id());
            // Room avatar
            LogUtil.e("test_share","mRoomModel.getRoom_icon()==="+mRoomModel.getRoom_icon());
            // Room Name
            LogUtil.e("test_share","mRoomModel.getRoom_name()==="+mRoomModel.getRoom_name());

            // History is disabled for the room card so it is not kept in the message history.
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableHistory = false; // Do not store History

            // Custom P2P message whose display text is the string resource
            // msg_create_room_attachment and whose payload is the room attachment built above.
            IMMessage message = MessageBuilder.createCustomMessage(
                    accId,
                    SessionTypeEnum.P2P,
                    getString(R.string.msg_create_room_attachment),
                    customAttachment, config);
            // The second argument false sends this as a new message, not as a resend of an earlier
            // one.
            NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailed(int i) {
                    // Only failure code 7101 is handled: the local copy is marked successful and
                    // saved so it shows as sent. Any other failure, or an exception, leaves the
                    // message as it is.
                    if (i == 7101) {  // error code 7101: mark the message as sent
                        message.setStatus(MsgStatusEnum.success);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    }
                }

                @Override
                public void onException(Throwable throwable) {
                }
            });
            mContext.finish();
        }else if (!StringUtils.isEmpty(sharePhoto)){
            SessionTypeEnum sessionType = SessionTypeEnum.P2P;

            CustomMessageConfig config = new CustomMessageConfig();
            config.enableHistory = false;
            // Image messages reach the same accId over P2P; the file path is handed to the SDK
            // unchanged.
            IMMessage message = MessageBuilder.createImageMessage(accId, sessionType, new File(sharePhoto));
            NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailed(int i) {
                    if (i == 7101) {  // error code 7101: mark the message as sent
                        message.setStatus(MsgStatusEnum.success);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    }
                }

                @Override
                public void onException(Throwable throwable) {
                }
            });
            mContext.finish();
        }
    }

    /**
     * Must run before any friend-list reply arrives, since the success hook writes into
     * mTotalFriendlList and notifies mFriendListAdapter.
     */
    @Override
    public void initAdapter() {
        mTotalFriendlList = new ArrayList<>();
        mFriendListAdapter = new FriendGiveMutiListAdapter(mContext, mTotalFriendlList);
        MyLinearLayoutManager manager=new MyLinearLayoutManager(mContext);
        // Adds 8 dp of spacing per item through SpaceItemDecoration's second argument.
        friendRvId.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8),0, 0));
        friendRvId.setLayoutManager(manager);
        friendRvId.setHasFixedSize(true);

        mFriendListAdapter.bindToRecyclerView(friendRvId);
    }

    @Override
    public void initNetCallback() {
        // Parsing and UI handling are split: onParseCallback turns the raw JSON into a typed
        // response, and onSuccessCallback receives that object as result.
        mCallback=new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                switch (requestCode){
                    case REQUEST_FRIEND_LIST:
                        // The anonymous TypeReference keeps the generic FriendGroup type, so the
                        // parsed result is typed rather than a raw JSON map.
                        ApiObjResponse<FriendGroup> group=JSON.parseObject(json, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                        return group;
                }
                // Unrecognised request codes parse to null, which onSuccessCallback then ignores.
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                // The loading dialog and refresh header are closed before the request code is
                // checked, so they close for every reply.
                closeLoadingDialog();
                closePtrFrame();
                switch (requestCode){
                    case REQUEST_FRIEND_LIST:
                        ApiObjResponse<FriendGroup> group= (ApiObjResponse<FriendGroup>) result;
                        // A null result or an unsuccessful response only toasts the server
                        // message, and only when the response object exists; the list is left
                        // untouched.
                        if (group!=null&&group.isSuccessed()){
                            FriendGroup data = group.getResult();
                            if (data != null) {
                                if (mTotalFriendlList != null) {
                                    // The friend list and selectItem are both cleared here, so the
                                    // reloaded rows start unselected and the count starts over.
                                    mTotalFriendlList.clear();
                                }
                                selectItem.clear();
                                tvRight.setText(mContext.getStrRes(R.string.share));
                                // Builds the flat list. For example, 3 online and 2 offline
                                // friends give 7 rows: [marker 111, o1, o2, o3, marker 222, f1,
                                // f2]. An empty group adds no marker.
                                int onlineNum = 0;
                                if (data.getOnline_user() != null && data.getOnline_user().size() > 0) {
                                    List<FriendBean> online = data.getOnline_user();
                                    onlineNum = online.size();
                                    // An otherwise empty FriendBean carrying view type 111 is
                                    // placed before the online friends; 222 plays the same role
                                    // for the offline group.
                                    FriendBean onlineFriend = new FriendBean();
                                    onlineFriend.setmViewType(111);
                                    mTotalFriendlList.add(onlineFriend);
                                    mTotalFriendlList.addAll(mTotalFriendlList.size(), online);
                                }
                                int offlineNum = 0;
                                if (data.getOffline_user() != null && data.getOffline_user().size() > 0) {
                                    List<FriendBean> offline = data.getOffline_user();
                                    offlineNum = offline.size();
                                    FriendBean offlineFriend = new FriendBean();
                                    offlineFriend.setmViewType(222);
                                    mTotalFriendlList.add(offlineFriend);
                                    mTotalFriendlList.addAll(mTotalFriendlList.size(), offline);
                                }
                                // The group sizes go to the adapter separately, since the list
                                // length includes the marker rows.
                                mFriendListAdapter.setOnLineFriendNum(onlineNum);
                                mFriendListAdapter.setOffLineFriendNum(offlineNum);
                                mFriendListAdapter.notifyDataSetChanged();

                                // When both groups are empty the list has no rows, so the no-data
                                // view is shown and the share label is hidden.
                                if (mTotalFriendlList.size() > 0) {
                                    defaultNoDataLinearId.setVisibility(View.GONE);
                                    tvRight.setVisibility(View.VISIBLE);
                                } else {
                                    defaultNoDataLinearId.setVisibility(View.VISIBLE);
                                    tvRight.setVisibility(View.GONE);
                                }

                                // Registered again on each successful load; each registration
                                // replaces the previous handler.
                                mFriendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Toggles the tapped row. Selecting stops at ten entries
                                        // in selectItem; deselecting clears the flag and removes
                                        // every selectItem entry with the same wowo_id.
                                        if (mTotalFriendlList.get(position).getIsSelect() == 0) {
                                            if (selectItem.size() >= 10) {
                                                showToast(getStrRes(R.string.zuiduoyicifenxiang10));
                                            } else {
                                                mTotalFriendlList.get(position).setIsSelect(1);
                                                selectItem.add(mTotalFriendlList.get(position));
                                            }
                                        } else {
                                            mTotalFriendlList.get(position).setIsSelect(0);
                                            Iterator<FriendBean> it = selectItem.iterator();
                                            while (it.hasNext()) {
                                                FriendBean item1 = it.next();
                                                if (item1.getWowo_id().equals(mTotalFriendlList.get(position).getWowo_id())) {
                                                    it.remove();
                                                }
                                            }
                                        }
                                        // Refreshes every row so checkmarks match isSelect. The
                                        // share label shows the count, e.g. three picks give
                                        // "Share(3/10)", and reverts to the plain text when
                                        // nothing is selected.
                                        mFriendListAdapter.notifyDataSetChanged();
                                        if (selectItem != null && selectItem.size() > 0) {
                                            tvRight.setText(mContext.getStrRes(R.string.share) + "(" + selectItem.size() + "/10)");
                                        } else {
                                            tvRight.setText(mContext.getStrRes(R.string.share));
                                        }
                                    }
                                });
                            } else {
                                // A successful response with no result body is treated as an empty
                                // list.
                                defaultNoDataLinearId.setVisibility(View.VISIBLE);
                                tvRight.setVisibility(View.GONE);
                            }
                        }else {
                            if (group!=null){
                                showToast(group.getMsg());
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                closeLoadingDialog();
                closePtrFrame();
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.fuwuqilianjieshibaiq_e6c109a6428f09261bc3a40eeaaed694));
            }
        };
    }

    @Override
    public void initValue() {
        // First load of the friend list; later loads come only from pull-to-refresh.
        requestFriendList();
    }

    /**
     * Guarded against a null frame, since replies can arrive whenever the request completes.
     */
    private void closePtrFrame() {
        if (friendStoreHousePtrFrame != null) {
            friendStoreHousePtrFrame.refreshComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
