/*
 * Runs one grid page of dress items. On start it posts the user's wowo_id, the use_account
 * currency and the subclass's dress type to listUrl(), then shows the returned items three per
 * row. A tap checks one item. The bottom button then either buys it at buyUrl() after a local
 * balance check, or posts it to URL_SET_USER_INFO. One callback, keyed by request code, parses
 * both kinds of response. After a successful buy or use it stores the returned user, redraws the
 * balance and reloads the list.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ShopThemeBuyModel;
import com.lorrotro.sweetchat.model.tab_mine.ShopHeadModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One page of the old per-category shop (ShopTabAdapter: buy with the currency of the
 * "use_account" argument) or of its "my items" tabs (ShopMyTabAdapter: put an owned item on).
 * A subclass names its list address, dress type and item adapter; a tap checks one item and the
 * bottom button buys or uses it.
 */
abstract class ShopPageFragment extends BaseFragment {
    /**
     * Request codes that route each response in the callback: this one marks a list load, the
     * other a buy or use.
     */
    private static final int URL_LIST_REQUEST = 700101;
    private static final int URL_ACTION_REQUEST = 700102;

    RecyclerView rvList;
    LinearLayout llNoData;
    TextView tvZuanshiNum;
    LinearLayout llZuanshi;
    TextView tvBuy;
    LinearLayout llBottom;
    TextView tvNodata;

    /**
     * Currency sent as num_type and used for the balance: 1 means coins, any other value means
     * diamonds. It is read from the use_account argument.
     */
    private int use_account = 2;
    private BaseMyQuickAdapter<ShopHeadModel, ?> mAdapter;
    /**
     * The fragment's own list, handed to createAdapter and to setNewData, so the adapter and the
     * click handler index the same items.
     */
    private List<ShopHeadModel> mList = new ArrayList<>();
    /**
     * The checked item. It is null until a tap and reset to null on each list load, so after every
     * reload the button needs a fresh tap.
     */
    private ShopHeadModel chooseData;

    /** The list address of this page. */
    abstract String listUrl();

    /** The dress type of this page's items (1 headwear ... 8 light). */
    abstract int dressType();

    /** True for the "my items" pages, whose button puts the checked item on. */
    abstract boolean isMine();

    /**
     * Receives mList itself, so the returned adapter shows whatever the callback puts into that
     * list.
     */
    abstract BaseMyQuickAdapter<ShopHeadModel, ?> createAdapter(List<ShopHeadModel> list);

    /** The buy address; the profile-card page has its own. */
    String buyUrl() {
        return InterfaceAddress.URL_BUY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, use_account keeps its field default of 2 (diamonds).
        if (getArguments() != null) {
            use_account = getArguments().getInt("use_account", 2);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_shop_page, container, false);
        // Only the three HShopMy*Fragment pages have a ViewBinder; the others look their views up.
        ButterKnife.bind(this, mRootView);
        // A null rvList means binding set nothing, so every view field is looked up by id.
        // onDestroyView clears rvList, so a recreated view repeats this lookup.
        if (rvList == null) {
            rvList = mRootView.findViewById(R.id.rv_list);
            llNoData = mRootView.findViewById(R.id.ll_no_data);
            tvZuanshiNum = mRootView.findViewById(R.id.tv_zuanshi_num);
            llZuanshi = mRootView.findViewById(R.id.ll_zuanshi);
            tvBuy = mRootView.findViewById(R.id.tv_buy);
            llBottom = mRootView.findViewById(R.id.ll_bottom);
            tvNodata = mRootView.findViewById(R.id.tv_nodata);
        }
        // Pages where isMine() is true get one label and hide llZuanshi, since they spend nothing;
        // shop pages get the other label and keep it visible.
        tvBuy.setText(isMine() ? R.string.lijishiyong_b6a83c6249386215df225ba2c674d0b3 : R.string.goumai_bdc336339cd05ede697c47f64c12abcf);
        llZuanshi.setVisibility(isMine() ? View.GONE : View.VISIBLE);
        showBalance();
    }

