/*
 * Lists chat rooms for the search screen: once the view is built it loads a random room list, and
 * search and cancel events from the event bus replace it with keyword results or clear it. Both
 * requests share one parse and success path, which drops any reply whose code is no longer the
 * active one, so a late random-list reply cannot overwrite search results. isRandom decides
 * whether the new-room header is shown with a non-empty list. The fragment registers for events
 * when its view is built and unregisters when the view is destroyed.
 */
package com.lorrotro.sweetchat.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.search.SearchCancelEvent;
import com.lorrotro.sweetchat.event.search.SearchGoEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.search.SearchRoomRequestAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HSearchRoomFragment extends BaseFragment {
    /**
     * Request codes for the random list and the keyword search; both replies parse as a list of
     * RoomModel.
     */
    private static final int URL_GET_ROOM_LIST_REQUEST = 20002;
    private static final int URL_GET_ROOM_SEARCHREQUEST_REQUEST = 20003;
    /**
     * Null until the first successful reply; the adapter is built around this value and later fed
     * through setNewData.
     */
    List<RoomModel> roomRequestList;
    SearchRoomRequestAdapter roomRequestAdapter;
    @Bind(R.id.rvRoomRequest)
    RecyclerView rvRoomRequest;

    @Bind(R.id.rl_new_open_room)
    TextView rlNewOpenRoom;

    @Bind(R.id.llPageRequest)
    LinearLayout llPageRequest;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_search_room, null);
        ButterKnife.bind(this, mRootView);
        EventUtil.register(this);
        // The random list is requested as soon as the view is inflated; its reply uses
        // roomRequestAdapter, so initAdapter has to have run by the time the reply arrives.
        GetRoomList();

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initAdapter() {
        roomRequestAdapter = new SearchRoomRequestAdapter(mContext, roomRequestList);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        rvRoomRequest.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvRoomRequest.setLayoutManager(linearLayoutManager);
        rvRoomRequest.setAdapter(roomRequestAdapter);

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json) throws IOException {
                switch (requestCode) {
                    case URL_GET_ROOM_LIST_REQUEST:
                    case URL_GET_ROOM_SEARCHREQUEST_REQUEST:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<RoomModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object bean) {
                switch (requestCode) {
                    case URL_GET_ROOM_LIST_REQUEST:
                    case URL_GET_ROOM_SEARCHREQUEST_REQUEST:
                        // Stale replies are ignored: after a search starts, a still-running
                        // random-list reply carries 20002 while activeRequestCode is 20003, so it
                        // breaks out here; after a cancel, activeRequestCode is 0 and every reply
                        // is dropped.
                        if (requestCode != activeRequestCode) {
                            break;
                        }
                        ApiListResponse response = (ApiListResponse) bean;
                        if (response != null && response.isSuccessed()) {
                            roomRequestList = response.getResult();
                            roomRequestAdapter.setNewData(roomRequestList);
                            // The results panel is shown on every successful reply, whether the
                            // list is empty or not.
                            llPageRequest.setVisibility(View.VISIBLE);
                            try {
                                if (roomRequestList != null && roomRequestList.size() > 0) {
                                    // The new-room header appears only for a non-empty random
                                    // list; search results and empty lists hide it.
                                    if (isRandom) {
                                        rlNewOpenRoom.setVisibility(View.VISIBLE);
                                    } else {
                                        rlNewOpenRoom.setVisibility(View.GONE);
                                    }
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    rlNewOpenRoom.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (response != null) {
                            showToast(response.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errType, Exception e) {
                // Failures are not filtered by activeRequestCode, so a request that was cancelled
                // still shows the retry toast when it fails.
                closeLoadingDialog();
                showToast(getStrRes(R.string.user_page_error_net_again));
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in initView, so a rebuilt view registers
        // again without a duplicate subscription.
        ButterKnife.unbind(this);
        // 取消事件订阅
        EventUtil.unregister(this);
    }

    /**
     * True while the shown list comes from the random request; each search sets it to false.
     */
    boolean isRandom;

    /**
     * Request code whose response is still wanted; 0 when none is.
     */
    private int activeRequestCode;

    /**
     * Marks the random request as active before sending it so its reply passes the stale check,
     * and sends the user's sex, country and wowo_id with it.
     */
    private void GetRoomList() {
        isRandom = true;
        activeRequestCode = URL_GET_ROOM_LIST_REQUEST;
        HashMap postParams = getBaseParams();
        postParams.put("sex", mContext.getSafeUser().getSex() + "");
        postParams.put("country", mContext.getSafeUser().getCountry());
        postParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.app.example/room-service/room/room/list_random", postParams, URL_GET_ROOM_LIST_REQUEST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchGoEvent(SearchGoEvent event) {
        isRandom = false;
        activeRequestCode = URL_GET_ROOM_SEARCHREQUEST_REQUEST;
        HashMap postParams = getBaseParams();
        postParams.put("keyword", event.getKey());
        postParams.put("type", "1");
        startHttp("POST", InterfaceAddress.URL_GET_SEARCH_REQUEST, postParams, URL_GET_ROOM_SEARCHREQUEST_REQUEST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchCancelEvent(SearchCancelEvent event) {
        // Setting the active code to 0 drops any reply still in flight; the list is reset to an
        // empty list rather than null, and both the results panel and the no-data view are hidden.
        activeRequestCode = 0;
        roomRequestList=new ArrayList<>();
        roomRequestAdapter.setNewData(roomRequestList);
        llPageRequest.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
    }

}
