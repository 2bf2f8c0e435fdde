// Stand-in for Twitter Kit for Android (com.twitter.sdk.android), not served by any registry: only the members this app calls.
package com.twitter.sdk.android.core.models;

/**
 * A Twitter user profile.
 */
public class User {

    public long id;
    public String name;
    public String email;
    public String profileImageUrl;
}
