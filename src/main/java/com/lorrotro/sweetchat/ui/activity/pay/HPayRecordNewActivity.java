/*
 * Shows payment records as two swipeable pages, diamond and gold, under a tab strip. initParam
 * reads source_type from the launching intent, and initView inflates the view binding and builds
 * the two tab titles. initAdapter then wires the pager, the tab navigator and the starting page.
 * The navigator takes its tab count and labels from mTitle, so mTitle must be filled before
 * initAdapter runs.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.content.Context;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.databinding.ActivityHpayRecordNewBinding;
import com.lorrotro.sweetchat.ui.adapter.wallet.PayRecordPageAdapter;
import com.lorrotro.sweetchat.ui.view.AristocracyPagerTitleView;
import com.lorrotro.sweetchat.utils.EventUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 支付记录 - new
 */
public class HPayRecordNewActivity extends BaseActivity {

    private ActivityHpayRecordNewBinding mBinding;

    /**
     * Tab labels in page order: index 0 is the diamond tab and index 1 the gold tab, matching how
     * source_type picks the starting page.
     */
    private String[] mTitle;

    private int source_type = 1;//1-默认选中钻石标签 2-默认选中金币标签
    @Override
    public void initParam() {
        if (getIntent() != null)
        {
            // A missing extra falls back to 1, the first page.
            source_type = getIntent().getIntExtra("source_type",1);
        }
    }

    @Override
    public void initView() {
        mBinding = ActivityHpayRecordNewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBarColor(mBinding.vBg, mBinding.vTop);

        mTitle = new String[]{getString(R.string.tab_mine_fragment_diamond), getString(R.string.gold_title)};

        EventUtil.register(this);
    }

    @Override
    public void initListener() {
        mBinding.rlClose.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initAdapter() {
        PayRecordPageAdapter adapter = new PayRecordPageAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selected tab is marked only by its color and scale.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                AristocracyPagerTitleView commonPagerTitleView = new AristocracyPagerTitleView(context);

                commonPagerTitleView.setMTextSize(16);
                commonPagerTitleView.setScale(1.2f);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_text_small));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_text));
                commonPagerTitleView.setText(mTitle[index]);

                //设置点击事件
                commonPagerTitleView.setOnClickListener(view -> {
                    mBinding.viewPager.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        // Any source_type other than 1 or 2 leaves the pager on its default page.
        if (source_type == 1)
        {
            mBinding.viewPager.setCurrentItem(0);
        }
        else if (source_type == 2)
        {
            mBinding.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {

    }
}
