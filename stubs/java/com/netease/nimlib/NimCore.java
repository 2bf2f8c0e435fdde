/*
 * Replaces the NIM SDK's services and its IM server with in-memory maps inside the app process. No
 * network is used and nothing is persisted. Each call finishes before it returns, and its
 * callbacks and observer events are posted to the main thread.
 */
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process stand-in of the NetEase IM client and its server. Every account that logs in in
 * this process has its own message store: a sent message is stored for the sender (Out) and a
 * copy for the receiver (In, unread), its attachment travelling as JSON through the registered
 * parser. The logged-in account's observers get its incoming messages, status changes and
 * recent-contact updates on the main thread.
 */
public class NimCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, UserService, FriendService {
    private static final NimCore INSTANCE = new NimCore();

    private final Handler main = new Handler(Looper.getMainLooper());
    /** account -> session id -> messages in time order */
    private final Map<String, Map<String, List<NimMessage>>> histories = new HashMap<>();
    /** account -> session id -> recent contact */
    private final Map<String, Map<String, NimRecent>> recents = new HashMap<>();
    private final Map<String, NimUser> users = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<StatusCode>> onlineObservers = new CopyOnWriteArrayList<>();
    private MsgAttachmentParser parser;
    private String account;
    private String chattingAccount;
    private StatusCode status = StatusCode.UNLOGIN;
    private boolean notificationOn = true;
    private long lastTime;

    public static NimCore get() {
        return INSTANCE;
    }

    public synchronized StatusCode getStatus() {
        return status;
    }

    /**
     * The flag is only stored: no status-bar notification is ever shown for incoming messages
     * here, as the SDK shows when notifications are on.
     */
    public synchronized void setNotificationOn(boolean on) {
        notificationOn = on;
    }

