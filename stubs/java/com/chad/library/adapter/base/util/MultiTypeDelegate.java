// Stand-in for BRVAH 2.x (com.chad.library), not served by any registry: only the members this app calls.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Maps each item to a view type (getItemType) and each registered view type to a layout.
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    /**
     * The view type of one item; it must have been registered with registerItemType.
     */
    protected abstract int getItemType(T t);

    /**
     * View type of the item at position, used by the adapter's getDefItemViewType.
     */
    public final int getDefItemViewType(List<T> data, int position) {
        T item = data == null || position < 0 || position >= data.size() ? null : data.get(position);
        return item == null ? 0 : getItemType(item);
    }

    /**
     * Layout registered for a view type.
     *
     * @throws IllegalArgumentException if the type was never registered
     */
    public final int getLayoutId(int viewType) {
        int index = layouts.indexOfKey(viewType);
        if (index < 0) {
            throw new IllegalArgumentException("no layout registered for item type " + viewType);
        }
        return layouts.valueAt(index);
    }

    public MultiTypeDelegate registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
