/*
 * Binds UserHeadActivity's header grid, title bar buttons and two info texts through ButterKnife's
 * Finder, and clears them in unbind. Each typed field is found with findRequiredView, whose
 * failure message carries the quoted field name, and is then narrowed with castView. vBg and vTop
 * stay plain View.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Fills UserHeadActivity's view fields from the ids of activity_user_head.
 */
public class UserHeadActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.UserHeadActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * A missing or wrongly typed view throws and ends bind at that field, so the fields after it are
   * not set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.rvHead = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_head, "field 'rvHead'"), R.id.rv_head, "field 'rvHead'");
    target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.tvSave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvInfoOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info_one, "field 'tvInfoOne'"), R.id.tv_info_one, "field 'tvInfoOne'");
    target.tvInfoTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info_two, "field 'tvInfoTwo'"), R.id.tv_info_two, "field 'tvInfoTwo'");
  }

  /**
   * Sets all eight fields back to null, so any use of them after unbind throws a
   * NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.vBg = null;
    target.vTop = null;
    target.rvHead = null;
    target.btnBack = null;
    target.tvSave = null;
    target.rlTop = null;
    target.tvInfoOne = null;
    target.tvInfoTwo = null;
  }
}
