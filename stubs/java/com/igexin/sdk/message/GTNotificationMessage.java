// Stand-in for the GeTui push SDK (com.igexin.sdk), not served by any registry: there is no push service in this build; only the members this app calls.
package com.igexin.sdk.message;

/**
 * A push notification that was shown or tapped.
 */
public class GTNotificationMessage {
}
