/*
 * Shows a bottom-anchored list sheet for a singing room, and bottom_type decides what it holds: an
 * invite list (types 1, 3 and 4), a contestant list (2), a vote list (5), or otherwise the mic
 * line-up queue. Callers must set room_id, bottom_type and the role flags before the dialog is
 * first shown, because initView reads them once from onCreate to pick the adapter, the refresh
 * handler and the first request. Each go* method posts form parameters tagged with a request code.
 * The callback built in initNetCallback parses the body by that code, then updates the list, the
 * title count, the empty-state text and the bottom action button, or dismisses the sheet. Row
 * actions return through the SingBottomCallBack made in initCall. An EventBus subscription,
 * registered in initView and released in dismiss, lets other code reload or close the vote view.
 */
package com.lorrotro.sweetchat.room.sing.dialog;

import android.Manifest;
import android.content.Intent;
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

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.SingBottomCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogSingBottomBinding;
import com.lorrotro.sweetchat.event.SIngBottomRefreshEvent;
import com.lorrotro.sweetchat.event.chatroom.DownMicEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.SingBottomModel;
import com.lorrotro.sweetchat.model.SingVoteListModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.room.sing.adapter.SingBottomAdapter;
import com.lorrotro.sweetchat.room.sing.adapter.SingTouAdapter;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.dialog.HGiftDialog;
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

public class SingBottomDialog extends BaseDialog {
    private String room_id;
    /**
     * Selects the mode in initView and is read again at call time by the invite callback, the
     * invite success handler and the refresh event. Values 1, 3 and 4 are paged invite lists with
     * load types "sing_user", "user" and "admin"; 2 is contestants, 5 is votes, and any other
     * value is the mic queue.
     */
    private int bottom_type;
    /**
     * Passed to the adapter at creation. In mode 5, this flag or isHost makes the clear button
     * visible.
     */
    private boolean isMasterAdmin;
    private boolean isHost;
    /**
     * Read only when a mic queue result arrives: if the current user is not in the queue, true
     * here picks the leave-mic button (state 2) ahead of the host and sign-up cases.
     */
    private boolean isSing;
    private DialogSingBottomBinding mBinding;
    /**
     * Built once by initCall and handed to whichever adapter the mode creates, so row taps on
     * either adapter reach the same handlers.
     */
    private SingBottomCallBack callBack;
    /**
     * Created in every mode except 5, where voteAdapter is created instead and this stays null.
     */
    private SingBottomAdapter bottomAdapter;
    private SingTouAdapter voteAdapter;
    /**
     * Wowo id of the row last tapped for voting; vote() stores it so goVote can send it as
     * sing_wowo_id, including when goVote runs later from the confirmation in showVoteDialog.
     */
    private String sendVoteId;
    /**
     * One-based page for the invite lists. It is reset to 1 on first load, on pull-to-refresh and
     * after a successful invite, and incremented on load-more; the invite-list handler replaces
     * rows when it is 1 and appends otherwise.
     */
    private int mPage;

