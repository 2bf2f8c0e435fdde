/*
 * Runs the explore tab: a three-column grid of countries above a category pager whose tabs come
 * from a server list. initView binds the views and registers for events, and the listeners and
 * adapters set up afterwards depend on those bound fields. initAdapter builds the grid and pager
 * and requests the categories, while initValue and pull-to-refresh request the country list. Both
 * responses come back through mCallback, which parses by request code and then fills the grid or
 * the pager. The chosen country is kept in countryModel, which is set from a grid tap or a
 * RoomCountryEvent and cleared from the selection chip. Each change posts an ExploreRefreshEvent
 * carrying that country's locale, or defaultCountry once the selection is cleared.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.CountryDialogCallBack;
import com.lorrotro.sweetchat.callback.RoomCountryCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ExploreRefreshEvent;
import com.lorrotro.sweetchat.event.RoomCountryEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.model.tab_wowo.CountryModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.GameRankActivity;
import com.lorrotro.sweetchat.ui.activity.HCountriesActivity;
import com.lorrotro.sweetchat.ui.activity.HGxRankActivity;
import com.lorrotro.sweetchat.ui.activity.HLoveWallActivity;
import com.lorrotro.sweetchat.ui.activity.HPopularRankActivity;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.CountriesAdapter;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.HomeCategoryPagerAdapter;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.ui.view.MyViewPager;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LanguageUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.mybanner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des: 发现
 */
public class HExploreFragment extends BaseFragment {
    /**
     * Banner image loader that draws each image with rounded corners through loadRoundImage.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Skips loading when BaseActivity.isDestroy reports the host activity destroyed, so no
            // image request is started for a dead context.
            if (!BaseActivity.isDestroy(mContext)) {
                // The corner radius is 8dp, converted to pixels for the current screen density.
                loadRoundImage(path.toString(), imageView, SizeUtils.dp2px(8));
            }
        }
    }

    /**
     * These view fields are filled by HExploreFragment$$ViewBinder during initView and set to null
     * again in onDestroyView.
     */
    MagicIndicator magicIndicator;
    AppBarLayout alTop;
    MyViewPager idStickynavlayoutViewpager;
    CoordinatorLayout clScroll;
    SmartRefreshLayout srlRefreshLayout;
    TextView tvExploreMore;
    RecyclerView rvCountry;
    TextView tvCountrySelect;
    LinearLayout llExplorePopular;
    LinearLayout llExploreLove;
    TextView tvExplorePopular;
    TextView tvExploreIntimate;
    TextView tvExploreLove;
    TextView tvExploreGames;

    /**
     * countryModel is the currently selected country, and null means none is selected. It decides
     * the locale put into refresh events and the country handed to the pager adapter.
     */
    private CountriesAdapter countriesAdapter;
    private CountryModel countryModel;

    /**
     * Request codes passed to startHttp as "what" to route responses. They must differ from each
     * other and from InterfaceAddress.URL_GET_CATEGORY_REQUEST, because all of them share the
     * switches in mCallback.
     */
    private static final int INT_GET_COUNTRY_LIST = 600070;
    private static final int INT_DINTING_JOIN = 287615;
    private static final int CHECK_DINTING_INCOME_TYPE = 251751;

    @Override
    public void initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without a parent, and the result is kept in mRootView for binding.
        mRootView = layoutInflater.inflate(R.layout.fragment_explore, null);
        // Binding must come first, since every view field used below and in the later init methods
        // is null until this call.
        ButterKnife.bind(this, mRootView);
        // Registration lets roomCountryEvent receive events, and it is undone in onDestroyView.
        EventUtil.register(this);
        // When languageIsAr reports true, the "more" link text gets a " >" suffix.
        if (LanguageUtil.languageIsAr()) {
            tvExploreMore.setText(getStrRes(R.string.mian_more) + " >");
        }

