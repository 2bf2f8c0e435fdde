/*
 * Connects each widget field of RoomUserDialog to a view in the layout it is bound against. bind
 * takes the target dialog and the source to search, finds every view by resource id through the
 * finder, casts it to the field's declared type and assigns it. unbind sets the same fields back
 * to null. The field list in both methods must stay in step with the dialog's fields and the
 * layout's ids, so a field added on one side needs a matching line on the other.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The type bound T extends RoomUserDialog so the binder can write the dialog's package-private
 * widget fields directly, and that access only compiles from the same package.
 */
public class RoomUserDialog$$ViewBinder<T extends RoomUserDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Pairs a findRequiredView with a castView for every field. The lookup fails if the id is
     * absent from source, and the cast fails if the view is not of the field's class; each error
     * is built from the quoted field description. Because every lookup is required, a layout
     * missing any one of these ids cannot be bound at all.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // svUserPhoto is the SVGAImageView that the dialog plays the headwear animation in and
        // stops on dismiss.
        View svUserPhotoView = (View) finder.findRequiredView(source, R.id.sv_user_photo, "field 'svUserPhoto'");
        target.svUserPhoto = (SVGAImageView) finder.castView(svUserPhotoView, R.id.sv_user_photo, "field 'svUserPhoto'");
        View ivUserPhotoView = (View) finder.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto'");
        target.ivUserPhoto = (ImageView) finder.castView(ivUserPhotoView, R.id.iv_user_photo, "field 'ivUserPhoto'");
        View tvUserNameView = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(tvUserNameView, R.id.tv_user_name, "field 'tvUserName'");
        View ivVipHuizhangView = (View) finder.findRequiredView(source, R.id.iv_vip_huizhang, "field 'ivVipHuizhang'");
        target.ivVipHuizhang = (ImageView) finder.castView(ivVipHuizhangView, R.id.iv_vip_huizhang, "field 'ivVipHuizhang'");
        View tvUserNumView = (View) finder.findRequiredView(source, R.id.tv_user_num, "field 'tvUserNum'");
        target.tvUserNum = (TextView) finder.castView(tvUserNumView, R.id.tv_user_num, "field 'tvUserNum'");
        View tvUserFansView = (View) finder.findRequiredView(source, R.id.tv_user_fans, "field 'tvUserFans'");
        target.tvUserFans = (TextView) finder.castView(tvUserFansView, R.id.tv_user_fans, "field 'tvUserFans'");
        View tvUserInfoView = (View) finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
        target.tvUserInfo = (TextView) finder.castView(tvUserInfoView, R.id.tv_user_info, "field 'tvUserInfo'");
        View ivUserReportView = (View) finder.findRequiredView(source, R.id.iv_user_report, "field 'ivUserReport'");
        target.ivUserReport = (ImageView) finder.castView(ivUserReportView, R.id.iv_user_report, "field 'ivUserReport'");
        // The field named tvUserDress is bound from iv_user_dress and cast to ImageView, which
        // matches its declared type in the dialog despite the tv prefix.
        View tvUserDressView = (View) finder.findRequiredView(source, R.id.iv_user_dress, "field 'tvUserDress'");
        target.tvUserDress = (ImageView) finder.castView(tvUserDressView, R.id.iv_user_dress, "field 'tvUserDress'");
        View llUserModelView = (View) finder.findRequiredView(source, R.id.ll_user_model, "field 'llUserModel'");
        target.llUserModel = (LinearLayout) finder.castView(llUserModelView, R.id.ll_user_model, "field 'llUserModel'");
        View ivUserOneView = (View) finder.findRequiredView(source, R.id.iv_user_one, "field 'ivUserOne'");
        target.ivUserOne = (ImageView) finder.castView(ivUserOneView, R.id.iv_user_one, "field 'ivUserOne'");
        // The field is spelled iVUserTwo with a capital V, and the description string repeats that
        // spelling so errors name the real field.
        View iVUserTwoView = (View) finder.findRequiredView(source, R.id.iv_user_two, "field 'iVUserTwo'");
        target.iVUserTwo = (ImageView) finder.castView(iVUserTwoView, R.id.iv_user_two, "field 'iVUserTwo'");
        View ivUserThreeView = (View) finder.findRequiredView(source, R.id.iv_user_three, "field 'ivUserThree'");
        target.ivUserThree = (ImageView) finder.castView(ivUserThreeView, R.id.iv_user_three, "field 'ivUserThree'");
        View ivUserFourView = (View) finder.findRequiredView(source, R.id.iv_user_four, "field 'ivUserFour'");
        target.ivUserFour = (ImageView) finder.castView(ivUserFourView, R.id.iv_user_four, "field 'ivUserFour'");
        View rlUserCPView = (View) finder.findRequiredView(source, R.id.rl_user_cp, "field 'rlUserCP'");
        target.rlUserCP = (RelativeLayout) finder.castView(rlUserCPView, R.id.rl_user_cp, "field 'rlUserCP'");
        // ivUserCP, ivUserCPLeft and ivUserCPRight make up the paired-user panel inside rlUserCP,
        // which the dialog shows only when the profile carries partner info.
        View ivUserCPView = (View) finder.findRequiredView(source, R.id.iv_user_cp, "field 'ivUserCP'");
        target.ivUserCP = (ImageView) finder.castView(ivUserCPView, R.id.iv_user_cp, "field 'ivUserCP'");
        View ivUserCPLeftView = (View) finder.findRequiredView(source, R.id.iv_user_cp_left, "field 'ivUserCPLeft'");
        target.ivUserCPLeft = (ImageView) finder.castView(ivUserCPLeftView, R.id.iv_user_cp_left, "field 'ivUserCPLeft'");
        View tvUserCPLeftView = (View) finder.findRequiredView(source, R.id.tv_user_cp_left, "field 'tvUserCPLeft'");
        target.tvUserCPLeft = (TextView) finder.castView(tvUserCPLeftView, R.id.tv_user_cp_left, "field 'tvUserCPLeft'");
        View ivUserCPRightView = (View) finder.findRequiredView(source, R.id.iv_user_cp_right, "field 'ivUserCPRight'");
        target.ivUserCPRight = (ImageView) finder.castView(ivUserCPRightView, R.id.iv_user_cp_right, "field 'ivUserCPRight'");
        // The id is tv_user_cp_rihgt as spelled in R, so renaming it in the layout requires
        // changing both references here.
        View tvUserCPRightView = (View) finder.findRequiredView(source, R.id.tv_user_cp_rihgt, "field 'tvUserCPRight'");
        target.tvUserCPRight = (TextView) finder.castView(tvUserCPRightView, R.id.tv_user_cp_rihgt, "field 'tvUserCPRight'");
        // vUserLine, vUserFriend and vUserMsg are declared as plain View, so the found view is
        // assigned without a castView step.
        View vUserLineView = (View) finder.findRequiredView(source, R.id.v_user_line, "field 'vUserLine'");
        target.vUserLine = vUserLineView;
        View llUserBottomView = (View) finder.findRequiredView(source, R.id.ll_user_bottom, "field 'llUserBottom'");
        target.llUserBottom = (LinearLayout) finder.castView(llUserBottomView, R.id.ll_user_bottom, "field 'llUserBottom'");
        View tvUserFriendView = (View) finder.findRequiredView(source, R.id.tv_user_friend, "field 'tvUserFriend'");
        target.tvUserFriend = (TextView) finder.castView(tvUserFriendView, R.id.tv_user_friend, "field 'tvUserFriend'");
        View vUserFriendView = (View) finder.findRequiredView(source, R.id.v_user_friend, "field 'vUserFriend'");
        target.vUserFriend = vUserFriendView;
        View tvUserMsgView = (View) finder.findRequiredView(source, R.id.tv_user_msg, "field 'tvUserMsg'");
        target.tvUserMsg = (TextView) finder.castView(tvUserMsgView, R.id.tv_user_msg, "field 'tvUserMsg'");
        View vUserMsgView = (View) finder.findRequiredView(source, R.id.v_user_msg, "field 'vUserMsg'");
        target.vUserMsg = vUserMsgView;
        View tvUserGiftView = (View) finder.findRequiredView(source, R.id.tv_user_gift, "field 'tvUserGift'");
        target.tvUserGift = (TextView) finder.castView(tvUserGiftView, R.id.tv_user_gift, "field 'tvUserGift'");
        // ivBgCenter, ivBgTop and ivBgBottom take the user's business card pictures, and the
        // dialog shows or hides each one per image.
        View ivBgCenterView = (View) finder.findRequiredView(source, R.id.iv_bg_center, "field 'ivBgCenter'");
        target.ivBgCenter = (ImageView) finder.castView(ivBgCenterView, R.id.iv_bg_center, "field 'ivBgCenter'");
        View ivBgTopView = (View) finder.findRequiredView(source, R.id.iv_bg_top, "field 'ivBgTop'");
        target.ivBgTop = (ImageView) finder.castView(ivBgTopView, R.id.iv_bg_top, "field 'ivBgTop'");
        View ivBgBottomView = (View) finder.findRequiredView(source, R.id.iv_bg_bottom, "field 'ivBgBottom'");
        target.ivBgBottom = (ImageView) finder.castView(ivBgBottomView, R.id.iv_bg_bottom, "field 'ivBgBottom'");
        // rvUserOperate receives the two-column action menu grid that the dialog fills after the
        // profile loads.
        View rvUserOperateView = (View) finder.findRequiredView(source, R.id.rv_user_operate, "field 'rvUserOperate'");
        target.rvUserOperate = (RecyclerView) finder.castView(rvUserOperateView, R.id.rv_user_operate, "field 'rvUserOperate'");
    }

    /**
     * Clears all 31 fields set in bind so the dialog no longer holds the views; any later access
     * to one of them through the dialog finds null.
     */
    @Override
    public void unbind(T target) {
        target.svUserPhoto = null;
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.ivVipHuizhang = null;
        target.tvUserNum = null;
        target.tvUserFans = null;
        target.tvUserInfo = null;
        target.ivUserReport = null;
        target.tvUserDress = null;
        target.llUserModel = null;
        target.ivUserOne = null;
        target.iVUserTwo = null;
        target.ivUserThree = null;
        target.ivUserFour = null;
        target.rlUserCP = null;
        target.ivUserCP = null;
        target.ivUserCPLeft = null;
        target.tvUserCPLeft = null;
        target.ivUserCPRight = null;
        target.tvUserCPRight = null;
        target.vUserLine = null;
        target.llUserBottom = null;
        target.tvUserFriend = null;
        target.vUserFriend = null;
        target.tvUserMsg = null;
        target.vUserMsg = null;
        target.tvUserGift = null;
        target.ivBgCenter = null;
        target.ivBgTop = null;
        target.ivBgBottom = null;
        target.rvUserOperate = null;
    }
}
