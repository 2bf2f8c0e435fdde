/*
 * Reads the share payload from the launching intent and loads the user's friends with the same
 * POST and fillFriends layout as HFriendToGetInfoActivity. The user ticks friends into mSelected.
 * The right-hand title button then sends one custom P2P message carrying a JumpH5Attachment to
 * each selected friend's yunxin_accid and closes the screen. The tap handler keeps mSelected and
 * each FriendBean's isSelect flag in step, and each new friend list clears mSelected.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.adapter.FriendGiveMutiListAdapter;
import com.lorrotro.sweetchat.msg.custom_msg.JumpH5Attachment;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shares an H5 activity page (from the web page's JumpActive call: image, description, title,
 * bottom line, url and token) with up to 10 chosen friends, each getting a link card message.
 */
public class HFriendToJumpH5ActiveActivity extends BaseActivity {
    private static final int REQUEST_FRIEND_LIST = 1000;
    /**
     * Cap on mSelected: the tap handler refuses an eleventh pick.
     */
    private static final int MAX_FRIENDS = 10;

    private final List<FriendBean> mFriendList = new ArrayList<>();
    /**
     * Holds the ticked rows in the order they were picked, and sending walks this list, so sends
     * go out in pick order.
     */
    private final List<FriendBean> mSelected = new ArrayList<>();
    private FriendGiveMutiListAdapter mAdapter;
    private RecyclerView mRvFriends;
    /**
     * mImg through mToken are copied unchanged into every card. A missing extra leaves its field
     * null in the attachment.
     */
    private String mImg;
    private String mDes;
    private String mTitle;
    private String mBottom;
    private String mUrl;
    private String mToken;

    @Override
    public void initParam() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, every payload field stays null, and cards still go out with those
        // fields null.
        if (extras != null) {
            mImg = extras.getString("active_img");
            mDes = extras.getString("active_des");
            mTitle = extras.getString("active_title");
            mBottom = extras.getString("active_bottom");
            mUrl = extras.getString("active_url");
            mToken = extras.getString("token");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_friend_give_gift);
        ((TextView) findViewById(R.id.tv_title)).setText(getStrRes(R.string.friends));
        ((TextView) findViewById(R.id.tv_right)).setText(getStrRes(R.string.share));
        mRvFriends = findViewById(R.id.friend_rv_id);
        mRvFriends.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initAdapter() {
        mAdapter = new FriendGiveMutiListAdapter(mContext, mFriendList);
        mAdapter.bindToRecyclerView(mRvFriends);
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FriendBean friend = mFriendList.get(position);
            if (friend.getItemType() != 0) {
                return;
            }
            // Works as a toggle. A ticked row is unticked and dropped, and an unticked row is
            // added only while fewer than 10 are held. Example: with 10 picked, tapping a new
            // friend shows the limit toast and changes nothing, while tapping a picked one leaves
            // 9.
            if (friend.getIsSelect() == 1) {
                friend.setIsSelect(0);
                mSelected.remove(friend);
            } else if (mSelected.size() >= MAX_FRIENDS) {
                showToast(getStrRes(R.string.zuiduoyicifenxiang10));
            } else {
                friend.setIsSelect(1);
                mSelected.add(friend);
            }
            // Redraws the whole list so that each row's tick mark follows its isSelect flag.
            mAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            // If nothing is picked, show a toast and stay on the screen.
            if (mSelected.isEmpty()) {
                ToastHelper.showToast(mContext, mContext.getStrRes(R.string.qingxianxuanzehaoyou_4e5a6661563ba88f16d8181e7ab07cb5));
                return;
            }
            for (FriendBean friend : mSelected) {
                sendCard(friend.getYunxin_accid());
            }
            // Shown right after the sends are handed to the SDK, without waiting for their
            // outcome.
            showToast(getStrRes(R.string.fasongchenggong));
            finish();
        });
    }

    /**
     * Builds a fresh attachment for each recipient from the stored payload and sends it to that
     * account as a P2P custom message.
     */
    private void sendCard(String account) {
        JumpH5Attachment attachment = new JumpH5Attachment();
        attachment.setImg(mImg);
        attachment.setDes(mDes);
        attachment.setTitle(mTitle);
        attachment.setBottom(mBottom);
        attachment.setUrl(mUrl);
        attachment.setToken(mToken);
        CustomMessageConfig config = new CustomMessageConfig();
        // With enableHistory set to false, the SDK keeps the card out of the server-side history
        // that later history pulls return.
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P,
                getString(R.string.msg_jump_h5_attachment), attachment, config);
        // false marks this as a first send, not as a resend of a failed message.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    @Override
    public void initValue() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("status", "2");
        // The same request as in HFriendToGetInfoActivity; the callbacks ignore the request code.
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, params, REQUEST_FRIEND_LIST);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) {
                return JSON.parseObject(json, new TypeReference<ApiObjResponse<FriendGroup>>() {
                });
            }

            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                ApiObjResponse<FriendGroup> response = (ApiObjResponse<FriendGroup>) obj;
                // A null response ends silently. A failed response shows its msg and keeps the
                // current list and selection.
                if (response == null || !response.isSuccessed() || response.getResult() == null) {
                    if (response != null) {
                        showToast(response.getMsg());
                    }
                    return;
                }
                // Cleared before refilling because fillFriends puts the reply's FriendBean objects
                // into the list. Old picks would point at rows that are no longer shown, yet still
                // count toward the limit.
                mSelected.clear();
                HFriendToGetInfoActivity.fillFriends(mFriendList, mAdapter, response.getResult());
                findViewById(R.id.defaultNoDataLinearId).setVisibility(mFriendList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception e) {
                showToast(getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
            }
        };
    }
}
