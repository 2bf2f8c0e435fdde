/*
 * Binds the main tab fragment's views from its root view into the fragment's fields, and clears
 * them again. bind looks up nine views by resource id, casts each one to its field's type and
 * assigns it. The description string passed with each lookup names the field, so a failed lookup
 * or cast can report which field it was. unbind nulls the same nine fields so the fragment stops
 * holding those views after its view is torn down.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HTabMainFragment$$ViewBinder<T extends HTabMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fetches the view by id from source, and castView converts it
   * to the field's declared type. Both steps run before the field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    target.actionbarSearchLeft = finder.castView(view, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    view = finder.findRequiredView(source, R.id.view_createroom_tv, "field 'viewCreateroomTv'");
    target.viewCreateroomTv = finder.castView(view, R.id.view_createroom_tv, "field 'viewCreateroomTv'");
    view = finder.findRequiredView(source, R.id.ll_createroom, "field 'llCreateroom'");
    target.llCreateroom = finder.castView(view, R.id.ll_createroom, "field 'llCreateroom'");
    view = finder.findRequiredView(source, R.id.rl_title_main, "field 'rlTitleMain'");
    target.rlTitleMain = finder.castView(view, R.id.rl_title_main, "field 'rlTitleMain'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.fl_hot_room_push_layout, "field 'flHotRoomPushLayout'");
    target.flHotRoomPushLayout = finder.castView(view, R.id.fl_hot_room_push_layout, "field 'flHotRoomPushLayout'");
    view = finder.findRequiredView(source, R.id.iv_btn_email_hint, "field 'ivBtnEmailHint'");
    target.ivBtnEmailHint = finder.castView(view, R.id.iv_btn_email_hint, "field 'ivBtnEmailHint'");
  }

  /**
   * Covers exactly the fields set in bind. The fragment reaches this through ButterKnife.unbind in
   * onDestroyView.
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
