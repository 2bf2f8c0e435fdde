/*
 * Lists the countries from URL_GET_COUNTRY_LIST in a three-column grid with pull-to-refresh.
 * initParam reads the current choice from the intent and passes it to the adapter. Tapping a
 * country posts it as a RoomCountryEvent on the event bus, then finishes, so whoever subscribed
 * receives the choice. initValue runs the first load, and pull-to-refresh repeats the same
 * request.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.RoomCountryCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RoomCountryEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.tab_wowo.CountryModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.CountriesAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * All countries of the explore page ("more"): the list of URL_GET_COUNTRY_LIST with the current
 * choice highlighted; tapping one posts RoomCountryEvent and closes.
 */
public class HCountriesActivity extends BaseActivity {

    View vTop;
    View vBg;
    ImageView btnBack;
    TextView tvEmpty;
    RecyclerView rvList;
    SmartRefreshLayout srlRefresh;

    /**
     * The only request code parsed or handled; responses for any other code are ignored.
     */
    private static final int INT_GET_COUNTRY_LIST = 700061;

    private CountriesAdapter countriesAdapter;
    /**
     * Null when the extra is missing or not a CountryModel; the adapter then gets null as its
     * current choice.
     */
    private CountryModel countryModel;

    @Override
    public void initParam() {
        try {
            // A wrong extra type throws ClassCastException here; it is caught, so the screen still
            // opens.
            countryModel = (CountryModel) getIntent().getSerializableExtra("countryModel");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_countries);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        srlRefresh.setRefreshHeader(new MaterialHeader(mContext));
        // Disabling header translation keeps the list in place while the refresh header is pulled
        // down.
        srlRefresh.setEnableHeaderTranslationContent(false);
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCountryList();
            }
        });
    }

    @Override
    public void initAdapter() {
        countriesAdapter = new CountriesAdapter(mContext);
        // The current choice must reach the adapter before data arrives, which is why it is read
        // in initParam.
        countriesAdapter.setModel(countryModel);
        countriesAdapter.setCallBack(new RoomCountryCallBack() {
            @Override
            public void selectCountry(CountryModel model) {
                RoomCountryEvent event = new RoomCountryEvent();
                event.setModel(model);
                // The event is posted before finish, so a listener sees the choice before this
                // screen closes.
                EventUtil.post(event);
                finish();
            }
        });
        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // bindToRecyclerView attaches the adapter to the list, so no separate setAdapter call is
        // made.
        countriesAdapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int what, String result) throws IOException {
                // Other codes yield null, and the success handler below returns early for them.
                if (what == INT_GET_COUNTRY_LIST) {
                    return JSON.parseObject(result, new TypeReference<ApiListResponse<CountryModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int what, Object response) {
                if (what != INT_GET_COUNTRY_LIST) {
                    return;
                }
                // The refresh spinner is stopped before the result is inspected, so it ends on
                // both success and error.
                srlRefresh.finishRefresh();
                ApiListResponse<CountryModel> result = (ApiListResponse<CountryModel>) response;
                if (result != null && result.isSuccessed()) {
                    List<CountryModel> countries = result.getResult();
                    countriesAdapter.setNewData(countries);
                    // A null or empty list shows the empty hint; any country hides it.
                    tvEmpty.setVisibility(countries == null || countries.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (result != null) {
                    showToast(result.getMsg());
                } else {
                    // The request code is appended to the text, so it reads as the error message
                    // followed by 700061.
                    showToast(getStrRes(R.string.user_page_error_net_again) + what);
                }
            }

            @Override
            public void onFailureCallback(int what, int errorType, Exception error) {
                srlRefresh.finishRefresh();
                // The same text and request code are shown for transport failures. The list keeps
                // its previous data.
                showToast(getStrRes(R.string.user_page_error_net_again) + what);
            }
        };
    }

    @Override
    public void initValue() {
        getCountryList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the ButterKnife.bind call in initView.
        ButterKnife.unbind(this);
    }

    private void getCountryList() {
        HashMap<String, String> map = getBaseParams();
        // The scene value selects which country list the server returns; both the first load and
        // each refresh send it.
        map.put("scene", "search_room");
        startHttp("POST", InterfaceAddress.URL_GET_COUNTRY_LIST, map, INT_GET_COUNTRY_LIST);
    }
}
