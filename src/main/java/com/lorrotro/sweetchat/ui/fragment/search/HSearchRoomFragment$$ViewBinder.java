/*
 * Copies four views from the given source into the fields of HSearchRoomFragment when ButterKnife
 * binds it, and sets those fields back to null when it unbinds. Between unbind and the next bind,
 * the fragment holds none of these views.
 */
package com.lorrotro.sweetchat.ui.fragment.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Binds the room list, the suggestion label and the result and no-data panels by id.
 * findRequiredView fails when fragment_search_room lacks one.
 */
public class HSearchRoomFragment$$ViewBinder<T extends HSearchRoomFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView fails if the view found under this id is not a RecyclerView. The quoted field
        // name labels that failure.
        target.rvRoomRequest = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvRoomRequest, "field 'rvRoomRequest'"), R.id.rvRoomRequest, "field 'rvRoomRequest'");
        target.rlNewOpenRoom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rl_new_open_room, "field 'rlNewOpenRoom'"), R.id.rl_new_open_room, "field 'rlNewOpenRoom'");
        target.llPageRequest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llPageRequest, "field 'llPageRequest'"), R.id.llPageRequest, "field 'llPageRequest'");
        target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same four fields that bind sets, in the same order.
        target.rvRoomRequest = null;
        target.rlNewOpenRoom = null;
        target.llPageRequest = null;
        target.llNoData = null;
    }
}
