/*
 * Binds the four view fields of the room background row holder to views looked up by resource id,
 * and clears them again on unbind. Each lookup is followed by a typed cast, so a missing id or a
 * view of the wrong type fails at bind time with the field name in the error message.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class RoomBgAdapter$MyAdapterViewHolder$$ViewBinder<T extends RoomBgAdapter.MyAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused as scratch space for every lookup before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.iv_room_bg, "field 'ivRoomBg'");
    target.ivRoomBg = (ImageView) finder.castView(view, R.id.iv_room_bg, "field 'ivRoomBg'");
    view = finder.findRequiredView(source, R.id.rl_checked, "field 'rlChecked'");
    target.rlChecked = (RelativeLayout) finder.castView(view, R.id.rl_checked, "field 'rlChecked'");
    view = finder.findRequiredView(source, R.id.tv_bg_name, "field 'tvBgName'");
    target.tvBgName = (TextView) finder.castView(view, R.id.tv_bg_name, "field 'tvBgName'");
    view = finder.findRequiredView(source, R.id.tv_expires_time, "field 'tvExpiresTime'");
    target.tvExpiresTime = (TextView) finder.castView(view, R.id.tv_expires_time, "field 'tvExpiresTime'");
  }

  /**
   * Nulls exactly the four references bind set, so the holder no longer points at the row's views.
   */
  @Override
  public void unbind(T target) {
    target.ivRoomBg = null;
    target.rlChecked = null;
    target.tvBgName = null;
    target.tvExpiresTime = null;
  }
}
