// Server stand-in (the app's real servers can't be had): the msg area's endpoints.
package server;

import com.netease.nimlib.NimCore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of the msg area, each answered from the request and the stored state: the private
 * chat's checks (block, coin status, word filter), IM account lookups, friend requests (on top of
 * SocialRoutes' relations, also telling the IM stand-in who is friends), relationships, guilds,
 * greetings, and the in-app letters, which travel from one account to another's inbox.
 */
public final class MsgRoutes {

    static final String CHAT_BLOCK = "/api/check/chatblock";
    static final String CHAT_STATUS = "/api/chat/chatstatus";
    static final String CHECK_MSG = "/api/Check/checkChatMsg2";
    static final String WOWO_ID_OF_ACCID = "/api/user/getWowoIdFromYunxinAccid";
    static final String USER_OF_ACCID = "/api/user/getUserinfoFromYxAccid";
    static final String SET_RELATION = "/api/user/setUserelation";
    static final String FRIEND_APPLY_LIST = "/api/user/getFriendAddList";
    static final String AGREE_GX = "/api/user/withRelation";
    static final String JOIN_GUILD = "/api/user/joinSoc";
    static final String GUILD_INVITE_CONFIRM = "/api/soc/confirm";
    static final String SAY_HI_CONTENT = "/api/sayhi/getSayhiContent";
    static final String NEW_USER_SAY_HI = "/api/portal/getnewerpeople";

    static final String EMAIL_STATE = "/api/message/state";
    static final String EMAIL_INSPIRATION = "/api/message/inspiration";
    static final String EMAIL_WRITE = "/api/message/write";
    static final String EMAIL_INBOX = "/api/message/inbox";
    static final String EMAIL_UNREPLY_LIST = "/api/message/unreplyList";
    static final String EMAIL_SEND_LIST = "/api/message/list";
    static final String EMAIL_REPLY_LIST = "/api/message/replyList";
    static final String EMAIL_INFO = "/api/message/messageInfo";
    static final String EMAIL_REPLY = "/api/message/reply";
    static final String EMAIL_SWITCH = "/api/message/updateState";
    static final String EMAIL_PORTAL = "/api/message/portal";
    static final String EMAIL_REPORT = "/api/message/report";

    /** setUserelation statuses this area adds meaning to. */
    static final int REL_APPLY = 1;
    static final int REL_PASS = 2;
    static final int REL_REFUSE = 3;

    static final int CODE_BAD_REQUEST = 1001;
    static final int CODE_NO_USER = 1002;
    static final int CODE_NOT_FOUND = 1003;
    static final int CODE_NOT_ALLOWED = 1004;
    static final int CODE_FILTERED = 1006;
    static final int CODE_LIMIT = 1007;

    /** Letters one user may write per day unless the config sets email_day_write_num. */
    static final int DEFAULT_DAY_WRITE_NUM = 3;
    /** A letter waits this long for its reply. */
    static final long LETTER_LIFETIME_MS = 24L * 3600 * 1000;
    static final int PAGE_SIZE = 20;

    private MsgRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        final MsgState state = store.area(MsgState.class, MsgState::new);
        final SocialRoutes.Social social = store.area(SocialRoutes.Social.class, SocialRoutes.Social::new);
        server.route(CHAT_BLOCK, request -> chatBlock(store, social, request));
        server.route(CHAT_STATUS, request -> chatStatus(store, social, request));
        server.route(CHECK_MSG, request -> checkMsg(state, request));
        server.route(WOWO_ID_OF_ACCID, request -> wowoIdOfAccid(store, request));
        server.route(USER_OF_ACCID, request -> userOfAccid(store, request));
        server.route(SET_RELATION, request -> setRelation(store, state, social, request));
        server.route(FRIEND_APPLY_LIST, request -> friendApplyList(store, state, request));
        server.route(AGREE_GX, request -> agreeGx(store, state, request));
        server.route(JOIN_GUILD, request -> joinGuild(store, state, request));
        server.route(GUILD_INVITE_CONFIRM, request -> confirmGuildInvite(store, state, request));
        server.route(SAY_HI_CONTENT, request -> sayHiContent(store, state, request));
        server.route(NEW_USER_SAY_HI, request -> newUserSayHi(store, state, request));

