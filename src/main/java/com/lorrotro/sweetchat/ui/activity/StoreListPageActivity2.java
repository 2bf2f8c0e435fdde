/*
 * Shows the store as two swipeable tabs and passes the launching intent's page, payment-method and
 * goType extras into each tab's category for StoreListPageAdapter. initParam reads the extras.
 * initView inflates the binding and fills the static MENU titles, and initAdapter needs that done
 * first because it sizes the tab list from MENU.length. A CommonNavigator title strip is bound to
 * the ViewPager. The right-hand button opens HStoreMyActivity, and a posted CloseStoreEvent
 * finishes the screen while it is registered with the event bus.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.ActivityStoreListPage2Binding;
import com.lorrotro.sweetchat.event.CloseStoreEvent;
import com.lorrotro.sweetchat.friend.entity.StoreListPageCategory;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.adapter.StoreListPageAdapter;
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

public class StoreListPageActivity2 extends BaseActivity {
    /**
     * Tab titles, filled in initView. The array is static, so every instance shares and overwrites
     * it, and initAdapter throws if it runs before initView has set it.
     */
    public static String[] MENU;
    private CommonNavigator commonNavigator;
    /**
     * Page value handed only to the second tab; it is 0 when the extra is absent.
     */
    private int page = 0;
    private int use_account = 2; //支付方式
    private int goType;
    private ActivityStoreListPage2Binding mBinding;
    private StoreListPageAdapter mDynamicsTabAdapter;
    private String title = "";

    @Override
    public void initParam() {
        // Every extra falls back to a default except title, which is null when the extra is
        // missing.
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getIntExtra("page", 0);
            use_account = intent.getIntExtra("use_account", 2);
            title = intent.getStringExtra("title");
            goType = intent.getIntExtra("goType", 0);
        }
    }

    @Override
    public void initValue() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the event bus stops delivering to this
        // activity once it is destroyed.
        EventUtil.unregister(this);
    }

    @Override
    public void initView() {
        mBinding = ActivityStoreListPage2Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBar(mBinding.vBg, mBinding.vTop);
        EventUtil.register(this);
        MENU = new String[]{getString(R.string.text_putong_daoju), getString(R.string.text_youxi_daoju)};
    }

    @Override
    public void initListener() {
        mBinding.rlBack.setOnClickListener(it -> finish());
        mBinding.rlRight.setOnClickListener(it -> {
            launchActivity(HStoreMyActivity.class);
        });
    }

    @Override
    public void initAdapter() {
        mDynamicsTabAdapter = new StoreListPageAdapter(getSupportFragmentManager());
        List<StoreListPageCategory> data = new ArrayList<>();
        // Builds one category per title. The switch gives the first tab a fixed page value of 7
        // and the second the page passed in, while goType, use_account and the title apply to
        // both.
        for (int i = 0; i < MENU.length; i++) {
            StoreListPageCategory category = new StoreListPageCategory();
            switch (i) {
                case 0:
                    category.setPage(7);
                    break;
                case 1:
                    category.setPage(page);
                    break;
            }
            category.setGoType(goType);
            category.setUse_account(use_account);
            category.setTitle(MENU[i]);
            data.add(category);
        }
        // setData runs before the navigator is built, so getCount below already returns the tab
        // count when the strip asks for it.
        mDynamicsTabAdapter.setData(data);
        mBinding.viewPager.setAdapter(mDynamicsTabAdapter);
        commonNavigator = new CommonNavigator(mContext);
        // With adjust mode off, titles keep their own width and the strip can scroll instead of
        // splitting the width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDynamicsTabAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView colorTransitionPagerTitleView = new ColorAndClipPagerTitleView(context);
                colorTransitionPagerTitleView.setMTextSize(16);
                // The selected title is drawn 1.2 times larger than the 16 base size, and its
                // color changes between the normal and selected resources.
                colorTransitionPagerTitleView.setScale(1.2f);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_text));
                colorTransitionPagerTitleView.setText(mDynamicsTabAdapter.getPageTitle(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only switches the pager; the binding below then updates
                        // the strip to match.
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A transparent line keeps the indicator slot but draws nothing visible, so
                // selection shows only through title color and size.
                indicator.setColors(Color.TRANSPARENT);
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Forwards page scroll and selection from the pager to the indicator, so swiping also
        // moves the highlighted title.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        mBinding.viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void initNetCallback() {

    }

    public void setStatusBar(final View viewBg, View topView) {
        // viewBg is resized to exactly the status bar height and filled with the shop background,
        // so the content below starts beneath the bar. Any failure is only logged and the screen
        // still opens.
        try {
            //把statusBar的高度加到布局中
            viewBg.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
            viewBg.setBackgroundResource(R.color.mine_shop_bg);
            // fitsSystemWindows(false) lets the layout draw under the status bar, and topView is
            // registered as the status bar's view with dark text enabled.
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(topView)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeStoreEvent(CloseStoreEvent event) {
        try {
            // Finishes on any posted CloseStoreEvent, delivered on the main thread as the
            // subscription declares.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
