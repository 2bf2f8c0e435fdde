package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Binds the seat grid, the close and OK buttons and the invited user's name. findRequiredView
 * throws when an id is missing from the layout, and unbind nulls the fields.
 */
public class HBaoMicDialog$$ViewBinder<T extends com.lorrotro.sweetchat.ui.dialog.HBaoMicDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_miclist, "field 'rvMiclist'");
    target.rvMiclist = (RecyclerView) finder.castView(view, R.id.rv_miclist, "field 'rvMiclist'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = (TextView) finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
  }

  @Override
  public void unbind(T target) {
    target.rvMiclist = null;
    target.tvClose = null;
    target.tvOk = null;
    target.tvNickname = null;
  }
}
