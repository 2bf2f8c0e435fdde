/*
 * Shows one shop category as a three-column grid of items, fetched for a page, currency and entry
 * mode given at creation, and lets the user buy an item or give it as a gift. getDataList posts a
 * request tagged URL_GET_DATA_LIST. The shared network callback parses the reply with fastjson by
 * request code and fills the list and adapter. Tapping an item sets chooseData and opens a detail
 * dialog, which calls back clickPayClickListener or clickZengSongClickListener. Each callback
 * checks the balance matching the item's num_type, then buys, opens the gift flow or offers a
 * top-up. A successful purchase merges and stores the returned user, refreshes the page and offers
 * to use the item according to its use_type.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.ShopDialogGoodsPriceCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentStoreListPageBinding;
import com.lorrotro.sweetchat.event.CloseStoreEvent;
import com.lorrotro.sweetchat.event.JumpSquareEvent;
import com.lorrotro.sweetchat.event.RefreshCoinEvent;
import com.lorrotro.sweetchat.event.RefreshSquareDataEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ShopThemeBuyModel;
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
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.opensource.svgaplayer.SVGAParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ShopDialogGoodsPriceCallBack so the shared ShopItemInfoDialog can call back into the
 * pay and gift handlers with the price index the user picked.
 */
public class StoreListPageFragment extends BaseFragment implements ShopDialogGoodsPriceCallBack {
    private FragmentStoreListPageBinding mBinding;

    /**
     * Bundle key under which newInstance stores the position; onCreate reads it back with the same
     * key.
     */
    private static final String ARG_PARAM2 = "param2";
    private int mPosition;
    /**
     * Selects the category: getDataList and Buy map it through getDressType, getType gives the
     * gift label, and page 2 adds type=1 to a purchase.
     */
    private int page = 0;
    /**
     * Value 3 means that after the first successful load the dialog opens for the item whose id
     * was saved under props_id; it is then set to -1 so this happens once. Values 0 and 1 change
     * what "use now" does for square_props and sing_vote.
     */
    private int goType;
    /**
     * Replaced on every successful load and handed to the adapter, so a grid position indexes the
     * same element here.
     */
    private List<ShopHeadModel> list;
    private ShopListAdapter mAdapter;
    /**
     * Item shown in the detail dialog, read by the pay, gift, Buy and enterChooseGift paths; it
     * stays null until an item is tapped or the goType 3 search runs.
     */
    private ShopHeadModel chooseData;
    /**
     * Created on first use and reused, with this fragment as its click listener.
     */
    private ShopItemInfoDialog mShopItemInfoDialog;
    private SVGAParser parser;

    /**
     * Request codes let the single mCallback tell the list load from the purchase in parse,
     * success and failure.
     */
    private static final int URL_GET_DATA_LIST = 10001;
    private static final int URL_BUY_REQUEST = 10002;
    private int use_account = 2;  // 1金币 2钻石

