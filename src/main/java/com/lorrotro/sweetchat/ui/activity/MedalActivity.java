/*
 * Fetches one user's medal list and shows it in a four-column grid. initParam reads the user id,
 * initView inflates the layout and binds the view fields, initAdapter wires the grid, and
 * initNetCallback installs the parser and the result handlers. initValue then posts the request,
 * so it needs the id, the adapter and the callback to be set up first. The reply goes to
 * onParseCallback, which picks the response type by request code, and then to onSuccessCallback,
 * which fills the adapter or shows a toast.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.MedalInfoAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * The medals of a user (extra "woId": wowo_id) in a grid.
 */
public class MedalActivity extends BaseActivity {

    /**
     * Request code passed to startHttp and checked in onParseCallback to choose the response type.
     */
    private static final int URL_GET_MEDALS = 709001;

    // Set by MedalActivity$$ViewBinder.
    View vTop;
    View vBg;
    ImageView ivBack;
    RelativeLayout rlTop;
    FrameLayout flInterval;
    RecyclerView rvList;

    /**
     * null when the intent has no "woId" extra; it is still put into the request params unchanged.
     */
    private String wowoId;
    private MedalInfoAdapter mAdapter;

    @Override
    public void initParam() {
        wowoId = getIntent().getStringExtra("woId");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_medal);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because vBg and vTop stay null until the binder fills
        // them.
        setStatusBarColor(vBg, vTop);
    }

    @Override
    public void initAdapter() {
        // Four medals per row, so ten medals take three rows of 4, 4 and 2.
        rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new MedalInfoAdapter(mContext);
        mAdapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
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
                // Any other request code parses to null, and onSuccessCallback then ignores it
                // without a toast.
                if (reqCode == URL_GET_MEDALS) {
                    return JSON.parseObject(result, new TypeReference<ApiListResponse<MedalInfoModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                ApiListResponse<MedalInfoModel> api = (ApiListResponse<MedalInfoModel>) response;
                if (api != null && api.isSuccessed()) {
                    List<MedalInfoModel> list = api.getResult();
                    // The list goes to the adapter even when it is null or empty, and the toast
                    // below tells the user there is nothing to show.
                    mAdapter.setNewData(list);
                    if (list == null || list.isEmpty()) {
                        showToast(getStrRes(R.string.social_no_medal));
                    }
                } else if (api != null) {
                    showToast(api.getMsg());
                }
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                // Every transport failure gets the same network-error toast, whatever the error
                // code.
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
        HashMap<String, String> params = getBaseParams();
        // Added on top of the shared base params from getBaseParams.
        params.put("wowo_id", wowoId);
        startHttp("POST", InterfaceAddress.URL_MEDAL_LIST, params, URL_GET_MEDALS);
    }
}
