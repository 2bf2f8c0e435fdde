/*
 * Copies each view found by id in the source into the matching field of an HGetMp3Activity, and
 * clears those fields again on unbind. bind must run after the layout holding these ids is in
 * place. Each lookup is required, so a missing id fails with the quoted field description rather
 * than leaving the field null.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGetMp3Activity$$ViewBinder<T extends HGetMp3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vTop and vBg are declared as plain View, so they are stored without a cast. Every other
    // field goes through castView to reach its declared widget type.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_all_add, "field 'tvAllAdd'");
    target.tvAllAdd = finder.castView(view, R.id.tv_all_add, "field 'tvAllAdd'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // rv_list is resolved from the R class of another package, not this app's R, so the id must
    // exist in that package's resources.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_none, "field 'tvNone'");
    target.tvNone = finder.castView(view, R.id.tv_none, "field 'tvNone'");
  }

  @Override
  public void unbind(T target) {
    target.vTop = null;
    target.vBg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvAllAdd = null;
    target.rlTitle = null;
    target.rvList = null;
    target.tvNone = null;
  }
}
