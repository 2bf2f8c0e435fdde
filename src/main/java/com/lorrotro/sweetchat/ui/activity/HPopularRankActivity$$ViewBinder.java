/*
 * Fills the ten view fields of the ranking screen from its layout and nulls the same ten on
 * unbind. HPopularRankActivity.initView calls ButterKnife.bind and its onDestroy calls
 * ButterKnife.unbind, so the fields hold views only between those two calls.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oaks.halan.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds the ranking page's views. Every id is required, so a missing one fails at bind time. Ids
 * come from two R classes: the imported com.oaks.halan.R and the fully named
 * com.lorrotro.sweetchat.R.
 */
public class HPopularRankActivity$$ViewBinder<T extends HPopularRankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts the found View to the field's declared type, such as RelativeLayout here,
        // so an id placed on a view of another class fails at bind time.
        target.rlClose = finder.castView((View) finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'"), R.id.rl_close, "field 'rlClose'");
        target.rlHelp = finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.rl_help, "field 'rlHelp'"), com.lorrotro.sweetchat.R.id.rl_help, "field 'rlHelp'");
        target.tvTitleView = finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_title_view, "field 'tvTitleView'"), com.lorrotro.sweetchat.R.id.tv_title_view, "field 'tvTitleView'");
        // vTop and vBg stay plain View; the activity passes them to setStatusBarImage, which
        // resizes vBg to the status bar height and hands vTop to ImmersionBar.
        target.vTop = (View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.v_top, "field 'vTop'");
        target.vBg = (View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.v_bg, "field 'vBg'");
        target.rlTitle = finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.rl_title, "field 'rlTitle'"), com.lorrotro.sweetchat.R.id.rl_title, "field 'rlTitle'");
        target.flList = finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.fl_list, "field 'flList'"), com.lorrotro.sweetchat.R.id.fl_list, "field 'flList'");
        target.rlAll = finder.castView((View) finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'"), R.id.rl_all, "field 'rlAll'");
        target.ivTop = finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_top, "field 'ivTop'"), com.lorrotro.sweetchat.R.id.iv_top, "field 'ivTop'");
        // svTop is the SVGA player that showSvga later fills with the downloaded animation for the
        // current page.
        target.svTop = finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.sv_top, "field 'svTop'"), com.lorrotro.sweetchat.R.id.sv_top, "field 'svTop'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the fields that bind set, so code that runs after onDestroy must
        // null-check them, as the activity's SVGA completion does for svTop.
        target.rlClose = null;
        target.rlHelp = null;
        target.tvTitleView = null;
        target.vTop = null;
        target.vBg = null;
        target.rlTitle = null;
        target.flList = null;
        target.rlAll = null;
        target.ivTop = null;
        target.svTop = null;
    }
}
