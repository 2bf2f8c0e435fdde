/*
 * Shows the diamond balance and a three-column grid of recharge tiers, lets the user pick one and
 * starts a purchase. initValue requests the tier list and asks whether the web payment route is
 * enabled. The tier response is re-posted as an HPayListEvent, and czCoinModelList is normally
 * filled only by the MPayListEvent subscriber. Taps on tiers arrive as ClickPayCoin events and set
 * click_data, which btnPay reads to create a store order or, when the web route is on, to offer a
 * choice through HPayMethodSelectDialog. New orders leave as HGoPayEvent, and failures are
 * reported with short status codes through setPayNew.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.reflect.TypeToken;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RefreshUserInfoEvent;
import com.lorrotro.sweetchat.event.RefreshWebDimonEvent;
import com.lorrotro.sweetchat.event.pay.ClickPayCoin;
import com.lorrotro.sweetchat.event.pay.HGoPayEvent;
import com.lorrotro.sweetchat.event.pay.HPayListEvent;
import com.lorrotro.sweetchat.event.pay.MPayListEvent;
import com.lorrotro.sweetchat.event.pay.MPayRefreshDiamondNumEvent;
import com.lorrotro.sweetchat.event.pay.MPayRefreshEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.StatusModel;
import com.lorrotro.sweetchat.model.WxPayParamEntity;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.pay.CZCoinModel;
import com.lorrotro.sweetchat.model.pay.GoogleOrderModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.adapter.pay.PayCoinAdapter;
import com.lorrotro.sweetchat.ui.dialog.pay.HPayMethodSelectDialog;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

public class HPayCoinActivity extends BaseActivity {

    /**
     * Filled by HPayCoinActivity$$ViewBinder during ButterKnife.bind in initView and cleared by
     * its unbind, so these are null before initView runs.
     */
    View vTop;
    View vBg;
    ImageView btnBack;
    RelativeLayout rlBack;
    TextView tvPayRecord;
    RelativeLayout rlTop;
    TextView tvZuanshiNum;
    RecyclerView rvPay;
    TextView btnPay;
    TextView tvPayLink;

    /**
     * Request codes that startHttp hands back to mCallback. Each value must stay distinct, because
     * onParseCallback, onSuccessCallback and onFailureCallback all pick their branch by switching
     * on it.
     */
    private final static int GET_PAY_REQUEST = 100005;
    private final static int CREATE_ORDER_CODE = 100002;
    private final static int CREATE_ORDER_HUAWEI = 100003;
    private static final int CREATE_ORDER_HUAWEI_REASON = 100009;//华为充值反馈信息
    private static final int SUBMIT_PAY_CREATE = 100008;

    /**
     * Passed to PayCoinAdapter in initAdapter. The code only changes it in place (clear, addAll,
     * setSelect) and then calls notifyDataSetChanged, and the subscribers dereference it without a
     * null check.
     */
    List<CZCoinModel> czCoinModelList;
    PayCoinAdapter payCoinAdapter;
    /**
     * The selected tier. It is null until a list arrives or an item is tapped, and btnPay ignores
     * clicks while it is null.
     */
    CZCoinModel click_data;

    /**
     * Debounce for purchase clicks: a click proceeds only when more than intervalTime ms have
     * passed since lastClickTime. With lastClickTime at 5000, a click at 5600 (gap 600) is
     * ignored, and one at 6200 (gap 1200) proceeds and sets lastClickTime to 6200.
     */
    private long lastClickTime = 0;
    private long intervalTime = 1000;

    private final static int WX_PAY_REQUEST_CODE = 100001;


    /**
     * Request codes for the web payment route: starting an H5 payment and asking whether the route
     * is enabled.
     */
    private final static int SUBMIT_REGISTER_HAL = 910078;
    private final static int CAN_START_H5_PAY = 910079;
    //H5 方式充值
    private boolean isStartH5Pay = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts RefreshWebDimonEvent before unregistering, so other subscribers hear about this
        // screen closing.
        EventUtil.post(new RefreshWebDimonEvent());
        EventUtil.unregister(this);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        // Binding must follow setContentView so the views can be found. They must also be bound
        // before setStatusBarColor and the text calls below use them.
        setContentView(R.layout.activity_pay_coin);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // Paired with the unregister in onDestroy; the @Subscribe methods below receive events
        // only between these two calls.
        EventUtil.register(this);
        czCoinModelList = new ArrayList<>();
        tvZuanshiNum.setText("" + mUser.getDiamond_num());
        // Any failure while reading the config hides the link, the same as a missing config or a
        // Diamond_More_open value other than 1.
        try {
            ConfigModel configModel = getConfig();
            if (configModel != null && configModel.getDiamond_More_open() == 1) {
                // LanguageUtil chooses the link text from the three localized names in the config.
                tvPayLink.setText(LanguageUtil.getLanguageString(configModel.getDiamond_ar_name(),
                        configModel.getDiamond_zh_name(), configModel.getDiamond_en_name()));
                tvPayLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvPayLink.getPaint().setAntiAlias(true);//抗锯齿
                tvPayLink.setVisibility(View.VISIBLE);
            } else {
                tvPayLink.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            tvPayLink.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public void initValue() {
        // Starts a user refresh, the H5 flag query and the tier request independently.
        // isStartH5Pay can therefore still be false if the user taps pay before the
        // CAN_START_H5_PAY response arrives.
        EventUtil.post(new RefreshUserInfoEvent());
        isGoStartH5Pay();
        // getCanHuaWeiPay returns false, so this always takes the GetPay branch.
        if (getCanHuaWeiPay()) {
            getHuaWeiPay();
        } else {
            GetPay();
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvPayRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(HPayRecordActivity.class);
                goPoint("own_click_zs_mingxi");
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == click_data) {
                    return;
                }
                //无 h5 充值按钮，直接走原充值
                if (!isStartH5Pay) {
                    // getCanHuaWeiPay returns false, so the direct store path here is always
                    // clickGooglePay.
                    if (getCanHuaWeiPay()) {
                        clickHuaWeiPay();
                    } else {
                        clickGooglePay();
                    }
                    return;
                }
                // With the web route on, the dialog's "google" answer takes the store path and
                // "other" calls goH5Pay; any other value does nothing.
                new HPayMethodSelectDialog(mContext, new HPayMethodSelectDialog.PayMethodSelectCallBack() {
                    @Override
                    public void onSelectPayMethod(String method) {
                        switch (method) {
                            case "google": {
                                if (getCanHuaWeiPay()) {
                                    clickHuaWeiPay();
                                } else {
                                    clickGooglePay();
                                }
                                break;
                            }
                            case "other": {
                                goH5Pay();
                                break;
                            }
                        }
                    }
                }).show(getSupportFragmentManager(), "select_pay");
            }
        });
        tvPayLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores clicks while the link is hidden. The config is read again at click time
                // rather than kept from initView.
                if (tvPayLink.getVisibility() != View.VISIBLE) {
                    return;
                }
                ConfigModel configModel = getConfig();
                if (configModel == null) {
                    return;
                }
                Intent intent = new Intent(mContext, HToWebActivity.class);
                // Prefixing "" makes a null URL arrive as the text "null" instead of null.
                intent.putExtra("url", "" + configModel.getDiamond_More_event_url());
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
    }

    /**
     * 获取huawei支付列表
     */
    private void getHuaWeiPay() {
        // Same endpoint as GetPay plus os=huawei. It is routed to WX_PAY_REQUEST_CODE, whose
        // handler replaces czCoinModelList directly instead of waiting for MPayListEvent.
        HashMap<String, String> param = mContext.getBaseParams();
        param.put("os", "huawei");
        startHttp("POST", "https://api.app.example//api/room/getRechargeV2", param, WX_PAY_REQUEST_CODE);
    }

    /**
     * 点击华为支付
     */
    private void clickHuaWeiPay() {
        if (click_data == null) {
            return;
        }
        String recharge_id = click_data.getProduct_id();
        // A blank product id shows the product-info toast. After the checks, the method only
        // advances lastClickTime and sends no request.
        if (StringUtil.isBlank(recharge_id)) {
            showToast(mContext.getStrRes(R.string.shangpinxinxiyouwu_0c7c4335d25ac064f894dd97c62953b1));
            return;
        }
        if (System.currentTimeMillis() - lastClickTime > intervalTime) {
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * 点击谷歌充值
     */
    private void clickGooglePay() {
        if (click_data == null) {
            return;
        }
        // Needs both the server product id and the SkuDetails attached to the tier; if either is
        // null, the same product-info toast is shown.
        String recharge_id = click_data.getGoogle_product_id();
        SkuDetails skuDetails = click_data.getGoogleInfo();
        if (skuDetails == null || recharge_id == null) {
            showToast(mContext.getStrRes(R.string.shangpinxinxiyouwu_0c7c4335d25ac064f894dd97c62953b1));
            return;
        }
        try {
            if (System.currentTimeMillis() - lastClickTime > intervalTime) {
                lastClickTime = System.currentTimeMillis();
                String currencyType = skuDetails.getPriceCurrencyCode();
                String paymentAmount = skuDetails.getOriginalPrice();
                // When Play reports both currency and price, the order also carries currency_type
                // and the price in micro-units (1,000,000 per currency unit, so 4.99 becomes
                // 4990000). Otherwise the shorter createPay overload sends only the id and the raw
                // SKU JSON.
                if (!StringUtil.isBlank(currencyType) && !StringUtil.isBlank(paymentAmount)) {
                    //收费价格
                    String amount = skuDetails.getOriginalPriceAmountMicros() + "";
                    createPay(recharge_id, skuDetails.getOriginalJson(), currencyType, amount);
                } else {
                    createPay(recharge_id, skuDetails.getOriginalJson());
                }
                //点击充值
                DataReportUtils.getInstance().report("pay_click");
                // Analytics events fire only inside the debounce check, that is, once per order
                // request actually sent.
                FacebookPointUtil.pointEvent(mContext, "pay_click");
                AdjustPointUtil.vestPointEvent("1", "wfhdup", "n63laq", "miqdag", "5ho0yb");
                goPoint("own_click_zs_cz");
            }
        } catch (Exception e) {
            // Any exception, including one from the SkuDetails getters, ends in the product-info
            // toast and sends no order.
            e.printStackTrace();
            showToast(mContext.getStrRes(R.string.shangpinxinxiyouwu_0c7c4335d25ac064f894dd97c62953b1));
        }
    }

    /**
     * Constant false; every Huawei branch in this class depends on it.
     */
    private boolean getCanHuaWeiPay() {
        return false;
    }

    /**
     * Reports a purchase status both to DataReportUtils under google_pay and to the server through
     * putPayNew. Callers here pass 9997 (exception while handling the order response), 9998 (order
     * response unsuccessful or missing fields) or 9999 (order request failed).
     */
    private void setPayNew(String msg, String order_id) {
        try {
            Bundle params = new Bundle();
            params.putString("userId", mContext.getSafeUser().getWowo_id());
            params.putString("orderId", order_id);
            params.putString("status", msg);
            DataReportUtils.getInstance().report("google_pay", params);
            putPayNew(msg, order_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter() {
        payCoinAdapter = new PayCoinAdapter(mContext, czCoinModelList);
        // Three columns, so 7 tiers lay out as rows of 3, 3 and 1. The decoration's 15dp is
        // converted to pixels by SizeUtils.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvPay.setLayoutManager(gridLayoutManager);
        rvPay.setAdapter(payCoinAdapter);
        rvPay.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(15)));
    }

    /**
     * Order id from the last successful order response; mPayRefreshEvent resets it to null. It is
     * built with "" +, so a null id from the server becomes "null".
     */
    private String mOrderId;

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String data) throws IOException {
                // Chooses the response type by request code; unlisted codes return null.
                // CREATE_ORDER_HUAWEI_REASON returns the raw string, since its success branch does
                // nothing with it.
                switch (requestCode) {
                    case WX_PAY_REQUEST_CODE:
                    case GET_PAY_REQUEST:
                        return JSON.parseObject(data, new TypeReference<ApiListResponse<CZCoinModel>>() {
                        });
                    case CREATE_ORDER_CODE:
                        return JSON.parseObject(data, new TypeReference<ApiObjResponse<WxPayParamEntity>>() {
                        });
                    case CREATE_ORDER_HUAWEI:
                    case SUBMIT_PAY_CREATE:
                        return JSON.parseObject(data, new TypeReference<ApiObjResponse<GoogleOrderModel>>() {
                        });
                    case CREATE_ORDER_HUAWEI_REASON:
                        return data;
                    case SUBMIT_REGISTER_HAL:
                        return JSON.parseObject(data, new TypeReference<ApiStringResponse>() {
                        });
                    case CAN_START_H5_PAY:
                        return JSON.parseObject(data, new TypeReference<ApiObjResponse<StatusModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                // The loading dialog is closed for every response, including requests that never
                // opened it.
                closeLoadingDialog();
                switch (requestCode) {
                    // Replaces the list contents in place. An empty result leaves the grid empty
                    // and posts no HPayListEvent, and click_data keeps its previous value.
                    case WX_PAY_REQUEST_CODE: {
                        ApiListResponse response = (ApiListResponse) obj;
                        if (response != null) {
                            if (response.getResult() != null && response.isSuccessed()) {
                                List<CZCoinModel> czCoinModelList1 = response.getResult();
                                if (null != czCoinModelList) {
                                    czCoinModelList.clear();
                                    if (czCoinModelList1 != null && czCoinModelList1.size() > 0) {
                                        czCoinModelList.addAll(czCoinModelList1);
                                        String pays = CGsonUtils.toJson(czCoinModelList1);
                                        HPayListEvent hPayListEvent = new HPayListEvent();
                                        hPayListEvent.setPayList(pays);
                                        EventUtil.post(hPayListEvent);
                                    }
                                }

                            } else {
                                showToast(response.getMsg());
                            }
                        } else {
                            showToast("Get list fail.Try again please.");
                        }
                        break;
                    }
                    // Unlike the case above, this leaves czCoinModelList untouched and only
                    // re-posts the tiers as JSON in an HPayListEvent; the grid is filled by
                    // mPayListEvent. A null-result list throws inside the try and is only logged.
                    case GET_PAY_REQUEST:
                        try {
                            ApiListResponse response = (ApiListResponse) obj;
                            if (response != null) {
                                if (response.getResult() != null && response.isSuccessed()) {
                                    List<CZCoinModel> czCoinModelList1 = response.getResult();
                                    if (czCoinModelList1.size() > 0) {
                                        String pays = CGsonUtils.toJson(czCoinModelList1);
                                        HPayListEvent hPayListEvent = new HPayListEvent();
                                        hPayListEvent.setPayList(pays);
                                        EventUtil.post(hPayListEvent);
                                    }
                                } else {
                                    showToast(response.getMsg());
                                }
                            } else {
                                showToast(getString(R.string.pay_list_fail));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Hands the new order id, SKU info and product id to HGoPayEvent subscribers.
                    case CREATE_ORDER_HUAWEI: {//华为
                        ApiObjResponse<GoogleOrderModel> response = (ApiObjResponse) obj;
                        if (response != null && response.isSuccessed() && null != response.getResult()) {
                            GoogleOrderModel googleOrderModel = response.getResult();
                            mOrderId = "" + googleOrderModel.getOrder_id();
                            HGoPayEvent hGoPayEvent = new HGoPayEvent();
                            hGoPayEvent.setOrder_id(mOrderId);
                            hGoPayEvent.setGoogleInfo(googleOrderModel.getGoogleInfo());
                            hGoPayEvent.setProduct_id(googleOrderModel.getProduct_id());
                            EventUtil.post(hGoPayEvent);
                        } else {
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.msg_network_unavailable));
                            }
                        }
                        break;
                    }
                    case SUBMIT_PAY_CREATE: {//谷歌
                        try {
                            ApiObjResponse<GoogleOrderModel> response = (ApiObjResponse) obj;
                            // Besides success, the response must carry a result with both an order
                            // id and googleInfo. If anything is missing, the outcome is reported
                            // as 9998 with whatever order id is present.
                            if (response != null && response.isSuccessed() && null != response.getResult() && null != response.getResult().getOrder_id() && null != response.getResult().getGoogleInfo()) {
                                GoogleOrderModel googleOrderModel = response.getResult();
                                mOrderId = "" + googleOrderModel.getOrder_id();
                                HGoPayEvent hGoPayEvent = new HGoPayEvent();
                                hGoPayEvent.setOrder_id(mOrderId);
                                hGoPayEvent.setGoogleInfo(googleOrderModel.getGoogleInfo());
                                EventUtil.post(hGoPayEvent);
                            } else {
                                if (response != null) {
                                    // A successful response that lacks fields shows no toast, only
                                    // the status report.
                                    if (!response.isSuccessed()) {
                                        showToast(response.getMsg());
                                    }
                                    if (null != response.getResult()) {
                                        setPayNew("9998", "" + response.getResult().getOrder_id());
                                    } else {
                                        setPayNew("9998", "");
                                    }
                                } else {
                                    showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                                    setPayNew("9998", "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            setPayNew("9997", "");
                        }
                        break;
                    }
                    // Responses to putPay and putPayNew need no handling.
                    case CREATE_ORDER_HUAWEI_REASON://华为
                        break;

                    case SUBMIT_REGISTER_HAL://H5 注册与获取支付方式
                        ApiStringResponse response = (ApiStringResponse) obj;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                try {
                                    String obj_data = response.getResult();
                                    // The result is itself a JSON string. Its redirectUrl is
                                    // opened in HToWebActivity without a title, and a parse
                                    // failure or missing key is only logged.
                                    JSONObject data = (JSONObject) JSON.parseObject(obj_data);
                                    String redirectUrl = (String) data.get("redirectUrl");
                                    Intent intent = new Intent(mContext, HToWebActivity.class);
                                    intent.putExtra("url", redirectUrl);
                                    intent.putExtra("need_title", false);
                                    launchActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.msg_network_unavailable));
                        }
                        break;
                    case CAN_START_H5_PAY:
                        ApiObjResponse<StatusModel> model = (ApiObjResponse<StatusModel>) obj;
                        // Only status "1" enables the web route. Nothing in this class sets
                        // isStartH5Pay back to false once it is true.
                        if (model != null && model.isSuccessed() && "1".equals(model.getResult().getStatus())) {
                            isStartH5Pay = true;
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int state, Exception e) {
                closeLoadingDialog();
                // On SUBMIT_PAY_CREATE the failure is reported as 9999 with no toast.
                // CREATE_ORDER_CODE has its own toast, and every other code shows the generic
                // network toast.
                switch (requestCode) {
                    case CREATE_ORDER_CODE:
                        showToast(getStrRes(R.string.weixindingdanchuangj));
                        break;
                    case SUBMIT_PAY_CREATE:
                        setPayNew("9999", "");
                        break;
                    default:
                        showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                        break;
                }
            }
        };
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnClickItemEvent(ClickPayCoin clickPayCoin) {
        // Clears every selection flag, then selects the tapped position. getPosition must be a
        // valid index into czCoinModelList, or get throws on the main thread.
        for (int i = 0; i < czCoinModelList.size(); i++) {
            czCoinModelList.get(i).setSelect(false);
        }
        czCoinModelList.get(clickPayCoin.getPosition()).setSelect(true);
        payCoinAdapter.notifyDataSetChanged();
        click_data = czCoinModelList.get(clickPayCoin.getPosition());
        //钻石档位
        goPoint(" own_click_zs_dangwei");
    }

    private void GetPay() {
        HashMap<String, String> param = mContext.getBaseParams();
        startHttp("POST", "https://api.app.example//api/room/getRechargeV2", param, GET_PAY_REQUEST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mPayListEvent(MPayListEvent mPayListEvent) {
        if (mPayListEvent == null) {
            return;
        }
        try {
            List<CZCoinModel> payList = CGsonUtils.arrayJson(mPayListEvent.getPayList(), new TypeToken<List<CZCoinModel>>() {
            });
            // Requires payCoinAdapter, so an event that arrives before initAdapter adds nothing.
            // The payload is appended to the current contents without clearing them, and index 0
            // becomes selected and stored in click_data.
            if (payList != null && payList.size() > 0 && payCoinAdapter != null) {
                czCoinModelList.addAll(payList);
                if (czCoinModelList != null && czCoinModelList.size() > 0) {
                    czCoinModelList.get(0).setSelect(true);
                    click_data = czCoinModelList.get(0);
                }
                if (payCoinAdapter != null) {
                    payCoinAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mPayRefreshEvent(MPayRefreshEvent mPayRefreshEvent) {
        try {
            // Clears the pending order both in memory and under the MMKV key orderid, then shows
            // the balance from getSafeUser.
            this.mOrderId = null;
            CMMKVUtils.enter("orderid", "");
            if (mPayRefreshEvent != null) {
                tvZuanshiNum.setText("" + mContext.getSafeUser().getDiamond_num());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMPayRefreshDiamondNumEvent(MPayRefreshDiamondNumEvent mPayRefreshEvent) {
        try {
            // Only redraws the balance; unlike mPayRefreshEvent, it keeps mOrderId and the stored
            // order id.
            tvZuanshiNum.setText("" + mContext.getSafeUser().getDiamond_num());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void putPay(String msg, String mOrderId) {
        try {
            // Same report as putPayNew, but sends the status under msg instead of msg_new. Any
            // exception, such as one while reading the user, is swallowed, so reporting cannot
            // interrupt the caller.
            HashMap<String, String> param = mContext.getBaseParams();
            param.put("wowo_id", mContext.getSafeUser().getWowo_id());
            param.put("order_id", mOrderId);
            param.put("msg", msg);
            startHttp("POST", InterfaceAddress.URL_HUAWEI_PAY_REASON, param, CREATE_ORDER_HUAWEI_REASON);
        } catch (Exception e) {

        }

    }

    private void putPayNew(String msg, String mOrderId) {
        try {
            HashMap<String, String> param = mContext.getBaseParams();
            param.put("wowo_id", mContext.getSafeUser().getWowo_id());
            param.put("order_id", mOrderId);
            param.put("msg_new", msg);
            startHttp("POST", InterfaceAddress.URL_HUAWEI_PAY_REASON, param, CREATE_ORDER_HUAWEI_REASON);
        } catch (Exception e) {

        }

    }


    private void createPay(String product_id, String infos) {
        // Both overloads show the loading dialog and post to the same endpoint under
        // SUBMIT_PAY_CREATE. The SKU JSON is URL-encoded before it is added as a parameter.
        showLoadingDialog(true);
        HashMap<String, String> param = mContext.getBaseParams();
        param.put("wowo_id", mContext.getSafeUser().getWowo_id());
        param.put("recharge_id", product_id);
        param.put("googleInfo", EncodeUtils.urlEncode(infos));//URL 编码
        startHttp("POST", InterfaceAddress.URL_GOOGLE_PAY_CREATE_HALAN, param, SUBMIT_PAY_CREATE);
    }

    private void createPay(String productId, String infos, String currencyType, String originalPriceAmountMicros) {
        showLoadingDialog(true);
        // Adds currency_type and the micro-unit payment_amount to the parameters the shorter
        // overload sends.
        HashMap<String, String> param = mContext.getBaseParams();
        param.put("wowo_id", mContext.getSafeUser().getWowo_id());
        param.put("recharge_id", productId);
        param.put("googleInfo", EncodeUtils.urlEncode(infos));//URL 编码
        param.put("currency_type", currencyType);
        param.put("payment_amount", originalPriceAmountMicros);
        startHttp("POST", InterfaceAddress.URL_GOOGLE_PAY_CREATE_HALAN, param, SUBMIT_PAY_CREATE);
    }

    //H5 充值方式接口。
    private void goH5Pay() {
        // Built from a fresh map rather than getBaseParams and sent with POST_NO_JM. click_data
        // must be non-null, which the btnPay listener checks before it shows the dialog.
        HashMap<String, String> params = new HashMap<>(5);
        params.put("pay_id", String.valueOf(click_data.getId()));//充值档位ID
        params.put("pay_type", click_data.getPay_type());//支付方式
        params.put("source", "2");
        params.put("os", "android");//设备：ios/android
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        startHttp("POST_NO_JM", "https://api.app.example//app/h5Pay/startPay", params, SUBMIT_REGISTER_HAL);
    }

    /**
     * 查询是否开启 H5 充值
     */
    private void isGoStartH5Pay() {
        // The answer is handled under CAN_START_H5_PAY, where it can only ever switch isStartH5Pay
        // on.
        HashMap<String, String> params = mContext.getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        startHttp("POST_NO_JM", "https://api.app.example//api/config/h5payStart", params, CAN_START_H5_PAY);
    }

}
