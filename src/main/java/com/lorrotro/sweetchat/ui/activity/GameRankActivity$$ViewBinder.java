/*
 * Connects GameRankActivity's eight view fields to views in its inflated layout, and later clears
 * them. bind looks up each id in the source, casts it to the field's declared type when the field
 * is not a plain View, and assigns it. unbind sets the same fields back to null. GameRankActivity
 * calls bind through ButterKnife.bind in initView after setContentView, and calls unbind in
 * onDestroy.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class GameRankActivity$$ViewBinder<T extends GameRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the quoted field in the message, so
    // every id here must exist in the layout passed to bind.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.tv_title_view, "field 'tvTitleView'");
    target.tvTitleView = finder.castView(view, R.id.tv_title_view, "field 'tvTitleView'");
    // rl_close is resolved through com.oaks.halan.R instead of the app's own R class, and that id
    // value must match a view in the inflated layout.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, com.oaks.halan.R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp'");
    target.rlHelp = finder.castView(view, R.id.rl_help, "field 'rlHelp'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.fl_list, "field 'flList'");
    target.flList = finder.castView(view, R.id.fl_list, "field 'flList'");
    view = finder.findRequiredView(source, R.id.iv_bg_view, "field 'ivBgView'");
    target.ivBgView = finder.castView(view, R.id.iv_bg_view, "field 'ivBgView'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, the activity holds no view references, and any later use of these fields
    // throws NullPointerException.
    target.vTop = null;
    target.vBg = null;
    target.tvTitleView = null;
    target.rlClose = null;
    target.rlHelp = null;
    target.rlTitle = null;
    target.flList = null;
    target.ivBgView = null;
  }
}