    /**
     * Values travel in the arguments Bundle so they are restored if the fragment is recreated; the
     * keys must match those read in onCreate.
     */
    public static StoreListPageFragment newInstance(int position, int page, int use_account, int goType) {
        StoreListPageFragment fragment = new StoreListPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM2, position);
        args.putInt("page", page);
        args.putInt("use_account", use_account);
        args.putInt("goType", goType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep position 0, page 0, use_account 2 and goType 0, the
        // same values as the getInt defaults.
        if (getArguments() != null) {
            mPosition = getArguments().getInt(ARG_PARAM2, 0);
            page = getArguments().getInt("page", 0);
            use_account = getArguments().getInt("use_account", 2);
            goType = getArguments().getInt("goType", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the RefreshCoinEvent subscriber stops
        // receiving once the fragment is destroyed.
        EventUtil.unregister(this);
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentStoreListPageBinding.inflate(inflater);
        mRootView = mBinding.getRoot();
        // Registration is what lets the @Subscribe method below receive RefreshCoinEvent posts.
        EventUtil.register(this);

        // A failure here is printed and leaves parser null rather than stopping view setup.
        try {
            parser = new SVGAParser(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the first list load; onResume calls RefreshUI, which requests the list again.
        getDataList();
    }

    @Override
    public void initValue() {
    }

    /**
     * 暴露的点击事件
     *
     * @param selectIndex
     */
    @Override
    public void clickPayClickListener(int selectIndex) {
        // num_type 1 compares the coin balance and 2 the diamond balance against
        // chooseData.getNum(); any other value does nothing. Example: coin_num 50 and num 80 shows
        // the top-up dialog instead of buying.
        if (chooseData != null) {
            switch (chooseData.getNum_type()) {
                case 1:
                    if (mUser.getCoin_num() >= chooseData.getNum()) {
                        Buy(selectIndex);
                    } else {
                        //提示
                        new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getStrRes(R.string.quchongzhis), new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                // Confirming opens the top-up screen and finishes the host
                                // activity, so the store is left behind.
                                launchActivity(HGoldActivity.class);
                                mContext.finish();
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        }).show();
                    }
                    break;
                case 2:
                    if (mUser.getDiamond_num() >= chooseData.getNum()) {
                        Buy(selectIndex);
                    } else {
                        //提示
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
            // Reached when the callback arrives before any item was chosen; only a toast is shown.
            showToast(mContext.getStrRes(R.string.ninhaiweixuanzeyaogo_49fb00ce6cd2801952e29b09bbec74b9));
        }
    }

    /**
     * 暴露的点击事件
     *
     * @param selectIndex
     */
    @Override
    public void clickZengSongClickListener(int selectIndex) {
        // Same balance checks as the pay path, but a sufficient balance opens the friend picker
        // instead of buying.
        if (chooseData != null) {
            switch (chooseData.getNum_type()) {
                case 1:
                    if (mUser.getCoin_num() >= chooseData.getNum()) {
                        enterChooseGift(selectIndex);
                    } else {
                        //提示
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
                case 2:
                    if (mUser.getDiamond_num() >= chooseData.getNum()) {
                        enterChooseGift(selectIndex);
                    } else {
                        //提示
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
        mAdapter = new ShopListAdapter(mContext, list);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        // Only the last spacing argument is non-zero: 10dp converted to pixels for the current
        // screen density.
        mBinding.rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0,
                SizeUtils.dp2px(10)));
        mBinding.rvList.setLayoutManager(manager);
        mBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The 800 ms window shares its timestamp with Buy and enterChooseGift, so a buy or
            // gift request within 800 ms of opening an item is ignored.
            if (isDoubleClick()) return;
            chooseData = list.get(position);
            showItemInfoDialog(chooseData);
        });
    }

    private void showItemInfoDialog(ShopHeadModel shopHeadModel) {
        if (shopHeadModel != null) {
            // The listener is attached only when the dialog is created, so every later item reuses
            // the same dialog and callbacks.
            if (mShopItemInfoDialog == null) {
                mShopItemInfoDialog = new ShopItemInfoDialog(mContext);
                mShopItemInfoDialog.setClickListener(this);
            }
            // While the dialog is showing, a new tap neither replaces its data nor reopens it.
            if (!mShopItemInfoDialog.isShowing()) {
                mShopItemInfoDialog.setData(shopHeadModel);
                mShopItemInfoDialog.show();
            }
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String content) throws IOException {
                // Chooses the response type by request code; an unknown code returns null, which
                // the success handler ignores.
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        return JSON.parseObject(content, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case URL_BUY_REQUEST:
                        return JSON.parseObject(content, new TypeReference<ApiObjResponse<ShopThemeBuyModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                // Closes the loading dialog for either request before the result is checked.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        ApiListResponse<ShopHeadModel> response = (ApiListResponse<ShopHeadModel>) obj;
                        // On failure the server message is toasted when a response exists, and the
                        // previous list stays in place.
                        if (response == null || !response.isSuccessed()) {
                            if (null != response) {
                                showToast(response.getMsg());
                            }
                            return;
                        } else {
                            list = response.getResult();
                            mAdapter.setNewData(list);
                            if (list != null) {
                                // Runs the one-time jump to a specific item when the store was
                                // opened with goType 3.
                                if (goType == 3) {
                                    goType = -1;
                                    // The saved id is cleared straight after reading so later
                                    // reloads do not reopen it. Ids are compared as strings:
                                    // propsId 12 matches id "12". The first match opens its dialog
                                    // and returns; if nothing matches, chooseData is left as the
                                    // last element.
                                    int propsId = CMMKVUtils.outI("props_id");
                                    CMMKVUtils.clear("props_id");
                                    for (int i = 0; i < list.size(); i++) {
                                        chooseData = list.get(i);
                                        if (chooseData.getId().equals(String.valueOf(propsId))) {
                                            showItemInfoDialog(chooseData);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case URL_BUY_REQUEST:
                        ApiObjResponse<ShopThemeBuyModel> responseBuy = (ApiObjResponse<ShopThemeBuyModel>) obj;
                        // A purchase counts only if the response is successful and carries a
                        // result; otherwise the message, if any, is toasted.
                        if (responseBuy == null || !responseBuy.isSuccessed() || responseBuy.getResult() == null) {
                            if (responseBuy != null)
                                showToast(responseBuy.getMsg());
                            return;
                        } else {
                            final UserModel userModel = responseBuy.getResult().getUserModel();
                            final String use_type = MyCommonUtil.goS(responseBuy.getResult().getUse_type());
                            // Nothing further happens unless the returned user has a non-empty
                            // wowo_id.
                            if (userModel != null && !StringUtils.isEmpty(userModel.getWowo_id())) {
                                //购买成功，更新UIupdateUser
                                mUser = getUser();
                                try {
                                    userModel.setIdentity(mUser.getIdentity());//贵族的东西
                                    userModel.setMic_identity(mUser.getMic_identity());//贵族的东西
                                    userModel.setIs_online(mUser.getIs_online());//是否在线
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Stores the merged user, then RefreshUI reloads the list with the
                                // new balances and closes the detail dialog.
                                mUser = userModel;
                                setUser(mUser);
                                RefreshUI();
                                // An empty or "default" use_type picks the first success message;
                                // every other type gets the second.
                                String str = TextUtils.isEmpty(use_type) || "default".equals(use_type) ?
                                        mContext.getStrRes(R.string.goumaichenggonghuanshangkankan) : mContext.getStrRes(R.string.goumaichenggong_68209b8d88008603ba7bde64ce65e3d9);

                                new HOkAndCancelDialog(mContext,
                                        str,
                                        mContext.getStrRes(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3),
                                        mContext.getStrRes(R.string.cancel),
                                        new DialogOKCallBack() {
                                            @Override
                                            public void onClickOK() {
                                                // Each case picks a follow-up for the bought item's
                                                // kind; any unlisted value, including "default",
                                                // opens the owned-items screen for the same page.
                                                switch (use_type) {
                                                    case "6"://打招呼模板
                                                        new SayHiSendDialog(mContext, null, use_type).show();
                                                        break;
                                                    case "5"://声音贩卖机
                                                        Intent intentt = new Intent(mContext, HSetUserActivity.class);
                                                        // HSetUserActivity reads param1 to decide what to
                                                        // open; the two branches differ only in this value.
                                                        intentt.putExtra("param1", 910060);
                                                        mContext.launchActivity(intentt);
                                                        break;
                                                    case "4"://相册贩卖机
                                                        Intent intentC = new Intent(mContext, HSetUserActivity.class);
                                                        intentC.putExtra("param1", 910059);
                                                        mContext.launchActivity(intentC);
                                                        break;
                                                    // Always closes the store through CloseStoreEvent
                                                    // and finishes the activity; only goType 0 also
                                                    // posts the jump and refresh events.
                                                    case "square_props":
                                                        EventUtil.post(new CloseStoreEvent());
                                                        if (goType == 0) {
                                                            getActivity().finish();
                                                            EventUtil.post(new JumpSquareEvent());
                                                            EventUtil.post(new RefreshSquareDataEvent());
                                                        } else {
                                                            getActivity().finish();
                                                        }
                                                        break;
                                                    case "sing_vote":
                                                        // This type can be used only when the store was
                                                        // opened with goType 1; otherwise the user just gets
                                                        // a toast.
                                                        if (goType == 1) {
                                                            EventUtil.post(new CloseStoreEvent());
                                                            getActivity().finish();
                                                        } else {
                                                            mContext.showToast(getString(R.string.sing_fangneishiyong));
                                                        }
                                                        break;
                                                    default:
                                                        Intent intent1 = new Intent(mContext, HStoreMyActivity.class);
                                                        intent1.putExtra("page", page);
                                                        launchActivity(intent1);
                                                        break;
                                                }

                                            }

                                            @Override
                                            public void onClickCancel() {

                                            }
                                        }).show();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception e) {
                // Any failure closes the loading dialog and toasts a message with the request code
                // appended, for example 10002 for a purchase.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example after coming back from a top-up
        // screen, so balances and items are current.
        RefreshUI();
    }

    /**
     * Takes the current user from the host, requests the list again and dismisses the detail
     * dialog; the user reopens it from the refreshed grid.
     */
    public void RefreshUI() {
        mUser = mContext.getSafeUser();
        getDataList();
        if (mShopItemInfoDialog != null) {
            mShopItemInfoDialog.dismiss();
        }
    }

    /**
     * Sends the chosen item, the store currency as num_type, the category label and the picked
     * price index to the gift screen.
     */
    private void enterChooseGift(int selectIndex) {
        if (isDoubleClick()) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("chooseData", chooseData);
        bundle.putInt("num_type", use_account);
        bundle.putString("type", getType());
        bundle.putInt("select_index", selectIndex);
        launchActivity(HFriendToGiveGiftActivity.class, bundle);
    }

    /**
     * dress_type comes from page, and wowo_id is added only when a stored user exists.
     */
    private void getDataList() {
        HashMap<String, String> mBaseParam = getBaseParams();
        mBaseParam.put("num_type", "" + use_account);
        mBaseParam.put("dress_type", getDressType());
        UserModel user = getUser();
        if (user != null)
            mBaseParam.put("wowo_id", user.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_SHOP_LIST, mBaseParam, URL_GET_DATA_LIST);
    }

    /**
     * selectIndex must be a valid index into the item's price levels. use_type is the numeric
     * props_type when it is above 2, so props_type 5 sends "5"; otherwise the item's type string
     * is sent.
     */
    private void Buy(int selectIndex) {
        if (isDoubleClick()) return;
        // The callback's success and failure handlers both close this loading dialog.
        showLoadingDialog(false);
        HashMap<String, String> mBaseParam = getBaseParams();
        mBaseParam.put("num_type", "" + use_account);
        mBaseParam.put("wowo_id", "" + mUser.getWowo_id());
        mBaseParam.put("id", "" + chooseData.getId());
        mBaseParam.put("price_level_id", "" + chooseData.getPrice_level().get(selectIndex).getId());
        mBaseParam.put("dress_type", "" + chooseData.getDress_type());
        if (page == 2) {//背景
            mBaseParam.put("type", "1");
        }
        if (chooseData.getProps_type() > 2) {
            mBaseParam.put("use_type", String.valueOf(chooseData.getProps_type()));
        } else {
            mBaseParam.put("use_type", chooseData.getType());
        }
        startHttp("POST", InterfaceAddress.URL_BUY_GOODS, mBaseParam, URL_BUY_REQUEST);
    }

    /**
     * The mapping is not the identity: page 0 sends "3", page 3 sends "2", and any page outside 0
     * to 7 sends an empty string.
     */
    private String getDressType() {
        String dress_type = "";
        switch (page) {
            case 0:
                dress_type = "3";
                break;
            case 1:
                dress_type = "1";
                break;
            case 2:
                dress_type = "5";
                break;
            case 3:
                dress_type = "2";
                break;
            case 4:
                dress_type = "4";
                break;
            case 5:
                dress_type = "6";
                break;
            case 6:
                dress_type = "7";
                break;
            case 7:
                dress_type = "8";
                break;
        }
        return dress_type;
    }

    /**
     * Gives the category label passed to the gift screen; pages 5 and 7 share a label, and an
     * unknown page gives an empty string.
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
                type = "道具";
                break;
        }
        return type;
    }

    /**
     * Time of the last accepted click, shared by item taps, purchases and gifts.
     */
    private long mLastClickTime = 0;

    /**
     * Rejects calls within 800 ms of the last accepted one and updates the timestamp only when a
     * click is accepted. Example: accepted at 1000, a call at 1500 is rejected, and one at 1900 is
     * accepted and stored. Math.abs also rejects a clock that moved back by less than 800 ms.
     */
    private boolean isDoubleClick() {
        long curClickTime = System.currentTimeMillis();
        if (Math.abs(curClickTime - mLastClickTime) < 800) {
            return true;
        }
        mLastClickTime = curClickTime;
        return false;
    }

    /**
     * Delivered on the main thread because RefreshUI touches the dialog and starts UI-bound
     * requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCoinEvent(RefreshCoinEvent event) {
        RefreshUI();
    }
}
