/*
 * Shows a room's rank lists as swipeable tabs. initParam reads the room id and room type from the
 * intent and picks parallel arrays of rank codes and tab titles: three for sing rooms and two
 * otherwise. initView inflates the layout, binds the views and sizes the status bar strip.
 * initAdapter hands the codes and room id to RankTabAdapter and builds a MagicIndicator tab bar
 * whose count follows the code array. Both initListener and initAdapter use bound views, and
 * initAdapter also needs the arrays from initParam.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.DeployModel;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.view.ColorAndClipPagerTitleView;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 房间贡献榜、魅力榜
 */
public class HRoomRankActivity extends BaseActivity {


    RelativeLayout rlClose;
    CommonNavigator commonNavigator;
    MagicIndicator magicIndicator;
    ViewPager idStickynavlayoutViewpager;
    RelativeLayout rlHelp;
    RankTabAdapter rankTabAdapter;
    /**
     * No shown code changes position from 0, so initAdapter always ends on the first tab.
     */
    int position = 0;
    /**
     * type holds tab titles by the same index as ranktype. getTitleView reads type[index] for each
     * index below ranktype.length, so the two arrays must have equal length.
     */
    String[] type ;
    int[] ranktype ;
    String roomid = null;
    int roomType = DeployModel.ROOM_TYPE_DEF;
    View vTop, vBg;

    @Override
    public void initParam() {

        try {
            // getStringExtra gives null when the extra is absent, and getIntExtra falls back to
            // the default room type.
            roomid = getIntent().getStringExtra("roomid");
            roomType = getIntent().getIntExtra("roomType", DeployModel.ROOM_TYPE_DEF);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A sing room gets a third tab with code 6. Every other room type gets only codes 4 and 5.
        if (roomType == DeployModel.ROOM_TYPE_SING) {
            ranktype = new int[]{4, 5, 6};
            type = new String[]{getStrRes(R.string.rank_charm), getStrRes(R.string.rank_consume),getString(R.string.sing_toupiaobang)};
        } else {
            ranktype = new int[]{4, 5};
            type = new String[]{getStrRes(R.string.rank_charm), getStrRes(R.string.rank_consume)};
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_room_rank);
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind, since vBg and vTop are null until bind assigns them.
        setStatusBarImage(vBg, vTop);

    }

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
                // Only pages 0 and 1 map to a help page. For any other page, such as a sing room's
                // third tab, url stays empty when it is passed on.
                String url = "";
                switch (idStickynavlayoutViewpager.getCurrentItem()) {
                    case 0:
                        url = "http://rank.example/h5/rank.html#/rank_question?id=user_rank_1";
                        break;
                    case 1:
                        url = "http://rank.example/h5/rank.html#/rank_question?id=room_rank_0";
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
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        // The pager's pages come from RankTabAdapter, built from the same ranktype array that sets
        // the tab count below.
        rankTabAdapter = new RankTabAdapter(getSupportFragmentManager(), ranktype, roomid);
        idStickynavlayoutViewpager.setAdapter(rankTabAdapter);
        idStickynavlayoutViewpager.setCurrentItem(0);

        commonNavigator = new CommonNavigator(this.mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // initParam assigns ranktype in both of its branches, so the fallback of 2 applies
                // only if initAdapter runs without it.
                if (ranktype != null) {
                    return ranktype.length;
                } else {
                    return 2;
                }

            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorAndClipPagerTitleView clipPagerTitleView = new ColorAndClipPagerTitleView(context);

                clipPagerTitleView.setMTextSize(14);
                clipPagerTitleView.setHaveBold(false);
                clipPagerTitleView.setScale(1.1f);
                // Normal and selected colours are both white, so text colour does not mark the
                // selected tab.
                clipPagerTitleView.setNormalColor(Color.WHITE);
                clipPagerTitleView.setSelectedColor(Color.WHITE);

                clipPagerTitleView.setText(type[index]);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idStickynavlayoutViewpager.setCurrentItem(index);
                        // Only index 1 reports "room_rank_gx". Index 0 and a sing room's index 2
                        // both report "room_rank_ml".
                        if (index == 1) {
                            goPoint("room_rank_gx");
                        } else {
                            goPoint("room_rank_ml");
                        }
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);

                // In MODE_EXACTLY the line is drawn at the fixed 13dp width set below rather than
                // the title's width. A radius of 99px is well above half of a 2dp line (for
                // example 3px at density 3), so the ends come out fully rounded.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(SizeUtils.dp2px(2));
                linePagerIndicator.setYOffset(SizeUtils.dp2px(13));
                linePagerIndicator.setRoundRadius(99);
                linePagerIndicator.setColors(Color.WHITE);
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(13));
                return linePagerIndicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection events to the indicator, so
        // swiping moves the tab highlight as well.
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // Keeps up to two pages alive on each side of the current one, so even all three tabs of a
        // sing room stay in memory.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);  //页面保留个数

        idStickynavlayoutViewpager.setCurrentItem(position);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the generated binder's unbind, which nulls the bound view fields.
        ButterKnife.unbind(this);
    }

    /**
     * 设置沉浸式状态栏图片
     *
     * @param bgView
     * @param topView
     */
    public void setStatusBarImage(View bgView, View topView) {
        // The try also catches a null bgView or a failure from ImmersionBar, logging it instead of
        // crashing the screen.
        try {
            //如果是父布局是线性布局，控件所占空间的大小由LayoutParams，中的width,height,和weight 这三个属性决定;
            if (bgView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                // New params replace the ones from the layout, so any margins that bgView had are
                // dropped. Only the width, set to match the parent, and the height, set to the
                // status bar height, are kept.
                bgView.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                ImmersionBar.getStatusBarHeight(mContext)
                        )
                );
            }
            //如果父控件是相对布局，LayoutParams中的width, height,和margin 这五个属性决定。
            else if (bgView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                // New RelativeLayout params carry no alignment rules, so bgView loses any rules
                // that the layout gave it.
                bgView.setLayoutParams(
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                ImmersionBar.getStatusBarHeight(mContext)
                        )
                );

            } else {
                LogUtil.e("test_title", "沉浸式错误：非线性布局与相对布局！！！");
            }
            bgView.setBackgroundResource(R.color.transparent);
            // With fitsSystemWindows off, content draws under the status bar, and topView is
            // handed to ImmersionBar as the status bar view.
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(topView)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
