/*
 * Drives the bottom list panel of a room whose mode is picked by the position argument. Position 1
 * shows a paged invite list with load-more and pull-to-refresh; any other position shows the mic
 * line-up queue and an auto-switch toggle. The base-class hooks wire up the views, the adapter and
 * a single network callback, and that callback dispatches each response by its request code.
 * Requests that change state (invite, bring up, toggle) reload the matching list when they
 * succeed. EventBus is registered in initView and unregistered in onDestroy, so the subscriber
 * below only runs while the view's lifetime holds.
 */
package com.lorrotro.sweetchat.room.meet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.SingBottomCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentMeetBottomBinding;
import com.lorrotro.sweetchat.event.MeetBottomOneEvent;
import com.lorrotro.sweetchat.event.MeetBottomTwoEvent;
import com.lorrotro.sweetchat.event.MeetSelectEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.SingBottomModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.room.meet.adapter.MeetBottomAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Use the {@link MeetBottomFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MeetBottomFragment extends BaseFragment {
    /**
     * Bundle keys used by newInstance to write the arguments and by onCreate to read them back, so
     * both sides must use the same constants.
     */
    private static final String ARG_PARAM1 = "mPosition";
    private static final String ARG_PARAM2 = "room_id";
    private static final String ARG_PARAM3 = "num_nan";
    private static final String ARG_PARAM4 = "auto_switch";
    private static final String ARG_PARAM5 = "num_nv";

    /**
     * Selects the panel mode: 1 means the invite list, and any other value means the mic line-up
     * list. Refresh on the line-up list only fires a request when this value is 0.
     */
    private int mPosition;
    private String room_id;
    /**
     * Seat numbers sent as mic_num by goInvite: num_nv when the target's sex is 2, num_nan
     * otherwise.
     */
    private int num_nan;
    /**
     * Initial state of the auto-up switch; 0 shows the toggle as selected in initValue.
     */
    private int auto_switch;
    private int num_nv;
    
    private FragmentMeetBottomBinding mBinding;
    private MeetBottomAdapter bottomAdapter;
    /**
     * Created lazily by initCall and handed to the adapter, so row actions come back here.
     */
    private SingBottomCallBack callBack;

    public MeetBottomFragment() {
        // Required empty public constructor
    }

    /**
     * Packs every argument into a Bundle instead of constructor fields, so the values survive when
     * the system re-creates the fragment through the empty constructor.
     */
    public static MeetBottomFragment newInstance(int position, int num_nan, int auto_switch, String room_id, int num_nv) {
        MeetBottomFragment fragment = new MeetBottomFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        args.putString(ARG_PARAM2, room_id);
        args.putInt(ARG_PARAM3, num_nan);
        args.putInt(ARG_PARAM4, auto_switch);
        args.putInt(ARG_PARAM5, num_nv);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            if (getArguments() != null) {
                // Defaults apply when a key is missing: 0 for position, num_nan and auto_switch,
                // but 1 for num_nv, and room_id stays null.
                mPosition = getArguments().getInt(ARG_PARAM1,0);
                room_id = getArguments().getString(ARG_PARAM2);
                num_nan = getArguments().getInt(ARG_PARAM3,0);
                auto_switch = getArguments().getInt(ARG_PARAM4,0);
                num_nv = getArguments().getInt(ARG_PARAM5,1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with register in initView. Nulling the binding afterwards means
        // late network callbacks that touch mBinding throw, and their own try/catch blocks absorb
        // that.
        try{
            EventUtil.unregister(this);
            mBinding = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching and stores the root in the base-class field mRootView, then
        // subscribes to EventBus for MeetBottomTwoEvent.
        mBinding = FragmentMeetBottomBinding.inflate(inflater,container,false);
        mRootView = mBinding.getRoot();
        EventUtil.register(this);
    }

    @Override
    public void initListener() {
        mBinding.tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server for the opposite of the current selected state: a selected
                // toggle sends "0" and an unselected one sends "1". The visual state only changes
                // once the server confirms.
                if(mBinding.tvSwitch.isSelected()){
                    goSwitch("0");
                }else{
                    goSwitch("1");
                }
            }
        });
    }

    @Override
    public void initAdapter() {
        // Makes sure the row callback exists before either adapter branch passes it to
        // setCallBack.
        initCall();
        mBinding.rvMeetList.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the invite-list mode gets load-more paging; the line-up branch loads the whole
        // queue in one request.
        if(mPosition == 1){
            bottomAdapter = new MeetBottomAdapter(mContext);
            bottomAdapter.setBottom_type(mPosition);
            bottomAdapter.setCallBack(callBack);
            bottomAdapter.setLoadMoreView(new MyLoadMoreView());
            bottomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if(mPosition == 1){
                        // Advances the page before requesting it; onFailureCallback steps it back
                        // if the request fails.
                        mPage ++;
                        goInviteList("sing_user");
                    }
                }
            }, mBinding.rvMeetList);
            mBinding.rvMeetList.setAdapter(bottomAdapter);

            mBinding.slMeetList.setRefreshHeader(new MaterialHeader(mContext));
            mBinding.slMeetList.setEnableHeaderTranslationContent(false);
            mBinding.slMeetList.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if(mPosition == 1){
                        // Pull-to-refresh restarts from page 1, so the success handler replaces
                        // the list instead of appending to it.
                        mPage = 1;
                        goInviteList("sing_user");
                    }
                }
            });
        }else{
            bottomAdapter = new MeetBottomAdapter(mContext);
            bottomAdapter.setBottom_type(mPosition);
            bottomAdapter.setCallBack(callBack);
            mBinding.rvMeetList.setAdapter(bottomAdapter);

            mBinding.slMeetList.setRefreshHeader(new MaterialHeader(mContext));
            mBinding.slMeetList.setEnableHeaderTranslationContent(false);
            mBinding.slMeetList.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Checks for exactly 0, so a position other than 0 or 1 shows the line-up
                    // layout but a refresh sends nothing.
                    if(mPosition == 0){
                        goMicList();
                    }
                }
            });

        }
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback(){
            @Override
            public Object onParseCallback(int requestCode, String responseData) throws IOException {
                switch (requestCode){
                    case InterfaceAddress.I_SING_MIC_UP_LIST:
                    case InterfaceAddress.I_SING_INVITE_LIST:
                        return JSON.parseObject(responseData, new TypeReference<ApiListResponse<SingBottomModel>>(){});
                    case InterfaceAddress.I_MEET_SWITCH:
                    case InterfaceAddress.I_MEET_BAO:
                    case 999930:
                        return JSON.parseObject(responseData, new TypeReference<ApiStringResponse>(){});
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object mResponse) {
                // Each branch checks for a null response and then for server success, showing a
                // toast either way on failure. Every body sits in try/catch so that a destroyed
                // view or a bad cast cannot crash the callback.
                switch (requestCode){
                    case InterfaceAddress.I_MEET_SWITCH:
                        try{
                            ApiStringResponse apiStringResponse = (ApiStringResponse) mResponse;
                            if(apiStringResponse != null){
                                if(apiStringResponse.isSuccessed()){
                                    // strSwitch still holds the status sent by goSwitch. "1" marks
                                    // the toggle selected and posts a type-3 MeetSelectEvent with
                                    // iAutoMic 0, while "0" does the reverse with iAutoMic 1.
                                    if("1".equals(strSwitch)){
                                        mBinding.tvSwitch.setSelected(true);
                                        MeetSelectEvent meetSelectEvent = new MeetSelectEvent();
                                        meetSelectEvent.setType(3);
                                        meetSelectEvent.setiAutoMic(0);
                                        EventUtil.post(meetSelectEvent);
                                    }else{
                                        mBinding.tvSwitch.setSelected(false);
                                        MeetSelectEvent meetSelectEvent = new MeetSelectEvent();
                                        meetSelectEvent.setType(3);
                                        meetSelectEvent.setiAutoMic(1);
                                        EventUtil.post(meetSelectEvent);
                                    }
                                }else{
                                    mContext.showToast(apiStringResponse.getMsg());
                                }
                            }else{
                                // With no parsed body, the generic network-error text has the
                                // request code appended so the failing endpoint can be told apart.
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                            }
                            // Clearing the pending status lets goSwitch send the same value again
                            // later; it is skipped if an exception is thrown earlier in the try.
                            strSwitch = null;

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case InterfaceAddress.I_SING_MIC_UP_LIST:
                        try{
                            ApiListResponse<SingBottomModel> apiListResponse = (ApiListResponse<SingBottomModel>) mResponse;
                            if(apiListResponse != null){
                                if(apiListResponse.isSuccessed()){
                                    List<SingBottomModel> singBottomModelList = apiListResponse.getResult();
                                    // The line-up list is never paged, so each response replaces
                                    // the whole adapter content, including with null.
                                    bottomAdapter.setNewData(singBottomModelList);
                                    if(singBottomModelList != null && singBottomModelList.size() > 0){
                                        // The header shows the queue size in brackets; for
                                        // example, 4 entries display the waiting label followed by
                                        // " (4)". An empty or null list shows " (0)" and the
                                        // empty-state text.
                                        mBinding.tvPeople.setText(mContext.getString(R.string.meet_dengdaishang) + " (" +singBottomModelList.size() + ")");
                                        mBinding.tvMeetNo.setVisibility(View.GONE);
                                        for(SingBottomModel model : singBottomModelList){
                                            if(model.getWowo_id() != null && model.getWowo_id().equals(mContext.getSafeUser().getWowo_id())){
                                                break;
                                            }
                                        }
                                    }else{
                                        mBinding.tvPeople.setText(mContext.getString(R.string.meet_dengdaishang) + " (0)");
                                        mBinding.tvMeetNo.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    mContext.showToast(apiListResponse.getMsg());
                                }
                            }else{
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                            }
                            endSl();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    // Response to goInvite. On success it reloads the invite list from page 1 so
                    // the invited user's state is refreshed.
                    case 999930:
                        try{
                            ApiStringResponse apiStringResponse = (ApiStringResponse) mResponse;
                            if(apiStringResponse != null){
                                if(apiStringResponse.isSuccessed()){
                                    mPage = 1;
                                    mContext.showToast(mContext.getString(R.string.sing_invite_send));
                                    goInviteList("sing_user");
                                }else{
                                    mContext.showToast(apiStringResponse.getMsg());
                                }
                            }else{
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case InterfaceAddress.I_SING_INVITE_LIST:
                        try{
                            ApiListResponse<SingBottomModel> apiListResponse = (ApiListResponse<SingBottomModel>) mResponse;
                            if(apiListResponse != null){
                                if(apiListResponse.isSuccessed()){
                                    List<SingBottomModel> singBottomModelList = apiListResponse.getResult();
                                    if(singBottomModelList != null && singBottomModelList.size() > 0){
                                        // The page size is taken to be 30: a full page of 30 keeps
                                        // load-more enabled, while a short page, say 12 rows,
                                        // marks the end so no further page is asked for.
                                        if(singBottomModelList.size() < 30){
                                            bottomAdapter.loadMoreEnd();
                                        }else{
                                            bottomAdapter.loadMoreComplete();
                                        }
                                        // Page 1 replaces the data and hides the empty text; later
                                        // pages append to what is already shown.
                                        if(mPage == 1){
                                            mBinding.tvMeetNo.setVisibility(View.GONE);
                                            bottomAdapter.setNewData(singBottomModelList);
                                        }else{
                                            bottomAdapter.addData(singBottomModelList);
                                        }
                                    }else{
                                        // An empty result always ends paging. Only on page 1 does
                                        // it also clear the list and show the empty text, so an
                                        // empty later page leaves the rows already loaded in
                                        // place.
                                        bottomAdapter.loadMoreEnd();
                                        if(mPage == 1){
                                            mBinding.tvMeetNo.setVisibility(View.VISIBLE);
                                            bottomAdapter.setNewData(new ArrayList<SingBottomModel>());
                                        }
                                    }
                                }else{
                                    // A server-side failure also ends paging, which stops the
                                    // load-more view from retrying on its own.
                                    bottomAdapter.loadMoreEnd();
                                    mContext.showToast(apiListResponse.getMsg());
                                }
                            }else{
                                bottomAdapter.loadMoreEnd();
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                            }
                            // Stops the pull-to-refresh spinner after every invite-list response,
                            // whatever the outcome.
                            endSl();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    // Response to goUp. Success reloads the line-up queue so the moved user drops
                    // out of it.
                    case InterfaceAddress.I_MEET_BAO:
                        try{
                            ApiStringResponse apiStringResponse = (ApiStringResponse) mResponse;
                            if(apiStringResponse != null){
                                if(apiStringResponse.isSuccessed()){
                                    goMicList();
                                }else{
                                    mContext.showToast(apiStringResponse.getMsg());
                                }
                            }else{
                                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorNo, Exception e) {
                if(requestCode == InterfaceAddress.I_MEET_SWITCH){
                    // Releases the pending switch guard so the user can tap again after a failed
                    // toggle.
                    strSwitch = null;
                }
                if(requestCode == InterfaceAddress.I_SING_INVITE_LIST){
                    // A failed later page is asked for again on retry, so the page number steps back.
                    if(mPage > 1){
                        mPage --;
                    }
                    bottomAdapter.loadMoreFail();
                }
                // Only the two list requests start the refresh spinner, so only they need it
                // stopped here.
                if(requestCode == InterfaceAddress.I_SING_MIC_UP_LIST || requestCode == InterfaceAddress.I_SING_INVITE_LIST){
                    endSl();
                }
                // Every failure, whatever its request, shows the retry text with the request code
                // appended.
                mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public void initValue() {
        // Sets up the mode: invite mode hides the toggle and count and uses its own empty text,
        // then loads page 1. Line-up mode shows them and loads the queue.
        if(mPosition == 1){
            mBinding.tvSwitch.setVisibility(View.GONE);
            mBinding.tvPeople.setVisibility(View.GONE);
            mBinding.tvMeetNo.setText(R.string.meet_zanwuyonghu);

            mPage = 1;
            goInviteList("sing_user");
        }else{
            mBinding.tvSwitch.setVisibility(View.VISIBLE);
            mBinding.tvPeople.setVisibility(View.VISIBLE);
            mBinding.tvMeetNo.setText(R.string.meet_zanwujiabin);
            // The toggle starts selected only when auto_switch is 0; any other value leaves it
            // unselected.
            mBinding.tvSwitch.setSelected(auto_switch != 0 ? false : true);

            goMicList();
        }
    }

    private void initCall() {
        // Built only once, so both adapter branches and any later call share the same instance.
        if(callBack == null){
            callBack = new SingBottomCallBack(){
                @Override
                public void invite(SingBottomModel singBottomModel) {
                    // In invite mode the action is not sent from here; a MeetBottomOneEvent
                    // carrying the target id and sex is posted for another subscriber to handle.
                    // In line-up mode goUp is called directly.
                    if(mPosition == 1){
                        MeetBottomOneEvent bottomOneEvent= new MeetBottomOneEvent();
                        bottomOneEvent.setTo_wowo_id(singBottomModel.getWowo_id());
                        bottomOneEvent.setSex(singBottomModel.getSex());
                        EventUtil.post(bottomOneEvent);
                    }else{
                        goUp(singBottomModel.getWowo_id(),singBottomModel.getSex());
                    }
                }

                @Override
                public void gift(SingBottomModel singBottomModel) {

                }

                @Override
                public void vote(SingBottomModel singBottomModel) {

                }

                @Override
                public void closeMic(SingBottomModel singBottomModel) {

                }
            };
        }
    }

    /**
     * Wrapped in try because this can run after onDestroy has nulled mBinding, which would
     * otherwise throw.
     */
    private void endSl(){
        try{
            mBinding.slMeetList.finishRefresh();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Status currently in flight for the auto-up switch, or null when no toggle request is
     * pending. The success and failure handlers read it and reset it.
     */
    private String strSwitch;
    private void goSwitch(String s){
        // Drops a repeat tap that asks for the same status as the pending request, while still
        // letting a different status through.
        if(strSwitch == null || !strSwitch.equals(s)){
            strSwitch = s;
            HashMap<String, String> strings = getBaseParams();
            strings.put("wowo_id", mContext.getSafeUser().getWowo_id());
            strings.put("room_id",room_id);
            strings.put("status",s);
            strings.put("room_type","12");
            startHttp("POST", "https://api.chatservice.example/room-service/room/room/set_auto_up_switch",strings,InterfaceAddress.I_MEET_SWITCH);
        }
    }

    /**
     * Sends the current mPage, so callers must set mPage to the page they want before calling.
     */
    private void goInviteList(String s){
        HashMap<String, String> strings = getBaseParams();
        strings.put("wowo_id", mContext.getSafeUser().getWowo_id());
        strings.put("room_id",room_id);
        strings.put("sing_invite_type",s);
        strings.put("room_type","12");
        strings.put("page",""+mPage);
        startHttp("POST", "https://api.chatservice.example/room-service/room/sing/invite_list",strings,InterfaceAddress.I_SING_INVITE_LIST);
    }

    /**
     * Chooses the seat number by sex: sex 2 uses num_nv and every other value uses num_nan. Its
     * result is handled under request code 999930.
     */
    private void goInvite(String to_wowo_id,int sex){
        HashMap<String, String> strings = getBaseParams();
        strings.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        strings.put("room_id",room_id);
        strings.put("room_type","12");
        strings.put("to_wowo_id",to_wowo_id);
        if(sex == 2){
           strings.put("mic_num",""+num_nv);
        }else{
            strings.put("mic_num",""+num_nan);
        }
        strings.put("sex",""+sex);
        startHttp("POST", "https://api.chatservice.example/room-service/room/mic/inviteHandle",strings,999930);
    }

    /**
     * Fetches the whole line-up queue for this room in one request, with no page parameter.
     */
    private void goMicList(){
        HashMap<String, String> strings = getBaseParams();
        strings.put("wowo_id", mContext.getSafeUser().getWowo_id());
        strings.put("room_id",room_id);
        strings.put("room_type","12");
        startHttp("POST", "https://api.chatservice.example/room-service/room/mic/LineUpList",strings,InterfaceAddress.I_SING_MIC_UP_LIST);
    }

    /**
     * Sends the current user as both wowo_id and send_wowoid, with lineup_type "xq", to act on the
     * given user in the queue; the result arrives as I_MEET_BAO.
     */
    private void goUp(String wowoid, int sex){
        HashMap<String, String> strings = getBaseParams();
        strings.put("wowo_id", mContext.getSafeUser().getWowo_id());
        strings.put("send_wowoid", mContext.getSafeUser().getWowo_id());
        strings.put("room_id",room_id);
        strings.put("room_type","12");
        strings.put("to_wowoid",wowoid);
        strings.put("sex",""+sex);
        strings.put("lineup_type","xq");
        startHttp("POST", "https://api.chatservice.example/room-service/room/mic/handle",strings,InterfaceAddress.I_MEET_BAO);
    }

    /**==========================================================EventBus=========================================**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetBottomTwoEvent(MeetBottomTwoEvent meetBottomTwoEvent){
        try{
            // Only the invite-list panel reacts to this event, reloading from page 1; line-up
            // panels ignore it.
            if(mPosition == 1){
                mPage = 1;
                goInviteList("sing_user");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
