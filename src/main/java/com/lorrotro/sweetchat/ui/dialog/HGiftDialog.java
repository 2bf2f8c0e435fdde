/*
 * Shows a bottom-sheet dialog for sending gifts: it loads gift tabs from the server into a pager,
 * lets the user choose recipients from mic seats or a single given user, and checks the balance or
 * bag quantity before handing the send request on as a posted event. Shared mutable state links
 * the parts. The current tab sets `isGiftStatus` and `use_account`, child pages report the picked
 * gift through bus events, and clicks change `giftnum` and `selectUserMic`. Setup runs in this
 * order: bind views, register on the bus, run guide, data, adapter and listener setup, then
 * request tabs and anonymity status one second later. For first-time users, three guide popups
 * chain through their dismiss listeners and end by pressing send.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragmentDialog;
import com.lorrotro.sweetchat.constant.DeployModel;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.GiftDialogShowBagEvent;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.PkStartGiftEvent;
import com.lorrotro.sweetchat.event.RefreshGiftStateEvent;
import com.lorrotro.sweetchat.event.SelectBagGiftEvent;
import com.lorrotro.sweetchat.event.SelectGiftEvent;
import com.lorrotro.sweetchat.event.SetSelectBagGiftItemEvent;
import com.lorrotro.sweetchat.event.TellYouMicInfoEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.GiftNumSelectCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.aristocracy.GiftAnonymousModel;
import com.lorrotro.sweetchat.model.chatroom.GiftMenuTabModel;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftMicAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftOutsideFragmentPagerAdapter;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseDialog;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields below have package access so the generated binder can assign them. They are null
 * outside the span between `onCreateView` and `onDestroyView`.
 */
public class HGiftDialog extends BaseFragmentDialog {
    TextView tvZuanshiNum;
    RelativeLayout llZuanshi;
    ViewPager vpGift;
    MagicIndicator magicIndicator;
    TextView tvNum;
    ImageView ivSelectnum;
    private GuidePopupWindow giftItemGuidePopupWindow, micItemGuidePopupWindow, sendGuidePopupWindow;
    private HBoxGiftPopWindow boxGiftPopWindow;
    RelativeLayout ivNum;
    TextView tvSend;
    TextView tvBtnOpenVip;
    TextView ivSelected;
    RelativeLayout rlAll;
    RecyclerView rvList;
    RelativeLayout rlAllClick;
    RelativeLayout rlMicClick;
    ImageView ivZs;

    private GiftMicAdapter giftMicAdapter;
    /**
     * This seat number is copied into the single recipient entry that `initData` builds for
     * `toUser`.
     */
    private int micnum = DeployModel.ROOM_MIC_DEF;
    private GiftOutsideFragmentPagerAdapter mGiftOutsideFragmentPagerAdapter;
    /**
     * `micPlaceModelList` is the caller's raw seat list and may be null. `allMiclist` is the
     * filtered list of seats that can receive gifts. It is also the list the mic adapter displays.
     */
    private List<MicPlaceModel> micPlaceModelList = new ArrayList<>();
    private List<MicPlaceModel> allMiclist = new ArrayList<>();
    /**
     * `selectGiftModel` serves the diamond and coin tabs, and `selectBagGiftModel` serves the bag
     * tab. Both are filled only by the bus subscribers at the end of this file.
     */
    private GiftModel selectGiftModel,selectBagGiftModel;
    /**
     * Starting 600 ms in the past makes the first send click pass the 500 ms gap check at once,
     * because 600 > 500.
     */
    private long time = System.currentTimeMillis() - 600;
    private int isGiftStatus = 0;//0钻石1背包2金币
    /**
     * `initGiftStatus` resets this to 1 on every tab change. The value 99999 gets special handling
     * on the bag tab, both in the number label and in the quantity checks.
     */
    private int giftnum = 1;//礼物数量
    /**
     * This list holds the recipients actually sent to. `selectMic` and the select-all handler
     * rebuild it from the seats' checked flags, while `initData` seeds it directly.
     */
    private List<MicPlaceModel> selectUserMic = new ArrayList<>();
    private String roomid = "";
    /**
     * Besides the values listed, 4 sends through a `JsCallBackEvent`, 5 and 6 go through
     * `PkStartGiftEvent`, and 0–3 choose the `send_type` parameter in `SentGift`.
     */
    private int openType = 0;//0房间1首页2私信3cp，5和6为pk
    /**
     * `initGiftStatus` sets this to "1" on the coin tab and "2" otherwise. It decides which top-up
     * screen `llZuanshi` opens and is sent as `use_account` for paid gifts.
     */
    private String use_account = "2";
    private int room_type = DeployModel.ROOM_TYPE_DEF;//房间类型
    ImageView ivNimingView;
    LinearLayout llNimingLayout;
    /**
     * This flag mirrors the server's anonymity switch. It is flipped optimistically on click and
     * corrected by the response handler.
     */
    private boolean isOpenNiming = false;
    private GiftAnonymousModel mGiftAnonymousModel;

    public HGiftDialog() {
        super(null);
    }

