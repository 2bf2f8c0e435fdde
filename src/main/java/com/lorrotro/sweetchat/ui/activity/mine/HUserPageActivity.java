/*
 * Shows one user's home page and lets the viewer act on that user. The target id from the intent,
 * and whether it is the viewer's own id, decide which requests run and which controls appear. Each
 * call to startHttp carries a request code, and mCallback uses that code to pick the parse type
 * and the success branch. Successful follow or block changes reload user info, and a block change
 * also reloads the block state. The header pager and the photo strip read the same mPhotos list.
 * showUserInfo stores userInfo, which the chat, friend, room and header code check for null.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.LookPhotoNewEvent;
import com.lorrotro.sweetchat.event.chatroom.ReadyJoinRoomEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.dialog.HApplyFriendDialog;
import com.lorrotro.sweetchat.msg.inter.AddFriendCallBack;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManagerAndSendMsg;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.PhotoAdapter;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A user's home page (extra "wowoid"; "fromChat" 1 when opened from that user's chat): photos,
 * name, id, sign, levels and medals, gift/follow/fan/visitor counts. On one's own page the edit
 * button opens the profile editor; on another's the bottom menu follows, chats, adds a friend or
 * gives a gift, and "more" reports or blocks.
 */
public class HUserPageActivity extends BaseActivity {

    /**
     * Request codes tag each startHttp call so mCallback can route its response. URL_REPORT_VISIT
     * has no parse case and no success case, so its reply is not handled here.
     */
    private static final int URL_GET_USER_INFO = 701001;
    private static final int URL_GET_PHOTO_WALL = 701002;
    private static final int URL_SET_FOLLOW = 701003;
    private static final int URL_SET_BLACK = 701004;
    private static final int URL_GET_BLACK = 701005;
    private static final int URL_REPORT_VISIT = 701006;

    /**
     * setUserelation statuses of this page: follow, unfollow, block, unblock. Unfollow is "5":
     * the chat's friend requests take "2" (pass) and "3" (refuse).
     */
    static final String STATUS_FOLLOW = "1";
    /**
     * STATUS_BLACK is also sent by getBlackState as the relation to look up, not only to set.
     */
    static final String STATUS_UNFOLLOW = "5";
    static final String STATUS_BLACK = "4";
    static final String STATUS_UNBLACK = "7";

    // Set by HUserPageActivity$$ViewBinder.
    ImageView ivSex;
    ImageView ivVipIcon;
    LinearLayout ivOnline;
    TextView tvId;
    TextView tvCity;
    LinearLayout llCity;
    TextView tvNickname;
    ImageView ivBigCircle;
    ImageView ivIcon;
    RelativeLayout rlHead;
    RelativeLayout rlUserBaseInfo;
    LinearLayout llTitle;
    MagicIndicator magicIndicator;
    AppBarLayout alTop;
    ViewPager viewPager;
    CoordinatorLayout clScroll;
    SmartRefreshLayout srlRefreshLayout;
    View vTitleBar;
    RelativeLayout rlBack;
    ImageView ivMore;
    RelativeLayout rlMore;
    LinearLayout llOtheruser;
    ImageView ivEdit;
    RelativeLayout rlTitle;
    LinearLayout llAddfriend;
    LinearLayout llGochat;
    LinearLayout llBottom;
    LinearLayout llSendGift;
    ImageView ivFollow;
    LinearLayout llFollow;
    LinearLayout llName;
    LinearLayout llId;
    ImageView ivOtherIcon;
    TextView tvOtherTab;
    TextView tvTab;
    RelativeLayout rlOtherHead;
    TextView tvNest;
    RecyclerView rvLevel;
    View vCity;
    View vTop;
    RecyclerView rvPhoto;
    TextView tvSign;
    TextView tvGiftNum;
    LinearLayout llGift;
    TextView tvAttentNum;
    View attentDivision;
    LinearLayout llAttent;
    TextView tvFanNum;
    LinearLayout llFan;
    TextView tvVisitNum;
    LinearLayout llVisit;
    RecyclerView rvGrade;
    SVGAImageView svZyp;
    ViewPager vpTitleHead;
    RelativeLayout llUserRoomLayout;
    ImageView iv_user_room_view;
    ImageView iv_gif_view;

