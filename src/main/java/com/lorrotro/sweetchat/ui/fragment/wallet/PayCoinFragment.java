/*
 * Lists diamond recharge packages in a three-column grid, tracks the selected package, and starts
 * a purchase through Google Play billing or through a web payment page. On start it asks the
 * server whether web payment is enabled and requests the package list. The list reply is forwarded
 * as an HPayListEvent, and packages reach the grid only when an MPayListEvent arrives back on the
 * event bus. Every request goes through startHttp with a request code, and the single
 * NetAndParseCallback built in initNetCallback parses and handles each reply by that code. Order
 * creation hands the new order to billing through HGoPayEvent, and refresh events update the shown
 * diamond balance.
 */
package com.lorrotro.sweetchat.ui.fragment.wallet;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.reflect.TypeToken;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentPayCoinBinding;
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

/**
 * 钻石充值
 *
 */
public class PayCoinFragment extends BaseFragment {

    /**
     * 获取充值列表（华为）
     */
    private static final int WX_PAY_REQUEST_CODE = 100001;
    /**
     * 创建微信订单号
     */
    private static final int CREATE_ORDER_CODE = 100002;
    /**
     * 华为选择商品
     */
    private static final int CREATE_ORDER_HUAWEI = 100003;
    /**
     * 上传证明原因
     */
    private static final int CREATE_ORDER_HUAWEI_REASON = 100009;
    /**
     * 获取充值列表
     */
    private static final int GET_PAY_REQUEST = 100005;

    /**
     * 谷歌支付
     */
    private static final int SUBMIT_PAY_CREATE = 100008;
    /**
     * Inflated in initView; the callbacks and event handlers read it, so they rely on initView
     * having run first.
     */
    private FragmentPayCoinBinding mBinding;
    /**
     * The adapter's backing list. initAdapter passes this same instance to the adapter, so
     * handlers change it in place and then call notifyDataSetChanged instead of replacing it.
     */
    List<CZCoinModel> czCoinModelList;
    PayCoinAdapter payCoinAdapter;
    /**
     * Holds the order id from the latest successful order creation and is cleared to null when an
     * MPayRefreshEvent arrives.
     */
    private String mOrderId;
    /**
     * Debounce state for clickGooglePay: the time of the last accepted click and the minimum gap
     * in milliseconds before another click is accepted.
     */
    private long lastClickTime = 0;
    private long intervalTime = 1000;

    /**
     * The package currently selected in the grid. It is set from the first item of an
     * MPayListEvent or by a ClickPayCoin event and stays null until then, so the pay button does
     * nothing before a list arrives.
     */
    CZCoinModel click_data;

    /**
     * Becomes true only when the switch request (code 910079) returns status "1" and is never
     * reset, so taps made before that reply go straight to Google billing.
     */
    private boolean isStartH5Pay = false;//是否开启网页支付

