/*
 * Connects RecyclerView's ItemTouchHelper to a UserPhotoDragAdapter. A long press starts a drag in
 * any of four directions, swiping is disabled, and items of view type 1 cannot be picked up.
 * During a drag, onMove forwards each source and target pair to the adapter, onSelectedChanged
 * reports the holder that was picked up, and clearView reports its release.
 */
package com.lorrotro.sweetchat.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.ui.adapter.UserPhotoDragAdapter;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private UserPhotoDragAdapter mAdapter;

    public SimpleItemTouchHelperCallback( UserPhotoDragAdapter adapter) {

        mAdapter = adapter;
    }

    /**
     * 绑定触摸事件
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        // Items of view type 1 get zero drag and swipe flags, so a long press on them starts
        // nothing.
        if (viewHolder.getItemViewType() == 1) {
            //不是我们想要的Item类型
            return makeMovementFlags(0, 0);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
    }

    /**
     * 拖动时回调
     *
     * @param source       拖动的ViewHolder
     * @param target       目的地
     */
    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper that the move was applied, so the drag continues
        // from the new position.
        mAdapter.onItemMove(source, target);
        return true;
    }

    /**
     * 左右移动回调
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }


    /**
     * 手指放上去时回调
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder,
                                  int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // On release this is called again in the idle state, where the holder may be null, so the
        // adapter is notified only when a drag begins.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            mAdapter.onItemSelect(viewHolder);
        }
    }

    /**
     * 手指松开后回调
     */
    @Override
    public void clearView(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 布局计算中不通知适配器
        if (!recyclerView.isComputingLayout()) {
            mAdapter.onItemClear(viewHolder);
        }
    }

    //是否允许长按拖动
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    //是否允许左右滑动
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
