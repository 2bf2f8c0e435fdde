/*
 * Wires seven view fields of HFriendToGiveGiftActivity in bind and clears them in unbind. bind
 * assigns the target's fields directly from this class, so those fields can't be private. It must
 * run after the activity's layout is set, since every lookup goes through source.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Fills HFriendToGiveGiftActivity's view fields from msg_friend_give_gift. Each id is
 * required, so a missing one fails at bind time.
 */
public class HFriendToGiveGiftActivity$$ViewBinder<T extends HFriendToGiveGiftActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView looks the id up under source, and castView checks the view's type. The
        // quoted field name is what either call reports when the id is absent or the view has
        // another type.
        target.store_house_ptr_frame = (PtrClassicFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'"), R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
        target.mFriendRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'mFriendRecycler'"), R.id.recycler, "field 'mFriendRecycler'");
        target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        target.mDefaultNoDataLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_no_data, "field 'mDefaultNoDataLinear'"), R.id.lin_no_data, "field 'mDefaultNoDataLinear'");
        // Plain View fields need no castView, only the lookup.
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the activity drop its view references once it is unbound.
        target.store_house_ptr_frame = null;
        target.mFriendRecycler = null;
        target.rlBack = null;
        target.tvRight = null;
        target.mDefaultNoDataLinear = null;
        target.vBg = null;
        target.vTop = null;
    }
}
