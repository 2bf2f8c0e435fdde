/*
 * Shows a bottom sheet for sending animated faces to the seats of a chat room, in three tabs:
 * ordinary, magic and VIP. onCreateView binds the views, registers for bus events, requests the
 * ordinary and VIP face lists, builds the seat picker and then wires the listeners. Server replies
 * come back through the callback that initNetCallback installs; the request code picks the parse
 * type and the handler, and each list is cut into pages for its ViewPager. A picked face arrives
 * as a SendMicFaceMFEvent and is kept in micFaceModel, and sending reads it together with
 * selectUserMic and giftnum. In a game room the send goes out as a JsCallBackEvent, otherwise as a
 * GiftSendDialogEvent, and onDestroyView undoes the binding and the bus registration.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.GiftSendDialogEvent;
import com.lorrotro.sweetchat.event.JsCallBackEvent;
import com.lorrotro.sweetchat.event.SendMicFaceEvent;
import com.lorrotro.sweetchat.event.SendMicFaceMFEvent;
import com.lorrotro.sweetchat.event.TellYouMicInfoEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.GiftNumSelectCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.JsModel;
import com.lorrotro.sweetchat.model.MfMicfaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceListModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftMicAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicFaceFragmentPagerAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicFaceMFFragmentPagerAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.MicFaceVipFragmentPagerAdapter;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCircleNavigator;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 麦位表情Dialog
 */
public class HMicFaceDialog extends BaseFragmentDialog {

    /**
     * Request codes that startHttp carries back to onParseCallback and onSuccessCallback, where
     * they choose the response type and the handler. They share one switch with
     * InterfaceAddress.I_URL_GET_VIP_EMOJI, so a duplicate value would not compile.
     */
    private static final int URL_GET_MICFACE_LIST_REQUEST = 20009;
    private static final int URL_GET_MICFACE_MF_LIST_REQUEST = 200019;
    private static final int URL_USE_MICFACE_MF_LIST_REQUEST = 200018;
    private static final int URL_BUY_MICFACE_VIP_REQUEST = 2000128;

    /**
     * Set from magic_expires_date in the purchase reply; a value above 0 is what triggers the
     * success toast.
     */
    private int day = 0;
    private int vipPrice = 1000;
    RecyclerView rvList;
    RelativeLayout rlAll;
    RelativeLayout rlMicClick;
    FrameLayout flOrdinary;
    View vOrdinaryBottom;
    FrameLayout flMagic;
    View vMagicBottom;
    TextView tvZuanshiNum;
    RelativeLayout llZuanshi;
    RelativeLayout rlNum;
    TextView tvNum;
    ImageView ivSelectNum;
    FrameLayout flMicClick;
    MagicIndicator miMagicPoint;
    TextView tvSend;
    ViewPager vpGift;
    RelativeLayout rlGiftlist;
    MagicIndicator magicIndicator;
    LinearLayout llZsq;
    LinearLayout llPtFace;
    ViewPager vpMfGift;
    RelativeLayout rlMfGiftlist;
    LinearLayout llMfFace;
    FrameLayout flAllFace;
    LinearLayout llAllFace;
    TextView ivSelected;
    FrameLayout flVip;
    View vVipBottom;
    LinearLayout llVipFace;
    ViewPager vpVipGift;
    MagicIndicator miVipPoint;
    TextView tvBtnOpenVip;
    /**
     * Raw seat list, given by the constructor or replaced by TellYouMicInfoEvent; initAdapter
     * filters it into allMiclist.
     */
    private List<MicPlaceModel> micPlaceModelList=new ArrayList<MicPlaceModel>();
    /**
     * Seats shown in the picker. The ischecked flag on each of its items is the only selection
     * state, and selectUserMic is rebuilt from those flags.
     */
    private List<MicPlaceModel>  allMiclist=new ArrayList<MicPlaceModel>();
    /**
     * Checked seats that receive the face. Its size also multiplies the price in the balance check
     * on send.
     */
    private List<MicPlaceModel> selectUserMic=new ArrayList<>();
    private GiftMicAdapter giftMicAdapter;
    /**
     * Count sent to each chosen seat. It starts at 1 and changes only through the number popup.
     */
    private int giftnum=1;
    private List<MicFaceModel> list;
    private List<ArrayList<MicFaceModel>> lists;
    private MicFaceFragmentPagerAdapter mPagerAdapter;
    /**
     * Last face picked on a page. It stays null until the first SendMicFaceMFEvent, which the send
     * button checks before doing anything.
     */
    private MicFaceModel micFaceModel=null;
    private List<MicFaceModel> listMF;
    private List<ArrayList<MicFaceModel>> listMFs;
    private MicFaceMFFragmentPagerAdapter mPagerMFAdapter;
    private List<MicFaceModel> listVip;
    private List<ArrayList<MicFaceModel>> listsVip;
    private MicFaceVipFragmentPagerAdapter mPagerVipAdapter;
    /**
     * Filled from show_btn in the VIP reply; the open button subtracts 1 from it to pick the
     * aristocracy tab.
     */
    private int tvBtnOpenVip_level;
    private String room_id;//当前房间id
    private boolean isGame =false;//是否为游戏房间
    /**
     * Time of the last send tap that was accepted, used for a 500 ms debounce. It starts at 0, so
     * the first tap always passes.
     */
    private long time;

