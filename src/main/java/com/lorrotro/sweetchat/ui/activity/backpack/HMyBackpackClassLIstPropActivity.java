/*
 * Shows the prop backpack as two swipeable tabs, ordinary props and game props, each page built by
 * MyBackpackListPropPageAdapter. initParam reads the page code and giving-day list from the
 * launching intent, and initView inflates the layout and fills MENU with the two tab titles.
 * initAdapter then turns MENU into one StoreListPageCategory per tab and hands the list to the
 * pager adapter. A CommonNavigator draws the title strip, and ViewPagerHelper keeps it in step
 * with the ViewPager. The activity is registered on the event bus from initView until onDestroy,
 * and it finishes itself when a CloseStoreEvent arrives.
 */
package com.lorrotro.sweetchat.ui.activity.backpack;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.ActivityHmyBackpackClassListPropBinding;
import com.lorrotro.sweetchat.event.CloseStoreEvent;
import com.lorrotro.sweetchat.friend.entity.StoreListPageCategory;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 道具背包table
 * 用颜色切换和动画切换指示器
 */
public class HMyBackpackClassLIstPropActivity extends BaseActivity {
    /**
     * Tab titles, filled in initView from string resources. initAdapter sizes the tab list by its
     * length, so MENU must be set before initAdapter runs. Because the field is static, it holds
     * the titles of whichever instance set it last.
     */
    public static String[] MENU;

    private ActivityHmyBackpackClassListPropBinding mBinding;

    /**
     * Page code for the second tab, read from the "page" extra, or 0 when the extra is absent.
     * HStoreMyActivity sends 5 when it opens this screen.
     */
    private int page = 0;
    private MyBackpackListPropPageAdapter mDynamicsTabAdapter;
    private CommonNavigator commonNavigator;
    //赠送
    protected ArrayList<Integer> mGivingDayList;

    @Override
    public void initParam() {
        Intent intent = getIntent();
        if (null != intent) {
            page = intent.getIntExtra("page", 0);
            // Passed unchanged into every tab's category, so both fragments get the same list. It
            // stays null if the extra is missing.
            mGivingDayList = intent.getIntegerArrayListExtra("GivingDayList");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so CloseStoreEvent is not delivered to a
        // destroyed activity.
        EventUtil.unregister(this);
    }

    @Override
    public void initView() {

        mBinding = ActivityHmyBackpackClassListPropBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        setStatusBar(mBinding.vBg, mBinding.vTop);
        EventUtil.register(this);

        MENU = new String[]{
                getString(R.string.text_putong_daoju),
                getString(R.string.text_youxi_daoju)
        };
    }

    @Override
    public void initListener() {
        mBinding.rlBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {

        mDynamicsTabAdapter = new MyBackpackListPropPageAdapter(getSupportFragmentManager());
        List<StoreListPageCategory> list = new ArrayList<>();
        // Builds one category per title. Example: with the two titles, index 0 gets page 8 and
        // index 1 gets the intent's page, which is 5 when opened from HStoreMyActivity. Any extra
        // title would keep the category's default page.
        for (int i = 0; i < MENU.length; i++) {
            StoreListPageCategory storeListPageCategory = new StoreListPageCategory();
            switch (i) {
                case 0:
                    storeListPageCategory.setPage(8);//普通道具 8
                    break;
                case 1:
                    storeListPageCategory.setPage(page);//游戏道具 page
                    break;
                default:
                    break;
            }
            storeListPageCategory.setGivingDayList(mGivingDayList);
            storeListPageCategory.setTitle(MENU[i]);
            list.add(storeListPageCategory);
        }
        // Filling the data first means the ViewPager sees both tabs as soon as the adapter is
        // attached.
        mDynamicsTabAdapter.setData(list);

        mBinding.viewPager.setAdapter(mDynamicsTabAdapter);

        //顶部的指示器
        commonNavigator = new CommonNavigator(mContext);
        //是否自我调整模式
        commonNavigator.setAdjustMode(false);

        // getCount and getPageTitle read from the pager adapter, so the title strip shows the same
        // number and order of tabs as the ViewPager.
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDynamicsTabAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorAndClipPagerTitleView colorTransitionPagerTitleView = new ColorAndClipPagerTitleView(context);
                colorTransitionPagerTitleView.setMTextSize(16);
                // The title view gets a 1.2 scale along with the two colours below. The line
                // indicator is drawn transparent, so these title changes are what mark the
                // selected tab.
                colorTransitionPagerTitleView.setScale(1.2f);
                //未选中时的字体颜色
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                //选中时的字体颜色
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_text));
                colorTransitionPagerTitleView.setText(mDynamicsTabAdapter.getPageTitle(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the ViewPager to that index, and the bind call
                        // below then brings the strip along.
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(Color.TRANSPARENT);

                return linePagerIndicator;

            }

        };
        commonNavigator.setAdapter(adapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the ViewPager's scroll and selection callbacks to the indicator, so swiping
        // updates the title strip.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);

        //设置预加载个数
        mBinding.viewPager.setOffscreenPageLimit(0);

    }

    @Override
    public void initNetCallback() {

    }

    public void setStatusBar(View bg, View view) {
        try {
            // Sizes the background view to the status bar height and lets ImmersionBar draw the
            // status bar over the top view with dark icons. Any exception is printed, and the
            // screen carries on without this styling.
            bg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ImmersionBar.getStatusBarHeight(mContext)));
            bg.setBackgroundResource(R.color.mine_shop_bg);
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(view)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeStoreEvent(CloseStoreEvent closeStoreEvent) {
        try {
            // Lets another screen close this one by posting CloseStoreEvent. ThreadMode.MAIN makes
            // finish run on the main thread.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
