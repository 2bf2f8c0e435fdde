/*
 * Shows a chat room's administrators and its online audience, and lets the host add or remove
 * administrators. The room id and a starting admin limit come from the launching intent. Each
 * onResume reloads the admin list and the first page of the online list, and the online adapter's
 * load-more hook fetches further pages. Requests go through BaseActivity's startHttp, and the
 * shared mCallback matches each reply by its request code. An add or remove arrives as a
 * SetAdminNewEvent on the main thread, and when it succeeds the same full reload runs.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.SetAdminNewEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.RoomAdminListModel;
import com.lorrotro.sweetchat.model.RoomAudienceModel;
import com.lorrotro.sweetchat.model.chatroom.AdminModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.SetAdminAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HAdminActivity extends BaseActivity {

    /**
     * View fields filled by ButterKnife.bind, which initView calls right after the layout is set.
     */
    TextView tvNotadmin;
    RecyclerView rvAdmin;
    RelativeLayout rlSearch;
    TextView tvOnlineNum;
    RecyclerView rvOnline;
    TextView tvAdminNum;
    View vTop;
    View vBg;
    RelativeLayout rlBack;
    RelativeLayout rlTitle;

    /**
     * Current page of the online list. onResume and a successful admin change reset it to 1,
     * load-more raises it, and a failed online request lowers it again when it is above 1.
     */
    int page;
    /**
     * Room id from the intent's "room_id" extra, sent with every request this screen makes.
     */
    String room_id = "";
    /**
     * Fixed room type, sent as the "room_type" parameter of the online-list request.
     */
    private int room_type = 10;

    @Override
    public void initParam() {
        room_id = getIntent().getStringExtra("room_id");
        // Starting limit for the "(n/max)" admin count label, 10 when the extra is absent. Each
        // admin-list reply replaces it with the server's max_admin.
        admin_max = getIntent().getIntExtra("admin_max", 10);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_admin);
        ButterKnife.bind(this);
        // Registration lasts until onDestroy, so SetAdminNewEvent still reaches this screen while
        // HAdminSearchActivity is on top of it.
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }
    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the room id is passed. When the search screen closes, onResume reloads both
                // lists here.
                Intent intent = new Intent(mContext, HAdminSearchActivity.class);
                intent.putExtra("room_id",room_id);
                launchActivity(intent);
                goPoint("room_set_system_search");
            }
        });

    }

    @Override
    public void initValue() {



    }

    RoomModel roomModel;

    SetAdminAdapter onlineAdapter;
    SetAdminAdapter setAdminAdapter;

    @Override
    public void initAdapter() {
        // Both lists use the same adapter class and differ in the boolean flag. Only the online
        // adapter gets paging.
        setAdminAdapter = new SetAdminAdapter(mContext, new ArrayList<AdminModel>(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvAdmin.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvAdmin.setLayoutManager(layoutManager);
        rvAdmin.setAdapter(setAdminAdapter);
        onlineAdapter = new SetAdminAdapter(mContext,
                new ArrayList<AdminModel>(), true);
        onlineAdapter.setLoadMoreView(new MyLoadMoreView());
        // Each scroll to the end of rvOnline requests the next page. The reply handler appends it,
        // or ends loading when the page comes back empty.
        onlineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                goRoomOnline();
            }
        }, rvOnline);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(mContext);
        rvOnline.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvOnline.setLayoutManager(mLayoutManager1);
        rvOnline.setAdapter(onlineAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both lists reload on every resume, including the return from the search screen. page is
        // reset before goRoomOnline because that call sends the current page number.
        GetAdminsInfo();
        page = 1;
        goRoomOnline();
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String data) throws IOException {
                switch (requestCode) {
                    case InterfaceAddress.I_ADMIN_ONLINE:
                        return JSON.parseObject(data, new TypeReference<ApiObjResponse<RoomAudienceModel>>() {});
                    case 999970:
                        return JSON.parseObject(data, new TypeReference<ApiObjResponse<RoomAdminListModel>>() {});
                    case 999971:
                        return JSON.parseObject(data, new TypeReference<ApiStringResponse>() {});
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object bean) {
                switch (requestCode) {
                    case InterfaceAddress.I_ADMIN_ONLINE:
                        ApiObjResponse<RoomAudienceModel> response = (ApiObjResponse<RoomAudienceModel>) bean;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                if (response.getResult() != null) {
                                    RoomAudienceModel model = response.getResult();
                                    List<AdminModel> infoModels = model.getList();
                                    // The count shown is the server's total, not the size of this
                                    // page.
                                    tvOnlineNum.setText(mContext.getStrRes(R.string.fangjianzaixianrensh_c54b62ceecf19b419cbfe1f42565d937) + " " + model.getCount());
                                    // Example: page 1 with 20 entries replaces the list and page 2
                                    // with 20 appends, making 40. An empty page 3 calls
                                    // loadMoreEnd, so no further page is requested. On page 1 an
                                    // empty reply hides the list instead.
                                    if (infoModels != null && infoModels.size() > 0) {
                                        if (rvOnline.getVisibility() == View.GONE) {
                                            rvOnline.setVisibility(View.VISIBLE);
                                        }
                                        // loadMoreComplete re-arms the load-more trigger for the
                                        // next page.
                                        onlineAdapter.loadMoreComplete();
                                        if (page == 1) {
                                            onlineAdapter.setNewData(infoModels);
                                        } else {
                                            onlineAdapter.addData(infoModels);
                                        }
                                    } else {
                                        onlineAdapter.loadMoreEnd();
                                        if (page == 1) {
                                            rvOnline.setVisibility(View.GONE);
                                        }
                                    }

                                } else {
                                    onlineAdapter.loadMoreEnd();
                                    showToast(response.getMsg());
                                }
                            } else {
                                onlineAdapter.loadMoreEnd();
                                showToast(response.getMsg());
                            }
                        } else {
                            onlineAdapter.loadMoreEnd();
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                    case 999970:
                        // This reply also closes the loading dialog opened by SetAdminNewEvent,
                        // because a successful add or remove leads here through GetAdminsInfo.
                        closeLoadingDialog();
                        ApiObjResponse<RoomAdminListModel> resp = (ApiObjResponse<RoomAdminListModel>) bean;
                        if (resp != null) {
                            if (resp.isSuccessed()) {
                                if (resp.getResult() != null) {
                                    RoomAdminListModel adminListModel = resp.getResult();
                                    List<AdminModel> listModels = adminListModel.getList();
                                    // The limit is updated before the label is built, so the label
                                    // shows the server's current maximum. For example, 3 admins
                                    // with a maximum of 5 reads "(3/5)".
                                    admin_max = adminListModel.getMax_admin();
                                    if (listModels != null && listModels.size() > 0) {
                                        setAdminAdapter.setNewData(listModels);
                                        tvNotadmin.setVisibility(View.GONE);
                                        rvAdmin.setVisibility(View.VISIBLE);
                                        tvAdminNum.setText(mContext.getStrRes(R.string.guanliyuan_c32a1d88305a12f8dba3269522876d4f)+"("+listModels.size()+"/"+admin_max+")");
                                    } else {
                                        // An empty or missing list shows the no-admin text and a
                                        // count of zero against the current limit.
                                        tvNotadmin.setVisibility(View.VISIBLE);
                                        rvAdmin.setVisibility(View.GONE);
                                        tvAdminNum.setText(mContext.getStrRes(R.string.guanliyuan_c32a1d88305a12f8dba3269522876d4f)+"(0/"+admin_max+")");
                                    }
                                } else {
                                    showToast(resp.getMsg());
                                }
                            } else {
                                showToast(resp.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                    case 999971:
                        // Result of an add or remove. Success refreshes both lists as onResume
                        // does and leaves the loading dialog open until the admin-list reply
                        // closes it. Failure closes the dialog here and shows the server message,
                        // or the network error text when the bean is null.
                        ApiStringResponse needResponse = (ApiStringResponse) bean;
                        if (needResponse != null && needResponse.isSuccessed()) {
                            GetAdminsInfo();
                            page = 1;
                            goRoomOnline();
                        }else{
                            closeLoadingDialog();
                            showToast(needResponse != null ? needResponse.getMsg()
                                    : mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int msgTag, Exception e) {
                closeLoadingDialog();
                if (requestCode == InterfaceAddress.I_ADMIN_ONLINE) {
                    if (page > 1) {
                        page--;
                    }
                    onlineAdapter.loadMoreFail();
                }
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
            }
        };

    }

    /**
     * Field default only. initParam overwrites it from the intent, and each admin-list reply
     * overwrites it again.
     */
    int admin_max = 10;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void GetAdminsInfo() {
        // Sends the current user's wowo_id and the room id. The reply is handled under request
        // code 999970.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("room_id", room_id);
        startHttp("POST", "https://api.roomhub.example/room-service/room/admin/list", params,
                999970);
    }

    private void goRoomOnline() {
        // Uses the startHttp overload that takes no method argument. The page field must be set
        // before this call, since it is read here.
        HashMap<String, String> params = getBaseParams();
        params.put("room_id", room_id);
        params.put("room_type", room_type + "");
        params.put("page", page + "");
        startHttp("https://api.roomhub.example/room-service/room/admin/online_list", params, InterfaceAddress.I_ADMIN_ONLINE);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetAdminNewEvent(SetAdminNewEvent event) {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        params.put("room_id", room_id);
        // "type" is fixed at 1 for both adding and removing.
        params.put("type", "1");
        params.put("admin_id", event.getUserModel().getWowo_id());

        if(event.isIs_set()){
            startHttp("POST", "https://api.roomhub.example/room-service/room/admin/add", params,
                    999971);
        }else{
            startHttp("POST", "https://api.roomhub.example/room-service/room/admin/del", params,
                    999971);
        }
    }
}
