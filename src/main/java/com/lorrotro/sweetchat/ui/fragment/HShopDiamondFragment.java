/*
 * Shows a store tab with the newest and the recommended goods in two three-column grids. The user
 * taps an item to open a detail dialog, then buys it or gives it as a gift after a balance check,
 * and eight category buttons open list screens. getDataList and Buy send requests through
 * startHttp into the shared mCallback, which parses each reply by request code and then fills the
 * adapters or, after a purchase, replaces the stored user and offers a follow-up action. The item
 * in chooseData is set by the grid click and read by the dialog's pay and gift callbacks. A
 * RefreshCoinEvent on the main thread reloads the user and the lists.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.ShopDialogGoodsPriceCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.databinding.FragmentShopDiamondBinding;
import com.lorrotro.sweetchat.event.CloseStoreEvent;
import com.lorrotro.sweetchat.event.JumpSquareEvent;
import com.lorrotro.sweetchat.event.RefreshCoinEvent;
import com.lorrotro.sweetchat.event.RefreshSquareDataEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ShopThemeBuyModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopGoodsListModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.activity.HFriendToGiveGiftActivity;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.StoreListPageActivity;
import com.lorrotro.sweetchat.ui.activity.StoreListPageActivity2;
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

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城-钻石
 */

public class HShopDiamondFragment extends BaseFragment implements ShopDialogGoodsPriceCallBack {

    /**
     * Inflated in initView; its root becomes mRootView for the base class.
     */
    private FragmentShopDiamondBinding mBinding;

    /**
     * Both lists come from one list response: getLastest fills this one, getRecommend fills
     * mHotGoodsList, and each is pushed into its adapter with setNewData.
     */
    private List<ShopHeadModel> mNewGoodsList;//最新商品列表
    private List<ShopHeadModel> mHotGoodsList;//热门商品列表
    private ShopListAdapter mNewGoodsAdapter;//最新商品适配器
    private ShopListAdapter mHotGoodsAdapter;//热门商品适配器
    /**
     * Created on the first item click and reused; this fragment is registered as its pay and gift
     * listener.
     */
    private ShopItemInfoDialog mShopItemInfoDialog;//商品详情dialog
    /**
     * Set by the shared grid click listener and kept after the dialog closes, so the pay and gift
     * callbacks, Buy and enterChooseGift all act on the last tapped item.
     */
    private ShopHeadModel chooseData;//选中的商品
    /**
     * Request codes pick the parse type and the success branch in mCallback; the failure toast
     * shows the code after its message.
     */
    private static final int URL_GET_DATA_LIST = 700071;//获取数据列表
    private static final int URL_BUY_REQUEST = 700072;//购买商品的请求.
    /**
     * Time of the last accepted click, shared by the category buttons, item clicks, Buy and
     * enterChooseGift, so one debounce window covers all of them.
     */
    private long mLastClickTime = 0;
    /**
     * Category titles indexed 0 to 7, in the same order as the buttons in initListener.
     */
    private String[] type;
    /**
     * Category index from the arguments: opened at once when next_page is true, passed to
     * HStoreMyActivity after a purchase, and when it is 2 Buy adds type=1.
     */
    private int page = 0;
    private boolean next_page = false;
    /**
     * Sent as num_type with the list and buy requests, and passed on to the category screens and
     * the gift screen.
     */
    private int use_account = 2;//使用哪种货币 1:金币 2：钻石
    /**
     * Defaults to 0; it decides the follow-up after buying "sing_vote" or "square_props" goods.
     */
    private int goType;//商城页面入口类型

    public HShopDiamondFragment() {
    }

