// Stand-in for Agora RTM 1.x (io.agora.rtm), not served by any registry: an in-process replacement (clients in this process share channels); only the members this app calls.
package io.agora.rtm;

import android.content.Context;

/**
 * Real-time messaging client. This replacement works inside the process: every client logged in
 * here can join channels by name, and members of a channel receive each other's messages.
 */
public abstract class RtmClient {

    /**
     * @throws Exception when the app id is empty
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RTM app id must not be empty");
        }
        // Peer-to-peer messages do not exist in this replacement, so the client listener hears nothing.
        return new LocalRtmClient();
    }

    /** Logs in as userId; the token is not checked here. */
    public abstract void login(String token, String userId, ResultCallback<Void> resultCallback);

    /** Logs out, leaving every channel this client joined. */
    public abstract void logout(ResultCallback<Void> resultCallback);

    /** A channel object for channelId; null when not logged in or the id is empty. */
    public abstract RtmChannel createChannel(String channelId, RtmChannelListener channelListener);

    public abstract RtmMessage createMessage();

    /** Logs out; the client must not be used afterwards. */
    public abstract void release();
}
