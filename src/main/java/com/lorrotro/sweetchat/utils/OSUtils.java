package com.lorrotro.sweetchat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;
import android.view.WindowManager;

/**
 * Checks about how the system lays out the app's windows.
 */
public class OSUtils {

    /**
     * True when the activity behind context is full screen. The system then ignores adjustResize,
     * so the soft keyboard does not move the content and the app has to place its input bar itself;
     * the status bar is hidden too, so no space is kept for it.
     */
    public static boolean isLorrotroAdaptationInput(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