    /**
     * Posts RefreshWebDimonEvent before unregistering so other subscribers can refresh after this
     * screen closes; the unregister pairs with the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.post(new RefreshWebDimonEvent());
        EventUtil.unregister(this);
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentPayCoinBinding.inflate(inflater);
        mRootView = mBinding.getRoot();

        // Registering here lets the @Subscribe handlers below receive list, click and refresh
        // events for the fragment's whole lifetime.
        EventUtil.register(this);

        czCoinModelList = new ArrayList<>();

        // Shows the balance cached on mUser; the refresh handlers below later overwrite it with
        // the value from getSafeUser.
        mBinding.tvZuanshiNum.setText(mUser.getDiamond_num() + "");

        // The extra link shows only when the config exists and its Diamond_More_open flag equals
        // 1, with text chosen by LanguageUtil from the three language-specific names. Any
        // exception while reading the config hides the link.
        try {
            ConfigModel configModel = getConfig();
            if (configModel != null && configModel.getDiamond_More_open() == 1) {
                mBinding.tvPayLink.setText(LanguageUtil.getLanguageString(configModel.getDiamond_ar_name(), configModel.getDiamond_zh_name(), configModel.getDiamond_en_name()));
                // setFlags replaces all paint flags with the underline flag, which clears
                // anti-aliasing; that is why the next line turns it back on.
                mBinding.tvPayLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mBinding.tvPayLink.getPaint().setAntiAlias(true);//抗锯齿
                mBinding.tvPayLink.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvPayLink.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mBinding.tvPayLink.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public void initValue() {
        EventUtil.post(new RefreshUserInfoEvent());
        // The switch request and the list request are sent together, and their replies can arrive
        // in either order; only the switch reply sets isStartH5Pay.
        isGoStartH5Pay();//检测是否开启网页支付
        // getCanHuaWeiPay returns false, so this always takes the GetPay branch.
        if (getCanHuaWeiPay()) {
            getHuaWeiPay();
        } else {
            GetPay();
        }
    }

    @Override
    public void initListener() {
        mBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selected package there is nothing to buy, so the click is ignored.
                if (click_data == null) return;

                if (isStartH5Pay) {//需要选择支付方式
                    // The dialog reports "google" or "other"; any other string matches no case in
                    // the switch and does nothing.
                    HPayMethodSelectDialog dialog = new HPayMethodSelectDialog(mContext, new HPayMethodSelectDialog.PayMethodSelectCallBack() {
                        @Override
                        public void onSelectPayMethod(String payMethod) {
                            switch (payMethod) {
                                case "google":
                                    if (getCanHuaWeiPay()) return;
                                    clickGooglePay();
                                    break;
                                case "other":
                                    goH5Pay();
                                    break;
                            }
                        }
                    });
                    dialog.show(getChildFragmentManager(), "select_pay");
                } else {//直接走google
                    if (getCanHuaWeiPay()) return;
                    clickGooglePay();
                }
            }
        });

        mBinding.tvPayLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility check stops clicks while the link is hidden. The event URL is
                // read from the config at click time, and concatenating "" turns a null URL into
                // the text "null".
                if (mBinding.tvPayLink.getVisibility() != View.VISIBLE || getConfig() == null) return;
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", getConfig().getDiamond_More_event_url() + "");
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });

    }

    /**
     * Creates a server order for the selected package before billing starts. It needs both the
     * Google product id and the SkuDetails attached to the package; if either is missing it shows
     * the product info error toast.
     */
    private void clickGooglePay() {
        if (click_data == null) return;

        final String google_id = click_data.getGoogle_product_id();
        final SkuDetails skuDetails = click_data.getGoogleInfo();
        if (skuDetails == null || google_id == null) {
            showToast(mContext.getStrRes(R.string.shangpinxinxiyouwu_0c7c4335d25ac064f894dd97c62953b1));
            return;
        }
        try {
            // lastClickTime starts at 0, so the first click passes. A second click 600 ms later
            // gives 600 > 1000, which is false, so it is dropped without feedback; a click 1500 ms
            // later passes and resets the timer.
            if (System.currentTimeMillis() - lastClickTime > intervalTime) {//点击间隔时间大于1秒才可以点击
                lastClickTime = System.currentTimeMillis();
                String currencyType = skuDetails.getPriceCurrencyCode();
                // Despite its name, this variable holds the formatted original price string and is
                // used only for the blank check. The value actually sent is
                // getOriginalPriceAmountMicros, the price in micro-units, e.g. 1990000 for a price
                // of 1.99.
                String priceAmountMicros = skuDetails.getOriginalPrice();
                // When the currency or the price text is blank, the overload without currency_type
                // and payment_amount is used.
                if (StringUtil.isBlank(currencyType) || StringUtil.isBlank(priceAmountMicros)) {
                    createPay(google_id, skuDetails.getOriginalJson());
                } else {
                    createPay(google_id, skuDetails.getOriginalJson(), currencyType, skuDetails.getOriginalPriceAmountMicros() + "");
                }
                // Analytics are reported only for clicks that pass the debounce, after the order
                // request has been sent.
                DataReportUtils.getInstance().report("pay_click");
                FacebookPointUtil.pointEvent(mContext, "pay_click");//充值点击
                AdjustPointUtil.vestPointEvent("1", "wfhdup", "n63laq", "miqdag", "5ho0yb");
                goPoint("own_click_zs_cz");
            }
        } catch (Exception e) {
            // Any exception from reading the SkuDetails or sending the request shows the same
            // product info error toast.
            e.printStackTrace();
            showToast(mContext.getStrRes(R.string.shangpinxinxiyouwu_0c7c4335d25ac064f894dd97c62953b1));
        }
    }

