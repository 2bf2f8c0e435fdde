/*
 * Lists the users currently online in a chat room page by page, and lets the viewer open a user's
 * profile or, if entitled, pass a user to microphone handling. The room arrives as the
 * serializable "roominfo" extra and the admin ids as the "admin_ids" string. initParam turns these
 * into isShowEdit, which is handed to the adapter. goRoomOnline posts the room and page to the
 * online-list endpoint, and mCallback fills or extends the adapter from the reply. Between
 * initView and onDestroy the screen listens on the event bus and closes itself when an
 * InviteMicEvent arrives.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.content.Intent;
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
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.SingUserShowEvent;
import com.lorrotro.sweetchat.event.chatroom.InviteMicEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.ChatRoomUserListAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：房间的在线用户列表
 */
public class HRoomUserListActivity extends BaseActivity {

    View vTop;
    View vBg;
    RelativeLayout rlBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    RecyclerView rvList;
    LinearLayout llNoData;

    /**
     * Created in initAdapter; initListener attaches click handling only if it already exists by
     * then.
     */
    ChatRoomUserListAdapter chatRoomUserListAdapter;
    RoomModel roomModel;//房间数据
    /**
     * 1-based page of the last online-list request.
     */
    private int page;//用户所在页码
    private boolean isShowEdit;//是否显示上麦和下麦的按钮

    @Override
    public void initParam() {
        roomModel = (RoomModel) getIntent().getSerializableExtra("roominfo");
        String admin_ids = getIntent().getStringExtra("admin_ids");
        // The room owner, matched by equals against the current user's wowo_id, always gets edit
        // buttons. Anyone else gets them when their id occurs as a substring of the raw admin_ids
        // string.
        if (null != roomModel && roomModel.getOwner_id() != null && roomModel.getOwner_id().equals(mContext.getSafeUser().getWowo_id())) {
            isShowEdit = true;
        } else {
            //只有是管理员才能有权限上麦下麦、
            isShowEdit = admin_ids.contains(mContext.getSafeUser().getWowo_id());
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_online_user_list);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // Registered here and unregistered in onDestroy, so InviteMicEvent is received only during
        // that span.
        EventUtil.register(this);
        // Without a room no request is sent, since goRoomOnline reads the room's id and type.
        if (null != roomModel) {
            page = 1;
            goRoomOnline();
        }
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        if (chatRoomUserListAdapter != null) {
            chatRoomUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_btn_edit:
                            //管理用户的上麦下麦
                            SingUserShowEvent event = new SingUserShowEvent();
                            // The event carries the fixed mic number -999 and the tapped user's
                            // id, and the screen closes right after posting it.
                            event.setMic_num(-999);
                            event.setWowo_id(chatRoomUserListAdapter.getItem(position).getWowo_id());
                            EventUtil.post(event);
                            finish();
                            break;
                        case R.id.ll_all:
                            //查看用户的个人详情
                            Intent intentHomePage = new Intent(mContext, HUserPageActivity.class);
                            intentHomePage.putExtra("wowoid", chatRoomUserListAdapter.getItem(position).getWowo_id());
                            mContext.launchActivity(intentHomePage);
                            break;
                        default:
                            break;
                    }
                }
            });
        }


    }

    @Override
    public void initAdapter() {
        // Starts with an empty list. isShowEdit is read once here, so initParam must already have
        // set it.
        chatRoomUserListAdapter = new ChatRoomUserListAdapter(mContext, new ArrayList<UserModel>(), isShowEdit);
        chatRoomUserListAdapter.setLoadMoreView(new MyLoadMoreView());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(chatRoomUserListAdapter);

        chatRoomUserListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request and lowered again in onFailureCallback if the request
                // fails.
                page++;
                goRoomOnline();
            }
        }, rvList);

    }

    @Override
    public void initNetCallback() {

        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                switch (reqCode) {
                    case InterfaceAddress.I_ROOM_ONLINE:
                        //在线用户列表
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                closeLoadingDialog();

                switch (reqCode) {
                    case InterfaceAddress.I_ROOM_ONLINE:
                        //在线用户列表
                        ApiListResponse<UserModel> apilist = (ApiListResponse<UserModel>) response;
                        if (apilist != null) {
                            if (apilist.isSuccessed()) {
                                List<UserModel> blackList = apilist.getResult();
                                // A non-empty page marks load-more complete; page 1 replaces the
                                // rows, later pages append, and an empty page only ends paging.
                                if (null != blackList && blackList.size() > 0) {
                                    chatRoomUserListAdapter.loadMoreComplete();
                                    if (page == 1) {
                                        chatRoomUserListAdapter.setNewData(blackList);
                                    } else
                                        chatRoomUserListAdapter.addData(blackList);
                                } else {
                                    chatRoomUserListAdapter.loadMoreEnd();
                                }
                            } else {
                                // A reply the server marks unsuccessful also ends paging and shows
                                // the server's message.
                                chatRoomUserListAdapter.loadMoreEnd();
                                showToast(apilist.getMsg());
                            }
                        } else {
                            chatRoomUserListAdapter.loadMoreEnd();
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                closeLoadingDialog();
                //异常，关闭加载框，并提示
                if (reqCode == InterfaceAddress.I_ROOM_ONLINE) {
                    // Every failed online-list request lowers page, including the first: a failed
                    // page 1 leaves page at 0, and the next load-more raises it back to 1, which
                    // takes the replace branch.
                    page--;
                }
                // loadMoreFail runs for every failed request, whatever its code.
                chatRoomUserListAdapter.loadMoreFail();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus drops its reference to this
        // activity.
        EventUtil.unregister(this);
    }

    /**
     * 获取直播间在线人员列表
     */
    private void goRoomOnline() {
        HashMap<String, String> paramMap = getBaseParams();
        // room_type is sent in its string form and page as a decimal string, e.g. page 2 becomes
        // "2".
        paramMap.put("room_id", roomModel.getRoom_id());
        paramMap.put("room_type", roomModel.getRoom_type() + "");
        paramMap.put("page", page + "");
        startHttp("https://api.chatapp.example/room-service/room/room/online_list_new", paramMap, InterfaceAddress.I_ROOM_ONLINE);
    }

    /**
     * Runs on the main thread; any InviteMicEvent on the bus closes this screen, whatever it
     * contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteMicEvent(InviteMicEvent event) {
        finish();
    }

}
