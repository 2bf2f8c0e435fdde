// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), not served by any registry: only the members this app calls.
package com.twitter.sdk.android.core;

/**
 * A signed-in Twitter user.
 */
public class TwitterSession {

    private final long userId;
    private final String userName;

    public TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
