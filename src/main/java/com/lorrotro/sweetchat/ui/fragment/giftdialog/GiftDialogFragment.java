/*
 * Shows one tab of the gift picker: depending on the type argument it requests either the ordinary
 * gift list or the user's backpack, splits the returned gifts into pages of eight and binds them
 * to a view pager with a dot indicator. newInstance stores five strings in the arguments, onCreate
 * copies them into fields, initAdapter picks an adapter by type, and initValue sends the matching
 * POST request. The network callback parses each reply by request code and either pages the
 * backpack list itself or hands the gift list to InitGiftFragment, which rebuilds the adapter. In
 * Arabic the page order is reversed and the pager opens on the last page.
 */
package com.lorrotro.sweetchat.ui.fragment.giftdialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.databinding.FragmentGiftDialogBinding;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.GiftDialogModel;
import com.lorrotro.sweetchat.model.chatroom.GiftModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftBagFragmentPagerAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftFragmentPagerAdapter;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GiftFragmentPagerBaseAdapter;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCircleNavigator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GiftDialogFragment extends BaseFragment {
    /**
     * Argument keys; in order they carry the tab type, the room id, the request path appended to
     * the base address, and one extra request parameter key and its value.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    /**
     * Request codes passed to startHttp and matched in the callback to pick the parse type and the
     * handler. INT_GOLD is parsed like the gift list but has no success branch here, so its parsed
     * replies are not used.
     */
    private static final int URL_GET_BAG_GIFT_LIST_REQUEST = 200010;
    private static final int URL_GET_GIFT_LIST_REQUEST = 200011;
    private static final int INT_GOLD = 200012;

    private FragmentGiftDialogBinding mBinding;

    /**
     * Last backpack list received; the ordinary gift list is passed straight to InitGiftFragment
     * and is not stored here.
     */
    private List<GiftModel> giftModels;
    private String mType;
    private String roomid;
    /**
     * Result of the last successful gift-list reply; getOpenVipBtn reads its open_vip flag from
     * it.
     */
    private GiftDialogModel mGiftDialogModel;
    /**
     * Chosen in initAdapter from mType and replaced by InitGiftFragment on each gift-list reply;
     * backpack replies reuse the one initAdapter created.
     */
    private GiftFragmentPagerBaseAdapter mPagerAdapter;
    private String mGift_Url;
    private String mParamsKey;
    private String mParamsValue;

    public GiftDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the five strings in order: tab type, room id, request path, extra parameter key, extra
     * parameter value. Putting them in the arguments bundle lets them survive the fragment being
     * recreated.
     */
    public static GiftDialogFragment newInstance(String param1, String param2, String param3, String param4, String param5) {
        GiftDialogFragment fragment = new GiftDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, param5);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_PARAM1);
            roomid = getArguments().getString(ARG_PARAM2);
            mGift_Url = getArguments().getString(ARG_PARAM3);
            mParamsKey = getArguments().getString(ARG_PARAM4);
            mParamsValue = getArguments().getString(ARG_PARAM5);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because every later view access, including the network
        // callbacks, goes through it.
        mBinding = FragmentGiftDialogBinding.inflate(inflater);
        mRootView = mBinding.getRoot();
    }

    @Override
    public void initAdapter() {
        // Only these four type strings are matched, and any other type creates no adapter.
        // use_account is "1" for coin gifts and "2" for vip and diamond gifts, the same rule
        // InitGiftFragment applies when it replaces the adapter.
        switch (mType) {
            case "vip_gift":
                mPagerAdapter = new GiftFragmentPagerAdapter(getChildFragmentManager());
                mPagerAdapter.setUse_account("2");
                break;
            case "diamond_gift":
                mPagerAdapter = new GiftFragmentPagerAdapter(getChildFragmentManager());
                mPagerAdapter.setUse_account("2");
                break;
            case "coin_gift":
                mPagerAdapter = new GiftFragmentPagerAdapter(getChildFragmentManager());
                mPagerAdapter.setUse_account("1");
                break;
            case "backpack":
                mPagerAdapter = new GiftBagFragmentPagerAdapter(getChildFragmentManager());
                break;
        }
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String json)throws IOException {
                switch (requestCode) {
                    case URL_GET_BAG_GIFT_LIST_REQUEST:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<GiftModel>>() {
                        });
                    case URL_GET_GIFT_LIST_REQUEST:
                    case INT_GOLD:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<GiftDialogModel>>() {
                        });
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object bean) {
                switch (requestCode) {
                    case URL_GET_BAG_GIFT_LIST_REQUEST:
                        // Any exception in the backpack branch, including a failed cast, is
                        // printed and the view stays as it was.
                        try {
                            ApiListResponse response = (ApiListResponse) bean;
                            if (response != null) {
                                if (response.isSuccessed()) {
                                    giftModels = response.getResult();
                                    if (giftModels != null && giftModels.size() > 0) {
                                        mBinding.llEmpty.setVisibility(View.GONE);
                                        // Splits the flat list into pages of eight: a page is
                                        // closed as soon as it reaches eight items and any
                                        // remainder becomes a final shorter page. With 19 gifts
                                        // this yields pages of 8, 8 and 3; exactly 16 gifts yields
                                        // two full pages and no empty third one.
                                        List<List<GiftModel>> listAll = new ArrayList<>();
                                        List<GiftModel> models = new ArrayList<>();
                                        for (int i = 0; i < giftModels.size(); i++) {
                                            models.add(giftModels.get(i));
                                            if (models.size() >= 8) {
                                                listAll.add(models);
                                                models = new ArrayList<>();
                                            }
                                        }
                                        if (models.size() > 0) {
                                            listAll.add(models);
                                        }
                                        //阿语将背包里礼物反序
                                        if (LanguageUtil.languageIsAr()){
                                           Collections.reverse(listAll);
                                        }
                                        // Relies on initAdapter having created the backpack
                                        // adapter; setting it on the pager again makes the pager
                                        // show the new pages.
                                        mPagerAdapter.setData(listAll);
                                        mBinding.vpGift.setAdapter(mPagerAdapter);

                                        MyCircleNavigator circleNavigator = new MyCircleNavigator(mContext);
                                        // One dot per page, with white marking the selected page.
                                        circleNavigator.setCircleCount(listAll.size());
                                        circleNavigator.setCircleColor(Color.WHITE);
                                        circleNavigator.setCircleNoSelectColor(0xff4a4a58);
                                        //设置小圆点之间的间距
                                        circleNavigator.setCircleSpacing(SizeUtils.dp2px(6));
                                        mBinding.magicBagIndicator.setNavigator(circleNavigator);
                                        // Binding links page swipes to the dot selection.
                                        ViewPagerHelper.bind(mBinding.magicBagIndicator, mBinding.vpGift);
                                        //阿语默认显示最后一页礼物
                                        if (LanguageUtil.languageIsAr()){
                                            // With the reversed 19-gift example the pages are 3,
                                            // 8, 8, and item 2 is the page holding the first eight
                                            // gifts. A single page needs no jump.
                                            if (listAll.size()>1){
                                                mBinding.vpGift.setCurrentItem(listAll.size()-1);
                                            }
                                        }
                                    } else {
                                        // A null or empty result shows the empty view and leaves
                                        // the pager untouched.
                                        mBinding.llEmpty.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    showToast(response.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case URL_GET_GIFT_LIST_REQUEST:
                        try {
                            ApiObjResponse response = (ApiObjResponse) bean;
                            // Only a successful reply with a non-null result is used; a failed
                            // reply shows its message, and a null bean shows the retry text with
                            // the request code appended.
                            if (response != null && response.isSuccessed() && response.getResult() != null) {
                                mGiftDialogModel = (GiftDialogModel) response.getResult();
                                List<GiftModel> gift_list = mGiftDialogModel.getGift_list();
                                // A null gift list changes nothing on screen, although
                                // mGiftDialogModel has already been updated for getOpenVipBtn.
                                if (gift_list != null) {
                                    InitGiftFragment(gift_list);
                                }
                            } else {
                                if (null != response)
                                    showToast(response.getMsg());
                                else
                                    showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errType, Exception e) {
                // Failures of every request code land here: the loading dialog is closed and the
                // retry text is shown with the code appended.
                LogUtil.e("eee", "requestCode==" + requestCode + "   responseCode==" + errType);
                mContext.closeLoadingDialog();
                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public void initValue() {
        // The three gift types send the gift-list request and the backpack sends the bag request;
        // both use mGift_Url as the path.
        switch (mType) {
            case "vip_gift":
            case "diamond_gift":
            case "coin_gift":
                getGiftListData(false);
                break;
            case "backpack":
                getGiftListData(true);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Always installs a new GiftFragmentPagerAdapter, with account "1" for coin gifts and "2"
     * otherwise, replacing the adapter initAdapter chose. An empty list yields zero pages and zero
     * dots, and llEmpty is not touched
     * here.
     */
    public void InitGiftFragment(List<GiftModel> giftModels) {
        // Same eight-per-page split as the backpack branch, so a change to the page size has to be
        // made in both places.
        List<List<GiftModel>> listAll = new ArrayList<>();
        List<GiftModel> models = new ArrayList<>();
        for (int i = 0; i < giftModels.size(); i++) {
            models.add(giftModels.get(i));
            if (models.size() >= 8) {
                listAll.add(models);
                models = new ArrayList<>();
            }
        }
        if (models.size() > 0) {
            listAll.add(models);
        }
        //阿语将礼物分页反序
        if (LanguageUtil.languageIsAr()){
            Collections.reverse(listAll);
        }
        // Exceptions while building the adapter or the indicator are printed and not rethrown.
        try {
            mPagerAdapter = new GiftFragmentPagerAdapter(getChildFragmentManager());
            mPagerAdapter.setUse_account("coin_gift".equals(mType) ? "1" : "2");
            mPagerAdapter.setData(listAll);
            mBinding.vpGift.setAdapter(mPagerAdapter);

            MyCircleNavigator circleNavigator = new MyCircleNavigator(mContext);
            circleNavigator.setCircleCount(listAll.size());
            circleNavigator.setCircleColor(Color.WHITE);
            circleNavigator.setCircleNoSelectColor(0xff4a4a58);
            //设置小圆点之间的间距
            circleNavigator.setCircleSpacing(SizeUtils.dp2px(6));
            mBinding.magicBagIndicator.setNavigator(circleNavigator);
            ViewPagerHelper.bind(mBinding.magicBagIndicator, mBinding.vpGift);
            //阿语默认显示最后一页礼物
            if (LanguageUtil.languageIsAr()){
                if (listAll.size()>1){
                    mBinding.vpGift.setCurrentItem(listAll.size()-1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the last gift-list reply set open_vip to 1; before any such reply,
     * and on the backpack tab which never stores one, it returns false.
     */
    public boolean getOpenVipBtn() {
        if (mGiftDialogModel != null && 1 == mGiftDialogModel.getOpen_vip()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts from the shared base parameters: the backpack request adds only the user's wowo_id,
     * while the gift-list request adds the room id, the user id and the extra key and value from
     * the arguments. The request code chosen here decides which callback branch handles the reply.
     */
    public void getGiftListData(boolean isBackpack) {
        HashMap params = getBaseParams();
        if (isBackpack) {
            params.put("wowo_id", mContext.getSafeUser().getWowo_id());
            startHttp("POST", "https://api.app.example/" + mGift_Url, params, URL_GET_BAG_GIFT_LIST_REQUEST);
        } else {
            params.put("room_id", roomid);
            params.put("user_id", mContext.getSafeUser().getUser_id());
            params.put(mParamsKey, mParamsValue);
            startHttp("POST", "https://api.app.example/" + mGift_Url, params, URL_GET_GIFT_LIST_REQUEST);
        }
    }
}
