/*
 * Loads a user's CP nest through two chains of requests. initValue sends the CP list request and
 * the nest home request together. The home reply supplies the space's ukey, which is stored, given
 * to the day adapter and used by loadDays to fetch the anniversaries. The CP reply fills the
 * horizontal list and toggles the no-data view. Returning from the day editor with RESULT_OK runs
 * loadDays again, so the ukey field is shared by the home reply, loadDays and that reload.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.NestDayListModel;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.MainCpAdapter;
import com.lorrotro.sweetchat.ui.adapter.NestDayListAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * The CP nest of a user (extra "wowo_id"): the users in a CP relation with them, and the
 * anniversaries of their CP space (its "ukey" comes with the space's home info).
 */
public class HNestActivity extends BaseActivity {

    /**
     * Request codes: CP users, nest home info and anniversary list. The last is sent only after a
     * home reply has supplied the ukey.
     */
    private static final int URL_GET_CP = 711001;
    private static final int URL_GET_HOME = 711002;
    private static final int URL_GET_DAYS = 711003;
    /** NestDayListAdapter opens the day editor with this request code. */
    private static final int REQUEST_EDIT_DAY = 887;

    /**
     * Taken from the "wowo_id" extra and sent with all three requests; it is null when the extra
     * is missing.
     */
    private String wowoId;
    private MainCpAdapter mAdapter;
    private NestDayListAdapter mDayAdapter;
    /**
     * Null until a successful home reply, and replaced by each later one.
     */
    private String ukey;

    @Override
    public void initParam() {
        wowoId = getIntent().getStringExtra("wowo_id");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_nest);
        setStatusBarColor(findViewById(R.id.v_bg), findViewById(R.id.v_top));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.social_nest);
    }

    @Override
    public void initAdapter() {
        RecyclerView rvList = findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // CP users scroll sideways in one row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvList.setLayoutManager(manager);
        mAdapter = new MainCpAdapter(mContext);
        mAdapter.bindToRecyclerView(rvList);
        RecyclerView rvDays = findViewById(R.id.rv_day_list);
        rvDays.setLayoutManager(new LinearLayoutManager(mContext));
        // The day adapter gets the activity itself rather than mContext.
        mDayAdapter = new NestDayListAdapter(this);
        mDayAdapter.bindToRecyclerView(rvDays);
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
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
                if (reqCode == URL_GET_CP) {
                    return JSON.parseObject(result, new TypeReference<ApiListResponse<UserItemModel>>() {
                    });
                } else if (reqCode == URL_GET_DAYS) {
                    return JSON.parseObject(result, new TypeReference<ApiListResponse<NestDayListModel>>() {
                    });
                }
                // The home reply, and any other code, is parsed as a plain JSONObject and read by
                // field name in onSuccessCallback.
                return JSON.parseObject(result);
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                if (reqCode == URL_GET_HOME) {
                    JSONObject space = ((JSONObject) response).getJSONObject("result");
                    // getBooleanValue gives false when "successed" is absent. The days load only
                    // when the flag is true and "result" exists, so a failed home reply leaves the
                    // day list empty without a toast.
                    if (((JSONObject) response).getBooleanValue("successed") && space != null) {
                        ukey = space.getString("ukey");
                        mDayAdapter.setUkey(ukey);
                        loadDays();
                    }
                    // Returns so the home reply never reaches the CP handling below.
                    return;
                } else if (reqCode == URL_GET_DAYS) {
                    ApiListResponse<NestDayListModel> days = (ApiListResponse<NestDayListModel>) response;
                    // A null or failed reply gives the day adapter null, which clears the
                    // anniversaries.
                    mDayAdapter.setNewData(days != null && days.isSuccessed() ? days.getResult() : null);
                    return;
                }
                // Only URL_GET_CP replies reach this point, since the other two codes returned
                // above.
                ApiListResponse<UserItemModel> api = (ApiListResponse<UserItemModel>) response;
                List<UserItemModel> list = api != null && api.isSuccessed() ? api.getResult() : null;
                mAdapter.setNewData(list);
                // The no-data view reflects only the CP list, not the anniversaries.
                findViewById(R.id.ll_no_data).setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", wowoId);
        // Both requests go out without waiting on each other, so their replies may arrive in
        // either order; the branches above do not depend on it.
        startHttp("POST", InterfaceAddress.URL_NEST_CP_SHOW_LIST, params, URL_GET_CP);
        HashMap<String, String> homeParams = getBaseParams();
        homeParams.put("wowo_id", wowoId);
        startHttp("POST", InterfaceAddress.URL_NEST, homeParams, URL_GET_HOME);
    }

    private void loadDays() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", wowoId);
        // Uses the ukey from the latest successful home reply.
        params.put("ukey", ukey);
        startHttp("POST", InterfaceAddress.URL_NEST_DAY_LIST, params, URL_GET_DAYS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a save or delete in the editor sets RESULT_OK; leaving it with back gives no
        // reload.
        if (requestCode == REQUEST_EDIT_DAY && resultCode == RESULT_OK) {
            loadDays();
        }
    }
}
