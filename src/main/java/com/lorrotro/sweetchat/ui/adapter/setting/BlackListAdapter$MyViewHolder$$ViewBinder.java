/*
 * Connects BlackListAdapter.MyViewHolder's six view fields to the views of a row. bind finds each
 * required view by id in the source and casts it into the matching field, using the quoted field
 * name in the error raised when a view is absent. unbind sets the same fields back to null. The
 * icon id comes from com.oaks.halan.R, while every other id comes from the app's own R class.
 */
package com.lorrotro.sweetchat.ui.adapter.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oaks.halan.R;

public class BlackListAdapter$MyViewHolder$$ViewBinder<T extends BlackListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup before it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, com.lorrotro.sweetchat.R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, com.lorrotro.sweetchat.R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_join_time, "field 'tvJoinTime'");
    target.tvJoinTime = finder.castView(view, com.lorrotro.sweetchat.R.id.tv_join_time, "field 'tvJoinTime'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, com.lorrotro.sweetchat.R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, com.lorrotro.sweetchat.R.id.ll_all, "field 'llAll'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the holder stops referencing views from the
    // released row.
    target.ivIcon = null;
    target.tvNickname = null;
    target.ivSex = null;
    target.tvJoinTime = null;
    target.tvCancel = null;
    target.llAll = null;
  }
}
