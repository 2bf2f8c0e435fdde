/*
 * Copies views out of an inflated layout into the package-visible view fields of GameItemFragment,
 * and clears them again. bind looks up each view by its resource id and casts it to the field's
 * declared type. unbind nulls the same fields so the fragment no longer holds the old view
 * hierarchy. GameItemFragment calls ButterKnife.bind(this, mRootView) in initView, which reaches
 * this bind, and ButterKnife.unbind(this) in onDestroyView, which reaches unbind. Every field set
 * in bind is cleared in unbind, so a field added to one method must be added to the other.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Generic over T so the same binder also serves subclasses of GameItemFragment; ButterKnife picks
 * it by the class name with the $$ViewBinder suffix.
 */
public class GameItemFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.GameItemFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated root: source is the view passed to ButterKnife.bind, and finder
   * searches inside it. Each lookup is required, so a layout without one of these ids stops
   * binding with an exception naming the field in the quoted description. A view of the wrong
   * widget type also stops binding, at castView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup before it is cast and stored, so only one local
    // is needed for all 46 views.
    View view;
    // First-place slot: avatar, nickname, sex icon, level icon, count text and the surrounding
    // LinearLayout, in that order.
    view = finder.findRequiredView(source, R.id.iv_icon_top1, "field 'ivIconTop1'");
    target.ivIconTop1 = finder.castView(view, R.id.iv_icon_top1, "field 'ivIconTop1'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top1, "field 'tvNicknameTop1'");
    target.tvNicknameTop1 = finder.castView(view, R.id.tv_nickname_top1, "field 'tvNicknameTop1'");
    view = finder.findRequiredView(source, R.id.iv_sex_top1, "field 'ivSexTop1'");
    target.ivSexTop1 = finder.castView(view, R.id.iv_sex_top1, "field 'ivSexTop1'");
    view = finder.findRequiredView(source, R.id.iv_level_icon_top1, "field 'ivLevelIconTop1'");
    target.ivLevelIconTop1 = finder.castView(view, R.id.iv_level_icon_top1, "field 'ivLevelIconTop1'");
    view = finder.findRequiredView(source, R.id.tv_num_top1, "field 'tvNumTop1'");
    target.tvNumTop1 = finder.castView(view, R.id.tv_num_top1, "field 'tvNumTop1'");
    view = finder.findRequiredView(source, R.id.ll_top1, "field 'llTop1'");
    target.llTop1 = finder.castView(view, R.id.ll_top1, "field 'llTop1'");
    // The third-place slot is bound before the second; the order has no effect because each lookup
    // is independent.
    view = finder.findRequiredView(source, R.id.iv_icon_top3, "field 'ivIconTop3'");
    target.ivIconTop3 = finder.castView(view, R.id.iv_icon_top3, "field 'ivIconTop3'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top3, "field 'tvNicknameTop3'");
    target.tvNicknameTop3 = finder.castView(view, R.id.tv_nickname_top3, "field 'tvNicknameTop3'");
    view = finder.findRequiredView(source, R.id.iv_sex_top3, "field 'ivSexTop3'");
    target.ivSexTop3 = finder.castView(view, R.id.iv_sex_top3, "field 'ivSexTop3'");
    view = finder.findRequiredView(source, R.id.iv_level_icon_top3, "field 'ivLevelIconTop3'");
    target.ivLevelIconTop3 = finder.castView(view, R.id.iv_level_icon_top3, "field 'ivLevelIconTop3'");
    view = finder.findRequiredView(source, R.id.tv_num_top3, "field 'tvNumTop3'");
    target.tvNumTop3 = finder.castView(view, R.id.tv_num_top3, "field 'tvNumTop3'");
    view = finder.findRequiredView(source, R.id.ll_top3, "field 'llTop3'");
    target.llTop3 = finder.castView(view, R.id.ll_top3, "field 'llTop3'");
    // Second-place slot, with the same six views as the first and third.
    view = finder.findRequiredView(source, R.id.iv_icon_top2, "field 'ivIconTop2'");
    target.ivIconTop2 = finder.castView(view, R.id.iv_icon_top2, "field 'ivIconTop2'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top2, "field 'tvNicknameTop2'");
    target.tvNicknameTop2 = finder.castView(view, R.id.tv_nickname_top2, "field 'tvNicknameTop2'");
    view = finder.findRequiredView(source, R.id.iv_sex_top2, "field 'ivSexTop2'");
    target.ivSexTop2 = finder.castView(view, R.id.iv_sex_top2, "field 'ivSexTop2'");
    view = finder.findRequiredView(source, R.id.iv_level_icon_top2, "field 'ivLevelIconTop2'");
    target.ivLevelIconTop2 = finder.castView(view, R.id.iv_level_icon_top2, "field 'ivLevelIconTop2'");
    view = finder.findRequiredView(source, R.id.tv_num_top2, "field 'tvNumTop2'");
    target.tvNumTop2 = finder.castView(view, R.id.tv_num_top2, "field 'tvNumTop2'");
    view = finder.findRequiredView(source, R.id.ll_top2, "field 'llTop2'");
    target.llTop2 = finder.castView(view, R.id.ll_top2, "field 'llTop2'");
    // rvList's id is taken from com.oaks.halan.R rather than this app's R, so fragment_item_game
    // must contain a view with that numeric id or binding fails here.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    // svAll and tvNo are the two views that the fragment's success callback toggles between,
    // showing the list or the empty-state text.
    view = finder.findRequiredView(source, R.id.sv_all, "field 'svAll'");
    target.svAll = finder.castView(view, R.id.sv_all, "field 'svAll'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    // Animated SVGA frames over the three header avatars; the fragment fills them asynchronously
    // after parsing a remote file.
    view = finder.findRequiredView(source, R.id.svga_head_one, "field 'svgaHeadOne'");
    target.svgaHeadOne = finder.castView(view, R.id.svga_head_one, "field 'svgaHeadOne'");
    view = finder.findRequiredView(source, R.id.svga_head_three, "field 'svgaHeadThree'");
    target.svgaHeadThree = finder.castView(view, R.id.svga_head_three, "field 'svgaHeadThree'");
    view = finder.findRequiredView(source, R.id.svga_head_two, "field 'svgaHeadTwo'");
    target.svgaHeadTwo = finder.castView(view, R.id.svga_head_two, "field 'svgaHeadTwo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Views for a second group of three entries: each has a head image, a ring image, an SVGA view
    // and a name text, plus a container llLast and the caption tvLastBottom.
    view = finder.findRequiredView(source, R.id.tv_last_bottom, "field 'tvLastBottom'");
    target.tvLastBottom = finder.castView(view, R.id.tv_last_bottom, "field 'tvLastBottom'");
    view = finder.findRequiredView(source, R.id.iv_last_head_one, "field 'ivLastHeadOne'");
    target.ivLastHeadOne = finder.castView(view, R.id.iv_last_head_one, "field 'ivLastHeadOne'");
    view = finder.findRequiredView(source, R.id.iv_last_ring_one, "field 'ivLastRingOne'");
    target.ivLastRingOne = finder.castView(view, R.id.iv_last_ring_one, "field 'ivLastRingOne'");
    view = finder.findRequiredView(source, R.id.svga_last_head_one, "field 'svgaLastHeadOne'");
    target.svgaLastHeadOne = finder.castView(view, R.id.svga_last_head_one, "field 'svgaLastHeadOne'");
    view = finder.findRequiredView(source, R.id.iv_last_head_two, "field 'ivLastHeadTwo'");
    target.ivLastHeadTwo = finder.castView(view, R.id.iv_last_head_two, "field 'ivLastHeadTwo'");
    view = finder.findRequiredView(source, R.id.iv_last_ring_two, "field 'ivLastRingTwo'");
    target.ivLastRingTwo = finder.castView(view, R.id.iv_last_ring_two, "field 'ivLastRingTwo'");
    view = finder.findRequiredView(source, R.id.svga_last_head_two, "field 'svgaLastHeadTwo'");
    target.svgaLastHeadTwo = finder.castView(view, R.id.svga_last_head_two, "field 'svgaLastHeadTwo'");
    view = finder.findRequiredView(source, R.id.iv_last_head_three, "field 'ivLastHeadThree'");
    target.ivLastHeadThree = finder.castView(view, R.id.iv_last_head_three, "field 'ivLastHeadThree'");
    view = finder.findRequiredView(source, R.id.iv_last_ring_three, "field 'ivLastRingThree'");
    target.ivLastRingThree = finder.castView(view, R.id.iv_last_ring_three, "field 'ivLastRingThree'");
    view = finder.findRequiredView(source, R.id.svga_last_head_three, "field 'svgaLastHeadThree'");
    target.svgaLastHeadThree = finder.castView(view, R.id.svga_last_head_three, "field 'svgaLastHeadThree'");
    view = finder.findRequiredView(source, R.id.ll_last, "field 'llLast'");
    target.llLast = finder.castView(view, R.id.ll_last, "field 'llLast'");
    view = finder.findRequiredView(source, R.id.tv_last_one, "field 'tvLastOne'");
    target.tvLastOne = finder.castView(view, R.id.tv_last_one, "field 'tvLastOne'");
    view = finder.findRequiredView(source, R.id.tv_last_two, "field 'tvLastTwo'");
    target.tvLastTwo = finder.castView(view, R.id.tv_last_two, "field 'tvLastTwo'");
    view = finder.findRequiredView(source, R.id.tv_last_three, "field 'tvLastThree'");
    target.tvLastThree = finder.castView(view, R.id.tv_last_three, "field 'tvLastThree'");
    // ivStation receives the background image URL passed in as iv_station_bg.
    view = finder.findRequiredView(source, R.id.iv_station, "field 'ivStation'");
    target.ivStation = finder.castView(view, R.id.iv_station, "field 'ivStation'");
    // Horizontal medal strips for the three header slots; field names end One, Three, Two in
    // lookup order but map to first, third and second place.
    view = finder.findRequiredView(source, R.id.rv_level_one, "field 'rvLevelOne'");
    target.rvLevelOne = finder.castView(view, R.id.rv_level_one, "field 'rvLevelOne'");
    view = finder.findRequiredView(source, R.id.rv_level_three, "field 'rvLevelThree'");
    target.rvLevelThree = finder.castView(view, R.id.rv_level_three, "field 'rvLevelThree'");
    view = finder.findRequiredView(source, R.id.rv_level_two, "field 'rvLevelTwo'");
    target.rvLevelTwo = finder.castView(view, R.id.rv_level_two, "field 'rvLevelTwo'");
    // VIP level icons for places one to three, shown only when the entry has VIP info.
    view = finder.findRequiredView(source, R.id.iv_vip_icon1, "field 'ivVipIcon1'");
    target.ivVipIcon1 = finder.castView(view, R.id.iv_vip_icon1, "field 'ivVipIcon1'");
    view = finder.findRequiredView(source, R.id.iv_vip_icon2, "field 'ivVipIcon2'");
    target.ivVipIcon2 = finder.castView(view, R.id.iv_vip_icon2, "field 'ivVipIcon2'");
    view = finder.findRequiredView(source, R.id.iv_vip_icon3, "field 'ivVipIcon3'");
    target.ivVipIcon3 = finder.castView(view, R.id.iv_vip_icon3, "field 'ivVipIcon3'");
  }

  /**
   * Nulls every view reference set in bind, in the same order, so views from a destroyed hierarchy
   * are not kept alive by the fragment. After this call any access to these fields throws
   * NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared directly rather than through setters because they are package-visible on
    // the target.
    target.ivIconTop1 = null;
    target.tvNicknameTop1 = null;
    target.ivSexTop1 = null;
    target.ivLevelIconTop1 = null;
    target.tvNumTop1 = null;
    target.llTop1 = null;
    target.ivIconTop3 = null;
    target.tvNicknameTop3 = null;
    target.ivSexTop3 = null;
    target.ivLevelIconTop3 = null;
    target.tvNumTop3 = null;
    target.llTop3 = null;
    target.ivIconTop2 = null;
    target.tvNicknameTop2 = null;
    target.ivSexTop2 = null;
    target.ivLevelIconTop2 = null;
    target.tvNumTop2 = null;
    target.llTop2 = null;
    target.rvList = null;
    target.svAll = null;
    target.tvNo = null;
    target.svgaHeadOne = null;
    target.svgaHeadThree = null;
    target.svgaHeadTwo = null;
    target.tvTitle = null;
    target.tvLastBottom = null;
    target.ivLastHeadOne = null;
    target.ivLastRingOne = null;
    target.svgaLastHeadOne = null;
    target.ivLastHeadTwo = null;
    target.ivLastRingTwo = null;
    target.svgaLastHeadTwo = null;
    target.ivLastHeadThree = null;
    target.ivLastRingThree = null;
    target.svgaLastHeadThree = null;
    target.llLast = null;
    target.tvLastOne = null;
    target.tvLastTwo = null;
    target.tvLastThree = null;
    target.ivStation = null;
    target.rvLevelOne = null;
    target.rvLevelThree = null;
    target.rvLevelTwo = null;
    target.ivVipIcon1 = null;
    target.ivVipIcon2 = null;
    target.ivVipIcon3 = null;
  }
}
