/*
 * Connects the view fields of an HItemRankFragment to the views of its inflated layout, and later
 * releases them. ButterKnife.bind(target, root) reaches bind, which looks up each resource id in
 * the source through the Finder and casts the view to the field's declared type.
 * ButterKnife.unbind reaches unbind, which sets the same 42 fields back to null. The two methods
 * must stay in step: a field added to the fragment needs both a lookup here and a matching null
 * assignment, or it stays null or keeps a reference to a discarded view.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The type parameter lets this binder fill any HItemRankFragment subtype. It writes the fields
 * directly, so they must stay non-private and in this package.
 */
public class HItemRankFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.HItemRankFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView. A layout that lacks any of these ids, or holds a view of
   * another type under one, therefore makes bind throw rather than leave a field null. The quoted
   * text names the field in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines below finds a view by id and then
    // casts it into its field with the same id and description.
    View view;
    // First-place slot: avatar, nickname, sex icon, number text and the row that holds them.
    view = finder.findRequiredView(source, R.id.iv_icon_top1, "field 'ivIconTop1'");
    target.ivIconTop1 = (ImageView) finder.castView(view, R.id.iv_icon_top1, "field 'ivIconTop1'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top1, "field 'tvNicknameTop1'");
    target.tvNicknameTop1 = (TextView) finder.castView(view, R.id.tv_nickname_top1, "field 'tvNicknameTop1'");
    view = finder.findRequiredView(source, R.id.iv_sex_top1, "field 'ivSexTop1'");
    target.ivSexTop1 = (ImageView) finder.castView(view, R.id.iv_sex_top1, "field 'ivSexTop1'");
    view = finder.findRequiredView(source, R.id.tv_num_top1, "field 'tvNumTop1'");
    target.tvNumTop1 = (TextView) finder.castView(view, R.id.tv_num_top1, "field 'tvNumTop1'");
    view = finder.findRequiredView(source, R.id.ll_top1, "field 'llTop1'");
    target.llTop1 = (LinearLayout) finder.castView(view, R.id.ll_top1, "field 'llTop1'");
    // The third-place slot is bound before the second. Order has no effect here, because each
    // lookup is independent of the others.
    view = finder.findRequiredView(source, R.id.iv_icon_top3, "field 'ivIconTop3'");
    target.ivIconTop3 = (ImageView) finder.castView(view, R.id.iv_icon_top3, "field 'ivIconTop3'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top3, "field 'tvNicknameTop3'");
    target.tvNicknameTop3 = (TextView) finder.castView(view, R.id.tv_nickname_top3, "field 'tvNicknameTop3'");
    view = finder.findRequiredView(source, R.id.iv_sex_top3, "field 'ivSexTop3'");
    target.ivSexTop3 = (ImageView) finder.castView(view, R.id.iv_sex_top3, "field 'ivSexTop3'");
    view = finder.findRequiredView(source, R.id.tv_num_top3, "field 'tvNumTop3'");
    target.tvNumTop3 = (TextView) finder.castView(view, R.id.tv_num_top3, "field 'tvNumTop3'");
    view = finder.findRequiredView(source, R.id.ll_top3, "field 'llTop3'");
    target.llTop3 = (LinearLayout) finder.castView(view, R.id.ll_top3, "field 'llTop3'");
    view = finder.findRequiredView(source, R.id.iv_icon_top2, "field 'ivIconTop2'");
    target.ivIconTop2 = (ImageView) finder.castView(view, R.id.iv_icon_top2, "field 'ivIconTop2'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top2, "field 'tvNicknameTop2'");
    target.tvNicknameTop2 = (TextView) finder.castView(view, R.id.tv_nickname_top2, "field 'tvNicknameTop2'");
    view = finder.findRequiredView(source, R.id.iv_sex_top2, "field 'ivSexTop2'");
    target.ivSexTop2 = (ImageView) finder.castView(view, R.id.iv_sex_top2, "field 'ivSexTop2'");
    view = finder.findRequiredView(source, R.id.tv_num_top2, "field 'tvNumTop2'");
    target.tvNumTop2 = (TextView) finder.castView(view, R.id.tv_num_top2, "field 'tvNumTop2'");
    view = finder.findRequiredView(source, R.id.ll_top2, "field 'llTop2'");
    target.llTop2 = (LinearLayout) finder.castView(view, R.id.ll_top2, "field 'llTop2'");
    // This id comes from com.oaks.halan.R rather than this package's own R. Both the find and the
    // cast use that same id, so the inflated layout must contain a view under it.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    // The fragment shows either svAll or tvNo, depending on whether the ranking came back with any
    // entries.
    view = finder.findRequiredView(source, R.id.sv_all, "field 'svAll'");
    target.svAll = (ScrollView) finder.castView(view, R.id.sv_all, "field 'svAll'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = (TextView) finder.castView(view, R.id.tv_no, "field 'tvNo'");
    // Animated head frames for the three top slots, bound in the order one, three, two.
    view = finder.findRequiredView(source, R.id.svga_head_one, "field 'svgaHeadOne'");
    target.svgaHeadOne = (SVGAImageView) finder.castView(view, R.id.svga_head_one, "field 'svgaHeadOne'");
    view = finder.findRequiredView(source, R.id.svga_head_three, "field 'svgaHeadThree'");
    target.svgaHeadThree = (SVGAImageView) finder.castView(view, R.id.svga_head_three, "field 'svgaHeadThree'");
    view = finder.findRequiredView(source, R.id.svga_head_two, "field 'svgaHeadTwo'");
    target.svgaHeadTwo = (SVGAImageView) finder.castView(view, R.id.svga_head_two, "field 'svgaHeadTwo'");
    // Title of the page and heading of the previous-period row. Both are set from the period
    // position.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_last_bottom, "field 'tvLastBottom'");
    target.tvLastBottom = (TextView) finder.castView(view, R.id.tv_last_bottom, "field 'tvLastBottom'");
    // Each previous-period slot binds a head image, a ring image and an SVGA view. The fragment
    // switches which of the ring and the SVGA view is visible.
    view = finder.findRequiredView(source, R.id.iv_last_head_one, "field 'ivLastHeadOne'");
    target.ivLastHeadOne = (ImageView) finder.castView(view, R.id.iv_last_head_one, "field 'ivLastHeadOne'");
    view = finder.findRequiredView(source, R.id.iv_last_ring_one, "field 'ivLastRingOne'");
    target.ivLastRingOne = (ImageView) finder.castView(view, R.id.iv_last_ring_one, "field 'ivLastRingOne'");
    view = finder.findRequiredView(source, R.id.svga_last_head_one, "field 'svgaLastHeadOne'");
    target.svgaLastHeadOne = (SVGAImageView) finder.castView(view, R.id.svga_last_head_one, "field 'svgaLastHeadOne'");
    view = finder.findRequiredView(source, R.id.iv_last_head_two, "field 'ivLastHeadTwo'");
    target.ivLastHeadTwo = (ImageView) finder.castView(view, R.id.iv_last_head_two, "field 'ivLastHeadTwo'");
    view = finder.findRequiredView(source, R.id.iv_last_ring_two, "field 'ivLastRingTwo'");
    target.ivLastRingTwo = (ImageView) finder.castView(view, R.id.iv_last_ring_two, "field 'ivLastRingTwo'");
    view = finder.findRequiredView(source, R.id.svga_last_head_two, "field 'svgaLastHeadTwo'");
    target.svgaLastHeadTwo = (SVGAImageView) finder.castView(view, R.id.svga_last_head_two, "field 'svgaLastHeadTwo'");
    view = finder.findRequiredView(source, R.id.iv_last_head_three, "field 'ivLastHeadThree'");
    target.ivLastHeadThree = (ImageView) finder.castView(view, R.id.iv_last_head_three, "field 'ivLastHeadThree'");
    view = finder.findRequiredView(source, R.id.iv_last_ring_three, "field 'ivLastRingThree'");
    target.ivLastRingThree = (ImageView) finder.castView(view, R.id.iv_last_ring_three, "field 'ivLastRingThree'");
    view = finder.findRequiredView(source, R.id.svga_last_head_three, "field 'svgaLastHeadThree'");
    target.svgaLastHeadThree = (SVGAImageView) finder.castView(view, R.id.svga_last_head_three, "field 'svgaLastHeadThree'");
    // Container of the previous-period row. It is hidden only for position 2.
    view = finder.findRequiredView(source, R.id.ll_last, "field 'llLast'");
    target.llLast = (LinearLayout) finder.castView(view, R.id.ll_last, "field 'llLast'");
    view = finder.findRequiredView(source, R.id.tv_last_one, "field 'tvLastOne'");
    target.tvLastOne = (TextView) finder.castView(view, R.id.tv_last_one, "field 'tvLastOne'");
    view = finder.findRequiredView(source, R.id.tv_last_two, "field 'tvLastTwo'");
    target.tvLastTwo = (TextView) finder.castView(view, R.id.tv_last_two, "field 'tvLastTwo'");
    view = finder.findRequiredView(source, R.id.tv_last_three, "field 'tvLastThree'");
    target.tvLastThree = (TextView) finder.castView(view, R.id.tv_last_three, "field 'tvLastThree'");
    // Horizontal medal rows under the three top slots, filled by showMedalInfo.
    view = finder.findRequiredView(source, R.id.rv_level_one, "field 'rvLevelOne'");
    target.rvLevelOne = (RecyclerView) finder.castView(view, R.id.rv_level_one, "field 'rvLevelOne'");
    view = finder.findRequiredView(source, R.id.rv_level_three, "field 'rvLevelThree'");
    target.rvLevelThree = (RecyclerView) finder.castView(view, R.id.rv_level_three, "field 'rvLevelThree'");
    view = finder.findRequiredView(source, R.id.rv_level_two, "field 'rvLevelTwo'");
    target.rvLevelTwo = (RecyclerView) finder.castView(view, R.id.rv_level_two, "field 'rvLevelTwo'");
    // VIP level icons for the three top slots. They are made visible only when the ranked user
    // carries VIP info.
    view = finder.findRequiredView(source, R.id.iv_vip_icon1, "field 'ivVipIcon1'");
    target.ivVipIcon1 = (ImageView) finder.castView(view, R.id.iv_vip_icon1, "field 'ivVipIcon1'");
    view = finder.findRequiredView(source, R.id.iv_vip_icon2, "field 'ivVipIcon2'");
    target.ivVipIcon2 = (ImageView) finder.castView(view, R.id.iv_vip_icon2, "field 'ivVipIcon2'");
    view = finder.findRequiredView(source, R.id.iv_vip_icon3, "field 'ivVipIcon3'");
    target.ivVipIcon3 = (ImageView) finder.castView(view, R.id.iv_vip_icon3, "field 'ivVipIcon3'");
  }

  /**
   * Clears every field that bind set, so the fragment keeps no references to views once its layout
   * is destroyed. The fragment reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.ivIconTop1 = null;
    target.tvNicknameTop1 = null;
    target.ivSexTop1 = null;
    target.tvNumTop1 = null;
    target.llTop1 = null;
    target.ivIconTop3 = null;
    target.tvNicknameTop3 = null;
    target.ivSexTop3 = null;
    target.tvNumTop3 = null;
    target.llTop3 = null;
    target.ivIconTop2 = null;
    target.tvNicknameTop2 = null;
    target.ivSexTop2 = null;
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
    target.rvLevelOne = null;
    target.rvLevelThree = null;
    target.rvLevelTwo = null;
    target.ivVipIcon1 = null;
    target.ivVipIcon2 = null;
    target.ivVipIcon3 = null;
  }
}
