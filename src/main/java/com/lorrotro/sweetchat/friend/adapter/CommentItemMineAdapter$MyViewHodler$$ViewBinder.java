/*
 * Fills and clears the six widget fields of a MyViewHodler. bind finds each id in the source view,
 * casts it to the field's widget type and stores it; unbind nulls the same six fields. Each lookup
 * passes a field description, which findRequiredView reports in its error when the view is
 * missing. A field added to bind must also be cleared in unbind, or the holder keeps a stale view
 * reference.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oaks.halan.R;

/**
 * Fills the holder fields. The imported R is com.oaks.halan.R, so only iv_icon and tv_msg come
 * from it. The others name com.lorrotro.sweetchat.R explicitly.
 */
public class CommentItemMineAdapter$MyViewHodler$$ViewBinder<T extends com.lorrotro.sweetchat.friend.adapter.CommentItemMineAdapter.MyViewHodler>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This is the same id that CommentItemMineAdapter.convert fetches again to attach its avatar
    // click listener, so both refer to one view.
    target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_nickname, "field 'tvNickname'"), com.lorrotro.sweetchat.R.id.tv_nickname, "field 'tvNickname'");
    target.tvMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'"), R.id.tv_msg, "field 'tvMsg'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_time, "field 'tvTime'"), com.lorrotro.sweetchat.R.id.tv_time, "field 'tvTime'");
    target.ivToIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_to_icon, "field 'ivToIcon'"), com.lorrotro.sweetchat.R.id.iv_to_icon, "field 'ivToIcon'");
    target.ivPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_play, "field 'ivPlay'"), com.lorrotro.sweetchat.R.id.iv_play, "field 'ivPlay'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any use of these holder fields sees null until bind runs again.
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvMsg = null;
    target.tvTime = null;
    target.ivToIcon = null;
    target.ivPlay = null;
  }
}
