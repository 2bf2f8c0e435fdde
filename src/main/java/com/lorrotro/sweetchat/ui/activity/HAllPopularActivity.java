/*
 * Shows a pull-to-refresh list of rooms, filtered by the type and sub_type intent extras, under an
 * optional title. initValue and each pull on the refresh layout call getRoomList, which posts the
 * base params plus user id, type and sub_type with request code INT_ROOM_LIST. For that code,
 * mCallback parses the body into ApiListResponse<RoomModel>. On success it either replaces the
 * adapter's data or shows a message. For this request, both success and failure stop the refresh
 * animation and close the loading dialog. A ChatRoomIsCloseEvent posted on the EventBus finishes
 * the screen.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.chatroom.ChatRoomIsCloseEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.RoomRectListAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 房间列表
 */
public class HAllPopularActivity extends BaseActivity {

    /**
     * These fields are package-private so that HAllPopularActivity$$ViewBinder can assign them.
     * They are valid only between ButterKnife.bind in initView and unbind in onDestroy.
     */
    View vTop;
    View vBg;
    ImageView btnBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    RelativeLayout rlToprl;
    RecyclerView rvList;
    SmartRefreshLayout srlRefreshLayout;
    private String strTitle;
    private RoomRectListAdapter normalAdapter;

    private String type;

    private String sub_type;


    /**
     * Ties getRoomList's request to the branches in mCallback. Any other code parses to null and
     * is ignored on success.
     */
    private static final int INT_ROOM_LIST = 700051;

    /**
     * Needs rvList already bound by initView. The adapter starts empty and only gets rows through
     * setNewData when a request succeeds.
     */
    @Override
    public void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setHasFixedSize(true);
        normalAdapter = new RoomRectListAdapter(mContext, new ArrayList<>());
        normalAdapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int apiType, String responseBody) throws IOException {
                // Returning null for other codes means onSuccessCallback receives null for them,
                // and it ignores them anyway.
                if (apiType == INT_ROOM_LIST) {
                    return JSON.parseObject(responseBody, new TypeReference<ApiListResponse<RoomModel>>() {
                    });
                } else {
                    return null;
                }
            }

            @Override
            public void onSuccessCallback(int apiType, Object result) {
                closeLoadingDialog();
                if (apiType == INT_ROOM_LIST) {
                    ApiListResponse<RoomModel> response = (ApiListResponse<RoomModel>) result;
                    // There are three outcomes. A successful response replaces the whole list. A
                    // failed response shows the server's message. A null response shows the
                    // generic error text followed by the code, so it ends in 700051.
                    if (response != null && response.isSuccessed()) {
                        List<RoomModel> roomList = response.getResult();
                        normalAdapter.setNewData(roomList);
                    } else if (response != null) {
                        showToast(response.getMsg());
                    } else {
                        showToast(getStrRes(R.string.user_page_error_net_again) + apiType);
                    }
                    // Runs in all three cases, so a pull-to-refresh spinner always stops once a
                    // reply arrives.
                    endRefresh();
                }
            }

            @Override
            public void onFailureCallback(int apiType, int errorType, Exception error) {
                if (apiType == INT_ROOM_LIST) {
                    endRefresh();
                }
                closeLoadingDialog();
                // The code is appended on every failure, even for request codes other than
                // INT_ROOM_LIST.
                showToast(getStrRes(R.string.user_page_error_net_again) + apiType);
            }
        };
    }

    @Override
    public void initParam() {
        // A missing extra leaves its field null. type and sub_type then go into getRoomList's map
        // as null values, and a null title is skipped in initView.
        try {
            if (getIntent() != null) {
                strTitle = getIntent().getStringExtra("title");
                type = getIntent().getStringExtra("type");
                sub_type = getIntent().getStringExtra("sub_type");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_all_popular);
        ButterKnife.bind(this);
        EventUtil.register(this);
        // Needs vBg and vTop, so it has to come after ButterKnife.bind.
        setStatusBarColor(vBg, vTop);
        initPullRefreshLayout();
        // A null, empty or whitespace-only title leaves the layout's own text in tvTitle.
        if (!StringUtil.isBlank(strTitle)) {
            tvTitle.setText(strTitle);
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initValue() {
        getRoomList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    private void initPullRefreshLayout() {
        // Turning off header translation keeps the list in place while the header is pulled.
        MaterialHeader header = new MaterialHeader(mContext);
        srlRefreshLayout.setRefreshHeader(header);
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh requests the full list again, and a successful reply replaces the
                // shown rows instead of adding to them.
                getRoomList();
            }
        });
    }

    private void getRoomList() {
        // The request builds on getBaseParams and adds this user's wowo_id and the two filter
        // values. The reply goes to mCallback under INT_ROOM_LIST.
        HashMap<String, String> maps = getBaseParams();
        maps.put("wowo_id", getSafeUser().getWowo_id());
        maps.put("type", type);
        maps.put("sub_type", sub_type);
        startHttp("POST", "https://api.app.example/room-service/room/room/list_home", maps, INT_ROOM_LIST);
    }

    /**
     * 停止刷新动画
     */
    private void endRefresh() {
        try {
            // A reply can arrive after onDestroy has unbound the views, so this check avoids
            // dereferencing a null layout. Any other exception is printed.
            if (srlRefreshLayout != null) {
                srlRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        // Logs, then closes the screen. Any exception from finish is printed rather than rethrown.
        LogUtil.e("test", "SearchActivity接收到关闭事件");
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