    /**
     * The other constructors funnel into this one. The mic list is stored by reference, and a null
     * list replaces the default empty list. `initData` checks for that and then skips the seat
     * row.
     */
    public HGiftDialog(BaseActivity context, int micnum, UserModel toUser, int openType, List<MicPlaceModel> micPlaceModelList,
                       String roomid, List<GiftModel> giftModelList, int room_type) {
        super(context);
        this.roomid = roomid;
        this.micPlaceModelList = micPlaceModelList;
        this.toUser = toUser;
        this.micnum = micnum;
        if (giftModelList != null) {
            giftModelList.size();
        }
        this.openType = openType;
        this.room_type = room_type;
    }

    public HGiftDialog(BaseActivity context, UserModel toUser, int openType) {
        this(context, toUser, openType, "");

    }

    /**
     * Passes a null seat list, so `initData` builds no seat row and only `toUser` can be a
     * recipient.
     */
    public HGiftDialog(BaseActivity context, UserModel toUser, int openType,
                       String strroomid) {
        this(context, DeployModel.ROOM_MIC_DEF, toUser, openType, null, strroomid, null, DeployModel.ROOM_TYPE_DEF);
    }

    public HGiftDialog(BaseActivity context, int micnum, UserModel toUser, List<MicPlaceModel> micPlaceModelList,
                       String roomid) {
        this(context, micnum, toUser, micPlaceModelList, roomid, null);
    }

    /**
     * These overloads fix `openType` at 0, so `SentGift` sends with `send_type` "room".
     */
    public HGiftDialog(BaseActivity context, int micnum, UserModel toUser, List<MicPlaceModel> micPlaceModelList,
                       String roomid, List<GiftModel> giftModelList) {
        this(context, micnum, toUser, 0, micPlaceModelList, roomid, giftModelList, DeployModel.ROOM_TYPE_DEF);
    }