    protected SingBottomDialog(@NonNull BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, which is why the window is set up ahead
        // of inflating. The transparent background lets the layout's own shape show instead of the
        // default dialog frame.
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The binding is inflated without a parent; setContentView then attaches its root to the
        // dialog window.
        mBinding = DialogSingBottomBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        // Runs after setContentView because initView reads the binding views and the fields the
        // caller set before showing.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // onStart runs on every show. Full width, wrap-content height and bottom gravity pin
            // the dialog to the screen bottom; any exception is printed and the window keeps its
            // default layout.
            Window window = getWindow();
            if (null != window) {
                WindowManager.LayoutParams winLayoutParams = window.getAttributes();
                if (null != winLayoutParams) {
                    winLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    winLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    winLayoutParams.gravity = Gravity.BOTTOM;
                    window.setAttributes(winLayoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Unregistering here pairs with the register call at the top of initView. Success handlers
        // for line-up, close-mic and clear also go through this method, so they stop event
        // delivery too.
        super.dismiss();
        EventUtil.unregister(this);
    }

    @Override
    public void initNetCallback() {
        // Supplies the parse step and the success and failure handlers, each switching on the
        // request code that the go* methods pass to startHttp.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String data) throws IOException {
                switch (requestCode) {
                    case InterfaceAddress.I_SING_MIC_UP:
                    case InterfaceAddress.I_SING_VOTE:
                    case InterfaceAddress.I_SING_TOU_CLEAR:
                    case InterfaceAddress.I_SING_MIC_UP_CLOSE:
                    case InterfaceAddress.I_SING_INVITE:
                        // The empty anonymous TypeReference subclass keeps the generic type
                        // argument at runtime, so fastjson can build the typed response wrapper.
                        return JSON.parseObject(data, new TypeReference<ApiStringResponse>() {
                        });
                    case 999918:
                        return JSON.parseObject(data, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case InterfaceAddress.I_SING_MIC_CAN_LIST:
                    case InterfaceAddress.I_SING_MIC_UP_LIST:
                    case InterfaceAddress.I_SING_INVITE_LIST:
                        return JSON.parseObject(data, new TypeReference<ApiListResponse<SingBottomModel>>() {
                        });
                    case InterfaceAddress.I_SING_VOTE_LIST:
                        return JSON.parseObject(data, new TypeReference<ApiObjResponse<SingVoteListModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                boolean isYou = false;
                switch (requestCode) {
                    case InterfaceAddress.I_SING_MIC_UP:
                        ApiStringResponse lineupResp = (ApiStringResponse) object;
                        if (lineupResp != null) {
                            if (lineupResp.isSuccessed()) {
                                // A successful line-up closes the sheet instead of reloading it.
                                mContext.showToast(mContext.getString(R.string.sing_mic_up_succ));
                                dismiss();
                            } else {
                                mContext.showToast(lineupResp.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    case InterfaceAddress.I_SING_VOTE:
                        ApiStringResponse numResp = (ApiStringResponse) object;
                        if (numResp != null) {
                            if (numResp.isSuccessed()) {
                                // After a successful vote this plays the SingSvgaDialog and
                                // reloads the vote list so the counts shown are fresh.
                                new SingSvgaDialog(mContext).show();
                                goVoteList();
                            } else {
                                mContext.showToast(numResp.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    case InterfaceAddress.I_SING_VOTE_LIST:
                        ApiObjResponse<SingVoteListModel> voteResp = (ApiObjResponse<SingVoteListModel>) object;
                        if (voteResp != null) {
                            if (voteResp.isSuccessed()) {
                                if (voteResp.getResult() != null) {
                                    List<SingBottomModel> modelList = voteResp.getResult().getVote_list();
                                    // setVote is called before setNewData, so the value is already
                                    // on the adapter when the new rows arrive. A null result
                                    // leaves the rows and the empty text unchanged.
                                    voteAdapter.setVote(voteResp.getResult().getVote());
                                    voteAdapter.setNewData(modelList);
                                    if (modelList != null && modelList.size() > 0) {
                                        mBinding.tvSingNo.setVisibility(View.GONE);
                                    } else {
                                        mBinding.tvSingNo.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                mContext.showToast(voteResp.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        // Called on every outcome of this branch so the pull-to-refresh header
                        // stops spinning even after an error.
                        endSl();
                        break;
                    case 999918:
                        // Result of goVoteHas. The first item typed "sing_vote" decides: with
                        // buy_num 2 the dialog offers to use it (showVoteDialog(1)); with buy_num
                        // 0 it offers to buy. No such item, an empty or null list, or a failed
                        // response all end in showVoteDialog(0).
                        ApiListResponse<ShopHeadModel> resp = (ApiListResponse<ShopHeadModel>) object;
                        if (resp != null && resp.isSuccessed()) {
                            if (resp.getResult() != null && resp.getResult().size() > 0) {
                                // only the first vote item decides
                                for (ShopHeadModel headModel : resp.getResult()) {
                                    if ("sing_vote".equals(headModel.getType())) {
                                        if (headModel.getBuy_num() > 0) {
                                            isYou = true;
                                        }
                                        break;
                                    }
                                }
                                showVoteDialog(isYou ? 1 : 0);
                                // Returning here skips the showVoteDialog(0) fallback below, so
                                // exactly one dialog opens.
                                return;
                            }
                        }
                        showVoteDialog(0);
                        break;
                    case InterfaceAddress.I_SING_MIC_UP_CLOSE:
                    case InterfaceAddress.I_SING_TOU_CLEAR:
                        // Close-mic and clear-votes results share this handling: success closes
                        // the sheet and failure shows the server message.
                        ApiStringResponse downResp = (ApiStringResponse) object;
                        if (downResp != null) {
                            if (downResp.isSuccessed()) {
                                dismiss();
                            } else {
                                mContext.showToast(downResp.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    case InterfaceAddress.I_SING_MIC_CAN_LIST:
                        // Contestant list. The title shows the count, so 4 rows give the
                        // sing_cansai text followed by " (4)". The current user's row is found by
                        // wowo_id, and its sing_state picks the bottom button: "1" gives cancel
                        // sign-up, "2" gives leave-mic, anything else hides it.
                        ApiListResponse<SingBottomModel> voteListResp = (ApiListResponse<SingBottomModel>) object;
                        if (voteListResp != null) {
                            if (voteListResp.isSuccessed()) {
                                List<SingBottomModel> modelList = voteListResp.getResult();
                                bottomAdapter.setNewData(modelList);
                                if (modelList != null && modelList.size() > 0) {
                                    mBinding.tvSingTitle.setText(mContext.getString(R.string.sing_cansai) + " (" + modelList.size() + ")");
                                    mBinding.tvSingNo.setVisibility(View.GONE);
                                    // "3" is just a default that matches neither test below, so a
                                    // user missing from the list gets initSingBottom(0) and the
                                    // button is hidden.
                                    String state = "3";
                                    for (SingBottomModel model : modelList) {
                                        // Rows with a null wowo_id are skipped, and the loop stops
                                        // at the first match.
                                        if (model.getWowo_id() != null && model.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                            state = model.getSing_state();
                                            break;
                                        }
                                    }
                                    if ("1".equals(state)) {
                                        initSingBottom(1);
                                    } else if ("2".equals(state)) {
                                        initSingBottom(2);
                                    } else {
                                        initSingBottom(0);
                                    }
                                } else {
                                    // With no rows the title is reset to (0), the empty text shows
                                    // and the bottom button is hidden.
                                    mBinding.tvSingTitle.setText(mContext.getString(R.string.sing_cansai) + " " + "(0)");
                                    mBinding.tvSingNo.setVisibility(View.VISIBLE);
                                    initSingBottom(0);
                                }
                            } else {
                                mContext.showToast(voteListResp.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        endSl();
                        break;
                    case InterfaceAddress.I_SING_MIC_UP_LIST:
                        // Mic queue. The bottom button is chosen in this order: the user is in the
                        // queue gives 1, else isSing gives 2, else isHost gives 0 (hidden), else 3
                        // (sign up). For example, a user not queued who is neither singer nor host
                        // gets the sign-up button.
                        ApiListResponse<SingBottomModel> lineListResp = (ApiListResponse<SingBottomModel>) object;
                        if (lineListResp != null) {
                            if (lineListResp.isSuccessed()) {
                                List<SingBottomModel> modelList = lineListResp.getResult();
                                bottomAdapter.setNewData(modelList);
                                if (modelList != null && modelList.size() > 0) {
                                    mBinding.tvSingTitle.setText(mContext.getString(R.string.sing_mic_pai) + " (" + modelList.size() + ")");
                                    mBinding.tvSingNo.setVisibility(View.GONE);
                                    // Walks the same list that was stored in modelList, looking
                                    // for the current user's id.
                                    for (SingBottomModel model : lineListResp.getResult()) {
                                        if (model.getWowo_id() != null && model.getWowo_id().equals(mContext.getSafeUser().getWowo_id())) {
                                            isYou = true;
                                            break;
                                        }
                                    }
                                    if (isYou) {
                                        //是你,提供下麦
                                        initSingBottom(1);
                                    } else {
                                        if (isSing) {
                                            //是演唱师
                                            initSingBottom(2);
                                        } else {
                                            if (isHost) {
                                                //主持麦
                                                initSingBottom(0);
                                            } else {
                                                //既不是演唱师也没有报名，显示报名状况
                                                initSingBottom(3);
                                            }
                                        }
                                    }
                                } else {
                                    // An empty queue uses the same role order as above, without
                                    // the membership check because nobody can match.
                                    mBinding.tvSingTitle.setText(mContext.getString(R.string.sing_mic_pai) + " " + "(0)");
                                    mBinding.tvSingNo.setVisibility(View.VISIBLE);
                                    if (isSing) {
                                        //是演唱师
                                        initSingBottom(2);
                                    } else {
                                        if (isHost) {
                                            //主持麦
                                            initSingBottom(0);
                                        } else {
                                            //既不是演唱师也没有报名，显示报名状况
                                            initSingBottom(3);
                                        }
                                    }
                                }
                            } else {
                                mContext.showToast(lineListResp.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        endSl();
                        break;
                    case InterfaceAddress.I_SING_INVITE:
                        // Invite sent. mPage is reset to 1 so the reload replaces the rows instead
                        // of appending. Mode 3 uses a different toast, and any bottom_type other
                        // than 1, 3 or 4 gets neither a toast nor a reload.
                        ApiStringResponse list = (ApiStringResponse) object;
                        if (list != null) {
                            if (list.isSuccessed()) {
                                mPage = 1;
                                switch (bottom_type) {
                                    case 4:
                                        mContext.showToast(mContext.getString(R.string.sing_invite_send));
                                        goInviteList("admin");
                                        break;
                                    case 3:
                                        mContext.showToast(mContext.getString(R.string.sing_invite_hezuo_send));
                                        goInviteList("user");
                                        break;
                                    case 1:
                                        mContext.showToast(mContext.getString(R.string.sing_invite_send));
                                        goInviteList("sing_user");
                                        break;
                                }
                            } else {
                                mContext.showToast(list.getMsg());
                            }
                        } else {
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    case InterfaceAddress.I_SING_INVITE_LIST:
                        // Paged invite list. Every non-success path ends load-more and stops the
                        // refresh header, so the footer does not stay in its loading state.
                        ApiListResponse<SingBottomModel> inviteResp = (ApiListResponse<SingBottomModel>) object;
                        if (inviteResp != null) {
                            if (inviteResp.isSuccessed()) {
                                List<SingBottomModel> modelList = inviteResp.getResult();
                                if (modelList != null && modelList.size() > 0) {
                                    // A page of 30 or more rows keeps load-more open and a shorter
                                    // page ends it. Example: page 1 with 30 rows completes and
                                    // scrolling asks for page 2; page 2 with 12 rows is appended
                                    // and load-more ends.
                                    if (modelList.size() < 30) {
                                        bottomAdapter.loadMoreEnd();
                                    } else {
                                        bottomAdapter.loadMoreComplete();
                                    }
                                    if (mPage == 1) {
                                        mBinding.tvSingNo.setVisibility(View.GONE);
                                        bottomAdapter.setNewData(modelList);
                                    } else {
                                        bottomAdapter.addData(modelList);
                                    }
                                } else {
                                    // An empty page ends load-more. On page 1 it also clears the
                                    // list and shows the empty text, while on later pages the rows
                                    // already loaded stay.
                                    bottomAdapter.loadMoreEnd();
                                    if (mPage == 1) {
                                        mBinding.tvSingNo.setVisibility(View.VISIBLE);
                                        bottomAdapter.setNewData(new ArrayList<>());
                                    }
                                }
                            } else {
                                bottomAdapter.loadMoreEnd();
                                mContext.showToast(inviteResp.getMsg());
                            }
                        } else {
                            bottomAdapter.loadMoreEnd();
                            mContext.showToast(mContext.getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        endSl();
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception e) {
                switch (requestCode) {
                    case 999918:
                        showVoteDialog(0);
                        break;
                    case InterfaceAddress.I_SING_VOTE_LIST:
                    case InterfaceAddress.I_SING_MIC_CAN_LIST:
                    case InterfaceAddress.I_SING_MIC_UP_LIST:
                        endSl();
                        break;
                    case InterfaceAddress.I_SING_INVITE_LIST:
                        // The null check covers mode 5, where bottomAdapter is never created.
                        if (bottomAdapter != null)
                            bottomAdapter.loadMoreEnd();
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
     * These setters take effect on the layout only if called before the first show, since initView
     * reads them once during onCreate.
     */
    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * A change after creation still affects which invite type is sent, which list reloads after an
     * invite and whether refresh events act, but not the layout or the adapter.
     */
    public void setBottom_type(int bottom_type) {
        this.bottom_type = bottom_type;
    }

    public void setMasterAdmin(boolean masterAdmin) {
        isMasterAdmin = masterAdmin;
    }

    /**
     * Read by the adapter at creation, by mode 5 for the clear button, and on every mic queue
     * result to pick the bottom button.
     */
    public void setHost(boolean host) {
        isHost = host;
    }

    public void setSing(boolean sing) {
        isSing = sing;
    }

    private void initView() {
        // Registers the dialog for EventBus delivery to singBottomRefreshEvent. The matching
        // unregister is in dismiss.
        EventUtil.register(this);
        mBinding.ivSingClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingBottomDialog.this.dismiss();
            }
        });
        // Clearing needs a confirmation; OK calls goClear, whose success dismisses the sheet. The
        // button stays hidden except in mode 5 for admins or hosts.
        mBinding.tvSingClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingInfoDialog infoDialog = new SingInfoDialog(mContext);
                infoDialog.setStrTitle(mContext.getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1));
                infoDialog.setStrInfo(mContext.getString(R.string.sing_please_clear));
                infoDialog.setStrCancel(mContext.getString(R.string.cancel));
                infoDialog.setStrOk(mContext.getString(R.string.sure));
                infoDialog.setCallBack(new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                        goClear();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                infoDialog.show();
            }
        });
        mBinding.rvSingList.setLayoutManager(new LinearLayoutManager(mContext));
        // Must run before the switch below, since each adapter receives callBack through
        // setCallBack and would otherwise get null.
        initCall();
        // Modes 1, 3 and 4 share one shape, a paged list with load-more, and differ in title,
        // toast and load type. Mode 2 and the default load unpaged lists with refresh only. Each
        // mode starts with the bottom button hidden until its list result decides.
        switch (bottom_type) {
            case 1:
                mBinding.tvSingClear.setVisibility(View.GONE);
                mBinding.tvSingTitle.setText(R.string.sing_shang_invite);
                mBinding.tvSingNo.setText(R.string.sing_invite_no);
                initSingBottom(0);
                bottomAdapter = new SingBottomAdapter(mContext);
                bottomAdapter.setBottom_type(bottom_type);
                bottomAdapter.setMasterAdmin(isMasterAdmin);
                bottomAdapter.setHost(isHost);
                bottomAdapter.setCallBack(callBack);
                bottomAdapter.setLoadMoreView(new MyLoadMoreView());
                // Load-more increments mPage before requesting, so the result handler sees a page
                // above 1 and appends.
                bottomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mPage++;
                        goInviteList("sing_user");
                    }
                }, mBinding.rvSingList);
                mBinding.rvSingList.setAdapter(bottomAdapter);
                mBinding.slSingList.setRefreshHeader(new MaterialHeader(mContext));
                mBinding.slSingList.setEnableHeaderTranslationContent(false);
                mBinding.slSingList.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        mPage = 1;
                        goInviteList("sing_user");
                    }
                });
                // mPage is set before the first request so its result replaces the list.
                mPage = 1;
                goInviteList("sing_user");
                break;
            case 2:
                mBinding.tvSingClear.setVisibility(View.GONE);
                // The title starts at (0) and is rewritten with the real count when the contestant
                // list arrives.
                mBinding.tvSingTitle.setText(mContext.getString(R.string.sing_cansai) + " " + "(0)");
                mBinding.tvSingNo.setText(R.string.sing_cansai_no);
                initSingBottom(0);
                bottomAdapter = new SingBottomAdapter(mContext);
                bottomAdapter.setBottom_type(bottom_type);
                bottomAdapter.setMasterAdmin(isMasterAdmin);
                bottomAdapter.setHost(isHost);
                bottomAdapter.setCallBack(callBack);
                mBinding.rvSingList.setAdapter(bottomAdapter);
                mBinding.slSingList.setRefreshHeader(new MaterialHeader(mContext));
                mBinding.slSingList.setEnableHeaderTranslationContent(false);
                mBinding.slSingList.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        goCanList();
                    }
                });
                goCanList();
                break;
            case 3:
                mBinding.tvSingClear.setVisibility(View.GONE);
                mBinding.tvSingTitle.setText(R.string.sing_invite_hezuo);
                mBinding.tvSingNo.setText(R.string.sing_invite_no);
                initSingBottom(0);
                bottomAdapter = new SingBottomAdapter(mContext);
                bottomAdapter.setBottom_type(bottom_type);
                bottomAdapter.setMasterAdmin(isMasterAdmin);
                bottomAdapter.setHost(isHost);
                bottomAdapter.setCallBack(callBack);
                bottomAdapter.setLoadMoreView(new MyLoadMoreView());
                bottomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mPage++;
                        goInviteList("user");
                    }
                }, mBinding.rvSingList);
                mBinding.rvSingList.setAdapter(bottomAdapter);
                mBinding.slSingList.setRefreshHeader(new MaterialHeader(mContext));
                mBinding.slSingList.setEnableHeaderTranslationContent(false);
                mBinding.slSingList.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        mPage = 1;
                        goInviteList("user");
                    }
                });
                mPage = 1;
                goInviteList("user");
                break;
            case 4:
                mBinding.tvSingClear.setVisibility(View.GONE);
                mBinding.tvSingTitle.setText(R.string.sing_invite_zhuchi);
                mBinding.tvSingNo.setText(R.string.sing_invite_no);
                initSingBottom(0);
                bottomAdapter = new SingBottomAdapter(mContext);
                bottomAdapter.setBottom_type(bottom_type);
                bottomAdapter.setMasterAdmin(isMasterAdmin);
                bottomAdapter.setHost(isHost);
                bottomAdapter.setCallBack(callBack);
                bottomAdapter.setLoadMoreView(new MyLoadMoreView());
                bottomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mPage++;
                        goInviteList("admin");
                    }
                }, mBinding.rvSingList);
                mBinding.rvSingList.setAdapter(bottomAdapter);
                mBinding.slSingList.setRefreshHeader(new MaterialHeader(mContext));
                mBinding.slSingList.setEnableHeaderTranslationContent(false);
                mBinding.slSingList.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        mPage = 1;
                        goInviteList("admin");
                    }
                });
                mPage = 1;
                goInviteList("admin");
                break;
            case 5:
                // The clear button is shown to an admin or a host; everyone else has it hidden.
                if (isMasterAdmin || isHost) {
                    mBinding.tvSingClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvSingClear.setVisibility(View.GONE);
                }
                mBinding.tvSingTitle.setText(R.string.sing_toupiao);
                mBinding.tvSingNo.setText(R.string.sing_wushu);
                initSingBottom(0);
                // Vote mode shows SingTouAdapter with the shared callback; bottomAdapter is left
                // null in this mode.
                voteAdapter = new SingTouAdapter(mContext);
                voteAdapter.setCallBack(callBack);
                mBinding.rvSingList.setAdapter(voteAdapter);
                mBinding.slSingList.setRefreshHeader(new MaterialHeader(mContext));
                mBinding.slSingList.setEnableHeaderTranslationContent(false);
                mBinding.slSingList.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        goVoteList();
                    }
                });
                goVoteList();
                break;
            default:
                // Any bottom_type not matched above shows the mic line-up queue.
                mBinding.tvSingClear.setVisibility(View.GONE);
                mBinding.tvSingTitle.setText(mContext.getString(R.string.sing_mic_pai) + " " + "(0)");
                mBinding.tvSingNo.setText(R.string.sing_mic_up_no);
                initSingBottom(0);
                bottomAdapter = new SingBottomAdapter(mContext);
                bottomAdapter.setBottom_type(bottom_type);
                bottomAdapter.setMasterAdmin(isMasterAdmin);
                bottomAdapter.setHost(isHost);
                bottomAdapter.setCallBack(callBack);
                mBinding.rvSingList.setAdapter(bottomAdapter);
                mBinding.slSingList.setRefreshHeader(new MaterialHeader(mContext));
                mBinding.slSingList.setEnableHeaderTranslationContent(false);
                mBinding.slSingList.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        goMicList();
                    }
                });
                goMicList();
                break;
        }
    }

    private void initCall() {
        // The null check keeps an existing callback, so the adapters and any later call share one
        // instance.
        if (callBack == null) {
            callBack = new SingBottomCallBack() {
                @Override
                public void invite(SingBottomModel bottomModel) {
                    if (bottom_type == 3) {
                        goInvite("user", bottomModel.getWowo_id());
                    } else if (bottom_type == 4) {
                        goInvite("admin", bottomModel.getWowo_id());
                    } else {
                        goInvite("sing_user", bottomModel.getWowo_id());
                    }
                }

                @Override
                public void gift(SingBottomModel bottomModel) {
                    UserModel userModel = new UserModel();
                    userModel.setWowo_id(bottomModel.getWowo_id());
                    userModel.setNickname(bottomModel.getNickname());
                    new HGiftDialog(mContext, userModel, 0, room_id).show(mContext.getSupportFragmentManager(), "singBottomGift");
                }

                @Override
                public void closeMic(SingBottomModel bottomModel) {
                    SingInfoDialog infoDialog = new SingInfoDialog(mContext);
                    infoDialog.setStrTitle(mContext.getString(R.string.seven_tips));
                    infoDialog.setStrInfo(mContext.getString(R.string.sing_mic_yichu_tip));
                    infoDialog.setStrCancel(mContext.getString(R.string.cancel));
                    infoDialog.setStrOk(mContext.getString(R.string.sure));
                    infoDialog.setCallBack(new DialogOKCallBack() {
                        @Override
                        public void onClickOK() {
                            if (bottom_type == 2 && "2".equals(bottomModel.getSing_state())) {
                                //演唱师
                                EventUtil.post(new DownMicEvent(bottomModel.getWowo_id()));
                                dismiss();
                            } else {
                                goCloseUpMic(bottomModel.getWowo_id());
                            }
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    infoDialog.show();
                }

                @Override
                public void vote(SingBottomModel bottomModel) {
                    sendVoteId = bottomModel.getWowo_id();
                    if (bottomModel.getVote_state_num() == 0) {
                        //还没有投过票
                        goVote();
                    } else {
                        goVoteHas();
                    }
                }
            };
        }
    }

    /**
     * Sets the bottom button for a state: 1 confirms and then cancels the user's own line-up, 2
     * posts DownMicEvent for the user and closes, 3 asks for the microphone and then lines up. 0
     * or any other value hides it. Each call replaces the previous click listener.
     */
    private void initSingBottom(int state) {
        switch (state) {
            // Writing default first does not change the switch; 0 and unknown states both land
            // here.
            default:
                mBinding.tvSingBottom.setVisibility(View.GONE);
                break;
            case 1:
                mBinding.tvSingBottom.setVisibility(View.VISIBLE);
                mBinding.tvSingBottom.setTextColor(Color.parseColor("#9897AF"));
                mBinding.tvSingBottom.setBackgroundResource(R.drawable.quxiaopaimai_bg);
                mBinding.tvSingBottom.setText(R.string.sing_mic_up_cancel);
                mBinding.tvSingBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //报名成功的取消报名
                        SingInfoDialog infoDialog = new SingInfoDialog(mContext);
                        infoDialog.setStrTitle(mContext.getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1));
                        infoDialog.setStrInfo(mContext.getString(R.string.sing_quedingxiamai));
                        infoDialog.setStrCancel(mContext.getString(R.string.cancel));
                        infoDialog.setStrOk(mContext.getString(R.string.sure));
                        infoDialog.setCallBack(new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                // Passing the user's own id means goCloseUpMic leaves out
                                // to_wowo_id.
                                goCloseUpMic(mContext.getSafeUser().getWowo_id());
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                        infoDialog.show();
                    }
                });
                break;
            case 2:
                //正在演唱阶段的下麦
                mBinding.tvSingBottom.setVisibility(View.VISIBLE);
                mBinding.tvSingBottom.setTextColor(Color.parseColor("#9897AF"));
                mBinding.tvSingBottom.setBackgroundResource(R.drawable.quxiaopaimai_bg);
                mBinding.tvSingBottom.setText(R.string.kick_to_mic);
                mBinding.tvSingBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new DownMicEvent(mContext.getSafeUser().getWowo_id()));
                        dismiss();
                    }
                });
                break;
            case 3:
                mBinding.tvSingBottom.setVisibility(View.VISIBLE);
                mBinding.tvSingBottom.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.tvSingBottom.setBackgroundResource(R.drawable.shenqingpaimai_bg);
                mBinding.tvSingBottom.setText(R.string.sing_mic_up);
                mBinding.tvSingBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToPermission();
                    }
                });
                break;
        }
    }

    /**
     * Stops the pull-to-refresh animation; any exception from the layout is printed and ignored.
     */
    private void endSl() {
        try {
            mBinding.slSingList.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With 1, OK casts the vote at once through goVote. With any other value, OK opens
     * StoreActivity with extras page 5 and goType 1. Cancel does nothing in either case.
     */
    private void showVoteDialog(int isYou) {
        SingInfoDialog infoDialog = new SingInfoDialog(mContext);
        infoDialog.setStrTitle(mContext.getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1));
        if (isYou == 1) {
            infoDialog.setStrInfo(mContext.getString(R.string.sing_vote_shiyong));
            infoDialog.setStrOk(mContext.getString(R.string.my_backpack_use_text));
        } else {
            infoDialog.setStrInfo(mContext.getString(R.string.sing_vote_goumai));
            infoDialog.setStrOk(mContext.getString(R.string.now_purchase));
        }
        infoDialog.setStrCancel(mContext.getString(R.string.cancel));
        infoDialog.setCallBack(new DialogOKCallBack() {
            @Override
            public void onClickOK() {
                if (isYou == 1) {
                    goVote();
                } else {
                    Intent intent = new Intent(mContext, StoreActivity.class);
                    intent.putExtra("page", 5);
                    intent.putExtra("goType", 1);
                    mContext.launchActivity(intent);
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        infoDialog.show();
    }

    /**
     * 投票
     */
    private void goVote() {
        // Sends the voter, the room and the target from sendVoteId. The result comes back under
        // I_SING_VOTE, which animates and reloads the list.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("room_type", "11");
        params.put("sing_wowo_id", sendVoteId);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/sing/setSingVote", params, InterfaceAddress.I_SING_VOTE);
    }

    /**
     * 投票
     */
    private void goVoteHas() {
        // Sends only the user id. The response is parsed and handled under request code 999918,
        // which leads to showVoteDialog.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_MY_TOOL, params, 999918);
    }

    /**
     * 邀请上麦的列表
     */
    private void goInviteList(String loadType) {
        // mPage is read at call time, so callers set or increment it first. Paging and the end of
        // the list are worked out in the I_SING_INVITE_LIST handler.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("sing_invite_type", loadType);
        params.put("room_type", "11");
        params.put("page", mPage + "");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/sing/invite_list", params, InterfaceAddress.I_SING_INVITE_LIST);
    }

    /**
     * 邀请上麦
     */
    private void goInvite(String inviteType, String wowo_id) {
        // The sender is the current user and to_wowo_id is the invited row. On success the
        // matching list is reloaded from page 1.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("sing_invite_type", inviteType);
        params.put("room_type", "11");
        params.put("to_wowo_id", wowo_id);
        startHttp("POST", "https://api.voiceroom.example/room-service/room/sing/submit_invite", params, InterfaceAddress.I_SING_INVITE);
    }

    /**
     * 上麦列表
     */
    private void goMicList() {
        // Result is handled under I_SING_MIC_UP_LIST, which also picks the bottom button from the
        // user's role.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("room_type", "11");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/LineUpList", params, InterfaceAddress.I_SING_MIC_UP_LIST);
    }

    /**
     * 活动麦上麦
     */
    private void goUpMic() {
        // Called only from the granted branch of ToPermission, so a line-up request goes out only
        // after the microphone permission is held.
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        params.put("room_type", "11");
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/lineUp", params, InterfaceAddress.I_SING_MIC_UP);
    }

    public void ToPermission() {
        // Requests RECORD_AUDIO with rationale and denial texts. If granted it lines up with
        // goUpMic; if denied it shows the rationale text as a toast and sends nothing.
        Acp.getInstance(getContext()).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.RECORD_AUDIO)
                        .setRationalMessage(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048))
                        .setDeniedMessage(mContext.getString(R.string.text_quanxianshenqing))
                        .setDeniedCloseBtn(mContext.getString(R.string.guanbi))
                        .setDeniedSettingBtn(mContext.getString(R.string.text_shezhiquanxian))
                        .setRationalBtn(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c))
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {

                        goUpMic();

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showToast(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                    }
                });
    }

    /**
     * 下麦
     */
    private void goCloseUpMic(String wowo_id) {
        // to_wowo_id is added only when the target differs from the current user. Passing one's
        // own id leaves the queue; passing another id names that user. If the current user's id is
        // null, to_wowo_id is never sent.
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        params.put("room_type", "11");
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        if (mContext.getSafeUser().getWowo_id() != null && !mContext.getSafeUser().getWowo_id().equals(wowo_id)) {
            params.put("to_wowo_id", wowo_id);
        }
        startHttp("POST", "https://api.voiceroom.example/room-service/room/mic/unLineUp", params, InterfaceAddress.I_SING_MIC_UP_CLOSE);
    }

    /**
     * 参赛麦列表
     */
    private void goCanList() {
        // Result is handled under I_SING_MIC_CAN_LIST, which sets the title count and the bottom
        // button from the user's sing_state.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("room_type", "11");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/sing/LineSingUpList", params, InterfaceAddress.I_SING_MIC_CAN_LIST);
    }

    /**
     * 清空演唱
     */
    private void goClear() {
        // Reached only from the confirmed clear button; success dismisses the sheet.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("room_type", "11");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/sing/DelVoteSingList", params, InterfaceAddress.I_SING_TOU_CLEAR);
    }

    /**
     * 投票列表
     */
    private void goVoteList() {
        // Used by the initial load and refresh in mode 5, after a successful vote, and by refresh
        // events of type 1.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        params.put("room_type", "11");
        startHttp("POST", "https://api.voiceroom.example/room-service/room/sing/VoteSingList", params, InterfaceAddress.I_SING_VOTE_LIST);
    }

    //收到刷新的event时候
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void singBottomRefreshEvent(SIngBottomRefreshEvent event) {
        // Delivered on the main thread. It acts only in vote mode: type 1 reloads the votes, type
        // 2 dismisses, and other types or a null event do nothing. Any exception is printed and
        // swallowed.
        try {
            if (event != null) {
                if (bottom_type == 5) {
                    int type = event.getType();
                    switch (type) {
                        case 1:
                            if (bottom_type == 5) {
                                goVoteList();
                            }
                            break;
                        case 2:
                            if (bottom_type == 5) {
                                dismiss();
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
