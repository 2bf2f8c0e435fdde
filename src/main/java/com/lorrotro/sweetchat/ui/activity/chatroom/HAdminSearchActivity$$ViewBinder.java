/*
 * Binds each view field of HAdminSearchActivity to its view in the given source, and clears them
 * all again on unbind. Each view is looked up with findRequiredView and cast to the field's type
 * with castView. The description string names the field in any error the lookup reports.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Typed to HAdminSearchActivity or a subclass. It writes the fields directly, so they must stay
 * non-private in that class.
 */
public class HAdminSearchActivity$$ViewBinder<T extends HAdminSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    target.actionbarSearchLeft = finder.castView(view, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    target.viewSearchBarContainerRl = finder.castView(view, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // rv_list is resolved from the application module's R class
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    // vTop and vBg are plain View fields, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.actionbarSearchLeft = null;
    target.searchEditText = null;
    target.viewSearchBarContainerRl = null;
    target.tvSearch = null;
    target.rvList = null;
    target.vTop = null;
    target.vBg = null;
    target.rlTitle = null;
  }
}
