/*
 * Shows a room's paged list of users who are black-listed or muted, and lets the viewer remove
 * one. The room id arrives as the "roomid" intent extra. getRoomBlack sends it with the current
 * page to the list endpoint, and setRoomBlack sends a chosen user's id to the removal endpoint.
 * Both replies come back through mCallback, keyed by request code: list replies fill or extend the
 * adapter, and a successful removal reloads from page 1. The page field is shared by
 * pull-to-refresh, load-more, the reply handler and the failure handler, which all read or change
 * it.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.RoomBlackAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 说明：房间禁麦或者黑名单
 */
public class HRoomBlackActivity extends BaseActivity {

    /**
     * View fields are package-private so the binder can assign them directly; they stay null until
     * binding runs after the layout is set.
     */
    View vTop;
    View vBg;
    ImageView btnBack;
    RelativeLayout rlBack;
    RelativeLayout rlTop;
    TextView tvEmpty;
    RecyclerView rvList;
    SmartRefreshLayout srlRefreshLayout;

    /**
     * 1-based page of the list request; reset to 1 by refresh, initValue and a successful removal,
     * and raised by load-more.
     */
    private int page;
    private String roomid;//房间id
    private RoomBlackAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParam() {
        roomid = getIntent().getStringExtra("roomid");
    }

    @Override
    public void initView() {
        // The layout has to be set before ButterKnife.bind, because binding looks up required
        // views in it and fails on a missing id.
        setContentView(R.layout.activity_roomblack);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);

        //初始化刷新控件
        initPullRefreshLayout();
    }

    private void initPullRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // With content translation off, the list stays in place while the Material header is
        // pulled down over it.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the reply replaces the adapter rows instead of
                // appending to them.
                page = 1;
                getRoomBlack();
            }
        });
    }

    @Override
    public void initListener() {

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // mAdapter is created in initAdapter, so that must have run before this line or it throws
        // NullPointerException.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a UserModel item triggers a removal request; goPoint below runs for every
                // child click either way.
                Object obj = adapter.getItem(position);
                if (obj instanceof UserModel) {
                    UserModel model = (UserModel) obj;
                    setRoomBlack(model.getWowo_id());
                }

                goPoint("room_set_black_del");
            }
        });

    }

    @Override
    public void initAdapter() {
        mAdapter = new RoomBlackAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setLayoutManager(manager);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request and lowered again in onFailureCallback if it
                // fails: from page 2, load-more asks for 3, a failure brings it back to 2, and the
                // next load-more asks for 3 again.
                page++;
                getRoomBlack();
            }
        }, rvList);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initNetCallback() {

        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                switch (reqCode) {
                    // Each request code maps to its own reply type; any other code yields null,
                    // which onSuccessCallback passes through its default branch.
                    case InterfaceAddress.I_ROOM_BLACK_DEL:
                        //移出房间黑名单
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    case InterfaceAddress.I_ROOM_BLACK_LIST:
                        //获取房间黑名单与禁麦
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                //关闭加载框
                closeLoadingDialog();

                switch (reqCode) {
                    case InterfaceAddress.I_ROOM_BLACK_DEL:
                        //移出房间黑名单

                        ApiStringResponse apibangding = (ApiStringResponse) response;
                        if (apibangding != null) {
                            if (apibangding.isSuccessed()) {
                                //获取列表数据
                                page = 1;
                                getRoomBlack();
                                showToast(getStrRes(R.string.user_page_success_set));
                            } else {
                                showToast(apibangding.getMsg());
                            }
                        } else
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));

                        break;
                    case InterfaceAddress.I_ROOM_BLACK_LIST:
                        //黑名单和禁麦的列表
                        ApiListResponse<UserModel> apiGifts = (ApiListResponse<UserModel>) response;
                        if (apiGifts != null) {
                            if (apiGifts.isSuccessed()) {
                                List<UserModel> blackList = apiGifts.getResult();
                                // A non-empty page marks load-more complete; page 1 replaces all
                                // rows and shows the list, later pages append.
                                if (null != blackList && blackList.size() > 0) {
                                    mAdapter.loadMoreComplete();
                                    if (page == 1) {
                                        mAdapter.setNewData(blackList);
                                        rvList.setVisibility(View.VISIBLE);
                                        tvEmpty.setVisibility(View.GONE);
                                    } else
                                        mAdapter.addData(blackList);
                                } else {
                                    // An empty page ends paging, and on page 1 it also hides the
                                    // list and shows tvEmpty instead.
                                    mAdapter.loadMoreEnd();
                                    if (page == 1) {
                                        rvList.setVisibility(View.GONE);
                                        tvEmpty.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // A reply the server marks unsuccessful ends paging the same way
                                // and shows the server's message.
                                mAdapter.loadMoreEnd();
                                showToast(apiGifts.getMsg());
                            }
                        } else {
                            mAdapter.loadMoreEnd();
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
                        }
                        //结束刷新
                        srlRefreshLayout.finishRefresh();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                //异常，关闭加载框，并提示
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a));
                // Only a failed load-more (page above 1) is rolled back, so a failed first page
                // keeps page at 1.
                if (reqCode == InterfaceAddress.I_ROOM_BLACK_LIST && page > 1) {
                    page--;
                    mAdapter.loadMoreFail();
                }

                //结束刷新
                srlRefreshLayout.finishRefresh();
            }
        };
    }

    @Override
    public void initValue() {
        page = 1;
        //获取房间禁麦或者黑名
        getRoomBlack();
    }

    /**
     * 移出房间黑名单或者禁麦
     */
    private void setRoomBlack(String to_wowo_id) {
        // The target user and the room id are added to the base parameters, and the reply is
        // handled under I_ROOM_BLACK_DEL.
        HashMap<String, String> paramMap = getBaseParams();
        paramMap.put("to_wowo_id", to_wowo_id);
        paramMap.put("room_id", roomid);
        startHttp("POST", "https://api.chatapp.example/room-service/room/blacklist/del", paramMap, InterfaceAddress.I_ROOM_BLACK_DEL);
    }

    /**
     * 获取房间黑名单与禁麦
     */
    private void getRoomBlack() {
        // Reads the shared page field at send time, so callers set page before calling.
        HashMap<String, String> paramMap = getBaseParams();
        paramMap.put("room_id", roomid);
        paramMap.put("page", "" + page);
        startHttp("POST", "https://api.chatapp.example/room-service/room/blacklist/list", paramMap, InterfaceAddress.I_ROOM_BLACK_LIST);
    }

}
