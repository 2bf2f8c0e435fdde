/*
 * Connects HMicFaceDialog's view fields to the views of its inflated layout for ButterKnife. bind
 * looks up each id in the source view in turn, casts the found view to the type the field declares
 * and stores it on the target. unbind sets the same fields back to null, so the dialog stops
 * holding views once its view is gone. The dialog reaches these two methods through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so a field added to
 * one method needs a matching line in the other.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HMicFaceDialog$$ViewBinder<T extends HMicFaceDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids makes ButterKnife
   * throw with the quoted field description instead of leaving the field null. Because the
   * exception leaves bind at that point, every field after the first missing id also stays unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. castView checks the found view against the field's
    // declared type, and the id and description passed with it only feed ButterKnife's error
    // message when that check fails.
    View view;
    view = finder.findRequiredView(source, R.id.vp_gift, "field 'vpGift'");
    target.vpGift = finder.castView(view, R.id.vp_gift, "field 'vpGift'");
    view = finder.findRequiredView(source, R.id.rl_giftlist, "field 'rlGiftlist'");
    target.rlGiftlist = finder.castView(view, R.id.rl_giftlist, "field 'rlGiftlist'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.ll_zsq, "field 'llZsq'");
    target.llZsq = finder.castView(view, R.id.ll_zsq, "field 'llZsq'");
    view = finder.findRequiredView(source, R.id.ll_pt_face, "field 'llPtFace'");
    target.llPtFace = finder.castView(view, R.id.ll_pt_face, "field 'llPtFace'");
    view = finder.findRequiredView(source, R.id.vp_mf_gift, "field 'vpMfGift'");
    target.vpMfGift = finder.castView(view, R.id.vp_mf_gift, "field 'vpMfGift'");
    view = finder.findRequiredView(source, R.id.rl_mf_giftlist, "field 'rlMfGiftlist'");
    target.rlMfGiftlist = finder.castView(view, R.id.rl_mf_giftlist, "field 'rlMfGiftlist'");
    view = finder.findRequiredView(source, R.id.ll_mf_face, "field 'llMfFace'");
    target.llMfFace = finder.castView(view, R.id.ll_mf_face, "field 'llMfFace'");
    view = finder.findRequiredView(source, R.id.fl_all_face, "field 'flAllFace'");
    target.flAllFace = finder.castView(view, R.id.fl_all_face, "field 'flAllFace'");
    view = finder.findRequiredView(source, R.id.ll_all_face, "field 'llAllFace'");
    target.llAllFace = finder.castView(view, R.id.ll_all_face, "field 'llAllFace'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
    // These two ids come from com.oaks.halan.R, not from the app's own R class. The inflated
    // layout must still contain views with those ids, or the required lookup fails like any other.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, com.oaks.halan.R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, com.oaks.halan.R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, com.oaks.halan.R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.rl_mic_click, "field 'rlMicClick'");
    target.rlMicClick = finder.castView(view, R.id.rl_mic_click, "field 'rlMicClick'");
    view = finder.findRequiredView(source, R.id.fl_ordinary, "field 'flOrdinary'");
    target.flOrdinary = finder.castView(view, R.id.fl_ordinary, "field 'flOrdinary'");
    view = finder.findRequiredView(source, R.id.v_ordinary_bottom, "field 'vOrdinaryBottom'");
    // vOrdinaryBottom is declared as a plain View, so the found view is stored as it is and needs
    // no castView. vMagicBottom and vVipBottom below are handled the same way.
    target.vOrdinaryBottom = view;
    view = finder.findRequiredView(source, R.id.fl_magic, "field 'flMagic'");
    target.flMagic = finder.castView(view, R.id.fl_magic, "field 'flMagic'");
    view = finder.findRequiredView(source, R.id.v_magic_bottom, "field 'vMagicBottom'");
    target.vMagicBottom = view;
    view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    view = finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'");
    target.llZuanshi = finder.castView(view, R.id.ll_zuanshi, "field 'llZuanshi'");
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rlNum'");
    target.rlNum = finder.castView(view, R.id.rl_num, "field 'rlNum'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.iv_selectnum, "field 'ivSelectNum'");
    target.ivSelectNum = finder.castView(view, R.id.iv_selectnum, "field 'ivSelectNum'");
    view = finder.findRequiredView(source, R.id.fl_mic_click, "field 'flMicClick'");
    target.flMicClick = finder.castView(view, R.id.fl_mic_click, "field 'flMicClick'");
    view = finder.findRequiredView(source, R.id.mi_magic_point, "field 'miMagicPoint'");
    target.miMagicPoint = finder.castView(view, R.id.mi_magic_point, "field 'miMagicPoint'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.fl_vip, "field 'flVip'");
    target.flVip = finder.castView(view, R.id.fl_vip, "field 'flVip'");
    view = finder.findRequiredView(source, R.id.v_vip_bottom, "field 'vVipBottom'");
    target.vVipBottom = view;
    view = finder.findRequiredView(source, R.id.ll_vip_face, "field 'llVipFace'");
    target.llVipFace = finder.castView(view, R.id.ll_vip_face, "field 'llVipFace'");
    view = finder.findRequiredView(source, R.id.vp_vip_gift, "field 'vpVipGift'");
    target.vpVipGift = finder.castView(view, R.id.vp_vip_gift, "field 'vpVipGift'");
    view = finder.findRequiredView(source, R.id.mi_vip_point, "field 'miVipPoint'");
    target.miVipPoint = finder.castView(view, R.id.mi_vip_point, "field 'miVipPoint'");
    view = finder.findRequiredView(source, R.id.tv_btn_open_vip, "field 'tvBtnOpenVip'");
    target.tvBtnOpenVip = finder.castView(view, R.id.tv_btn_open_vip, "field 'tvBtnOpenVip'");
  }

  @Override
  public void unbind(T target) {
    target.vpGift = null;
    target.rlGiftlist = null;
    target.magicIndicator = null;
    target.llZsq = null;
    target.llPtFace = null;
    target.vpMfGift = null;
    target.rlMfGiftlist = null;
    target.llMfFace = null;
    target.flAllFace = null;
    target.llAllFace = null;
    target.ivSelected = null;
    target.rvList = null;
    target.rlAll = null;
    target.rlMicClick = null;
    target.flOrdinary = null;
    target.vOrdinaryBottom = null;
    target.flMagic = null;
    target.vMagicBottom = null;
    target.tvZuanshiNum = null;
    target.llZuanshi = null;
    target.rlNum = null;
    target.tvNum = null;
    target.ivSelectNum = null;
    target.flMicClick = null;
    target.miMagicPoint = null;
    target.tvSend = null;
    target.flVip = null;
    target.vVipBottom = null;
    target.llVipFace = null;
    target.vpVipGift = null;
    target.miVipPoint = null;
    target.tvBtnOpenVip = null;
  }
}