    /**
     * Unregisters from the event bus to match the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed inflater and container are not used; the binding root is stored in mRootView.
        mBinding = FragmentShopDiamondBinding.inflate(getLayoutInflater());
        mRootView = mBinding.getRoot();
        // Registered here so RefreshCoinEvent reaches RefreshUI; onDestroy undoes it.
        EventUtil.register(this);
        Bundle bundle = getArguments();
        // Without arguments the defaults stay: page 0, no automatic opening, diamonds (2), goType
        // 0.
        if (bundle != null) {
            page = bundle.getInt("page", 0);
            next_page = bundle.getBoolean("next_page", false);
            use_account = bundle.getInt("use_account", 2);
            goType = bundle.getInt("goType", 0);
        }
        // Index 5 here is the tool category, which startNextFragment sends to
        // StoreListPageActivity2 instead of StoreListPageActivity.
        type = new String[]{getString(R.string.vehicle), getString(R.string.headwear), getString(R.string.theme), getString(R.string.bubble), getString(R.string.shop_flutter), getString(R.string.shop_tool), getString(R.string.info_background), getString(R.string.text_yinbo)};
    }

    /**
     * Each button passes a fixed index into startNextFragment, which uses it both as the title
     * index in type and as the "page" extra.
     */
    @Override
    public void initListener() {
        //座驾
        mBinding.llBtnZuojia.setOnClickListener(view -> startNextFragment(0));
        //头饰
        mBinding.llBtnToushi.setOnClickListener(view -> startNextFragment(1));
        //房间背景
        mBinding.llBtnFangjianbg.setOnClickListener(view -> startNextFragment(2));
        //气泡
        mBinding.llBtnQipao.setOnClickListener(view -> startNextFragment(3));
        //漂屏
        mBinding.llBtnPiaoping.setOnClickListener(view -> startNextFragment(4));
        //道具
        mBinding.llBtnDaoju.setOnClickListener(view -> startNextFragment(5));
        //个人背景
        mBinding.llBtnInfobg.setOnClickListener(view -> startNextFragment(6));
        //音波
        mBinding.llBtnYinbo.setOnClickListener(view -> startNextFragment(7));
    }

