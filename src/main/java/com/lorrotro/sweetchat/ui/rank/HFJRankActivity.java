/*
 * A screen with two swipeable ranking pages tied to the roomid extra, a tab strip above them, and
 * close and help buttons. The lifecycle hooks build it in steps: initParam reads the room id;
 * initView sets the layout, binds the views and fills the tab titles; initListener wires close and
 * help; and initAdapter passes rank types 2 and 3, with the room id, to RankTabAdapter and links
 * the tab strip to the ViewPager. initListener and initAdapter rely on the views and titles
 * prepared in initView.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HFJRankActivity extends BaseActivity {

    RelativeLayout rlClose;

    MagicIndicator magicIndicator;
    ViewPager idStickynavlayoutViewpager;    CommonNavigator commonNavigator;
    RankTabAdapter rankTabAdapter;
    /**
     * Page selected at the end of initAdapter; 0 opens the first tab.
     */
    int position = 0;
    RelativeLayout rlHelp;
    /**
     * Rank types passed to RankTabAdapter, one per page; this array, type, and getCount must all
     * stay at length 2 together.
     */
    int[] ranktype=new int[]{2,3};
    /**
     * Stays null when the intent has no roomid extra, and is passed unchanged to RankTabAdapter.
     */
    String roomid=null;

    @Override
    public void initParam() {
        roomid=getIntent().getStringExtra("roomid");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_room_rank);
        ButterKnife.bind(this);
        // Tab titles indexed by page in getTitleView; they must be set before initAdapter's
        // navigator asks for titles, or type[index] throws on a null array.
        type=new String[]{mContext.getStrRes(R.string.xiaofeibang_439ee79eff9f0e264e6d4c3f9d51dd6e), mContext.getStrRes(R.string.huahuabang_a966ebb9c6dc90ae35b77118c0c5a30c)};
    }
    String[] type;
    @Override
    public void initListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help page follows the tab open at the moment of the tap: pages 0 and 1 each
                // get their own question id, and any other index leaves url empty.
                int currentItem = idStickynavlayoutViewpager.getCurrentItem();
                String url = "";
                switch (currentItem) {
                    case 0:
                        url = "http://app.example/h5/rank.html#/rank_question?id=room_rank_0";
                        break;
                    case 1:
                        url = "http://app.example/h5/rank.html#/rank_question?id=room_rank_1";
                        break;
                }
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initAdapter() {
        // Each page's content comes from RankTabAdapter, built from the two rank types and the
        // room id.
        rankTabAdapter=new RankTabAdapter(getSupportFragmentManager(),ranktype,roomid);
        idStickynavlayoutViewpager.setAdapter(rankTabAdapter);
        idStickynavlayoutViewpager.setCurrentItem(0);
        commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles across the full width of the strip instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This count is hard-coded and must match the lengths of type and ranktype.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView colorAndClipPagerTitleView = new ColorAndClipPagerTitleView(context);
                colorAndClipPagerTitleView.setMTextSize(19);
                colorAndClipPagerTitleView.setNormalColor(0xff666666);
                colorAndClipPagerTitleView.setSelectedColor(0xff333333);
                colorAndClipPagerTitleView.setText(type[index]);
                colorAndClipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below moves the
                        // strip in step when the pager is swiped.
                        idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                return colorAndClipPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the indicator at the fixed 62 dp width set below, rather than
                // at the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(7));
                indicator.setYOffset(SizeUtils.dp2px(10));
                indicator.setRoundRadius(99);
                indicator.setColors(Color.WHITE);

                indicator.setLineWidth(SizeUtils.dp2px(62));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // With only two pages, a limit of 2 keeps both pages alive while switching tabs.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
        idStickynavlayoutViewpager.setCurrentItem(position);

    }

    @Override
    public void initValue() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields again after the base onCreate has run.
        ButterKnife.bind(this);

    }
}
