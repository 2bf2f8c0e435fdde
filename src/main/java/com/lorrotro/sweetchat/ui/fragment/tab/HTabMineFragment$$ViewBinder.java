/*
 * Connects each view field of HTabMineFragment to a view found in its inflated layout, and later
 * drops those references. bind goes through a fixed list of resource ids. For each id, the
 * ButterKnife Finder locates the view under source, casts it to the field's declared type and
 * stores it on the target. unbind sets the same fields back to null in the same order. The binder
 * keeps no state of its own, so the layout must exist before bind runs, and the fields must not be
 * read before bind or after unbind.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * T is bounded by HTabMineFragment, so the same binder accepts the fragment or any subclass of it,
 * since those share the same fields. The class has no fields, so one instance can bind and unbind
 * any number of targets without carrying anything between calls.
 */
public class HTabMineFragment$$ViewBinder<T extends HTabMineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched, and source is passed unchanged into every lookup.
   * Every field is resolved with findRequiredView, so a layout missing any of these ids fails the
   * call. Because the assignments happen one by one, a failure partway leaves the earlier fields
   * of target already set and the later ones untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds the result of each lookup in turn. It is only a hand-off between
    // findRequiredView and castView, and nothing reads it after the next lookup replaces it.
    View view;
    // This id is read from com.oaks.halan.R, not from the imported com.lorrotro.sweetchat.R used
    // everywhere else. The lookup only succeeds if the inflated layout holds a view with the value
    // that class defines for iv_icon.
    view = finder.findRequiredView(source, com.oaks.halan.R.id.iv_icon, "field 'ivIcon'");
    // castView casts the found view to the type of the field being assigned, which the compiler
    // infers from the left-hand side. If the view in the layout has a different class, it throws
    // instead of storing a mismatched view. The quoted description is used only to name the field
    // in that error.
    target.ivIcon = finder.castView(view, com.oaks.halan.R.id.iv_icon, "field 'ivIcon'");
    // From here on every id comes from the imported R. Each pair of lines must use the same id in
    // both calls; otherwise the view is searched by one id while the error message and cast refer
    // to another.
    view = finder.findRequiredView(source, R.id.svga_head, "field 'svgaHead'");
    target.svgaHead = finder.castView(view, R.id.svga_head, "field 'svgaHead'");
    // The order of the lookups follows the field list and does not affect the result. Each lookup
    // is independent, so rows can be reordered or inserted without changing which view a field
    // receives, as long as the id stays paired with its field.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.tv_fuzhi, "field 'tvFuzhi'");
    target.tvFuzhi = finder.castView(view, R.id.tv_fuzhi, "field 'tvFuzhi'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view = finder.findRequiredView(source, R.id.rl_edit_user_info, "field 'rlEditUserInfo'");
    target.rlEditUserInfo = finder.castView(view, R.id.rl_edit_user_info, "field 'rlEditUserInfo'");
    // From here, four blocks of four bindings repeat one shape: a count text field, an ll
    // container, a second count field prefixed New, and an rl container. The same shape holds for
    // gift, attent, fan and visit. Adding a fifth block means adding four id and field pairs here
    // and the matching four null assignments in unbind.
    view = finder.findRequiredView(source, R.id.tv_gift_num, "field 'tvGiftNum'");
    target.tvGiftNum = finder.castView(view, R.id.tv_gift_num, "field 'tvGiftNum'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.tv_new_gift_num, "field 'tvNewGiftNum'");
    target.tvNewGiftNum = finder.castView(view, R.id.tv_new_gift_num, "field 'tvNewGiftNum'");
    view = finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'");
    target.rlGift = finder.castView(view, R.id.rl_gift, "field 'rlGift'");
    view = finder.findRequiredView(source, R.id.tv_attent_num, "field 'tvAttentNum'");
    target.tvAttentNum = finder.castView(view, R.id.tv_attent_num, "field 'tvAttentNum'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.tv_new_attent_num, "field 'tvNewAttentNum'");
    target.tvNewAttentNum = finder.castView(view, R.id.tv_new_attent_num, "field 'tvNewAttentNum'");
    view = finder.findRequiredView(source, R.id.rl_attent, "field 'rlAttent'");
    target.rlAttent = finder.castView(view, R.id.rl_attent, "field 'rlAttent'");
    view = finder.findRequiredView(source, R.id.tv_fan_num, "field 'tvFanNum'");
    target.tvFanNum = finder.castView(view, R.id.tv_fan_num, "field 'tvFanNum'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.tv_new_fan_num, "field 'tvNewFanNum'");
    target.tvNewFanNum = finder.castView(view, R.id.tv_new_fan_num, "field 'tvNewFanNum'");
    view = finder.findRequiredView(source, R.id.rl_fan, "field 'rlFan'");
    target.rlFan = finder.castView(view, R.id.rl_fan, "field 'rlFan'");
    // The visit block closes the four counter groups. Its fields tvVisitNum, ll4, tvNewVisitNum
    // and rlVisit are looked up under source like the others, with no special handling.
    view = finder.findRequiredView(source, R.id.tv_visit_num, "field 'tvVisitNum'");
    target.tvVisitNum = finder.castView(view, R.id.tv_visit_num, "field 'tvVisitNum'");
    view = finder.findRequiredView(source, R.id.ll_4, "field 'll4'");
    target.ll4 = finder.castView(view, R.id.ll_4, "field 'll4'");
    view = finder.findRequiredView(source, R.id.tv_new_visit_num, "field 'tvNewVisitNum'");
    target.tvNewVisitNum = finder.castView(view, R.id.tv_new_visit_num, "field 'tvNewVisitNum'");
    view = finder.findRequiredView(source, R.id.rl_visit, "field 'rlVisit'");
    target.rlVisit = finder.castView(view, R.id.rl_visit, "field 'rlVisit'");
    // Starting with the task list, most rows bind three views: an icon field, an icon field ending
    // in Go, and an rl container. The zuanshi and jifen rows add a count text field between the
    // icon and the Go icon. Each field is still found only by its own id, so the grouping comes
    // only from how the ids are named.
    view = finder.findRequiredView(source, R.id.iv_task_list, "field 'ivTaskList'");
    target.ivTaskList = finder.castView(view, R.id.iv_task_list, "field 'ivTaskList'");
    view = finder.findRequiredView(source, R.id.iv_task_list_go, "field 'ivTaskListGo'");
    target.ivTaskListGo = finder.castView(view, R.id.iv_task_list_go, "field 'ivTaskListGo'");
    view = finder.findRequiredView(source, R.id.rl_task_list, "field 'rlTaskList'");
    target.rlTaskList = finder.castView(view, R.id.rl_task_list, "field 'rlTaskList'");
    view = finder.findRequiredView(source, R.id.iv_zuanshi, "field 'ivZuanshi'");
    target.ivZuanshi = finder.castView(view, R.id.iv_zuanshi, "field 'ivZuanshi'");
    view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    view = finder.findRequiredView(source, R.id.iv_zuanshi_go, "field 'ivZuanshiGo'");
    target.ivZuanshiGo = finder.castView(view, R.id.iv_zuanshi_go, "field 'ivZuanshiGo'");
    view = finder.findRequiredView(source, R.id.rl_zuanshi, "field 'rlZuanshi'");
    target.rlZuanshi = finder.castView(view, R.id.rl_zuanshi, "field 'rlZuanshi'");
    view = finder.findRequiredView(source, R.id.iv_jifen, "field 'ivJifen'");
    target.ivJifen = finder.castView(view, R.id.iv_jifen, "field 'ivJifen'");
    view = finder.findRequiredView(source, R.id.tv_jifen_num, "field 'tvJifenNum'");
    target.tvJifenNum = finder.castView(view, R.id.tv_jifen_num, "field 'tvJifenNum'");
    view = finder.findRequiredView(source, R.id.iv_jifen_go, "field 'ivJifenGo'");
    target.ivJifenGo = finder.castView(view, R.id.iv_jifen_go, "field 'ivJifenGo'");
    view = finder.findRequiredView(source, R.id.rl_jifen, "field 'rlJifen'");
    target.rlJifen = finder.castView(view, R.id.rl_jifen, "field 'rlJifen'");
    // The lv_list, shop_list, xunzhang and callme rows follow the same icon, Go icon and rl
    // container shape. Each view is cast to its field's declared type, so changing one of these
    // widgets in the layout requires changing the field type to match.
    view = finder.findRequiredView(source, R.id.iv_lv_list, "field 'ivLvList'");
    target.ivLvList = finder.castView(view, R.id.iv_lv_list, "field 'ivLvList'");
    view = finder.findRequiredView(source, R.id.iv_lv_list_go, "field 'ivLvListGo'");
    target.ivLvListGo = finder.castView(view, R.id.iv_lv_list_go, "field 'ivLvListGo'");
    view = finder.findRequiredView(source, R.id.rl_lv_list, "field 'rlLvList'");
    target.rlLvList = finder.castView(view, R.id.rl_lv_list, "field 'rlLvList'");
    view = finder.findRequiredView(source, R.id.iv_shop_list, "field 'ivShopList'");
    target.ivShopList = finder.castView(view, R.id.iv_shop_list, "field 'ivShopList'");
    view = finder.findRequiredView(source, R.id.iv_shop_list_go, "field 'ivShopListGo'");
    target.ivShopListGo = finder.castView(view, R.id.iv_shop_list_go, "field 'ivShopListGo'");
    view = finder.findRequiredView(source, R.id.rl_shop_list, "field 'rlShopList'");
    target.rlShopList = finder.castView(view, R.id.rl_shop_list, "field 'rlShopList'");
    view = finder.findRequiredView(source, R.id.iv_xunzhang, "field 'ivXunzhang'");
    target.ivXunzhang = finder.castView(view, R.id.iv_xunzhang, "field 'ivXunzhang'");
    view = finder.findRequiredView(source, R.id.iv_xunzhang_go, "field 'ivXunzhangGo'");
    target.ivXunzhangGo = finder.castView(view, R.id.iv_xunzhang_go, "field 'ivXunzhangGo'");
    view = finder.findRequiredView(source, R.id.rl_xunzhang, "field 'rlXunzhang'");
    target.rlXunzhang = finder.castView(view, R.id.rl_xunzhang, "field 'rlXunzhang'");
    view = finder.findRequiredView(source, R.id.iv_callme, "field 'ivCallme'");
    target.ivCallme = finder.castView(view, R.id.iv_callme, "field 'ivCallme'");
    view = finder.findRequiredView(source, R.id.iv_callme_go, "field 'ivCallmeGo'");
    target.ivCallmeGo = finder.castView(view, R.id.iv_callme_go, "field 'ivCallmeGo'");
    view = finder.findRequiredView(source, R.id.rl_callme, "field 'rlCallme'");
    target.rlCallme = finder.castView(view, R.id.rl_callme, "field 'rlCallme'");
    view = finder.findRequiredView(source, R.id.iv_xieyi, "field 'ivXieyi'");
    target.ivXieyi = finder.castView(view, R.id.iv_xieyi, "field 'ivXieyi'");
    view = finder.findRequiredView(source, R.id.iv_xieyi_go, "field 'ivXieyiGo'");
    target.ivXieyiGo = finder.castView(view, R.id.iv_xieyi_go, "field 'ivXieyiGo'");
    // The rl_setting container is bound right after the xieyi icons. The field names of
    // neighbouring rows need not match, because each lookup uses only the id passed in.
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'");
    target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
    // The refresh layout is cast to whatever class the srlRefreshLayout field declares. If the
    // layout swaps that widget for another class, this line throws at bind time rather than when
    // the fragment first uses the field.
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_invite, "field 'rlInvite'");
    target.rlInvite = finder.castView(view, R.id.rl_invite, "field 'rlInvite'");
    view = finder.findRequiredView(source, R.id.iv_statistics, "field 'ivStatistics'");
    target.ivStatistics = finder.castView(view, R.id.iv_statistics, "field 'ivStatistics'");
    view = finder.findRequiredView(source, R.id.iv_statistics_go, "field 'ivStatisticsGo'");
    target.ivStatisticsGo = finder.castView(view, R.id.iv_statistics_go, "field 'ivStatisticsGo'");
    view = finder.findRequiredView(source, R.id.rl_statistics, "field 'rlStatistics'");
    target.rlStatistics = finder.castView(view, R.id.rl_statistics, "field 'rlStatistics'");
    view = finder.findRequiredView(source, R.id.iv_pack, "field 'ivPack'");
    target.ivPack = finder.castView(view, R.id.iv_pack, "field 'ivPack'");
    view = finder.findRequiredView(source, R.id.iv_pack_go, "field 'ivPackGo'");
    target.ivPackGo = finder.castView(view, R.id.iv_pack_go, "field 'ivPackGo'");
    view = finder.findRequiredView(source, R.id.rl_pack, "field 'rlPack'");
    target.rlPack = finder.castView(view, R.id.rl_pack, "field 'rlPack'");
    view = finder.findRequiredView(source, R.id.iv_invite, "field 'ivInvite'");
    target.ivInvite = finder.castView(view, R.id.iv_invite, "field 'ivInvite'");
    view = finder.findRequiredView(source, R.id.iv_invite_go, "field 'ivInviteGo'");
    target.ivInviteGo = finder.castView(view, R.id.iv_invite_go, "field 'ivInviteGo'");
    // The text fields from here to tv_integral are separate views from the icon rows above. They
    // are bound by their own ids even where a name such as tvPack looks related to ivPack.
    view = finder.findRequiredView(source, R.id.tv_statistical, "field 'tvStatistical'");
    target.tvStatistical = finder.castView(view, R.id.tv_statistical, "field 'tvStatistical'");
    view = finder.findRequiredView(source, R.id.tv_task, "field 'tvTask'");
    target.tvTask = finder.castView(view, R.id.tv_task, "field 'tvTask'");
    // The id tv_backpack is stored in a field named tvPack, so the field name and the id differ.
    // Renaming either the layout id or the field means editing both arguments here and the
    // matching line in unbind; the quoted text only changes error messages.
    view = finder.findRequiredView(source, R.id.tv_backpack, "field 'tvPack'");
    target.tvPack = finder.castView(view, R.id.tv_backpack, "field 'tvPack'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond'");
    target.tvDiamond = finder.castView(view, R.id.tv_diamond, "field 'tvDiamond'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.rl_diamond, "field 'rlDiamond'");
    target.rlDiamond = finder.castView(view, R.id.rl_diamond, "field 'rlDiamond'");
    view = finder.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral'");
    target.rlIntegral = finder.castView(view, R.id.rl_integral, "field 'rlIntegral'");
    // The cp group binds a list view, a more icon and an fl container. As elsewhere, each field
    // receives exactly the view whose id is passed, and the cast is checked against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.rv_cp, "field 'rvCp'");
    target.rvCp = finder.castView(view, R.id.rv_cp, "field 'rvCp'");
    view = finder.findRequiredView(source, R.id.iv_cp_more, "field 'ivCpMore'");
    target.ivCpMore = finder.castView(view, R.id.iv_cp_more, "field 'ivCpMore'");
    view = finder.findRequiredView(source, R.id.fl_cp, "field 'flCp'");
    target.flCp = finder.castView(view, R.id.fl_cp, "field 'flCp'");
    view = finder.findRequiredView(source, R.id.iv_integral, "field 'ivIntegral'");
    target.ivIntegral = finder.castView(view, R.id.iv_integral, "field 'ivIntegral'");
    view = finder.findRequiredView(source, R.id.tv_integral_title, "field 'tvIntegralTitle'");
    target.tvIntegralTitle = finder.castView(view, R.id.tv_integral_title, "field 'tvIntegralTitle'");
    // The money and store containers and the gold row follow. The gold row binds an icon, a title
    // text, a value text and an rl container, mirroring the integral icon and title bound just
    // above.
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.ll_money, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.ll_store, "field 'llStore'");
    target.llStore = finder.castView(view, R.id.ll_store, "field 'llStore'");
    view = finder.findRequiredView(source, R.id.iv_gold, "field 'ivGold'");
    target.ivGold = finder.castView(view, R.id.iv_gold, "field 'ivGold'");
    view = finder.findRequiredView(source, R.id.tv_gold_title, "field 'tvGoldTitle'");
    target.tvGoldTitle = finder.castView(view, R.id.tv_gold_title, "field 'tvGoldTitle'");
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = finder.castView(view, R.id.tv_gold, "field 'tvGold'");
    view = finder.findRequiredView(source, R.id.rl_gold, "field 'rlGold'");
    target.rlGold = finder.castView(view, R.id.rl_gold, "field 'rlGold'");
    view = finder.findRequiredView(source, R.id.iv_light, "field 'ivLight'");
    target.ivLight = finder.castView(view, R.id.iv_light, "field 'ivLight'");
    view = finder.findRequiredView(source, R.id.fl_task_hang, "field 'flTaskHang'");
    target.flTaskHang = finder.castView(view, R.id.fl_task_hang, "field 'flTaskHang'");
    // The mine photo views are looked up the same way as the rest, but only ivMinePhoto goes
    // through castView; the next pair handles vMinePhoto differently.
    view = finder.findRequiredView(source, R.id.iv_mine_photo, "field 'ivMinePhoto'");
    target.ivMinePhoto = finder.castView(view, R.id.iv_mine_photo, "field 'ivMinePhoto'");
    view = finder.findRequiredView(source, R.id.v_mine_photo, "field 'vMinePhoto'");
    // The found view is stored directly without castView. The assignment compiles as written, so
    // the vMinePhoto field accepts a plain View and needs no cast to succeed.
    target.vMinePhoto = view;
    view = finder.findRequiredView(source, R.id.iv_mine_line, "field 'ivMineLine'");
    target.ivMineLine = finder.castView(view, R.id.iv_mine_line, "field 'ivMineLine'");
    view = finder.findRequiredView(source, R.id.ll_mine_sweet_go, "field 'llMineSweetGo'");
    target.llMineSweetGo = finder.castView(view, R.id.ll_mine_sweet_go, "field 'llMineSweetGo'");
    // The fl_*_go ids are stored in fields named tv...Go. castView checks the real class of the
    // view in the layout against the field's declared type, not against the id prefix. For
    // example, if fl_diamond_go were a FrameLayout and tvDiamondGo were declared as a TextView,
    // this line would throw.
    view = finder.findRequiredView(source, R.id.fl_diamond_go, "field 'tvDiamondGo'");
    target.tvDiamondGo = finder.castView(view, R.id.fl_diamond_go, "field 'tvDiamondGo'");
    view = finder.findRequiredView(source, R.id.fl_gold_go, "field 'tvGoldGo'");
    target.tvGoldGo = finder.castView(view, R.id.fl_gold_go, "field 'tvGoldGo'");
    view = finder.findRequiredView(source, R.id.fl_integral_go, "field 'tvIntegralGo'");
    target.tvIntegralGo = finder.castView(view, R.id.fl_integral_go, "field 'tvIntegralGo'");
    view = finder.findRequiredView(source, R.id.fl_store_go, "field 'tvStoreGo'");
    target.tvStoreGo = finder.castView(view, R.id.fl_store_go, "field 'tvStoreGo'");
    view = finder.findRequiredView(source, R.id.fl_backpack_go, "field 'tvBackpackGo'");
    target.tvBackpackGo = finder.castView(view, R.id.fl_backpack_go, "field 'tvBackpackGo'");
    view = finder.findRequiredView(source, R.id.fl_medal_go, "field 'tvMedalGo'");
    target.tvMedalGo = finder.castView(view, R.id.fl_medal_go, "field 'tvMedalGo'");
    // The level, statistical, task, invite, faq and set Go views follow the same pattern as the
    // diamond through medal ones above. Each is a required lookup, so every one of these ids must
    // be present in the layout the fragment inflates.
    view = finder.findRequiredView(source, R.id.fl_level_go, "field 'tvLevelGo'");
    target.tvLevelGo = finder.castView(view, R.id.fl_level_go, "field 'tvLevelGo'");
    view = finder.findRequiredView(source, R.id.fl_statistical_go, "field 'tvStatisticalGo'");
    target.tvStatisticalGo = finder.castView(view, R.id.fl_statistical_go, "field 'tvStatisticalGo'");
    view = finder.findRequiredView(source, R.id.fl_task_go, "field 'tvTaskGo'");
    target.tvTaskGo = finder.castView(view, R.id.fl_task_go, "field 'tvTaskGo'");
    view = finder.findRequiredView(source, R.id.fl_invite_go, "field 'tvInviteGo'");
    target.tvInviteGo = finder.castView(view, R.id.fl_invite_go, "field 'tvInviteGo'");
    view = finder.findRequiredView(source, R.id.fl_faq_go, "field 'tvFaqGo'");
    target.tvFaqGo = finder.castView(view, R.id.fl_faq_go, "field 'tvFaqGo'");
    // This is the last lookup. When bind returns without throwing, every field it assigns holds a
    // view from the current layout under source.
    view = finder.findRequiredView(source, R.id.fl_set_go, "field 'tvSetGo'");
    target.tvSetGo = finder.castView(view, R.id.fl_set_go, "field 'tvSetGo'");
  }

  /**
   * Clears every field that bind assigns, in the same order, so the fragment stops holding the
   * views after they are released. Nothing here touches the views themselves. After this call, any
   * read of these fields yields null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // The null assignments match bind one for one. A field added to bind and not cleared here
    // would keep its view reachable through the fragment after unbind.
    target.ivIcon = null;
    target.svgaHead = null;
    target.rlHead = null;
    target.tvNickname = null;
    target.tvUserId = null;
    target.tvFuzhi = null;
    target.llEdit = null;
    target.rlEditUserInfo = null;
    target.tvGiftNum = null;
    target.ll1 = null;
    target.tvNewGiftNum = null;
    target.rlGift = null;
    target.tvAttentNum = null;
    target.ll2 = null;
    target.tvNewAttentNum = null;
    target.rlAttent = null;
    target.tvFanNum = null;
    target.ll3 = null;
    target.tvNewFanNum = null;
    target.rlFan = null;
    target.tvVisitNum = null;
    target.ll4 = null;
    target.tvNewVisitNum = null;
    target.rlVisit = null;
    target.ivTaskList = null;
    target.ivTaskListGo = null;
    target.rlTaskList = null;
    target.ivZuanshi = null;
    target.tvZuanshiNum = null;
    target.ivZuanshiGo = null;
    target.rlZuanshi = null;
    target.ivJifen = null;
    target.tvJifenNum = null;
    target.ivJifenGo = null;
    target.rlJifen = null;
    target.ivLvList = null;
    target.ivLvListGo = null;
    target.rlLvList = null;
    target.ivShopList = null;
    target.ivShopListGo = null;
    target.rlShopList = null;
    target.ivXunzhang = null;
    target.ivXunzhangGo = null;
    target.rlXunzhang = null;
    target.ivCallme = null;
    target.ivCallmeGo = null;
    target.rlCallme = null;
    target.ivXieyi = null;
    target.ivXieyiGo = null;
    // rlSetting is cleared together with the xieyi icons, in the same position it holds in bind.
    target.rlSetting = null;
    target.srlRefreshLayout = null;
    target.rlInvite = null;
    target.ivStatistics = null;
    target.ivStatisticsGo = null;
    target.rlStatistics = null;
    target.ivPack = null;
    target.ivPackGo = null;
    target.rlPack = null;
    target.ivInvite = null;
    target.ivInviteGo = null;
    target.tvStatistical = null;
    target.tvTask = null;
    target.tvPack = null;
    target.tvStore = null;
    target.tvDiamond = null;
    target.tvIntegral = null;
    target.rlDiamond = null;
    target.rlIntegral = null;
    target.rvCp = null;
    target.ivCpMore = null;
    target.flCp = null;
    target.ivIntegral = null;
    target.tvIntegralTitle = null;
    target.llMoney = null;
    target.llStore = null;
    target.ivGold = null;
    target.tvGoldTitle = null;
    target.tvGold = null;
    target.rlGold = null;
    target.ivLight = null;
    target.flTaskHang = null;
    target.ivMinePhoto = null;
    // vMinePhoto is cleared like the cast fields, even though bind stored it without a cast.
    target.vMinePhoto = null;
    target.ivMineLine = null;
    target.llMineSweetGo = null;
    target.tvDiamondGo = null;
    target.tvGoldGo = null;
    target.tvIntegralGo = null;
    target.tvStoreGo = null;
    target.tvBackpackGo = null;
    target.tvMedalGo = null;
    target.tvLevelGo = null;
    target.tvStatisticalGo = null;
    target.tvTaskGo = null;
    target.tvInviteGo = null;
    target.tvFaqGo = null;
    // This is the last field cleared. Once unbind returns, none of the fields bind sets still
    // refers to a view.
    target.tvSetGo = null;
  }
}
