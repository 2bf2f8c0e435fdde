/*
 * Fills the four view fields of an HRQRankActivity from its layout and clears them again. bind
 * finds each view by id with findRequiredView, which fails with the quoted field name when the id
 * is missing, and casts it to the field's type. unbind nulls the same four fields so the activity
 * no longer holds its views.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.oaks.halan.R;

public class HRQRankActivity$$ViewBinder<T extends HRQRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, com.lorrotro.sweetchat.R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, com.lorrotro.sweetchat.R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.rl_help, "field 'rlHelp'");
    target.rlHelp = finder.castView(view, com.lorrotro.sweetchat.R.id.rl_help, "field 'rlHelp'");
  }

  @Override
  public void unbind(T target) {
    // This must null exactly the fields that bind fills.
    target.rlClose = null;
    target.magicIndicator = null;
    target.idStickynavlayoutViewpager = null;
    target.rlHelp = null;
  }
}
