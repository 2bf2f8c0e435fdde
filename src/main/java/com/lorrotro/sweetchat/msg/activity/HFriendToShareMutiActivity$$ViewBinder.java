/*
 * Wires twelve view fields of HFriendToShareMutiActivity in bind and nulls the same twelve in
 * unbind. Each field is set directly from this class, so none of them can be private. bind must
 * come after the activity's layout is in place, because each lookup searches source. The
 * assignments in bind and unbind have to stay in step: a field added to one and not the other is
 * either left bound or never set.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Fills HFriendToShareMutiActivity's view fields from msg_friend_give_gift. Each id is
 * required, so a missing one fails at bind time.
 */
public class HFriendToShareMutiActivity$$ViewBinder<T extends HFriendToShareMutiActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line looks the id up with findRequiredView, then castView casts the view to the
        // field's type. The quoted field name is used in the error message if the id is absent or
        // the view is of another type.
        target.defaultNoDataLinearId = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.defaultNoDataLinearId, "field 'defaultNoDataLinearId'"), R.id.defaultNoDataLinearId, "field 'defaultNoDataLinearId'");
        target.defaultNoDataIvId = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.default_noData_iv_id, "field 'defaultNoDataIvId'"), R.id.default_noData_iv_id, "field 'defaultNoDataIvId'");
        target.defaultNoDataTvId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.default_noData_tv_id, "field 'defaultNoDataTvId'"), R.id.default_noData_tv_id, "field 'defaultNoDataTvId'");
        target.friendRvId = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.friend_rv_id, "field 'friendRvId'"), R.id.friend_rv_id, "field 'friendRvId'");
        // Typed as PtrClassicFrameLayout, the pull-to-refresh frame from the cube views library,
        // so the layout must use that class at this id.
        target.friendStoreHousePtrFrame = (PtrClassicFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.friend_store_house_ptr_frame, "field 'friendStoreHousePtrFrame'"), R.id.friend_store_house_ptr_frame, "field 'friendStoreHousePtrFrame'");
        target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        // vBg and vTop stay plain Views, so only the lookup applies to them.
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field stops the activity from holding views after unbind.
        target.defaultNoDataLinearId = null;
        target.defaultNoDataIvId = null;
        target.defaultNoDataTvId = null;
        target.friendRvId = null;
        target.friendStoreHousePtrFrame = null;
        target.rlBack = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlTop = null;
        target.vBg = null;
        target.vTop = null;
    }
}
