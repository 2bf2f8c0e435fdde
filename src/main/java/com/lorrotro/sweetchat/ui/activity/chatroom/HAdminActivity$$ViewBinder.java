/*
 * Fills HAdminActivity's view fields for the title bar, the search entry, the admin list and the
 * online list from a layout source through ButterKnife's Finder. bind has to run before the
 * activity uses any of them. Lookups go through one reused local view, which castView then narrows
 * to the field's widget type.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Binds the title bar, the admin list with its count and empty text, the search entry and the
 * online audience list. findRequiredView throws when an id is missing from the layout, and unbind
 * nulls the fields.
 */
public class HAdminActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.chatroom.HAdminActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * vTop and vBg are plain View fields, so they are assigned straight from findRequiredView
   * without castView. The other eight go through castView with the same id and field name, and
   * those appear in the exception if the view has another type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vBg = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = (RelativeLayout) finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.tv_admin_num, "field 'tvAdminNum'");
    target.tvAdminNum = (TextView) finder.castView(view, R.id.tv_admin_num, "field 'tvAdminNum'");
    view = finder.findRequiredView(source, R.id.tv_notadmin, "field 'tvNotadmin'");
    target.tvNotadmin = (TextView) finder.castView(view, R.id.tv_notadmin, "field 'tvNotadmin'");
    view = finder.findRequiredView(source, R.id.rv_admin, "field 'rvAdmin'");
    target.rvAdmin = (RecyclerView) finder.castView(view, R.id.rv_admin, "field 'rvAdmin'");
    view = finder.findRequiredView(source, R.id.tv_online_num, "field 'tvOnlineNum'");
    target.tvOnlineNum = (TextView) finder.castView(view, R.id.tv_online_num, "field 'tvOnlineNum'");
    view = finder.findRequiredView(source, R.id.rv_online, "field 'rvOnline'");
    target.rvOnline = (RecyclerView) finder.castView(view, R.id.rv_online, "field 'rvOnline'");
  }

  /**
   * Clears the same ten fields that bind assigned. A field added to bind also needs a line here,
   * or the activity keeps that view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.vTop = null;
    target.vBg = null;
    target.rlTitle = null;
    target.rlBack = null;
    target.rlSearch = null;
    target.tvAdminNum = null;
    target.tvNotadmin = null;
    target.rvAdmin = null;
    target.tvOnlineNum = null;
    target.rvOnline = null;
  }
}