    private boolean getCanHuaWeiPay() {
        // Always false here, so initValue never picks the Huawei list request, and the Google
        // branches in initListener never return early.
        return false;
    }

    @Override
    public void initAdapter() {
        payCoinAdapter = new PayCoinAdapter(mContext, czCoinModelList);
        // Uses three columns. The item decoration receives 15 dp, converted to pixels, as the last
        // of its four spacing values.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mBinding.rvPay.setLayoutManager(manager);
        mBinding.rvPay.setAdapter(payCoinAdapter);
        mBinding.rvPay.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(15)));
    }

    @Override
    public void initNetCallback() {
        // Each reply is identified by the request code given to startHttp. onParseCallback picks
        // the response type from that code, and onSuccessCallback casts the entity back to the
        // same type, so the two switches must stay in step.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(final int code, String body) throws IOException {
                switch (code) {
                    case WX_PAY_REQUEST_CODE://获取充值列表
                    case GET_PAY_REQUEST:
                        return JSON.parseObject(body, new TypeReference<ApiListResponse<CZCoinModel>>() {
                        });
                    case CREATE_ORDER_CODE://微信充值订单号
                        return JSON.parseObject(body, new TypeReference<ApiObjResponse<WxPayParamEntity>>() {
                        });
                    case CREATE_ORDER_HUAWEI_REASON:
                        // The reason-upload reply is returned as the raw body and has no case in
                        // onSuccessCallback, so a successful upload has no visible effect.
                        return body;
                    case CREATE_ORDER_HUAWEI://创建华为支付订单
                        return JSON.parseObject(body, new TypeReference<ApiObjResponse<GoogleOrderModel>>() {
                        });
                    case SUBMIT_PAY_CREATE: {//谷歌支付订单
                        return JSON.parseObject(body, new TypeReference<ApiObjResponse<GoogleOrderModel>>() {
                        });
                    }
                    case 910078: //网页支付跳转地址
                        return JSON.parseObject(body, new TypeReference<ApiStringResponse>() {
                        });
                    case 910079: //判断是否开启网页支付
                        return JSON.parseObject(body, new TypeReference<ApiObjResponse<StatusModel>>() {
                        });
                }
                // Codes not listed above parse to null.
                return null;
            }

            @Override
            public void onSuccessCallback(int code, Object entity) {
                // Closes the loading dialog that createPay opens; this runs for every reply code.
                closeLoadingDialog();
                switch (code) {
                    case WX_PAY_REQUEST_CODE: {//充值列表
                        // The Huawei-list reply replaces the contents of czCoinModelList and also
                        // forwards the list as JSON in an HPayListEvent. An empty result leaves
                        // the list cleared and posts nothing.
                        ApiListResponse<CZCoinModel> listData = (ApiListResponse<CZCoinModel>) entity;
                        if (listData != null) {
                            if (listData.getResult() != null && listData.isSuccessed()) {
                                List<CZCoinModel> result = listData.getResult();
                                if (czCoinModelList != null) {
                                    czCoinModelList.clear();
                                    if (result != null && result.size() > 0) {
                                        czCoinModelList.addAll(result);
                                        String payList = CGsonUtils.toJson(result);
                                        HPayListEvent hPayListEvent = new HPayListEvent();
                                        hPayListEvent.setPayList(payList);
                                        EventUtil.post(hPayListEvent);
                                    }
                                }
                            } else {
                                showToast(listData.getMsg());
                            }
                        } else {
                            showToast("Get list fail.Try again please.");
                        }
                        break;
                    }
                    // Unlike the Huawei case, this reply does not touch czCoinModelList. It only
                    // serialises the result with CGsonUtils and posts it as an HPayListEvent, and
                    // the grid fills only in mPayListEvent. An empty result posts nothing, a null
                    // entity shows pay_list_fail, and exceptions are only logged.
                    case GET_PAY_REQUEST: {//获取谷歌支付list
                        try {
                            ApiListResponse<CZCoinModel> listData = (ApiListResponse<CZCoinModel>) entity;
                            if (listData != null) {
                                if (listData.getResult() != null && listData.isSuccessed()) {
                                    List<CZCoinModel> result = listData.getResult();
                                    if (result.size() > 0) {
                                        String payList = CGsonUtils.toJson(result);
                                        HPayListEvent hPayListEvent = new HPayListEvent();
                                        hPayListEvent.setPayList(payList);
                                        EventUtil.post(hPayListEvent);
                                    }
                                } else {
                                    showToast(listData.getMsg());
                                }
                            } else {
                                showToast(getString(R.string.pay_list_fail));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    // Passes the order id, the SkuDetails info and the product id on through
                    // HGoPayEvent. getOrder_id() + "" turns a null id into the text "null".
                    case CREATE_ORDER_HUAWEI: {//华为补充充值订单
                        ApiObjResponse<GoogleOrderModel> listData = (ApiObjResponse<GoogleOrderModel>) entity;
                        if (listData != null && listData.isSuccessed() && listData.getResult() != null) {
                            GoogleOrderModel res = listData.getResult();
                            mOrderId = res.getOrder_id() + "";
                            HGoPayEvent event = new HGoPayEvent();
                            event.setOrder_id(mOrderId);
                            event.setGoogleInfo(res.getGoogleInfo());
                            event.setProduct_id(res.getProduct_id());
                            EventUtil.post(event);
                        } else {
                            if (listData != null) {
                                showToast(listData.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.msg_network_unavailable));
                            }
                        }
                        break;
                    }
                    case SUBMIT_PAY_CREATE: {//谷歌支付
                        try {
                            ApiObjResponse<GoogleOrderModel> listData = (ApiObjResponse<GoogleOrderModel>) entity;
                            // Only a successful reply carrying both an order id and googleInfo
                            // starts billing through HGoPayEvent. Any other shape is reported
                            // through setPayNew with status 9998, keeping the order id when a
                            // result exists. For example, a success reply whose googleInfo is null
                            // uploads 9998 with its order id and shows no toast.
                            if (listData != null && listData.isSuccessed() && listData.getResult() != null && listData.getResult().getOrder_id() != null && listData.getResult().getGoogleInfo() != null) {
                                GoogleOrderModel res = listData.getResult();
                                mOrderId = res.getOrder_id() + "";
                                HGoPayEvent event = new HGoPayEvent();
                                event.setOrder_id(mOrderId);
                                event.setGoogleInfo(res.getGoogleInfo());
                                EventUtil.post(event);
                            } else {
                                if (listData != null) {
                                    if (!listData.isSuccessed()) {
                                        showToast(listData.getMsg());
                                    }
                                    if (listData.getResult() != null) {
                                        setPayNew("9998", listData.getResult().getOrder_id() + "");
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
                            // A cast or read error while handling the reply is reported as status
                            // 9997; transport failures become 9999 in onFailureCallback.
                            setPayNew("9997", "");
                        }
                        break;
                    }
                    case 910078: { //网页充值跳转地址
                        ApiStringResponse response = (ApiStringResponse) entity;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                try {
                                    String payWay = response.getResult();
                                    // The result is itself a JSON string, and its redirectUrl
                                    // field is opened in HToWebActivity without a title bar. A
                                    // missing field gives a null url, and a parse error is only
                                    // logged.
                                    JSONObject jsonObject = JSON.parseObject(payWay);
                                    String redirectUrl = (String) jsonObject.get("redirectUrl");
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

                    }
                    case 910079: { //判断是否开启网页充值
                        ApiObjResponse<StatusModel> o = (ApiObjResponse<StatusModel>) entity;
                        if (o != null && o.isSuccessed()) {
                            StatusModel statusModel = o.getResult();
                            // The status is compared as the string "1"; a null result or any other
                            // value leaves web payment off.
                            if (statusModel != null && "1".equals(statusModel.getStatus())) {
                                isStartH5Pay = true;
                            }
                        }

                        break;
                    }
                }
            }

            @Override
            public void onFailureCallback(int code, int errorCode, Exception e) {
                closeLoadingDialog();
                // A SUBMIT_PAY_CREATE failure is uploaded as status 9999 without a toast. Every
                // code not listed, including the list, switch and reason-upload requests, shows
                // the network failure toast.
                switch (code) {
                    case CREATE_ORDER_CODE: {//微信充值
                        showToast(getStrRes(R.string.weixindingdanchuangj));
                        break;
                    }
                    case SUBMIT_PAY_CREATE: {//谷歌充值
                        setPayNew("9999", "");
                        break;
                    }
                    default:
                        showToast(mContext.getStrRes(R.string.wangluolianjieshibai_65cb36be4f353dda88194c135d357daf));
                        break;
                }
            }
        };
    }


    /**
     * Keeps a single selection by clearing every item's flag before setting the clicked one. The
     * event position must be a valid index into czCoinModelList; otherwise get() throws
     * IndexOutOfBoundsException, which this handler does not catch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnClickItemEvent(ClickPayCoin clickPayCoin) {
        for (int i = 0; i < czCoinModelList.size(); i++) {
            czCoinModelList.get(i).setSelect(false);
        }
        czCoinModelList.get(clickPayCoin.getPosition()).setSelect(true);
        payCoinAdapter.notifyDataSetChanged();

        click_data = czCoinModelList.get(clickPayCoin.getPosition());
        goPoint( " own_click_zs_dangwei");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mPayListEvent(MPayListEvent mPayListEvent) {
        if (mPayListEvent == null) return;
        try {
            // Parses the JSON package list and appends it to czCoinModelList, then preselects the
            // first item and makes it click_data. Nothing changes when the list is empty or
            // initAdapter has not yet created the adapter. Because the list is appended rather
            // than cleared, a second event adds its items after the existing ones.
            List<CZCoinModel> list = CGsonUtils.arrayJson(mPayListEvent.getPayList(), new TypeToken<List<CZCoinModel>>() {
            });
            if (list != null && list.size() > 0 && payCoinAdapter != null) {
                czCoinModelList.addAll(list);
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
    public void mPayRefreshEvent(MPayRefreshEvent event) {
        try {
            // Handles a refresh after payment: it clears mOrderId, stores an empty string under
            // the "orderid" key through CMMKVUtils, and shows the balance from getSafeUser.
            // Exceptions are only logged.
            mOrderId = null;
            CMMKVUtils.enter("orderid", "");
            if (event != null) {
                int diamondNum = mContext.getSafeUser().getDiamond_num();
                mBinding.tvZuanshiNum.setText(diamondNum + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMPayRefreshDiamondNumEvent(MPayRefreshDiamondNumEvent event) {
        try {
            // The same balance refresh as above, without touching the stored order id.
            int diamondNum = mContext.getSafeUser().getDiamond_num();
            mBinding.tvZuanshiNum.setText(diamondNum + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取华为充值列表
     *
     */
    private void getHuaWeiPay() {
        // Calls the same endpoint as GetPay and differs only by os=huawei and by request code
        // WX_PAY_REQUEST_CODE, whose success handler fills the grid directly.
        HashMap<String, String> map = mContext.getBaseParams();
        map.put("os", "huawei");
        startHttp("POST", "https://api.paydemo.example//api/room/getRechargeV2", map, WX_PAY_REQUEST_CODE);
    }

    /**
     * 上传支付结果
     *
     * @param status
     * @param orderid
     */
    private void setPayNew(String status, String orderid) {
        try {
            // Reports the status to analytics as google_pay with the user id, order id and status,
            // then uploads the same status through putPayNew. This class passes the status codes
            // 9997, 9998 and 9999. Exceptions are logged.
            Bundle bundle = new Bundle();
            bundle.putString("userId", mContext.getSafeUser().getWowo_id());
            bundle.putString("orderId", orderid);
            bundle.putString("status", status);
            DataReportUtils.getInstance().report("google_pay", bundle);
            putPayNew(status, orderid);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取充值列表
     */
    private void GetPay() {
        HashMap<String, String> map = mContext.getBaseParams();
        // Sends only the base params; the reply is handled under GET_PAY_REQUEST.
        startHttp("POST", "https://api.paydemo.example//api/room/getRechargeV2", map, GET_PAY_REQUEST);
    }

    /**
     * 谷歌支付创建订单
     *
     */
    private void createPay(String id, String googleInfo) {
        // The dialog opened here is closed at the start of whichever callback handles
        // SUBMIT_PAY_CREATE. The SkuDetails JSON is URL-encoded before it is put in the form map.
        showLoadingDialog(true);
        HashMap<String, String> map = mContext.getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("recharge_id", id);
        map.put("googleInfo", EncodeUtils.urlEncode(googleInfo));
        startHttp("POST", InterfaceAddress.URL_GOOGLE_PAY_CREATE_HALAN, map, SUBMIT_PAY_CREATE);
    }

    private void createPay(String id, String googleInfo, String currencyType, String priceAmountMicros) {
        // Same as the two-argument createPay, plus currency_type and payment_amount.
        // payment_amount carries the micro-unit value as a decimal string, e.g. "1990000".
        showLoadingDialog(true);
        HashMap<String, String> map = mContext.getBaseParams();
        map.put("wowo_id", mContext.getSafeUser().getWowo_id());
        map.put("recharge_id", id);
        map.put("googleInfo", EncodeUtils.urlEncode(googleInfo));
        map.put("currency_type", currencyType);
        map.put("payment_amount", priceAmountMicros);
        startHttp("POST", InterfaceAddress.URL_GOOGLE_PAY_CREATE_HALAN, map, SUBMIT_PAY_CREATE);
    }

    /**
     * 华为上传原因
     *
     */
    private void putPay(String msg, String order_id) {
        try {
            // Sends the text under the key msg to the reason endpoint; exceptions are silently
            // ignored.
            HashMap<String, String> whiteIdMap = mContext.getBaseParams();
            whiteIdMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
            whiteIdMap.put("order_id", order_id);
            whiteIdMap.put("msg", msg);
            startHttp("POST", InterfaceAddress.URL_HUAWEI_PAY_REASON, whiteIdMap, CREATE_ORDER_HUAWEI_REASON);
        } catch (Exception e) {
        }
    }

    /**
     * 华为上传原因新
     *
     */
    private void putPayNew(String msg, String order_id) {
        try {
            // Differs from putPay only in sending the value under msg_new; setPayNew passes a
            // status code such as 9998 as that value. A failure of this request falls to
            // onFailureCallback's default branch and shows the network failure toast.
            HashMap<String, String> whiteIdMap = mContext.getBaseParams();
            whiteIdMap.put("wowo_id", mContext.getSafeUser().getWowo_id());
            whiteIdMap.put("order_id", order_id);
            whiteIdMap.put("msg_new", msg);
            startHttp("POST", InterfaceAddress.URL_HUAWEI_PAY_REASON, whiteIdMap, CREATE_ORDER_HUAWEI_REASON);
        } catch (Exception e) {
        }
    }

    private void goH5Pay() {
        // Relies on click_data being non-null, which the pay button checks before opening the
        // dialog. The request is sent with POST_NO_JM under code 910078, whose reply carries the
        // redirect URL, and the user id comes from getUser_2.
        HashMap<String, String> map = new HashMap<>(5);
        map.put("pay_id", String.valueOf(click_data.getId()));
        map.put("pay_type", click_data.getPay_type());
        map.put("source", "2");
        map.put("os", "android");
        map.put("wowo_id", mContext.getUser_2().getWowo_id());
        startHttp("POST_NO_JM", "https://api.paydemo.example//app/h5Pay/startPay", map, 910078);
    }

    /**
     * 是否开启网页支付与开关
     */
    private void isGoStartH5Pay() {
        // The reply arrives under code 910079 and can only switch isStartH5Pay on.
        HashMap<String, String> baseParams = mContext.getBaseParams();
        baseParams.put("wowo_id", mContext.getUser_2().getWowo_id());
        startHttp("POST_NO_JM", "https://api.paydemo.example//api/config/h5payStart", baseParams, 910079);
    }
}
