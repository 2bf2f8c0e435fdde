/*
 * Bottom-anchored dialog that lists the current user's PK records page by page. initView wires the
 * close button and the adapter, sets page to 1 and requests the first page, and each load-more
 * request asks for the next one. Requests go out through startHttp with task id I_ROOM_PK_HISTORY.
 * The callback built in initNetCallback parses the reply into an ApiListResponse and replaces,
 * extends or ends the list. page is the state shared between the request side and the reply side.
 */
package com.lorrotro.sweetchat.room.pk.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.DialogPkHistoryBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PkHistoryModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.room.pk.adapter.PkHistoryAdapter;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PkHistoryDialog extends BaseDialog {

    /**
     * Created in initAdapter; the reply handlers write to it, so it must exist before the first
     * goList.
     */
    private PkHistoryAdapter historyAdapter;
    private DialogPkHistoryBinding mBinding;
    /**
     * 1-based page number sent with each request.
     */
    private int page;

    /**
     * Protected, so only this package or a subclass can construct it.
     */
    protected PkHistoryDialog(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (null != window) {
            // requestFeature has to come before setContentView, since the platform throws when a
            // feature is requested after content is added, which is why the window is set up
            // first.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Fully transparent background, so only the inflated layout's own shape shows.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        mBinding = DialogPkHistoryBinding.inflate(LayoutInflater.from(mContext));

        setContentView(mBinding.getRoot());

        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window win = getWindow();
            if (null != win) {
                WindowManager.LayoutParams layoutParams = win.getAttributes();
                if (layoutParams != null) {
                    // Full width, wrapped height and bottom gravity place the dialog against the
                    // lower screen edge; these are applied again on every onStart.
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                    win.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int taskId, String response) throws IOException {
                // Only I_ROOM_PK_HISTORY is parsed; any other task id yields null and is ignored
                // on success.
                switch (taskId) {
                    case InterfaceAddress.I_ROOM_PK_HISTORY:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<PkHistoryModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int taskId, Object responseBean) {
                switch (taskId) {
                    case InterfaceAddress.I_ROOM_PK_HISTORY:
                        ApiListResponse<PkHistoryModel> response = (ApiListResponse<PkHistoryModel>) responseBean;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                List<PkHistoryModel> result = response.getResult();
                                // Non-empty page: page 1 replaces the list and hides the
                                // empty-state text, later pages append, and loadMoreComplete lets
                                // the next scroll to the end ask for more.
                                if (result != null && result.size() > 0) {
                                    historyAdapter.loadMoreComplete();
                                    if (page == 1) {
                                        historyAdapter.setNewData(result);
                                        if (mBinding.tvNo.getVisibility() == View.VISIBLE) {
                                            mBinding.tvNo.setVisibility(View.GONE);
                                        }
                                    } else {
                                        historyAdapter.addData(result);
                                    }
                                } else {
                                    // An empty page ends paging; on page 1 the list is also
                                    // cleared and the empty-state text shown, so no earlier rows
                                    // remain.
                                    if (page == 1) {
                                        historyAdapter.setNewData(new ArrayList<>());

                                        if (mBinding.tvNo.getVisibility() == View.GONE) {
                                            mBinding.tvNo.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    historyAdapter.loadMoreEnd();
                                }
                            } else {
                                // The server reported failure, so paging stops and the server's
                                // message is shown.
                                historyAdapter.loadMoreEnd();
                                showToast(response.getMsg());
                            }
                        } else {
                            // No parsed response: paging stops and the network failure text is
                            // shown.
                            historyAdapter.loadMoreEnd();
                            // 网络连接失败
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_f738d8d723b0ce848ada3d1b7a4be451));
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int taskId, int errorCode, Exception exception) {
                // Runs for any task id; loadMoreFail keeps load-more open so the user can retry.
                page--;
                historyAdapter.loadMoreFail();
                // 网络连接失败
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_23b85c03067431111b86b73f2adbcecf));
            }
        };
    }

    /**
     * Order matters: the adapter must exist before goList, whose reply writes to it, and page must
     * be 1 so the first reply replaces rather than appends.
     */
    private void initView() {
        initListener();

        initAdapter();

        page = 1;

        goList();

    }

    private void initListener() {

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initAdapter() {
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new PkHistoryAdapter(mContext);
        historyAdapter.setLoadMoreView(new MyLoadMoreView());
        // Each load-more advances page before requesting, so page holds the page last asked for
        // until a request fails, which steps it back so a retry asks for the same page.
        historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                goList();
            }
        }, mBinding.rvList);
        mBinding.rvList.setAdapter(historyAdapter);
    }

    private void goList() {
        HashMap<String, String> params = getBaseParams();
        params.put("page", page + "");
        // The history is requested for the current user taken from getSafeUser.
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        startHttp("POST", "https://api.pkroom.example/room-service/room/pk/user_pk_log", params, InterfaceAddress.I_ROOM_PK_HISTORY);
    }
}
