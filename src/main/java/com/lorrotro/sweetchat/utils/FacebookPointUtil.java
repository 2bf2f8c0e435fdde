package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

/**
 * Sends app events to Facebook App Events. Nothing is sent until the Facebook SDK has been
 * initialised, and failures never reach the caller.
 */
public class FacebookPointUtil {

    public static void pointEvent(Context context, String eventName) {
        pointEvent(context, eventName, null);
    }

    /**
     * @param params event parameters, may be null
     */
    public static void pointEvent(Context context, String eventName, Bundle params) {
        try {
            if (!FacebookSdk.isInitialized()) {
                return;
            }
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            if (params == null) {
                logger.logEvent(eventName);
            } else {
                logger.logEvent(eventName, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The standard "completed registration" event, with how the user registered.
     */
    public static void logCompleteRegistrationEvent(Context context, String registrationMethod) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod);
        pointEvent(context, AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }
}
