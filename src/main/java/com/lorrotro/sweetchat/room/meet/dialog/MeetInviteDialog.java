/*
 * Shows a bottom dialog with one of two views, chosen by bottom_type: the room's mic queue, where
 * the current user can join or leave, or a paged list of users the host can invite. The caller
 * sets room_id, bottom_type and isMic before the first show, because onCreate builds the whole
 * view from them through initView. Each action sends a request through startHttp with a request
 * code. The NetAndParseCallback from initNetCallback parses the body by that code, then updates
 * the adapter, the title, the empty view and the bottom button. The shared mPage counter drives
 * invite-list paging; refresh and a successful invite reset it to 1.
 */
package com.lorrotro.sweetchat.room.meet.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.SingBottomCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogMeetInviteBinding;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.SingBottomModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.room.meet.adapter.MeetBottomAdapter;
import com.lorrotro.sweetchat.room.sing.dialog.SingInfoDialog;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeetInviteDialog extends BaseDialog {

    private DialogMeetInviteBinding mBinding;
    private String room_id;
    /**
     * A value of 3 selects the host invite list; any other value selects the mic queue view.
     */
    private int bottom_type;
    /**
     * When true, the join/leave button stays hidden in queue mode.
     */
    private boolean isMic;
    /**
     * 1-based invite-list page: load-more increments it before requesting, while refresh and a
     * successful invite set it back to 1.
     */
    private int mPage;

    private MeetBottomAdapter bottomAdapter;
    /**
     * Built once by initCall and handed to the adapter; only its invite action does any work.
     */
    private SingBottomCallBack callBack;

    protected MeetInviteDialog(@NonNull BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            // Window features must be requested before setContentView, so the title bar is removed
            // here first; the transparent background lets the layout's own shape show through.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
        }
        mBinding = DialogMeetInviteBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            Window win = getWindow();
            if (null != win) {
                WindowManager.LayoutParams lp = win.getAttributes();
                if (null != lp) {
                    // Reapplied on every start: full width, height wrapped to the content, pinned
                    // to the bottom edge.
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.BOTTOM;
                    win.setAttributes(lp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetCallback() {
        // The parse switch and the success switch must stay in step: each request code parsed here
        // into a type is cast back to that same type in onSuccessCallback, so adding a code means
        // editing both.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseBody) throws IOException {
                switch (requestCode) {
                    case InterfaceAddress.I_SING_MIC_UP://申请排麦
                    case InterfaceAddress.I_SING_MIC_UP_CLOSE://取消排麦
                    // 999930 is the request code goInvite sends with; it is matched as a literal
                    // here and in onSuccessCallback.
                    case 999930:// 邀请
                        return JSON.parseObject(responseBody, new TypeReference<ApiStringResponse>() {
                        });
                    case InterfaceAddress.I_SING_MIC_UP_LIST: // 麦序表
                    case InterfaceAddress.I_SING_INVITE_LIST://邀请列表
                        return JSON.parseObject(responseBody, new TypeReference<ApiListResponse<SingBottomModel>>() {
                        });
                    default:
                        break;
                }

                // Codes not listed parse to null, and the success handler's default branch ignores
                // them.
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                // In every branch, a null object is treated as a failed parse, and the retry
                // message is shown with the numeric request code appended.
                switch (requestCode) {
                    case InterfaceAddress.I_SING_MIC_UP://申请排麦
                        ApiStringResponse upMic = (ApiStringResponse) object;
                        if (null != upMic) {
                            if (upMic.isSuccessed()) {
                                mContext.showToast(mContext.getString(R.string.meet_yishenqingcanjia));
                                // Joining succeeded, so the dialog closes instead of reloading the
                                // queue.
                                dismiss();
                            } else {
                                mContext.showToast(upMic.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    case InterfaceAddress.I_SING_MIC_UP_CLOSE://取消排麦
                        ApiStringResponse closeMic = (ApiStringResponse) object;
                        if (null != closeMic) {
                            if (closeMic.isSuccessed()) {
                                mContext.showToast(mContext.getString(R.string.meet_yiquxiaooaumai));
                                dismiss();
                            } else {
                                mContext.showToast(closeMic.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    case InterfaceAddress.I_SING_MIC_UP_LIST: // 麦序表
                        ApiListResponse<SingBottomModel> micList = (ApiListResponse<SingBottomModel>) object;
                        if (null != micList) {
                            if (micList.isSuccessed()) {
                                List<SingBottomModel> singBottomModels = micList.getResult();
                                // The queue is not paged: every successful response replaces the
                                // adapter data whole, including with a null or empty list.
                                bottomAdapter.setNewData(singBottomModels);
                                if(null != singBottomModels && singBottomModels.size() > 0){
                                    // The title shows the entry count; for example, three entries
                                    // give the waiting label followed by " (3)".
                                    mBinding.tvTitle.setText(mContext.getString(R.string.meet_dengdaishang)+" ("+singBottomModels.size()+")");
                                    mBinding.tvMeetNo.setVisibility(View.GONE);
                                    //获取自己状态 按钮
                                    boolean isUpMic = false;
                                    // The user counts as queued if any entry's non-null wowo_id
                                    // equals the current user's. If found, initType(1) turns the
                                    // button into leave; otherwise initType(0) offers join. This
                                    // runs even when isMic has hidden the button.
                                    for (SingBottomModel singBottomModel : singBottomModels) {
                                        if(null != singBottomModel.getWowo_id() && singBottomModel.getWowo_id().equals(mContext.getSafeUser().getWowo_id())){
                                            isUpMic = true;
                                            break;
                                        }
                                    }
                                    if(isUpMic){
                                        initType(1);
                                    }else{
                                        initType(0);
                                    }
                                }else{
                                    mBinding.tvTitle.setText(mContext.getString(R.string.meet_dengdaishang)+" (0)");
                                    mBinding.tvMeetNo.setVisibility(View.VISIBLE);
                                    initType(0);
                                }
                            } else {
                                mContext.showToast(micList.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        // endSl runs on every queue outcome, success or not, so the
                        // pull-to-refresh header does not stay spinning.
                        endSl();
                        break;
                    case InterfaceAddress.I_SING_INVITE_LIST://邀请列表
                        ApiListResponse<SingBottomModel> inviteList = (ApiListResponse<SingBottomModel>) object;
                        if (null != inviteList) {
                            if (inviteList.isSuccessed()) {
                                List<SingBottomModel> singBottomModels = inviteList.getResult();
                                if (null != singBottomModels && singBottomModels.size() > 0) {
                                    // Fewer than 30 items means there is no further page: 12 items
                                    // end load-more, while exactly 30 leave it open for the next
                                    // page.
                                    if (singBottomModels.size() < 30) {
                                        bottomAdapter.loadMoreEnd();
                                    } else {
                                        bottomAdapter.loadMoreComplete();
                                    }
                                    // Page 1 (first load, refresh or after an invite) replaces the
                                    // list; later pages are appended.
                                    if (mPage == 1) {
                                        mBinding.tvMeetNo.setVisibility(View.GONE);
                                        bottomAdapter.setNewData(singBottomModels);
                                    } else {
                                        bottomAdapter.addData(singBottomModels);
                                    }
                                } else {
                                    bottomAdapter.loadMoreEnd();
                                    // An empty later page only stops load-more and keeps what is
                                    // shown; an empty first page clears the list and shows the
                                    // empty view.
                                    if (mPage == 1) {
                                        mBinding.tvMeetNo.setVisibility(View.VISIBLE);
                                        bottomAdapter.setNewData(new ArrayList<SingBottomModel>());
                                    }
                                }
                            } else {
                                // A server-reported failure also ends load-more, so the adapter
                                // leaves its loading state.
                                bottomAdapter.loadMoreEnd();
                                mContext.showToast(inviteList.getMsg());
                            }
                        } else {
                            bottomAdapter.loadMoreEnd();
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        endSl();
                        break;
                    case 999930:// 邀请
                        ApiStringResponse invite = (ApiStringResponse) object;
                        if (null != invite) {
                            if (invite.isSuccessed()) {
                                // After a successful invite, the list reloads from page 1 so the
                                // response replaces the rows with the server's current state.
                                mPage = 1;
                                mContext.showToast(mContext.getString(R.string.sing_invite_send));
                                goInviteList("admin");
                            } else {
                                mContext.showToast(invite.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception exception) {
                // On network failure, both list requests stop the refresh header. The invite list
                // also ends load-more, guarded because the adapter exists only after initView.
                switch (requestCode) {
                    case InterfaceAddress.I_SING_INVITE_LIST://邀请列表
                        if (null != bottomAdapter) {
                            bottomAdapter.loadMoreEnd();
                        }
                        mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        endSl();
                        break;
                    case InterfaceAddress.I_SING_MIC_UP_LIST: // 麦序表
                        mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        endSl();
                        break;
                    default:
                        mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        break;
                }
            }
        };
    }

    /**
     * Sent with every request, so it must be set before the dialog is shown.
     */
    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * Read once in initView to choose the mode, so it must be set before the first show.
     */
    public void setBottom_type(int bottom_type) {
        this.bottom_type = bottom_type;
    }

    /**
     * Read once in initView; changing it after the first show does not alter the button.
     */
    public void setMic(boolean mic) {
        isMic = mic;
    }

    private void initView(){
        mBinding.tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetRuleDialog meetRuleDialog = new MeetRuleDialog(mContext);
                meetRuleDialog.show();
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Must run before the adapters below are built: setCallBack passes the current callBack
        // reference, which is null until initCall creates it.
        initCall();

        mBinding.rvMeetList.setLayoutManager(new LinearLayoutManager(mContext));

        // Any bottom_type other than 3 shows the mic queue; 3 shows the paged invite list.
        if(bottom_type != 3){
            //排麦列表
            mBinding.tvRule.setVisibility(View.VISIBLE);
            //申请排麦
            if(isMic){
                // The user is already on mic, so the join/leave button is hidden.
                mBinding.tvMeetBottom.setVisibility(View.GONE);
            }else{
                mBinding.tvMeetBottom.setVisibility(View.VISIBLE);
                // Starts as join; the queue response may switch it to leave once it finds the user
                // in the list.
                initType(0);
            }
            mBinding.tvTitle.setText(mContext.getString(R.string.meet_dengdaishang)+" (0)");
            mBinding.tvMeetNo.setText(R.string.meet_zanwujia);

            bottomAdapter = new MeetBottomAdapter(mContext);
            bottomAdapter.setBottom_type(bottom_type);
            bottomAdapter.setCallBack(callBack);
            mBinding.rvMeetList.setAdapter(bottomAdapter);

            mBinding.slMeetList.setRefreshHeader(new MaterialHeader(mContext));
            mBinding.slMeetList.setEnableHeaderTranslationContent(false);
            mBinding.slMeetList.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The queue has no paging, so refresh just refetches the whole list.
                    goMicList();
                }
            });

            goMicList();
        }else{
            //主持人邀请
            mBinding.tvRule.setVisibility(View.GONE);
            mBinding.tvMeetBottom.setVisibility(View.GONE);
            mBinding.tvTitle.setText(R.string.sing_invite_zhuchi);
            mBinding.tvMeetNo.setText(R.string.sing_invite_no);

            bottomAdapter = new MeetBottomAdapter(mContext);
            bottomAdapter.setBottom_type(bottom_type);
            bottomAdapter.setCallBack(callBack);
            bottomAdapter.setLoadMoreView(new MyLoadMoreView());
            // Load-more increments mPage before requesting, so the response sees mPage above 1 and
            // appends.
            bottomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPage = mPage + 1;
                    goInviteList("admin");
                }
            }, mBinding.rvMeetList);
            mBinding.rvMeetList.setAdapter(bottomAdapter);

            mBinding.slMeetList.setRefreshHeader(new MaterialHeader(mContext));
            mBinding.slMeetList.setEnableHeaderTranslationContent(false);
            mBinding.slMeetList.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh restarts from page 1 so the response replaces the list.
                    mPage = 1;
                    goInviteList("admin");
                }
            });

            mPage = 1;
            goInviteList("admin");
        }


    }

    /**
     * An isUp of 1 gives the grey leave button, which asks for confirmation first; any other value
     * gives the white join button, which requests straight away. Each call replaces the click
     * listener, so the latest queue response decides the action.
     */
    private void initType(int isUp){
        if(isUp == 1){
            //取消排麦
            mBinding.tvMeetBottom.setTextColor(Color.parseColor("#9897AF"));
            mBinding.tvMeetBottom.setBackgroundResource(R.drawable.quxiaopaimai_bg);
            mBinding.tvMeetBottom.setText(R.string.sing_mic_up_cancel);
            mBinding.tvMeetBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingInfoDialog singInfoDialog = new SingInfoDialog(mContext);
                    singInfoDialog.setStrTitle(mContext.getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1));
                    singInfoDialog.setStrInfo(mContext.getString(R.string.sing_quedingxiamai));
                    singInfoDialog.setStrCancel(mContext.getString(R.string.cancel));
                    singInfoDialog.setStrOk(mContext.getString(R.string.sure));
                    singInfoDialog.setCallBack(new DialogOKCallBack() {
                        @Override
                        public void onClickOK() {
                            //取消自己的排麦
                            goCloseUpMic(mContext.getSafeUser().getWowo_id());
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    singInfoDialog.show();
                }
            });
        }else{
            //申请排麦
            mBinding.tvMeetBottom.setTextColor(Color.parseColor("#FFFFFF"));
            mBinding.tvMeetBottom.setBackgroundResource(R.drawable.shenqingpaimai_bg);
            mBinding.tvMeetBottom.setText(R.string.sing_mic_up);
            mBinding.tvMeetBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goUpMic();
                }
            });
        }

    }

    /**
     * The callback is created once. closeMic, vote and gift do nothing in this dialog; invite
     * sends goInvite for the row's wowo_id.
     */
    private void initCall(){
        if(null == callBack){
            callBack = new SingBottomCallBack() {
                @Override
                public void closeMic(SingBottomModel singBottomModel) {

                }

                @Override
                public void invite(SingBottomModel singBottomModel) {
                    goInvite(singBottomModel.getWowo_id());
                }

                @Override
                public void vote(SingBottomModel singBottomModel) {

                }

                @Override
                public void gift(SingBottomModel singBottomModel) {

                }
            };
        }
    }

    // 结束刷新
    private void endSl() {
        // Wrapped in try so that an exception from the refresh layout does not escape the response
        // handlers that call this.
        try {
            mBinding.slMeetList.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 邀请
     */
    private void goInvite(String to_wowo){
        // Sends an invite from the current user to to_wowo; the reply arrives under request code
        // 999930 and, on success, reloads the invite list.
        Map<String, String> params = getBaseParams();
        params.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id",room_id);
        params.put("room_type", "12");
        params.put("to_wowo_id", to_wowo);
        params.put("mic_num","999");
        params.put("sex",mContext.getSafeUser().getSex()+"");
        // The reply comes back under the literal code 999930 that both callback switches match.
        startHttp("POST", "https://api.app.example/room-service/room/mic/inviteHandle", params, 999930);
    }

    /**
     * 排麦列表
     */
    private void goMicList(){
        Map<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // room_id is whatever the setter stored before showing; it is sent as is, null included.
        params.put("room_id",room_id);
        params.put("room_type","12");
        startHttp("POST", "https://api.app.example/room-service/room/mic/LineUpList", params, InterfaceAddress.I_SING_MIC_UP_LIST);
    }

    /**
     * 邀请列表
     */
    private void goInviteList(String listType){
        Map<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id",room_id);
        // listType is always "admin" at every call site in this dialog.
        params.put("sing_invite_type",listType);
        params.put("room_type","12");
        // The page is read from mPage at call time: the first load sends "1", and the second
        // load-more sends "3".
        params.put("page",mPage+"");
        startHttp("POST", "https://api.app.example/room-service/room/sing/invite_list", params, InterfaceAddress.I_SING_INVITE_LIST);
    }

    /**
     * 取消排麦
     */
    private void goCloseUpMic(String to_wowo){
        Map<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        params.put("room_type", "12");
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // to_wowo_id is added only when the target differs from the current user; for the user's
        // own id, or when that id is null, it is left out.
        if(null != mContext.getSafeUser().getWowo_id() && !mContext.getSafeUser().getWowo_id().equals(to_wowo)){
            params.put("to_wowo_id", to_wowo);
        }
        startHttp("POST", "https://api.app.example/room-service/room/mic/unLineUp", params, InterfaceAddress.I_SING_MIC_UP_CLOSE);
    }

    /**
     * 申请排麦
     */
    private void goUpMic(){
        // Joins the queue with the user's id and sex; on success the handler shows a toast and
        // closes the dialog.
        Map<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        params.put("room_type", "12");
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("sex",mContext.getSafeUser().getSex()+"");
        startHttp("POST", "https://api.app.example/room-service/room/mic/lineUp", params, InterfaceAddress.I_SING_MIC_UP);
    }
}
