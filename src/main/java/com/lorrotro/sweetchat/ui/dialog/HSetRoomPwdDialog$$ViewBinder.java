package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Binds the password field and the OK and close buttons. findRequiredView throws when an id is
 * missing from the layout, and unbind nulls the fields.
 */
public class HSetRoomPwdDialog$$ViewBinder<T extends com.lorrotro.sweetchat.ui.dialog.HSetRoomPwdDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = (TextView) finder.castView(view, R.id.tv_close, "field 'tvClose'");
  }

  @Override
  public void unbind(T target) {
    target.etPwd = null;
    target.tvOk = null;
    target.tvClose = null;
  }
}
