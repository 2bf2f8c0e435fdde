/*
 * Wires the view fields of HPhoneLoginActivity to the views found by id in the bound layout, and
 * releases those references again. bind looks up each required view by id, casts it to the field's
 * declared type and assigns it. Three views, the back button, the get-code text and the submit
 * button, also get a click listener that forwards to the target's onViewClicked, which dispatches
 * on the view id. unbind nulls every field that bind set, so it belongs after bind.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrotro.sweetchat.R;

/**
 * The type bound limits binding to HPhoneLoginActivity or a subclass. Its package-visible fields
 * are assigned directly.
 */
public class HPhoneLoginActivity$$ViewBinder<T extends HPhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through ButterKnife's findRequiredView, which throws an exception naming
     * the field when source lacks the id. A layout missing any of these ids therefore stops
     * binding at that view, and the fields after it stay unassigned.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        // The description names both the field and the handler, so a missing view is reported for
        // both uses. The local variable view is reused for each of the three views that need a
        // listener.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // The anonymous listener captures the final target and passes the clicked view on to
        // onViewClicked. ButterKnife's debouncing base class calls doClick and drops further
        // clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView checks the found view against the field's type, so a layout element of the
        // wrong kind fails during binding rather than at first use.
        target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.tvLoop = finder.castView(finder.findRequiredView(source, R.id.tv_loop, "field 'tvLoop'"), R.id.tv_loop, "field 'tvLoop'");
        target.tv86 = finder.castView(finder.findRequiredView(source, R.id.tv_86, "field 'tv86'"), R.id.tv_86, "field 'tv86'");
        target.tv1 = finder.castView(finder.findRequiredView(source, R.id.tv_1, "field 'tv1'"), R.id.tv_1, "field 'tv1'");
        target.viewBindPhoneNumEt = finder.castView(finder.findRequiredView(source, R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'"), R.id.view_bind_phone_num_et, "field 'viewBindPhoneNumEt'");
        target.ivClearPhone = finder.castView(finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone'"), R.id.iv_clear_phone, "field 'ivClearPhone'");
        view = finder.findRequiredView(source, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv' and method 'onViewClicked'");
        target.viewBindPhoneGetCodeTv = finder.castView(view, R.id.view_bind_phone_get_code_tv, "field 'viewBindPhoneGetCodeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewBindPhoneVerifyCodeEt = finder.castView(finder.findRequiredView(source, R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'"), R.id.view_bind_phone_verify_code_et, "field 'viewBindPhoneVerifyCodeEt'");
        target.ivClearCode = finder.castView(finder.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode'"), R.id.iv_clear_code, "field 'ivClearCode'");
        target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
        target.ivClearPwd = finder.castView(finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd'"), R.id.iv_clear_pwd, "field 'ivClearPwd'");
        target.togglePwd = finder.castView(finder.findRequiredView(source, R.id.togglePwd, "field 'togglePwd'"), R.id.togglePwd, "field 'togglePwd'");
        view = finder.findRequiredView(source, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn' and method 'onViewClicked'");
        target.viewBindPhoneBtn = finder.castView(view, R.id.view_bind_phone_btn, "field 'viewBindPhoneBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llUp = finder.castView(finder.findRequiredView(source, R.id.ll_up, "field 'llUp'"), R.id.ll_up, "field 'llUp'");
        target.tvYhxy = finder.castView(finder.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy'"), R.id.tv_yhxy, "field 'tvYhxy'");
        target.tvYszc = finder.castView(finder.findRequiredView(source, R.id.tv_yszc, "field 'tvYszc'"), R.id.tv_yszc, "field 'tvYszc'");
        target.llBottomText = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_text, "field 'llBottomText'"), R.id.ll_bottom_text, "field 'llBottomText'");
    }

    /**
     * Nulls the same twenty fields that bind assigned. The click listeners set in bind are not
     * removed here, so those views still forward clicks to the target.
     */
    @Override public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rlTitle = null;
        target.tvLoop = null;
        target.tv86 = null;
        target.tv1 = null;
        target.viewBindPhoneNumEt = null;
        target.ivClearPhone = null;
        target.viewBindPhoneGetCodeTv = null;
        target.viewBindPhoneVerifyCodeEt = null;
        target.ivClearCode = null;
        target.etPassword = null;
        target.ivClearPwd = null;
        target.togglePwd = null;
        target.viewBindPhoneBtn = null;
        target.llUp = null;
        target.tvYhxy = null;
        target.tvYszc = null;
        target.llBottomText = null;
    }
}
