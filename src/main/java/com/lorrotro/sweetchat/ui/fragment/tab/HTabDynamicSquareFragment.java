/*
 * Top-level tab that pages between two sections under a tab strip whose titles recolor and resize
 * as they are selected. initView inflates through view binding, registers the fragment on the
 * event bus and fills MENU. initAdapter builds the pager adapter and the strip from MENU, so it
 * needs initView to have run first. A JumpSquareEvent switches the pager page after a delay, and
 * onDestroyView unregisters the fragment from the bus.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.databinding.FragmentHTabDynamicSquareBinding;
import com.lorrotro.sweetchat.event.JumpSquareEvent;
import com.lorrotro.sweetchat.friend.adapter.HTabDynamicSquareTabAdapter;
import com.lorrotro.sweetchat.friend.entity.DynamicsCategory;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HTabDynamicSquareFragment extends BaseFragment {

    private FragmentHTabDynamicSquareBinding mBinding;
    HTabDynamicSquareTabAdapter mHTabDynamicSquareTabAdapter;
    /**
     * Static like the other tab fragment's MENU, but a separate array that initView rewrites each
     * time it runs.
     */
    public static String[] MENU;
    CommonNavigator commonNavigator;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        mBinding = FragmentHTabDynamicSquareBinding.inflate(inflater);
        mRootView = mBinding.getRoot();
        // Paired with the unregister in onDestroyView, so bus events reach this fragment only
        // between those two calls.
        EventUtil.register(this);
        MENU = new String[]{getString(R.string.user_dynamic), getString(R.string.text_guangchang)};
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {

    }



    @Override
    public void initNetCallback() {

    }

    @Override
    public void initAdapter() {
        mHTabDynamicSquareTabAdapter = new HTabDynamicSquareTabAdapter(getChildFragmentManager());
        List<DynamicsCategory> mType = new ArrayList<>();
        // Each title becomes a category with its index as its id, which gives ids 0 and 1 for the
        // two titles.
        for (int i = 0; i < MENU.length; i++) {
            DynamicsCategory dynamicsCategory = new DynamicsCategory();
            dynamicsCategory.setId(i);
            dynamicsCategory.setTitle(MENU[i]);
            mType.add(dynamicsCategory);
        }
        mHTabDynamicSquareTabAdapter.setData(mType);
        mBinding.viewPager.setAdapter(mHTabDynamicSquareTabAdapter);

        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mHTabDynamicSquareTabAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // TitleView changes its text size with selection, unlike the fixed-size titles in
                // the other dynamics fragment.
                TitleView simplePagerTitleView = new TitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                simplePagerTitleView.setText(mHTabDynamicSquareTabAdapter.getPageTitle(index));
                // The lambda captures index, so tapping the second title selects page 1.
                simplePagerTitleView.setOnClickListener(view -> {
                    mBinding.viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.TRANSPARENT);
                return indicator;
            }
        });
        mBinding.tabIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll progress to the strip, and that progress drives TitleView's
        // onEnter and onLeave.
        ViewPagerHelper.bind(mBinding.tabIndicator, mBinding.viewPager);
    }


    /**
     * Runs on the main thread. The page switch is posted on the pager to run 500 ms later, and the
     * try block covers only the scheduling, not the switch when it runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpSquareEvent(JumpSquareEvent event) {
        try {
            mBinding.viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.viewPager.setCurrentItem(2);
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtil.unregister(this);
    }

    /**
     * Tab title whose color blends with scroll progress while its size jumps between 20 and 16;
     * the constructor starts every title at 20 until its first callback.
     */
    public static class TitleView extends ColorAndClipPagerTitleView {

        public TitleView(Context context) {
            super(context);
            setTextSize(20f);
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            // As leavePercent goes from 0 to 1, the color moves from selected to normal, so 0.5
            // gives the midpoint color; the size drops to 16 at once.
            setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
            setTextSize(16);
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            // Mirrors onLeave: an enterPercent of 0 gives the normal color and 1 the selected
            // color, and the size returns to 20.
            setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
            setTextSize(20);
        }
    }
}
