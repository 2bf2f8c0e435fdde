// Server stand-in (the app's real servers can't be had): the social area's endpoints.
package server;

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
 * Endpoints of the social area, each answered from the request and the stored state: the user
 * relations (follow, fans, friends, blacklist) and the relation rankings, page visitors, and
 * dynamics with their comments and likes. Users are named by wowo_id; the sender of a dynamics request is wowo_id or, failing
 * that, the base param user_id.
 */
public final class SocialRoutes {

    /** InterfaceAddress.URL_GET_USER_ELATION: lists by status. */
    static final String GET_RELATION = "/api/user/getUserelation";
    /** InterfaceAddress.URL_SET_USER_ELATION: changes one relation by status. */
    static final String SET_RELATION = "/api/user/setUserelation";
    static final String GET_VISIT_LIST = "/api/user/getUserVisit";
    static final String REPORT_VISIT = "/api/user/userVisit";
    static final String SEND_DYNAMIC = "/api/user_post/create";
    static final String DYNAMIC_LIST = "/api/user_post/getPost";
    static final String USER_DYNAMIC_LIST = "/api/user_post/getUserPostList";
    static final String SINGLE_DYNAMIC = "/api/user_post/getOnePost";
    static final String DYNAMIC_LIKE = "/api/user_post/like";
    static final String DELETE_DYNAMIC = "/api/user_post/deletePost";
    static final String COMMENT_LIST = "/api/user_post/getComment";
    static final String SEND_COMMENT = "/api/user_post/comment";
    static final String COMMENT_LIKE = "/api/user_post/likeComment";
    static final String LIKE_LIST = "/api/user_post/getPostLike";
    static final String DELETE_COMMENT = "/api/user_post/deleteComment";
    static final String DYNAMICS_ME = "/api/user_post/aboutme";
    static final String LOVE_WALL = "/api/rank/ConfessionWall";
    static final String CP_SHOW_LIST = "/api/user/getShowRelationShip";
    /** URL_QM_RANK: one relation ranking, "type" the index of its kind in RELATION_TYPES. */
    static final String RELATION_RANK = "/api/rank/relation";
    /**
     * The relation rankings (the hub's "relation" entries, RankListAdapter's types): CP pairs,
     * friends (by their intimacy), and the relationships agreed in chat.
     */
    static final String[] RELATION_TYPES = {"cp", "intimate", "userrelation"};
    static final String[] RELATION_NAMES = {"CP", "Intimacy", "Relationships"};
    static final String NEST_HOME = "/api/cp_space/home";
    static final String NEST_DAY_LIST = "/wa/api/cp_space/anniver/index";
    static final String NEST_DAY_CREATE = "/wa/api/cp_space/anniver/create";
    static final String NEST_DAY_SAVE = "/wa/api/cp_space/anniver/save";
    static final String NEST_DAY_DELETE = "/wa/api/cp_space/anniver/delete";
    /** A CP space's anniversary slots (ids "1".."3"), after its fixed "together since" row (type "1"). */
    static final int NEST_DAY_SLOTS = 3;
    static final String SQUARE_LIST = "/api/center/list";
    static final String SQUARE_SEND = "/api/center/sendcenter";
    static final String SQUARE_PROPS = "/api/center/getUserProps";
    static final String SQUARE_TOP = "/api/center/top";
    static final String SQUARE_DELETE = "/api/center/delpostcenter";
    static final String SQUARE_TIPS = "/api/center/tips";
    static final String SQUARE_CHECK_JUMP = "/api/Center/checkCanJump";
    /**
     * The loudspeaker props a square message uses (props_id): the small one (effect_type 1, the
     * default) and the big one (effect_type 2, whose message leads to its live room); each user's
     * count is the user field laba_num or big_laba_num.
     */
    static final String LABA_ID = "1";
    static final String LABA_FIELD = "laba_num";
    static final String BIG_LABA_ID = "2";
    static final String BIG_LABA_FIELD = "big_laba_num";
    static final int EFFECT_SMALL = 1;
    static final int EFFECT_BIG = 2;
    /** sendcenter results: "3" sent, "2" no loudspeaker left (the app offers to get some). */
    static final String SQUARE_SENT = "3";
    static final String SQUARE_NO_PROPS = "2";
    /** How many messages the Home headline ticker shows. */
    static final int SQUARE_TOP_SIZE = 10;

    /** getUserelation statuses: following, fans, friends (online/offline groups), blocked. */
    static final int LIST_FOLLOWING = 0;
    static final int LIST_FANS = 1;
    static final int LIST_FRIENDS = 2;
    static final int LIST_BLACK = 4;
    /** setUserelation statuses: follow, pass a friend request, unfollow, block, unblock; others refuse a request. */
    static final int SET_FOLLOW = 1;
    static final int SET_FRIEND = 2;
    static final int SET_UNFOLLOW = 5;
    static final int SET_BLACK = 4;
    static final int SET_UNBLACK = 7;

    /** getPost type: everyone's dynamics, or those of the users one follows. */
    static final int FEED_ALL = 0;
    static final int FEED_FOLLOWING = 1;

    static final int CODE_BAD_REQUEST = 1001;
    static final int CODE_NO_USER = 1002;
    static final int CODE_NOT_FOUND = 1003;
    static final int CODE_NOT_ALLOWED = 1004;
    static final int CODE_BLOCKED = 1005;

    static final int PAGE_SIZE = 20;

    /** aboutme notice types, as CommentItemMineAdapter tells them apart. */
    static final String NOTICE_LIKE_POST = "like_post";
    static final String NOTICE_LIKE_COMMENT = "like_comment";
    static final String NOTICE_COMMENT = "comment";
    static final String NOTICE_REPLY = "reply";

