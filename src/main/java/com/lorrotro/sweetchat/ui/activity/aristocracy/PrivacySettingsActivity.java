/*
 * Shows the user's privacy settings as a list loaded from the server, and lets the user flip one
 * setting after confirming in a dialog. initValue starts the list request. The shared callback
 * parses each reply by request code and fills the adapter. On confirm, a row's value is flipped
 * between 0 and 1 at once, and the row position, model and previous value are stored in fields
 * before the save request goes out. The callback keeps the new value when the save succeeds, and
 * puts the stored previous value back when the server rejects it or the request fails.
 */
package com.lorrotro.sweetchat.ui.activity.aristocracy;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityPrivacySettingsBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.aristocracy.PrivacySettingModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.aristocracy.AristocracyPrivacySettingsAdapter;
import com.lorrotro.sweetchat.ui.dialog.aristocracy.AristocracyPurchaseDialog;

import java.io.IOException;
import java.util.HashMap;

/**
 * 贵族专属特权-隐私设置
 */
public class PrivacySettingsActivity extends BaseActivity {

    private ActivityPrivacySettingsBinding mBinding;
    private AristocracyPrivacySettingsAdapter mAdapter;


    @Override
    public void initView() {
        // The binding is inflated here and used by all later view access, so initListener and
        // initAdapter depend on this having run first.
        mBinding = ActivityPrivacySettingsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg, mBinding.vTop);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initListener() {

        mBinding.rlClose.setOnClickListener(v -> finish());

        // Each of these three switch rows only swaps its icon to the same drawable. No request is
        // sent and no field records the state.
        mBinding.llSwicthLayout1.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                mBinding.ivBtnSwicth1.setImageResource(R.drawable.svga_switch_kaiqi_icon);
            }
        });
        mBinding.llSwicthLayout2.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                mBinding.ivBtnSwicth2.setImageResource(R.drawable.svga_switch_kaiqi_icon);
            }
        });
        mBinding.llSwicthLayout3.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                mBinding.ivBtnSwicth3.setImageResource(R.drawable.svga_switch_kaiqi_icon);
            }
        });

        //点击条目确认后切换该隐私设置
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Nothing changes until the user presses the right-hand button. Dismissing the
                    // dialog leaves the row untouched.
                    new AristocracyPurchaseDialog(mContext,
                            getString(R.string.wenxintishi_947d983961bd9a8fcc2ea78818fbd5f1),
                            getString(R.string.text_shifouzhixing_caozuo))
                            .setRightBtnStr(getString(R.string.yes))
                            .setRightCallBack(view1 -> {
                                PrivacySettingModel model = mAdapter.getItem(position);
                                // The value before the flip is kept so the callbacks can restore
                                // it if saving fails.
                                mOldValue = model.getValue();
                                // Any value other than 1 becomes 1. For example, 1 becomes 0 with
                                // mOldValue 1, and 0 or any other number becomes 1.
                                if (model.getValue() == 1) {
                                    model.setValue(0);
                                } else {
                                    model.setValue(1);
                                }
                                // These three fields describe a single pending save. A second
                                // confirm before the reply arrives overwrites them, so the reply
                                // is applied to the latest row.
                                mPosition = position;
                                mModel = model;
                                // The flipped value is sent as its decimal string, "0" or "1",
                                // together with the row's field name.
                                setPrivacy(model.getField(), String.valueOf(model.getValue()));
                            }).show();

                }
            });
        }

    }

    /**
     * Set only in the confirm callback and read only in the network callbacks. mModel stays null
     * until the first confirm, which is why the failure path checks it.
     */
    private int mPosition;
    private PrivacySettingModel mModel;
    private int mOldValue;

    @Override
    public void initAdapter() {
        mAdapter = new AristocracyPrivacySettingsAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initNetCallback() {
        // One callback serves both requests. The integer request code passed to startHttp decides
        // how the reply is parsed and handled.
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // A list reply is parsed into a typed list of settings, and a save reply into a
                // plain string response. Any other code returns null, which the success handler
                // ignores.
                switch (requestCode) {
                    case InterfaceAddress.I_URL_GET_PRIVACY_LIST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<PrivacySettingModel>>() {
                        });
                    case InterfaceAddress.I_URL_SET_PRIVACY:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {

                // The loading dialog is closed before the reply is checked, so it goes away even
                // when the server reports an error.
                closeLoadingDialog();

                switch (requestCode) {
                    case InterfaceAddress.I_URL_GET_PRIVACY_LIST://获取隐私设置列表
                        ApiListResponse<PrivacySettingModel> model = (ApiListResponse<PrivacySettingModel>) response;
                        if (model != null) {
                            if (model.isSuccessed()) {
                                if (mAdapter != null) {
                                    // The server's list replaces the adapter's data. An
                                    // unsuccessful reply leaves the current rows and shows the
                                    // server message instead.
                                    mAdapter.setNewData(model.getResult());
                                }
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                        break;
                    case InterfaceAddress.I_URL_SET_PRIVACY:
                        ApiStringResponse model2 = (ApiStringResponse) response;
                        if (model2 != null) {
                            if (model2.isSuccessed()) {

                                // The value was already flipped when the user confirmed. Here it
                                // is written to the row at the stored position and that row is
                                // redrawn.
                                PrivacySettingModel item = mAdapter.getItem(mPosition);
                                item.setValue(mModel.getValue());
                                mAdapter.notifyItemChanged(mPosition);
                            } else {
                                // The server refused the change, so the pre-flip value goes back,
                                // for example 0 back to 1, before the row is redrawn.
                                mModel.setValue(mOldValue);
                                mAdapter.notifyItemChanged(mPosition);
                                showToast(model2.getMsg());
                            }
                        }
                        break;
                }

            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // Either request failing shows the same network message. A failed save restores
                // the row's previous value.
                closeLoadingDialog();
                if (requestCode == InterfaceAddress.I_URL_SET_PRIVACY && mModel != null) {
                    mModel.setValue(mOldValue);
                    mAdapter.notifyItemChanged(mPosition);
                }
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
            }
        };
    }

    @Override
    public void initValue() {
        // The screen opens by loading the list. Rows, and the item click handling, only have data
        // after this reply arrives.
        getPrivacyList();
    }

    //获取隐私设置列表
    private void getPrivacyList() {
        showLoadingDialog(false);
        // The user id is added only when a user object exists. Otherwise the request goes out with
        // the base parameters alone.
        HashMap params = getBaseParams();
        if (mContext.getUser_2() != null) {
            params.put("wowo_id", mContext.getUser_2().getWowo_id());
        }
        startHttp("https://api.chatservice.example/api/user/privacylist", params, InterfaceAddress.I_URL_GET_PRIVACY_LIST);
    }

    //保存隐私设置
    private void setPrivacy(String field, String value) {
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        if (mContext.getUser_2() != null) {
            params.put("wowo_id", mContext.getUser_2().getWowo_id());
        }
        // The server is told which setting changed through its field name and the new value.
        params.put("field", field);
        params.put("value", value);
        startHttp("https://api.chatservice.example/api/user/saveprivacy", params, InterfaceAddress.I_URL_SET_PRIVACY);
    }


}
