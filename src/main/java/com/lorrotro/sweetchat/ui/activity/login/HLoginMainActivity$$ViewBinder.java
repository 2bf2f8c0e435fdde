/*
 * Binds the login screen's widgets from the inflated layout into the activity's package-visible
 * fields by resource id, and sets every one of them back to null on unbind.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HLoginMainActivity$$ViewBinder<T extends HLoginMainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, using the quoted field description in its message, when the id is
     * absent from the source, so every id below must exist in the layout. castView then converts
     * the found view to the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
        target.tvAppName = finder.castView(view, R.id.tv_app_name, "field 'tvAppName'");
        // The field tvLoginCode is an ImageView bound to the iv_login_phone id. The quoted
        // description names the field, not the id.
        view = finder.findRequiredView(source, R.id.iv_login_phone, "field 'tvLoginCode'");
        target.tvLoginCode = finder.castView(view, R.id.iv_login_phone, "field 'tvLoginCode'");
        view = finder.findRequiredView(source, R.id.iv_login_twitter, "field 'ivLoginTwitter'");
        target.ivLoginTwitter = finder.castView(view, R.id.iv_login_twitter, "field 'ivLoginTwitter'");
        view = finder.findRequiredView(source, R.id.tv_login_facebook, "field 'tvLoginFacebook'");
        target.tvLoginFacebook = finder.castView(view, R.id.tv_login_facebook, "field 'tvLoginFacebook'");
        view = finder.findRequiredView(source, R.id.fl_login_google, "field 'fl_login_google'");
        target.fl_login_google = finder.castView(view, R.id.fl_login_google, "field 'fl_login_google'");
        view = finder.findRequiredView(source, R.id.iv_login_google, "field 'ivLoginGoogle'");
        target.ivLoginGoogle = finder.castView(view, R.id.iv_login_google, "field 'ivLoginGoogle'");
        view = finder.findRequiredView(source, R.id.iv_login_huawei, "field 'ivLoginHuawei'");
        target.ivLoginHuawei = finder.castView(view, R.id.iv_login_huawei, "field 'ivLoginHuawei'");
        view = finder.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy'");
        target.tvYhxy = finder.castView(view, R.id.tv_yhxy, "field 'tvYhxy'");
        view = finder.findRequiredView(source, R.id.tv_yszc, "field 'tvYszc'");
        target.tvYszc = finder.castView(view, R.id.tv_yszc, "field 'tvYszc'");
        view = finder.findRequiredView(source, R.id.tv_hint_login_button, "field 'tv_hint_login_button'");
        target.tv_hint_login_button = finder.castView(view, R.id.tv_hint_login_button, "field 'tv_hint_login_button'");
        view = finder.findRequiredView(source, R.id.vv_video, "field 'vvVideo'");
        target.vvVideo = finder.castView(view, R.id.vv_video, "field 'vvVideo'");
    }

    /**
     * Nulls each field that bind assigns, so the activity no longer holds its views. Any field
     * added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.tvAppName = null;
        target.tvLoginCode = null;
        target.ivLoginTwitter = null;
        target.tvLoginFacebook = null;
        target.fl_login_google = null;
        target.ivLoginGoogle = null;
        target.ivLoginHuawei = null;
        target.tvYhxy = null;
        target.tvYszc = null;
        target.tv_hint_login_button = null;
        target.vvVideo = null;
    }
}
