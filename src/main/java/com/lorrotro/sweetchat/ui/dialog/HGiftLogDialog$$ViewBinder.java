/*
 * Connects the gift log dialog to its layout: bind finds the close icon and the list by id in the
 * inflated view and casts them into the dialog's fields, and unbind clears both fields.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGiftLogDialog$$ViewBinder<T extends com.lorrotro.sweetchat.ui.dialog.HGiftLogDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what the finder reports when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.rvList = null;
  }
}
