/*
 * Fills the rank activity's view fields with ButterKnife. bind looks up each required view by id
 * in the source and stores it in the matching field of the target. Where the field type is
 * narrower than View, it casts it first. unbind sets the same six fields back to null. The
 * activity calls ButterKnife.bind after setContentView, so every id must exist in the inflated
 * layout, or findRequiredView throws an error naming the field.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.oaks.halan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HRoomRankActivity$$ViewBinder<T extends HRoomRankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // This id resolves through the imported com.oaks.halan R class. The other ids are written
        // out against com.lorrotro.sweetchat.R.
        target.rlClose = finder.castView((View) finder.findRequiredView(source,
                R.id.rl_close, "field 'rlClose'"), R.id.rl_close, "field 'rlClose'");

        target.magicIndicator = finder.castView((View) finder.findRequiredView(source,
                com.lorrotro.sweetchat.R.id.magic_indicator, "field 'magicIndicator'"), com.lorrotro.sweetchat.R.id.magic_indicator, "field 'magicIndicator'");

        target.idStickynavlayoutViewpager = finder.castView((View) finder.findRequiredView(source,
                com.lorrotro.sweetchat.R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'"), com.lorrotro.sweetchat.R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");

        target.rlHelp = finder.castView((View) finder.findRequiredView(source,
                com.lorrotro.sweetchat.R.id.rl_help, "field 'rlHelp'"), com.lorrotro.sweetchat.R.id.rl_help, "field 'rlHelp'");

        // vTop and vBg are plain View fields, so they are assigned without a castView step.
        target.vTop = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.v_top, "field 'vTop'");
        target.vBg = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.v_bg, "field 'vBg'");
    }

    /**
     * Runs through ButterKnife.unbind in the activity's onDestroy. It drops the view references
     * that bind stored so the destroyed activity no longer holds its views.
     */
    @Override
    public void unbind(T target) {

        target.rlClose = null;
        target.magicIndicator = null;
        target.idStickynavlayoutViewpager = null;
        target.rlHelp = null;
        target.vTop = null;
        target.vBg = null;
    }
}
