package com.lorrotro.sweetchat.ui.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.msg.activity.HSystemMsgDetailActivity;
import com.lorrotro.sweetchat.msg.activity.StrangerMsgListActivity;
import com.lorrotro.sweetchat.msg.fragment.HMsgFragment;
import com.lorrotro.sweetchat.msg.module.EventRefreshSysMsg;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen's messages tab: entries for system notices, team notices and stranger
 * messages (with their unread counts), and two pages, the conversations and the friends.
 */
public class HTabMsgFragment extends BaseFragment {
    private static final String TAG_CHATS = "msg_chats";
    private static final String TAG_FRIENDS = "msg_friends";

    private TextView mTvTabChats;
    private TextView mTvTabFriends;
    private TextView mTvSysNum;
    private TextView mTvTeamNum;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_tab_msg, container, false);
        mTvTabChats = mRootView.findViewById(R.id.tv_tab_chats);
        mTvTabFriends = mRootView.findViewById(R.id.tv_tab_friends);
        mTvSysNum = mRootView.findViewById(R.id.tv_sys_num);
        mTvTeamNum = mRootView.findViewById(R.id.tv_team_num);
        EventUtil.register(this);
    }

    @Override
    public void initValue() {
        showPage(HMsgFragment.TYPE_CHATS);
        showNoticeCounts();
    }

    @Override
    public void initListener() {
        mTvTabChats.setOnClickListener(v -> showPage(HMsgFragment.TYPE_CHATS));
        mTvTabFriends.setOnClickListener(v -> showPage(HMsgFragment.TYPE_FRIENDS));
        mRootView.findViewById(R.id.rl_sys_msg).setOnClickListener(v -> openNotices(1));
        mRootView.findViewById(R.id.rl_team_msg).setOnClickListener(v -> openNotices(2));
        mRootView.findViewById(R.id.rl_stranger_msg).setOnClickListener(v ->
                startActivity(new Intent(mContext, StrangerMsgListActivity.class)));
    }

    @Override
    public void initNetCallback() {
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void onResume() {
        super.onResume();
        showNoticeCounts();
    }

    @Override
    public void onDestroyView() {
        EventUtil.unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSysMsg(EventRefreshSysMsg event) {
        showNoticeCounts();
    }

    /** Shows one page; each page fragment is made once and then kept. */
    private void showPage(int type) {
        String tag = type == HMsgFragment.TYPE_FRIENDS ? TAG_FRIENDS : TAG_CHATS;
        String otherTag = type == HMsgFragment.TYPE_FRIENDS ? TAG_CHATS : TAG_FRIENDS;
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment page = getChildFragmentManager().findFragmentByTag(tag);
        if (page == null) {
            transaction.add(R.id.fl_msg_container, StrangerMsgListActivity.getInstance(type), tag);
        } else {
            transaction.show(page);
        }
        Fragment other = getChildFragmentManager().findFragmentByTag(otherTag);
        if (other != null) {
            transaction.hide(other);
        }
        transaction.commitAllowingStateLoss();
        mTvTabChats.setSelected(type == HMsgFragment.TYPE_CHATS);
        mTvTabFriends.setSelected(type == HMsgFragment.TYPE_FRIENDS);
    }

    private void openNotices(int msgType) {
        Intent intent = new Intent(mContext, HSystemMsgDetailActivity.class);
        intent.putExtra("msg_type", msgType);
        startActivity(intent);
    }

    private void showNoticeCounts() {
        if (mTvSysNum == null) {
            return;
        }
        showCount(mTvSysNum, (int) SharedPreferencesUtils.getParam(mContext, "SYS_MSG_NUM", 0));
        showCount(mTvTeamNum, (int) SharedPreferencesUtils.getParam(mContext, "WOWO_MSG_NUM", 0));
    }

    private static void showCount(TextView view, int count) {
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
