/*
 * Hosts the dynamics feed as a two-page pager with a tab strip above it and a publish button.
 * initView inflates the layout, binds the view fields through the companion binder and fills MENU
 * with two localized titles. initAdapter then turns MENU into categories for the pager adapter and
 * builds the strip from that adapter. Tapping a title pages the pager, double-tapping the title
 * bar posts a scroll-to-top event for the visible page, and onDestroyView releases the bound
 * views.
 */
package com.lorrotro.sweetchat.ui.fragment.square;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseFragment;
import com.lorrotro.sweetchat.callback.OnDoubleClickListener;
import com.lorrotro.sweetchat.event.DynamicsListToTopEvent;
import com.lorrotro.sweetchat.friend.activity.HShareDynamicsActivity;
import com.lorrotro.sweetchat.friend.adapter.DynamicsTabAdapter;
import com.lorrotro.sweetchat.friend.entity.DynamicsCategory;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HTabDynamicsFragment extends BaseFragment {
    /**
     * Static, so every instance shares it, and it is rewritten with the current locale's strings
     * each time initView runs.
     */
    public static String[] MENU;
    DynamicsTabAdapter mDynamicsTabAdapter;
    CommonNavigator commonNavigator;
    MagicIndicator magicIndicator;
    ImageView ivSweetTitleBg;
    ViewPager mViewPager;
    ImageView ivBtnFabu;
    RelativeLayout titleRelId;
    private List<ColorTransitionPagerTitleView> mColorTransitionPagerTitleViewList;


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's XML layout params are not resolved against a container at
        // inflate time.
        mRootView = inflater.inflate(R.layout.dynamics_fragment_main, null);
        ButterKnife.bind(this, mRootView);
        MENU = new String[]{getString(R.string.dynamic_all), getString(R.string.dynamic_following)};
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        ivBtnFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(HShareDynamicsActivity.class);
            }
        });
        // The double-tap callback posts an event carrying the pager's current index, for example 1
        // while the second tab is showing; the null check covers a tap after the views were
        // unbound.
        titleRelId.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                if (null != mViewPager) {
                    EventUtil.post(new DynamicsListToTopEvent(mViewPager.getCurrentItem()));
                }
            }
        }));
    }

    @Override
    public void initNetCallback() {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initAdapter() {
        mDynamicsTabAdapter = new DynamicsTabAdapter(getChildFragmentManager());
        List<DynamicsCategory> mType = new ArrayList<>();
        // Depends on initView having filled MENU. Each title becomes a category whose id is its
        // index, so the two titles become id 0 and id 1.
        for (int i = 0; i < MENU.length; i++) {
            DynamicsCategory dynamicsCategory = new DynamicsCategory();
            dynamicsCategory.setId(i);
            dynamicsCategory.setTitle(MENU[i]);
            mType.add(dynamicsCategory);
        }
        mDynamicsTabAdapter.setData(mType);
        mViewPager.setAdapter(mDynamicsTabAdapter);
        mColorTransitionPagerTitleViewList = new ArrayList<>();
        commonNavigator = new CommonNavigator(mContext);
        // With adjust mode off, tabs keep their natural width instead of being spread evenly
        // across the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDynamicsTabAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView clipPagerTitleView = new ColorAndClipPagerTitleView(context);
                clipPagerTitleView.setMTextSize(16);
                clipPagerTitleView.setScale(1.0f);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.universal_top_normal));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.universal_top_select));
                // Titles are read from the pager adapter rather than from MENU, so the strip and
                // the pager take them from one source.
                clipPagerTitleView.setText(mDynamicsTabAdapter.getPageTitle(index));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A transparent line draws no visible underline, so the selection shows only
                // through the title colors.
                indicator.setColors(Color.TRANSPARENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so titles follow
        // swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.setOffscreenPageLimit(0);
    }

    /**
     * Bolds the title at position and un-bolds the others, stopping once index 2 is handled: for
     * position 1 and five titles, 0 and 2 are un-bolded, 1 is bolded, and 3 and 4 stay as they
     * were.
     */
    private void changeTitle(int position) {
        if (null != mColorTransitionPagerTitleViewList) {
            for (int i = 0; i < mColorTransitionPagerTitleViewList.size(); i++) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = mColorTransitionPagerTitleViewList.get(i);
                if (null != colorTransitionPagerTitleView) {
                    if (i == position) {
                        colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                    } else {
                        colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                    }
                }
                // Only the first three titles are handled
                if (i >= 2) {
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the five view fields so the fragment stops holding
        // the destroyed views.
        ButterKnife.unbind(this);
    }
}
