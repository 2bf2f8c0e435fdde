// Stand-in for LoopRotarySwitch (com.dalong.library), not served by any registry: only the members this app calls.
package com.dalong.library.listener;

import android.view.View;

/**
 * The carousel turned to another item.
 */
public interface OnItemSelectedListener {

    void selected(int item, View view);
}
