/*
 * ButterKnife binder that fills the six view fields of MineItemAdapter.MyViewHodler from its row,
 * and clears them on unbind. It is used through the ButterKnife.bind call made in that holder's
 * constructor.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oaks.halan.R;

/**
 * Mixes ids from com.oaks.halan.R and com.lorrotro.sweetchat.R. Each must resolve to a view in the
 * row, or findRequiredView throws.
 */
public class MineItemAdapter$MyViewHodler$$ViewBinder<T extends MineItemAdapter.MyViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Unqualified R here is com.oaks.halan.R because of the import. Only ivIcon and tvMsg use it;
    // the other four ids use the sweetchat R class.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.lorrotro.sweetchat.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_go, "field 'ivGo'");
    target.ivGo = finder.castView(view, com.lorrotro.sweetchat.R.id.iv_go, "field 'ivGo'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, com.lorrotro.sweetchat.R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_tag, "field 'ivTag'");
    target.ivTag = finder.castView(view, com.lorrotro.sweetchat.R.id.iv_tag, "field 'ivTag'");
  }

  /**
   * unbind clears the same six fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.ivGo = null;
    target.rlItem = null;
    target.ivTag = null;
  }
}
