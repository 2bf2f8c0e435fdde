/*
 * Shows short or long toasts from text or a string resource, keeping one static Toast so each new
 * message cancels the one still on screen; a null context or text shows nothing.
 */
package com.lorrotro.sweetchat.msg.share;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short and long toasts, reusing one Toast so quick repeats replace each other.
 */
public class ToastHelper {
    private static Toast sToast;

    private ToastHelper() {
    }

    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showToastLong(Context context, int resId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        if (context == null || text == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        // Built on the application context, so the static field holds the application context
        // rather than the caller's context.
        sToast = Toast.makeText(context.getApplicationContext(), text, duration);
        sToast.show();
    }
}
