/*
 * Lists locally stored push messages of one kind, newest first, and lets the user accept or
 * decline an invitation carried in a message's extra JSON. Opening the screen for type 1 or 2
 * resets that type's unread counter in SharedPreferences and posts EventRefreshSysMsg when the
 * counter was above zero. The lifecycle hooks depend on each other in order: initParam sets
 * mMsgType, initView loads mPushMsgList with it, initAdapter wraps that list, and initListener
 * needs the adapter. An invitation reply goes over HTTP; only when the server reports success is
 * the updated extra written back to the database and the row redrawn.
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
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PushMsgModel;
import com.lorrotro.sweetchat.model.SysMsgInvitationJoinUnionModel;
import com.lorrotro.sweetchat.msg.adapter.SysMsgDetailAdapter;
import com.lorrotro.sweetchat.msg.module.EventRefreshSysMsg;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.WhereCondition;

public class HSystemMsgDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView btnBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_id)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.sys_msg_recycler_id)
    RecyclerView sysMsgRecyclerId;
    @BindView(R.id.default_no_data_tv_id)
    TextView defaultNoDataTvId;
    @BindView(R.id.default_no_data_linear_id)
    LinearLayout defaultNoDataLinearId;
    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.v_top)
    View vTop;

    private SysMsgDetailAdapter mSysMsgDetailAdapter;

    /**
     * Loaded once in initView; the adapter is built on this list in initAdapter.
     */
    private List<PushMsgModel> mPushMsgList;

    private int mMsgType;//1 系统消息 2wowo消息

    /**
     * mPushMsgModel, mSysMsgInvitationJoinUnionModel and mPosition hold the last tapped item, so
     * onSuccessCallback knows which row to persist and refresh. A second tap before the reply
     * replaces them.
     */
    private PushMsgModel mPushMsgModel;

    private SysMsgInvitationJoinUnionModel mSysMsgInvitationJoinUnionModel;

    private int mPosition;

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, and then neither counter is reset.
        mMsgType = bundle.getInt("msg_type");

        if (mMsgType == 1) {
            int sys_msg_num = (int) SharedPreferencesUtils.getParam(mContext, "SYS_MSG_NUM", 0);
            if (sys_msg_num > 0) {
                SharedPreferencesUtils.setParam(mContext, "SYS_MSG_NUM", 0);
                EventBus.getDefault().post(new EventRefreshSysMsg());
            }
        } else if (mMsgType == 2) {
            int wowo_msg_num = (int) SharedPreferencesUtils.getParam(mContext, "WOWO_MSG_NUM", 0);
            if (wowo_msg_num > 0) {
                SharedPreferencesUtils.setParam(mContext, "WOWO_MSG_NUM", 0);
                EventBus.getDefault().post(new EventRefreshSysMsg());
            }
        }
    }

    /**
     * The ORDER BY clause is appended inside the raw where condition, which is how the rows come
     * back sorted by DATETIME, newest first.
     */
    private List<PushMsgModel> getMsgFromDb(int msgType) {
        return DbHelper.getInstance().getmDaoSession().queryBuilder(PushMsgModel.class)
                .where(new WhereCondition.StringCondition(" MSG_TYPE = " + msgType + " ORDER BY DATETIME DESC ")).build().list();
    }


    @Override
    public void initView() {
        setContentView(R.layout.msg_sys_msg_detail);
        ButterKnife.bind(this);
        setStatusBar();

        // Any type other than 1 gets the team title, including 0 from a missing extra.
        if (mMsgType == 1){
            tvTitle.setText(mContext.getStrRes(R.string.system_messages));
        }else{
            tvTitle.setText(mContext.getStrRes(R.string.sweet_team));
        }

        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        sysMsgRecyclerId.setLayoutManager(manager);

        mPushMsgList = getMsgFromDb(mMsgType);
        // The empty-state layout is only ever shown here; nothing in this class hides it again.
        if (mPushMsgList.size() <= 0) {
            defaultNoDataLinearId.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void initListener() {

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });

        // Depends on initAdapter having already created mSysMsgDetailAdapter; otherwise this call
        // throws a NullPointerException.
        mSysMsgDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                mPushMsgModel = mSysMsgDetailAdapter.getData().get(position);
                // The invitation details are re-parsed from the item's extra JSON on every tap,
                // even for views that match neither case below.
                mSysMsgInvitationJoinUnionModel = GsonUtils.fromJson(mPushMsgModel.getExtra(), SysMsgInvitationJoinUnionModel.class);

                switch (view.getId()) {
                    case R.id.add_friend_rl_id:
                        // Accept maps to state "2" and action "1"; decline maps to state "3" and
                        // action "2". The state is changed only in memory until the server
                        // confirms.
                        mSysMsgInvitationJoinUnionModel.setState("2");
                        goUnionInvitation("1", mSysMsgInvitationJoinUnionModel);
                        break;
                    case R.id.cancel_friend_rl_id:
                        mSysMsgInvitationJoinUnionModel.setState("3");
                        goUnionInvitation("2", mSysMsgInvitationJoinUnionModel);
                        break;
                }
            }
        });
    }

    @Override
    public void initAdapter() {

        mSysMsgDetailAdapter = new SysMsgDetailAdapter(mContext, mPushMsgList);
        mSysMsgDetailAdapter.bindToRecyclerView(sysMsgRecyclerId);

        // An empty footer, 15 dp tall, adds spacing below the last message.
        View footerView = new View(HSystemMsgDetailActivity.this);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ChatUtils.dip2px(HSystemMsgDetailActivity.this, 15)));
        mSysMsgDetailAdapter.addFooterView(footerView);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int what, String body) throws IOException {
                // The loading dialog is closed during parsing, so it is closed before
                // onSuccessCallback runs. Request ids other than the invitation one parse to null.
                closeLoadingDialog();
                switch (what) {
                    case InterfaceAddress.I_UNION_INVITATION_STATUS:
                        return JSON.parseObject(body, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(final int what, final Object data) {
                switch (what) {
                    case InterfaceAddress.I_UNION_INVITATION_STATUS:
                        ApiStringResponse response = (ApiStringResponse) data;
                        if (response != null && response.isSuccessed()) {
                            // The extra is rewritten from the changed invitation model, so the
                            // stored row and the redrawn item both show the new state.
                            mPushMsgModel.setExtra(GsonUtils.toJson(mSysMsgInvitationJoinUnionModel));
                            DbHelper.getInstance().getmDaoSession().insertOrReplace(mPushMsgModel);
                            mSysMsgDetailAdapter.notifyItemChanged(mPosition);
                        }else if (response != null) {
                            showToast(response.getMsg());
                        }
                        break;

                }
            }

            @Override
            public void onFailureCallback(int what, int state, Exception e) {
                closeLoadingDialog();
                // The request id is appended to the retry text.
                showToast(getStrRes(R.string.user_page_error_net_again) + what);
            }

        };

    }

    @Override
    public void initValue() {

    }

    /**
     * 设置状态栏
     */
    public void setStatusBar() {
        try {
            // Any failure while styling the status bar is printed and does not stop the screen.
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.mine_shop_bg)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加入或拒绝家族邀请
     */
    private void goUnionInvitation(String action, SysMsgInvitationJoinUnionModel model) {
        // The loading dialog shown here is closed by onParseCallback or onFailureCallback.
        showLoadingDialog(true);
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getUser_2().getWowo_id());
        params.put("action", action);
        params.put("invite_id", model.getInvite_id());
        params.put("scence", model.getScence());
        startHttp("https://api.example/api/soc/confirm", params, InterfaceAddress.I_UNION_INVITATION_STATUS);
    }

}
