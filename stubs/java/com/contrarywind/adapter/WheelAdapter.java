// Stand-in for Android-PickerView wheelview (com.contrarywind, fork with item clicks), not served by any registry: only the members this app calls.
package com.contrarywind.adapter;

/**
 * The items of a WheelView.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    /** Index of o, or -1. */
    int indexOf(T o);
}
