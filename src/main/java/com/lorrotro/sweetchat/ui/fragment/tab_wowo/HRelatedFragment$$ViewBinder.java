/*
 * Connects HRelatedFragment's twelve view fields to an inflated layout. bind looks each field's
 * view up by id through the ButterKnife finder and casts it to the field's type. unbind sets the
 * same twelve fields back to null. The fragment may use these fields only between a bind on its
 * root view and the matching unbind.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Binds the fragment's package-private view fields to views in the inflated layout. Every field
 * listed here must keep a matching id in fragment_related (the header card comes from
 * fragment_create_room, which it includes).
 */
public class HRelatedFragment$$ViewBinder<T extends HRelatedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it holds the found view only until that view is cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_related_room, "field 'ivRelatedRoom'");
    target.ivRelatedRoom = finder.castView(view, R.id.iv_related_room, "field 'ivRelatedRoom'");
    view = finder.findRequiredView(source, R.id.tv_related_room_name, "field 'tvRelatedRoomName'");
    target.tvRelatedRoomName = finder.castView(view, R.id.tv_related_room_name, "field 'tvRelatedRoomName'");
    view = finder.findRequiredView(source, R.id.tv_related_room_people, "field 'tvRelatedRoomPeople'");
    target.tvRelatedRoomPeople = finder.castView(view, R.id.tv_related_room_people, "field 'tvRelatedRoomPeople'");
    view = finder.findRequiredView(source, R.id.tv_related_room_info, "field 'tvRelatedRoomInfo'");
    target.tvRelatedRoomInfo = finder.castView(view, R.id.tv_related_room_info, "field 'tvRelatedRoomInfo'");
    view = finder.findRequiredView(source, R.id.bg_related_room, "field 'bgRelatedRoom'");
    target.bgRelatedRoom = finder.castView(view, R.id.bg_related_room, "field 'bgRelatedRoom'");
    view = finder.findRequiredView(source, R.id.rl_related_top, "field 'rlRelatedTop'");
    target.rlRelatedTop = finder.castView(view, R.id.rl_related_top, "field 'rlRelatedTop'");
    view = finder.findRequiredView(source, R.id.rl_related_top_no, "field 'rlRelatedTopNo'");
    target.rlRelatedTopNo = finder.castView(view, R.id.rl_related_top_no, "field 'rlRelatedTopNo'");
    view = finder.findRequiredView(source, R.id.al_top, "field 'alTop'");
    target.alTop = finder.castView(view, R.id.al_top, "field 'alTop'");
    view = finder.findRequiredView(source, R.id.cl_scroll, "field 'clScroll'");
    target.clScroll = finder.castView(view, R.id.cl_scroll, "field 'clScroll'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    // Each lookup is independent of the others, so the order of these pairs does not change the
    // result.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.ivRelatedRoom = null;
    target.tvRelatedRoomName = null;
    target.tvRelatedRoomPeople = null;
    target.tvRelatedRoomInfo = null;
    target.bgRelatedRoom = null;
    target.rlRelatedTop = null;
    target.rlRelatedTopNo = null;
    target.alTop = null;
    target.clScroll = null;
    target.srlRefreshLayout = null;
    target.idStickynavlayoutViewpager = null;
    target.magicIndicator = null;
  }
}
