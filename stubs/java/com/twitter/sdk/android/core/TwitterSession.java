// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), not served by any registry: sign-in is unavailable in this build; only the members this app calls.
package com.twitter.sdk.android.core;

/**
 * A signed-in Twitter user.
 */
public class TwitterSession {

    private final long userId;

    public TwitterSession(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
