// Stand-in for the GeTui push SDK (com.igexin.sdk), not served by any registry: there is no push service in this build; only the members this app calls.
package com.igexin.sdk;

import android.content.Context;

/**
 * Push client. This build has no push service to talk to, so requests are not sent and each call
 * that reports success returns false.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Whether the user accepted the privacy policy; there is no push service to start either way. */
    public void setPrivacyPolicyStrategy(Context context, boolean isAgree) {
    }

    /** @return false: the alias cannot be bound without a push service */
    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    /** @return false: the alias cannot be unbound without a push service */
    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return false;
    }

    /** @return false: no receipt can be sent without a push service */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return false;
    }
}
