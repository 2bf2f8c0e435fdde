// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), not served by any registry: only the members this app calls.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Twitter sign-in. authorize starts Twitter's sign-in screen for a result, as Twitter Kit does;
 * onActivityResult takes its answer (extras user_id and screen_name on RESULT_OK), makes it the
 * active session and hands it to the callback. This build has no Twitter app credentials, so on
 * a device no screen answers.
 */
public class TwitterAuthClient {

    private static final int DEFAULT_AUTH_REQUEST_CODE = 140;
    /** Twitter Kit's sign-in screen and the extras of its answer. */
    static final String OAUTH_ACTIVITY = "com.twitter.sdk.android.core.identity.OAuthActivity";
    static final String EXTRA_USER_ID = "user_id";
    static final String EXTRA_SCREEN_NAME = "screen_name";

    private Callback<TwitterSession> pending;

    public TwitterAuthClient() {
    }

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        pending = callback;
        try {
            activity.startActivityForResult(new Intent().setComponent(
                    new ComponentName(activity, OAUTH_ACTIVITY)), DEFAULT_AUTH_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            pending = null;
            callback.failure(new TwitterException("Twitter sign-in is not available", e));
        }
    }

    /** Request code of the sign-in activity, for onActivityResult routing. */
    public int getRequestCode() {
        return DEFAULT_AUTH_REQUEST_CODE;
    }

    /** The sign-in screen's answer: a session on RESULT_OK with a user id, else a failure. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback<TwitterSession> callback = pending;
        if (requestCode != DEFAULT_AUTH_REQUEST_CODE || callback == null) {
            return;
        }
        pending = null;
        long userId = data == null ? 0 : data.getLongExtra(EXTRA_USER_ID, 0);
        if (resultCode != Activity.RESULT_OK || userId == 0) {
            callback.failure(new TwitterException("Authorization failed, request was canceled."));
            return;
        }
        TwitterSession session = new TwitterSession(userId, data.getStringExtra(EXTRA_SCREEN_NAME));
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        callback.success(new Result<>(session, null));
    }
}
