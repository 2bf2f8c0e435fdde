// Stand-in for Agora RTM 1.x (io.agora.rtm), not served by any registry: an in-process replacement (clients in this process share channels); only the members this app calls.
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-process RTM client. Channels are shared through a process-wide table keyed by channel id;
 * all callbacks and deliveries run on the main thread.
 */
final class LocalRtmClient extends RtmClient {

    /** Error codes reported by this replacement. */
    static final int ERR_NOT_LOGGED_IN = 101;
    static final int ERR_INVALID_ARGUMENT = 102;
    static final int ERR_NOT_JOINED = 103;
    static final int ERR_RELEASED = 104;

    /** Joined channel objects per channel id, shared by all clients of this process. */
    private static final Map<String, Set<LocalChannel>> CHANNELS = new HashMap<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<LocalChannel> createdChannels = new ArrayList<>();
    private String userId;
    private boolean released;

    LocalRtmClient() {
    }

    private static void success(final ResultCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    private static void failure(final ResultCallback<Void> callback, final int code, final String description) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new ErrorInfo(code, description));
            }
        });
    }

    @Override
    public synchronized void login(String token, String userId, ResultCallback<Void> resultCallback) {
        if (released) {
            failure(resultCallback, ERR_RELEASED, "client released");
            return;
        }
        if (userId == null || userId.trim().isEmpty()) {
            failure(resultCallback, ERR_INVALID_ARGUMENT, "user id must not be empty");
            return;
        }
        this.userId = userId;
        // Login succeeds at once, without reaching any server, unlike Agora RTM, whose login goes
        // through Agora's servers and can fail on a bad token or the network.
        success(resultCallback);
    }

    @Override
    public synchronized void logout(ResultCallback<Void> resultCallback) {
        if (userId == null) {
            failure(resultCallback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        for (LocalChannel channel : new ArrayList<>(createdChannels)) {
            channel.leaveQuietly();
        }
        userId = null;
        success(resultCallback);
    }

    @Override
    public synchronized RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (released || userId == null || channelId == null || channelId.isEmpty()) {
            return null;
        }
        LocalChannel channel = new LocalChannel(channelId, channelListener);
        createdChannels.add(channel);
        return channel;
    }

    @Override
    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    @Override
    public synchronized void release() {
        if (userId != null) {
            logout(null);
        }
        createdChannels.clear();
        released = true;
    }

    private synchronized String currentUserId() {
        return userId;
    }

    /**
     * One client's view of a channel.
     */
    private final class LocalChannel extends RtmChannel {

        private final String channelId;
        private final RtmChannelListener channelListener;
        private String memberUserId;

        LocalChannel(String channelId, RtmChannelListener channelListener) {
            this.channelId = channelId;
            this.channelListener = channelListener;
        }

        @Override
        public void join(ResultCallback<Void> resultCallback) {
            String me = currentUserId();
            if (me == null) {
                failure(resultCallback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<LocalChannel> others;
            int count;
            synchronized (CHANNELS) {
                Set<LocalChannel> members = CHANNELS.get(channelId);
                if (members == null) {
                    members = new LinkedHashSet<>();
                    CHANNELS.put(channelId, members);
                }
                if (members.contains(this)) {
                    success(resultCallback);
                    return;
                }
                memberUserId = me;
                others = new ArrayList<>(members);
                members.add(this);
                count = members.size();
            }
            success(resultCallback);
            final RtmChannelMember joined = new RtmChannelMember(me);
            for (final LocalChannel other : others) {
                other.post(new Runnable() {
                    @Override
                    public void run() {
                        other.channelListener.onMemberJoined(joined);
                    }
                });
            }
            announceCount(others, count);
            announceCount(Collections.singletonList(this), count);
        }

        @Override
        public void leave(ResultCallback<Void> resultCallback) {
            if (!leaveQuietly()) {
                failure(resultCallback, ERR_NOT_JOINED, "not in channel " + channelId);
                return;
            }
            success(resultCallback);
        }

        /**
         * Removes this member and tells the others.
         *
         * @return false when it was not joined
         */
        boolean leaveQuietly() {
            List<LocalChannel> others;
            int count;
            String me;
            synchronized (CHANNELS) {
                Set<LocalChannel> members = CHANNELS.get(channelId);
                if (members == null || !members.remove(this)) {
                    return false;
                }
                if (members.isEmpty()) {
                    CHANNELS.remove(channelId);
                }
                others = new ArrayList<>(members);
                count = members.size();
                me = memberUserId;
                memberUserId = null;
            }
            final RtmChannelMember left = new RtmChannelMember(me);
            for (final LocalChannel other : others) {
                other.post(new Runnable() {
                    @Override
                    public void run() {
                        other.channelListener.onMemberLeft(left);
                    }
                });
            }
            announceCount(others, count);
            return true;
        }

        private void announceCount(List<LocalChannel> channels, final int count) {
            for (final LocalChannel channel : channels) {
                channel.post(new Runnable() {
                    @Override
                    public void run() {
                        channel.channelListener.onMemberCountUpdated(count);
                    }
                });
            }
        }

        @Override
        public void sendMessage(RtmMessage message, ResultCallback<Void> resultCallback) {
            if (message == null) {
                failure(resultCallback, ERR_INVALID_ARGUMENT, "message must not be null");
                return;
            }
            List<LocalChannel> others;
            String me;
            synchronized (CHANNELS) {
                Set<LocalChannel> members = CHANNELS.get(channelId);
                if (members == null || !members.contains(this)) {
                    failure(resultCallback, ERR_NOT_JOINED, "not in channel " + channelId);
                    return;
                }
                // Recipients are only channel objects joined in this process, whereas Agora RTM
                // relays channel messages through its servers to members on other devices too.
                others = new ArrayList<>(members);
                others.remove(this);
                me = memberUserId;
            }
            final String text = message.getText();
            final RtmChannelMember from = new RtmChannelMember(me);
            for (final LocalChannel other : others) {
                other.post(new Runnable() {
                    @Override
                    public void run() {
                        RtmMessage copy = new RtmMessage();
                        copy.setText(text);
                        other.channelListener.onMessageReceived(copy, from);
                    }
                });
            }
            success(resultCallback);
        }

        @Override
        public void release() {
            leaveQuietly();
            synchronized (LocalRtmClient.this) {
                createdChannels.remove(this);
            }
        }

        /** Runs an event for this channel's listener on the main thread, if it has one. */
        private void post(Runnable event) {
            if (channelListener != null) {
                MAIN.post(event);
            }
        }
    }
}