    /**
     * The page owner's id. getUserInfo sends it as wowo_id, and the other requests send it as
     * to_wowo_id.
     */
    private String wowoid;
    /**
     * The value 1 makes the chat button finish this page instead of opening a new chat.
     */
    private int fromChat;
    /**
     * Fixed once in initParam, so the layout choices in initView do not change later.
     */
    private boolean isMe;
    /**
     * Null until the first successful user-info response, so the click handlers and the header
     * pager check it first.
     */
    private UserModel userInfo;
    /** 1 while the viewer does not follow this user (can follow), 0 once followed. */
    private int canFollow = 1;
    /**
     * False until a block-state response says otherwise. It is only fetched for other users'
     * pages.
     */
    private boolean isBlack;
    private PhotoAdapter mPhotoAdapter;
    /**
     * Final and refilled in place, so PhotoAdapter and HeadPhotoAdapter always read the same list.
     */
    private final List<PhotoModel> mPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {
        wowoid = getIntent().getStringExtra("wowoid");
        fromChat = getIntent().getIntExtra("fromChat", 0);
        // A null extra makes isMe false, so a page opened without an id gets the other-user
        // layout.
        isMe = wowoid != null && wowoid.equals(getSafeUser().getWowo_id());
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_page);
        ButterKnife.bind(this);
        setStatusBarColor(vTitleBar, vTop);
        // One's own page has no follow/chat/friend/gift menu and no "more"; another's has no edit.
        llOtheruser.setVisibility(isMe ? View.GONE : View.VISIBLE);
        rlMore.setVisibility(isMe ? View.GONE : View.VISIBLE);
        ivEdit.setVisibility(isMe ? View.VISIBLE : View.GONE);
        // Pull to refresh reloads both user info and the photo wall. Only the user-info reply, or
        // any failure, ends the refresh animation.
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getUserInfo();
                getPhotoWall();
            }
        });
    }

    @Override
    public void initAdapter() {
        // The adapter is handed mPhotos itself, which the photo-wall reply clears and refills.
        mPhotoAdapter = new PhotoAdapter(mContext, mPhotos);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvPhoto.setLayoutManager(manager);
        rvPhoto.setAdapter(mPhotoAdapter);
        // The header adapter reads mPhotos and userInfo directly, so it only needs a notify call
        // after either one changes.
        vpTitleHead.setAdapter(new HeadPhotoAdapter());
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HSetUserActivity.class);
            }
        });
        llAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList(HFollowListActivity.class);
            }
        });
        llFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList(HFollowerListActivity.class);
            }
        });
        llVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visitors are private: only one's own.
                if (isMe) {
                    openList(HVistListActivity.class);
                }
            }
        });
        llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With canFollow 1 this sends "1" (follow). With 0 it sends "5" (unfollow). The
                // success reply reloads user info, which updates canFollow, so the next tap does
                // the opposite.
                setRelation(canFollow == 1 ? STATUS_FOLLOW : STATUS_UNFOLLOW, URL_SET_FOLLOW);
            }
        });
        llGochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened from this user's chat: going back is going to the chat.
                if (fromChat == 1) {
                    finish();
                } else if (userInfo != null) {
                    // Opens a chat with the user's IM account id, taken from the loaded profile.
                    YxSendMsgManagerAndSendMsg.getInstance().startSendMsg(mContext, userInfo.getYunxin_accid(), "", "");
                }
            }
        });
        llAddfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo != null) {
                    // The dialog gets the viewer's id and the owner's id. Its result callback also
                    // sends the IM friend notice.
                    new HApplyFriendDialog(mContext, getSafeUser().getWowo_id(), userInfo.getWowo_id(), new AddFriendCallBack() {
                        @Override
                        public void addFriendResult() {
                            addSendFriendMsg();
                        }
                    }).show();
                }
            }
        });
        llSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(StoreActivity.class);
            }
        });
        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });
        llUserRoomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown only when the user is in a room. Only the room id is set on the model,
                // which is posted as JSON in a ReadyJoinRoomEvent.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getIn_room_id())) {
                    RoomModel roomModel = new RoomModel();
                    roomModel.setRoom_id(userInfo.getIn_room_id());
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(roomModel)));
                }
            }
        });
    }

    /**
     * Opens a list screen for the page owner, passing the id under "wowo_id".
     */
    private void openList(Class<?> target) {
        Intent intent = new Intent(mContext, target);
        intent.putExtra("wowo_id", wowoid);
        launchActivity(intent);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                // Each request code picks its response type. Unknown codes, such as the visit
                // report, parse to null.
                switch (reqCode) {
                    case URL_GET_USER_INFO:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case URL_GET_PHOTO_WALL:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<PhotoModel>>() {
                        });
                    case URL_GET_BLACK:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    // Follow and block replies carry only a status and a message, so both use
                    // ApiStringResponse.
                    case URL_SET_FOLLOW:
                    case URL_SET_BLACK:
                        return JSON.parseObject(result, ApiStringResponse.class);
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                // Runs for every reply, including requests that never showed the loading dialog.
                closeLoadingDialog();
                switch (reqCode) {
                    case URL_GET_USER_INFO: {
                        srlRefreshLayout.finishRefresh();
                        ApiObjResponse<UserModel> api = (ApiObjResponse<UserModel>) response;
                        // A failed reply shows the server message. A null response or a successful
                        // one with no result leaves the page as it was.
                        if (api != null && api.isSuccessed() && api.getResult() != null) {
                            showUserInfo(api.getResult());
                        } else if (api != null) {
                            showToast(api.getMsg());
                        }
                        break;
                    }
                    case URL_GET_PHOTO_WALL: {
                        ApiListResponse<PhotoModel> api = (ApiListResponse<PhotoModel>) response;
                        if (api != null && api.isSuccessed()) {
                            // The list is cleared before adding, so a successful reply with a null
                            // result empties the wall. The header then falls back to a single
                            // avatar page.
                            mPhotos.clear();
                            if (api.getResult() != null) {
                                mPhotos.addAll(api.getResult());
                            }
                            mPhotoAdapter.setNewData(mPhotos);
                            rvPhoto.setVisibility(mPhotos.isEmpty() ? View.GONE : View.VISIBLE);
                            // HeadPhotoAdapter returns POSITION_NONE, so this rebuilds every
                            // header page from the new list.
                            vpTitleHead.getAdapter().notifyDataSetChanged();
                        }
                        break;
                    }
                    case URL_GET_BLACK: {
                        ApiListResponse<UserModel> api = (ApiListResponse<UserModel>) response;
                        // Blocked only when the lookup succeeds with a non-empty list. A failure,
                        // a null reply or an empty list all give false.
                        isBlack = api != null && api.isSuccessed() && api.getResult() != null && !api.getResult().isEmpty();
                        break;
                    }
                    case URL_SET_FOLLOW:
                    case URL_SET_BLACK: {
                        ApiStringResponse api = (ApiStringResponse) response;
                        // After a change, user info is reloaded to update the follow icon. A block
                        // change also re-queries isBlack, so the "more" menu shows the opposite
                        // action next time.
                        if (api != null && api.isSuccessed()) {
                            showToast(getStrRes(R.string.user_page_success_set));
                            getUserInfo();
                            if (reqCode == URL_SET_BLACK) {
                                getBlackState();
                            }
                        } else if (api != null) {
                            showToast(api.getMsg());
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                // Shared by every request code: it always clears the loading dialog and the
                // refresh animation and shows the network error.
                closeLoadingDialog();
                srlRefreshLayout.finishRefresh();
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
        // User info is not loaded here because onResume loads it. The block state and the visit
        // report only apply to another user's page.
        getPhotoWall();
        if (!isMe) {
            getBlackState();
            HashMap<String, String> params = getBaseParams();
            params.put("wowo_id", getSafeUser().getWowo_id());
            params.put("to_wowo_id", wowoid);
            // Records the viewer (wowo_id) as a visitor of the owner (to_wowo_id).
            startHttp("POST", InterfaceAddress.URL_REPORT_VISIT, params, URL_REPORT_VISIT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after the profile editor closes, so the page shows the edited data.
        getUserInfo();
    }

    private void getUserInfo() {
        HashMap<String, String> params = getBaseParams();
        // Unlike the other requests, this sends only the owner's id, not the viewer's.
        params.put("wowo_id", wowoid);
        startHttp("POST", InterfaceAddress.GET_USERINFO_OTHER, params, URL_GET_USER_INFO);
    }

    private void getPhotoWall() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("to_wowo_id", wowoid);
        startHttp("POST", InterfaceAddress.URL_PHOTO_WALL, params, URL_GET_PHOTO_WALL);
    }

    /** Whether the viewer has blocked this user (a non-empty list means blocked). */
    private void getBlackState() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("to_wowo_id", wowoid);
        params.put("status", STATUS_BLACK);
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, params, URL_GET_BLACK);
    }

    private void setRelation(String status, int requestCode) {
        // The dialog shown here is closed by onSuccessCallback or onFailureCallback.
        showLoadingDialog();
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("to_wowo_id", wowoid);
        params.put("status", status);
        startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, params, requestCode);
    }

    private void showUserInfo(UserModel user) {
        userInfo = user;
        tvNickname.setText(user.getNickname());
        String goodId = user.getGood_userid();
        // A special id counts when it is non-empty and not "0". For example, good id "8888" shows
        // the special label plus 8888, while "0" or an empty value shows the normal label plus
        // wowo_id.
        boolean pretty = !TextUtils.isEmpty(goodId) && !"0".equals(goodId);
        tvId.setText((pretty ? getStrRes(R.string.user_page_pretty) : getStrRes(R.string.user_page_id))
                + (pretty ? goodId : user.getWowo_id()));
        tvSign.setText(user.getUser_sign());
        // Sex 1 shows the boy icon. Any other value shows the girl icon.
        ivSex.setBackgroundResource(user.getSex() == 1 ? R.drawable.ic_chatroom_gender_boy : R.drawable.ic_chatroom_gender_gril);
        // The city shows only when the user allows it (can_show_city 1) and it is non-empty.
        // Otherwise the text is cleared so an old city does not stay.
        boolean showCity = user.getCan_show_city() == 1 && !TextUtils.isEmpty(user.getCity());
        llCity.setVisibility(showCity ? View.VISIBLE : View.GONE);
        tvCity.setText(showCity ? user.getCity() : "");
        ivOnline.setVisibility(user.getIs_online() == 1 ? View.VISIBLE : View.GONE);
        tvGiftNum.setText(String.valueOf(user.getGift_num()));
        tvAttentNum.setText(String.valueOf(user.getFollow_num()));
        tvFanNum.setText(String.valueOf(user.getFan_num()));
        tvVisitNum.setText(String.valueOf(user.getGuest_num()));
        loadCircleImage(user.getIcon_url(), ivIcon);
        if (user.getUser_vip_info_model() != null && !TextUtils.isEmpty(user.getUser_vip_info_model().getVip_level_img())) {
            ivVipIcon.setVisibility(View.VISIBLE);
            loadImage(user.getUser_vip_info_model().getVip_level_img(), ivVipIcon);
        } else {
            ivVipIcon.setVisibility(View.GONE);
        }
        // The room shortcut shows only on another user's page while that user is in a room.
        llUserRoomLayout.setVisibility(!isMe && !TextUtils.isEmpty(user.getIn_room_id()) ? View.VISIBLE : View.GONE);
        canFollow = user.getCan_follow();
        // The follow icon is selected once followed. For example, canFollow 0 gives a selected
        // icon, and a tap sends unfollow.
        ivFollow.setSelected(canFollow != 1);
        showMedals(user);
        // Rebuilds the header so that, with no photos, it shows the avatar now that userInfo is
        // set.
        vpTitleHead.getAdapter().notifyDataSetChanged();
    }

    /** Wealth, charm and online level images, then the medals. */
    private void showMedals(UserModel user) {
        // Level images come before the medals, and empty ones are skipped. For example, wealth and
        // online images with an empty charm image, plus two medals, give four items.
        List<MedalInfoModel> list = new ArrayList<>();
        for (String img : new String[]{user.getWealth_level_img(), user.getCharm_level_img(), user.getOnline_level_img()}) {
            if (!TextUtils.isEmpty(img)) {
                MedalInfoModel model = new MedalInfoModel();
                model.setImg(img);
                list.add(model);
            }
        }
        if (user.getUser_medal() != null) {
            list.addAll(user.getUser_medal());
        }
        // Each call sets a new layout manager and adapter, so the medal row is rebuilt on every
        // user-info reload.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvLevel.setLayoutManager(manager);
        MedalInfoAdapter adapter = new MedalInfoAdapter(mContext);
        adapter.bindToRecyclerView(rvLevel);
        adapter.setNewData(list);
    }

    /** Friend request notice to the user's IM account (as the room user card sends it). */
    private void addSendFriendMsg() {
        AddFriendAttachment addAttachment = new AddFriendAttachment();
        addAttachment.setState("1");
        CustomMessageConfig config = new CustomMessageConfig();
        // With history disabled, the notice is not kept in the message history.
        config.enableHistory = false;
        IMMessage msg = MessageBuilder.createCustomMessage(userInfo.getYunxin_accid(), SessionTypeEnum.P2P,
                getString(R.string.msg_add_friend_attachment), addAttachment, config);
        // The notice goes to the owner's IM account in a one-to-one session. It is then deleted
        // from the sender's local chat history so it does not appear there.
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
    }

    /** Report, and block or unblock, each after a confirmation. */
    private void showBottomDialog() {
        HBottomDialog dialog = new HBottomDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.addSheetItem(getStrRes(R.string.user_page_report), HBottomDialog.SheetItemColor.Blue,
                new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(mContext, HJuBaoActivity.class);
                        intent.putExtra("towowoid", wowoid);
                        launchActivity(intent);
                    }
                });
        // isBlack is copied when the sheet is built, so the label, the confirm text and the status
        // sent all match what the menu showed.
        final boolean unblock = isBlack;
        dialog.addSheetItem(getStrRes(unblock ? R.string.user_page_del_black : R.string.user_page_add_black),
                HBottomDialog.SheetItemColor.Blue, new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new HOkAndCancelDialog(mContext,
                                getStrRes(unblock ? R.string.user_page_del_black_confirm : R.string.user_page_add_black_confirm),
                                new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        // Sends "7" to unblock or "4" to block. The success branch
                                        // then refreshes user info and isBlack.
                                        setRelation(unblock ? STATUS_UNBLACK : STATUS_BLACK, URL_SET_BLACK);
                                    }

                                    @Override
                                    public void onClickCancel() {
                                    }
                                }).show();
                    }
                });
        dialog.show();
    }

    /** A photo of the wall was tapped: open the viewer at it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLookPhoto(LookPhotoNewEvent event) {
        // The viewer gets the event's photo data, the tapped position and the owner's id.
        Intent intent = new Intent(mContext, HLookPhotoActivity.class);
        intent.putExtra("img_json", event.getData());
        intent.putExtra("index", event.getPosition());
        intent.putExtra("who_wowoid", wowoid);
        launchActivity(intent);
    }

    /** The header pager: the photo wall, or the avatar while there are no photos. */
    private class HeadPhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // There is always at least one page, so the avatar shows while the wall is empty.
            return mPhotos.isEmpty() ? 1 : mPhotos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // With no photos, the avatar is used, which stays null until user info arrives. A null
            // or empty URL leaves the page blank.
            String url = mPhotos.isEmpty() ? (userInfo == null ? null : userInfo.getIcon_url()) : mPhotos.get(position).getImg();
            if (!TextUtils.isEmpty(url)) {
                loadImage(url, imageView);
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged recreate all pages with
            // fresh images.
            return POSITION_NONE;
        }
    }
}
