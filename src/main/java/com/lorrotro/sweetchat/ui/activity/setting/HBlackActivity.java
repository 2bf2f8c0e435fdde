/*
 * Shows the users the current user has blocked, and lets each one be unblocked. getBlackList runs
 * on start and on pull-to-refresh and POSTs the user's wowo_id with STATUS_BLACK. The reply fills
 * BlackListAdapter and toggles the empty label. An adapter cancel tap opens a confirmation dialog,
 * and its OK calls delBlack, which POSTs STATUS_UNBLACK with a loading dialog. A successful
 * unblock reloads the whole list. Both replies come back to mCallback and are told apart by
 * request code.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.setting.BlackListAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * The users one has blocked (settings): each can be unblocked after a confirmation.
 */
public class HBlackActivity extends BaseActivity {

    /**
     * Request codes that route replies inside mCallback; they are keys, not addresses.
     */
    private static final int URL_GET_BLACK_LIST = 703001;
    private static final int URL_DEL_BLACK = 703002;
    /** getUserelation status of the blocked users; setUserelation status that unblocks one. */
    private static final String STATUS_BLACK = "4";
    private static final String STATUS_UNBLACK = "7";

    // Set by HBlackActivity$$ViewBinder.
    RelativeLayout rlTop;
    SmartRefreshLayout srlRefreshLayout;
    RecyclerView rvList;
    TextView tvEmpty;
    View vTop;
    View vBg;
    RelativeLayout rlBack;

    private BlackListAdapter mAdapter;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_relation_list);
        // Must follow setContentView and come before setStatusBarColor and the refresh listener,
        // since those use the bound fields.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.social_black_list);
        // Pulling down reloads the list; finishRefresh in the reply paths stops the spinner.
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBlackList();
            }
        });
    }

    @Override
    public void initAdapter() {
        mAdapter = new BlackListAdapter(mContext, new BlackListAdapter.OnCancelListener() {
            @Override
            public void onCancel(final UserModel user) {
                new HOkAndCancelDialog(mContext, getStrRes(R.string.user_page_del_black_confirm), new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                        // The tapped row's wowo_id becomes to_wowo_id in the unblock request.
                        delBlack(user.getWowo_id());
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }).show();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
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
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                if (reqCode == URL_GET_BLACK_LIST) {
                    return JSON.parseObject(result, new TypeReference<ApiListResponse<UserModel>>() {
                    });
                } else if (reqCode == URL_DEL_BLACK) {
                    return JSON.parseObject(result, ApiStringResponse.class);
                }
                // Any other request code parses to null, and onSuccessCallback then matches no
                // branch.
                return null;
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                // Called on every reply because delBlack shows the loading dialog; for a list
                // reload it has nothing to close.
                closeLoadingDialog();
                if (reqCode == URL_GET_BLACK_LIST) {
                    srlRefreshLayout.finishRefresh();
                    ApiListResponse<UserModel> api = (ApiListResponse<UserModel>) response;
                    if (api != null && api.isSuccessed()) {
                        List<UserModel> list = api.getResult();
                        // Replaces the shown rows with the new list rather than appending to them.
                        mAdapter.setData(list, false);
                        // Shows the empty label only when the adapter holds no rows; its parent
                        // view then gets the same visibility.
                        tvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        ((View) tvEmpty.getParent()).setVisibility(tvEmpty.getVisibility());
                    } else if (api != null) {
                        showToast(api.getMsg());
                    }
                } else if (reqCode == URL_DEL_BLACK) {
                    ApiStringResponse api = (ApiStringResponse) response;
                    if (api != null && api.isSuccessed()) {
                        showToast(getStrRes(R.string.user_page_success_set));
                        // Reloads after a successful unblock so the removed user drops out of the
                        // list.
                        getBlackList();
                    } else if (api != null) {
                        showToast(api.getMsg());
                    }
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                closeLoadingDialog();
                // Runs for either request's failure, so a refresh started by pulling always stops.
                srlRefreshLayout.finishRefresh();
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
        getBlackList();
    }

    private void getBlackList() {
        HashMap<String, String> params = getBaseParams();
        // The current user's own wowo_id says whose relations to list; status picks the blocked
        // ones.
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("status", STATUS_BLACK);
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, params, URL_GET_BLACK_LIST);
    }

    private void delBlack(String toWowoId) {
        showLoadingDialog();
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", getSafeUser().getWowo_id());
        params.put("to_wowo_id", toWowoId);
        params.put("status", STATUS_UNBLACK);
        startHttp("POST", InterfaceAddress.URL_SET_USER_ELATION, params, URL_DEL_BLACK);
    }
}
