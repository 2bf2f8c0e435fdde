/*
 * Wires the views of the floating-screen dialog's layout into the package-private fields of
 * HFloatScreenDialog and clears them again. bind looks up nineteen ids in the given source view
 * and stores each one, cast to its widget type, in the matching field. unbind sets the same
 * nineteen fields back to null. The dialog triggers bind through ButterKnife right after inflating
 * its layout and unbind inside its dismiss, so the fields hold views only between those two calls.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Generic over T so the binder accepts HFloatScreenDialog or any subclass; it can assign the
 * fields directly because they carry no access modifier and this class sits in the same package.
 */
public class HFloatScreenDialog$$ViewBinder<T extends HFloatScreenDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the inflated root view handed to ButterKnife.bind; finder performs the lookups
     * inside it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // found is not of the expected type; the quoted field name only feeds those error
        // messages. A layout change that drops or retypes any of these ids therefore fails here,
        // inside the dialog constructor, instead of later as a null field.
        target.ivHeadLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head_left, "field \'ivHeadLeft\'"), R.id.iv_head_left, "field \'ivHeadLeft\'");
        target.ivHeadRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head_right, "field \'ivHeadRight\'"), R.id.iv_head_right, "field \'ivHeadRight\'");
        target.svBg = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.sv_bg, "field \'svBg\'"), R.id.sv_bg, "field \'svBg\'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field \'tvNumber\'"), R.id.tv_number, "field \'tvNumber\'");
        target.ivGift = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gift, "field \'ivGift\'"), R.id.iv_gift, "field \'ivGift\'");
        // The rl_all id is taken from com.oaks.halan.R, not from com.lorrotro.sweetchat.R like the
        // other ids.
        target.rlAll = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, com.oaks.halan.R.id.rl_all, "field \'rlAll\'"), com.oaks.halan.R.id.rl_all, "field \'rlAll\'");
        target.ivGiftEgg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gift_egg, "field \'ivGiftEgg\'"), R.id.iv_gift_egg, "field \'ivGiftEgg\'");
        target.tvNumberEgg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number_egg, "field \'tvNumberEgg\'"), R.id.tv_number_egg, "field \'tvNumberEgg\'");
        target.ivGame = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_game, "field \'ivGame\'"), R.id.iv_game, "field \'ivGame\'");
        target.ivGameGold = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_game_gold, "field \'ivGameGold\'"), R.id.iv_game_gold, "field \'ivGameGold\'");
        target.flPk = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_pk, "field \'flPk\'"), R.id.fl_pk, "field \'flPk\'");
        target.ivPkLeftIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pk_left_icon, "field \'ivPkLeftIcon\'"), R.id.iv_pk_left_icon, "field \'ivPkLeftIcon\'");
        target.tvPkTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pk_top, "field \'tvPkTop\'"), R.id.tv_pk_top, "field \'tvPkTop\'");
        target.tvPkBottom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pk_bottom, "field \'tvPkBottom\'"), R.id.tv_pk_bottom, "field \'tvPkBottom\'");
        target.ivPkRightIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pk_right_icon, "field \'ivPkRightIcon\'"), R.id.iv_pk_right_icon, "field \'ivPkRightIcon\'");
        target.flMeet = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_meet, "field \'flMeet\'"), R.id.fl_meet, "field \'flMeet\'");
        target.ivMeetMan = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_meet_man, "field \'ivMeetMan\'"), R.id.iv_meet_man, "field \'ivMeetMan\'");
        target.ivMeetWoman = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_meet_woman, "field \'ivMeetWoman\'"), R.id.iv_meet_woman, "field \'ivMeetWoman\'");
        target.tvMeet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_meet, "field \'tvMeet\'"), R.id.tv_meet, "field \'tvMeet\'");
    }

    /**
     * Runs from ButterKnife.unbind in the dialog's dismiss; any code that touches these fields
     * afterwards, such as a late SVGA decode callback, sees null.
     */
    @Override
    public void unbind(T target) {
        target.ivHeadLeft = null;
        target.ivHeadRight = null;
        target.svBg = null;
        target.tvNumber = null;
        target.ivGift = null;
        target.rlAll = null;
        target.ivGiftEgg = null;
        target.tvNumberEgg = null;
        target.ivGame = null;
        target.ivGameGold = null;
        target.flPk = null;
        target.ivPkLeftIcon = null;
        target.tvPkTop = null;
        target.tvPkBottom = null;
        target.ivPkRightIcon = null;
        target.flMeet = null;
        target.ivMeetMan = null;
        target.ivMeetWoman = null;
        target.tvMeet = null;
    }
}
