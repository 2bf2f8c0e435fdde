/*
 * Connects the login screen's layout views to the matching fields of an HLoginActivity, and
 * disconnects them again. bind looks up each view by its R.id inside the given source through
 * ButterKnife's Finder, casts it to the field's type and stores it on the target. unbind sets the
 * same sixteen fields back to null. The two methods must stay in step with the activity's fields
 * and with the ids in the layout the activity inflates.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The type parameter lets the same binder fill the fields of HLoginActivity or of any subclass of
 * it.
 */
public class HLoginActivity$$ViewBinder<T extends HLoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the source, so every one of these ids must exist in the bound layout. vTop and vBg are
        // plain View fields and therefore need no cast.
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        // castView checks the found view against the field's declared type and reports the same
        // field name when the layout uses a different widget class. Changing a field's type here
        // or in the activity means changing it in both places.
        target.ivAppicon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_appicon, "field 'ivAppicon'"), R.id.iv_appicon, "field 'ivAppicon'");
        target.etUsername = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_username, "field 'etUsername'"), R.id.et_username, "field 'etUsername'");
        target.llUsername = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_username, "field 'llUsername'"), R.id.ll_username, "field 'llUsername'");
        target.etPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
        target.togglePwd = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.togglePwd, "field 'togglePwd'"), R.id.togglePwd, "field 'togglePwd'");
        target.llPassword = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'"), R.id.ll_password, "field 'llPassword'");
        target.tvLogin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'"), R.id.tv_login, "field 'tvLogin'");
        target.tvFindPwd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_find_pwd, "field 'tvFindPwd'"), R.id.tv_find_pwd, "field 'tvFindPwd'");
        target.tvYhxy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy'"), R.id.tv_yhxy, "field 'tvYhxy'");
        target.tvYszc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yszc, "field 'tvYszc'"), R.id.tv_yszc, "field 'tvYszc'");
        target.llBottomText = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_text, "field 'llBottomText'"), R.id.ll_bottom_text, "field 'llBottomText'");
        target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
        target.tvAddServerHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_server_hint, "field 'tvAddServerHint'"), R.id.tv_add_server_hint, "field 'tvAddServerHint'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to its views. After this the fields
        // must not be used until bind runs again.
        target.vTop = null;
        target.vBg = null;
        target.ivAppicon = null;
        target.etUsername = null;
        target.llUsername = null;
        target.etPassword = null;
        target.togglePwd = null;
        target.llPassword = null;
        target.tvLogin = null;
        target.tvFindPwd = null;
        target.tvYhxy = null;
        target.tvYszc = null;
        target.llBottomText = null;
        target.btnBack = null;
        target.tvCancel = null;
        target.tvAddServerHint = null;
    }
}
