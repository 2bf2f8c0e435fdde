/*
 * Shows the love wall list, fetched once in initValue from URL_LOVE_WALL with only the base
 * parameters. The reply is parsed as an ApiListResponse of raw JSONObject rows and passed to
 * LoveWallAdapter, and the ll_no_data view shows whenever that list is missing or empty. Tapping
 * the title opens HToWebActivity with URL_LOVE_WALL_H5 under "url".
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
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.LoveWallAdapter;

import java.io.IOException;
import java.util.List;

/**
 * The love (confession) wall: the latest confession gifts between users; the title opens the
 * wall's rules page.
 */
public class HLoveWallActivity extends BaseActivity {

    /**
     * Request code matched in both the parse and the success callbacks.
     */
    private static final int URL_GET_WALL = 712001;

    private LoveWallAdapter mAdapter;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        // Reuses the nest layout, whose rv_list, ll_no_data and title views serve this screen.
        setContentView(R.layout.activity_nest);
        setStatusBarColor(findViewById(R.id.v_bg), findViewById(R.id.v_top));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.social_love_wall);
    }

    @Override
    public void initAdapter() {
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LoveWallAdapter(mContext);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_LOVE_WALL_H5);
                launchActivity(intent);
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int reqCode, String result) throws IOException {
                // Other request codes parse to null.
                if (reqCode == URL_GET_WALL) {
                    return JSON.parseObject(result, new TypeReference<ApiListResponse<JSONObject>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int reqCode, Object response) {
                ApiListResponse<JSONObject> api = (ApiListResponse<JSONObject>) response;
                // A null or unsuccessful reply becomes a null list, so the adapter gets null and
                // the no-data view shows. A successful empty list also shows it.
                List<JSONObject> list = api != null && api.isSuccessed() ? api.getResult() : null;
                mAdapter.setData(list);
                findViewById(R.id.ll_no_data).setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailureCallback(int reqCode, int error, Exception ex) {
                // Only a toast; the rows and no-data state from any earlier reply stay as they
                // were.
                showToast(getStrRes(R.string.user_page_error_net));
            }
        };
    }

    @Override
    public void initValue() {
        // Sent without a loading dialog; the list area stays as laid out until the reply arrives.
        startHttp("POST", InterfaceAddress.URL_LOVE_WALL, getBaseParams(), URL_GET_WALL);
    }
}
