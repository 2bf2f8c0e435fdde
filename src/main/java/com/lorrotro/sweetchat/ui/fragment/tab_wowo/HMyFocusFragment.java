/*
 * Shows the rooms the current user follows as a paged list, with a header card above it for the
 * user's own room or a prompt to create one. initView inflates the list layout and a separate
 * header binding, registers with the event bus and requests the user's own rooms; initValue resets
 * to page 1 and requests the followed list. Every request carries an int type code, and the one
 * NetAndParseCallback routes on that code, first to pick a JSON parse type and then to update the
 * header, the list or the unfollow result. Tapping a row offers to unfollow it; a successful
 * unfollow reloads the list. Bus events reload the list and can change the screening filter, which
 * later list requests keep using.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.callback.AdapterCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentCreateRoomBinding;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.MainPageScreeningRefresh;
import com.lorrotro.sweetchat.event.chatroom.ReadyCreateRoomEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.room.PdRoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.WowoPageDataModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.RoomListAdapter;
import com.lorrotro.sweetchat.ui.dialog.HListStringSelectPopupWindow;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HMyFocusFragment extends BaseLazyFragment {
    RecyclerView rvNormal;
    TextView tvNoData;
    RoomListAdapter normalAdapter;
    /**
     * The adapter is built from this freshly created model's getTop4List, so any rows shown before
     * the first response come from it.
     */
    WowoPageDataModel wowoPageDataModel = new WowoPageDataModel();
    /**
     * 1-based page number: page 1 replaces the adapter's data, a later page is appended to it.
     */
    private int page = 1;

    /**
     * Request type codes given to startHttp and switched on in every callback; they must differ
     * from each other and from InterfaceAddress.I_FOLLOW_ROOM_UN_FOLLOW because all three share
     * one switch.
     */
    private static final int INT_IS_CREATE_ROOM = 600050;
    private static final int INT_ROOM_LIST = 700050;
    /**
     * Null until a screening event arrives; while null or empty, list requests send no "type"
     * parameter.
     */
    private String mScreeningType;
    /**
     * Header card, inflated apart from the list layout and attached as the adapter's header view
     * in initAdapter.
     */
    private FragmentCreateRoomBinding mBinding;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_roomlist, null);
        ButterKnife.bind(this, mRootView);
        // Paired with the unregister in onDestroyView, so the bus handlers below only run while
        // the view exists.
        EventUtil.register(this);
        // mBinding must exist before initListener and initAdapter use it, and before the own-room
        // response fills it.
        mBinding = FragmentCreateRoomBinding.inflate(inflater);
        isCreateRoom();
    }

    @Override
    public void initListener() {
        // Both header states post the same event and differ only in the key passed to goPoint.
        mBinding.rlRelatedTopNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventUtil.post(new ReadyCreateRoomEvent(mContext));
                goPoint("hone_xg_createHome");
            }
        });

        mBinding.rlRelatedTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventUtil.post(new ReadyCreateRoomEvent(mContext));
                goPoint("home_xg_inRoom");
            }
        });
    }

    @Override
    public void initAdapter() {
        normalAdapter = new RoomListAdapter(mContext, wowoPageDataModel.getTop4List());
        normalAdapter.setMinePage(true);
        rvNormal.setLayoutManager(new LinearLayoutManager(mContext));
        rvNormal.setAdapter(normalAdapter);
        // With the header added, every adapter position is one more than the index of its room in
        // getData().
        normalAdapter.addHeaderView(mBinding.getRoot());
        normalAdapter.setCallBack(new AdapterCallBack() {
            @Override
            public void OnClickItem(Object o, int position) {
                // The popup lists a single entry, so keyPosition is not checked and choosing it
                // unfollows the tapped room; o is the clicked view and anchors the popup.
                HListStringSelectPopupWindow listStringSelectPopupWindow = new HListStringSelectPopupWindow(mContext, keyPosition -> {
                    // position counts the header view, so shift it back by one
                    RoomModel rooModel = normalAdapter.getData().get(position - 1);
                    unFollow(rooModel.getRoom_id());
                });
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.cancel_focus));
                listStringSelectPopupWindow.setData(list);
                listStringSelectPopupWindow.showPopupWindow((View) o);
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int type, String string) throws IOException {
                // Chooses the fastjson target type by request code; an unknown code returns null,
                // and the success switch then matches no case.
                switch (type) {
                    case INT_IS_CREATE_ROOM:
                        TypeReference<ApiObjResponse<PdRoomModel>> tRef = new TypeReference<ApiObjResponse<PdRoomModel>>() {
                        };
                        return JSON.parseObject(string, tRef);
                    case INT_ROOM_LIST:
                        TypeReference<ApiListResponse<RoomModel>> ApiResponse = new TypeReference<ApiListResponse<RoomModel>>() {
                        };
                        return JSON.parseObject(string, ApiResponse);
                    case InterfaceAddress.I_FOLLOW_ROOM_UN_FOLLOW:
                        TypeReference<ApiStringResponse> stringResponse = new TypeReference<ApiStringResponse>() {
                        };
                        return JSON.parseObject(string, stringResponse);
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int type, Object object) {
                // Closed on every success, although only unFollow opens the dialog.
                closeLoadingDialog();
                switch (type) {
                    case INT_IS_CREATE_ROOM:
                        try {
                            ApiObjResponse<PdRoomModel> tApiObjResponse = (ApiObjResponse<PdRoomModel>) object;
                            // A room counts as present only when its name is non-empty; the pd
                            // room wins over the sing room, e.g. pd has no name and sing is named
                            // "A" gives a header for "A", and neither named shows the create
                            // prompt.
                            if (tApiObjResponse != null && tApiObjResponse.isSuccessed() && tApiObjResponse.getResult() != null) {
                                PdRoomModel mModel = tApiObjResponse.getResult();
                                RoomModel pdModel = mModel.getPd_rooms();
                                RoomModel singModel = mModel.getSing_rooms();
                                if (pdModel != null && !TextUtils.isEmpty(pdModel.getRoom_name())) {
                                    // Appending "" turns each value into a String, so setText
                                    // treats it as text.
                                    mBinding.tvRelatedRoomPeople.setText(pdModel.getOnline_num() + "");
                                    mBinding.tvRelatedRoomName.setText(pdModel.getRoom_name() + "");
                                    mBinding.tvRelatedRoomInfo.setText(pdModel.getRoom_info() + "");
                                    loadCircleImage(pdModel.getRoom_icon(), mBinding.ivRelatedRoom);
                                    // The background corner radius is 8dp converted to pixels for
                                    // the current screen density.
                                    loadRoundImage(pdModel.getRoom_bg_url(), mBinding.bgRelatedRoom, SizeUtils.dp2px(8));
                                    mBinding.rlRelatedTopNo.setVisibility(View.GONE);
                                    mBinding.rlRelatedTop.setVisibility(View.VISIBLE);
                                } else {
                                    if (singModel != null && !TextUtils.isEmpty(singModel.getRoom_name())) {
                                        mBinding.tvRelatedRoomPeople.setText(singModel.getOnline_num() + "");
                                        mBinding.tvRelatedRoomName.setText(singModel.getRoom_name() + "");
                                        mBinding.tvRelatedRoomInfo.setText(singModel.getRoom_info() + "");
                                        loadCircleImage(singModel.getRoom_icon(), mBinding.ivRelatedRoom);
                                        loadRoundImage(singModel.getRoom_bg_url(), mBinding.bgRelatedRoom, SizeUtils.dp2px(8));
                                        mBinding.rlRelatedTopNo.setVisibility(View.GONE);
                                        mBinding.rlRelatedTop.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinding.rlRelatedTop.setVisibility(View.GONE);
                                        mBinding.rlRelatedTopNo.setVisibility(View.VISIBLE);
                                    }

                                }
                            } else {
                                mBinding.rlRelatedTop.setVisibility(View.GONE);
                                mBinding.rlRelatedTopNo.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case INT_ROOM_LIST:
                        ApiListResponse<RoomModel> mApiObjResponse = (ApiListResponse<RoomModel>) object;
                        if (mApiObjResponse != null && mApiObjResponse.isSuccessed()) {
                            if (mApiObjResponse.getResult() != null && !mApiObjResponse.getResult().isEmpty()) {
                                // A non-empty page finishes the adapter's load-more state before
                                // the rows are set or appended.
                                normalAdapter.loadMoreComplete();
                                if (page == 1) {
                                    normalAdapter.setNewData(mApiObjResponse.getResult());
                                } else {
                                    normalAdapter.addData(mApiObjResponse.getResult());
                                }
                                tvNoData.setVisibility(View.GONE);
                            } else {
                                // An empty result ends load-more; only on page 1 does it also
                                // clear the list and show the no-data text, while a later empty
                                // page keeps the rows already shown.
                                normalAdapter.loadMoreEnd();
                                if (page == 1) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    normalAdapter.setNewData(new ArrayList<>());
                                }
                            }
                        } else {
                            if (mApiObjResponse != null) {
                                showToast(mApiObjResponse.getMsg());
                            } else {
                                // With no parsed response, the toast shows the generic retry text
                                // followed by the request's type code.
                                showToast(getString(R.string.user_page_error_net_again) + type);
                            }
                        }
                        break;
                    case InterfaceAddress.I_FOLLOW_ROOM_UN_FOLLOW:
                        ApiStringResponse tApiStringResponse = (ApiStringResponse) object;
                        if (tApiStringResponse != null && tApiStringResponse.isSuccessed()) {
                            // Reloads from page 1 so the unfollowed room drops out of the list;
                            // the header is not requested again.
                            initValue();
                        } else {
                            if (tApiStringResponse != null) {
                                showToast(tApiStringResponse.getMsg());
                            } else {
                                showToast(getString(R.string.user_page_error_net_again) + type);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int type, int errorCode, Exception exception) {
                // Only list requests end load-more, so the adapter does not stay in a loading
                // state after a failed page.
                if (type == INT_ROOM_LIST) {
                    normalAdapter.loadMoreEnd();
                }
                closeLoadingDialog();
                // Every failure closes the loading dialog and toasts the generic text with the
                // type code appended.
                showToast(getString(R.string.user_page_error_net_again) + type);
            }
        };
    }

    @Override
    public void initValue() {
        // A reset to page 1 makes the response replace the adapter's data instead of appending to
        // it.
        page = 1;
        getRoomList();
    }

    private void getRoomList() {
        HashMap<String, String> baseParams = getBaseParams();
        baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        baseParams.put("page", String.valueOf(page));
        // The screening type is sent only once a screening event has set it.
        if (!TextUtils.isEmpty(mScreeningType)) {
            baseParams.put("type", mScreeningType);
        }
        startHttp("POST", "https://api.chatapp.example/room-service/room/room/list_my_focus", baseParams, INT_ROOM_LIST);
    }

    private void isCreateRoom() {
        // Any exception while building the request is printed and swallowed, so the header stays
        // in its current state.
        try {
            HashMap<String, String> baseParams = getBaseParams();
            baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
            startHttp("POST", "https://api.chatapp.example/room-service/room/mine/rooms", baseParams, INT_IS_CREATE_ROOM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unFollow(String roomId) {
        // Opened here and closed by either the success or the failure callback of this request.
        showLoadingDialog();
        try {
            HashMap<String, String> baseParams = getBaseParams();
            baseParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
            baseParams.put("room_id", roomId);
            startHttp("POST", "https://api.chatapp.example/room-service/room/mine/un_follow", baseParams, InterfaceAddress.I_FOLLOW_ROOM_UN_FOLLOW);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageRefresh(MainPageRefresh m) {
        LogUtil.e("bbb", "页面刷新!PAGE===");
        page = 1;
        getRoomList();
        isCreateRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageScreeningRefresh(MainPageScreeningRefresh screeningRefresh) {
        LogUtil.e("bbb", "页面筛选刷新!PAGE===我的关注");
        // Stored before the reload so this request and every later list request send the new type.
        mScreeningType = screeningRefresh.getScreeningType();
        page = 1;
        getRoomList();
    }
}
