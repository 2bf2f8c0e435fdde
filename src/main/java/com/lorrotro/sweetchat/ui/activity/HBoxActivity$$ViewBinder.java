/*
 * Copies view references from an inflated layout into HBoxActivity's fields and clears them again.
 * bind runs ButterKnife's finder once per field: findRequiredView looks the id up in the source
 * passed in, and castView then checks that the view has the field's declared type. unbind sets the
 * same forty fields back to null, one per field bound in bind. bind has to run after the layout
 * exists, which is why HBoxActivity.initView calls ButterKnife.bind right after setContentView. A
 * field added to or removed from one method has to be changed in the other as well.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.view.BoxGiftLuckyLayout;
import com.lorrotro.sweetchat.ui.view.BoxGiftProgressLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The type bound T extends HBoxActivity lets the same binder fill the fields of a subclass,
 * because it only writes fields declared in HBoxActivity.
 */
public class HBoxActivity$$ViewBinder<T extends HBoxActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs top to bottom and stops at the first id that is missing or has the wrong view type, so
     * the fields before that point are filled and the rest keep their old values. The quoted text
     * such as "field 'vTop'" is the label that ButterKnife puts into the error it raises for that
     * field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fields declared as plain View skip castView, since any found view already has that type.
        // vTop and vBg are later passed together to setStatusBarColor in initView.
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'"), R.id.tv_rule, "field 'tvRule'");
        target.flTitle = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_title, "field 'flTitle'"), R.id.fl_title, "field 'flTitle'");
        target.tvNotice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'"), R.id.tv_notice, "field 'tvNotice'");
        target.tvRank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'"), R.id.tv_rank, "field 'tvRank'");
        target.llRank = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rank, "field 'llRank'"), R.id.ll_rank, "field 'llRank'");
        target.tvRecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'"), R.id.tv_record, "field 'tvRecord'");
        target.ivBgBox = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg_box, "field 'ivBgBox'"), R.id.iv_bg_box, "field 'ivBgBox'");
        target.ivTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'"), R.id.iv_top, "field 'ivTop'");
        // ivBox is declared as View rather than ImageView, so it is stored without a type check.
        // Its click listener in the activity starts the draw request.
        target.ivBox = (View) finder.findRequiredView(source, R.id.iv_box, "field 'ivBox'");
        target.ivLightBox = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_light_box, "field 'ivLightBox'"), R.id.iv_light_box, "field 'ivLightBox'");
        target.tvOneMagic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_magic, "field 'tvOneMagic'"), R.id.tv_one_magic, "field 'tvOneMagic'");
        target.tvOneNormal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_normal, "field 'tvOneNormal'"), R.id.tv_one_normal, "field 'tvOneNormal'");
        target.llOne = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_one, "field 'llOne'"), R.id.ll_one, "field 'llOne'");
        target.tvBtnTen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn_ten, "field 'tvBtnTen'"), R.id.tv_btn_ten, "field 'tvBtnTen'");
        target.tvDiamondTen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_diamond_ten, "field 'tvDiamondTen'"), R.id.tv_diamond_ten, "field 'tvDiamondTen'");
        target.rlBtnTen = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_btn_ten, "field 'rlBtnTen'"), R.id.rl_btn_ten, "field 'rlBtnTen'");
        target.tvBtnOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn_one, "field 'tvBtnOne'"), R.id.tv_btn_one, "field 'tvBtnOne'");
        target.tvDiamondOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_diamond_one, "field 'tvDiamondOne'"), R.id.tv_diamond_one, "field 'tvDiamondOne'");
        target.rlBtnOne = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_btn_one, "field 'rlBtnOne'"), R.id.rl_btn_one, "field 'rlBtnOne'");
        target.llTwo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'"), R.id.ll_two, "field 'llTwo'");
        target.tvDiamond = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond'"), R.id.tv_diamond, "field 'tvDiamond'");
        // The id for rvList is read from a fully qualified class in another package instead of the
        // imported one. Changing the import therefore leaves this lookup unchanged.
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'"), com.oaks.halan.R.id.rv_list, "field 'rvList'");
        target.tvBottom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'"), R.id.tv_bottom, "field 'tvBottom'");
        // The three SVGAImageView fields are cast checked here. The activity then calls
        // setImageDrawable, startAnimation and stopAnimation on them without further checks.
        target.svBox = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.sv_box, "field 'svBox'"), R.id.sv_box, "field 'svBox'");
        target.svBoxResult = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.sv_box_result, "field 'svBoxResult'"), R.id.sv_box_result, "field 'svBoxResult'");
        target.svOneMagic = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.sv_one_magic, "field 'svOneMagic'"), R.id.sv_one_magic, "field 'svOneMagic'");
        target.tvCountdownText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_countdown_text, "field 'tvCountdownText'"), R.id.tv_countdown_text, "field 'tvCountdownText'");
        target.tvDayConsume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_day_consume, "field 'tvDayConsume'"), R.id.tv_day_consume, "field 'tvDayConsume'");
        // The field names start with rv, but the ids start with rl. The error label quotes the
        // field name, so a failure here names rvLackGoodLayout even though the layout id differs.
        target.rvLackGoodLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_lack_good_layout, "field 'rvLackGoodLayout'"), R.id.rl_lack_good_layout, "field 'rvLackGoodLayout'");
        target.ivPhotoLackGood = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_lack_good, "field 'ivPhotoLackGood'"), R.id.iv_photo_lack_good, "field 'ivPhotoLackGood'");
        target.tvBtnLackGood = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn_lack_good, "field 'tvBtnLackGood'"), R.id.tv_btn_lack_good, "field 'tvBtnLackGood'");
        target.spaceView = (View) finder.findRequiredView(source, R.id.space_view, "field 'spaceView'");
        target.rvLackBadLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_lack_bad_layout, "field 'rvLackBadLayout'"), R.id.rl_lack_bad_layout, "field 'rvLackBadLayout'");
        target.ivPhotoLackBad = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_lack_bad, "field 'ivPhotoLackBad'"), R.id.iv_photo_lack_bad, "field 'ivPhotoLackBad'");
        target.tvBtnLackBad = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn_lack_bad, "field 'tvBtnLackBad'"), R.id.tv_btn_lack_bad, "field 'tvBtnLackBad'");
        // The ids on this line and the next must match the layout exactly as spelled. The custom
        // layout classes BoxGiftProgressLayout and BoxGiftLuckyLayout are type checked by castView
        // like the standard widgets.
        target.boxGiftProgressLayout = (BoxGiftProgressLayout) finder.castView((View) finder.findRequiredView(source, R.id.box_gfit_progress_layout, "field 'boxGiftProgressLayout'"), R.id.box_gfit_progress_layout, "field 'boxGiftProgressLayout'");
        target.boxGiftLuckyLayout = (BoxGiftLuckyLayout) finder.castView((View) finder.findRequiredView(source, R.id.box_gfit_lucky_layout, "field 'boxGiftLuckyLayout'"), R.id.box_gfit_lucky_layout, "field 'boxGiftLuckyLayout'");
    }

    /**
     * Drops every reference bind stored, so the activity no longer holds the views through these
     * fields. Any listener or callback that runs afterwards and reads one of them gets null.
     */
    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.ivBack = null;
        target.tvRule = null;
        target.flTitle = null;
        target.tvNotice = null;
        target.tvRank = null;
        target.llRank = null;
        target.tvRecord = null;
        target.ivBgBox = null;
        target.ivTop = null;
        target.ivBox = null;
        target.ivLightBox = null;
        target.tvOneMagic = null;
        target.tvOneNormal = null;
        target.llOne = null;
        target.tvBtnTen = null;
        target.tvDiamondTen = null;
        target.rlBtnTen = null;
        target.tvBtnOne = null;
        target.tvDiamondOne = null;
        target.rlBtnOne = null;
        target.llTwo = null;
        target.tvDiamond = null;
        target.rvList = null;
        target.tvBottom = null;
        target.svBox = null;
        target.svBoxResult = null;
        target.svOneMagic = null;
        target.tvCountdownText = null;
        target.tvDayConsume = null;
        target.rvLackGoodLayout = null;
        target.ivPhotoLackGood = null;
        target.tvBtnLackGood = null;
        target.spaceView = null;
        target.rvLackBadLayout = null;
        target.ivPhotoLackBad = null;
        target.tvBtnLackBad = null;
        target.boxGiftProgressLayout = null;
        target.boxGiftLuckyLayout = null;
    }

}