        // Both rows start hidden, though initListener still attaches click handlers to the text
        // views inside them.
        llExplorePopular.setVisibility(View.GONE);
        llExploreLove.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        alTop.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

            }
        });

        tvExploreMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current selection to the countries screen under the key
                // "countryModel", and this may be null when nothing is chosen.
                Intent intent = new Intent(mContext, HCountriesActivity.class);
                intent.putExtra("countryModel", countryModel);
                launchActivity(intent);
                goPoint("home_ts_country_more");
            }
        });

        tvCountrySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while a country is selected. The confirmation message names that
                // country.
                if (countryModel != null) {
                    DialogManagerUtil.getInstance().showCountryDialog(mContext, new CountryDialogCallBack() {
                        @Override
                        public void selectOk() {
                            // On confirm the selection is dropped: the chip is hidden, the grid
                            // highlight is cleared, and a refresh event carrying defaultCountry is
                            // posted so listeners reload without the old locale.
                            countryModel = null;
                            tvCountrySelect.setVisibility(View.GONE);
                            countriesAdapter.setModel(null);
                            countriesAdapter.notifyDataSetChanged();

                            ExploreRefreshEvent exploreRefreshEvent = new ExploreRefreshEvent();
                            exploreRefreshEvent.setCountry(defaultCountry);
                            EventUtil.post(exploreRefreshEvent);
                        }

                        @Override
                        public void selectCancel() {

                        }
                    }, mContext.getString(R.string.country_delete, countryModel.getName()));
                }
            }
        });

        tvExplorePopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HPopularRankActivity.class);
                // Opens the popular ranking with the extra jumpPosition set to 0.
                intent.putExtra("jumpPosition", 0);
                launchActivity(intent);
            }
        });
        tvExploreIntimate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HGxRankActivity.class);
            }
        });
        tvExploreLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HLoveWallActivity.class);
            }
        });
        tvExploreGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(GameRankActivity.class);
            }
        });
    }

    @Override
    public void initAdapter() {
        // Three columns with the nine-item cap applied in onSuccessCallback give at most three
        // full rows.
        countriesAdapter = new CountriesAdapter(mContext);
        rvCountry.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvCountry.setHasFixedSize(true);
        // Tapping a country asks for confirmation first. On confirm the country is stored, its
        // name is shown on the chip, and a refresh event is posted whose country is set only when
        // the locale is non-null.
        countriesAdapter.setCallBack(new RoomCountryCallBack() {
            @Override
            public void selectCountry(CountryModel model) {
                if (model != null) {
                    DialogManagerUtil.getInstance().showCountryDialog(mContext, new CountryDialogCallBack() {
                        @Override
                        public void selectOk() {
                            countryModel = model;
                            tvCountrySelect.setText(countryModel.getName());
                            tvCountrySelect.setVisibility(View.VISIBLE);

                            ExploreRefreshEvent exploreRefreshEvent = new ExploreRefreshEvent();
                            if (countryModel != null && countryModel.getLocale() != null) {
                                exploreRefreshEvent.setCountry(countryModel.getLocale());
                            }
                            EventUtil.post(exploreRefreshEvent);
                            goPoint("home_ts_country_check");
                        }

                        @Override
                        public void selectCancel() {

                        }
                    }, getString(R.string.dialog_country_choose, model.getName()));
                }
            }
        });
        countriesAdapter.bindToRecyclerView(rvCountry);

        // The pager adapter starts with no categories. setData in the category success handler
        // fills it later.
        mPagerAdapter = new HomeCategoryPagerAdapter(getChildFragmentManager());
        idStickynavlayoutViewpager.setAdapter(mPagerAdapter);

        //指示器
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while mCategories is still null, so the tab strip stays empty until
                // categories arrive and notifyDataSetChanged is called.
                return mCategories != null ? mCategories.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ColorAndClipPagerTitleView colorTransitionPagerTitleView = new ColorAndClipPagerTitleView(context);
                colorTransitionPagerTitleView.setHaveBold(true);
                colorTransitionPagerTitleView.setMTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                // The tab title is the category's cate_name at the same index the pager uses.
                colorTransitionPagerTitleView.setText(mCategories.get(index).getCate_name());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the page, then calls goPoint with a key built from the name.
                        // For example, a category named "Music" yields "home_ts_click_Music".
                        idStickynavlayoutViewpager.setCurrentItem(index);
                        // Re-checks bounds because mCategories can be replaced by a shorter list
                        // after this title view was built.
                        if (mCategories != null && index < mCategories.size() && mCategories.get(index) != null) {
                            goPoint("home_ts_click_" + mCategories.get(index).getCate_name());
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.universal_bg));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so page scrolls move the indicator and tab taps move the
        // pager.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // Keeps two pages on each side of the current one alive instead of the default one.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
        // Requested only after the pager adapter and navigator exist, since the success handler
        // writes to both.
        GetMainPageCategory();

        initPullRefreshLayout();
    }

    //下拉刷新
    private void initPullRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // The refresh header is drawn over the content instead of pushing the content down.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh rebroadcasts the current locale so listeners reload their data, then
                // re-requests the country list. finishRefresh runs at once and does not wait for
                // either response.
                ExploreRefreshEvent exploreRefreshEvent = new ExploreRefreshEvent();
                if (countryModel != null && countryModel.getLocale() != null) {
                    exploreRefreshEvent.setCountry(countryModel.getLocale());
                }
                EventUtil.post(exploreRefreshEvent);
                getRoomCountry();
                srlRefreshLayout.finishRefresh(true);
            }
        });
    }

    @Override
    public void initNetCallback() {
        // onParseCallback turns the raw JSON into the response type for each request code and
        // returns null for codes it does not know. Each type here matches the cast made for the
        // same code in onSuccessCallback.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int what, String result) throws IOException {
                switch (what) {
                    case INT_GET_COUNTRY_LIST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<CountryModel>>() {
                        });
                    case CHECK_DINTING_INCOME_TYPE:
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });
                    case INT_DINTING_JOIN:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                    case InterfaceAddress.URL_GET_CATEGORY_REQUEST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<CategoryModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int what, Object response) {
                try {
                    // The loading dialog is closed for every code before any branching happens.
                    closeLoadingDialog();
                    ApiListResponse baseResult;
                    // Only the country list and the categories are handled here. Responses for
                    // other codes cause no action beyond closing the dialog.
                    switch (what) {
                        case INT_GET_COUNTRY_LIST:
                            baseResult = (ApiListResponse) response;
                            if (baseResult != null && baseResult.isSuccessed() && baseResult.getResult() != null) {
                                List<CountryModel> countryModels = baseResult.getResult();
                                if (countryModels.size() > 0) {
                                    // More than nine countries shows the "more" link and only the
                                    // first nine. For example, 14 countries puts 9 in the grid
                                    // with the link visible, and exactly 9 puts all of them in the
                                    // grid with the link hidden.
                                    if (countryModels.size() > 9) {
                                        tvExploreMore.setVisibility(View.VISIBLE);
                                        // subList returns a view backed by countryModels, not a
                                        // copy.
                                        List<CountryModel> listTemp = countryModels.subList(0, 9);
                                        countriesAdapter.setNewData(listTemp);
                                    } else {
                                        tvExploreMore.setVisibility(View.GONE);
                                        countriesAdapter.setNewData(countryModels);
                                    }
                                } else {
                                    // An empty list clears the grid, and the link's visibility is
                                    // left as it was.
                                    countriesAdapter.setNewData(new ArrayList<CountryModel>());
                                }
                            } else {
                                // When the response is missing or unsuccessful, the link is
                                // hidden. The toast shows the server message, or the network error
                                // text with the request code appended when there is no response
                                // object.
                                tvExploreMore.setVisibility(View.GONE);
                                if (baseResult != null) {
                                    showToast(baseResult.getMsg());
                                } else {
                                    showToast(getStrRes(R.string.user_page_error_net) + what);
                                }
                            }
                            break;
                        case InterfaceAddress.URL_GET_CATEGORY_REQUEST:
                            baseResult = (ApiListResponse) response;
                            if (baseResult != null && baseResult.isSuccessed()) {
                                // The pager is configured with type "explore" and with the
                                // selected locale or defaultCountry before setData, so new pages
                                // are built with the current filter.
                                mCategories = baseResult.getResult();

                                mPagerAdapter.setType("explore");
                                if (countryModel != null) {
                                    mPagerAdapter.setCountry(countryModel.getLocale() + "");
                                } else {
                                    mPagerAdapter.setCountry(defaultCountry);
                                }
                                mPagerAdapter.setData(mCategories);
                                // The navigator is notified so getCount and getTitleView read the
                                // new mCategories.
                                commonNavigator.getAdapter().notifyDataSetChanged();
                                // The first-visit flag defaults to true, so the first successful
                                // load jumps to config.getFirst_home_index(). The flag is then
                                // stored as false after every success, so later loads keep the
                                // current page.
                                boolean isFirstComingHome = (boolean) SharedPreferencesUtils.getParam(mContext, "IS_FIRST_COMING_TOHOME", true);
                                if (isFirstComingHome) {
                                    idStickynavlayoutViewpager.setCurrentItem(config.getFirst_home_index());
                                }
                                SharedPreferencesUtils.setParam(mContext, "IS_FIRST_COMING_TOHOME", false);
                            } else if (baseResult != null) {
                                showToast(baseResult.getMsg());
                            } else {
                                showToast(getStrRes(R.string.user_page_error_net) + what);
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureCallback(int what, int ResponseCode, Exception e) {
                if (what == INT_GET_COUNTRY_LIST) {
                    // Null-checked because a failure can arrive after onDestroyView has unbound
                    // the views.
                    if (tvExploreMore != null) {
                        tvExploreMore.setVisibility(View.GONE);
                    }
                }
                closeLoadingDialog();
                // The retry message has the request code appended, which tells failed requests
                // apart.
                showToast(getStrRes(R.string.user_page_error_net_again) + what);
            }
        };
    }

    @Override
    public void initValue() {
        // Only the country list is requested here, because initAdapter already requests the
        // categories.
        getRoomCountry();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing the dialog stops its callbacks from touching views that the next line sets to
        // null. Unregistering stops roomCountryEvent from arriving after that.
        DialogManagerUtil.getInstance().dismissCountryDialog();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    //查询当前用户是否可以进入厅主收益厅
    private void CheckDintingIcomeType() {
        // Shows the loading dialog, and either callback path closes it. The request sends the
        // user's wowo_id with code CHECK_DINTING_INCOME_TYPE.
        showLoadingDialog();
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mContext.getUser_2().getWowo_id());
        startHttp("POST", InterfaceAddress.CHECK_DINTING_INCOME_TYPE, map, CHECK_DINTING_INCOME_TYPE);
    }

    private void QuckJoin() {
        // Sends the same wowo_id parameter without a loading dialog, routed by INT_DINTING_JOIN.
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mContext.getUser_2().getWowo_id());
        startHttp("POST", InterfaceAddress.URL_DINTING_JOIN, map, INT_DINTING_JOIN);
    }


    /*************************************** 进入房间流程  ***************************************/

    public BaseActivity ReadyJoinRoomContext = null;
    public BaseActivity ReadyCreateRoomContext = mContext;
    public int createRoomType = 0;


    /**
     * Delivered on the main thread because it updates views. A null event or model is ignored.
     * Otherwise the selection, chip, grid highlight and refresh event are updated just as for a
     * confirmed grid tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomCountryEvent(RoomCountryEvent event) {
        if (event != null && event.getModel() != null) {
            countryModel = event.getModel();
            tvCountrySelect.setText(countryModel.getName());
            tvCountrySelect.setVisibility(View.VISIBLE);
            countriesAdapter.setModel(countryModel);
            countriesAdapter.notifyDataSetChanged();

            ExploreRefreshEvent exploreRefreshEvent = new ExploreRefreshEvent();
            if (countryModel != null && countryModel.getLocale() != null) {
                exploreRefreshEvent.setCountry(countryModel.getLocale());
            }
            EventUtil.post(exploreRefreshEvent);
        }
    }

    CommonNavigator commonNavigator;
    private HomeCategoryPagerAdapter mPagerAdapter;
    /**
     * mCategories stays null until the first successful category response, which getCount allows
     * for.
     */
    List<CategoryModel> mCategories;

    String adminid;
    RoomModel roomModel;
    private boolean mSendCreateRoomMsg = false;//是否发送

    /**
     * 获取分类列表
     */
    private void GetMainPageCategory() {
        // The request sends wowo_id from mUser and a fixed room_type of "10". The endpoint is a
        // literal string, but the response is still routed through
        // InterfaceAddress.URL_GET_CATEGORY_REQUEST.
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("room_type", "10");
        startHttp("POST", "https://api.service.example/room-service/room/room/themes", map, InterfaceAddress.URL_GET_CATEGORY_REQUEST);
    }

    /**
     * Used as the country whenever nothing is selected, both for the pager adapter and for the
     * refresh event posted after clearing a selection.
     */
    private String defaultCountry = "";

    private void getRoomCountry() {
        HashMap<String, String> map = getBaseParams();
        // The "search_room" scene is sent on every call, whether from initValue or from
        // pull-to-refresh.
        map.put("scene", "search_room");
        startHttp("POST", InterfaceAddress.URL_GET_COUNTRY_LIST, map, INT_GET_COUNTRY_LIST);
    }


    long ClickTime = 0;


}