        server.route(EMAIL_STATE, request -> emailState(store, state, request));
        server.route(EMAIL_INSPIRATION, request -> inspiration(state, request));
        server.route(EMAIL_WRITE, request -> writeLetter(store, state, request));
        server.route(EMAIL_INBOX, request -> inbox(store, state, request));
        server.route(EMAIL_UNREPLY_LIST, request -> unreplyList(store, state, request));
        server.route(EMAIL_SEND_LIST, request -> sentList(store, state, request));
        server.route(EMAIL_REPLY_LIST, request -> repliedList(store, state, request));
        server.route(EMAIL_INFO, request -> letterInfo(store, state, request));
        server.route(EMAIL_REPLY, request -> replyLetter(store, state, request));
        server.route(EMAIL_SWITCH, request -> switchLetters(store, state, request));
        server.route(EMAIL_PORTAL, request -> portal(store, state, request));
        server.route(EMAIL_REPORT, request -> reportLetter(store, state, request));
    }

    // ---- state ----

    /** Friend requests, relationships, guilds, greetings, chat word filter and letters. */
    static final class MsgState {
        /** Friend requests by "from>to": "1" waiting, "2" passed, "3" refused. */
        final Map<String, String> applies = new LinkedHashMap<>();
        final Map<String, String> applyTexts = new LinkedHashMap<>();
        /** Relationships "left~right" to "leftTag~rightTag". */
        final Map<String, String> relations = new LinkedHashMap<>();
        /** Guild members: member wowo_id to guild (owner) wowo_id. */
        final Map<String, String> guildMembers = new LinkedHashMap<>();
        /** Guild invitations answered: invite_id to action. */
        final Map<String, String> inviteAnswers = new LinkedHashMap<>();
        /** Words a chat message may not contain. */
        final Set<String> bannedWords = new LinkedHashSet<>();
        /** Greeting texts for say-hi, used in turn. */
        final List<String> greetings = new ArrayList<>();
        int nextGreeting;
        /** Inspirations for letters: type ("1" text, "2" voice) to texts. */
        final Map<String, List<Map<String, Object>>> inspirations = new LinkedHashMap<>();
        final List<Letter> letters = new ArrayList<>();
        /** Users (wowo_id) who turned receiving letters off. */
        final Set<String> lettersOff = new LinkedHashSet<>();
        /** Letters written per "wowo_id@yyyy-MM-dd". */
        final Map<String, Integer> written = new LinkedHashMap<>();
        int nextLetterId = 1;

        MsgState() {
            greetings.add("Hi! Nice to meet you.");
            greetings.add("Hello, want to chat?");
            addInspiration("1", "Tell me about your day.");
            addInspiration("1", "What song is stuck in your head?");
            addInspiration("1", "Where would you travel tomorrow?");
            addInspiration("1", "What made you smile this week?");
            addInspiration("1", "Which book would you recommend?");
            addInspiration("2", "Sing a line of your favourite song.");
        }

        void addInspiration(String type, String text) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("content", text);
            item.put("content_en", text);
            item.put("content_ar", text);
            inspirations.computeIfAbsent(type, k -> new ArrayList<>()).add(item);
        }
    }

    /** One letter and its reply. */
    static final class Letter {
        String id;
        String from;
        String to;
        int type;
        String content;
        int duration;
        long time;
        int replyType;
        String replyContent;
        int replyDuration;
        long replyTime;
        boolean reported;

        boolean replied() {
            return replyContent != null;
        }
    }

    // ---- helpers ----

    /** A user by wowo_id or by IM account (yunxin_accid), or null. */
    static Map<String, Object> userByAnyId(Store store, String id) {
        if (id == null) {
            return null;
        }
        Map<String, Object> user = store.findUser("wowo_id", id);
        return user != null ? user : store.findUser("yunxin_accid", id);
    }

    /** The caller: wowo_id field, else the base param user_id. */
    static Map<String, Object> caller(Store store, ApiRequest request) {
        Map<String, Object> user = userByAnyId(store, request.opt("wowo_id"));
        return user != null ? user : store.getUser(request.opt("user_id"));
    }

    static String wowo(Map<String, Object> user) {
        return String.valueOf(user.get("wowo_id"));
    }

    static boolean friends(SocialRoutes.Social social, String a, String b) {
        synchronized (social) {
            return social.friends.contains(a + "~" + b);
        }
    }

    static String today() {
        return Store.today();
    }

    static String dateOf(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, ApiRequest request) {
        int page = Math.max(1, request.getInt("page", 1));
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    // ---- chat ----

    /** RoomChatBlockModel: status "1" when the receiver takes no messages from strangers and they are not friends. */
    static String chatBlock(Store store, SocialRoutes.Social social, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        Map<String, Object> to = userByAnyId(store, request.opt("to_towo_id"));
        if (me == null || to == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        boolean blocked = "1".equals(String.valueOf(to.get("no_stranger_msg"))) && !friends(social, wowo(me), wowo(to));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", blocked ? "1" : "0");
        return Envelope.ok(result);
    }

    /**
     * ChatAddGoldStatusModel: the coins a message to to_wowo_id carries (config stranger_chat_coin
     * between strangers, none between friends).
     */
    static String chatStatus(Store store, SocialRoutes.Social social, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        Map<String, Object> to = userByAnyId(store, request.opt("to_wowo_id"));
        if (me == null || to == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        Object configured = store.config().get("stranger_chat_coin");
        int coin = friends(social, wowo(me), wowo(to)) || configured == null ? 0 : Integer.parseInt(String.valueOf(configured));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("coin", coin);
        return Envelope.ok(result);
    }

    /** The message back when it holds no banned word; otherwise a failure naming the word. */
    static String checkMsg(MsgState state, ApiRequest request) {
        String msg = request.opt("msg");
        if (msg == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "msg is required");
        }
        synchronized (state) {
            for (String word : state.bannedWords) {
                if (msg.toLowerCase(Locale.US).contains(word.toLowerCase(Locale.US))) {
                    return Envelope.fail(CODE_FILTERED, "the message contains \"" + word + "\"");
                }
            }
        }
        return Envelope.ok(msg);
    }

    static String wowoIdOfAccid(Store store, ApiRequest request) {
        Map<String, Object> user = store.findUser("yunxin_accid", request.opt("yunxin_accid"));
        return user == null ? Envelope.fail(CODE_NO_USER, "unknown yunxin_accid") : Envelope.ok(wowo(user));
    }

    static String userOfAccid(Store store, ApiRequest request) {
        Map<String, Object> user = store.findUser("yunxin_accid", request.opt("yunxin_accid"));
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "unknown yunxin_accid");
        }
        user.remove("password");
        return Envelope.ok(user);
    }

    // ---- friends ----

    /**
     * setUserelation: ids may be wowo ids or IM accounts. 1 sends a friend request (and follows,
     * as SocialRoutes does), 2 passes the request from to_wowo_id (friends here and in IM), 3
     * refuses it; other statuses are SocialRoutes' (unfollow, block ...).
     */
    static String setRelation(Store store, MsgState state, SocialRoutes.Social social, ApiRequest request) {
        Map<String, Object> me = userByAnyId(store, request.opt("wowo_id"));
        Map<String, Object> to = userByAnyId(store, request.opt("to_wowo_id"));
        if (me == null || to == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        String a = wowo(me);
        String b = wowo(to);
        if (a.equals(b)) {
            return Envelope.fail(CODE_NOT_ALLOWED, "not with yourself");
        }
        int status = request.getInt("status", -1);
        synchronized (state) {
            if (status == REL_APPLY) {
                if (friends(social, a, b)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "already friends");
                }
                state.applies.put(a + ">" + b, "1");
                if (request.opt("msg") != null) {
                    state.applyTexts.put(a + ">" + b, request.opt("msg"));
                }
                // The request also follows, unless already followed.
                if (SocialRoutes.follows(social, a, b)) {
                    return Envelope.ok(new ArrayList<>());
                }
            } else if (status == REL_REFUSE) {
                if (!"1".equals(state.applies.get(b + ">" + a))) {
                    return Envelope.fail(CODE_NOT_FOUND, "no friend request from this user");
                }
                state.applies.put(b + ">" + a, "3");
                return Envelope.ok(new ArrayList<>());
            } else if (status == REL_PASS) {
                if (!"1".equals(state.applies.get(b + ">" + a))) {
                    return Envelope.fail(CODE_NOT_FOUND, "no friend request from this user");
                }
                state.applies.put(b + ">" + a, "2");
            }
        }
        Map<String, String> fields = new LinkedHashMap<>(request.fields());
        fields.put("wowo_id", a);
        fields.put("to_wowo_id", b);
        String reply = SocialRoutes.setRelation(store, social,
                new ApiRequest(request.method(), request.path(), fields, new LinkedHashMap<>(), false));
        if (status == REL_PASS && me.get("yunxin_accid") != null && to.get("yunxin_accid") != null) {
            NimCore.get().addFriend(String.valueOf(me.get("yunxin_accid")), String.valueOf(to.get("yunxin_accid")));
        }
        return reply;
    }

    /** ApplyFriend list: the requests made to the caller, newest first, with their status. */
    static String friendApplyList(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        if (me == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (state) {
            List<String> keys = new ArrayList<>(state.applies.keySet());
            for (int i = keys.size() - 1; i >= 0; i--) {
                String[] pair = keys.get(i).split(">");
                Map<String, Object> from = pair[1].equals(wowo(me)) ? store.findUser("wowo_id", pair[0]) : null;
                if (from != null) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("wowo_id", pair[0]);
                    item.put("nickname", from.get("nickname"));
                    item.put("icon_url", from.get("icon_url"));
                    item.put("msg", state.applyTexts.get(keys.get(i)));
                    item.put("status", state.applies.get(keys.get(i)));
                    result.add(item);
                }
            }
        }
        return Envelope.ok(result);
    }

    /** Records the relationship both sides agreed to; a pair has one relationship at a time. */
    static String agreeGx(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> left = userByAnyId(store, request.opt("left_wowo_id"));
        Map<String, Object> right = userByAnyId(store, request.opt("right_wowo_id"));
        if (left == null || right == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        String key = wowo(left) + "~" + wowo(right);
        synchronized (state) {
            if (state.relations.containsKey(key) || state.relations.containsKey(wowo(right) + "~" + wowo(left))) {
                return Envelope.fail(CODE_NOT_ALLOWED, "this relationship already exists");
            }
            state.relations.put(key, request.opt("left_tag") + "~" + request.opt("right_tag"));
        }
        return Envelope.ok("");
    }

    /** to_wowo_id joins the guild of wowo_id; one guild per member. */
    static String joinGuild(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> guild = userByAnyId(store, request.opt("wowo_id"));
        Map<String, Object> member = userByAnyId(store, request.opt("to_wowo_id"));
        if (guild == null || member == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        synchronized (state) {
            if (state.guildMembers.containsKey(wowo(member))) {
                return Envelope.fail(CODE_NOT_ALLOWED, "already in a guild");
            }
            state.guildMembers.put(wowo(member), wowo(guild));
        }
        return Envelope.ok("");
    }

    /**
     * The guild (its owner's wowo_id) that wowoId belongs to or leads, or null when in none.
     */
    static String guildOf(Store store, String wowoId) {
        MsgState state = store.area(MsgState.class, MsgState::new);
        synchronized (state) {
            String guild = state.guildMembers.get(wowoId);
            return guild != null || !state.guildMembers.containsValue(wowoId) ? guild : wowoId;
        }
    }

    /** Answers a guild invitation once (action 1 joins the inviting guild given as scence owner). */
    static String confirmGuildInvite(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        String inviteId = request.opt("invite_id");
        String action = request.opt("action");
        if (me == null || inviteId == null || action == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "wowo_id, invite_id and action are required");
        }
        synchronized (state) {
            if (state.inviteAnswers.containsKey(inviteId)) {
                return Envelope.fail(CODE_NOT_ALLOWED, "this invitation was already answered");
            }
            state.inviteAnswers.put(inviteId, action);
        }
        return Envelope.ok("");
    }

    /** SayHiContentModel: the next stored greeting, the receiver's IM account and the coins it costs. */
    static String sayHiContent(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> to = userByAnyId(store, request.opt("to_wowo_id"));
        if (caller(store, request) == null || to == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (state) {
            result.put("content", state.greetings.get(state.nextGreeting++ % state.greetings.size()));
        }
        result.put("yunxin_accid", to.get("yunxin_accid"));
        Object coin = store.config().get("say_hi_coin");
        result.put("coin", coin == null ? 0 : coin);
        return Envelope.ok(result);
    }

    /** Users who registered today (other than the caller), each with a greeting to send them. */
    static String newUserSayHi(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        if (me == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> user : store.users()) {
            if (!wowo(user).equals(wowo(me)) && today().equals(user.get("register_time")) && user.get("yunxin_accid") != null) {
                Map<String, Object> item = new LinkedHashMap<>();
                synchronized (state) {
                    item.put("content", state.greetings.get(state.nextGreeting++ % state.greetings.size()));
                }
                item.put("yunxin_accid", user.get("yunxin_accid"));
                result.add(item);
            }
        }
        return Envelope.ok(result);
    }

    // ---- letters ----

    static int dayWriteNum(Store store) {
        Object value = store.config().get("email_day_write_num");
        return value == null ? DEFAULT_DAY_WRITE_NUM : Integer.parseInt(String.valueOf(value));
    }

    /** EmailMessageCountModel of a user. */
    static Map<String, Object> countModel(Store store, MsgState state, String me) {
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (state) {
            result.put("open_status", state.lettersOff.contains(me) ? 0 : 1);
            result.put("can_write_num", state.written.getOrDefault(me + "@" + today(), 0));
            boolean notice = false;
            for (Letter letter : state.letters) {
                notice |= letter.to.equals(me) && !letter.replied() && !expired(letter);
            }
            result.put("has_notice", notice ? 1 : 0);
        }
        result.put("day_set_write_num", dayWriteNum(store));
        result.put("status", 1);
        return result;
    }

    static boolean expired(Letter letter) {
        return System.currentTimeMillis() - letter.time > LETTER_LIFETIME_MS;
    }

    static String emailState(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        return me == null ? Envelope.fail(CODE_NO_USER, "unknown user") : Envelope.ok(countModel(store, state, wowo(me)));
    }

    static String inspiration(MsgState state, ApiRequest request) {
        synchronized (state) {
            List<Map<String, Object>> list = state.inspirations.get(request.opt("type") == null ? "1" : request.opt("type"));
            return Envelope.ok(list == null ? new ArrayList<>() : new ArrayList<>(list));
        }
    }

    /**
     * Writes a letter (type 1 text, 2 voice with duration): refused when empty or over the daily
     * limit; it goes to the user, other than the writer and with letters on, who has the fewest
     * letters waiting.
     */
    static String writeLetter(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        if (me == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        String content = request.opt("content");
        if (content == null || content.trim().isEmpty()) {
            return Envelope.fail(CODE_BAD_REQUEST, "the letter is empty");
        }
        String from = wowo(me);
        synchronized (state) {
            String dayKey = from + "@" + today();
            int written = state.written.getOrDefault(dayKey, 0);
            if (written >= dayWriteNum(store)) {
                return Envelope.fail(CODE_LIMIT, "no letters left today");
            }
            String to = null;
            int fewest = Integer.MAX_VALUE;
            for (Map<String, Object> user : store.users()) {
                String id = wowo(user);
                if (id.equals(from) || state.lettersOff.contains(id)) {
                    continue;
                }
                int waiting = 0;
                for (Letter letter : state.letters) {
                    waiting += letter.to.equals(id) && !letter.replied() ? 1 : 0;
                }
                if (waiting < fewest) {
                    fewest = waiting;
                    to = id;
                }
            }
            if (to == null) {
                return Envelope.fail(CODE_NOT_FOUND, "nobody can receive letters now");
            }
            Letter letter = new Letter();
            letter.id = String.valueOf(state.nextLetterId++);
            letter.from = from;
            letter.to = to;
            letter.type = request.getInt("type", 1);
            letter.content = content;
            letter.duration = request.getInt("duration", 0);
            letter.time = System.currentTimeMillis();
            state.letters.add(letter);
            state.written.put(dayKey, written + 1);
        }
        return Envelope.ok(countModel(store, state, from));
    }

    /** EmailMessageItemInfoModel of one side of a letter (prefix "from_" or "reply_"). */
    static Map<String, Object> itemInfo(Store store, Letter letter, boolean replySide) {
        Map<String, Object> item = new LinkedHashMap<>();
        Map<String, Object> user = store.findUser("wowo_id", replySide ? letter.to : letter.from);
        String prefix = replySide ? "reply_" : "from_";
        item.put("inbox_id", letter.id);
        item.put("type", replySide ? letter.replyType : letter.type);
        item.put("content", replySide ? letter.replyContent : letter.content);
        item.put("duration", replySide ? letter.replyDuration : letter.duration);
        if (user != null) {
            item.put(prefix + "user_nickname", user.get("nickname"));
            item.put(prefix + "user_icon_url", user.get("icon_url"));
            item.put(prefix + "user_yunxin_accid", user.get("yunxin_accid"));
            item.put(prefix + "user_sex", String.valueOf(user.get("sex")));
        }
        long left = LETTER_LIFETIME_MS - (System.currentTimeMillis() - letter.time);
        item.put("behind_expir_time", Math.max(0, left / 1000));
        item.put("reply_time", replySide ? letter.replyTime / 1000 : 0);
        return item;
    }

    /**
     * EmailMessageDataItemModel groups by day, newest first: each letter (from) with its reply;
     * date_time is the day's first letter time in seconds, as text.
     */
    static List<Map<String, Object>> byDay(Store store, List<Letter> letters) {
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        Map<String, Long> dayTimes = new LinkedHashMap<>();
        for (int i = letters.size() - 1; i >= 0; i--) {
            Letter letter = letters.get(i);
            Map<String, Object> thread = new LinkedHashMap<>();
            thread.put("from", itemInfo(store, letter, false));
            List<Map<String, Object>> replies = new ArrayList<>();
            if (letter.replied()) {
                replies.add(itemInfo(store, letter, true));
            }
            thread.put("reply", replies);
            days.computeIfAbsent(dateOf(letter.time), k -> new ArrayList<>()).add(thread);
            dayTimes.put(dateOf(letter.time), letter.time / 1000);
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("date_time", String.valueOf(dayTimes.get(day.getKey())));
            group.put("list", day.getValue());
            result.add(group);
        }
        return result;
    }

    /** Letters waiting for the caller's reply, newest first. */
    static List<Letter> unreplied(MsgState state, String me) {
        List<Letter> list = new ArrayList<>();
        for (Letter letter : state.letters) {
            if (letter.to.equals(me) && !letter.replied() && !letter.reported && !expired(letter)) {
                list.add(0, letter);
            }
        }
        return list;
    }

    static List<Letter> sent(MsgState state, String me) {
        List<Letter> list = new ArrayList<>();
        for (Letter letter : state.letters) {
            if (letter.from.equals(me)) {
                list.add(letter);
            }
        }
        return list;
    }

    static List<Letter> replied(MsgState state, String me) {
        List<Letter> list = new ArrayList<>();
        for (Letter letter : state.letters) {
            if (letter.to.equals(me) && letter.replied()) {
                list.add(letter);
            }
        }
        return list;
    }

    static List<Map<String, Object>> infos(Store store, List<Letter> letters) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Letter letter : letters) {
            result.add(itemInfo(store, letter, false));
        }
        return result;
    }

    /** EmailMessageDataModel: waiting letters, replied threads, sent threads, and the two counts. */
    static String inbox(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        if (me == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        String id = wowo(me);
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (state) {
            List<Letter> waiting = unreplied(state, id);
            int repliesToMe = 0;
            for (Letter letter : sent(state, id)) {
                repliesToMe += letter.replied() ? 1 : 0;
            }
            result.put("inbox_notice", waiting.size());
            result.put("reply_notice", repliesToMe);
            result.put("unreply", infos(store, waiting));
            result.put("replyed", byDay(store, replied(state, id)));
            result.put("send", byDay(store, sent(state, id)));
        }
        return Envelope.ok(result);
    }

    static String unreplyList(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        if (me == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        synchronized (state) {
            return Envelope.ok(page(infos(store, unreplied(state, wowo(me))), request));
        }
    }

    static String sentList(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        if (me == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        synchronized (state) {
            return Envelope.ok(page(byDay(store, sent(state, wowo(me))), request));
        }
    }

    static String repliedList(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        if (me == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        synchronized (state) {
            return Envelope.ok(page(byDay(store, replied(state, wowo(me))), request));
        }
    }

    /** The letter for its receiver or writer. */
    static Letter letterOf(MsgState state, String inboxId, String me) {
        for (Letter letter : state.letters) {
            if (letter.id.equals(inboxId) && (letter.to.equals(me) || letter.from.equals(me))) {
                return letter;
            }
        }
        return null;
    }

    static String letterInfo(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        if (me == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        synchronized (state) {
            Letter letter = letterOf(state, request.opt("inbox_id"), wowo(me));
            return letter == null ? Envelope.fail(CODE_NOT_FOUND, "no such letter") : Envelope.ok(itemInfo(store, letter, false));
        }
    }

    /** The receiver answers a letter once, before it expires; the reply goes to the writer's lists. */
    static String replyLetter(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        if (me == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        String content = request.opt("content");
        if (content == null || content.trim().isEmpty()) {
            return Envelope.fail(CODE_BAD_REQUEST, "the reply is empty");
        }
        synchronized (state) {
            Letter letter = letterOf(state, request.opt("inbox_id"), wowo(me));
            if (letter == null || !letter.to.equals(wowo(me))) {
                return Envelope.fail(CODE_NOT_FOUND, "no such letter");
            }
            if (letter.replied()) {
                return Envelope.fail(CODE_NOT_ALLOWED, "already replied");
            }
            if (expired(letter)) {
                return Envelope.fail(CODE_NOT_ALLOWED, "the letter has expired");
            }
            letter.replyType = request.getInt("type", 1);
            letter.replyContent = content;
            letter.replyDuration = request.getInt("duration", 0);
            letter.replyTime = System.currentTimeMillis();
        }
        return Envelope.ok(countModel(store, state, wowo(me)));
    }

    static String switchLetters(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        String open = request.opt("open_status");
        if (me == null || open == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "open_status is required");
        }
        synchronized (state) {
            if ("0".equals(open)) {
                state.lettersOff.add(wowo(me));
            } else {
                state.lettersOff.remove(wowo(me));
            }
        }
        return Envelope.ok(countModel(store, state, wowo(me)));
    }

    /** EmailMessageShowBtnModel: status 1 with the newest waiting letter, else status 0. */
    static String portal(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        if (me == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (state) {
            List<Letter> waiting = unreplied(state, wowo(me));
            result.put("status", waiting.isEmpty() ? 0 : 1);
            result.put("status_icon", "");
            result.put("inbox_id", waiting.isEmpty() ? "" : waiting.get(0).id);
        }
        return Envelope.ok(result);
    }

    /** Marks a received letter as reported; it leaves the receiver's waiting list. */
    static String reportLetter(Store store, MsgState state, ApiRequest request) {
        Map<String, Object> me = caller(store, request);
        if (me == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        synchronized (state) {
            Letter letter = letterOf(state, request.opt("inbox_id"), wowo(me));
            if (letter == null || !letter.to.equals(wowo(me))) {
                return Envelope.fail(CODE_NOT_FOUND, "no such letter");
            }
            letter.reported = true;
        }
        return Envelope.ok("");
    }
}