    private SocialRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        final Social social = store.area(Social.class, Social::new);
        routeIfFree(server, GET_RELATION, request -> getRelation(store, social, request));
        routeIfFree(server, SET_RELATION, request -> setRelation(store, social, request));
        server.route(GET_VISIT_LIST, request -> visitList(store, social, request));
        server.route(REPORT_VISIT, request -> reportVisit(store, social, request));
        server.route(SEND_DYNAMIC, request -> sendDynamic(store, social, request));
        server.route(DYNAMIC_LIST, request -> dynamicList(store, social, request, null));
        server.route(USER_DYNAMIC_LIST, request -> dynamicList(store, social, request, request.opt("to_wowo_id")));
        server.route(SINGLE_DYNAMIC, request -> singleDynamic(store, social, request));
        server.route(DYNAMIC_LIKE, request -> likeDynamic(store, social, request));
        server.route(DELETE_DYNAMIC, request -> deleteDynamic(store, social, request));
        server.route(COMMENT_LIST, request -> commentList(store, social, request));
        server.route(SEND_COMMENT, request -> sendComment(store, social, request));
        server.route(COMMENT_LIKE, request -> likeComment(store, social, request));
        server.route(LIKE_LIST, request -> likeList(store, social, request));
        server.route(DELETE_COMMENT, request -> deleteComment(store, social, request));
        server.route(DYNAMICS_ME, request -> aboutMe(store, social, request));
        server.route(LOVE_WALL, request -> loveWall(store, social));
        server.route(CP_SHOW_LIST, request -> cpList(store, social, request));
        server.route(RELATION_RANK, request -> relationRank(store, request));
        server.route(NEST_HOME, request -> nestHome(social, request));
        server.route(NEST_DAY_LIST, request -> nestDays(social, request));
        server.route(NEST_DAY_CREATE, request -> saveNestDay(social, request, false));
        server.route(NEST_DAY_SAVE, request -> saveNestDay(social, request, false));
        server.route(NEST_DAY_DELETE, request -> saveNestDay(social, request, true));
        server.route(SQUARE_LIST, request -> squareList(store, social, request, false));
        server.route(SQUARE_TOP, request -> squareList(store, social, request, true));
        server.route(SQUARE_SEND, request -> squareSend(store, social, request));
        server.route(SQUARE_PROPS, request -> squareProps(store, request));
        server.route(SQUARE_DELETE, request -> squareDelete(store, social, request));
        server.route(SQUARE_TIPS, request -> squareTips(request));
        server.route(SQUARE_CHECK_JUMP, request -> squareCheckJump(store, social, request));
    }

    /** The relation paths are shared with the message area's friend lists: one handler serves all statuses. */
    private static void routeIfFree(StandInServer server, String path, Handler handler) {
        if (!server.routes().containsKey(path)) {
            server.route(path, handler);
        }
    }

    // ---- state ----

    /** Relations, visits and dynamics. */
    static final class Social {
        /** "a>b": a follows b; "a#b": a blocked b; friends as both "a~b" and "b~a". */
        final Set<String> follows = new LinkedHashSet<>();
        final Set<String> blocks = new LinkedHashSet<>();
        final Set<String> friends = new LinkedHashSet<>();
        final Map<String, String> blockTimes = new LinkedHashMap<>();
        /** Latest visit per "visitor>owner", newest last. */
        final Map<String, String> visits = new LinkedHashMap<>();
        final List<Map<String, Object>> posts = new ArrayList<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
        /** "wowo>postId" for post likes, "wowo>c:commentId" for comment likes, in order. */
        final List<String> likes = new ArrayList<>();
        /** Notices for aboutme: owner wowo_id to CommentMineModel maps. */
        final List<Map<String, Object>> notices = new ArrayList<>();
        /** Confessions (from_wowo_id, to_wowo_id, gift_icon, gift_num), newest first; see addConfession. */
        final List<Map<String, Object>> confessions = new ArrayList<>();
        /** CP pairs as "a~b" for both directions, with their tag (UserItemModel tag_right). */
        final Map<String, String> cps = new LinkedHashMap<>();
        /** The day each CP space (ukey) began, and its anniversaries by slot id. */
        final Map<String, String> cpSince = new LinkedHashMap<>();
        final Map<String, Map<String, Map<String, Object>>> nestDays = new LinkedHashMap<>();
        /** Square messages, newest first. */
        final List<Map<String, Object>> square = new ArrayList<>();
        int nextSquareId = 1;
        int nextPostId = 1;
        int nextCommentId = 1;

        synchronized boolean isBlocked(String by, String who) {
            return blocks.contains(by + "#" + who);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The user by wowo_id, or null. */
    static Map<String, Object> user(Store store, String wowoId) {
        return store.findUser("wowo_id", wowoId);
    }

    /** The sender's wowo_id: the wowo_id field, else that of the base param user_id. */
    static String sender(Store store, ApiRequest request) {
        String wowoId = request.opt("wowo_id");
        if (wowoId != null) {
            return wowoId;
        }
        Map<String, Object> user = store.getUser(request.opt("user_id"));
        return user == null ? null : String.valueOf(user.get("wowo_id"));
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, ApiRequest request) {
        int page = Math.max(1, request.getInt("page", 1));
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** A user as the lists show it (UserModel fields, without the password). */
    static Map<String, Object> listUser(Store store, String wowoId) {
        Map<String, Object> user = user(store, wowoId);
        if (user != null) {
            user.remove("password");
        }
        return user;
    }

    // ---- relations ----

    static String getRelation(Store store, Social social, ApiRequest request) {
        String me = request.opt("wowo_id");
        if (me == null || user(store, me) == null) {
            return Envelope.fail(CODE_NO_USER, "unknown wowo_id");
        }
        int status = request.getInt("status", -1);
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (social) {
            switch (status) {
                case LIST_FOLLOWING:
                case LIST_FANS:
                    List<String> keys = new ArrayList<>(social.follows);
                    for (int i = keys.size() - 1; i >= 0; i--) {
                        String[] pair = keys.get(i).split(">");
                        String other = status == LIST_FOLLOWING ? (pair[0].equals(me) ? pair[1] : null)
                                : (pair[1].equals(me) ? pair[0] : null);
                        Map<String, Object> user = other == null ? null : listUser(store, other);
                        if (user != null) {
                            result.add(user);
                        }
                    }
                    return Envelope.ok(page(result, request));
                case LIST_FRIENDS:
                    List<Map<String, Object>> online = new ArrayList<>();
                    List<Map<String, Object>> offline = new ArrayList<>();
                    for (String key : social.friends) {
                        String[] pair = key.split("~");
                        Map<String, Object> user = pair[0].equals(me) ? listUser(store, pair[1]) : null;
                        if (user != null) {
                            boolean isOnline = "1".equals(String.valueOf(user.get("is_online")));
                            (isOnline ? online : offline).add(user);
                        }
                    }
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("online_user", online);
                    group.put("offline_user", offline);
                    return Envelope.ok(group);
                case LIST_BLACK:
                    String to = request.opt("to_wowo_id");
                    for (String key : social.blocks) {
                        String[] pair = key.split("#");
                        if (pair[0].equals(me) && (to == null || to.equals(pair[1]))) {
                            Map<String, Object> user = listUser(store, pair[1]);
                            if (user != null) {
                                user.put("last_time", social.blockTimes.get(key));
                                result.add(user);
                            }
                        }
                    }
                    return Envelope.ok(result);
                default:
                    return Envelope.fail(CODE_BAD_REQUEST, "unknown status " + request.get("status"));
            }
        }
    }

    static String setRelation(Store store, Social social, ApiRequest request) {
        String me = request.opt("wowo_id");
        String to = request.opt("to_wowo_id");
        if (me == null || user(store, me) == null || to == null || user(store, to) == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        if (me.equals(to)) {
            return Envelope.fail(CODE_NOT_ALLOWED, "not with yourself");
        }
        String reply = changeRelation(social, me, to, request.getInt("status", -1));
        syncCounts(store, social, me);
        syncCounts(store, social, to);
        return reply;
    }

    /** Applies one setUserelation status between me and to; returns the reply. */
    static String changeRelation(Social social, String me, String to, int status) {
        synchronized (social) {
            switch (status) {
                case SET_FOLLOW:
                    if (social.isBlocked(to, me)) {
                        return Envelope.fail(CODE_BLOCKED, "you are blocked by this user");
                    }
                    if (!social.follows.add(me + ">" + to)) {
                        return Envelope.fail(CODE_NOT_ALLOWED, "already followed");
                    }
                    return Envelope.ok();
                case SET_UNFOLLOW:
                    if (!social.follows.remove(me + ">" + to)) {
                        return Envelope.fail(CODE_NOT_ALLOWED, "not followed");
                    }
                    return Envelope.ok();
                case SET_FRIEND:
                    social.friends.add(me + "~" + to);
                    social.friends.add(to + "~" + me);
                    return Envelope.ok();
                case SET_BLACK:
                    if (social.blocks.add(me + "#" + to)) {
                        social.blockTimes.put(me + "#" + to, now());
                    }
                    // Blocking ends following both ways and the friendship.
                    social.follows.remove(me + ">" + to);
                    social.follows.remove(to + ">" + me);
                    social.friends.remove(me + "~" + to);
                    social.friends.remove(to + "~" + me);
                    return Envelope.ok();
                case SET_UNBLACK:
                    social.blocks.remove(me + "#" + to);
                    social.blockTimes.remove(me + "#" + to);
                    return Envelope.ok();
                default:
                    // A refused friend request changes nothing.
                    return Envelope.ok();
            }
        }
    }

    /** Stores follow_num, fan_num and guest_num of wowoId on the user (GET_USERINFO shows them). */
    static void syncCounts(Store store, Social social, String wowoId) {
        Map<String, Object> user = user(store, wowoId);
        if (user != null) {
            int[] counts = followCounts(social, wowoId);
            Map<String, Object> changes = new LinkedHashMap<>();
            changes.put("follow_num", counts[0]);
            changes.put("fan_num", counts[1]);
            changes.put("guest_num", visitorCount(social, wowoId));
            store.updateUser(String.valueOf(user.get("user_id")), changes);
        }
    }

    /** How many users wowoId follows, and how many follow wowoId. */
    static int[] followCounts(Social social, String wowoId) {
        int following = 0;
        int fans = 0;
        synchronized (social) {
            for (String key : social.follows) {
                String[] pair = key.split(">");
                following += pair[0].equals(wowoId) ? 1 : 0;
                fans += pair[1].equals(wowoId) ? 1 : 0;
            }
        }
        return new int[]{following, fans};
    }

    static boolean follows(Social social, String who, String whom) {
        synchronized (social) {
            return social.follows.contains(who + ">" + whom);
        }
    }

    /** How many different users visited wowoId's page. */
    static int visitorCount(Social social, String wowoId) {
        int count = 0;
        synchronized (social) {
            for (String key : social.visits.keySet()) {
                count += key.endsWith(">" + wowoId) ? 1 : 0;
            }
        }
        return count;
    }

    // ---- visits ----

    static String reportVisit(Store store, Social social, ApiRequest request) {
        String me = sender(store, request);
        String to = request.opt("to_wowo_id");
        if (me == null || to == null || user(store, to) == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        if (!me.equals(to)) {
            synchronized (social) {
                social.visits.remove(me + ">" + to);
                social.visits.put(me + ">" + to, now());
            }
            syncCounts(store, social, to);
        }
        return Envelope.ok();
    }

    static String visitList(Store store, Social social, ApiRequest request) {
        String me = request.opt("wowo_id");
        if (me == null || user(store, me) == null) {
            return Envelope.fail(CODE_NO_USER, "unknown wowo_id");
        }
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (social) {
            List<Map.Entry<String, String>> entries = new ArrayList<>(social.visits.entrySet());
            for (int i = entries.size() - 1; i >= 0; i--) {
                String[] pair = entries.get(i).getKey().split(">");
                if (pair[1].equals(me)) {
                    Map<String, Object> user = listUser(store, pair[0]);
                    if (user != null) {
                        user.put("last_time", entries.get(i).getValue());
                        result.add(user);
                    }
                }
            }
        }
        return Envelope.ok(page(result, request));
    }

    // ---- dynamics ----

    static Map<String, Object> findPost(Social social, int id) {
        for (Map<String, Object> post : social.posts) {
            if (Integer.valueOf(id).equals(post.get("id"))) {
                return post;
            }
        }
        return null;
    }

    static Map<String, Object> findComment(Social social, int id) {
        for (Map<String, Object> comment : social.comments) {
            if (Integer.valueOf(id).equals(comment.get("id"))) {
                return comment;
            }
        }
        return null;
    }

    /**
     * Posts a dynamic: text msg, photos img_list_1..N (multipart), a voice clip (sound, sound_time)
     * or a video (video, video_cover, video_width, video_height). A post with none of these is refused.
     */
    static String sendDynamic(Store store, Social social, ApiRequest request) {
        String me = sender(store, request);
        Map<String, Object> author = user(store, me);
        if (author == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        String content = request.opt("msg");
        String sound = request.opt("sound");
        String video = request.opt("video");
        List<String> images = new ArrayList<>();
        synchronized (social) {
            int id = social.nextPostId;
            for (int i = 1; request.file("img_list_" + i) != null; i++) {
                ApiRequest.FilePart part = request.file("img_list_" + i);
                images.add("/uploads/dynamic/" + id + "/" + i + "_" + part.fileName());
            }
            if (content == null && sound == null && video == null && images.isEmpty()) {
                return Envelope.fail(CODE_BAD_REQUEST, "empty dynamic");
            }
            social.nextPostId++;
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("id", id);
            post.put("wowo_id", me);
            post.put("content", content == null ? "" : content);
            post.put("img_list", images);
            post.put("sound_url", sound == null ? "" : sound);
            post.put("sound_time", request.getInt("sound_time", 0));
            post.put("video", video == null ? "" : video);
            if (video != null) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("cover", request.opt("video_cover") == null ? "" : request.opt("video_cover"));
                info.put("width", request.getInt("video_width", 0));
                info.put("height", request.getInt("video_height", 0));
                post.put("video_info", info);
            }
            post.put("item_type", video != null ? 3 : sound != null ? 2 : images.size() > 1 ? 1 : images.size() == 1 ? 0 : 4);
            if (images.size() == 1) {
                post.put("big_img", images.get(0));
            }
            post.put("add_time", now());
            social.posts.add(0, post);
            return Envelope.ok(show(store, social, post, me));
        }
    }

    /** Posts images as a photo dynamic of wowoId (the photo wall's share); returns it as shown. */
    static Map<String, Object> photoPost(Store store, String wowoId, List<String> images) {
        Social social = store.area(Social.class, Social::new);
        synchronized (social) {
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("id", social.nextPostId++);
            post.put("wowo_id", wowoId);
            post.put("content", "");
            post.put("img_list", new ArrayList<>(images));
            post.put("sound_url", "");
            post.put("sound_time", 0);
            post.put("video", "");
            post.put("item_type", images.size() > 1 ? 1 : 0);
            if (images.size() == 1) {
                post.put("big_img", images.get(0));
            }
            post.put("add_time", now());
            social.posts.add(0, post);
            return show(store, social, post, wowoId);
        }
    }

    /** A post as FriendItemModel: the stored post plus author fields, counts and is_like for viewer. */
    static Map<String, Object> show(Store store, Social social, Map<String, Object> post, String viewer) {
        Map<String, Object> item = new LinkedHashMap<>(post);
        Map<String, Object> author = user(store, String.valueOf(post.get("wowo_id")));
        if (author != null) {
            item.put("wowoid", author.get("wowo_id"));
            item.put("nickname", author.get("nickname"));
            item.put("icon_url", author.get("icon_url"));
            item.put("sex", author.get("sex"));
            item.put("city", author.get("can_show_city") != null
                    && "1".equals(String.valueOf(author.get("can_show_city"))) ? author.get("city") : "");
        }
        int likes = 0;
        int comments = 0;
        for (String key : social.likes) {
            likes += key.endsWith(">" + post.get("id")) ? 1 : 0;
        }
        for (Map<String, Object> comment : social.comments) {
            comments += post.get("id").equals(comment.get("post_id")) ? 1 : 0;
        }
        item.put("like_num", likes);
        item.put("comment_num", comments);
        item.put("is_like", social.likes.contains(viewer + ">" + post.get("id")) ? 1 : 0);
        item.put("time", post.get("add_time"));
        item.put("sayhi", sayHi(store, social, viewer, String.valueOf(post.get("wowo_id"))));
        return item;
    }

    /**
     * FriendItemModel / LabaMessageModel sayhi: 1 when viewer may greet wowoId, another user who
     * is no friend of theirs, neither blocking the other, and who takes messages from strangers.
     */
    static int sayHi(Store store, Social social, String viewer, String wowoId) {
        Map<String, Object> user = user(store, wowoId);
        boolean may = viewer != null && user != null && !viewer.equals(wowoId)
                && !social.friends.contains(viewer + "~" + wowoId)
                && !social.isBlocked(viewer, wowoId) && !social.isBlocked(wowoId, viewer)
                && !"1".equals(String.valueOf(user.get("no_stranger_msg")));
        return may ? 1 : 0;
    }

    /** type 0: all dynamics; type 1: those of the users the viewer follows; owner: one user's. */
    static String dynamicList(Store store, Social social, ApiRequest request, String owner) {
        String me = sender(store, request);
        int type = request.getInt("type", FEED_ALL);
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (social) {
            for (Map<String, Object> post : social.posts) {
                String author = String.valueOf(post.get("wowo_id"));
                if (owner != null && !owner.equals(author)) {
                    continue;
                }
                if (owner == null && type == FEED_FOLLOWING && !social.follows.contains(me + ">" + author)) {
                    continue;
                }
                if (me != null && social.isBlocked(me, author)) {
                    continue;
                }
                result.add(show(store, social, post, me));
            }
        }
        return Envelope.ok(page(result, request));
    }

    static String singleDynamic(Store store, Social social, ApiRequest request) {
        synchronized (social) {
            Map<String, Object> post = findPost(social, request.getInt("id", -1));
            if (post == null) {
                return Envelope.fail(CODE_NOT_FOUND, "dynamic not found");
            }
            return Envelope.ok(show(store, social, post, sender(store, request)));
        }
    }

    /** Likes the dynamic id, or takes the like back when it is there; replies the new like_num. */
    static String likeDynamic(Store store, Social social, ApiRequest request) {
        String me = sender(store, request);
        if (user(store, me) == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        synchronized (social) {
            Map<String, Object> post = findPost(social, request.getInt("id", -1));
            if (post == null) {
                return Envelope.fail(CODE_NOT_FOUND, "dynamic not found");
            }
            String key = me + ">" + post.get("id");
            if (!social.likes.remove(key)) {
                social.likes.add(key);
                notice(social, String.valueOf(post.get("wowo_id")), me, store, NOTICE_LIKE_POST, "", post);
            }
            return Envelope.ok(show(store, social, post, me));
        }
    }

    static String deleteDynamic(Store store, Social social, ApiRequest request) {
        String me = sender(store, request);
        synchronized (social) {
            Map<String, Object> post = findPost(social, request.getInt("id", -1));
            if (post == null) {
                return Envelope.fail(CODE_NOT_FOUND, "dynamic not found");
            }
            if (!String.valueOf(post.get("wowo_id")).equals(me)) {
                return Envelope.fail(CODE_NOT_ALLOWED, "not your dynamic");
            }
            social.posts.remove(post);
            social.comments.removeIf(c -> post.get("id").equals(c.get("post_id")));
            social.likes.removeIf(k -> k.endsWith(">" + post.get("id")));
            return Envelope.ok();
        }
    }

    /** A comment as CommentModel: stored fields plus commenter fields, like_num and is_like. */
    static Map<String, Object> showComment(Store store, Social social, Map<String, Object> comment, String viewer) {
        Map<String, Object> item = new LinkedHashMap<>(comment);
        Map<String, Object> author = user(store, String.valueOf(comment.get("wowo_id")));
        if (author != null) {
            item.put("nickname", author.get("nickname"));
            item.put("icon_url", author.get("icon_url"));
            item.put("sex", author.get("sex"));
        }
        int likes = 0;
        for (String key : social.likes) {
            likes += key.endsWith(">c:" + comment.get("id")) ? 1 : 0;
        }
        item.put("like_num", likes);
        item.put("is_like", social.likes.contains(viewer + ">c:" + comment.get("id")) ? 1 : 0);
        return item;
    }

    static String commentList(Store store, Social social, ApiRequest request) {
        String me = sender(store, request);
        int postId = request.getInt("id", -1);
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (social) {
            if (findPost(social, postId) == null) {
                return Envelope.fail(CODE_NOT_FOUND, "dynamic not found");
            }
            for (Map<String, Object> comment : social.comments) {
                if (Integer.valueOf(postId).equals(comment.get("post_id")) && Integer.valueOf(0).equals(comment.get("pid"))) {
                    Map<String, Object> item = showComment(store, social, comment, me);
                    int replies = 0;
                    for (Map<String, Object> reply : social.comments) {
                        if (comment.get("id").equals(reply.get("pid"))) {
                            if (replies++ == 0) {
                                item.put("firstReply", showComment(store, social, reply, me));
                            }
                        }
                    }
                    item.put("comment_num", replies);
                    result.add(item);
                }
            }
        }
        return Envelope.ok(page(result, request));
    }

    /**
     * Comments on dynamic id with content, replying to comment reply_to (0: to the dynamic). The
     * list shows the top-level comments, each with its reply count and first reply.
     */
    static String sendComment(Store store, Social social, ApiRequest request) {
        String me = sender(store, request);
        if (user(store, me) == null) {
            return Envelope.fail(CODE_NO_USER, "unknown user");
        }
        String content = request.opt("content");
        if (content == null || content.trim().isEmpty()) {
            return Envelope.fail(CODE_BAD_REQUEST, "empty comment");
        }
        synchronized (social) {
            Map<String, Object> post = findPost(social, request.getInt("id", -1));
            if (post == null) {
                return Envelope.fail(CODE_NOT_FOUND, "dynamic not found");
            }
            if (social.isBlocked(String.valueOf(post.get("wowo_id")), me)) {
                return Envelope.fail(CODE_BLOCKED, "you are blocked by this user");
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("id", social.nextCommentId++);
            comment.put("post_id", post.get("id"));
            comment.put("wowo_id", me);
            comment.put("comment_content", content);
            comment.put("comment_time", now());
            int replyTo = request.getInt("reply_to", 0);
            Map<String, Object> replied = replyTo == 0 ? null : findComment(social, replyTo);
            comment.put("reply_to", replied == null ? 0 : replyTo);
            // Replies hang under the top-level comment of their thread.
            comment.put("pid", replied == null ? 0 : (Integer) replied.get("pid") == 0 ? replied.get("id") : replied.get("pid"));
            if (replied != null) {
                Map<String, Object> repliedUser = user(store, String.valueOf(replied.get("wowo_id")));
                comment.put("reply_wowo_id", replied.get("wowo_id"));
                comment.put("reply_nickname", repliedUser == null ? "" : repliedUser.get("nickname"));
            }
            social.comments.add(comment);
            if (replied != null) {
                notice(social, String.valueOf(replied.get("wowo_id")), me, store, NOTICE_REPLY, content, post);
            }
            if (replied == null || !String.valueOf(replied.get("wowo_id")).equals(String.valueOf(post.get("wowo_id")))) {
                notice(social, String.valueOf(post.get("wowo_id")), me, store, NOTICE_COMMENT, content, post);
            }
            return Envelope.ok(showComment(store, social, comment, me));
        }
    }

    static String likeComment(Store store, Social social, ApiRequest request) {
        String me = sender(store, request);
        synchronized (social) {
            Map<String, Object> comment = findComment(social, request.getInt("id", -1));
            if (comment == null || user(store, me) == null) {
                return Envelope.fail(CODE_NOT_FOUND, "comment not found");
            }
            String key = me + ">c:" + comment.get("id");
            if (!social.likes.remove(key)) {
                social.likes.add(key);
                Map<String, Object> post = findPost(social, (Integer) comment.get("post_id"));
                if (post != null) {
                    notice(social, String.valueOf(comment.get("wowo_id")), me, store, NOTICE_LIKE_COMMENT,
                            String.valueOf(comment.get("comment_content")), post);
                }
            }
            return Envelope.ok(showComment(store, social, comment, me));
        }
    }

    /** LikeRoleModel list: who liked dynamic id, latest first. */
    static String likeList(Store store, Social social, ApiRequest request) {
        int postId = request.getInt("id", -1);
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (social) {
            for (int i = social.likes.size() - 1; i >= 0; i--) {
                String[] pair = social.likes.get(i).split(">");
                if (pair[1].equals(String.valueOf(postId))) {
                    Map<String, Object> user = user(store, pair[0]);
                    if (user != null) {
                        Map<String, Object> role = new LinkedHashMap<>();
                        role.put("wowo_id", user.get("wowo_id"));
                        role.put("nickname", user.get("nickname"));
                        role.put("icon_url", user.get("icon_url"));
                        role.put("sex", user.get("sex"));
                        result.add(role);
                    }
                }
            }
        }
        return Envelope.ok(page(result, request));
    }

    /** The commenter or the dynamic's author may delete a comment. */
    static String deleteComment(Store store, Social social, ApiRequest request) {
        String me = sender(store, request);
        synchronized (social) {
            Map<String, Object> comment = findComment(social, request.getInt("id", -1));
            if (comment == null) {
                return Envelope.fail(CODE_NOT_FOUND, "comment not found");
            }
            Map<String, Object> post = findPost(social, (Integer) comment.get("post_id"));
            boolean mine = String.valueOf(comment.get("wowo_id")).equals(me);
            boolean myPost = post != null && String.valueOf(post.get("wowo_id")).equals(me);
            if (!mine && !myPost) {
                return Envelope.fail(CODE_NOT_ALLOWED, "not your comment");
            }
            social.comments.remove(comment);
            social.comments.removeIf(c -> comment.get("id").equals(c.get("pid")));
            return Envelope.ok();
        }
    }

    /** A like, comment or reply (CommentMineModel type) for owner by someone else, for aboutme. */
    static void notice(Social social, String owner, String from, Store store, String type, String content,
                       Map<String, Object> post) {
        if (owner.equals(from)) {
            return;
        }
        Map<String, Object> user = user(store, from);
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("owner", owner);
        notice.put("type", type);
        notice.put("from_user", from);
        notice.put("from_nickname", user == null ? "" : user.get("nickname"));
        notice.put("from_user_icon", user == null ? "" : user.get("icon_url"));
        notice.put("content", content);
        @SuppressWarnings("unchecked")
        List<String> images = (List<String>) post.get("img_list");
        String video = String.valueOf(post.get("video"));
        notice.put("is_video", video.isEmpty() ? "0" : "1");
        notice.put("preview", !video.isEmpty() ? video : images != null && !images.isEmpty() ? images.get(0)
                : String.valueOf(post.get("content")));
        notice.put("post_id", post.get("id"));
        notice.put("time", now());
        social.notices.add(0, notice);
    }

    /** CommentMineModel list: likes and comments others left on the sender's dynamics. */
    static String aboutMe(Store store, Social social, ApiRequest request) {
        String me = sender(store, request);
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (social) {
            for (Map<String, Object> notice : social.notices) {
                if (notice.get("owner").equals(me)) {
                    result.add(new LinkedHashMap<>(notice));
                }
            }
        }
        return Envelope.ok(page(result, request));
    }

    // ---- square ----

    /**
     * A square message as LabaMessageModel / SquareMsgDanmuModel for viewer: the sender's fields,
     * room_online_status 1 while the room it was sent from is live (someone is in it), and sayhi.
     */
    static Map<String, Object> showSquare(Store store, Social social, Map<String, Object> message, String viewer) {
        Map<String, Object> item = new LinkedHashMap<>(message);
        Map<String, Object> sender = user(store, String.valueOf(message.get("user_id")));
        if (sender != null) {
            item.put("nickname", sender.get("nickname"));
            item.put("icon_url", sender.get("icon_url"));
            item.put("sex", sender.get("sex"));
        }
        item.put("room_online_status", roomLive(store, String.valueOf(message.get("room_id"))) ? 1 : 0);
        item.put("sayhi", sayHi(store, social, viewer, String.valueOf(message.get("user_id"))));
        return item;
    }

    /** Whether the room is known and someone is in it. */
    static boolean roomLive(Store store, String roomId) {
        HomeRoutes.Rooms rooms = store.area(HomeRoutes.Rooms.class, HomeRoutes.Rooms::new);
        return rooms.get(roomId) != null && !rooms.onlineUsers(roomId).isEmpty();
    }

    /** The square stream page by page (or its newest SQUARE_TOP_SIZE for the Home ticker). */
    static String squareList(Store store, Social social, ApiRequest request, boolean top) {
        String viewer = sender(store, request);
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (social) {
            for (Map<String, Object> message : social.square) {
                result.add(showSquare(store, social, message, viewer));
            }
        }
        if (top) {
            return Envelope.ok(new ArrayList<>(result.subList(0, Math.min(SQUARE_TOP_SIZE, result.size()))));
        }
        return Envelope.ok(page(result, request));
    }

    /** RoomListLabaTypeModel list: the small and the big loudspeaker with the sender's counts. */
    static String squareProps(Store store, ApiRequest request) {
        Map<String, Object> user = user(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "unknown wowo_id");
        }
        List<Object> list = new ArrayList<>();
        String[][] props = {{LABA_ID, LABA_FIELD}, {BIG_LABA_ID, BIG_LABA_FIELD}};
        for (String[] prop : props) {
            Map<String, Object> laba = new LinkedHashMap<>();
            laba.put("id", prop[0]);
            laba.put("img", "");
            laba.put("buy_num", MineRoutes.intField(user, prop[1]));
            list.add(laba);
        }
        return Envelope.ok(list);
    }

    /**
     * Posts content (content_type 1 text, 2 voice with duration, from room_id when sent in a room)
     * using one loudspeaker of props_id (the small one if none): "3" when sent, "2" when none of
     * that kind is left. Empty content is refused.
     */
    static String squareSend(Store store, Social social, ApiRequest request) {
        String wowoId = request.opt("wowo_id");
        Map<String, Object> user = user(store, wowoId);
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "unknown wowo_id");
        }
        String content = request.opt("content");
        if (content == null || content.trim().isEmpty()) {
            return Envelope.fail(CODE_BAD_REQUEST, "empty message");
        }
        boolean big = BIG_LABA_ID.equals(request.opt("props_id"));
        String field = big ? BIG_LABA_FIELD : LABA_FIELD;
        synchronized (social) {
            int labas = MineRoutes.intField(user, field);
            if (labas <= 0) {
                return Envelope.ok(0, "no loudspeaker left", SQUARE_NO_PROPS);
            }
            Map<String, Object> changes = new LinkedHashMap<>();
            changes.put(field, labas - 1);
            store.updateUser(String.valueOf(user.get("user_id")), changes);
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", social.nextSquareId++);
            message.put("user_id", wowoId);
            message.put("contetn_type", request.getInt("content_type", 1));
            message.put("content", content);
            message.put("duration", request.getInt("duration", 0));
            message.put("room_id", request.opt("room_id") == null ? "" : request.opt("room_id"));
            message.put("effect_type", big ? EFFECT_BIG : EFFECT_SMALL);
            message.put("add_time", now());
            social.square.add(0, message);
        }
        return Envelope.ok(0, "", SQUARE_SENT);
    }

    /** The sender deletes their square message id. */
    static String squareDelete(Store store, Social social, ApiRequest request) {
        String wowoId = request.opt("wowo_id");
        synchronized (social) {
            Map<String, Object> message = squareMessage(social, request.opt("id"));
            if (message == null) {
                return Envelope.fail(CODE_NOT_FOUND, "message not found");
            }
            if (!String.valueOf(message.get("user_id")).equals(wowoId)) {
                return Envelope.fail(CODE_NOT_ALLOWED, "not your message");
            }
            social.square.remove(message);
            return Envelope.ok();
        }
    }

    /** The square message of that id, or null (the caller holds social's lock). */
    static Map<String, Object> squareMessage(Social social, String id) {
        for (Map<String, Object> message : social.square) {
            if (String.valueOf(message.get("id")).equals(id)) {
                return message;
            }
        }
        return null;
    }

    /**
     * checkCanJump: "1" when square message post_id is a big loudspeaker's from room_id, that room
     * is live and the viewer (wowo_id) is not on its blacklist; else "0".
     */
    static String squareCheckJump(Store store, Social social, ApiRequest request) {
        String roomId = request.opt("room_id");
        Map<String, Object> found;
        synchronized (social) {
            found = squareMessage(social, request.opt("post_id"));
        }
        if (found == null) {
            return Envelope.fail(CODE_NOT_FOUND, "message not found");
        }
        boolean can = Integer.valueOf(EFFECT_BIG).equals(found.get("effect_type"))
                && String.valueOf(found.get("room_id")).equals(roomId) && roomLive(store, roomId)
                && !RoomRoutes.isBlack(store, roomId, request.opt("wowo_id"));
        return Envelope.ok(can ? "1" : "0");
    }

    /** SquareMsgTipsModel: the hint shown above the square's input. */
    static String squareTips(ApiRequest request) {
        List<String> lines = new ArrayList<>();
        lines.add("Each message uses one loudspeaker.");
        Map<String, Object> tips = new LinkedHashMap<>();
        tips.put("content", lines);
        tips.put("content_en", lines);
        tips.put("content_ar", lines);
        return Envelope.ok(tips);
    }

    // ---- love wall and CP ----

    /** Puts a confession gift on the love wall (for the gift area's confession gifts). */
    public static void addConfession(Store store, String fromWowoId, String toWowoId, String giftIcon, int giftNum) {
        Social social = store.area(Social.class, Social::new);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("from_wowo_id", fromWowoId);
        entry.put("to_wowo_id", toWowoId);
        entry.put("gift_icon", giftIcon);
        entry.put("gift_num", giftNum);
        synchronized (social) {
            social.confessions.add(0, entry);
        }
    }

    /** Makes a and b a CP (tag "cp"), as the relation purchase does. */
    public static void addCp(Store store, String a, String b) {
        Social social = store.area(Social.class, Social::new);
        synchronized (social) {
            social.cps.put(a + "~" + b, "cp");
            social.cps.put(b + "~" + a, "cp");
            social.cpSince.put(ukey(a, b), java.time.LocalDate.now().toString());
        }
    }

    /** The key of the CP space of a and b, the same from either side. */
    static String ukey(String a, String b) {
        return a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
    }

    /** The CP space of wowo_id (its first CP): {ukey, partner wowo_id}, or fails when there is none. */
    static String nestHome(Social social, ApiRequest request) {
        String me = request.opt("wowo_id");
        synchronized (social) {
            for (String pair : social.cps.keySet()) {
                String[] ids = pair.split("~");
                if (ids[0].equals(me)) {
                    Map<String, Object> space = new LinkedHashMap<>();
                    space.put("ukey", ukey(ids[0], ids[1]));
                    space.put("wowo_id", ids[1]);
                    return Envelope.ok(space);
                }
            }
        }
        return Envelope.fail(CODE_NOT_FOUND, "No CP space");
    }

    /** NestDayListModel rows: "together since" (type 1), then each slot, empty ones without date and days. */
    static String nestDays(Social social, ApiRequest request) {
        String ukey = request.opt("ukey");
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (social) {
            String since = ukey == null ? null : social.cpSince.get(ukey);
            if (since == null) {
                return Envelope.fail(CODE_NOT_FOUND, "No CP space");
            }
            result.add(nestDay("0", "1", "Together", since, "0"));
            Map<String, Map<String, Object>> days = social.nestDays.getOrDefault(ukey, new LinkedHashMap<>());
            for (int slot = 1; slot <= NEST_DAY_SLOTS; slot++) {
                Map<String, Object> day = days.get(String.valueOf(slot));
                result.add(day == null ? nestDay(String.valueOf(slot), "0", "", "", "0") : nestDay(String.valueOf(slot), "0",
                        (String) day.get("title"), (String) day.get("date"), (String) day.get("remind_type")));
            }
        }
        return Envelope.ok(result);
    }

    /** A NestDayListModel row; its days are counted between date and today. */
    static Map<String, Object> nestDay(String id, String type, String title, String date, String remind) {
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("id", id);
        day.put("type", type);
        day.put("title", title);
        day.put("date", date);
        day.put("days", date.isEmpty() ? "" : String.valueOf(Math.abs(java.time.temporal.ChronoUnit.DAYS
                .between(java.time.LocalDate.parse(date), java.time.LocalDate.now()))));
        day.put("remind_type", remind);
        return day;
    }

    /**
     * Fills (save: slot "id"; create: the first empty slot) or empties (delete) an anniversary of
     * the space "ukey". Only its two users may; the date is yyyy-MM-dd.
     */
    static String saveNestDay(Social social, ApiRequest request, boolean delete) {
        String ukey = request.opt("ukey");
        String me = request.opt("wowo_id");
        String id = request.opt("id");
        synchronized (social) {
            if (ukey == null || !social.cpSince.containsKey(ukey)) {
                return Envelope.fail(CODE_NOT_FOUND, "No CP space");
            }
            if (me == null || !java.util.Arrays.asList(ukey.split("_")).contains(me)) {
                return Envelope.fail(CODE_NOT_ALLOWED, "Not your CP space");
            }
            Map<String, Map<String, Object>> days = social.nestDays.computeIfAbsent(ukey, k -> new LinkedHashMap<>());
            for (int slot = 1; id == null && slot <= NEST_DAY_SLOTS; slot++) {
                id = days.containsKey(String.valueOf(slot)) ? null : String.valueOf(slot);
            }
            int slot = id == null || !id.matches("\\d+") ? 0 : Integer.parseInt(id);
            if (slot < 1 || slot > NEST_DAY_SLOTS) {
                return Envelope.fail(CODE_BAD_REQUEST, "No such anniversary");
            }
            if (delete) {
                days.remove(id);
                return Envelope.ok();
            }
            String title = request.opt("title");
            String date = request.opt("date");
            try {
                java.time.LocalDate.parse(date == null ? "" : date);
            } catch (java.time.DateTimeException e) {
                return Envelope.fail(CODE_BAD_REQUEST, "The date must be yyyy-MM-dd");
            }
            if (title == null) {
                return Envelope.fail(CODE_BAD_REQUEST, "The title is empty");
            }
            String remind = request.opt("remind_type");
            days.put(id, nestDay(id, "0", title, date, remind == null ? "0" : remind));
        }
        return Envelope.ok();
    }

    /** The love wall's entries with both users' names and avatars. */
    static String loveWall(Store store, Social social) {
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (social) {
            for (Map<String, Object> confession : social.confessions) {
                Map<String, Object> item = new LinkedHashMap<>(confession);
                for (String side : new String[]{"from", "to"}) {
                    Map<String, Object> user = user(store, String.valueOf(confession.get(side + "_wowo_id")));
                    item.put(side + "_nickname", user == null ? "" : user.get("nickname"));
                    item.put(side + "_icon_url", user == null ? "" : user.get("icon_url"));
                }
                result.add(item);
            }
        }
        return Envelope.ok(result);
    }

    /** UserItemModel list: the users in a CP relation with wowo_id. */
    static String cpList(Store store, Social social, ApiRequest request) {
        String me = request.opt("wowo_id");
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (social) {
            for (Map.Entry<String, String> pair : social.cps.entrySet()) {
                String[] ids = pair.getKey().split("~");
                Map<String, Object> user = ids[0].equals(me) ? user(store, ids[1]) : null;
                if (user != null) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("wowo_id", user.get("wowo_id"));
                    item.put("nickname", user.get("nickname"));
                    item.put("icon_url", user.get("icon_url"));
                    item.put("sex", user.get("sex"));
                    item.put("tag_right", pair.getValue());
                    result.add(item);
                }
            }
        }
        return Envelope.ok(result);
    }

    // ---- relation rankings ----

    static String relationRank(Store store, ApiRequest request) {
        int type = request.getInt("type", -1);
        if (type < 0 || type >= RELATION_TYPES.length) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown relation ranking");
        }
        return Envelope.ok(relationRanking(store, type));
    }

    /**
     * RankItemListModel rows of the relation ranking of that kind: each pair once, its left and
     * right user with their tags, and its intimacy (qm_num), highest first.
     */
    public static List<Map<String, Object>> relationRanking(Store store, int type) {
        Social social = store.area(Social.class, Social::new);
        MsgRoutes.MsgState msgs = store.area(MsgRoutes.MsgState.class, MsgRoutes.MsgState::new);
        // "left~right" to "leftTag~rightTag"
        Map<String, String> pairs = new LinkedHashMap<>();
        synchronized (type == 2 ? msgs : social) {
            if (type == 0) {
                social.cps.forEach((pair, tag) -> pairs.put(pair, tag + "~" + tag));
            } else if (type == 1) {
                social.friends.forEach(pair -> pairs.put(pair, "~"));
            } else {
                pairs.putAll(msgs.relations);
            }
        }
        Set<String> seen = new LinkedHashSet<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, String> pair : pairs.entrySet()) {
            String[] ids = pair.getKey().split("~");
            String[] tags = pair.getValue().split("~", -1);
            Map<String, Object> left = user(store, ids[0]);
            Map<String, Object> right = user(store, ids[1]);
            if (left != null && right != null && seen.add(ukey(ids[0], ids[1]))) {
                Map<String, Object> row = new LinkedHashMap<>();
                pairSide(row, "left", left, tags[0]);
                pairSide(row, "right", right, tags[1]);
                row.put("qm_num", intimacy(store, String.valueOf(left.get("user_id")), String.valueOf(right.get("user_id"))));
                row.put("qm_level_icon", "");
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare((Long) b.get("qm_num"), (Long) a.get("qm_num")));
        return rows;
    }

    private static void pairSide(Map<String, Object> row, String side, Map<String, Object> user, String tag) {
        row.put(side + "_wowoid", user.get("wowo_id"));
        row.put(side + "_nickname", user.get("nickname"));
        row.put(side + "_icon", user.get("icon_url"));
        row.put(side + "_sex", String.valueOf(user.get("sex")));
        row.put(side + "_tag", tag);
    }

    /** The intimacy of two users (user_ids): the diamonds of the gifts they gave each other. */
    static long intimacy(Store store, String a, String b) {
        GiftRoutes.GiftState gifts = GiftRoutes.state(store);
        long total = 0;
        synchronized (gifts) {
            for (Map<String, Object> sent : gifts.sent) {
                String from = String.valueOf(sent.get("from"));
                String to = String.valueOf(sent.get("to"));
                Map<String, Object> gift = gifts.gifts.get(String.valueOf(sent.get("gift_id")));
                if (gift != null && (from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a))) {
                    total += (long) PayRoutes.intField(gift, "price") * PayRoutes.intField(sent, "quantity");
                }
            }
        }
        return total;
    }
}
