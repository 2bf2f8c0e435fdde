/*
 * Connects HUserPageActivity to its inflated layout. bind looks up each of the activity's view
 * fields by resource id in the given source and stores the cast view. unbind later sets the same
 * fields back to null. Every lookup is required, so the layout must contain each id with a view of
 * the field's type, and the fields hold views only between bind and unbind. The binder writes the
 * fields directly, which needs them visible within this package rather than private.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type parameter lets one binder fill the fields of HUserPageActivity or any subclass, since
 * every field is reached through T.
 */
public class HUserPageActivity$$ViewBinder<T extends HUserPageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder searches source for the views. The assignments run top to bottom, so if a lookup
     * throws, the method stops there: fields above the failing line stay set and fields below it
     * stay null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        // Each line follows one pattern. findRequiredView fetches the view for the id and throws
        // if the layout lacks it, naming the field from the quoted description. castView then
        // checks the view against the field's type and reports a mismatch with that same
        // description.
        activity.ivSex = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'"), R.id.iv_sex, "field 'ivSex'");
        activity.ivVipIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_vip_icon, "field 'ivVipIcon'"), R.id.iv_vip_icon, "field 'ivVipIcon'");
        // Although the name starts with iv, this field is bound as a LinearLayout. The view with
        // id iv_online must stay a LinearLayout, or the cast fails when bind runs.
        activity.ivOnline = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.iv_online, "field 'ivOnline'"), R.id.iv_online, "field 'ivOnline'");
        activity.tvId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
        activity.tvCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
        activity.llCity = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_city, "field 'llCity'"), R.id.ll_city, "field 'llCity'");
        activity.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        activity.ivBigCircle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_big_circle, "field 'ivBigCircle'"), R.id.iv_big_circle, "field 'ivBigCircle'");
        // This id comes from com.oaks.halan.R, not the app's own R class. The layout's view must
        // therefore carry that package's iv_icon id, and moving the resource means changing this
        // qualified reference.
        activity.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, com.oaks.halan.R.id.iv_icon, "field 'ivIcon'"), com.oaks.halan.R.id.iv_icon, "field 'ivIcon'");
        activity.rlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'");
        activity.rlUserBaseInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_user_base_info, "field 'rlUserBaseInfo'"), R.id.rl_user_base_info, "field 'rlUserBaseInfo'");
        activity.llTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
        // MagicIndicator and the other library view types are cast like platform views. The layout
        // element must be that class or a subclass for the cast to pass.
        activity.magicIndicator = (MagicIndicator) finder.castView((View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
        // The AppBarLayout and the CoordinatorLayout bound two lines below come from the Material
        // and AndroidX libraries, and the same exact-type rule applies to them.
        activity.alTop = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.al_top, "field 'alTop'"), R.id.al_top, "field 'alTop'");
        activity.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        activity.clScroll = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_scroll, "field 'clScroll'"), R.id.cl_scroll, "field 'clScroll'");
        activity.srlRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        // Fields declared as plain View skip castView, because any found view already fits, so
        // only the view's presence is checked. The same holds for vCity, vTop and attentDivision
        // below.
        activity.vTitleBar = (View) finder.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        activity.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        activity.ivMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
        activity.rlMore = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_more, "field 'rlMore'"), R.id.rl_more, "field 'rlMore'");
        activity.llOtheruser = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_otheruser, "field 'llOtheruser'"), R.id.ll_otheruser, "field 'llOtheruser'");
        activity.ivEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'"), R.id.iv_edit, "field 'ivEdit'");
        activity.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        activity.llAddfriend = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_addfriend, "field 'llAddfriend'"), R.id.ll_addfriend, "field 'llAddfriend'");
        activity.llGochat = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_gochat, "field 'llGochat'"), R.id.ll_gochat, "field 'llGochat'");
        activity.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        // The id name ll_send_Gift keeps its capital G. Resource ids are case sensitive, so the
        // layout must use that exact spelling.
        activity.llSendGift = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_send_Gift, "field 'llSendGift'"), R.id.ll_send_Gift, "field 'llSendGift'");
        activity.ivFollow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow'"), R.id.iv_follow, "field 'ivFollow'");
        activity.llFollow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_follow, "field 'llFollow'"), R.id.ll_follow, "field 'llFollow'");
        activity.llName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_name, "field 'llName'"), R.id.ll_name, "field 'llName'");
        activity.llId = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_id, "field 'llId'"), R.id.ll_id, "field 'llId'");
        activity.ivOtherIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_other_icon, "field 'ivOtherIcon'"), R.id.iv_other_icon, "field 'ivOtherIcon'");
        activity.tvOtherTab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_other_tab, "field 'tvOtherTab'"), R.id.tv_other_tab, "field 'tvOtherTab'");
        activity.tvTab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'"), R.id.tv_tab, "field 'tvTab'");
        activity.rlOtherHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_other_head, "field 'rlOtherHead'"), R.id.rl_other_head, "field 'rlOtherHead'");
        activity.tvNest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nest, "field 'tvNest'"), R.id.tv_nest, "field 'tvNest'");
        // rvLevel, rvPhoto and rvGrade are all RecyclerViews and are told apart only by id.
        // Swapping two of those ids in the layout would bind each field to the other list with no
        // error at bind time.
        activity.rvLevel = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_level, "field 'rvLevel'"), R.id.rv_level, "field 'rvLevel'");
        activity.vCity = (View) finder.findRequiredView(source, R.id.v_city, "field 'vCity'");
        activity.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        activity.rvPhoto = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_photo, "field 'rvPhoto'"), R.id.rv_photo, "field 'rvPhoto'");
        activity.tvSign = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'"), R.id.tv_sign, "field 'tvSign'");
        activity.tvGiftNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_num, "field 'tvGiftNum'"), R.id.tv_gift_num, "field 'tvGiftNum'");
        activity.llGift = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_gift, "field 'llGift'"), R.id.ll_gift, "field 'llGift'");
        activity.tvAttentNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attent_num, "field 'tvAttentNum'"), R.id.tv_attent_num, "field 'tvAttentNum'");
        activity.attentDivision = (View) finder.findRequiredView(source, R.id.attent_division, "field 'attentDivision'");
        activity.llAttent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attent, "field 'llAttent'"), R.id.ll_attent, "field 'llAttent'");
        activity.tvFanNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fan_num, "field 'tvFanNum'"), R.id.tv_fan_num, "field 'tvFanNum'");
        activity.llFan = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_fan, "field 'llFan'"), R.id.ll_fan, "field 'llFan'");
        activity.tvVisitNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_visit_num, "field 'tvVisitNum'"), R.id.tv_visit_num, "field 'tvVisitNum'");
        activity.llVisit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_visit, "field 'llVisit'"), R.id.ll_visit, "field 'llVisit'");
        activity.rvGrade = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_grade, "field 'rvGrade'"), R.id.rv_grade, "field 'rvGrade'");
        // Bound as an SVGAImageView from the SVGA player library, so the layout must declare that
        // view type at sv_zyp.
        activity.svZyp = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.sv_zyp, "field 'svZyp'"), R.id.sv_zyp, "field 'svZyp'");
        // This is a second ViewPager, separate from viewPager above. If view_pager and
        // vp_title_head were swapped in the layout, each field would silently get the other pager.
        activity.vpTitleHead = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_title_head, "field 'vpTitleHead'"), R.id.vp_title_head, "field 'vpTitleHead'");
        activity.llUserRoomLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_user_room_layout, "field 'llUserRoomLayout'"), R.id.ll_user_room_layout, "field 'llUserRoomLayout'");
        // These last two fields use underscore names that match their ids. Their descriptions
        // repeat those names, so a failed lookup reports iv_user_room_view or iv_gif_view as
        // written.
        activity.iv_user_room_view = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_room_view, "field 'iv_user_room_view'"), R.id.iv_user_room_view, "field 'iv_user_room_view'");
        activity.iv_gif_view = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gif_view, "field 'iv_gif_view'"), R.id.iv_gif_view, "field 'iv_gif_view'");
    }

    /**
     * Clears each field that bind set, in the same order, so the activity no longer holds
     * references to the views. Code that reads these fields after this call gets null.
     */
    @Override
    public void unbind(T activity) {
        activity.ivSex = null;
        activity.ivVipIcon = null;
        activity.ivOnline = null;
        activity.tvId = null;
        activity.tvCity = null;
        activity.llCity = null;
        activity.tvNickname = null;
        activity.ivBigCircle = null;
        activity.ivIcon = null;
        activity.rlHead = null;
        activity.rlUserBaseInfo = null;
        activity.llTitle = null;
        activity.magicIndicator = null;
        activity.alTop = null;
        activity.viewPager = null;
        activity.clScroll = null;
        activity.srlRefreshLayout = null;
        activity.vTitleBar = null;
        activity.rlBack = null;
        activity.ivMore = null;
        activity.rlMore = null;
        activity.llOtheruser = null;
        activity.ivEdit = null;
        activity.rlTitle = null;
        activity.llAddfriend = null;
        activity.llGochat = null;
        activity.llBottom = null;
        activity.llSendGift = null;
        activity.ivFollow = null;
        activity.llFollow = null;
        activity.llName = null;
        activity.llId = null;
        activity.ivOtherIcon = null;
        activity.tvOtherTab = null;
        activity.tvTab = null;
        activity.rlOtherHead = null;
        activity.tvNest = null;
        activity.rvLevel = null;
        activity.vCity = null;
        activity.vTop = null;
        activity.rvPhoto = null;
        activity.tvSign = null;
        activity.tvGiftNum = null;
        activity.llGift = null;
        activity.tvAttentNum = null;
        activity.attentDivision = null;
        activity.llAttent = null;
        activity.tvFanNum = null;
        activity.llFan = null;
        activity.tvVisitNum = null;
        activity.llVisit = null;
        activity.rvGrade = null;
        activity.svZyp = null;
        activity.vpTitleHead = null;
        activity.llUserRoomLayout = null;
        activity.iv_user_room_view = null;
        // A field added to bind needs a matching null line here, or its view stays referenced
        // after unbind.
        activity.iv_gif_view = null;
    }
}
