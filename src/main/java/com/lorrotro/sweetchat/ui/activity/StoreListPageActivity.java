/*
 * Shows a three-column grid of shop goods for the one category chosen by the launching Intent, and
 * lets the user buy an item or start giving it to a friend. The list is fetched by POST when the
 * screen is built and again on every resume, coin refresh event and successful purchase. A grid
 * tap stores the tapped item in chooseData and opens a reused detail dialog. That dialog calls
 * back into the pay and gift handlers, which check the user's balance and then either send the buy
 * request or open the gift screen. A successful buy replaces the stored user and offers a
 * follow-up action chosen by the returned use type. The EventBus subscription runs from initView
 * until onDestroy.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.ShopDialogGoodsPriceCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.ActivityStoreListPageBinding;
import com.lorrotro.sweetchat.event.CloseStoreEvent;
import com.lorrotro.sweetchat.event.JumpSquareEvent;
import com.lorrotro.sweetchat.event.RefreshCoinEvent;
import com.lorrotro.sweetchat.event.RefreshSquareDataEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ShopThemeBuyModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopGoodsPriceLevelModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToGiveGiftActivity;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HSetUserActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity;
import com.lorrotro.sweetchat.ui.activity.pay.HPayCoinActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_mine.ShopListAdapter;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.ui.dialog.SayHiSendDialog;
import com.lorrotro.sweetchat.ui.dialog.ShopItemInfoDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ShopDialogGoodsPriceCallBack so the detail dialog can report pay and gift taps here,
 * along with the index of the price level the user picked.
 */
@SuppressWarnings("all")
public class StoreListPageActivity extends BaseActivity implements ShopDialogGoodsPriceCallBack {

    private ActivityStoreListPageBinding mBinding;

    /**
     * Category index from the Intent. getDressType and getType map 0 to 7 to request values; any
     * other value maps to an empty string. It is also passed on to HStoreMyActivity, and 2 adds
     * type=1 to a buy.
     */
    private int page = 0;
    /**
     * Sent as num_type by the list request, the buy request and the gift bundle; defaults to 2
     * when the Intent lacks it.
     */
    private int use_account = 2;
    private String title = "";
    private ShopListAdapter mAdapter;
    /**
     * Null until the first successful list response, then replaced whole, never merged, by each
     * later response; grid click positions index into it.
     */
    private List<ShopHeadModel> list;
    private ShopItemInfoDialog mShopItemInfoDialog;
    /**
     * Set by a grid tap and read later by the pay and gift handlers, Buy and enterChooseGift; it
     * is not cleared when the dialog closes.
     */
    private ShopHeadModel chooseData;
    /**
     * One timestamp shared by every isDoubleClick caller, so a pay or gift tap within 800 ms of
     * the grid tap that opened the dialog is silently dropped.
     */
    private long mLastClickTime;
    private SVGAParser parser;
    /**
     * Defaults to 0; decides what the "sing_vote" and "square_props" follow-ups do after a
     * purchase.
     */
    private int goType;

