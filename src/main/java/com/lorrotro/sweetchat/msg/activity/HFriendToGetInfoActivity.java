/*
 * Loads the current user's friends with one POST and lays them out as an online section, then an
 * offline section. A single tap on a friend row becomes the activity result. initView finds the
 * RecyclerView that initAdapter binds the adapter to, and initListener attaches the tap handler to
 * that adapter, so these three must run in that order. The network callback refills mFriendList
 * through fillFriends, which HFriendToJumpH5ActiveActivity also calls, and then shows or hides the
 * no-data view.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.adapter.FriendGiveMutiListAdapter;
import com.lorrotro.sweetchat.msg.module.FriendBean;
import com.lorrotro.sweetchat.msg.module.FriendGroup;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks one friend (e.g. to forward an image to): lists the friends, online ones first, and
 * returns the tapped one as a UserModel in the "toUser" extra with RESULT_OK.
 */
public class HFriendToGetInfoActivity extends BaseActivity {
    /**
     * Request code passed to startHttp. The callbacks below don't branch on it, because this
     * screen sends only this one request.
     */
    private static final int REQUEST_FRIEND_LIST = 1000;

    /**
     * Final and handed to the adapter when it is built, so fillFriends refills this same list
     * instead of replacing it.
     */
    private final List<FriendBean> mFriendList = new ArrayList<>();
    private FriendGiveMutiListAdapter mAdapter;
    private RecyclerView mRvFriends;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_friend_give_gift);
        ((TextView) findViewById(R.id.tv_title)).setText(getStrRes(R.string.msg_pick_friend));
        // Hidden because a tap picks the friend at once, so there is no confirm button.
        findViewById(R.id.tv_right).setVisibility(View.GONE);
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
            // Only rows with item type 0 return a user; a tap on any other row ends with no
            // result.
            if (friend.getItemType() != 0) {
                return;
            }
            // Only the id, nickname, icon and yunxin_accid are copied, and every other UserModel
            // field keeps its default.
            UserModel user = new UserModel();
            user.setWowo_id(friend.getWowo_id());
            user.setNickname(friend.getNickname());
            user.setIcon_url(friend.getIcon_url());
            user.setYunxin_accid(friend.getYunxin_accid());
            Intent data = new Intent();
            data.putExtra("toUser", user);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }

    @Override
    public void initValue() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        // Sent as given along with the user's wowo_id. The reply is parsed as a FriendGroup
        // holding an online list and an offline list.
        params.put("status", "2");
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
                // A null response ends silently. A failed response, or one with no result, shows
                // the server's msg and leaves the current list as it was.
                if (response == null || !response.isSuccessed() || response.getResult() == null) {
                    if (response != null) {
                        showToast(response.getMsg());
                    }
                    return;
                }
                fillFriends(mFriendList, mAdapter, response.getResult());
                // Shown only when fillFriends left the list empty, which means both groups were
                // empty or null.
                findViewById(R.id.defaultNoDataLinearId).setVisibility(mFriendList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception e) {
                showToast(getStrRes(R.string.wangluolianjieshibai_214be4847ecb61631f5b56cb81808caa));
            }
        };
    }

    /** Online header and friends, then offline header and friends, into the adapter's list. */
    static void fillFriends(List<FriendBean> list, FriendGiveMutiListAdapter adapter, FriendGroup group) {
        // Null groups count as empty, so a reply with neither list simply clears the screen.
        List<FriendBean> online = group.getOnline_user() == null ? new ArrayList<>() : group.getOnline_user();
        List<FriendBean> offline = group.getOffline_user() == null ? new ArrayList<>() : group.getOffline_user();
        // Cleared first so that a second reply replaces the rows rather than appending to them.
        // Example: 2 online and 3 offline friends give 7 rows, in this order: the online header, 2
        // friends, the offline header and 3 friends. With 0 online, the online header is skipped
        // and only 4 rows remain.
        list.clear();
        if (!online.isEmpty()) {
            FriendBean head = new FriendBean();
            head.setmViewType(FriendBean.ONLINE);
            list.add(head);
            list.addAll(online);
        }
        if (!offline.isEmpty()) {
            FriendBean head = new FriendBean();
            head.setmViewType(FriendBean.OFFLINE);
            list.add(head);
            list.addAll(offline);
        }
        // These counts leave out the header rows.
        adapter.setOnLineFriendNum(online.size());
        adapter.setOffLineFriendNum(offline.size());
        adapter.notifyDataSetChanged();
    }
}
