// Stand-in for Android-PickerView wheelview (com.contrarywind, fork with item clicks), not served by any registry: only the members this app calls.
package com.contrarywind.listener;

/**
 * The wheel came to rest on another item.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
