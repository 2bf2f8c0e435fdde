package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Binds the grid of menu buttons. findRequiredView throws when an id is missing from the layout,
 * and unbind nulls the fields.
 */
public class HAdminMenuDialog$$ViewBinder<T extends com.lorrotro.sweetchat.ui.dialog.HAdminMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_btn, "field 'rvBtn'");
    target.rvBtn = (RecyclerView) finder.castView(view, R.id.rv_btn, "field 'rvBtn'");
  }

  @Override
  public void unbind(T target) {
    target.rvBtn = null;
  }
}
