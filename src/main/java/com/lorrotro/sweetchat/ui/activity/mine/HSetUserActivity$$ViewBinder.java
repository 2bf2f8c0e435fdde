/*
 * Binds the views of HSetUserActivity's layout to that activity's package-visible fields and
 * clears them again. bind looks up each id in the source, requires that it exists and casts it to
 * the field's declared type. unbind nulls the same 22 fields so the activity no longer holds its
 * views. Binding must run after the layout is set, because every lookup is required and would fail
 * on a missing view.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSetUserActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.mine.HSetUserActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails with the quoted field description if the id is absent.
     * castView then checks that the view is of the target type before the assignment.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.iv1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_1, "field 'iv1'"), R.id.iv_1, "field 'iv1'");
        // The icon's id is taken from com.oaks.halan.R rather than from the app's own R class
        // imported above. The lookup still runs against the same source view tree.
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, com.oaks.halan.R.id.iv_icon, "field 'ivIcon'"), com.oaks.halan.R.id.iv_icon, "field 'ivIcon'");
        target.rlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'");
        target.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        target.iv2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_2, "field 'iv2'"), R.id.iv_2, "field 'iv2'");
        target.rlNickname = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname'"), R.id.rl_nickname, "field 'rlNickname'");
        target.tvSex = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'"), R.id.tv_sex, "field 'tvSex'");
        target.rlSex = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'"), R.id.rl_sex, "field 'rlSex'");
        target.tvBirthday = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'"), R.id.tv_birthday, "field 'tvBirthday'");
        target.iv4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_4, "field 'iv4'"), R.id.iv_4, "field 'iv4'");
        target.ivGuojia = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_guojia, "field 'ivGuojia'"), R.id.iv_guojia, "field 'ivGuojia'");
        target.rlGuojia = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_guojia, "field 'rlGuojia'"), R.id.rl_guojia, "field 'rlGuojia'");
        target.tvGuojia = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_guojia, "field 'tvGuojia'"), R.id.tv_guojia, "field 'tvGuojia'");
        target.rlBirthday = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday'"), R.id.rl_birthday, "field 'rlBirthday'");
        target.tvSign = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'"), R.id.tv_sign, "field 'tvSign'");
        target.iv5 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_5, "field 'iv5'"), R.id.iv_5, "field 'iv5'");
        target.rlSign = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_sign, "field 'rlSign'"), R.id.rl_sign, "field 'rlSign'");
        // vTop and vBg are plain View fields, so they skip castView and are assigned straight from
        // the required lookup.
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.rvHead = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_head, "field 'rvHead'"), R.id.rv_head, "field 'rvHead'");
    }

    /**
     * Nulls every field that bind set, in the same order. After this, any access to a view field
     * through the target fails until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.rlTop = null;
        target.iv1 = null;
        target.ivIcon = null;
        target.rlHead = null;
        target.tvNickname = null;
        target.iv2 = null;
        target.rlNickname = null;
        target.tvSex = null;
        target.rlSex = null;
        target.tvBirthday = null;
        target.iv4 = null;
        target.ivGuojia = null;
        target.rlGuojia = null;
        target.tvGuojia = null;
        target.rlBirthday = null;
        target.tvSign = null;
        target.iv5 = null;
        target.rlSign = null;
        target.vTop = null;
        target.vBg = null;
        target.rvHead = null;
    }
}
