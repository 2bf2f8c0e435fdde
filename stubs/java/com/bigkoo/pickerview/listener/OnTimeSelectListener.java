// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * The time picker was confirmed.
 */
public interface OnTimeSelectListener {

    /**
     * @param v the view the picker was shown for, or null
     */
    void onTimeSelect(Date date, View v);
}
