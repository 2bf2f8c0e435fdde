/*
 * Binds nine view fields of an HCommentMineActivity from a layout source, and clears them again.
 * bind looks up each id with findRequiredView, passing a field description for its error when the
 * view is absent, and uses castView wherever the field needs a specific widget type. unbind sets
 * every bound field to null so the target drops its view references. The two methods must stay in
 * step: a field added to bind also belongs in unbind.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HCommentMineActivity$$ViewBinder<T extends com.lorrotro.sweetchat.friend.activity.HCommentMineActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // vTop and vBg are plain View fields, so they need no castView step.
    target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    // rv_list is the only id here taken from com.oaks.halan.R rather than the imported R, so it
    // must exist in that resource class.
    target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'"), com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.dynamicsPtrFrame = (PtrClassicFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.dynamics_ptr_frame, "field 'dynamicsPtrFrame'"), R.id.dynamics_ptr_frame, "field 'dynamicsPtrFrame'");
    target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.rvList = null;
    target.dynamicsPtrFrame = null;
    target.llNoData = null;
  }
}