    /**
     * Public no-argument constructor, which the fragment framework needs in order to re-create the
     * dialog; it gives the base class a null context.
     */
    public HMicFaceDialog() {
        super(null);
    }

    public HMicFaceDialog(BaseActivity context) {
        super(context);
    }

    /**
     * @param context
     * @param room_id     房间id
     * @param micPlaceModelList 麦位集合
     * @param isGame  是否为游戏房间 默认为 false
     */
    public HMicFaceDialog(BaseActivity context, String room_id, List<MicPlaceModel> micPlaceModelList, boolean isGame ) {
        super(context);
        this.room_id = room_id;
        this.micPlaceModelList = micPlaceModelList;
        this.isGame = isGame;
    }
     /**
      * Same as the four-argument constructor, with isGame false, so seats are filtered as in a
      * normal room.
      */
     public HMicFaceDialog(BaseActivity context, String room_id, List<MicPlaceModel> micPlaceModelList) {
        this(context, room_id, micPlaceModelList, false);
    }


        @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Drops the dialog frame and uses a translucent, untitled theme; onStart then places and
        // sizes the window.
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Translucent_NoTitle);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_mic_face, container, false);
        // Binding has to come first, because every line after it reads the bound fields.
        ButterKnife.bind(this, view);
        // Registers for the bus subscribers below; onDestroyView unregisters, so the two calls
        // stay paired.
        EventUtil.register(this);
        // Both lists start empty, so code that reads them never finds null before a reply arrives;
        // each reply then replaces them.
        list = new ArrayList<MicFaceModel>();
        listMF = new ArrayList<MicFaceModel>();
        // Only the ordinary and VIP lists are requested here. Each reply fills its own pager in
        // onSuccessCallback.
        GetMicFaceList();
        GetMicFaceVipList();

        // initAdapter has to run before initLisenter, because the listeners attach to
        // giftMicAdapter, which initAdapter creates.
        initAdapter();
        initLisenter();
        // Shows the diamond balance that is current when the view is built; this method does not
        // refresh it later.
        tvZuanshiNum.setText(mContext.getUser_2().getDiamond_num()+"");
        return view;
    }

    /**
     * Builds the seat picker from micPlaceModelList and starts with every listed seat checked. If
     * the list is null, or an exception is swallowed midway, the adapter still gets whatever
     * allMiclist holds at that point.
     */
    public void initAdapter() {
        if (micPlaceModelList!=null){
            try {
                allMiclist=new ArrayList<>();
                for (int i = 0; i < micPlaceModelList.size(); i++) {
                    // In a game room every seat is listed. Elsewhere a seat is kept only when
                    // getIs_null() is 0, its mic_wowo_id is not empty and it differs from the
                    // current user's wowo_id, so the user never sends to their own seat.
                    if (isGame){
                        allMiclist.add(micPlaceModelList.get(i));
                    }else{
                        if(micPlaceModelList.get(i).getIs_null()==0&&!StringUtils.isEmpty(micPlaceModelList.get(i).getMic_wowo_id())&&!micPlaceModelList.get(i).getMic_wowo_id().equals(mContext.getSafeUser().getWowo_id())){
                            allMiclist.add(micPlaceModelList.get(i));
                        }
                    }
                }
                // Checks every listed seat, adds each one to selectUserMic and marks the
                // select-all control as on. With no seats left, nothing is selected and the
                // control keeps its default state.
                if (allMiclist.size()>0){
                    for (int i = 0; i <allMiclist.size() ; i++) {
                        allMiclist.get(i).setIschecked(true);
                        selectUserMic.add(allMiclist.get(i));
                    }
                    ivSelected.setSelected(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Logs the raw seat count next to the filtered count; a null raw list is logged as 0.
        LogUtil.rd("initAdapter:"+(micPlaceModelList!=null?micPlaceModelList.size():0)+"----"+allMiclist.size());

        giftMicAdapter = new GiftMicAdapter(mContext,allMiclist);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(giftMicAdapter);

    }

    /**
     * Handles a face picked on a page. A face with vip_type below 0 is stored and nothing else
     * happens. A locked face opens the purchase prompt; its right button opens the aristocracy
     * screen at index vip_type - 1 (vip_type 3 gives index 2), or with no index when vip_type is
     * 0. An unlocked face is sent at once with the current seats and count, through useH5MF in a
     * game room and UseMicFaceMF elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceMFEvent(SendMicFaceMFEvent event) {
        micFaceModel = event.getFaceModel();
        if(micFaceModel.getVip_type()>-1){
            if (micFaceModel.getIs_lock()==1){
                String unlockHint =getString(R.string.text_xuyaochengwei_xx_guizucainengsong_biaoqing, micFaceModel.getUnlock_level());
                new AristocracyPurchaseDialog(mContext,getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1), unlockHint)
                        .setRightCallBack(v -> {
                            Intent intent = new Intent(mContext, OpenAristocracyActivity.class);
                            if (micFaceModel.getVip_type()>0){
                                intent.putExtra(OpenAristocracyActivity.sIndex, micFaceModel.getVip_type()-1);
                            }
                            mContext.launchActivity(intent);
                        }).show();
            }else if (isGame){
                useH5MF();
            }else{
                UseMicFaceMF();
            }
        }

    }

    private void initLisenter() {
        // Debounced opener for the aristocracy screen. tvBtnOpenVip_level 1 passes index 0, and 0
        // passes no index at all.
        tvBtnOpenVip.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                Intent intent = new Intent(mContext, OpenAristocracyActivity.class);
                if (tvBtnOpenVip_level>0){
                    intent.putExtra(OpenAristocracyActivity.sIndex, tvBtnOpenVip_level-1);
                }
                mContext.launchActivity(intent);

            }
        });

        // A listener that does nothing still makes this view clickable, so taps on it are consumed
        // here.
        llAllFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tapping the outer frame closes the dialog.
        flAllFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Tapping a seat flips its ischecked flag. Unchecking always turns the select-all control
        // off; checking turns it on only when the loop finds every seat checked.
        giftMicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (allMiclist.get(position).isIschecked()){
                    allMiclist.get(position).setIschecked(false);
                    ivSelected.setSelected(false);
                }else {
                    allMiclist.get(position).setIschecked(true);
                    //判断是否为所有
                    boolean all = true;
                    for (int k = 0; k <allMiclist.size() ; k++) {
                        if (!allMiclist.get(k).isIschecked()) {
                            all = false;
                        }
                    }
                    if (all) {
                        ivSelected.setSelected(true);
                    }
                }
                // Hands the same list back to the adapter so that it redraws with the new flags.
                giftMicAdapter.setNewData(allMiclist);

                //得到选中的麦位
                selectUserMic.clear();
                for (int i = 0; i <allMiclist.size() ; i++) {
                    if (allMiclist.get(i).isIschecked()){
                        selectUserMic.add(allMiclist.get(i));
                    }
                }
                try {
                    // Label rule: all when every seat is chosen, otherwise one seat or several
                    // seats by count, and none for zero. With 3 seats and 1 chosen, the label
                    // reads mic; with 2 chosen, mics.
                    if (selectUserMic != null && selectUserMic.size() == allMiclist.size()) {
                        ivSelected.setText(mContext.getStrRes(R.string.all));
                    } else if (selectUserMic != null && selectUserMic.size() == 1) {
                        ivSelected.setText(mContext.getStrRes(R.string.mic));
                    } else if (selectUserMic != null && selectUserMic.size() > 1) {
                        ivSelected.setText(mContext.getStrRes(R.string.mics));
                    }else{
                        ivSelected.setText(mContext.getStrRes(R.string.none));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //全选座位
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state follows the control's current selected state, not a count of
                // checked seats, so one tap checks or unchecks every seat at once.
                if (ivSelected.isSelected()) {
                    ivSelected.setSelected(false);
                    for (int j = 0; j < allMiclist.size(); j++) {
                        allMiclist.get(j).setIschecked(false);
                    }
                } else {
                    ivSelected.setSelected(true);
                    for (int j = 0; j < allMiclist.size(); j++) {
                        allMiclist.get(j).setIschecked(true);
                    }
                }
                // The null check guards the refresh, although initAdapter has always set the
                // adapter before this listener exists.
                if (giftMicAdapter != null) {
                    giftMicAdapter.setNewData(allMiclist);
                }
                //得到选中的麦位
                selectUserMic.clear();
                for (int i = 0; i <allMiclist.size() ; i++) {
                    if (allMiclist.get(i).isIschecked()) {
                        selectUserMic.add(allMiclist.get(i));
                    }
                }
                // Same label rule as the seat tap. After select-all it always reads all, and after
                // clearing it reads none, unless there are no seats at all, where 0 equals 0 and
                // it reads all.
                try {
                    if (selectUserMic != null && selectUserMic.size() == allMiclist.size()) {
                        ivSelected.setText(mContext.getStrRes(R.string.all));
                    } else if (selectUserMic != null && selectUserMic.size() == 1) {
                        ivSelected.setText(mContext.getStrRes(R.string.mic));
                    } else if (selectUserMic != null && selectUserMic.size() > 1) {
                        ivSelected.setText(mContext.getStrRes(R.string.mics));
                    } else {
                        ivSelected.setText(mContext.getStrRes(R.string.none));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //普通表情
        flOrdinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ordinary tab hides the seat bar and the send area in every case; only the
                // ordinary underline and the ordinary face panel are shown.
                rlMicClick.setVisibility(View.GONE);
                vMagicBottom.setVisibility(View.GONE);
                vOrdinaryBottom.setVisibility(View.VISIBLE);
                vVipBottom.setVisibility(View.GONE);
                llMfFace.setVisibility(View.GONE);
                llPtFace.setVisibility(View.VISIBLE);
                llVipFace.setVisibility(View.GONE);


            }
        });

        //魔法表情
        flMagic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The magic and VIP tabs show the seat bar only when there is at least one seat to
                // send to.
                vOrdinaryBottom.setVisibility(View.GONE);
                vMagicBottom.setVisibility(View.VISIBLE);
                vVipBottom.setVisibility(View.GONE);
                llPtFace.setVisibility(View.GONE);
                llMfFace.setVisibility(View.VISIBLE);
                llVipFace.setVisibility(View.GONE);
                if(allMiclist.size()>0){
                    rlMicClick.setVisibility(View.VISIBLE);
                }else{
                    rlMicClick.setVisibility(View.GONE);
                }

            }
        });
        //贵族表情
        flVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vMagicBottom.setVisibility(View.GONE);
                vOrdinaryBottom.setVisibility(View.GONE);
                vVipBottom.setVisibility(View.VISIBLE);
                llMfFace.setVisibility(View.GONE);
                llPtFace.setVisibility(View.GONE);
                llVipFace.setVisibility(View.VISIBLE);
                if(allMiclist.size()>0){
                    rlMicClick.setVisibility(View.VISIBLE);
                }else{
                    rlMicClick.setVisibility(View.GONE);
                }

            }
        });
        //充值
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recharge screen and closes the dialog; the balance shown here is set
                // only in onCreateView.
                mContext.launchActivity(HPayCoinActivity.class);
                dismiss();
            }
        });
        //数量选择
        rlNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow shows the pull-down image while the popup is open. Both a choice and
                // the popup's dismissal put back the upturned image.
                ivSelectNum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_pulldown);
                HGiftNumPopWindow giftNumPopWindow = new HGiftNumPopWindow(mContext, 0, new GiftNumSelectCallBack() {
                    @Override
                    public void SelectNum(int num) {
                        // A choice of 99999 is shown with the text resource instead of the number,
                        // but giftnum still holds 99999 for the price check and for the request.
                        giftnum = num;
                        if (giftnum == 99999) {
                            tvNum.setText(mContext.getStrRes(R.string.quanbu_a8b0c20416853bda54120bf19477ad11));
                        } else {
                            tvNum.setText(num + "");
                        }
                        ivSelectNum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_upturn);
                    }
                });
                giftNumPopWindow.showPopupWindow(rlNum);
                giftNumPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivSelectNum.setBackgroundResource(R.drawable.ic_chatroom_pop_gift_number_upturn);
                    }
                });
            }
        });


        //送到指定麦位
        rlMicClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        //送到指定麦位空白处
        flMicClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //赠送
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps less than 500 ms after the last accepted one are ignored. For example, an
                // accepted tap at 1000 ms blocks a tap at 1300 ms, and a tap at 1600 ms passes and
                // resets time.
                if ((System.currentTimeMillis() - time) > 500) {
                    time = System.currentTimeMillis();
                    if (micFaceModel == null) {
                        showToast(getString(R.string.select_one_magic));
                    } else {
                        // With no seat chosen, the user is told to pick one and nothing is sent.
                        if (selectUserMic == null || selectUserMic.size() == 0) {
                            showToast(getStrRes(R.string.qingxuanzeyaozengson));
                            return;
                        }
                        // Cost is price times count times number of seats. A face priced 10, sent
                        // 5 times to 3 seats, needs at least 150 diamonds.
                        if (mContext.getSafeUser().getDiamond_num() >= micFaceModel.getPrice() * giftnum * selectUserMic.size()) {
                            if (isGame){
                                useH5MF();
                            }else{
                                UseMicFaceMF();
                            }
                        } else {//余额不足
                            // When the balance falls short, the confirm button opens the recharge
                            // screen and closes this dialog; cancel does nothing.
                            new HOkAndCancelDialog(mContext, getStrRes(R.string.nidezuanshiyuebuzu7), getStrRes(R.string.quchongzhis), new DialogOKCallBack() {
                                @Override
                                public void onClickOK() {
                                    mContext.launchActivity(HPayCoinActivity.class);
                                    dismiss();
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            }).show();
                        }
                    }

                }
            }
        });

    }

    /**
     * Requests the ordinary faces for the current user and room; onSuccessCallback pages the reply
     * into vpGift.
     */
    public void GetMicFaceList() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("room_id",room_id);
        startHttp("POST", "https://api.chatroom.example/room-service/room/emoji/list", params, URL_GET_MICFACE_LIST_REQUEST);
    }
   /**
    * Requests the magic faces; onSuccessCallback reads the list from an MfMicfaceModel result and
    * pages it into vpMfGift.
    */
   public void GetMicFaceMFList() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("room_id",room_id);
        startHttp("POST", "https://api.chatroom.example/room-service/room/emoji/magic_list", params, URL_GET_MICFACE_MF_LIST_REQUEST);

    }

    /**
     * Requests the VIP faces under InterfaceAddress.I_URL_GET_VIP_EMOJI, whose reply also decides
     * whether the open button is shown.
     */
    public void GetMicFaceVipList() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("room_id",room_id);
        startHttp("POST", "https://api.chatroom.example/api/room/getVipEmoji", params, InterfaceAddress.I_URL_GET_VIP_EMOJI);

    }
    /**
     * Sends the face through the game side instead of an HTTP request. It packs the sender,
     * micFaceModel's id, the recipients, the count and the room into a JsModel and posts it as
     * JSON in a JsCallBackEvent, then closes. micFaceModel must already be set.
     */
    public void useH5MF(){
        JsModel jsModel = new JsModel();
        jsModel.setType("6");
        jsModel.setNet_url("https://api.chatroom.example/room-service/room/emoji/use_magic");
        jsModel.setWowo_id(mContext.getSafeUser().getWowo_id());
        jsModel.setUser_id(mContext.getSafeUser().getUser_id());
        jsModel.setFace_id(micFaceModel.getId());
        String to_wowo_ids = "";
        // Recipients are joined with "###" and no separator after the last one, so seats A and B
        // give "A###B".
        for (int i = 0; i < selectUserMic.size(); i++) {
            to_wowo_ids = to_wowo_ids + selectUserMic.get(i).getMic_wowo_id();
            if (i != selectUserMic.size() - 1) {
                to_wowo_ids = to_wowo_ids + "###";
            }
        }
        jsModel.setTo_wowo_ids(to_wowo_ids);
        jsModel.setBuy_num(giftnum+ "");
        jsModel.setRoom_id(room_id);
        String json = BaseJson.toJson(jsModel);
        JsCallBackEvent jsCallBackEvent = new JsCallBackEvent();
        jsCallBackEvent.setData(json);
        EventUtil.post(jsCallBackEvent);
        dismiss();

    }

    public void UseMicFaceMF() {
        // Shows a loading dialog, builds the send parameters and hands them to whoever receives
        // GiftSendDialogEvent, then closes. micFaceModel must be set and selectUserMic should not
        // be empty.
        mContext.showLoadingDialog(false);
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("user_id", mContext.getSafeUser().getUser_id());
        params.put("id", micFaceModel.getId());
        String to_wowo_ids = "";
        String to_micnums = "";
        // Seat ids and seat numbers are joined in the same pass, so position i in each string
        // refers to the same seat. Seats A on mic 1 and B on mic 3 give "A###B" and "1###3".
        for (int i = 0; i < selectUserMic.size(); i++) {
            to_wowo_ids = to_wowo_ids + selectUserMic.get(i).getMic_wowo_id();
            to_micnums = to_micnums + selectUserMic.get(i).getMic_num();
            if (i != selectUserMic.size() - 1) {
                to_wowo_ids = to_wowo_ids + "###";
                to_micnums = to_micnums + "###";
            }
        }
        params.put("to_wowo_ids", to_wowo_ids);
        params.put("to_micnums", to_micnums);
        params.put("num", giftnum + "");
        params.put("room_id", room_id);
        EventUtil.post(new GiftSendDialogEvent(10, params, 0));
        dismiss();
    }
    public void BuyMicFaceVIP() {
        // Requests a purchase; the URL_BUY_MICFACE_VIP_REQUEST branch of onSuccessCallback updates
        // the balance and day from the reply.
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_MICFACE_MF_BUY_VIP, params, URL_BUY_MICFACE_VIP_REQUEST);

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = null;
        try {
            // getDialog() can return null, and the catch keeps that from crashing onStart; the
            // styling then just does not happen.
            window = getDialog().getWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getActivity();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceEvent(SendMicFaceEvent event) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TellYouMicInfoEvent(TellYouMicInfoEvent event) {
        LogUtil.e("xxx", "接收到TellYouMicInfoEvent事件");
        micPlaceModelList = event.getMicPlaceModelList();

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int what, String json) throws IOException {
                // Each case parses into a list or an object response with the result type that the
                // success branch for the same code casts to.
                switch (what) {
                    case URL_GET_MICFACE_LIST_REQUEST:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<MicFaceModel>>() {
                        });
                    case URL_GET_MICFACE_MF_LIST_REQUEST:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<MfMicfaceModel>>() {
                     });
                    case URL_USE_MICFACE_MF_LIST_REQUEST:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                   });
                    case URL_BUY_MICFACE_VIP_REQUEST:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                    });
                    case InterfaceAddress.I_URL_GET_VIP_EMOJI:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<MicFaceListModel>>() {
                        });
                }

                // Unknown request codes parse to null.
                return null;
            }

            @Override
            public void onSuccessCallback(int what, Object obj) {
                mContext.closeLoadingDialog();
                ApiListResponse response = null;
                ApiObjResponse responseobj = null;
                switch (what) {
                    case URL_GET_MICFACE_LIST_REQUEST:
                        try {
                            response = (ApiListResponse) obj;
                            if (response != null && response.isSuccessed()) {
                                list = response.getResult();
                                if (list!= null) {
                                    lists = new ArrayList<>();
                                    ArrayList<MicFaceModel> page = new ArrayList<MicFaceModel>();
                                    // Cuts the faces into pages of 15. 20 faces become one page of
                                    // 15 and then one page of 5; exactly 15 faces leave nothing
                                    // after the loop.
                                    for (int i = 0; i < list.size(); i++) {
                                        page.add(list.get(i));
                                        if(page.size() >= 15){
                                            lists.add(page);
                                            page = new ArrayList<MicFaceModel>();
                                        }
                                    }
                                    if (page.size() > 0) {
                                        lists.add(page);
                                        // For an Arabic locale the page order is reversed; this
                                        // sits inside the check for a trailing partial page.
                                        if (LanguageUtil.languageIsAr()){
                                            Collections.reverse(lists);
                                        }
                                    }

                                    try {
                                        mPagerAdapter = new MicFaceFragmentPagerAdapter(getChildFragmentManager());
                                        mPagerAdapter.setData(lists);
                                        vpGift.setAdapter(mPagerAdapter);
                                        // Keeps up to 10 pages on each side of the current one
                                        // alive, so swiping does not re-create the face fragments.
                                        vpGift.setOffscreenPageLimit(10);
                                        MyCircleNavigator circleNavigator = new MyCircleNavigator(mContext);
                                        // One dot per page, spaced 6 dp apart and bound to the
                                        // pager so that the current dot follows swipes.
                                        circleNavigator.setCircleCount(lists.size());
                                        circleNavigator.setCircleColor(Color.WHITE);
                                        circleNavigator.setCircleNoSelectColor(0xff4A4A58);
                                        circleNavigator.setCircleSpacing(SizeUtils.dp2px(6));
                                        magicIndicator.setNavigator(circleNavigator);
                                        ViewPagerHelper.bind(magicIndicator, vpGift);
                                        // With the pages reversed for Arabic, starting on the last
                                        // index shows the first faces first. A single page needs
                                        // no jump.
                                        if (LanguageUtil.languageIsAr() && lists.size() > 1) {
                                            vpGift.setCurrentItem(lists.size() - 1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else{
                                try {
                                    showToast(response.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case URL_GET_MICFACE_MF_LIST_REQUEST:
                        try {
                            responseobj = (ApiObjResponse) obj;
                            if (responseobj != null && responseobj.isSuccessed()) {
                                // Magic faces arrive inside an MfMicfaceModel, and a
                                // ClassCastException from a different result type falls into the
                                // outer catch.
                                listMF = ((MfMicfaceModel) responseobj.getResult()).getList();
                                if (listMF != null) {
                                    listMFs = new ArrayList<>();
                                    ArrayList<MicFaceModel> page = new ArrayList<MicFaceModel>();
                                    for (int i = 0; i < listMF.size(); i++) {
                                        page.add(listMF.get(i));
                                        // Magic pages hold 8 faces, so 16 faces give two full
                                        // pages and 17 faces give three pages.
                                        if(page.size() >= 8){
                                            listMFs.add(page);
                                            page = new ArrayList<MicFaceModel>();
                                        }
                                    }
                                    if (page.size() > 0) {
                                        listMFs.add(page);
                                        if (LanguageUtil.languageIsAr()){
                                            Collections.reverse(listMFs);
                                        }
                                    }
                                    try {
                                        mPagerMFAdapter = new MicFaceMFFragmentPagerAdapter(getChildFragmentManager());
                                        mPagerMFAdapter.setData(listMFs);
                                        vpMfGift.setAdapter(mPagerMFAdapter);
                                        vpMfGift.setOffscreenPageLimit(10);
                                        MyCircleNavigator circleNavigator = new MyCircleNavigator(mContext);
                                        circleNavigator.setCircleCount(listMFs.size());
                                        circleNavigator.setCircleColor(Color.WHITE);
                                        circleNavigator.setCircleNoSelectColor(0xff4A4A58);
                                        circleNavigator.setCircleSpacing(SizeUtils.dp2px(6));
                                        miMagicPoint.setNavigator(circleNavigator);
                                        ViewPagerHelper.bind(miMagicPoint, vpMfGift);
                                        if (LanguageUtil.languageIsAr() && listMFs.size() > 1) {
                                            vpMfGift.setCurrentItem(listMFs.size() - 1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else{
                                try {
                                    showToast(responseobj.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case URL_USE_MICFACE_MF_LIST_REQUEST:
                        // Unlike the list cases, this branch has no outer try, so a bad cast here
                        // is not caught. On success it stores the new balance, announces the sent
                        // face and closes.
                        responseobj = (ApiObjResponse) obj;
                        if (responseobj != null && responseobj.isSuccessed()) {
                            UserModel data = (UserModel) responseobj.getResult();
                            mContext.getUser_2().setDiamond_num(data.getDiamond_num());
                            EventUtil.post(new SendMicFaceEvent(micFaceModel));
                            dismiss();
                        }else{
                            try {
                                showToast(responseobj.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case URL_BUY_MICFACE_VIP_REQUEST:
                        responseobj = (ApiObjResponse) obj;
                        if (responseobj != null && responseobj.isSuccessed()) {
                            UserModel data = (UserModel) responseobj.getResult();
                            mContext.getUser_2().setDiamond_num(data.getDiamond_num());
                            // Only a positive expiry count from the reply counts as a successful
                            // purchase and shows the toast.
                            day= data.getMagic_expires_date();
                            if (day >0){
                                showToast(mContext.getStrRes(R.string.goumaichenggong_68209b8d88008603ba7bde64ce65e3d9));
                            }
                        }else{
                            try {
                                showToast(responseobj.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case InterfaceAddress.I_URL_GET_VIP_EMOJI:
                        try {
                            responseobj = (ApiObjResponse) obj;
                            if (responseobj != null && responseobj.isSuccessed()) {
                                // The open button is shown only when show_btn is 1, and the level
                                // is stored only then. A tap therefore opens the aristocracy
                                // screen at index 0, and otherwise the level stays 0.
                                if (((MicFaceListModel)responseobj.getResult()).getShow_btn() ==1){
                                    tvBtnOpenVip_level = ((MicFaceListModel) responseobj.getResult()).getShow_btn();
                                    tvBtnOpenVip.setVisibility(View.VISIBLE);
                                }
                                listVip = ((MicFaceListModel) responseobj.getResult()).getList();
                                if (listVip != null) {
                                    listsVip = new ArrayList<>();
                                    ArrayList<MicFaceModel> page = new ArrayList<MicFaceModel>();
                                    for (int i = 0; i < listVip.size(); i++) {
                                        page.add(listVip.get(i));
                                        // VIP pages also hold 8 faces, with the same
                                        // trailing-page, Arabic reversal and dot setup as the
                                        // magic list.
                                        if(page.size() >= 8){
                                            listsVip.add(page);
                                            page = new ArrayList<MicFaceModel>();
                                        }
                                    }
                                    if (page.size() > 0) {
                                        listsVip.add(page);
                                        if (LanguageUtil.languageIsAr()){
                                            Collections.reverse(listsVip);
                                        }
                                    }
                                    try {
                                        mPagerVipAdapter = new MicFaceVipFragmentPagerAdapter(getChildFragmentManager());
                                        mPagerVipAdapter.setData(listsVip);
                                        vpVipGift.setAdapter(mPagerVipAdapter);
                                        vpVipGift.setOffscreenPageLimit(10);
                                        MyCircleNavigator circleNavigator = new MyCircleNavigator(mContext);
                                        circleNavigator.setCircleCount(listsVip.size());
                                        circleNavigator.setCircleColor(Color.WHITE);
                                        circleNavigator.setCircleNoSelectColor(0xff4A4A58);
                                        circleNavigator.setCircleSpacing(SizeUtils.dp2px(6));
                                        miVipPoint.setNavigator(circleNavigator);
                                        ViewPagerHelper.bind(miVipPoint, vpVipGift);
                                        if (LanguageUtil.languageIsAr() && listsVip.size() > 1) {
                                            vpVipGift.setCurrentItem(listsVip.size() - 1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else{
                                try {
                                    showToast(responseobj.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }
            }

            @Override
            public void onFailureCallback(int what, int errorType, Exception e) {
                mContext.closeLoadingDialog();
                showToast(getStrRes(R.string.maiweibiaoqinghuoqus));
            }
        };
    }

}