    public HGiftDialog(BaseActivity context, int micnum, UserModel toUser, List<MicPlaceModel> micPlaceModelList,
                       String roomid, List<GiftModel> giftModelList, int room_type) {
        this(context, micnum, toUser, 0, micPlaceModelList, roomid, giftModelList, room_type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in `onCreate` so it takes effect when the dialog is created, before
        // `onCreateView` runs.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Translucent_NoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_gift, container, false);
        // Views are bound before initView, which reads them at once. Registration is undone in
        // dismiss() and again in onDestroyView.
        ButterKnife.bind(this, view);
        EventUtil.register(this);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // `getDialog()` can fail or return null here, so the window is read inside a try block and
        // styled only when present. The window is placed full-width at the bottom-left, with
        // height sized to its content.
        Window window = null;
        try {
            window = getDialog().getWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            //宽度全屏，高度wrap_content
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

    }

    //销毁视图
    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields through the binder's `unbind`. Any callback that arrives
        // later and touches a view would then find null.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    /**
     * `EventUtil.unregister` is called right after dismissing, so bus events posted after the
     * dialog closes are no longer delivered to its subscribers.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventUtil.unregister(this);
        LogUtil.e("test_app", "Dismiss 送礼物对话框");
    }

    private UserModel toUser;

    @Override
    public void initNetCallback() {
        // Parsing chooses a response type by request code. Both anonymity requests share one
        // object type, and the tab request parses to a list. Unknown codes return null, which the
        // success switch ignores.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseStr) throws IOException {
                switch (requestCode) {
                    case InterfaceAddress.I_URL_GET_GIFT_ANONYMOUS://获取匿名信息
                    case InterfaceAddress.I_URL_SET_GIFT_ANONYMOUS://设置匿名信息
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<GiftAnonymousModel>>() {
                        });
                    case InterfaceAddress.I_URL_GET_GIFT_TAB:
                        return JSON.parseObject(responseStr, new TypeReference<ApiListResponse<GiftMenuTabModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                // On success, the anonymity branch and the tab branch each catch every exception,
                // so a bad or missing result only prints a stack trace.
                switch (requestCode) {
                    case InterfaceAddress.I_URL_GET_GIFT_ANONYMOUS://获取匿名信息
                    case InterfaceAddress.I_URL_SET_GIFT_ANONYMOUS://设置匿名信息
                        try {

                            ApiObjResponse<GiftAnonymousModel> response = (ApiObjResponse<GiftAnonymousModel>) data;
                            if (response != null) {

                                // When the request succeeds, the server's status overwrites the
                                // local flag, which settles any optimistic flip from a click. A
                                // `show_btn` of 1 reveals the switch row, and nothing here hides
                                // it again.
                                if (response.isSuccessed()) {
                                    mGiftAnonymousModel = response.getResult();
                                    isOpenNiming =  mGiftAnonymousModel.getStatus()==1;
                                    if (mGiftAnonymousModel.getShow_btn() == 1){
                                        llNimingLayout.setVisibility(View.VISIBLE);

                                    }
                                    if (isOpenNiming){
                                        ivNimingView.setImageResource(R.drawable.svga_switch_kaiqi_icon);
                                    }else {
                                        ivNimingView.setImageResource(R.drawable.svga_switch_guanbi_icon);
                                    }

                                } else if (requestCode == InterfaceAddress.I_URL_SET_GIFT_ANONYMOUS) {
                                    // The server refused a set request, so the flip made in the
                                    // click handler is undone. A refused get request changes
                                    // nothing.
                                    isOpenNiming = !isOpenNiming;
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InterfaceAddress.I_URL_GET_GIFT_TAB://礼物Tab
                        try {
                            ApiListResponse<GiftMenuTabModel> response = (ApiListResponse<GiftMenuTabModel>) data;
                            if (response != null) {
                                if (response.isSuccessed()) {
                                    // The pager is rebuilt from the returned tabs. While the gift
                                    // guide exists, the pager jumps to the first "backpack" tab so
                                    // the guide can point at a bag item.
                                    initMenuTab(response.getResult());
                                    if (giftItemGuidePopupWindow!=null){
                                        for (int i = 0; i < response.getResult().size(); i++) {
                                            if ("backpack".equals(response.getResult().get(i).getType())){
                                                vpGift.setCurrentItem(i);
                                                break;
                                            }
                                        }
                                    }


                                } else
                                    showToast(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception e) {
                LogUtil.e("eee", "requestCode==" + requestCode + "   responseCode==" + status);
                // A failed set request likewise reverts the click's flip. Any request failure
                // closes the loading dialog and shows a toast that includes the request code.
                if (requestCode == InterfaceAddress.I_URL_SET_GIFT_ANONYMOUS) {
                    isOpenNiming = !isOpenNiming;
                }
                mContext.closeLoadingDialog();
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    private void initView() {
        initGuide();
        initData();
        initAdapter();
        initListener();
        // The tab and anonymity requests start one second after the views are set up, not at once.
        llClick.postDelayed(new Runnable() {
            @Override
            public void run() {
                GetGiftTabList();
                getGiftAnonymous();
            }
        },1000);
    }

    /**
     * Builds and wires the guide popups only while the stored flag is true. In that case all three
     * popups are non-null, which makes `initData` skip preselecting every seat.
     */
    private void initGuide(){
        if (!CMMKVUtils.outB("new_user_show_guide_gift_dialog")){
            return;
        }
        giftItemGuidePopupWindow = new GuidePopupWindow(mContext,R.string.text_guide_hint_select_gfit);
        micItemGuidePopupWindow = new GuidePopupWindow(mContext,R.string.text_guide_hint_select_user);
        sendGuidePopupWindow = new GuidePopupWindow(mContext,R.string.text_guide_hint_send);
        giftItemGuidePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Posts `SetSelectBagGiftItemEvent`, then nulls the popup so the tab-response and
                // `SelectBagGiftEvent` checks treat the gift guide as finished.
                EventUtil.post(new SetSelectBagGiftItemEvent());
                giftItemGuidePopupWindow = null;
                // The next guide depends on recipients. With no seats, the send-button guide shows
                // next. Otherwise the mic guide is anchored on the first seat's `rl_all` view. The
                // status bar height is subtracted because `getLocationOnScreen` includes it.
                if (allMiclist==null || allMiclist.isEmpty()){
                    View view = tvSend;
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    sendGuidePopupWindow.showPopupWindow(view,location[0],location[1] - ImmersionBar.getStatusBarHeight(mContext),view.getMeasuredWidth(),
                            view.getMeasuredHeight());
                }else {
                    View view = giftMicAdapter.getViewByPosition(rvList,0,com.oaks.halan.R.id.rl_all);
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    micItemGuidePopupWindow.showPopupWindow(view,location[0],location[1] - ImmersionBar.getStatusBarHeight(mContext),view.getMeasuredWidth(),
                            view.getMeasuredHeight());
                }

            }
        });
        micItemGuidePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The popup is nulled before calling `selectMic(0)`, so that call skips its own
                // guide-dismiss branch. The first seat is first unchecked so the toggle in
                // `selectMic` leaves it checked and updates the label.
                micItemGuidePopupWindow = null;
                if (allMiclist.size() > 0) {
                    allMiclist.get(0).setIschecked(false);
                    selectMic(0);
                }
                View view = tvSend;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                sendGuidePopupWindow.showPopupWindow(view,location[0],location[1] - ImmersionBar.getStatusBarHeight(mContext),view.getMeasuredWidth(),
                        view.getMeasuredHeight());
            }
        });
        sendGuidePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Ending the last guide presses send on the user's behalf and clears the flag, so
                // the guide does not return. The stored counter is then raised by one. For
                // example, a stored 2 becomes 3 and triggers `goPoint` instead of being saved,
                // while a stored 0 becomes 1 and is saved.
                tvSend.performClick();
                sendGuidePopupWindow = null;
                CMMKVUtils.enter("new_user_show_guide_gift_dialog",false);
                int num = CMMKVUtils.outI("newer_room_guide_succ");
                num+=1;
                if(num == 3){
                    goPoint("newer_room_guide_succ");
                }else {
                    CMMKVUtils.enter("newer_room_guide_succ",num);
                }
            }
        });
    }

    private void initData() {
        // A given target user becomes one recipient entry carrying `micnum`, and the seat row is
        // hidden.
        if (toUser != null) {
            MicPlaceModel model = new MicPlaceModel();
            model.setMic_num(micnum);
            model.setMic_nickname(toUser.getNickname());
            model.setMic_wowo_id(toUser.getWowo_id());
            selectUserMic.add(model);
            rlMicClick.setVisibility(View.GONE);
        }
        if (micPlaceModelList != null) {
            try {
                allMiclist = new ArrayList<>();
                for (int i = 0; i < micPlaceModelList.size(); i++) {
                    // With `openType` 4, every seat is kept. In all other cases, a seat is kept
                    // only when it is occupied (`is_null` 0), has a non-empty id and is not the
                    // current user's.
                    if (openType == 4){
                        allMiclist.add(micPlaceModelList.get(i));
                    }
                    else if ((micPlaceModelList.get(i).getIs_null() == 0) && !StringUtils.isEmpty(micPlaceModelList.get(i).getMic_wowo_id())) {//麦上有人并且不是自己就添加
                        if (!micPlaceModelList.get(i).getMic_wowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                            allMiclist.add(micPlaceModelList.get(i));
                        }
                    }
                }


                if (allMiclist.size() > 0) {
                    // Without the mic guide, every kept seat starts checked and selected. With the
                    // guide, nothing is preselected, so the guide can lead the user to pick one.
                    if (micItemGuidePopupWindow == null) {
                        for (int i = 0; i < allMiclist.size(); i++) {
                            allMiclist.get(i).setIschecked(true);
                            selectUserMic.add(allMiclist.get(i));
                        }
                        ivSelected.setSelected(true);
                    }

                    rlMicClick.setVisibility(View.VISIBLE);
                } else
                    rlMicClick.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    LinearLayout llClick;

    public void initAdapter() {
        /** 麦位图标adapter*/

        giftMicAdapter = new GiftMicAdapter(mContext, allMiclist);
        // The adapter is given the `allMiclist` instance itself, so changes to checked flags
        // appear after `setNewData`.
        giftMicAdapter.setRoom_type(room_type);
        LinearLayoutManager mLayoutmanager = new MyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvList.setLayoutManager(mLayoutmanager);
        rvList.setAdapter(giftMicAdapter);
    }

    public void initListener() {
        llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("点空了");
            }
        });
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the dialog through `dismiss()`, so bus unregistration runs, and the
                // key is consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    HGiftDialog.this.dismiss();
                    return true;
                } else
                    return false;
            }
        });

        /** 最外空白处点击事件*/
        rlAllClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the full-screen area outside the panel, so tapping there closes the
                // dialog.
                dismiss();
            }
        });

        /** 钻石币charge*/
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A `use_account` of "2" (diamond or bag tab) opens the coin top-up screen, and
                // any other value opens the gold screen.
                if ("2".equals(use_account)) {
                    mContext.launchActivity(HPayCoinActivity.class);
                } else {
                    mContext.launchActivity(HGoldActivity.class);
                }
                goPoint("home_msg_friend_gift_click_zsyue");
            }
        });

        /** 送礼按钮点击事件*/
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible send guide is dismissed first. Its dismiss listener calls
                // `performClick` again, and that nested call is usually cut off by the 500 ms gap
                // check below.
                if (sendGuidePopupWindow!=null && sendGuidePopupWindow.isShowing()){
                    sendGuidePopupWindow.dismiss();
                }
                if ((System.currentTimeMillis() - time) > 500) {
                    time = System.currentTimeMillis();
                    // PK sends skip the network, balance and recipient checks. They need only a
                    // selected gift, post its count and close.
                    if (openType == 5 || openType == 6) {//pk相关送礼物
                        if (selectGiftModel == null) {
                            showToast(getString(R.string.pk_select_gift_no));
                        } else {

                            EventUtil.post(new PkStartGiftEvent(selectGiftModel, giftnum));
                            dismiss();
                        }
                    } else {
                        if (UtilsHelper.isNetworkAvailable(mContext)) {
                            // Tabs 0 and 2 share the paid path. The switch uses the gift's own
                            // `use_account` (1 coin, 2 diamond), not the dialog's field. Any other
                            // value does nothing.
                            if (isGiftStatus == 0 || isGiftStatus == 2) {
                                if (selectGiftModel == null) {
                                    showToast(mContext.getStrRes(R.string.qingxuanzeyaozengson_64cae7b4208271b99a559e05e9016e03));
                                } else {
                                    if (selectUserMic != null && !selectUserMic.isEmpty() && selectUserMic.size() != 0) {
                                        switch (selectGiftModel.getUse_account()) {
                                            case 1://金币
                                                // The total cost is price × count × recipients. For
                                                // example, a price of 10, a count of 3 and 2
                                                // recipients needs 60 coins.
                                                if (mContext.getSafeUser().getCoin_num() >= (selectGiftModel.getPrice() * giftnum) * selectUserMic.size()) {
                                                    SentGift();
                                                } else {
                                                    new HOkAndCancelDialog(mContext, getString(R.string.gold_diamond_no),
                                                            getStrRes(R.string.plate_yes),
                                                            new DialogOKCallBack() {
                                                                @Override
                                                                public void onClickOK() {
                                                                    // If coins run short, diamonds count at the config
                                                                    // exchange ratio, which falls back to 1 when the
                                                                    // config is missing or the ratio is not positive.
                                                                    // For example, 20 coins, 5 diamonds and a ratio of
                                                                    // 10 give 20 + 50 = 70 ≥ 60, so the gift is sent.
                                                                    int multiple = 1;
                                                                    if (mContext.getConfig()!= null && mContext.getConfig().getExchange_ratio() > 0){
                                                                        multiple = mContext.getConfig().getExchange_ratio();
                                                                    }
                                                                    if (mContext.getSafeUser().getCoin_num() + (mContext.getSafeUser().getDiamond_num() * multiple) >= (selectGiftModel.getPrice() * giftnum) * selectUserMic.size()) {
                                                                        SentGift();
                                                                    } else {
                                                                        new HOkAndCancelDialog(mContext, getStrRes(R.string.nidezuanshiyuebuzu7), getStrRes(R.string.quchongzhis), new DialogOKCallBack() {
                                                                            @Override
                                                                            public void onClickOK() {
                                                                                mContext.launchActivity(HPayCoinActivity.class);
                                                                                HGiftDialog.this.dismiss();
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
                                                            })
                                                            .show();

                                                }
                                                break;
                                            case 2://钻石
                                                // Diamond gifts compare the same total against the
                                                // diamond balance alone, with no conversion from
                                                // coins.
                                                if (mContext.getSafeUser().getDiamond_num() >= (selectGiftModel.getPrice() * giftnum) * selectUserMic.size()) {
                                                    SentGift();
                                                } else {
                                                    new HOkAndCancelDialog(mContext, getStrRes(R.string.nidezuanshiyuebuzu7), getStrRes(R.string.quchongzhis), new DialogOKCallBack() {
                                                        @Override
                                                        public void onClickOK() {
                                                            mContext.launchActivity(HPayCoinActivity.class);
                                                            HGiftDialog.this.dismiss();
                                                        }

                                                        @Override
                                                        public void onClickCancel() {
                                                        }
                                                    }).show();
                                                }
                                                break;
                                        }
                                    } else {
                                        showToast(getStrRes(R.string.qingxuanzeyaozengson));
                                    }
                                }

                            } else if (isGiftStatus == 1) {
                                if (selectBagGiftModel == null) {
                                    showToast(mContext.getStrRes(R.string.qingxuanzeyaozengson_64cae7b4208271b99a559e05e9016e03));
                                } else if (selectUserMic == null || selectUserMic.isEmpty() || selectUserMic.size() == 0) {
                                    showToast(getStrRes(R.string.qingxuanzeyaozengson));
                                } else {
                                    // The bag stock must cover count × recipients. For example, a
                                    // count of 3 for 2 recipients needs 6, so a quantity of 5
                                    // fails. A count of 99999 skips this check and is judged in
                                    // `SentGift`, which rejects it for more than one recipient.
                                    if (giftnum * selectUserMic.size() <= selectBagGiftModel.getQuantity()) {
                                        SentGift();
                                    } else {
                                        if (giftnum == 99999) {
                                            SentGift();
                                        } else {
                                            new HOkDialog(mContext, mContext.getStrRes(R.string.gailiwushuliangbuzu_16519c6f668971ab6cfc439b6d9bae11))
                                                    .show();
                                        }
                                    }
                                }
                            }
                            // This tracking call runs after any attempt made with a network
                            // connection, even one that stopped at a validation toast.
                            goPoint("home_msg_friend_gift_click_send");
                        } else {
                            showToast(mContext.getStrRes(R.string.zanwuwangluolianjieq_dc4214746ebbd8811d071b44ba848b2f));
                        }

                    }
                }
            }
        });

        /** 礼物数量点击事件*/
        ivNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivSelectnum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_pulldown);
                // The picker receives the current tab kind. On the bag tab, 99999 shows a text
                // label instead of the number. The arrow icon flips down while the picker is open
                // and back up on select or dismiss.
                HGiftNumPopWindow giftNumPopWindow = new HGiftNumPopWindow(mContext, isGiftStatus, new GiftNumSelectCallBack() {
                    @Override
                    public void SelectNum(int num) {
                        giftnum = num;
                        if (giftnum == 99999 && isGiftStatus == 1) {
                            tvNum.setText(mContext.getStrRes(R.string.quanbu_a8b0c20416853bda54120bf19477ad11));
                        } else
                            tvNum.setText(num + "");

                        ivSelectnum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_upturn);
                    }
                });
                giftNumPopWindow.showPopupWindow(ivNum);
                giftNumPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivSelectnum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_upturn);
                    }
                });
            }
        });

        /** 麦位单个用户点击事件*/
        giftMicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a seat item toggles that seat through `selectMic`, which also keeps the
                // select-all state and the recipient list in step.
                selectMic(position);
            }
        });

        /** 全选点击事件*/
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all toggles every seat to match and rebuilds `selectUserMic`. The label
                // check tests for "all" first, so with no seats, 0 == 0 also shows the all label.
                if (ivSelected.isSelected()) { //等于全选
                    ivSelected.setSelected(false);
                    for (int i = 0; i < allMiclist.size(); i++) {
                        allMiclist.get(i).setIschecked(false);
                    }

                } else {
                    ivSelected.setSelected(true);
                    for (int i = 0; i < allMiclist.size(); i++) {
                        allMiclist.get(i).setIschecked(true);
                    }
                }
                giftMicAdapter.setNewData(allMiclist);
                selectUserMic.clear();
                for (int i = 0; i < allMiclist.size(); i++) {
                    if (allMiclist.get(i).isIschecked()) {
                        selectUserMic.add(allMiclist.get(i));
                    }
                }
                try {
                    if (selectUserMic!=null && selectUserMic.size() == allMiclist.size()){
                        ivSelected.setText(mContext.getStrRes(R.string.all));
                    }else if (selectUserMic!=null && selectUserMic.size() == 1){
                        ivSelected.setText(mContext.getStrRes(R.string.mic));
                    }else if (selectUserMic!=null && selectUserMic.size() > 1){
                        ivSelected.setText(mContext.getStrRes(R.string.mics));
                    }else {
                        ivSelected.setText(mContext.getStrRes(R.string.none));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        tvBtnOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.launchActivity(OpenAristocracyActivity.class);
            }
        });

        // Debounced. The flag is flipped locally only to choose the request value; the response
        // sets it again from the server, and a failed or refused request flips it back.
        llNimingLayout.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                isOpenNiming = !isOpenNiming;
                setGiftAnonymous(isOpenNiming ? "1" : "0");
            }
        });

    }


    private void selectMic(int position) {//选中麦位
        // Unchecking a seat clears select-all. Checking one sets select-all only when every seat
        // is checked. A partial selection dismisses a showing mic guide, whose listener then also
        // makes sure the first seat is checked.
        if (allMiclist.get(position).isIschecked()) {
            allMiclist.get(position).setIschecked(false);
            ivSelected.setSelected(false);
        } else {
            allMiclist.get(position).setIschecked(true);
            boolean isAllSelected = true;
            for (int i = 0; i < allMiclist.size(); i++) {
                if (!allMiclist.get(i).isIschecked()) {
                    isAllSelected = false;
                }
            }
            if (isAllSelected){
                ivSelected.setSelected(true);
            }else {
                if (micItemGuidePopupWindow!=null && micItemGuidePopupWindow.isShowing()){
                    micItemGuidePopupWindow.dismiss();
                }
            }
        }
        // After the toggle, the recipients are rebuilt from the checked flags, and the label
        // follows: all when the count equals the seat count, otherwise one, several or none.
        giftMicAdapter.setNewData(allMiclist);
        selectUserMic.clear();
        for (int i = 0; i < allMiclist.size(); i++) {
            if (allMiclist.get(i).isIschecked()) {
                selectUserMic.add(allMiclist.get(i));
            }
        }
        try {
            if (selectUserMic!=null && selectUserMic.size() == allMiclist.size()){
                ivSelected.setText(mContext.getStrRes(R.string.all));
            }else if (selectUserMic!=null && selectUserMic.size() == 1){
                ivSelected.setText(mContext.getStrRes(R.string.mic));
            }else if (selectUserMic!=null && selectUserMic.size() > 1){
                ivSelected.setText(mContext.getStrRes(R.string.mics));
            }else {
                ivSelected.setText(mContext.getStrRes(R.string.none));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showOpenVipDialog(GiftModel giftModel){
        // The needed unlock level fills the tip. When `vip_type` is positive, it is shifted to a
        // zero-based index for the purchase screen, so type 3 opens index 2.
        String tips = getString(R.string.text_xuyaochengwei_xx_guizucainengsongliwu,giftModel.getUnlock_level());
        new AristocracyPurchaseDialog(mContext, getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1),tips)
                .setRightCallBack(view -> {
                    Intent intent = new Intent(mContext,OpenAristocracyActivity.class);
                    if (giftModel.getVip_type() > 0){
                        intent.putExtra(OpenAristocracyActivity.sIndex,giftModel.getVip_type() - 1);
                    }
                    mContext.launchActivity(intent);
                })
                .show();
    }


    private void initMenuTab(final List<GiftMenuTabModel> menuTabModels) {
        // The pager is rebuilt on each tab response. Each tab is first stamped with the room id so
        // its pages know the room.
        mGiftOutsideFragmentPagerAdapter = new GiftOutsideFragmentPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < menuTabModels.size(); i++) {
            menuTabModels.get(i).setRoomid(roomid);

        }
        mGiftOutsideFragmentPagerAdapter.setData(menuTabModels);
        vpGift.setAdapter(mGiftOutsideFragmentPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {

                // The tab count is read from the pager adapter, so the titles and pages stay the
                // same length.
                return mGiftOutsideFragmentPagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView colorAndClipPagerTitleView = new ColorAndClipPagerTitleView(context);

                colorAndClipPagerTitleView.setScale(1);
                colorAndClipPagerTitleView.setMTextSize(15);
                colorAndClipPagerTitleView.setNormalColor(Color.WHITE);
                colorAndClipPagerTitleView.setSelectedColor(0xFFFBDB91);
                colorAndClipPagerTitleView.setText(menuTabModels.get(index).getName());
                colorAndClipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpGift.setCurrentItem(index);
                    }
                });
                return colorAndClipPagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setRoundRadius(99);
                indicator.setColors(0xFFFBDB91);
                indicator.setLineWidth(SizeUtils.dp2px(30));
                return indicator;
            }
        });
        // Pages up to 10 away stay alive, so switching tabs does not recreate them.
        vpGift.setOffscreenPageLimit(10);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpGift);


        vpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int i) {

                // The tab type maps to the gift kind: VIP and diamond map to 0, coin to 2 and bag
                // to 1. An unknown type keeps the previous kind but still resets through
                // `initGiftStatus`.
                switch (menuTabModels.get(i % menuTabModels.size()).getType()) {
                    case "vip_gift"://贵族
                        isGiftStatus = 0;
                        break;
                    case "coin_gift"://金币
                        isGiftStatus = 2;
                        break;
                    case "diamond_gift"://钻石
                        isGiftStatus = 0;
                        break;
                    case "backpack"://背包
                        isGiftStatus = 1;
                        break;
                }

                // Tabs that need a VIP swap the send and count controls for the open-VIP button.
                if (mGiftOutsideFragmentPagerAdapter.getOpenVipBtn(i)){
                    tvBtnOpenVip.setVisibility(View.VISIBLE);
                    tvSend.setVisibility(View.GONE);
                    ivNum.setVisibility(View.GONE);
                }else {
                    tvBtnOpenVip.setVisibility(View.GONE);
                    tvSend.setVisibility(View.VISIBLE);
                    ivNum.setVisibility(View.VISIBLE);
                }

                initGiftStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The page listener fires only on later page changes, so the first tab's kind is applied
        // here directly.
        if (menuTabModels != null && !menuTabModels.isEmpty()) {
            switch (menuTabModels.get(0).getType()) {
                case "vip_gift":
                case "diamond_gift"://钻石
                    isGiftStatus = 0;
                    break;
                case "coin_gift":
                    isGiftStatus = 2; //金币
                    break;
                case "backpack"://背包
                    isGiftStatus = 1;
                    break;
            }
            initGiftStatus();
        }

    }

    private void initGiftStatus() {
        // `default` handles kind 0, and any unknown kind also lands here. Switching to a paid tab
        // clears `selectGiftModel` and posts a refresh for that account. The bag case keeps
        // `selectBagGiftModel` and posts no refresh, but it still resets the count to 1.
        switch (isGiftStatus) {
            default:
                use_account = "2";
                ivZs.setSelected(false);
                tvZuanshiNum.setText(mContext.getSafeUser().getDiamond_num() + "");

                tvNum.setText("1");
                giftnum = 1;
                selectGiftModel = null;
                EventUtil.post(new RefreshGiftStateEvent("2",-1));
                goPoint("home_msg_friend_gift_click_zs");
                break;
            case 2:
                use_account = "1";
                ivZs.setSelected(true);
                tvZuanshiNum.setText(mContext.getSafeUser().getCoin_num() + "");
                tvNum.setText("1");
                giftnum = 1;
                selectGiftModel = null;
                EventUtil.post(new RefreshGiftStateEvent("1",-1));
                goPoint("home_msg_friend_gift_click_coin");

                break;
            case 1:
                use_account = "2";
                ivZs.setSelected(false);
                tvZuanshiNum.setText(mContext.getSafeUser().getDiamond_num() + "");
                tvNum.setText("1");
                giftnum = 1;
                goPoint("home_msg_friend_gift_click_beibao");
                break;
        }
    }

    /*送礼物接口*/
    private void SentGift() {
        String wowoids, nums;
        // For type 4, the request is packed into a `JsModel` and posted as JSON. The `gift_status`
        // is "2" for bag gifts and "1" for paid ones, and `use_account` is added only for paid
        // gifts.
        if (openType == 4) {
            // For type 4 this check reads the model selected on the current tab.
            if (giftnum > 1 && (isGiftStatus == 1 ? selectBagGiftModel : selectGiftModel).getIs_random_gift() == 1) {
                showToast(mContext.getStrRes(R.string.baoxiangleiliwuzhike_1779580053d9b653b3001d3b49c1112a));
                mContext.closeLoadingDialog();
            } else {
                JsModel dataBean = new JsModel();
                dataBean.setType("2");
                dataBean.setNet_url("https://api.giftapp.example/room-service/api/gift/gift/send");
                dataBean.setUser_id(mContext.getSafeUser().getUser_id());
                dataBean.setBuy_num(giftnum + "");
                dataBean.setRoom_id(roomid);
                wowoids = "";
                // Recipient ids are joined with "###" and no trailing separator. For example, ids
                // A, B and C become "A###B###C".
                for (int i = 0; i < selectUserMic.size(); i++) {
                    wowoids = wowoids + selectUserMic.get(i).getMic_wowo_id();
                    if (i != selectUserMic.size() - 1) {
                        wowoids = wowoids + "###";
                    }
                }
                dataBean.setTo_wowo_ids(wowoids);
                if (isGiftStatus == 1) {
                    dataBean.setGift_id(selectBagGiftModel.getGift_id());
                    dataBean.setGift_status("2");
                    String json = BaseJson.toJson(dataBean);
                    JsCallBackEvent jsCallBackEvent = new JsCallBackEvent();
                    jsCallBackEvent.setData(json);
                    EventUtil.post(jsCallBackEvent);
                    dismiss();
                } else if (isGiftStatus == 0 || isGiftStatus == 2) {
                    dataBean.setUse_account(use_account);
                    dataBean.setGift_id(selectGiftModel.getGift_id());
                    dataBean.setGift_status("1");
                    String json = BaseJson.toJson(dataBean);
                    JsCallBackEvent jsCallBackEvent = new JsCallBackEvent();
                    jsCallBackEvent.setData(json);
                    EventUtil.post(jsCallBackEvent);
                    dismiss();
                }
            }
        } else {
            // A bag count of 99999 is allowed for at most one recipient.
            if (isGiftStatus == 1 && giftnum == 99999 && selectUserMic.size() > 1) {//全部礼物没法赠送不
                showToast(getStrRes(R.string.zengsongquanbuliwubu));
                return;
            }
            wowoids = "";
            nums = "";
            HashMap<String, String> params = getBaseParams();
            params.put("wowo_id", mContext.getSafeUser().getWowo_id());
            // Ids and seat numbers are joined in step, so positions match. For example, seats (A,
            // 1) and (B, 3) give "A###B" and "1###3".
            for (int i = 0; i < selectUserMic.size(); i++) {
                wowoids = wowoids + selectUserMic.get(i).getMic_wowo_id();
                nums = nums + selectUserMic.get(i).getMic_num();
                if (i != selectUserMic.size() - 1) {
                    wowoids = wowoids + "###";
                    nums = nums + "###";
                }
            }
            params.put("to_wowo_ids", wowoids);
            params.put("to_micnums", nums);
            params.put("quantity", giftnum + "");
            params.put("room_id", roomid);
            // `openType` values outside 0–3 add no `send_type`.
            switch (openType) {
                case 0:
                    params.put("send_type", "room");//房间送礼
                    break;
                case 1:
                    params.put("send_type", "home");//首页送礼
                    break;
                case 2:
                    params.put("send_type", "chat");//私信送礼
                    break;
                case 3:
                    params.put("send_type", "cp");//cp送礼
                    break;
            }

            // A random gift (`is_random_gift` 1) may be sent only one at a time. On success, the
            // built parameters go out in a `GiftSendDialogEvent` and the dialog closes, without
            // making the request here.
            if (isGiftStatus == 1) {
                params.put("gift_id", selectBagGiftModel.getGift_id());
                params.put("status", "2");
                if (giftnum > 1 && selectBagGiftModel.getIs_random_gift() == 1) {
                    showToast(mContext.getStrRes(R.string.baoxiangleiliwuzhike_1779580053d9b653b3001d3b49c1112a));
                    mContext.closeLoadingDialog();
                } else {
                    EventUtil.post(new GiftSendDialogEvent(openType, params, isGiftStatus));
                    dismiss();
                }
            } else if (isGiftStatus == 0 || isGiftStatus == 2) {
                params.put("use_account", use_account);
                params.put("gift_id", selectGiftModel.getGift_id());
                params.put("status", "1");
                if (giftnum > 1 && selectGiftModel.getIs_random_gift() == 1) {
                    showToast(mContext.getStrRes(R.string.baoxiangleiliwuzhike_1779580053d9b653b3001d3b49c1112a));
                    mContext.closeLoadingDialog();
                } else {
                    EventUtil.post(new GiftSendDialogEvent(openType, params, isGiftStatus));
                    dismiss();
                }
            }

        }
    }


    //获取礼物Tab
    public void GetGiftTabList() {
        // The tab request carries the room id, and its response is handled under
        // `I_URL_GET_GIFT_TAB`, which leads to `initMenuTab`.
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", roomid);
        startHttp("POST", "https://api.giftapp.example/api/gift/tabshow", params, InterfaceAddress.I_URL_GET_GIFT_TAB);
    }

    public void getGiftAnonymous() {
        startHttp("POST", "https://api.giftapp.example//api/gift/get_anonymous_status", getBaseParams(), InterfaceAddress.I_URL_GET_GIFT_ANONYMOUS);
    }

    public void setGiftAnonymous(String status) {
        HashMap<String, String> params = getBaseParams();
        // The status is "1" or "0", chosen from the already flipped `isOpenNiming`.
        params.put("status", status);
        startHttp("POST", "https://api.giftapp.example//api/gift/set_anonymous_status", params, InterfaceAddress.I_URL_SET_GIFT_ANONYMOUS);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TellYouMicInfoEvent(TellYouMicInfoEvent event) {
        LogUtil.e("xxx", "接收到TellYouMicInfoEvent事件");
        // Only the raw list is replaced. `allMiclist`, the adapter and `selectUserMic` are built
        // once in `initData` and are not refreshed here.
        micPlaceModelList = event.getMicPlaceModelList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectGiftEvent(SelectGiftEvent event) {
        // The gift is stored even when it is locked. A locked gift (`is_lock` 1) also opens the
        // VIP purchase prompt.
        selectGiftModel = event.getGiftModel();
        if (selectGiftModel.getIs_lock() == 1){
            showOpenVipDialog(selectGiftModel);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectBagGiftEvent(SelectBagGiftEvent event) {

        LogUtil.e("ttt", BaseJson.toJson(event.getGiftModel()));
        selectBagGiftModel = event.getGiftModel();
        // Picking a bag gift ends a showing gift guide. Its dismiss listener then moves the guide
        // on to the mic or send step.
        if (giftItemGuidePopupWindow!=null && giftItemGuidePopupWindow.isShowing()){
            giftItemGuidePopupWindow.dismiss();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuideEvent(GiftDialogShowBagEvent event) {
        // The gift guide is positioned from the item bounds carried in the event and anchored to
        // `tvSend`. It shows only while the guide exists.
        if (giftItemGuidePopupWindow!=null){
            giftItemGuidePopupWindow.showPopupWindow(tvSend,event.getX(),event.getY() - ImmersionBar.getStatusBarHeight(mContext)
            ,event.getWidth(),event.getHeight());
        }

    }

}
