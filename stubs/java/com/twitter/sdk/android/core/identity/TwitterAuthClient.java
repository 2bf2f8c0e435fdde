// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), not served by any registry: sign-in is unavailable in this build; only the members this app calls.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Twitter sign-in. This build has no Twitter app credentials, so authorize always reports
 * failure (on the main thread).
 */
public class TwitterAuthClient {

    private static final int DEFAULT_AUTH_REQUEST_CODE = 140;

    public TwitterAuthClient() {
    }

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.failure(new TwitterException("Twitter sign-in is not available"));
            }
        });
    }

    /** Request code of the sign-in activity, for onActivityResult routing. */
    public int getRequestCode() {
        return DEFAULT_AUTH_REQUEST_CODE;
    }

    /** Result of the sign-in activity; none is ever started here, so there is nothing to do. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
