/*
 * Connects the settings screen's view fields to the views in its layout. bind looks up each id on
 * the given source through the Finder and stores the view on the target, casting it to the field's
 * type where that type is narrower than View. unbind clears the same fifteen fields so the target
 * no longer holds the views.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSettingActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.setting.HSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The text passed with each id names the field and is
    // used in the error ButterKnife reports when a required view is missing from the source.
    View view;
    // vTop and vBg are plain View fields, so the found view is assigned directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rl_account_management, "field 'rlAccountManagement'");
    // castView casts to the field's declared type, RelativeLayout here, and reports the id and
    // field name if the view has another type.
    target.rlAccountManagement = finder.castView(view, R.id.rl_account_management, "field 'rlAccountManagement'");
    view = finder.findRequiredView(source, R.id.rl_privacy_setting, "field 'rlPrivacySetting'");
    target.rlPrivacySetting = finder.castView(view, R.id.rl_privacy_setting, "field 'rlPrivacySetting'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.rl_black, "field 'rlBlack'");
    target.rlBlack = finder.castView(view, R.id.rl_black, "field 'rlBlack'");
    view = finder.findRequiredView(source, R.id.cb_button, "field 'cbButton'");
    target.cbButton = finder.castView(view, R.id.cb_button, "field 'cbButton'");
    view = finder.findRequiredView(source, R.id.rl_city_show_set, "field 'rlCityShowSet'");
    target.rlCityShowSet = finder.castView(view, R.id.rl_city_show_set, "field 'rlCityShowSet'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate'");
    target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
    view = finder.findRequiredView(source, R.id.rl_clean, "field 'rlClean'");
    target.rlClean = finder.castView(view, R.id.rl_clean, "field 'rlClean'");
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    view = finder.findRequiredView(source, R.id.rl_upload_log, "field 'rlUploadlog'");
    target.rlUploadlog = finder.castView(view, R.id.rl_upload_log, "field 'rlUploadlog'");
  }

  @Override
  public void unbind(T target) {
    // This must null exactly the fields bind set; a field added to bind but left out here would
    // keep its view after unbind.
    target.vTop = null;
    target.vBg = null;
    target.rlAccountManagement = null;
    target.rlPrivacySetting = null;
    target.btnBack = null;
    target.rlBack = null;
    target.rlTop = null;
    target.rlBlack = null;
    target.cbButton = null;
    target.rlCityShowSet = null;
    target.tvVersion = null;
    target.rlUpdate = null;
    target.rlClean = null;
    target.tvExit = null;
    target.rlUploadlog = null;
  }
}
