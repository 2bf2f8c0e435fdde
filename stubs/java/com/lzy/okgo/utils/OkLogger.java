// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any registry: only the members this app calls.
package com.lzy.okgo.utils;

/**
 * OkGo's logger; only the error form, which prints the throwable's stack trace.
 */
public class OkLogger {

    public static void e(Throwable t) {
        if (t != null) {
            t.printStackTrace();
        }
    }
}