    @Override
    public void initAdapter() {
        mAdapter = createAdapter(mList);
        // initListener dereferences mAdapter, so it relies on this method having created the
        // adapter first.
        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks only the tapped position and clears all others. For example, tapping
                // position 2 of five items leaves items 0, 1, 3 and 4 unchecked.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setIschecked(i == position);
                }
                chooseData = mList.get(position);
                // Redraws every cell so the previously checked item loses its mark.
                mAdapter.notifyDataSetChanged();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a checked item nothing is sent, and the toast asks for a choice.
                if (chooseData == null) {
                    showToast(getStrRes(R.string.ninhaiweixuanzeyaogo_49fb00ce6cd2801952e29b09bbec74b9));
                } else if (isMine()) {
                    use();
                } else {
                    buy();
                }
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // List responses parse as a list of items. A buy on a shop page parses as a
                // ShopThemeBuyModel wrapping the user. Everything else, including a use on a page
                // where isMine() is true, parses as a UserModel.
                if (requestCode == URL_LIST_REQUEST) {
                    return JSON.parseObject(response, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                    });
                }
                if (requestCode == URL_ACTION_REQUEST && !isMine()) {
                    return JSON.parseObject(response, new TypeReference<ApiObjResponse<ShopThemeBuyModel>>() {
                    });
                }
                return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                });
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                // Runs for every request code, although only buy() and use() open the dialog.
                closeLoadingDialog();
                if (requestCode == URL_LIST_REQUEST) {
                    ApiListResponse<ShopHeadModel> response = (ApiListResponse<ShopHeadModel>) data;
                    // A failed list load leaves the old items and selection on screen.
                    if (response == null || !response.isSuccessed()) {
                        showToast(response == null ? getStrRes(R.string.jiazaishibai) : response.getMsg());
                        return;
                    }
                    // The contents are replaced in place, so the adapter's reference stays valid.
                    // A null result gives an empty list and shows llNoData.
                    mList.clear();
                    if (response.getResult() != null) {
                        mList.addAll(response.getResult());
                    }
                    chooseData = null;
                    llNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    mAdapter.setNewData(mList);
                    return;
                }
                ApiObjResponse response = (ApiObjResponse) data;
                if (response == null || !response.isSuccessed()) {
                    showToast(response == null ? getStrRes(R.string.jiazaishibai) : response.getMsg());
                    return;
                }
                // Unwraps the user from either response shape chosen in onParseCallback; a buy on
                // a shop page yields a ShopThemeBuyModel, whose getUserModel() is used.
                Object result = response.getResult();
                UserModel user = result instanceof ShopThemeBuyModel ? ((ShopThemeBuyModel) result).getUserModel()
                        : (UserModel) result;
                // Only a user with a wowo_id replaces the stored one, so an empty user object
                // leaves the current user in place.
                if (user != null && user.getWowo_id() != null) {
                    mContext.setUser(user);
                }
                showToast(getStrRes(isMine() ? R.string.shiyongchenggong_eca43d984382bfca3cb5fee123c2f615
                        : R.string.goumaichenggong_68209b8d88008603ba7bde64ce65e3d9));
                // The balance is redrawn from the user just stored, then the list reloads, which
                // also clears chooseData.
                showBalance();
                getList();
            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception e) {
                closeLoadingDialog();
                // Any failed request, list or action, ends the same way: the dialog closes and one
                // generic toast is shown.
                showToast(getStrRes(R.string.jiazaishibaiqingshao));
            }
        };
    }

    @Override
    public void initValue() {
        getList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. Setting rvList to null marks the view as gone for the check in
        // initView.
        ButterKnife.unbind(this);
        rvList = null;
    }

    private void showBalance() {
        // Does nothing when no user is stored. Otherwise it shows coins for use_account 1 and
        // diamonds for any other value.
        UserModel user = mContext.getSafeUser();
        if (user != null) {
            tvZuanshiNum.setText(String.valueOf(use_account == 1 ? user.getCoin_num() : user.getDiamond_num()));
        }
    }

    private void getList() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // num_type and dress_type carry the same values that buy() sends, so the list shown and
        // the purchase refer to the same currency and category.
        params.put("num_type", String.valueOf(use_account));
        params.put("dress_type", String.valueOf(dressType()));
        startHttp("POST", listUrl(), params, URL_LIST_REQUEST);
    }

    private void buy() {
        UserModel user = mContext.getSafeUser();
        // The check is local. For example, with use_account 1, 50 coins and an item whose getNum()
        // is 80, the coin toast is shown and nothing is sent. Equal amounts pass.
        int balance = use_account == 1 ? user.getCoin_num() : user.getDiamond_num();
        if (balance < chooseData.getNum()) {
            showToast(getStrRes(use_account == 1 ? R.string.nidejinbibuzu_f0a3e8e80696150ee8b9eaa604eb658c : R.string.shop_daimond_no));
            return;
        }
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", user.getWowo_id());
        params.put("id", chooseData.getId());
        params.put("num_type", String.valueOf(use_account));
        params.put("dress_type", String.valueOf(dressType()));
        // Only the first price level is sent; an item with a null or empty price level list is
        // bought without price_level_id.
        if (chooseData.getPrice_level() != null && !chooseData.getPrice_level().isEmpty()) {
            params.put("price_level_id", chooseData.getPrice_level().get(0).getId());
        }
        showLoadingDialog(false);
        startHttp("POST", buyUrl(), params, URL_ACTION_REQUEST);
    }

    /** Puts the checked item on, or takes it off when it is the one in use (same keys as the backpack). */
    private void use() {
        // Joined as id###gif_id; for example, id 12 and gif_id 3 give 12###3.
        String value = chooseData.getId() + "###" + chooseData.getGif_id();
        HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        // Each dress type maps to its own key. Types 5, 6 and 7 send the plain id, and a type
        // outside 1 to 8 sends only user_id.
        switch (dressType()) {
            case 1:
                params.put("headwear_ids", value);
                break;
            case 2:
                params.put("bubble_ids", value);
                break;
            case 3:
                params.put("car_ids", value);
                break;
            case 4:
                params.put("zyp_ids", value);
                break;
            case 5:
                params.put("used_room_background", chooseData.getId());
                break;
            case 6:
                params.put("props_id", chooseData.getId());
                break;
            case 7:
                params.put("business_card_id", chooseData.getId());
                break;
            case 8:
                params.put("wd_ids", value);
                break;
        }
        showLoadingDialog(false);
        // Uses the same request code as buy(), so the callback tells the two apart only by
        // isMine().
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, params, URL_ACTION_REQUEST);
    }
}
