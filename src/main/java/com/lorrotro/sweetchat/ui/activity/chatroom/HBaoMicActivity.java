/*
 * Shows a paged list of a chat room's online users so that one can be picked and invited onto a
 * mic seat. initParam reads the room, seat list, admin ids, queue list and target seat number from
 * the intent. initView binds the views, registers for events and requests page 1, and initAdapter
 * wires row selection and load-more to the same request. The callback from initNetCallback
 * replaces the list on page 1 and appends on later pages. The confirm button posts an
 * InviteMicEvent for the picked user and closes the screen, unless that user already sits on a
 * seat.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.InviteMicEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.BaoMicAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HBaoMicActivity extends BaseActivity {

    TextView tvTitle;
    View vTop;
    View vBg;
    RelativeLayout rlBack;
    RelativeLayout rlTitle;
    RecyclerView rvList;
    LinearLayout llNoData;
    RelativeLayout rlRight;
    /**
     * Request code that ties the request in getUserList to its parse, success and failure
     * branches.
     */
    private static final int URL_GET_USERLIST_REQUEST = 0x4e21;
    BaoMicAdapter chatRoomUserListAdapter;

    String action = "";
    /**
     * Target seat number from the intent, or -999 when the extra is absent; it goes unchanged into
     * the adapter and the InviteMicEvent.
     */
    int micnum = -999;
    RoomModel roomModel;
    /**
     * Row the user last tapped; while it is null, the confirm button shows a prompt instead of
     * inviting.
     */
    UserModel selectUser = null;
    /**
     * Page being requested, starting at 1; load-more raises it and a failed request lowers it
     * again.
     */
    private int page;
    List<ArrayList<String>> pageList;
    String json;
    String useridJoson;
    List<MicPlaceModel> micPlaceModelList;
    List<String> admin_ids;
    /**
     * Passed only to the adapter; the request sends the type from roomModel instead.
     */
    int room_type = 10;
    List<String> lineup_list;//排麦的人

    @Override
    public void initParam() {
        roomModel = (RoomModel) getIntent().getSerializableExtra("roominfo");
        json = getIntent().getStringExtra("mic_list_info");
        useridJoson = getIntent().getStringExtra("userid_list");
        action = getIntent().getStringExtra("action");
        micnum = getIntent().getIntExtra("micnum", -999);
        micPlaceModelList = BaseJson.parserArray(MicPlaceModel.class, json);
        admin_ids = BaseJson.parserArray(String.class, getIntent().getStringExtra("admin_ids"));
        room_type = getIntent().getIntExtra("room_type", 10);
        String lineup_listJson = getIntent().getStringExtra("lineup_list");
        LogUtil.e("test_lineup","排麦列表==="+lineup_listJson);
        lineup_list = BaseJson.parserArray(String.class,lineup_listJson);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_baomic);
        ButterKnife.bind(this);
        EventUtil.register(this);

        setStatusBarColor(vBg, vTop);
        pageList = new ArrayList<>();
        page = 1;
        // getUserList reads roomModel, so initParam must already have run, and the success
        // callback writes into the adapter, so initAdapter must exist before the response arrives.
        getUserList();
    }

    @Override
    public void initListener() {
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectUser != null) {
                    boolean ishu = false;
                    // A seat counts as occupied when is_null is not 1, and the user is already
                    // seated if any occupied seat carries their wowo id. For example, a seat with
                    // is_null 0 and the same id blocks the invite.
                    for (int i = 0; i < micPlaceModelList.size(); i++) {
                        if (micPlaceModelList.get(i).getIs_null() != 1
                                && micPlaceModelList.get(i).getMic_wowo_id().equals(selectUser.getWowo_id())) {
                            ishu = true;
                        }
                    }
                    if (ishu) {
                        showToast(mContext.getStrRes(R.string.tayijingzaimaishang_0a31c9e3081b6dce951a7e700e3b7520));
                    } else {
                        EventUtil.post(new InviteMicEvent(micnum, selectUser.getWowo_id()));
                        finish();
                    }

                } else {
                    showToast(getStrRes(R.string.qingxianxuanzeyiweiy));
                }

            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        // The adapter starts empty and is filled by the first successful response.
        chatRoomUserListAdapter = new BaoMicAdapter(mContext, new ArrayList<UserModel>(), micPlaceModelList, action, micnum, roomModel.getRoom_id(), admin_ids, lineup_list,room_type);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(mLinearLayoutManager);
        rvList.setAdapter(chatRoomUserListAdapter);
        chatRoomUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                try {
                    List<UserModel> mList = chatRoomUserListAdapter.getData();
                    // Clearing every row's flag before setting the tapped one keeps at most one
                    // row selected, and notifyDataSetChanged redraws all rows so the old mark
                    // disappears; an exception such as a bad position is only printed.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(false);
                    }
                    mList.get(position).setSelect(true);
                    selectUser = mList.get(position);
                    chatRoomUserListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        chatRoomUserListAdapter.setLoadMoreView(new MyLoadMoreView());
        chatRoomUserListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request, and a failed load rolls it back.
                page++;
                getUserList();
            }
        }, rvList);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseJson) throws IOException {

                // Only the user-list request is parsed, into a list response of UserModel; any
                // other code yields null.
                switch (requestCode) {
                    case URL_GET_USERLIST_REQUEST:

                        return JSON.parseObject(responseJson, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object o) {
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_USERLIST_REQUEST:
                        ApiListResponse<UserModel> userlistmodel = (ApiListResponse<UserModel>) o;

                        if (userlistmodel != null) {

                            if (userlistmodel.isSuccessed()) {
                                List<UserModel> listrole = userlistmodel.getResult();
                                // A non-empty page ends the load-more spinner and either replaces
                                // the list on page 1 or appends to it. For example, page 3 with 20
                                // users adds them after the rows of pages 1 and 2.
                                if (listrole != null && listrole.size() > 0) {
                                    chatRoomUserListAdapter.loadMoreComplete();
                                    if (page == 1) {
                                        chatRoomUserListAdapter.setNewData(listrole);
                                    } else {
                                        chatRoomUserListAdapter.addData(listrole);
                                    }
                                } else {
                                    // An empty or null result means there are no more pages, so
                                    // load-more is switched off.
                                    chatRoomUserListAdapter.loadMoreEnd();
                                }
                            } else {
                                chatRoomUserListAdapter.loadMoreEnd();
                                showToast(userlistmodel.getMsg());
                            }

                        } else {
                            // A null response is treated like a network error: load-more stops and
                            // a toast is shown.
                            chatRoomUserListAdapter.loadMoreEnd();
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception ex) {
                closeLoadingDialog();
                // The rollback happens only above page 1, so the page never drops below 1. If page
                // 2 fails, it returns to 1, and the next load-more raises it to 2 again.
                if (requestCode == URL_GET_USERLIST_REQUEST && page > 1) {
                    page--;
                }
                chatRoomUserListAdapter.loadMoreFail();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));

            }
        };

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering to a finished
        // screen.
        EventUtil.unregister(this);
    }

    //--------------------------------------------------------获取房间用户列表------------------------------------------------//
    private void getUserList() {
        // The dialog opened here is closed in both the success and failure callbacks.
        showLoadingDialog();
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", roomModel.getRoom_id());
        params.put("room_type", roomModel.getRoom_type() + "");
        params.put("page", page + "");
        startHttp("POST", "https://api.chatapp.example/room-service/room/room/online_list_new", params, URL_GET_USERLIST_REQUEST);

    }

    /**
     * Any InviteMicEvent posted while this screen is registered closes it on the main thread,
     * whether it was posted here or elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteMicEvent(InviteMicEvent inviteMicEvent) {

        finish();
    }
}
