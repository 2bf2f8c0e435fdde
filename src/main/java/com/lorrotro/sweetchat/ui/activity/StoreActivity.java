/*
 * Shows a two-tab store screen (diamond and gold) as a ViewPager of fragments from ShopNewAdapter,
 * with a MagicIndicator tab strip kept in sync with the pager. initParam must run before
 * initAdapter because it reads the launch extras that initAdapter passes to the adapter. initView
 * must also run first, since it inflates the layout and builds the title array that the navigator
 * counts. The activity stays registered on the event bus from initView until onDestroy, so a
 * CloseStoreEvent can finish it.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.CloseStoreEvent;
import com.lorrotro.sweetchat.ui.activity.backpack.HStoreMyActivity;
import com.lorrotro.sweetchat.ui.adapter.ShopNewAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreActivity extends BaseActivity  {
    ImageView btnBack;
    TextView rlRight;
    MagicIndicator magicIndicator;
    ViewPager idStickynavlayoutViewpager;
    private CommonNavigator commonNavigator;
    /**
     * Tab titles; their length sets the tab count, and index 0 is diamond, index 1 gold.
     */
    private String[] type;
    private ShopNewAdapter mAdapter;

    View vBg, vTop;
    LinearLayout llTop;
    RelativeLayout rlBack, rlTop;

    private int page = 0;
    /**
     * True only when the launch intent carried any extras; it decides whether the adapter gets an
     * explicit starting page.
     */
    private boolean mNextPage = false;
    private int goType;

    @Override
    public void initParam() {
        // Reset first so a launch without extras leaves setPage uncalled.
        mNextPage = false;
        try {
            // Any extras bundle counts, even without a "page" key: an intent holding only goType=2
            // gives page 0, goType 2 and mNextPage true, so setPage(0) is still called.
            if (getIntent().getExtras() != null) {
                page = getIntent().getIntExtra("page", 0);
                goType = getIntent().getIntExtra("goType", 0);
                mNextPage = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_new);
        EventUtil.register(this);
        ButterKnife.bind(this);
        // Runs after setContentView and binding because it changes the layout params of vBg and
        // vTop.
        setStatusBar(vBg, vTop);
        type = new String[]{getString(R.string.shop_new_diamond), getString(R.string.shop_new_gold)};

    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(HStoreMyActivity.class);
            }
        });

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        mAdapter = new ShopNewAdapter(getSupportFragmentManager());
        idStickynavlayoutViewpager.setAdapter(mAdapter);
        // Sent even without extras, in which case goType is still its default 0.
        mAdapter.setGoType(goType);
        if (mNextPage) {
            mAdapter.setPage(page);
        }
        commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles across the full indicator width instead of scrolling
        // them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return type.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                clipPagerTitleView.setText(type[index]);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking a title moves the pager, then sends a tag for the tab to
                        // goPoint. Index 1 (gold) sends "own_shop_coin" and any other index sends
                        // "own_shop_zs". Swiping between pages does not send it.
                        idStickynavlayoutViewpager.setCurrentItem(index);
                        if (index == 1) {
                            goPoint("own_shop_coin");
                        } else {
                            goPoint("own_shop_zs");
                        }
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {                  //线
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A radius of 99 is larger than the line height, so the line ends are fully
                // rounded.
                indicator.setRoundRadius(99);
                indicator.setColors(0xFFEDB670);
                indicator.setYOffset(SizeUtils.dp2px(5));
                indicator.setLineWidth(SizeUtils.dp2px(0));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator so the colour
        // transition and line follow swipes.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);

        idStickynavlayoutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on every selection, by swipe or by title click, so the fragment at that
                // position reloads its data each time it is shown.
                mAdapter.setFragmentRefreshData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Matches the register in initView; without it the finished activity would still receive
        // bus events.
        EventUtil.unregister(this);
    }

    public void setStatusBar(View vBg, View vTop) {
        try {
            // Sizes vBg to exactly the status bar height and paints it, so content below starts
            // under the bar. Any exception is only printed, leaving the layout unchanged.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext));
            vBg.setLayoutParams(layoutParams);
            vBg.setBackgroundResource(R.color.mine_shop_bg);
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(vTop)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MAIN delivery makes finish run on the UI thread whichever thread posts CloseStoreEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeStoreEvent(CloseStoreEvent mEvent) {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
