/*
 * Shows the points balance, a list of exchange options and a paged points history. initValue
 * writes the cached balance and starts two requests: the options and history page 1. Tapping an
 * option posts an exchange. On success, the cached user's points and diamonds are overwritten from
 * the reply, the history reloads from page 1, and a dialog reports the diamonds gained. Every
 * reply goes through one NetAndParseCallback that switches on the four request codes, and pagenum
 * tracks how far the history has loaded.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.callback.MindIntegralCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.MineIntegralModel;
import com.lorrotro.sweetchat.model.pay.PayRecordModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.MineIntegralAdapter;
import com.lorrotro.sweetchat.ui.dialog.HGoldOneDialog;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * My points (me tab): the points balance, the options to exchange points for diamonds, and the
 * points history, a page at a time.
 */
public class HMineIntegralActivity extends BaseActivity {

    /**
     * Request codes route each reply to its parse type and handling. The two history codes share
     * one parse type but differ in whether the list is replaced or appended.
     */
    private final static int URL_LIST = 700071;//兑换选项
    private final static int URL_PAY = 700072;//兑换
    private final static int URL_LOG = 700073;//明细第一页
    private final static int URL_LOG_MORE = 700074;//明细下一页

    private TextView tvIntegral;
    private MineIntegralAdapter integralAdapter;
    private BaseMyQuickAdapter<PayRecordModel, BaseViewHolder> logAdapter;
    /** The last page of the history shown; load-more asks for the next one. */
    private int pagenum = 1;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_integral);
        setStatusBarColor(findViewById(R.id.v_bg), findViewById(R.id.v_top));
        tvIntegral = findViewById(R.id.tv_integral);
    }

    @Override
    public void initAdapter() {
        RecyclerView rvExchange = findViewById(R.id.rv_exchange);
        rvExchange.setLayoutManager(new LinearLayoutManager(mContext));
        integralAdapter = new MineIntegralAdapter(mContext);
        integralAdapter.setCallBack(new MindIntegralCallBack() {
            @Override
            public void onClick(MineIntegralModel jumpModel) {
                HashMap<String, String> map = mContext.getBaseParams();
                // The chosen option's id is the only field added to the base parameters. The reply
                // carries the user with updated balances.
                map.put("id", jumpModel.getId());
                startHttp("POST", InterfaceAddress.URL_MINE_INTEGRAL_PAY, map, URL_PAY);
            }
        });
        integralAdapter.bindToRecyclerView(rvExchange);

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        logAdapter = new BaseMyQuickAdapter<PayRecordModel, BaseViewHolder>(mContext, R.layout.item_pay_record, new ArrayList<PayRecordModel>()) {
            @Override
            protected void convert(BaseViewHolder helper, PayRecordModel item) {
                helper.setText(R.id.tv_record_title, item.getTitle());
                helper.setText(R.id.tv_record_time, item.getAdd_time());
                // Positive amounts get a plus sign, and negatives already carry their minus: 30
                // shows "+30", -30 shows "-30", and 0 shows "0".
                helper.setText(R.id.tv_record_num, (item.getNum() > 0 ? "+" : "") + item.getNum());
            }
        };
        logAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one shown. pagenum only advances once that page
                // arrives with rows, so after a failure the same page is asked for again.
                getLog(pagenum + 1);
            }
        }, rvList);
        logAdapter.setLoadMoreView(new MyLoadMoreView());
        rvList.setAdapter(logAdapter);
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
            public Object onParseCallback(int requestCode, String backStr) throws IOException {
                switch (requestCode) {
                    case URL_LIST:
                        return JSON.parseObject(backStr, new TypeReference<ApiListResponse<MineIntegralModel>>() {
                        });
                    case URL_PAY:
                        return JSON.parseObject(backStr, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case URL_LOG:
                    case URL_LOG_MORE:
                        return JSON.parseObject(backStr, new TypeReference<ApiListResponse<PayRecordModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                switch (requestCode) {
                    case URL_LIST:
                        ApiListResponse<MineIntegralModel> listResponse = (ApiListResponse<MineIntegralModel>) response;
                        if (listResponse != null && listResponse.isSuccessed()) {
                            integralAdapter.setNewData(listResponse.getResult());
                        } else {
                            // On failure the server's message is shown, or a network-failure text
                            // when no reply object was parsed.
                            showToast(listResponse != null ? listResponse.getMsg() : getString(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                        }
                        break;
                    case URL_PAY:
                        ApiObjResponse<UserModel> payResponse = (ApiObjResponse<UserModel>) response;
                        if (payResponse != null && payResponse.isSuccessed() && payResponse.getResult() != null) {
                            // The server's balances replace the cached ones, as on the gold screen.
                            UserModel userModel = mContext.getSafeUser();
                            // The diamonds gained are the server's new total minus the cached
                            // total, worked out before the cache is overwritten. For example,
                            // cached 100 and reply 150 gives 50 in the dialog. Moving this below
                            // setDiamond_num would always give 0.
                            int diamonds = payResponse.getResult().getDiamond_num() - userModel.getDiamond_num();
                            userModel.setPoints_num(payResponse.getResult().getPoints_num());
                            userModel.setDiamond_num(payResponse.getResult().getDiamond_num());
                            mContext.setUser(userModel);
                            tvIntegral.setText(String.valueOf(userModel.getPoints_num()));
                            // Reloads the history from page 1. The URL_LOG branch then replaces
                            // the list and resets pagenum.
                            getLog(1);
                            HGoldOneDialog hGoldOneDialog = new HGoldOneDialog(mContext);
                            hGoldOneDialog.setInfo(getString(R.string.points_exchange_ok, String.valueOf(diamonds)));
                            hGoldOneDialog.setStrOk(getString(R.string.gold_ok));
                            hGoldOneDialog.show();
                        } else {
                            showToast(payResponse != null ? payResponse.getMsg() : getString(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                        }
                        break;
                    case URL_LOG:
                    case URL_LOG_MORE:
                        ApiListResponse<PayRecordModel> logResponse = (ApiListResponse<PayRecordModel>) response;
                        if (logResponse == null || !logResponse.isSuccessed()) {
                            showToast(getString(R.string.jiazaishibai) + (logResponse != null ? logResponse.getMsg() : ""));
                            // Only a failed load-more is reported to the adapter. A failed first
                            // page just toasts and keeps the rows already shown.
                            if (requestCode == URL_LOG_MORE) {
                                logAdapter.loadMoreFail();
                            }
                        } else if (requestCode == URL_LOG) {
                            // A fresh first page resets paging, including after an exchange, so
                            // the next load-more asks for page 2.
                            pagenum = 1;
                            logAdapter.setNewData(logResponse.getResult());
                        } else if (logResponse.getResult() == null || logResponse.getResult().isEmpty()) {
                            logAdapter.loadMoreEnd();
                        } else {
                            logAdapter.addData(logResponse.getResult());
                            logAdapter.loadMoreComplete();
                            // Advances only after a page with rows has arrived: with pagenum at 2,
                            // a non-empty page 3 makes it 3.
                            pagenum += 1;
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorNo, Exception failureMsg) {
                // Every failed request toasts; only the load-more request also resets the
                // adapter's footer, so the user can retry.
                showToast(getString(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                if (requestCode == URL_LOG_MORE) {
                    logAdapter.loadMoreFail();
                }
            }
        };
    }

    @Override
    public void initValue() {
        // Shows the cached balance at once. On this screen it is refreshed only from an exchange
        // reply.
        tvIntegral.setText(String.valueOf(getSafeUser().getPoints_num()));
        startHttp("POST", InterfaceAddress.URL_MINE_INTEGRAL_LIST, mContext.getBaseParams(), URL_LIST);
        getLog(1);
    }

    /**
     * 积分明细, page from 1.
     */
    private void getLog(int page) {
        HashMap<String, String> map = mContext.getBaseParams();
        map.put("page", page + "");
        // Page 1 and later pages use different request codes, so the reply knows whether to
        // replace the list or append to it.
        startHttp("POST", InterfaceAddress.URL_MINE_INTEGRAL_DETAIL, map, page == 1 ? URL_LOG : URL_LOG_MORE);
    }
}
