/*
 * Lists users who are muted (page_type 1) or kicked out (page_type 2) in the room given by the
 * room_id extra, and lets a tap remove a row. initValue loads the list that matches the type. A
 * tap stores the row index and sets mDeleting, then sends either a VIP mic-state change (type 1)
 * or a kick-out-list delete (type 2). The reply to either request clears mDeleting, and a success
 * removes the stored row. initListener needs mAdapter, so initAdapter must already have run.
 */
package com.lorrotro.sweetchat.ui.activity.aristocracy;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityAristocracyKickOutListBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.aristocracy.KickOutModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.aristocracy.AristocracyKickOutAdapter;

import java.io.IOException;
import java.util.HashMap;

/**
 * Describe:踢出包厢列表
 */
public class AristocracyKickOutListActivity extends BaseActivity {

    private ActivityAristocracyKickOutListBinding mBinding;
    private AristocracyKickOutAdapter mAdapter;
    private int mPosition;
    private boolean mDeleting;
    /**
     * Any other value leaves the title unset and starts no list load.
     */
    private int mPageType;//1=禁言列表；2=踢出列表
    private String mRoomId;

    @Override
    public void initParam() {
        // Defaults to 1, the muted list, when the extra is absent.
        mPageType = getIntent().getIntExtra("page_type", 1);
        mRoomId = getIntent().getStringExtra("room_id");
    }

    @Override
    public void initView() {
        mBinding = ActivityAristocracyKickOutListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        if (mPageType == 1) {
            mBinding.tvTitle.setText(getString(R.string.text_forbidden_list));
        } else if (mPageType == 2) {
            mBinding.tvTitle.setText(getString(R.string.text_kick_out_list));
        }
    }

    @Override
    public void initListener() {
        mBinding.rlClose.setOnClickListener(v -> finish());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The position is stored before the request so the success handler removes
                    // this row. Further taps are ignored until the reply arrives.
                    if (mDeleting) {
                        return;
                    }
                    mPosition = position;
                    // If the lookup yields no item, the exception from getUser_id is caught below,
                    // which clears mDeleting again.
                    KickOutModel item = mAdapter.getItem(position);
                    mDeleting = true;
                    delList(item.getUser_id());

                } catch (Exception e) {
                    // Clears the flag so that a tap which failed before sending does not block
                    // later taps.
                    mDeleting = false;
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void initAdapter() {
        // The adapter receives the page type; what it does with it is not shown here.
        mAdapter = new AristocracyKickOutAdapter(mPageType);
        mBinding.rvList.setAdapter(mAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int id, String json) throws IOException {
                // Both list endpoints share one parse type, and both removal endpoints share
                // ApiStringResponse, so each pair shares a success branch.
                switch (id) {
                    case InterfaceAddress.I_URL_ROOM_VIP_KOUT_LIST:
                    case InterfaceAddress.I_URL_MIC_STATE_LIST:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<KickOutModel>>() {
                        });

                    case InterfaceAddress.I_URL_DEL_ROOM_VIP_KOUT_LIST:
                    case InterfaceAddress.I_MIC_STATE:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int id, Object response) {
                switch (id) {
                    case InterfaceAddress.I_URL_ROOM_VIP_KOUT_LIST:
                    case InterfaceAddress.I_URL_MIC_STATE_LIST:
                        ApiListResponse<KickOutModel> listResponse = (ApiListResponse<KickOutModel>) response;
                        if (listResponse != null) {
                            if (listResponse.isSuccessed()) {
                                mAdapter.setNewData(listResponse.getResult());
                            } else {
                                showToast(listResponse.getMsg());
                            }
                        } else {
                            // The numeric request id is appended to the message, so the toast
                            // shows which request got no reply.
                            showToast(getStrRes(R.string.user_page_error_net_again) + id);
                        }
                        break;
                    // Deleting from the kick-out list and changing the VIP mic state both drop
                    // the tapped row once the reply reports success.
                    case InterfaceAddress.I_URL_DEL_ROOM_VIP_KOUT_LIST:
                    case InterfaceAddress.I_MIC_STATE:
                        // Cleared before the reply is checked, so a failed or null reply also
                        // re-enables taps.
                        mDeleting = false;
                        ApiStringResponse stringResponse = (ApiStringResponse) response;
                        if (stringResponse != null && stringResponse.isSuccessed()) {
                            //从列表中移除
                            if (mPosition < mAdapter.getItemCount()){
                                mAdapter.remove(mPosition);
                            }
                        } else if (stringResponse != null) {
                            showToast(stringResponse.getMsg());
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net_again) + id);
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int id, int oCode, Exception results) {
                // Only the removal ids clear the flag; a failed list load leaves it unchanged.
                if (id == InterfaceAddress.I_URL_DEL_ROOM_VIP_KOUT_LIST || id == InterfaceAddress.I_MIC_STATE) {
                    mDeleting = false;
                }
                closeLoadingDialog();
                showToast(getStrRes(R.string.user_page_error_net_again) + id);
            }
        };
    }

    @Override
    public void initValue() {
        // The list is loaded once when the screen starts; removals then edit the adapter locally.
        getData();
    }

    private void getData() {

        HashMap params = getBaseParams();
        // getStringExtra yields null when the extra is absent, so room_id is then null.
        params.put("room_id", mRoomId);

        if (mPageType == 1){
            // The page type selects both the endpoint and the request id, and the id selects the
            // parse type and success branch.
            startHttp("https://api.app.example/room-service//room/mic/vip_mic_state_list", params, InterfaceAddress.I_URL_MIC_STATE_LIST);
        }else if (mPageType == 2){
            startHttp("https://api.app.example/room-service//room/room/vip_kout_list", params, InterfaceAddress.I_URL_ROOM_VIP_KOUT_LIST);
        }

    }

    private void delList(String useId) {
        HashMap params = getBaseParams();
        params.put("room_id", mRoomId);
        // Only the type-2 delete uses this map; type 1 builds its own map in goSetMicPlace.
        params.put("kick_wowo_id", useId);

        if (mPageType == 1){
            //修改VIP麦位状态
            goSetMicPlace(useId);
        }else if (mPageType == 2){
            //从VIP踢出列表中删除
            startHttp("https://api.app.example/room-service//room/room/del_vip_kout_list", params, InterfaceAddress.I_URL_DEL_ROOM_VIP_KOUT_LIST);
        }
    }

    /**
     * 修改VIP麦位状态
     */
    public void goSetMicPlace(String useId) {
        // mic_state and is_vip are fixed at "1". The sender is the current user from getSafeUser
        // and the target is the tapped user. The request is sent with an explicit POST.
        HashMap<String, String> map = getBaseParams();
        map.put("room_id", mRoomId);
        map.put("mic_state", "1");
        map.put("send_wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("is_vip",  "1");
        map.put("to_wowo_id", useId);
        startHttp("POST", "https://api.app.example/room-service/room/mic/state", map, InterfaceAddress.I_MIC_STATE);
    }

}