    /** A new message from the logged-in account, not yet sent. */
    public synchronized NimMessage newOutgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        NimMessage message = new NimMessage();
        message.uuid = UUID.randomUUID().toString().replace("-", "");
        message.sessionId = sessionId;
        message.sessionType = sessionType;
        message.fromAccount = account;
        NimUser me = account == null ? null : users.get(account);
        message.fromNick = me == null ? null : me.name;
        message.msgType = type;
        message.direct = MsgDirectionEnum.Out;
        message.time = nextTime();
        message.config = new CustomMessageConfig();
        return message;
    }

    /** A blank message marking a time in a session: no uuid, never stored or sent. */
    public synchronized NimMessage newEmpty(String sessionId, SessionTypeEnum sessionType, long time) {
        NimMessage message = new NimMessage();
        message.uuid = "";
        message.sessionId = sessionId;
        message.sessionType = sessionType;
        message.fromAccount = account;
        message.msgType = MsgTypeEnum.undef;
        message.direct = MsgDirectionEnum.Out;
        message.status = MsgStatusEnum.success;
        message.time = time;
        message.config = new CustomMessageConfig();
        return message;
    }

    // ---- AuthService ----

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        synchronized (this) {
            // Any non-empty account and token log in here, with no check by a server as in the
            // SDK, and the online-status observers hear only LOGINED, not the connecting and
            // logging-in states the SDK reports first.
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return NimFuture.failed(ResponseCode.RES_EUNAUTHORIZED);
            }
            account = info.getAccount();
            chattingAccount = null;
            status = StatusCode.LOGINED;
            if (!users.containsKey(account)) {
                users.put(account, new NimUser(account));
            }
        }
        notifyOnline(StatusCode.LOGINED);
        return NimFuture.success(info);
    }

    @Override
    public void logout() {
        synchronized (this) {
            if (account == null) {
                return;
            }
            account = null;
            chattingAccount = null;
            status = StatusCode.UNLOGIN;
        }
        notifyOnline(StatusCode.UNLOGIN);
    }

    /**
     * What the IM server does when the logged-in account signs in on another device: this client
     * is logged out and the online-status observers hear KICKOUT.
     */
    public void kickOut() {
        synchronized (this) {
            if (account == null) {
                return;
            }
            account = null;
            chattingAccount = null;
            status = StatusCode.KICKOUT;
        }
        notifyOnline(StatusCode.KICKOUT);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        toggle(onlineObservers, observer, register);
    }

    // ---- MsgService ----

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /**
     * Nothing is uploaded here: a file attachment is marked transferred at once and the message
     * succeeds within this call, whereas the SDK uploads the file and sends the message over the
     * network.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        final NimMessage message = (NimMessage) msg;
        synchronized (this) {
            if (account == null || TextUtils.isEmpty(message.sessionId)) {
                message.status = MsgStatusEnum.fail;
                int code = account == null ? ResponseCode.RES_EUNAUTHORIZED : ResponseCode.RES_EPARAM;
                postStatus(message);
                return NimFuture.failed(code);
            }
            if (message.fromAccount == null) {
                message.fromAccount = account;
            }
        }
        deliver(message, resend);
        return NimFuture.success(null);
    }

    /**
     * Sends a message as the client of another account would (that client does not run in this
     * process): it is stored for both sides like any message, and when it is for the logged-in
     * account it reaches that account's observers at once.
     */
    public InvocationFuture<Void> sendAs(String fromAccount, IMMessage msg) {
        NimMessage message = (NimMessage) msg;
        synchronized (this) {
            if (TextUtils.isEmpty(fromAccount) || TextUtils.isEmpty(message.sessionId)) {
                return NimFuture.failed(ResponseCode.RES_EPARAM);
            }
            message.fromAccount = fromAccount;
            NimUser sender = users.get(fromAccount);
            message.fromNick = sender == null ? null : sender.name;
            message.direct = MsgDirectionEnum.Out;
        }
        deliver(message, false);
        return NimFuture.success(null);
    }

    /** Stores the sent message for its sender and a copy for its receiver, and tells the observers. */
    private void deliver(NimMessage message, boolean resend) {
        final String from = message.fromAccount;
        final NimMessage copy;
        final NimRecent senderRecent;
        NimRecent receiverRecent = null;
        synchronized (this) {
            if (resend) {
                message.time = nextTime();
                history(from, message.sessionId).remove(find(from, message.sessionId, message.uuid));
            }
            message.status = MsgStatusEnum.success;
            if (message.attachment instanceof FileAttachment) {
                message.attachStatus = AttachStatusEnum.transferred;
            }
            history(from, message.sessionId).add(message);
            senderRecent = recent(from, message.sessionId, message.sessionType);
            senderRecent.last = message;

            copy = receiverCopy(message);
            // Every session is handled as a one-to-one chat: the session id is taken as the
            // receiving account whatever sessionType says, so a team session gets none of the
            // per-member delivery of the SDK, and a message to one's own account is stored only
            // once.
            if (!message.sessionId.equals(from)) {
                history(message.sessionId, copy.sessionId).add(copy);
                receiverRecent = recent(message.sessionId, copy.sessionId, copy.sessionType);
                receiverRecent.last = copy;
                boolean open = message.sessionId.equals(account) && from.equals(chattingAccount);
                if (open) {
                    copy.status = MsgStatusEnum.read;
                } else if (message.config == null || message.config.enableUnreadCount) {
                    receiverRecent.unread++;
                }
            }
        }
        if (from.equals(currentAccount())) {
            postStatus(message);
            postRecent(Collections.singletonList(senderRecent));
        }
        if (receiverRecent != null && message.sessionId.equals(currentAccount())) {
            final NimRecent changed = receiverRecent;
            main.post(() -> {
                for (Observer<List<IMMessage>> o : receiveObservers) {
                    o.onEvent(Collections.singletonList(copy));
                }
            });
            postRecent(Collections.singletonList(changed));
        }
    }

    private synchronized String currentAccount() {
        return account;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            if (account == null || anchor == null) {
                return NimFuture.failed(ResponseCode.RES_EUNAUTHORIZED);
            }
            List<NimMessage> all = history(account, anchor.getSessionId());
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                for (int i = all.size() - 1; i >= 0 && result.size() < limit; i--) {
                    NimMessage m = all.get(i);
                    if (m.time < anchor.getTime() && !m.isTheSame(anchor)) {
                        result.add(m);
                    }
                }
                if (asc) {
                    Collections.reverse(result);
                }
            } else {
                for (int i = 0; i < all.size() && result.size() < limit; i++) {
                    NimMessage m = all.get(i);
                    if (m.time > anchor.getTime() && !m.isTheSame(anchor)) {
                        result.add(m);
                    }
                }
                if (!asc) {
                    Collections.reverse(result);
                }
            }
        }
        return NimFuture.success(result);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        synchronized (this) {
            if (account == null) {
                return NimFuture.failed(ResponseCode.RES_EUNAUTHORIZED);
            }
            return NimFuture.success(sortedRecents());
        }
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage message) {
        if (account == null || message == null) {
            return;
        }
        history(account, message.getSessionId()).remove(find(account, message.getSessionId(), message.getUuid()));
    }

    @Override
    public synchronized void clearChattingHistory(String contactId, SessionTypeEnum sessionType) {
        if (account == null || contactId == null) {
            return;
        }
        history(account, contactId).clear();
    }

    @Override
    public synchronized void deleteRecentContact(RecentContact recent) {
        if (account == null || recent == null) {
            return;
        }
        recentsOf(account).remove(recent.getContactId());
    }

    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage msg, boolean thumb) {
        NimMessage stored;
        synchronized (this) {
            stored = account == null ? null : find(account, msg.getSessionId(), msg.getUuid());
        }
        NimMessage target = stored != null ? stored : (NimMessage) msg;
        MsgAttachment attachment = target.attachment;
        boolean ok = attachment instanceof FileAttachment && ((FileAttachment) attachment).getPath() != null;
        target.attachStatus = ok ? AttachStatusEnum.transferred : AttachStatusEnum.fail;
        if (target != msg) {
            ((NimMessage) msg).attachStatus = target.attachStatus;
        }
        postStatus((NimMessage) msg);
        return ok ? NimFuture.success(null) : NimFuture.failed(ResponseCode.RES_ENONEXIST);
    }

    @Override
    public void setChattingAccount(String contactId, SessionTypeEnum sessionType) {
        synchronized (this) {
            chattingAccount = contactId;
        }
        if (contactId != null) {
            clearUnreadCount(contactId, sessionType);
        }
    }

    @Override
    public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
        NimRecent recent;
        synchronized (this) {
            if (account == null || contactId == null) {
                return;
            }
            recent = recentsOf(account).get(contactId);
            for (NimMessage m : history(account, contactId)) {
                if (m.direct == MsgDirectionEnum.In && m.status == MsgStatusEnum.unread) {
                    m.status = MsgStatusEnum.read;
                }
            }
            if (recent == null || recent.unread == 0) {
                return;
            }
            recent.unread = 0;
        }
        postRecent(Collections.singletonList(recent));
    }

    @Override
    public synchronized void updateIMMessageStatus(IMMessage message) {
        if (account == null || message == null) {
            return;
        }
        NimMessage stored = find(account, message.getSessionId(), message.getUuid());
        if (stored != null && stored != message) {
            stored.status = message.getStatus();
            stored.attachment = message.getAttachment();
            stored.attachStatus = message.getAttachStatus();
            stored.localExtension = message.getLocalExtension();
            stored.checked = message.isChecked();
        }
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        if (account == null) {
            return 0;
        }
        int total = 0;
        for (NimRecent recent : recentsOf(account).values()) {
            total += recent.unread;
        }
        return total;
    }

    // ---- MsgServiceObserve ----

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(receiveObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        toggle(recentObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        toggle(statusObservers, observer, register);
    }

    // ---- UserService ----

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return account == null ? null : users.get(account);
    }

    @Override
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        if (accounts != null) {
            for (String a : accounts) {
                NimUser user = users.get(a);
                if (user != null) {
                    result.add(user);
                }
            }
        }
        return NimFuture.success(result);
    }

    @Override
    public synchronized InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        if (account == null) {
            return NimFuture.failed(ResponseCode.RES_EUNAUTHORIZED);
        }
        NimUser me = users.get(account);
        // Fields with no case below are dropped without error, and the change reaches no server,
        // so it is seen only within this process.
        for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
            String value = e.getValue() == null ? null : String.valueOf(e.getValue());
            switch (e.getKey()) {
                case Name:
                    me.name = value;
                    break;
                case AVATAR:
                    me.avatar = value;
                    break;
                case SIGNATURE:
                    me.signature = value;
                    break;
                case EMAIL:
                    me.email = value;
                    break;
                case BIRTHDAY:
                    me.birthday = value;
                    break;
                case MOBILE:
                    me.mobile = value;
                    break;
                case EXTEND:
                    me.extension = value;
                    break;
                default:
                    break;
            }
        }
        return NimFuture.success(null);
    }

    // ---- FriendService ----

    @Override
    public synchronized boolean isMyFriend(String other) {
        Set<String> mine = account == null ? null : friends.get(account);
        return mine != null && mine.contains(other);
    }

    // ---- server side (what the app server asks the IM server to do) ----

    /** Makes two IM accounts friends of each other (the app server does this when a request passes). */
    public synchronized void addFriend(String accountA, String accountB) {
        friendsOf(accountA).add(accountB);
        friendsOf(accountB).add(accountA);
    }

    /** Ends the IM friendship of two accounts. */
    public synchronized void removeFriend(String accountA, String accountB) {
        friendsOf(accountA).remove(accountB);
        friendsOf(accountB).remove(accountA);
    }

    private Set<String> friendsOf(String owner) {
        Set<String> set = friends.get(owner);
        if (set == null) {
            set = new HashSet<>();
            friends.put(owner, set);
        }
        return set;
    }

    // ---- internals ----

    /** The receiver's copy; when the receiver is the logged-in account it is delivered at once. */
    private NimMessage receiverCopy(NimMessage message) {
        NimMessage copy = new NimMessage();
        copy.uuid = message.uuid;
        copy.sessionId = message.fromAccount;
        copy.sessionType = message.sessionType;
        copy.fromAccount = message.fromAccount;
        copy.fromNick = message.fromNick;
        copy.msgType = message.msgType;
        copy.direct = MsgDirectionEnum.In;
        copy.status = MsgStatusEnum.unread;
        copy.content = message.content;
        copy.time = message.time;
        copy.config = message.config;
        copy.remoteExtension = message.remoteExtension == null ? null : new HashMap<>(message.remoteExtension);
        copy.pushContent = message.pushContent;
        copy.attachment = travel(message.msgType, message.attachment);
        copy.attachStatus = copy.attachment instanceof FileAttachment ? AttachStatusEnum.def : AttachStatusEnum.transferred;
        return copy;
    }

    private MsgAttachment travel(MsgTypeEnum type, MsgAttachment attachment) {
        if (attachment == null) {
            return null;
        }
        String json = attachment.toJson(false);
        switch (type) {
            case image:
                return new ImageAttachment(json);
            case audio:
                return new AudioAttachment(json);
            case video:
                return new VideoAttachment(json);
            default:
                return parser != null ? parser.parse(json) : null;
        }
    }

    private List<NimMessage> history(String owner, String sessionId) {
        Map<String, List<NimMessage>> sessions = histories.get(owner);
        if (sessions == null) {
            sessions = new HashMap<>();
            histories.put(owner, sessions);
        }
        List<NimMessage> list = sessions.get(sessionId);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(sessionId, list);
        }
        return list;
    }

    private Map<String, NimRecent> recentsOf(String owner) {
        Map<String, NimRecent> map = recents.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            recents.put(owner, map);
        }
        return map;
    }

    private NimRecent recent(String owner, String contactId, SessionTypeEnum type) {
        Map<String, NimRecent> map = recentsOf(owner);
        NimRecent recent = map.get(contactId);
        if (recent == null) {
            recent = new NimRecent(contactId, type);
            map.put(contactId, recent);
        }
        return recent;
    }

    private List<RecentContact> sortedRecents() {
        List<RecentContact> list = new ArrayList<RecentContact>(recentsOf(account).values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    private NimMessage find(String owner, String sessionId, String uuid) {
        if (uuid == null) {
            return null;
        }
        for (NimMessage m : history(owner, sessionId)) {
            if (uuid.equals(m.uuid)) {
                return m;
            }
        }
        return null;
    }

    private long nextTime() {
        long now = System.currentTimeMillis();
        lastTime = now > lastTime ? now : lastTime + 1;
        return lastTime;
    }

    private <T> void toggle(List<T> list, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    private void postStatus(final NimMessage message) {
        main.post(() -> {
            for (Observer<IMMessage> o : statusObservers) {
                o.onEvent(message);
            }
        });
    }

    private void postRecent(final List<RecentContact> changed) {
        main.post(() -> {
            for (Observer<List<RecentContact>> o : recentObservers) {
                o.onEvent(changed);
            }
        });
    }

    private void notifyOnline(final StatusCode code) {
        main.post(() -> {
            for (Observer<StatusCode> o : onlineObservers) {
                o.onEvent(code);
            }
        });
    }
}
