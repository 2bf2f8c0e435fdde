/*
 * Wires the fragment's nine view fields to views found by id in the inflated layout, and clears
 * them again. bind looks each id up with findRequiredView, casts the result to the field's
 * declared type and assigns it, so each of these fields must be non-private. unbind sets every
 * field back to null. The quoted field description is the text ButterKnife puts in its error when
 * a required id is missing from the layout.
 */
package com.lorrotro.sweetchat.ui.fragment.tab.fragment_new;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * T is bounded by HTabMainNewFragment, so subclasses of the fragment can reuse this binder and
 * reach the same fields.
 */
public class HTabMainNewFragment$$ViewBinder<T extends HTabMainNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the fragment's root view passed to ButterKnife.bind in initView, so every id here
   * must exist in fragment_main_tab.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.magicIndicator = finder.castView((android.view.View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
    target.actionbarSearchLeft = finder.castView((android.view.View) finder.findRequiredView(source, R.id.actionbar_search_left, "field 'actionbarSearchLeft'"), R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    target.viewCreateroomTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.view_createroom_tv, "field 'viewCreateroomTv'"), R.id.view_createroom_tv, "field 'viewCreateroomTv'");
    target.llCreateroom = finder.castView((android.view.View) finder.findRequiredView(source, R.id.ll_createroom, "field 'llCreateroom'"), R.id.ll_createroom, "field 'llCreateroom'");
    target.rlTitleMain = finder.castView((android.view.View) finder.findRequiredView(source, R.id.rl_title_main, "field 'rlTitleMain'"), R.id.rl_title_main, "field 'rlTitleMain'");
    target.llTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.idStickynavlayoutViewpager = finder.castView((android.view.View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'"), R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.flHotRoomPushLayout = finder.castView((android.view.View) finder.findRequiredView(source, R.id.fl_hot_room_push_layout, "field 'flHotRoomPushLayout'"), R.id.fl_hot_room_push_layout, "field 'flHotRoomPushLayout'");
    target.ivBtnEmailHint = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_btn_email_hint, "field 'ivBtnEmailHint'"), R.id.iv_btn_email_hint, "field 'ivBtnEmailHint'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView, so the fragment stops holding views of a
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    target.magicIndicator = null;
    target.actionbarSearchLeft = null;
    target.viewCreateroomTv = null;
    target.llCreateroom = null;
    target.rlTitleMain = null;
    target.llTitle = null;
    target.idStickynavlayoutViewpager = null;
    target.flHotRoomPushLayout = null;
    target.ivBtnEmailHint = null;
  }
}