    /**
     * position indexes chooseData's price level list and is passed on to Buy. The balance check
     * follows the item's own num_type: with 1 it compares coin_num, with 2 diamond_num, and any
     * other value does nothing. For example, 50 diamonds against a price of 80 opens the recharge
     * prompt instead of buying.
     */
    @Override
    public void clickPayClickListener(int position) {
        if (chooseData != null) {
            switch (chooseData.getNum_type()) {
                //金币
                case 1:
                    // An equal balance counts as enough, so 80 coins can buy an 80-coin item.
                    if (mUser.getCoin_num() >= chooseData.getNum()) {
                        Buy(position);
                    } else {
                        new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getStrRes(R.string.quchongzhis),
                                new DialogOKCallBack() {

                                    @Override
                                    public void onClickOK() {
                                        launchActivity(HGoldActivity.class);
                                        // The host activity is finished after the recharge screen
                                        // is launched, so the user does not return to this store
                                        // page.
                                        mContext.finish();
                                    }

                                    @Override
                                    public void onClickCancel() {
                                    }
                                }).show();
                    }
                    break;
                //钻石
                case 2:
                    if (mUser.getDiamond_num() >= chooseData.getNum()) {
                        Buy(position);
                    } else {
                        // The diamond prompt uses the constructor that also takes a cancel label,
                        // unlike the coin prompt above.
                        new HOkAndCancelDialog(mContext, getStrRes(R.string.shop_daimond_no), getStrRes(R.string.plate_yes),
                                getStrRes(R.string.plate_no), new DialogOKCallBack() {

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
            // Reached only when no grid item has been tapped yet.
            showToast(mContext.getStrRes(R.string.ninhaiweixuanzeyaogo_49fb00ce6cd2801952e29b09bbec74b9));
        }
    }


    /**
     * Same balance checks as clickPayClickListener, but enough balance opens the friend gift
     * screen; nothing is charged here.
     */
    @Override
    public void clickZengSongClickListener(int position) {
        if (chooseData != null) {
            switch (chooseData.getNum_type()) {
                //金币
                case 1:
                    if (mUser.getCoin_num() >= chooseData.getNum()) {
                        enterChooseGift(position);
                    } else {
                        new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c), getStrRes(R.string.quchongzhis),
                                new DialogOKCallBack() {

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
                //钻石
                case 2:
                    if (mUser.getDiamond_num() >= chooseData.getNum()) {
                        enterChooseGift(position);
                    } else {
                        new HOkAndCancelDialog(mContext, mContext.getString(R.string.shop_daimond_no), getStrRes(R.string.plate_yes),
                                getStrRes(R.string.plate_no), new DialogOKCallBack() {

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

    /**
     * Guarded by the shared debounce. pos must be 0 to 7 or type[pos] throws; this also holds for
     * the page argument when initValue calls it. The bundle carries the title, index, currency and
     * entry type.
     */
    private void startNextFragment(int pos) {
        if (isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", type[pos]);
        bundle.putInt("page", pos);
        bundle.putInt("use_account", use_account);
        bundle.putInt("goType", goType);
        if (pos == 5) {
            launchActivity(StoreListPageActivity2.class, bundle);
        } else {
            launchActivity(StoreListPageActivity.class, bundle);
        }
    }

    @Override
    public void initAdapter() {
        // Built from the list fields as they are when this runs; later responses replace the data
        // through setNewData.
        mNewGoodsAdapter = new ShopListAdapter(mContext, mNewGoodsList);
        mHotGoodsAdapter = new ShopListAdapter(mContext, mHotGoodsList);
        // 10 dp converted to pixels and given as the fourth spacing value; one decoration instance
        // is added to both grids.
        int margin = SizeUtils.dp2px(10);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, 0, 0, margin);
        mBinding.rvListNewGoods.addItemDecoration(decoration);
        mBinding.rvListNewGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvListNewGoods.setAdapter(mNewGoodsAdapter);
        mBinding.rvListHotGoods.addItemDecoration(decoration);
        mBinding.rvListHotGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvListHotGoods.setAdapter(mHotGoodsAdapter);


        // One listener serves both grids: the instanceof cast reads the item from whichever
        // adapter was tapped. The dialog is refilled and shown only when it is not already
        // showing.
        BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
            if (adapter instanceof ShopListAdapter) {
                if (isDoubleClick()) {
                    return;
                }
                chooseData = ((ShopListAdapter) adapter).getItem(position);
                if (chooseData != null) {
                    if (mShopItemInfoDialog == null) {
                        mShopItemInfoDialog = new ShopItemInfoDialog(mContext);
                        mShopItemInfoDialog.setClickListener(this);
                    }
                    if (!mShopItemInfoDialog.isShowing()) {
                        mShopItemInfoDialog.setData(chooseData);
                        mShopItemInfoDialog.show();
                    }
                }
            }
        };
        mNewGoodsAdapter.setOnItemClickListener(itemClickListener);
        mHotGoodsAdapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void initNetCallback() {
        // Replies are parsed into ApiObjResponse with the model type for each request code; an
        // unknown code parses to null.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<ShopGoodsListModel>>() {
                        });
                    case URL_BUY_REQUEST:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<ShopThemeBuyModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object o) {
                // The loading dialog is closed for both request codes before the reply is looked
                // at.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        ApiObjResponse<ShopGoodsListModel> response = (ApiObjResponse<ShopGoodsListModel>) o;
                        // A null reply is ignored without a message; a reply marked as failed
                        // shows the server's msg.
                        if (response != null) {
                            if (response.isSuccessed()) {
                                mNewGoodsList = response.getResult().getLastest();
                                mNewGoodsAdapter.setNewData(mNewGoodsList);
                                mHotGoodsList = response.getResult().getRecommend();
                                mHotGoodsAdapter.setNewData(mHotGoodsList);
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                        break;
                    case URL_BUY_REQUEST:
                        ApiObjResponse<ShopThemeBuyModel> buyResponse = (ApiObjResponse<ShopThemeBuyModel>) o;
                        if (buyResponse != null) {
                            if (buyResponse.isSuccessed()) {
                                // The buy result carries the updated user and the goods' use_type,
                                // which picks the follow-up dialog below.
                                UserModel buyUser = buyResponse.getResult().getUserModel();
                                String type = MyCommonUtil.goS(buyResponse.getResult().getUse_type());
                                if (buyUser != null) {
                                    // The stored user is replaced only when the returned user has
                                    // a non-empty wowo_id; otherwise no dialog is shown.
                                    if (!StringUtils.isEmpty(buyUser.getWowo_id())) {
                                        // Identity, mic identity and online state come from the
                                        // currently stored user, so only the other fields come
                                        // from the buy result. An exception is printed, and the
                                        // replacement still goes ahead.
                                        mUser = getUser();
                                        try {
                                            buyUser.setIdentity(mUser.getIdentity());
                                            buyUser.setMic_identity(mUser.getMic_identity());
                                            buyUser.setIs_online(mUser.getIs_online());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mUser = buyUser;
                                        setUser(mUser);
                                        // Reloads the user from the host, fetches the lists again
                                        // and closes the detail dialog before the success dialog
                                        // appears.
                                        RefreshUI();
                                        // A non-empty use_type other than "default" gets a "use
                                        // now" dialog with a per-type action; any other value gets
                                        // a dialog that only opens the backpack at page.
                                        if (!TextUtils.isEmpty(type) && !"default".equals(type)) {
                                            new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.goumaichenggong_68209b8d88008603ba7bde64ce65e3d9),
                                                    mContext.getStrRes(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3),
                                                    mContext.getStrRes(R.string.cancel), new DialogOKCallBack() {

                                                @Override
                                                public void onClickOK() {
                                                    // "3" does nothing; "4" and "5" open
                                                    // HSetUserActivity with different param1 values; "6"
                                                    // opens SayHiSendDialog. "sing_vote" closes the
                                                    // store only when goType is 1. "square_props" always
                                                    // closes the store and with goType 0 also posts
                                                    // events to jump to the square and refresh it. Every
                                                    // other value opens HStoreMyActivity at page.
                                                    switch (type) {
                                                        case "3":
                                                            break;
                                                        case "4":
                                                            Intent intent = new Intent(mContext, HSetUserActivity.class);
                                                            intent.putExtra("param1", 910059);
                                                            mContext.launchActivity(intent);
                                                            break;
                                                        case "5":
                                                            Intent intent1 = new Intent(mContext, HSetUserActivity.class);
                                                            intent1.putExtra("param1", 910060);
                                                            mContext.launchActivity(intent1);
                                                            break;
                                                        case "6":
                                                            new SayHiSendDialog(mContext, null, type).show();
                                                            break;
                                                        case "sing_vote":
                                                            if (goType == 1) {
                                                                EventUtil.post(new CloseStoreEvent());
                                                            } else {
                                                                mContext.showToast(getString(R.string.sing_fangneishiyong));
                                                            }
                                                            break;
                                                        case "square_props":
                                                            EventUtil.post(new CloseStoreEvent());
                                                            if (goType == 0) {
                                                                EventUtil.post(new JumpSquareEvent());
                                                                EventUtil.post(new RefreshSquareDataEvent());
                                                            }
                                                            break;
                                                        default:
                                                            Intent intent2 = new Intent(mContext, HStoreMyActivity.class);
                                                            intent2.putExtra("page", page);
                                                            launchActivity(intent2);
                                                            break;

                                                    }
                                                }

                                                @Override
                                                public void onClickCancel() {
                                                }
                                            }).show();
                                        } else {
                                            new HOkAndCancelDialog(mContext, mContext.getStrRes(R.string.goumaichenggonghuanshangkankan),
                                                    mContext.getStrRes(R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3),
                                                    mContext.getStrRes(R.string.cancel), new DialogOKCallBack() {

                                                @Override
                                                public void onClickOK() {
                                                    Intent intent = new Intent(mContext, HStoreMyActivity.class);
                                                    intent.putExtra("page", page);
                                                    launchActivity(intent);
                                                }

                                                @Override
                                                public void onClickCancel() {
                                                }

                                            }).show();
                                        }
                                    }
                                }
                            } else {
                                showToast(buyResponse.getMsg());
                            }
                        }
                        break;
                }
            }

            // Any failure closes the loading dialog and shows a message followed by the request
            // code, for example the list request fails with 700071.
            @Override
            public void onFailureCallback(int requestCode, int stateCode, Exception e) {
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
            }
        };
    }

    /**
     * When next_page is set, the category screen opens first; the lists are loaded in either case.
     */
    @Override
    public void initValue() {
        if (next_page) {
            startNextFragment(page);
        }
        getDataList();
    }

    public void RefreshUI() {

        // The user is read again from the host so that the next balance checks and requests use
        // current values.
        mUser = mContext.getSafeUser();
        getDataList();
        if (mShopItemInfoDialog != null) {
            mShopItemInfoDialog.dismiss();
        }
    }


    /**
     * 获取商品列表
     */
    private void getDataList() {
        // Needs mUser to be set, since its wowo_id is read directly; use_account decides whether
        // coin or diamond goods are listed.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("num_type", "" + use_account);//1金币 2钻石
        startHttp("POST", InterfaceAddress.URL_GET_SHOP_HOT_LIST, params, URL_GET_DATA_LIST);
    }

    /**
     * 购买商品的请求数据
     */
    private void Buy(int position) {
        // Debounced, then a loading dialog blocks the screen until mCallback closes it. position
        // must be a valid index into the price levels.
        if (isDoubleClick()) {
            return;
        }
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("num_type", "" + use_account);
        params.put("wowo_id", "" + mUser.getWowo_id());
        params.put("id", "" + chooseData.getId());
        params.put("price_level_id", "" + chooseData.getPrice_level().get(position).getId());
        params.put("dress_type", "" + chooseData.getDress_type());//1头像框  2气泡  3座驾
        // Only category index 2 adds type=1.
        if (page == 2) {
            params.put("type", "1");
        }
        // use_type is the numeric props_type when it is above 2 and the item's type string
        // otherwise; for example props_type 5 sends "5", while props_type 1 sends getType().
        if (chooseData.getProps_type() > 2) {
            params.put("use_type", String.valueOf(chooseData.getProps_type()));
        } else {
            params.put("use_type", chooseData.getType());
        }
        startHttp("POST", InterfaceAddress.URL_BUY_GOODS, params, URL_BUY_REQUEST);
    }


    /**
     * Debounced; passes the whole item, the currency, a label for its dress_type and the chosen
     * price index to the gift screen.
     */
    private void enterChooseGift(int position) {
        if (isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("chooseData", chooseData);
        bundle.putInt("num_type", use_account);
        bundle.putString("type", getType(chooseData.getDress_type()));
        bundle.putInt("select_index", position);
        launchActivity(HFriendToGiveGiftActivity.class, bundle);
    }


    /**
     * Returns true when less than 800 ms have passed since the last accepted click. Only accepted
     * clicks update the time: with the last accepted click at 1000, a tap at 1500 is blocked and a
     * tap at 1900 is accepted and becomes the new mark. abs also blocks a tap within 800 ms when
     * the clock has moved backwards.
     */
    private boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long second = Math.abs(time - mLastClickTime);
        if (second < 800) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    /**
     * Runs on the main thread because RefreshUI updates the dialog and starts a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCoinEvent(RefreshCoinEvent event) {
        RefreshUI();
    }

    /**
     * Maps props_type to an index: 1→1, 2→3, 4→4, 5→2, 6→5, 7→6, 9→9, and any other value, 3 and 8
     * included, to 0.
     */
    private int getPageIndex(int props_type) {
        int type = 0;
        switch (props_type) {

            case 1:
                type = 1;
                break;
            case 2:
                type = 3;
                break;
            case 4:
                type = 4;
                break;
            case 5:
                type = 2;
                break;
            case 6:
                type = 5;
                break;
            case 7:
                type = 6;
                break;
            case 9:
                type = 9;
                break;

            default:
                type = 0;
                break;
        }
        return type;
    }


    /**
     * Turns dress_type 1 to 9 into the label text sent to the gift screen; any other value gives
     * an empty string.
     */
    private String getType(int dress_type) {
        String type = "";
        switch (dress_type) {
            case 1:
                type = "头像框";
                break;
            case 2:
                type = "气泡";
                break;
            case 3:
                type = "座驾";
                break;
            case 4:
                type = "浮屏";
                break;
            case 5:
                type = "房间背景";
                break;
            case 6:
                type = "道具";
                break;
            case 7:
                type = "名片";
                break;
            case 8:
                type = "尾灯";
                break;
            case 9:
                type = "音波";
                break;
        }

        return type;
    }

}
