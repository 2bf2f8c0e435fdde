/*
 * ButterKnife view binder for LoveWallAdapter.MyViewHolder. bind looks up each view field in the
 * row by id and casts it to the field's type. unbind clears every field so the holder stops
 * referencing the views.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class LoveWallAdapter$MyViewHolder$$ViewBinder<T extends LoveWallAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left_icon, "field 'ivLeftIcon'");
    target.ivLeftIcon = finder.castView(view, R.id.iv_left_icon, "field 'ivLeftIcon'");
    view = finder.findRequiredView(source, R.id.tv_left_nickname, "field 'tvLeftNickname'");
    target.tvLeftNickname = finder.castView(view, R.id.tv_left_nickname, "field 'tvLeftNickname'");
    view = finder.findRequiredView(source, R.id.iv_gift_icon, "field 'ivGiftIcon'");
    target.ivGiftIcon = finder.castView(view, R.id.iv_gift_icon, "field 'ivGiftIcon'");
    view = finder.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon'");
    target.ivRightIcon = finder.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'");
    view = finder.findRequiredView(source, R.id.tv_right_nickname, "field 'tvRightNickname'");
    target.tvRightNickname = finder.castView(view, R.id.tv_right_nickname, "field 'tvRightNickname'");
    // rl_all is resolved from com.oaks.halan.R, while every other id here comes from the sweetchat
    // R class; both must refer to views inside the same row layout.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, com.oaks.halan.R.id.rl_all, "field 'rlAll'");
    // Both head fields receive whatever view the layout declares under these ids, cast to the
    // holder's declared field type.
    view = finder.findRequiredView(source, R.id.svga_left_head, "field 'svgaLeftHead'");
    target.svgaLeftHead = finder.castView(view, R.id.svga_left_head, "field 'svgaLeftHead'");
    view = finder.findRequiredView(source, R.id.svga_right_head, "field 'svgaRightHead'");
    target.svgaRightHead = finder.castView(view, R.id.svga_right_head, "field 'svgaRightHead'");
    view = finder.findRequiredView(source, R.id.iv_num, "field 'ivNum'");
    target.ivNum = finder.castView(view, R.id.iv_num, "field 'ivNum'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_gift_num, "field 'tvGiftNum'");
    target.tvGiftNum = finder.castView(view, R.id.tv_gift_num, "field 'tvGiftNum'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeftIcon = null;
    target.tvLeftNickname = null;
    target.ivGiftIcon = null;
    target.ivRightIcon = null;
    target.tvRightNickname = null;
    target.rlAll = null;
    target.svgaLeftHead = null;
    target.svgaRightHead = null;
    target.ivNum = null;
    target.tvNum = null;
    target.tvGiftNum = null;
  }
}
