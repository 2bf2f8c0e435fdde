/*
 * Assigns HSplashDialog2's title, message, OK and cancel view fields by looking up IDs in the
 * source, and clears the same fields on unbind.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSplashDialog2$$ViewBinder<T extends HSplashDialog2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description if the ID is missing, and castView
    // checks the view's type. Each field is therefore either set to a view of the right type, or
    // binding stops with an error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.oaks.halan.R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = (TextView) finder.castView(view, com.oaks.halan.R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_oktext, "field 'tvOktext'");
    target.tvOktext = (TextView) finder.castView(view, R.id.tv_oktext, "field 'tvOktext'");
    view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
    target.rlOk = (RelativeLayout) finder.castView(view, R.id.rl_ok, "field 'rlOk'");
    view = finder.findRequiredView(source, R.id.tv_canceltext, "field 'tvCanceltext'");
    target.tvCanceltext = (TextView) finder.castView(view, R.id.tv_canceltext, "field 'tvCanceltext'");
  }

  @Override
  public void unbind(T target) {
    // Setting these five references to null lets the target drop its views after unbind.
    target.tvTitle = null;
    target.tvMsg = null;
    target.tvOktext = null;
    target.rlOk = null;
    target.tvCanceltext = null;
  }
}