    @Override
    public void initParam() {
        Intent intent = this.getIntent();
        if (intent != null) {
            page = intent.getIntExtra("page", 0);
            use_account = intent.getIntExtra("use_account", 2);
            // getStringExtra returns null when the extra is absent, which overwrites the ""
            // default.
            title = intent.getStringExtra("title");
            goType = intent.getIntExtra("goType", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so this destroyed screen stops receiving events.
        EventUtil.unregister(this);
    }

    @Override
    public void initView() {
        mBinding = ActivityStoreListPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Must happen before any event is posted for the subscriber methods at the end of the
        // class to run.
        EventUtil.register(this);

        mBinding.tvTitle.setText(title);
        setStatusBar(mBinding.vBg, mBinding.vTop);
        try {
            parser = new SVGAParser(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onResume also reloads the list through RefreshUI, so the grid is refetched each time the
        // screen comes back to the front.
        getDataList();
    }

    @Override
    public void initListener() {
        mBinding.rlBack.setOnClickListener(v -> finish());
        mBinding.rlRight.setOnClickListener(v -> {
            launchActivity(HStoreMyActivity.class);
        });
    }

    @Override
    public void initValue() {

    }

    /**
     * Only num_type 1 (coin balance) and 2 (diamond balance) are handled; other values do nothing.
     * The balance is compared with the item's getNum, not with the price level at position. For
     * example, num 100 against 80 coins opens the top-up prompt, and 100 against 120 calls Buy.
     */
    @Override
    public void clickPayClickListener(int position) {
        if (chooseData != null) {
            switch (chooseData.getNum_type()) {
                case 1://金币
                    if (mUser.getCoin_num() >= chooseData.getNum()) {
                        Buy(position);
                    } else {
                        new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getStrRes(R.string.quchongzhis), new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                launchActivity(HGoldActivity.class);
                                // Closes this store screen as well, so the user returns to the
                                // previous screen after the top-up screen.
                                mContext.finish();
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        }).show();
                    }
                    break;
                case 2://钻石
                    if (mUser.getDiamond_num() >= chooseData.getNum()) {
                        Buy(position);
                    } else {
                        new HOkAndCancelDialog(mContext, getStrRes(R.string.shop_daimond_no), getStrRes(R.string.plate_yes), getStrRes(R.string.plate_no), new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                launchActivity(HPayCoinActivity.class);
                                mContext.finish();
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        }).show();
                    }
                    break;
            }
        } else {
            // Reached when no grid item has been tapped yet.
            showToast(mContext.getStrRes(R.string.ninhaiweixuanzeyaogo_49fb00ce6cd2801952e29b09bbec74b9));
        }
    }

    /**
     * Same balance gating as the pay handler, but a sufficient balance leads to enterChooseGift
     * instead of a purchase.
     */
    @Override
    public void clickZengSongClickListener(int position) {
        if (chooseData != null) {
            switch (chooseData.getNum_type()) {
                case 1://金币
                    if (mUser.getCoin_num() >= chooseData.getNum()) {
                        enterChooseGift(position);
                    } else {
                        new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getStrRes(R.string.quchongzhis), new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                launchActivity(HGoldActivity.class);
                                mContext.finish();
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        }).show();
                    }
                    break;
                case 2://钻石
                    if (mUser.getDiamond_num() >= chooseData.getNum()) {
                        enterChooseGift(position);
                    } else {
                        new HOkAndCancelDialog(mContext, mContext.getString(R.string.shop_daimond_no), getStrRes(R.string.plate_yes), getStrRes(R.string.plate_no), new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                launchActivity(HPayCoinActivity.class);
                                mContext.finish();
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        }).show();
                    }
                    break;
            }
        } else {
            showToast(mContext.getStrRes(R.string.ninhaiweixuanzeyaogo_49fb00ce6cd2801952e29b09bbec74b9));
        }

    }

    @Override
    public void initAdapter() {

        // list may still be null here; the adapter receives data later through setNewData.
        mAdapter = new ShopListAdapter(mContext, list);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        // SizeUtils.dp2px converts 10 dp to pixels for the item decoration.
        mBinding.rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(10)));
        mBinding.rvList.setLayoutManager(manager);
        mBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Debounce against repeated taps; it also records the time that later pay and gift
            // taps are measured against.
            if (isDoubleClick()) return;
            chooseData = list.get(position);
            if (chooseData != null) {
                // The dialog is created once and reused, and reports back to this activity through
                // the callback interface.
                if (mShopItemInfoDialog == null) {
                    mShopItemInfoDialog = new ShopItemInfoDialog(mContext);
                    mShopItemInfoDialog.setClickListener(StoreListPageActivity.this);
                }
                // Prevents resetting the data of a dialog that is already open.
                if (!mShopItemInfoDialog.isShowing()) {
                    mShopItemInfoDialog.setData(chooseData);
                    mShopItemInfoDialog.show();
                }
            }
        });

    }

    @Override
    public void initNetCallback() {
        // Each response is first parsed by request code in onParseCallback, then handled in
        // onSuccessCallback with the parsed object.
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case URL_BUY_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<ShopThemeBuyModel>>() {
                        });
                }
                // Unknown request codes parse to null, and onSuccessCallback then ignores them.
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                // Only Buy shows the loading dialog, but every response closes it.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        ApiListResponse<ShopHeadModel> response = (ApiListResponse<ShopHeadModel>) result;
                        // A null response is ignored silently; a non-null failure shows the server
                        // message.
                        if (response != null && response.isSuccessed()) {
                            list = response.getResult();
                            // The adapter gets the same list instance that grid clicks index into,
                            // so positions stay aligned.
                            mAdapter.setNewData(list);
                        } else if (response != null) {
                            showToast(response.getMsg());
                        }
                        break;
                    case URL_BUY_REQUEST:
                        ApiObjResponse<ShopThemeBuyModel> response1 = (ApiObjResponse<ShopThemeBuyModel>) result;
                        if (response1 != null && response1.isSuccessed() && response1.getResult() != null) {
                            UserModel userModel = response1.getResult().getUserModel();
                            String useType = MyCommonUtil.goS(response1.getResult().getUse_type());//表示使用的类型
                            // A successful response whose user lacks a wowo_id does nothing at
                            // all: no user update, no dialog and no toast.
                            if (userModel != null && !StringUtils.isEmpty(userModel.getWowo_id())) {
                                // The stored user provides identity, mic identity and online
                                // status, which are copied onto the returned model before it
                                // replaces the stored user. If the stored user is null, the
                                // exception is caught and the returned model is kept without those
                                // fields.
                                mUser = getUser_2();
                                try {
                                    userModel.setIdentity(mUser.getIdentity());
                                    userModel.setMic_identity(mUser.getMic_identity());
                                    userModel.setIs_online(mUser.getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mUser = userModel;
                                setUser(mUser);
                                // Reloads the user and the list and closes the detail dialog
                                // before the result dialog is shown.
                                RefreshUI();

                                // An empty or "default" use type gets one message; every other use
                                // type gets the other.
                                String err = TextUtils.isEmpty(useType) || "default".equals(useType) ? mContext.getStrRes(R.string.goumaichenggonghuanshangkankan) : mContext.getStrRes(R.string.goumaichenggong_68209b8d88008603ba7bde64ce65e3d9);
                                new HOkAndCancelDialog(mContext, err, mContext.getStrRes(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3), mContext.getStrRes(R.string.cancel), new DialogOKCallBack() {
                                    @Override
                                    public void onClickOK() {
                                        switch (useType) {
                                            // Use type "3" only closes the dialog.
                                            case "3":
                                                break;
                                            case "4":
                                                Intent intent2 = new Intent(mContext, HSetUserActivity.class);
                                                // Opens HSetUserActivity with the code 910059 for
                                                // use type "4"; use type "5" below passes 910060.
                                                intent2.putExtra("param1", 910059);
                                                mContext.launchActivity(intent2);
                                                break;
                                            case "5":
                                                Intent intent1 = new Intent(mContext, HSetUserActivity.class);
                                                intent1.putExtra("param1", 910060);
                                                mContext.launchActivity(intent1);
                                                break;
                                            case "6"://打招呼语句
                                                new SayHiSendDialog(mContext, null, useType).show();
                                                break;
                                            case "sing_vote":
                                                // Only goType 1 closes the store. A CloseStoreEvent
                                                // reaches this activity too, and its handler calls
                                                // finish as well.
                                                if (goType == 1) {
                                                    EventUtil.post(new CloseStoreEvent());
                                                    finish();
                                                } else {
                                                    mContext.showToast(getString(R.string.sing_fangneishiyong));
                                                }
                                                break;
                                            case "square_props"://广场动态道具
                                                //关闭商城，并跳转到广场
                                                EventUtil.post(new CloseStoreEvent());
                                                if (goType == 0) {
                                                    finish();
                                                    // Only with goType 0 are the jump and square refresh
                                                    // events sent, after this screen finishes.
                                                    EventUtil.post(new JumpSquareEvent());
                                                    //刷新广场数据
                                                    EventUtil.post(new RefreshSquareDataEvent());
                                                } else {
                                                    finish();
                                                }
                                                break;
                                            default:
                                                // Other use types open HStoreMyActivity on the same
                                                // category page.
                                                Intent intent4 = new Intent(mContext, HStoreMyActivity.class);
                                                intent4.putExtra("page", page);
                                                launchActivity(intent4);
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onClickCancel() {
                                    }
                                }).show();
                            }
                        } else if (response1 != null) {
                            showToast(response1.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception exception) {
                closeLoadingDialog();
                // The request code is added to the toast, e.g. 10002 for a failed buy.
                showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        RefreshUI();
    }

    /**
     * Shared by onResume, the post-purchase path and RefreshCoinEvent. It reloads mUser through
     * getSafeUser, refetches the list and hides the detail dialog.
     */
    public void RefreshUI() {
        mUser = mContext.getSafeUser();
        getDataList();
        if (mShopItemInfoDialog != null) mShopItemInfoDialog.dismiss();
    }

    private void enterChooseGift(int select_index) {
        if (isDoubleClick()) return;
        Bundle bundle = new Bundle();
        // Passes the tapped item, the account type, the category label from getType and the chosen
        // price index to the gift screen.
        bundle.putSerializable("chooseData", chooseData);
        bundle.putInt("num_type", use_account);
        bundle.putString("type", getType());
        bundle.putInt("select_index", select_index);//那个价格的
        launchActivity(HFriendToGiveGiftActivity.class, bundle);
    }

    /**
     * Request codes let the shared callback tell list responses from buy responses.
     */
    private static final int URL_GET_DATA_LIST = 10001;

    private void getDataList() {
        HashMap<String, String> post_String_params = getBaseParams();
        post_String_params.put("num_type", use_account + "");
        post_String_params.put("dress_type", getDressType());
        UserModel user_2 = getUser_2();
        // The wowo_id is sent only when a stored user exists.
        if (user_2 != null) post_String_params.put("wowo_id", user_2.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_SHOP_LIST, post_String_params, URL_GET_DATA_LIST);
    }

    private static final int URL_BUY_REQUEST = 10002;

    /**
     * select_index comes from the dialog and indexes chooseData's price levels. An index outside
     * that list throws, and the cast requires the elements to be ShopGoodsPriceLevelModel.
     */
    private void Buy(int select_index) {
        if (isDoubleClick()) return;
        showLoadingDialog(false);
        HashMap<String, String> post_String_params = getBaseParams();
        post_String_params.put("num_type", use_account + "");
        // Concatenating with "" sends the text "null" when wowo_id is null, instead of throwing.
        post_String_params.put("wowo_id", mUser.getWowo_id() + "");
        post_String_params.put("id", chooseData.getId() + "");
        post_String_params.put("price_level_id", ((ShopGoodsPriceLevelModel) chooseData.getPrice_level().get(select_index)).getId() + "");
        post_String_params.put("dress_type", chooseData.getDress_type() + "");
        if (page == 2) {//房间背景
            post_String_params.put("type", "1");
        }
        // Props types above 2 are sent as their number, e.g. props_type 5 gives use_type "5".
        // Otherwise the item's own type string is sent.
        if (chooseData.getProps_type() > 2) {
            post_String_params.put("use_type", String.valueOf(chooseData.getProps_type()));
        } else {
            post_String_params.put("use_type", chooseData.getType());
        }
        startHttp("POST", InterfaceAddress.URL_BUY_GOODS, post_String_params, URL_BUY_REQUEST);
    }

    /**
     * Maps the category index to the dress_type request value, e.g. page 2 gives "5" and page 7
     * gives "9"; any index outside 0 to 7 gives "".
     */
    private String getDressType() {
        String dressType = "";
        switch (page) {
            case 0:
                dressType = "3";
                break;
            case 1:
                dressType = "1";
                break;
            case 2:
                dressType = "5";
                break;
            case 3:
                dressType = "2";
                break;
            case 4:
                dressType = "4";
                break;
            case 5:
                dressType = "6";
                break;
            case 6:
                dressType = "7";
                break;
            case 7:
                dressType = "9";
                break;
        }
        return dressType;
    }


    /**
     * Maps the same category indexes to the label sent as "type" to the gift screen; an unmatched
     * index gives "".
     */
    private String getType() {
        String type = "";
        switch (page) {
            case 0:
                type = "座驾";
                break;
            case 1:
                type = "头像框";
                break;
            case 2:
                type = "房间背景";
                break;
            case 3:
                type = "气泡";
                break;
            case 4:
                type = "浮屏";
                break;
            case 5:
                type = "道具";
                break;
            case 6:
                type = "名片";
                break;
            case 7:
                type = "音波";
                break;
        }
        return type;
    }

    /**
     * Sizes bg to the status bar height and lets ImmersionBar draw the bar with dark icons. It
     * uses RelativeLayout params, so bg is expected inside a RelativeLayout, and any exception is
     * only printed.
     */
    public void setStatusBar(View bg, View top) {//刘海
        try {
            RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
            bg.setLayoutParams(mlp);
            bg.setBackgroundResource(R.color.mine_shop_bg);
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(top)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A call within 800 ms of the last accepted call returns true and does not move the timestamp.
     * Example: an accepted tap at 1000 ms, then taps at 1500 ms (rejected) and 1900 ms (900 ms
     * after 1000, accepted). Math.abs also rejects a call when the clock moved back by less than
     * 800 ms.
     */
    private boolean isDoubleClick() {
        long curTime = System.currentTimeMillis();
        if (Math.abs(curTime - mLastClickTime) < 800) {
            return true;
        }
        mLastClickTime = curTime;
        return false;
    }

    /**
     * Runs on the main thread because RefreshUI touches views and the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCoinEvent(RefreshCoinEvent event) {
        RefreshUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeStoreEvent(CloseStoreEvent event) {
        try {
            // finish is wrapped so that a late event arriving while the activity is already
            // finishing only prints its exception.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
