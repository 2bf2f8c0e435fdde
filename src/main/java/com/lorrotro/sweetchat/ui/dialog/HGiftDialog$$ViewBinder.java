/*
 * Copies each view the gift dialog needs from an inflated layout into the dialog's package-visible
 * fields, and clears them again on unbind. `bind` looks up every view by resource id with
 * `findRequiredView` and casts it to the declared field type. `unbind` sets the same 18 fields to
 * null so the dialog holds no view after its view is destroyed.
 */
package com.lorrotro.sweetchat.ui.dialog;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGiftDialog$$ViewBinder<T extends HGiftDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root view passed from `HGiftDialog.onCreateView`. Each lookup is required,
   * so a layout that lacks one of these ids fails in `bind` and does not leave a null field. The
   * quoted field name is only used in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvZuanshiNum = finder.castView(finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'"), R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.llZuanshi = finder.castView(finder.findRequiredView(source, R.id.ll_zuanshi, "field 'llZuanshi'"), R.id.ll_zuanshi, "field 'llZuanshi'");
    target.vpGift = finder.castView(finder.findRequiredView(source, R.id.vp_gift, "field 'vpGift'"), R.id.vp_gift, "field 'vpGift'");
    target.magicIndicator = finder.castView(finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.ivSelectnum = finder.castView(finder.findRequiredView(source, R.id.iv_selectnum, "field 'ivSelectnum'"), R.id.iv_selectnum, "field 'ivSelectnum'");
    target.ivNum = finder.castView(finder.findRequiredView(source, R.id.iv_num, "field 'ivNum'"), R.id.iv_num, "field 'ivNum'");
    target.tvSend = finder.castView(finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'"), R.id.tv_send, "field 'tvSend'");
    target.tvBtnOpenVip = finder.castView(finder.findRequiredView(source, R.id.tv_btn_open_vip, "field 'tvBtnOpenVip'"), R.id.tv_btn_open_vip, "field 'tvBtnOpenVip'");
    target.llNimingLayout = finder.castView(finder.findRequiredView(source, R.id.ll_niming_layout, "field 'llNimingLayout'"), R.id.ll_niming_layout, "field 'llNimingLayout'");
    target.ivNimingView = finder.castView(finder.findRequiredView(source, R.id.iv_niming_view, "field 'ivNimingView'"), R.id.iv_niming_view, "field 'ivNimingView'");
    target.ivSelected = finder.castView(finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'");
    // `rlAll` and `rvList` take their ids from a second generated resource class rather than the
    // app's own `R`. The dialog's guide code looks up `rl_all` from that same class, so a change
    // here must be made there too.
    target.rlAll = finder.castView(finder.findRequiredView(source, com.oaks.halan.R.id.rl_all, "field 'rlAll'"), com.oaks.halan.R.id.rl_all, "field 'rlAll'");
    target.rvList = finder.castView(finder.findRequiredView(source, com.oaks.halan.R.id.rv_list, "field 'rvList'"), com.oaks.halan.R.id.rv_list, "field 'rvList'");
    target.rlAllClick = finder.castView(finder.findRequiredView(source, R.id.rl_all_click, "field 'rlAllClick'"), R.id.rl_all_click, "field 'rlAllClick'");
    target.rlMicClick = finder.castView(finder.findRequiredView(source, R.id.rl_mic_click, "field 'rlMicClick'"), R.id.rl_mic_click, "field 'rlMicClick'");
    target.ivZs = finder.castView(finder.findRequiredView(source, R.id.iv_zs, "field 'ivZs'"), R.id.iv_zs, "field 'ivZs'");
    target.llClick = finder.castView(finder.findRequiredView(source, R.id.ll_click, "field 'llClick'"), R.id.ll_click, "field 'llClick'");
  }

  /**
   * Every field set in `bind` is nulled here. A field added to `bind` needs a matching line here,
   * or the dialog keeps a stale view after `onDestroyView`.
   */
  @Override public void unbind(T target) {
    target.tvZuanshiNum = null;
    target.llZuanshi = null;
    target.vpGift = null;
    target.magicIndicator = null;
    target.tvNum = null;
    target.ivSelectnum = null;
    target.ivNum = null;
    target.tvSend = null;
    target.tvBtnOpenVip = null;
    target.llNimingLayout = null;
    target.ivNimingView = null;
    target.ivSelected = null;
    target.rlAll = null;
    target.rvList = null;
    target.rlAllClick = null;
    target.rlMicClick = null;
    target.ivZs = null;
    target.llClick = null;
  }
}
