/*
 * Shows a card for the chat room user wowo_id, with profile details, social actions and a room
 * management menu. onCreate binds the layout, builds the menu adapter, wires clicks and requests
 * the profile; for another user it also requests friend and block status. Every response arrives
 * through the NetAndParseCallback from initNetCallback, routed by request code. The profile
 * response fills the card and calls checkOtherAdmin, which may first ask the server whether the
 * user is an admin; refreshAdapter then builds the menu from the viewer's role, room type, micnum
 * and cached VIP rights. Event bus registration lasts from onCreate to dismiss.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.RoomUserMenuCallBack;
import com.lorrotro.sweetchat.constant.DeployModel;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseUserDialogEvent;
import com.lorrotro.sweetchat.event.chatroom.ActivityOnResumeEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.BusinessCardModel;
import com.lorrotro.sweetchat.model.CPUserModel;
import com.lorrotro.sweetchat.model.chatroom.BtnInfoModel;
import com.lorrotro.sweetchat.model.chatroom.RoomFirstVipInfoModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.custom_msg.AddFriendAttachment;
import com.lorrotro.sweetchat.msg.dialog.HApplyFriendDialog;
import com.lorrotro.sweetchat.msg.inter.AddFriendCallBack;
import com.lorrotro.sweetchat.msg.manager.YxSendMsgManager;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.RoomUserMenuAdapter;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UserNameColorUtils;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomUserDialog extends BaseDialog {
    /**
     * Local request codes passed to startHttp so the shared callback can route the admin search,
     * friend relation and profile responses; the block requests use codes from InterfaceAddress
     * instead.
     */
    private static final int URL_CHECK_OTHER_ADMIN = 990001;
    private static final int URL_GET_USER_ELATION_REQUEST_FRIEND = 100021;
    private static final int URL_GET_USER_ID = 999999;
    /**
     * Index handed in by the caller. In most menu branches a non-negative value adds entry 17, and
     * the value is also passed to the menu adapter and the gift dialog.
     */
    private int micnum;
    private RoomModel roomModel;
    /**
     * Ids of room admins. This is null when the shorter constructor is used, and every branch that
     * reads it checks for null before calling contains.
     */
    private List<String> admin_id;
    /**
     * Read only by the sing and meet room branch of refreshAdapter; the constructors without this
     * parameter pass false.
     */
    private boolean isHost;
    ImageView iVUserTwo;
    ImageView ivBgBottom;
    ImageView ivBgCenter;
    ImageView ivBgTop;
    ImageView ivUserCP;
    ImageView ivUserCPLeft;
    ImageView ivUserCPRight;
    ImageView ivUserFour;
    ImageView ivUserOne;
    ImageView ivUserPhoto;
    ImageView ivUserReport;
    ImageView ivUserThree;
    ImageView ivVipHuizhang;
    LinearLayout llUserBottom;
    LinearLayout llUserModel;
    private RoomUserMenuAdapter menuAdapter;
    RecyclerView rvUserOperate;
    RelativeLayout rlUserCP;
    SVGAImageView svUserPhoto;
    ImageView tvUserDress;
    TextView tvUserFans;
    TextView tvUserFriend;
    TextView tvUserGift;
    TextView tvUserInfo;
    TextView tvUserMsg;
    TextView tvUserName;
    TextView tvUserNum;
    TextView tvUserCPLeft;
    TextView tvUserCPRight;
    View vUserFriend;
    View vUserLine;
    View vUserMsg;
    /**
     * The viewed user's id, compared against the signed-in user's id to tell whether the card
     * shows oneself.
     */
    private String wowo_id;
    /**
     * VIP rights loaded from local storage at construction. refreshAdapter reads its kick-out and
     * mic flags for viewers who are neither owner nor admin.
     */
    private RoomFirstVipInfoModel mRoomFirstVipInfoModel;
    /**
     * Null until the profile request succeeds; the friend, gift, message and copy handlers check
     * it, so taps before the response do nothing.
     */
    private UserModel thisUserInfo;
    /**
     * Created for each headwear decode and dropped on dismiss.
     */
    private SVGAParser svgaParser;

    /**
     * Has no admin list, so the admin branch of refreshAdapter is skipped and the VIP branch
     * treats no target as an admin.
     */
    public RoomUserDialog(BaseActivity context, String wowo_id, int micnum, RoomModel roomModel) {
        this(context, wowo_id, micnum, roomModel, null);
    }

    /**
     * Same as the full constructor with isHost false.
     */
    public RoomUserDialog(BaseActivity context, String wowo_id, int micnum, RoomModel roomModel, List<String> admin_id) {
        this(context, wowo_id, false, micnum, roomModel, admin_id);
    }

    /**
     * Only stores the arguments and loads cached VIP info; views and requests wait for onCreate.
     */
    public RoomUserDialog(BaseActivity context, String wowo_id, boolean isHost, int micnum, RoomModel roomModel, List<String> admin_id) {
        super(context);
        this.wowo_id = wowo_id;
        this.micnum = micnum;
        this.roomModel = roomModel;
        this.admin_id = admin_id;
        this.isHost = isHost;
        getRoomFirstVipInfoModel();
    }

    /**
     * 获取当前用户房间对应的VIP信息
     */
    public void getRoomFirstVipInfoModel() {
        // Reads the JSON saved under user_room_vip_info and parses it. Any exception is printed
        // and leaves mRoomFirstVipInfoModel as it was, which is null on the call from the
        // constructor, so the VIP branch of refreshAdapter then adds nothing.
        try {
            mRoomFirstVipInfoModel = CGsonUtils.fromJson(CMMKVUtils.outS("user_room_vip_info"), RoomFirstVipInfoModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for CloseUserDialogEvent here; dismiss unregisters, so the two calls must stay
        // paired in these methods.
        EventUtil.register(this);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_room_user, null);
        // Binding must happen before initView, which reads the bound widget fields; setContentView
        // can follow because the views already exist in the inflated tree.
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
        setContentView(view);
    }

    @Override
    public void show() {
        // Window size and gravity are applied after super.show() so they act on the window as
        // shown: full width, height wrapped to content, centered.
        super.show();
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.CENTER);
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        // Each animation call sits in its own try, so a failure in one still lets the other run
        // and the dialog close.
        try {
            svUserPhoto.stopAnimation(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            svUserPhoto.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        svgaParser = null;
        // After closing, the dialog leaves the event bus and posts ActivityOnResumeEvent. This
        // runs on every dismiss path, including the menu callback and CloseUserDialogEvent.
        super.dismiss();
        EventUtil.unregister(this);
        EventUtil.post(new ActivityOnResumeEvent());
    }

    private void initView() {
        // initAdapter must run before GetUserInfo, because the profile response calls
        // checkOtherAdmin and refreshAdapter, and both use menuAdapter.
        initAdapter();
        initListener();
        GetUserInfo();
        // Runs last and starts the friend and block requests only when the card shows another
        // user.
        initTopBottom();
    }

    private void initAdapter() {
        // The adapter is told the target user and, when a room is known, the room's id and type
        // before any menu list is given to it.
        menuAdapter = new RoomUserMenuAdapter(mContext);
        menuAdapter.setToWoId(wowo_id);
        if (roomModel != null) {
            menuAdapter.setRoomid(roomModel.getRoom_id());
            menuAdapter.setRoomtype(roomModel.getRoom_type());
        }
        // Lets a menu action close this dialog through the full dismiss, so animation cleanup and
        // the resume event still happen.
        menuAdapter.setCallBack(new RoomUserMenuCallBack() {
            @Override
            public void closeDialog() {
                RoomUserDialog.this.dismiss();
            }
        });
        // Two-column grid for the action entries.
        rvUserOperate.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvUserOperate.setHasFixedSize(true);
        rvUserOperate.setAdapter(menuAdapter);
    }

    //直播间内普通房间可执行的操作菜单
    private void refreshAdapter(int vip) {
        // Builds the action menu. vip is 0 when no admin search was made, 2 when the search
        // found the user as an admin, and 1 otherwise; only the owner branch reads it. Example: an
        // owner viewing a user with micnum 0 and vip 2 gets 16, 15, 27 or 28, 17, 19 in that
        // order.
        List<BtnInfoModel> list = new ArrayList<>();
        // Room type 9 and a null room skip all role checks. The list then holds only 17, and only
        // when micnum is non-negative.
        if(roomModel != null && roomModel.getRoom_type() != 9){
            // A null wowo_id is treated as another user here, while the self branch below requires
            // an exact id match.
            if (wowo_id == null || !wowo_id.equals(mContext.getSafeUser().getWowo_id())) {
                if(roomModel != null && roomModel.getOwner_id() != null && roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())) { //房主
                    list.add(new BtnInfoModel(16));
                    list.add(new BtnInfoModel(15));
                    setForbiddenMenu(list);
                    if(micnum >= 0){
                        list.add(new BtnInfoModel(17));
                    }

                    if(vip == 1){
                        list.add(new BtnInfoModel(18));
                    }else if(vip == 2){
                        list.add(new BtnInfoModel(19));
                    }

                }else if(admin_id != null && admin_id.contains(mContext.getSafeUser().getWowo_id())){
                    // For an admin viewer, the management entries 16, 15 and 27 or 28 are added
                    // only when the target is neither the owner nor another admin, while 17
                    // depends on micnum alone. Example: an admin viewing a plain user with micnum
                    // -1 gets 16, 15 and 27 or 28, but no 17.
                    if(!wowo_id.equals(roomModel.getOwner_id()) && !admin_id.contains(wowo_id)){
                        list.add(new BtnInfoModel(16));
                        list.add(new BtnInfoModel(15));
                        setForbiddenMenu(list);
                    }

                    if(micnum >= 0){
                        list.add(new BtnInfoModel(17));
                    }
                }else if(roomModel != null && (roomModel.getRoom_type() == DeployModel.ROOM_TYPE_SING ||
                        roomModel.getRoom_type() == DeployModel.ROOM_TYPE_MEET) && isHost && micnum >= 0){//单麦上麦
                    // Reached when the viewer is neither owner nor admin but isHost is true in a
                    // sing or meet room and micnum is non-negative.
                    list.add(new BtnInfoModel(17));
                }else {
                    // Any other viewer gets entries only from cached VIP rights, and never against
                    // the owner or an admin target. Example: vip_kick_out 1, vip_mic_state 0 and
                    // micnum 2 yield only 15 and mark the adapter as VIP.
                    if(mRoomFirstVipInfoModel != null && !wowo_id.equals(roomModel.getOwner_id())
                            && (admin_id == null || !admin_id.contains(wowo_id))){
                        if(mRoomFirstVipInfoModel.getVip_kick_out() == 1){
                            menuAdapter.setIs_vip(true);
                            list.add(new BtnInfoModel(15));
                        }

                        // Mic entries need both a non-negative micnum and vip_mic_state 1. Either
                        // VIP rule calls setIs_vip(true), so the adapter is flagged even when only
                        // the mic entry applies.
                        if(micnum >= 0 && mRoomFirstVipInfoModel.getVip_mic_state() == 1){
                            menuAdapter.setIs_vip(true);
                            setForbiddenMenu(list);
                        }
                    }
                }
            }else { //本人
                if(micnum >= 0){
                    list.add(new BtnInfoModel(17));
                }
            }
        }else {
            if(micnum >= 0){
                list.add(new BtnInfoModel(17));
            }
        }

        // The grid is hidden first. An empty list leaves it hidden, and a non-empty one replaces
        // the adapter data and shows the grid again.
        rvUserOperate.setVisibility(View.GONE);
        if(!list.isEmpty() && rvUserOperate.getVisibility() == View.GONE){
            menuAdapter.setNewData(list);
            rvUserOperate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否显示禁麦相关菜单
     */
    private void setForbiddenMenu(List<BtnInfoModel> list){
        // Chooses 28 when the target's user_mic_state is 1 and 27 otherwise, including when the
        // profile or its mic_state is missing. Either way the adapter gets micnum.
        if(thisUserInfo != null && thisUserInfo.getMic_state() != null){
            if(thisUserInfo.getMic_state().getUser_mic_state() == 1){
                list.add(new BtnInfoModel(28));
                // The adapter's open-mic flag is true when either admin_mic_state or vip_mic_state
                // is 1. Example: user 1, admin 0 and vip 1 give entry 28 with the flag true.
                menuAdapter.setIs_open_mic_state(thisUserInfo.getMic_state().getAdmin_mic_state() == 1 || thisUserInfo.getMic_state().getVip_mic_state() == 1);

                menuAdapter.setMicnum(micnum);
                return;
            }
        }

        list.add(new BtnInfoModel(27));
        menuAdapter.setMicnum(micnum);

    }

    private void initTopBottom() {
        // The signed-in user's own card shows the dress button in place of report, hides the
        // bottom action bar and sends no friend or block request.
        if (wowo_id != null && wowo_id.equals(mContext.getSafeUser().getWowo_id())) {
            ivUserReport.setVisibility(View.GONE);
            tvUserDress.setVisibility(View.VISIBLE);
            llUserBottom.setVisibility(View.GONE);
            vUserLine.setVisibility(View.GONE);
            return;
        }
        ivUserReport.setVisibility(View.VISIBLE);
        tvUserDress.setVisibility(View.GONE);
        llUserBottom.setVisibility(View.VISIBLE);
        vUserLine.setVisibility(View.VISIBLE);
        // Both requests are sent together. Their responses set the add-friend button's visibility
        // and the report icon's click handler, which this class sets nowhere else.
        GetUserElation_friend();
        goUserBlack();
    }

    private void initListener() {
        // A long press copies wowo_id even when the label shows a good_userid or v_goodid;
        // returning false leaves the long press unconsumed.
        tvUserNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (thisUserInfo != null && !TextUtils.isEmpty(thisUserInfo.getWowo_id())) {
                    ClipboardUtils.copyText(thisUserInfo.getWowo_id());
                    showToast(mContext.getString(R.string.copy_success));
                    return false;
                }
                return false;
            }
        });
        ivUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HUserPageActivity.class);
                intent.putExtra("wowoid", wowo_id);
                mContext.launchActivity(intent);
                RoomUserDialog.this.dismiss();
            }
        });
        tvUserDress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.launchActivity(StoreActivity.class);
                RoomUserDialog.this.dismiss();
            }
        });
        tvUserFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thisUserInfo != null) {
                    // The apply-friend dialog stays open after this one closes, and its callback
                    // can still send the friend notification because thisUserInfo remains set
                    // after dismiss.
                    new HApplyFriendDialog(mContext, mContext.getSafeUser().getWowo_id(), thisUserInfo.getWowo_id(), new AddFriendCallBack() {
                        @Override
                        public void addFriendResult() {
                            RoomUserDialog.this.addSendFriendMsg();
                        }
                    }).show();
                    dismiss();
                }
            }
        });
        tvUserGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thisUserInfo != null) {
                    // Gifting oneself is refused with a toast before anything else. The gift
                    // dialog opens only when a room is known, but this dialog closes in either
                    // case.
                    if (wowo_id.equals(mContext.getSafeUser().getWowo_id())) {
                        showToast(RoomUserDialog.this.getStrRes(R.string.bukejizijisongliwu));
                        return;
                    }
                    try {
                        if (roomModel != null) {
                            new HGiftDialog(mContext, micnum, thisUserInfo, null, roomModel.getRoom_id()).show(mContext.getSupportFragmentManager(), "tag");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RoomUserDialog.this.dismiss();
                }
            }
        });
        tvUserMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thisUserInfo != null) {
                    // The chat is opened by the user's Yunxin accid, not by wowo_id.
                    YxSendMsgManager.getInstance().startSendMsg(mContext, thisUserInfo.getYunxin_accid());
                    RoomUserDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void initNetCallback() {
        // One callback serves every startHttp call of this dialog. onParseCallback picks the
        // response type by request code, and onSuccessCallback reads the same code to update the
        // views.
        this.mCallback = new NetAndParseCallback() {
            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                switch (requestCode) {
                    case RoomUserDialog.URL_GET_USER_ID:
                        ApiObjResponse<UserModel> userResult = (ApiObjResponse) data;
                        if (data != null) {
                            if (userResult.isSuccessed()) {
                                thisUserInfo = userResult.getResult();
                                if (thisUserInfo != null) {
                                    // An empty nickname leaves the layout's name text unchanged.
                                    if (!StringUtils.isEmpty(thisUserInfo.getNickname())) {
                                        tvUserName.setText(thisUserInfo.getNickname());
                                    }
                                    if (thisUserInfo.getVip_model() != null) {
                                        // The badge and the gradient name colour are applied only
                                        // when a VIP model is present.
                                        UserNameColorUtils.userNameColorLinearGradient(tvUserName, thisUserInfo.getVip_model().getVip_name_color());
                                        GlideUtils.loadImage(mContext, thisUserInfo.getVip_model().getImage(), ivVipHuizhang);
                                    }
                                    // The shown ID prefers good_userid, then v_goodid, then
                                    // wowo_id. Example: an empty good_userid and a v_goodid of
                                    // 8888 give ID:8888.
                                    if (!StringUtils.isEmpty(thisUserInfo.getGood_userid())) {
                                        tvUserNum.setText("ID:" + thisUserInfo.getGood_userid());
                                    } else if (!StringUtils.isEmpty(thisUserInfo.getV_goodid())) {
                                        tvUserNum.setText("ID:" + thisUserInfo.getV_goodid());
                                    } else {
                                        tvUserNum.setText("ID：" + thisUserInfo.getWowo_id());
                                    }
                                    tvUserFans.setText(RoomUserDialog.this.getStrRes(R.string.tab_mine_fragment_follower) + ": " + thisUserInfo.getFan_num());
                                    if (!StringUtils.isEmpty(thisUserInfo.getUser_sign())) {
                                        tvUserInfo.setText(thisUserInfo.getUser_sign());
                                    } else {
                                        tvUserInfo.setText(R.string.not_say_anything_yet);
                                    }
                                    // Each level image is loaded only when its URL is non-empty,
                                    // so a missing one keeps whatever the layout shows.
                                    if (!StringUtils.isEmpty(thisUserInfo.getWealth_level_img())) {
                                        mContext.loadImage(thisUserInfo.getWealth_level_img(), ivUserOne);
                                    }
                                    if (!StringUtils.isEmpty(thisUserInfo.getCharm_level_img())) {
                                        mContext.loadImage(thisUserInfo.getCharm_level_img(), iVUserTwo);
                                    }
                                    if (!StringUtils.isEmpty(thisUserInfo.getOnline_level_img())) {
                                        mContext.loadImage(thisUserInfo.getOnline_level_img(), ivUserThree);
                                    }
                                    if (!StringUtils.isEmpty(thisUserInfo.getGame_level_img())) {
                                        mContext.loadImage(thisUserInfo.getGame_level_img(), ivUserFour);
                                    }
                                    mContext.loadCircleImage(thisUserInfo.getIcon_url(), ivUserPhoto);

                                    // The paired panel needs is_open_space to be exactly "1" and
                                    // partner info to be present. It shows the partner image, this
                                    // user's icon on the left and the partner's icon on the right.
                                    if("1".equals(thisUserInfo.getIs_open_space()) && thisUserInfo.getCp_userinfo() != null){
                                        rlUserCP.setVisibility(View.VISIBLE);
                                        CPUserModel cpInfo = thisUserInfo.getCp_userinfo();
                                        mContext.loadImage(cpInfo.getCp_img(), ivUserCP);
                                        mContext.loadCircleImage(thisUserInfo.getIcon_url(), ivUserCPLeft);
                                        mContext.loadCircleImage(cpInfo.getIcon_url(), ivUserCPRight);

                                    }else {
                                        rlUserCP.setVisibility(View.GONE);
                                    }


                                    BusinessCardModel businessCardModel = thisUserInfo.getBusiness_card_img();
                                    // The center background needs a non-empty card image, and top
                                    // and bottom then show only for their own non-empty URLs. With
                                    // no card, top and bottom are hidden and the center view keeps
                                    // its layout state.
                                    if (businessCardModel != null && !StringUtils.isEmpty(businessCardModel.getImg())) {
                                        GlideUtils.loadImage(mContext, businessCardModel.getImg(), ivBgCenter);
                                        ivBgCenter.setVisibility(View.VISIBLE);
                                        if (!StringUtils.isEmpty(businessCardModel.getImg_top())) {
                                            GlideUtils.loadImage(mContext, businessCardModel.getImg_top(), ivBgTop);
                                            ivBgTop.setVisibility(View.VISIBLE);
                                        } else {
                                            ivBgTop.setVisibility(View.GONE);
                                        }
                                        if (!StringUtils.isEmpty(businessCardModel.getImg_bottom())) {
                                            GlideUtils.loadImage(mContext, businessCardModel.getImg_bottom(), ivBgBottom);
                                            ivBgBottom.setVisibility(View.VISIBLE);
                                        } else {
                                            ivBgBottom.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ivBgTop.setVisibility(View.GONE);
                                        ivBgBottom.setVisibility(View.GONE);
                                    }

                                    //检测该用户是否为房间其他管理员
                                    checkOtherAdmin();

                                    // Headwear ids hold parts separated by "###", and the second
                                    // part is decoded as the animation URL. Fewer than two parts
                                    // or a malformed URL throws inside the try, which hides the
                                    // animation view.
                                    if(!StringUtils.isEmpty(thisUserInfo.getHeadwear_ids())){
                                        try {
                                            svgaParser = new SVGAParser(mContext);
                                            svUserPhoto.setVisibility(View.VISIBLE);
                                            String[] headwearParts = thisUserInfo.getHeadwear_ids().split("###");
                                            svgaParser.decodeFromURL(new URL(headwearParts[1]), new SVGAParser.ParseCompletion() {
                                                @Override
                                                public void onError() {
                                                }

                                                @Override
                                                public void onComplete(SVGAVideoEntity videoItem) {
                                                    // Runs when decoding finishes, possibly after the
                                                    // dialog has closed, so setting the drawable and
                                                    // starting it are wrapped in their own try.
                                                    try {
                                                        svUserPhoto.setImageDrawable(new SVGADrawable(videoItem));
                                                        svUserPhoto.startAnimation();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                        }catch (Exception e){
                                            e.printStackTrace();
                                            svUserPhoto.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            } else {
                                // A server-side failure shows its message after the error text,
                                // and a null response shows a network error. In both cases the
                                // menu is never built.
                                showToast(mContext.getStrRes(R.string.user_page_error_net) + userResult.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                        }
                        break;
                    case RoomUserDialog.URL_GET_USER_ELATION_REQUEST_FRIEND:
                        ApiObjResponse<FriendGroup> friendResult = (ApiObjResponse) data;
                        if (data != null) {
                            if (friendResult.isSuccessed()) {
                                FriendGroup friendGroup = friendResult.getResult();
                                // No relation found, meaning a null group or empty online and
                                // offline lists, shows the add-friend button; any listed relation
                                // hides it. Failed or null responses show it.
                                if (friendGroup == null || (friendGroup.getOffline_user().size() <= 0 && friendGroup.getOnline_user().size() <= 0)) {
                                    tvUserFriend.setVisibility(View.VISIBLE);
                                    vUserFriend.setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    tvUserFriend.setVisibility(View.GONE);
                                    vUserFriend.setVisibility(View.GONE);
                                    break;
                                }
                            } else {
                                tvUserFriend.setVisibility(View.VISIBLE);
                                vUserFriend.setVisibility(View.VISIBLE);
                                break;
                            }
                        } else {
                            tvUserFriend.setVisibility(View.VISIBLE);
                            vUserFriend.setVisibility(View.VISIBLE);
                            break;
                        }

                    case RoomUserDialog.URL_CHECK_OTHER_ADMIN:
                        //检测该用户是否为房间其他管理员回调
                        ApiListResponse<UserModel> response = (ApiListResponse<UserModel>) data;
                        if(response != null && response.isSuccessed()
                                && response.getResult() != null
                                && response.getResult().size() > 0
                                && response.getResult().get(0).getApi_identity() == 1){
                            // The user found as an admin (api_identity 1) gives vip 2. Anyone
                            // else, an empty, failed or null response gives vip 1.
                            refreshAdapter(2);
                        }else {
                            refreshAdapter(1);
                        }

                        break;
                    case InterfaceAddress.I_ROOM_USER_BLACK:
                        ApiListResponse<UserModel> blackResult = (ApiListResponse) data;
                        if (data != null) {
                            if (blackResult.isSuccessed()) {
                                List<UserModel> blackList = blackResult.getResult();
                                // A non-empty list means a block relation exists, so the handler
                                // offers removing it; otherwise the handler offers adding one.
                                if ((blackList != null && blackList.size() > 0)) {
                                    try {
                                        ivUserReport.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //已拉黑
                                                showBottomDialog(true);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        ivUserReport.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //未拉黑
                                                showBottomDialog(false);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Unsuccessful responses and null data toast instead, leaving the
                                // report icon without a handler.
                                showToast(getStrRes(R.string.user_page_error_net) + blackResult.getMsg());
                                break;
                            }
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net) + requestCode);
                            break;
                        }
                        break;
                }
            }

            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {
                // URL_CHECK_OTHER_ADMIN and I_ROOM_USER_BLACK share the list type. Every other
                // code, including I_ROOM_USER_BLACK_SET, parses to null and has no success case.
                switch (requestCode) {
                    case RoomUserDialog.URL_GET_USER_ID:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case RoomUserDialog.URL_GET_USER_ELATION_REQUEST_FRIEND:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<FriendGroup>>() {
                        });
                    case RoomUserDialog.URL_CHECK_OTHER_ADMIN:
                    case InterfaceAddress.I_ROOM_USER_BLACK:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception error) {
                // The loading dialog is closed on every failure before the code is checked.
                mContext.closeLoadingDialog();
                switch (requestCode) {
                    case RoomUserDialog.URL_GET_USER_ID:
                        RoomUserDialog roomUserDialog = RoomUserDialog.this;
                        roomUserDialog.showToast(roomUserDialog.mContext.getStrRes(R.string.wangluolianjieshibai_e07cc6651d71624afd582fc39a09f438));
                        return;
                    case RoomUserDialog.URL_GET_USER_ELATION_REQUEST_FRIEND:
                        tvUserFriend.setVisibility(View.VISIBLE);
                        vUserFriend.setVisibility(View.VISIBLE);
                        return;
                    case RoomUserDialog.URL_CHECK_OTHER_ADMIN:
                        // A failed admin search still builds the menu, treating the user as not an
                        // admin.
                        refreshAdapter(1);
                        return;
                    default:
                        // Reached by both block requests.
                        showToast(mContext.getStrRes(R.string.wangluolianjieshibai_e07cc6651d71624afd582fc39a09f438));
                        return;
                }
            }
        };
    }

    /**
     * 使用自定义消息发送好友通知
     */
    private void addSendFriendMsg() {
        // Sends a custom add-friend notice to the viewed user's Yunxin account with history
        // disabled, then deletes that message from the local chat history. This reads
        // thisUserInfo, which is only reachable after the profile has loaded.
        AddFriendAttachment addAttachment = new AddFriendAttachment();
        addAttachment.setState("1");
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        IMMessage msg = MessageBuilder.createCustomMessage(thisUserInfo.getYunxin_accid(), SessionTypeEnum.P2P, mContext.getString(R.string.msg_add_friend_attachment), addAttachment, config);
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
    }

    /**
     * 展示举报或者直接拉黑
     */
    private void showBottomDialog(boolean isShowBlack) {
        // Builds a sheet with the report item and one block item. isShowBlack picks between the
        // remove and add variants, and each sits behind a confirmation dialog.
        try {
            HBottomDialog mDialog = new HBottomDialog(mContext)
                    .builder().setCancelable(true)
                    .setCanceledOnTouchOutside(true);
            mDialog.addSheetItem(getStrRes(R.string.user_page_report), HBottomDialog.SheetItemColor.Blue,
                    new HBottomDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent intent = new Intent(mContext, HJuBaoActivity.class);
                            intent.putExtra("towowoid", wowo_id);
                            mContext.launchActivity(intent);
                            dismiss();
                        }
                    });
            //已拉黑
            if (isShowBlack) {
                mDialog.addSheetItem(getStrRes(R.string.user_page_del_black), HBottomDialog.SheetItemColor.Blue,
                        new HBottomDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new HOkAndCancelDialog(mContext, getStrRes(R.string.user_page_del_black_confirm),
                                        new DialogOKCallBack() {
                                            @Override
                                            public void onClickOK() {
                                                // Sends status 7 and closes the dialog right away,
                                                // without waiting for the response.
                                                goUserSetBlack("7");
                                                RoomUserDialog.this.dismiss();
                                            }

                                            @Override
                                            public void onClickCancel() {
                                            }
                                        }).show();
                            }
                        });
                //未拉黑
            } else {
                mDialog.addSheetItem(getStrRes(R.string.user_page_add_black), HBottomDialog.SheetItemColor.Blue,
                        new HBottomDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new HOkAndCancelDialog(mContext, getStrRes(R.string.user_page_add_black_confirm),
                                        new DialogOKCallBack() {
                                            @Override
                                            public void onClickOK() {
                                                // Sends status 4; as with removal, the result is not
                                                // checked here.
                                                goUserSetBlack("4");
                                                RoomUserDialog.this.dismiss();
                                            }

                                            @Override
                                            public void onClickCancel() {
                                            }
                                        }).show();
                            }
                        });

            }

            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //检测该用户是否为房间其他管理员
    private void checkOtherAdmin(){

        // Gives the adapter the target's nickname before any menu is built.
        if(thisUserInfo != null){
            menuAdapter.setToName(thisUserInfo.getNickname());
        }

        // The server is asked only when the room is not type 9, the target is someone else, the
        // room has a soc_id other than empty or "0", and the viewer is the owner. The response
        // then calls refreshAdapter with 1 or 2.
        if(roomModel != null && roomModel.getRoom_type() != 9){
            if (wowo_id != null && !wowo_id.equals(mContext.getSafeUser().getWowo_id())) {
                if(!StringUtils.isEmpty(roomModel.getSoc_id()) && !"0".equals(roomModel.getSoc_id())){
                    if(roomModel.getOwner_id() != null && roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())) { // 判断是否为房主
                        HashMap request = getBaseParams();
                        request.put("room_id", roomModel.getRoom_id());
                        request.put("keyword", wowo_id);
                        request.put("api_identity", "1");
                        startHttp("POST",
                                "https://api.service.example/room-service/room/admin/search_admin",
                                request,
                                URL_CHECK_OTHER_ADMIN);
                        return;
                    }
                }
            }

        }
        // Every case that makes no request builds the menu at once with vip 0, which adds neither
        // 18 nor 19.
        refreshAdapter(0);
    }


    /**
     * 获取对方关系
     */
    private void GetUserElation_friend() {
        // Queries relation status 2 between the signed-in user and the target; the response
        // decides whether the add-friend button shows.
        HashMap request = getBaseParams();
        request.put("wowo_id", mContext.getSafeUser().getWowo_id());
        request.put("to_wowo_id", wowo_id);
        request.put("status", "2");
        startHttp("POST",
                InterfaceAddress.URL_GET_USER_ELATION,
                request,
                URL_GET_USER_ELATION_REQUEST_FRIEND);
    }

    /**
     * 获取对方用户信息
     */
    private void GetUserInfo() {
        // Fetches the target's profile. Its response drives the card contents and, through
        // checkOtherAdmin, the menu.
        HashMap request = getBaseParams();
        request.put("wowo_id", wowo_id);
        startHttp("POST",
                InterfaceAddress.GET_USERINFO_OTHER,
                request,
                URL_GET_USER_ID);
    }

    /**
     * 获取拉黑的用户信息
     */
    private void goUserBlack() {
        // Queries relation status 4 on the same endpoint as the friend query, but under
        // I_ROOM_USER_BLACK, so the response sets the report handler.
        HashMap request = getBaseParams();
        request.put("wowo_id", mContext.getSafeUser().getWowo_id());
        request.put("to_wowo_id", wowo_id);
        request.put("status", "4");
        startHttp("POST",
                InterfaceAddress.URL_GET_USER_ELATION,
                request,
                InterfaceAddress.I_ROOM_USER_BLACK);
    }

    /**
     * 拉黑操作
     */
    private void goUserSetBlack(String status) {
        // Writes the given status for the pair on the set endpoint. No success case handles
        // I_ROOM_USER_BLACK_SET, and a failure toasts through the default case.
        HashMap request = getBaseParams();
        request.put("wowo_id", mContext.getSafeUser().getWowo_id());
        request.put("to_wowo_id", wowo_id);
        request.put("status", status);
        startHttp("POST",
                InterfaceAddress.URL_SET_USER_ELATION,
                request,
                InterfaceAddress.I_ROOM_USER_BLACK_SET);
    }

    /**
     * 接收到关闭用户信息对话框的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseUserDialogEvent(CloseUserDialogEvent result) {
        // Delivered on the main thread while the dialog is registered, which lasts from onCreate
        // until dismiss.
        LogUtil.e("接收到关闭用户信息对话框的事件");
        dismiss();
    }
}
