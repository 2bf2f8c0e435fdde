/*
 * Listener with two no-argument actions, report and delete, that an implementer handles
 * separately.
 */
package com.lorrotro.sweetchat.callback;

public interface DynamicBottomCallBack {
    void report();
    void delete();
}
