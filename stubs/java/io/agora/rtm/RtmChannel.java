// Stand-in for Agora RTM 1.x (io.agora.rtm), not served by any registry: an in-process replacement (clients in this process share channels); only the members this app calls.
package io.agora.rtm;

/**
 * A channel created by RtmClient.createChannel(); join it to send and receive its messages.
 */
public abstract class RtmChannel {

    public abstract void join(ResultCallback<Void> resultCallback);

    public abstract void leave(ResultCallback<Void> resultCallback);

    public abstract void sendMessage(RtmMessage message, ResultCallback<Void> resultCallback);

    /** Leaves the channel if joined; the object must not be used afterwards. */
    public abstract void release();
}
