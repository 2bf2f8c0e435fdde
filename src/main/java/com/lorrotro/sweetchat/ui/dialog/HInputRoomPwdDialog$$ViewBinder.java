/*
 * Wires the room password dialog to its layout: bind finds the close area, the password field and
 * the confirm icon by id and casts each into the dialog's field, and unbind sets all three back to
 * null.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.oaks.halan.R;

public class HInputRoomPwdDialog$$ViewBinder<T extends com.lorrotro.sweetchat.ui.dialog.HInputRoomPwdDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent from the
    // inflated view or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = (RelativeLayout) finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.et_pwd, "field 'etPwd'");
    target.etPwd = (EditText) finder.castView(view, com.lorrotro.sweetchat.R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_ok, "field 'ivOk'");
    target.ivOk = (ImageView) finder.castView(view, com.lorrotro.sweetchat.R.id.iv_ok, "field 'ivOk'");
  }

  @Override
  public void unbind(T target) {
    target.rlClose = null;
    target.etPwd = null;
    target.ivOk = null;
  }
}
