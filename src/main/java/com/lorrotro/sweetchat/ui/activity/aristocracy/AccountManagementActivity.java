/*
 * Shows two privacy switches, "show_follow" and "can_show_city", and a list of privacy settings.
 * Tapping a switch sends the opposite flag value ("1" on, "2" off) through setUserInfo under
 * request id 108. The parsed UserModel reply replaces the stored user, keeping the local identity,
 * mic identity and online state, and refreshUI then redraws both icons. The same callback parses
 * privacy-list and set-privacy replies by id: a list reply fills the adapter, and a set-privacy
 * reply updates the row at mPosition.
 */
package com.lorrotro.sweetchat.ui.activity.aristocracy;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityAccountManagementBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.aristocracy.PrivacySettingModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.aristocracy.AristocracyPrivacySettingsAdapter;

import java.io.IOException;
import java.util.HashMap;

/**
 * Describe:账户管理
 */
public class AccountManagementActivity extends BaseActivity {

    /**
     * Request id used both to start the user-info call and to route its reply in onParseCallback
     * and onSuccessCallback; it must differ from the InterfaceAddress ids used as the other case
     * labels, because switch labels must be distinct.
     */
    private static final int REQUEST_SET_USER_INFO_REQUEST = 108;
    private AristocracyPrivacySettingsAdapter mAdapter;
    private ActivityAccountManagementBinding mBinding;
    /**
     * Holds the value that a successful set-privacy reply copies into the adapter row.
     */
    private PrivacySettingModel mModel;
    /**
     * Index of the adapter row that a successful set-privacy reply updates and redraws.
     */
    private int mPosition;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        mBinding = ActivityAccountManagementBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg,mBinding.vTop);
        refreshUI();
    }

    /**
     * A flag of 1 shows the on icon, and any other value (2, or 0 if unset) shows the off icon.
     * show_follow is read through getUser_2() and the city flag through the mUser field.
     */
    private void refreshUI(){
        if (getUser_2().getShow_follow() == 1){
            mBinding.ivBtnSwicth1.setImageResource(R.drawable.svga_switch_kaiqi_icon);
        }else {
            mBinding.ivBtnSwicth1.setImageResource(R.drawable.svga_switch_guanbi_icon);
        }

        if (mUser.getCan_show_city() == 1){
            mBinding.ivBtnSwicth2.setImageResource(R.drawable.svga_switch_kaiqi_icon);
        }else {
            mBinding.ivBtnSwicth2.setImageResource(R.drawable.svga_switch_guanbi_icon);
        }
    }

    @Override
    public void initListener() {
        mBinding.rlClose.setOnClickListener(v -> finish());

        mBinding.llSwicthLayout1.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The initial "1" is always overwritten below: a current show_follow of 1 sends
                // "2", and anything else, for example 2, sends "1".
                String value = "1";
                //1=开启；2=关闭
                if (getUser_2().getShow_follow() == 1){
                    value = "2";
                }else {
                    value = "1";
                }

                // The icon does not change here; it changes only when a successful reply reaches
                // refreshUI in onSuccessCallback.
                setUserInfo(value, "show_follow");
            }
        });

        mBinding.ivBtnSwicth2.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (mUser.getCan_show_city() == 1){
                    setUserInfo("2", "can_show_city"); //1=开启；2=关闭
                }else {
                    setUserInfo("1", "can_show_city");
                }
                // Runs right after the request is started, whether or not the reply later
                // succeeds.
                goPoint("own_address");
            }
        });
    }

    @Override
    public void initAdapter() {
        mAdapter = new AristocracyPrivacySettingsAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int id, String json) throws IOException {
                // The request id selects the fastjson target type, and an id not listed here
                // parses to null.
                switch (id) {
                    case REQUEST_SET_USER_INFO_REQUEST:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case InterfaceAddress.I_URL_GET_PRIVACY_LIST:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<PrivacySettingModel>>() {
                        });
                    case InterfaceAddress.I_URL_SET_PRIVACY:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int id, Object response) {
                // Closes the loading dialog that setUserInfo opened, for every success id.
                closeLoadingDialog();
                switch (id) {
                    case REQUEST_SET_USER_INFO_REQUEST:
                        ApiObjResponse<UserModel> infoResponse = (ApiObjResponse<UserModel>) response;
                        if (response != null) {
                            if (infoResponse.isSuccessed()) {
                                UserModel userModel = infoResponse.getResult();
                                // Reads the stored user again so the identity, mic identity and
                                // online state copied below come from it and not from a possibly
                                // stale field.
                                mUser = getUser_2();
                                // A reply with no user or an empty wowo_id is ignored: nothing is
                                // stored, the switches keep their old icons, and no toast appears.
                                if (userModel != null && !StringUtils.isEmpty(userModel.getWowo_id())) {
                                    //保留本地的身份与在线状态
                                    userModel.setIdentity(mUser.getIdentity());
                                    userModel.setMic_identity(mUser.getMic_identity());
                                    userModel.setIs_online(mUser.getIs_online());
                                    mUser = userModel;
                                    // The reply user is stored first, so refreshUI's reads through
                                    // both getUser_2() and mUser see the new flags.
                                    setUser(mUser);
                                    refreshUI();
                                }
                            } else {
                                showToast(infoResponse.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
                        }
                        break;
                    case InterfaceAddress.I_URL_GET_PRIVACY_LIST:
                        ApiListResponse<PrivacySettingModel> listResponse = (ApiListResponse<PrivacySettingModel>) response;
                        // A null list reply is ignored silently, unlike the user-info case, which
                        // shows a toast.
                        if (response != null) {
                            if (listResponse.isSuccessed()) {
                                if (mAdapter != null) {
                                    mAdapter.setNewData(listResponse.getResult());
                                }
                            } else {
                                showToast(listResponse.getMsg());
                            }
                        }
                        break;
                    case InterfaceAddress.I_URL_SET_PRIVACY:
                        ApiStringResponse stringResponse = (ApiStringResponse) response;
                        if (response != null) {
                            if (stringResponse.isSuccessed()) {
                                // Only the value of the row at mPosition changes, and
                                // notifyItemChanged redraws just that row.
                                PrivacySettingModel item = mAdapter.getItem(mPosition);
                                item.setValue(mModel.getValue());
                                mAdapter.notifyItemChanged(mPosition);
                            } else {
                                showToast(stringResponse.getMsg());
                            }
                        }
                        break;
                }

            }

            @Override
            public void onFailureCallback(int id, int oCode, Exception results) {
                closeLoadingDialog();
                // Every failed request, whatever its id, shows the same toast as a null user-info
                // reply.
                showToast( mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
            }
        };
    }

    /**
     * 设置信息
     *
     * @param type 修改的类型
     */
    private void setUserInfo(String value, String type) {
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        // type is the field name used as the key, so tapping the city switch while it is on adds
        // can_show_city=2 to the base params.
        params.put(type, value);
        startHttp(InterfaceAddress.URL_SET_USER_INFO, params, REQUEST_SET_USER_INFO_REQUEST);
    }
}
