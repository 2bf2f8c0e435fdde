/*
 * Fills the main screen's view fields from the layout and clears them again, using ButterKnife's
 * Finder. bind looks up each id in source and casts it to the field's type, and unbind sets the
 * same fields back to null. Both methods must list the same fields, so a view added to one needs
 * adding to the other.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * Binds the main screen's views by id: the bottom tab bar and pager, the floating room bar and its
 * parts, and the title bars. findRequiredView fails when activity_main lacks one.
 */
public class HMainActivity$$ViewBinder<T extends HMainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView fails with it when the view is not a FixedIndicatorView.
        target.tabmainIndicator = (FixedIndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.tab_main_indicator, "field 'tabmainIndicator'"), R.id.tab_main_indicator, "field 'tabmainIndicator'");
        target.tabmainViewPager = (SViewPager) finder.castView((View) finder.findRequiredView(source, R.id.tab_main_ViewPager, "field 'tabmainViewPager'"), R.id.tab_main_ViewPager, "field 'tabmainViewPager'");
        target.rlSmallRoom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_smallRoom, "field 'rlSmallRoom'"), R.id.rl_smallRoom, "field 'rlSmallRoom'");
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvRoomName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_roomName, "field 'tvRoomName'"), R.id.tv_roomName, "field 'tvRoomName'");
        target.tvRoomId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_roomId, "field 'tvRoomId'"), R.id.tv_roomId, "field 'tvRoomId'");
        target.ivCloseRoom = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_closeRoom, "field 'ivCloseRoom'"), R.id.iv_closeRoom, "field 'ivCloseRoom'");
        target.rlCloseRoom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_closeRoom, "field 'rlCloseRoom'"), R.id.rl_closeRoom, "field 'rlCloseRoom'");
        target.rlMove = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_move, "field 'rlMove'"), R.id.rl_move, "field 'rlMove'");
        // The two title views are kept as plain View, so they are looked up but not cast.
        target.vTitleBar = (View) finder.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        target.vTitle = (View) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound in bind is cleared here, so the target no longer holds the layout's
        // views after unbinding.
        target.tabmainIndicator = null;
        target.tabmainViewPager = null;
        target.rlSmallRoom = null;
        target.ivIcon = null;
        target.tvRoomName = null;
        target.tvRoomId = null;
        target.ivCloseRoom = null;
        target.rlCloseRoom = null;
        target.rlMove = null;
        target.vTitleBar = null;
        target.vTitle = null;
    }
}
