/*
 * Holds the wallet screen: a pager with a tab strip of two titles, diamonds first and gold second,
 * plus a close button and a link to the payment record. Views are inflated and event registration
 * happens in initView; initAdapter attaches the page adapter and a title navigator, and binds the
 * navigator to the pager so swiping and tapping stay in step. mIndex keeps the current tab as a
 * 1-based number, and the record screen receives it as its source type. An OpenPayCoinEvent from
 * elsewhere jumps back to the first page.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.content.Context;
import android.content.Intent;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.ActivityMyWalletBinding;
import com.lorrotro.sweetchat.event.pay.OpenPayCoinEvent;
import com.lorrotro.sweetchat.ui.adapter.wallet.MyWalletPageAdapter;
import com.lorrotro.sweetchat.ui.view.AristocracyPagerTitleView;
import com.lorrotro.sweetchat.utils.EventUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    private ActivityMyWalletBinding mBinding;
    private String[] mTitle;
    /**
     * 1-based tab number: 1 for the diamond page (pager item 0) and 2 for the gold page (pager
     * item 1).
     */
    private int mIndex = 1;


    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        mBinding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg, mBinding.vTop);
        // The order here sets the tab order and the tab count; getCount and getTitleView both read
        // this array, so it must be filled before the navigator asks for titles.
        mTitle = new String[]{getString(R.string.tab_mine_fragment_diamond), getString(R.string.gold_title)};
        // Needed so onOpenPayCoinEvent is delivered; onDestroy undoes it.
        EventUtil.register(this);
    }

    @Override
    public void initListener() {
        mBinding.rlClose.setOnClickListener(view -> finish());
        mBinding.tvPayRecord.setOnClickListener(view -> {
            // Read from the pager at click time, so a swipe that never touched mIndex is still
            // counted: pager item 1 gives mIndex 2, the gold record.
            mIndex = mBinding.viewPager.getCurrentItem() + 1;
            Intent intent = new Intent(this, HPayRecordNewActivity.class);
            intent.putExtra("source_type", mIndex);
            launchActivity(intent);
            // Logs a separate tracking point for each tab; any other value logs nothing.
            switch (mIndex) {
                case 1:
                    goPoint("own_click_zs_mingxi");
                    break;
                case 2:
                    goPoint("own_click_coin_mingxi");
                    break;
            }
        });

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initAdapter() {
        MyWalletPageAdapter adapter = new MyWalletPageAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        //设置导航栏
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        //标题平分导航栏宽度
        commonNavigator.setAdjustMode(true);
        // Builds one title view for each entry in mTitle; a tap on a title selects the matching
        // pager page.
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //设置 标题
                AristocracyPagerTitleView commonPagerTitleView = new AristocracyPagerTitleView(context);
                commonPagerTitleView.setMTextSize(16);
                commonPagerTitleView.setScale(1.2f);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_text_small));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_text));
                commonPagerTitleView.setText(mTitle[index]);
                //点击 立即修改的 页面
                commonPagerTitleView.setOnClickListener(v -> {
                    mBinding.viewPager.setCurrentItem(index);
                    // Keeps mIndex in step with the tapped tab, using the same +1 offset as the
                    // record button.
                    mIndex=index+1;
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip without an indicator line, so only the title
                // colour and scale mark the selection.
                return null;
            }

        };
        commonNavigator.setAdapter(navigatorAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Links page scrolls to the indicator so the selected title follows swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    @Override
    public void initValue() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the event bus no longer holds this destroyed activity.
        EventUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPayCoinEvent(OpenPayCoinEvent event) {
        // Always returns to the first page, the diamond one, whichever tab is showing.
        mBinding.viewPager.setCurrentItem(0);
    }

}
