// Stand-in for Android-PickerView wheelview (com.contrarywind, fork with item clicks), not served by any registry: only the members this app calls.
package com.contrarywind.listener;

/**
 * An item of the wheel was tapped; it is the current item by then.
 */
public interface OnItemClickListener {

    void onItemClickListener();
}
