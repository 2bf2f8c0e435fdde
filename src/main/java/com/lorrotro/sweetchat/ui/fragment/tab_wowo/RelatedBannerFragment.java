/*
 * Loads the activity list for the current user and shows its banners in a vertical list, while
 * saving other activity data for use elsewhere. activeList posts the request under the tag
 * URL_GET_BANNER, both from initValue and whenever a RelatedRefreshEvent arrives on the main
 * thread. The callback built in initNetCallback parses the JSON by that tag and then handles the
 * result. On success it picks each field from either its _ar variant or the plain one, depending
 * on LanguageUtil.languageIsAr. It then writes the banner list and index alert into the shared
 * config, stores two room banner lists as JSON under fixed keys, and hands the banner list to the
 * adapter. The fragment registers for events in initView and unregisters in onDestroy.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RelatedRefreshEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.ActiveModel;
import com.lorrotro.sweetchat.model.tab_wowo.BannerModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.RelatedBannerAdapter;
import com.lorrotro.sweetchat.utils.CGsonUtils;
import com.lorrotro.sweetchat.utils.CMMKVUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 相关的 banner
 */
public class RelatedBannerFragment extends BaseLazyFragment {
    /**
     * Request tag: both onParseCallback and onSuccessCallback switch on this value to choose the
     * parse type and the handler.
     */
    private static final int URL_GET_BANNER = 999997;  //获取banner
    private RecyclerView rvRelatedBanner;
    private RelatedBannerAdapter bannerAdapter;


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_related_banner, null);
        rvRelatedBanner = mRootView.findViewById(R.id.rv_related_banner);
        // Paired with the unregister in onDestroy; without this registration relatedRefreshEvent
        // would never be called.
        EventUtil.register(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initAdapter() {
        bannerAdapter=new RelatedBannerAdapter(mContext);
        rvRelatedBanner.setLayoutManager(new LinearLayoutManager(mContext));
        rvRelatedBanner.setHasFixedSize(true);
        rvRelatedBanner.setAdapter(bannerAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int tag, String jsonStr) throws IOException {
                switch (tag) {
                    case URL_GET_BANNER:
                        // Parses into an ApiObjResponse wrapping ActiveModel; any other tag falls
                        // through and returns null.
                        return JSON.parseObject(jsonStr, new TypeReference<ApiObjResponse<ActiveModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int tag, Object obj) {
                switch (tag) {
                    case URL_GET_BANNER:
                        ApiObjResponse<ActiveModel> response = (ApiObjResponse<ActiveModel>) obj;
                        // A null or unsuccessful response only shows a toast and leaves the
                        // adapter and config untouched.
                        if (response != null && response.isSuccessed()) {
                            ActiveModel activeModel = response.getResult();
                            boolean isArab = LanguageUtil.languageIsAr();//是否阿拉伯

                            // Starts as an empty list, so a null activeModel still hands an empty
                            // list to the adapter below.
                            List<BannerModel> bannerList = new ArrayList<>();
                            if (activeModel != null) {
                                bannerList = activeModel.getBanner_list_ar();
                                List<BannerModel> roomActivity = activeModel.getRoom_activity_ar();
                                List<BannerModel> roomActiveList2 = activeModel.getRoom_activity_ar2();
                                BannerModel indexAlert = activeModel.getIndex_alert_activity_ar();
                                // When languageIsAr is true, the _ar list wins only if it has
                                // items; for example, an empty _ar list falls back to
                                // getBanner_list. Otherwise the plain list is used even if it is
                                // null.
                                if (isArab) {
                                    if (bannerList == null || bannerList.size() <= 0) {
                                        bannerList = activeModel.getBanner_list();
                                    }
                                } else {
                                    bannerList = activeModel.getBanner_list();
                                }
                                config.setBanner_list(bannerList);
                                // Same fallback rule as the banner list, but the chosen list is
                                // stored as JSON under room_banner_one instead of being kept in
                                // config.
                                if (isArab) {
                                    if (roomActivity == null || roomActivity.size() <= 0) {
                                        CMMKVUtils.enter("room_banner_one", CGsonUtils.toJson(activeModel.getRoom_activity()));
                                    } else {
                                        CMMKVUtils.enter("room_banner_one", CGsonUtils.toJson(roomActivity));
                                    }
                                } else {
                                    CMMKVUtils.enter("room_banner_one", CGsonUtils.toJson(activeModel.getRoom_activity()));
                                }

                                // Same rule again for the second room list, stored under
                                // room_banner_two.
                                if (isArab) {
                                    if (roomActiveList2 == null || roomActiveList2.size() <= 0) {
                                        CMMKVUtils.enter("room_banner_two", CGsonUtils.toJson(activeModel.getRoom_active_list_2()));
                                    } else {
                                        CMMKVUtils.enter("room_banner_two", CGsonUtils.toJson(roomActiveList2));
                                    }
                                } else {
                                    CMMKVUtils.enter("room_banner_two", CGsonUtils.toJson(activeModel.getRoom_active_list_2()));
                                }

                                // Here the fallback test is on the model's banner URL rather than
                                // on emptiness: an _ar alert that exists but has no banner_url is
                                // replaced by getIndex_alert_activity.
                                if (isArab) {
                                    if (indexAlert == null || indexAlert.getBanner_url() == null) {
                                        config.setIndex_alert_activity(activeModel.getIndex_alert_activity());
                                    } else {
                                        config.setIndex_alert_activity(indexAlert);
                                    }
                                } else {
                                    config.setIndex_alert_activity(activeModel.getIndex_alert_activity());
                                }

                            }
                            // Runs even when activeModel was null, in which case the config is
                            // saved without changes.
                            setConfig(config);
                            bannerAdapter.setNewData(bannerList);
                        } else {
                            showToast(getString(R.string.main_ifal_get_welfare_list));
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int tag, int errorCode, Exception e) {
                // The tag number is appended to the error text, so a failure of this request shows
                // the message followed by 999997.
                closeLoadingDialog();
                showToast(getString(R.string.user_page_error_net_again) + tag);
            }
        };
    }

    @Override
    public void initValue() {
        activeList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * 获取活动列表
     */
    private void activeList() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // The reply comes back through mCallback under URL_GET_BANNER.
        startHttp("POST", InterfaceAddress.URL_GET_ACTIVE_LIST, params, URL_GET_BANNER);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void relatedRefreshEvent(RelatedRefreshEvent event) {
        activeList();
    }
}
