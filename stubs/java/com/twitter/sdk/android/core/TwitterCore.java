// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), not served by any registry: only the members this app calls.
package com.twitter.sdk.android.core;

/**
 * Entry point: the session manager and the API client for the active session.
 */
public class TwitterCore {

    private static TwitterCore instance;

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    private TwitterCore() {
    }

    public static synchronized TwitterCore getInstance() {
        if (instance == null) {
            instance = new TwitterCore();
        }
        return instance;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    /** API client for the active session (which may be none). */
    public TwitterApiClient getApiClient() {
        return new TwitterApiClient(sessionManager.getActiveSession());
    }
}
