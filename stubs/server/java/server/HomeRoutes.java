// Server stand-in (the app's real servers can't be had): the home area's endpoints.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Endpoints of the home area, each answered from the request and the stored state: the main
 * screen's start calls, the home tabs and room lists, search, creating a room and joining one.
 * The rooms are the ones users created (kept in {@link Rooms}, which the room area may share
 * through {@code store.area(HomeRoutes.Rooms.class, HomeRoutes.Rooms::new)}).
 */
public final class HomeRoutes {

    /** InterfaceAddress.S_CHECK_SHOW. */
    static final String CHECK_SHOW = "/api/check/show_btn";
    /** S_URL_GET_ROOM_TAB: the home page's category tabs. */
    static final String ROOM_TAB = "/room-service/room/room/newcate";
    /** URL_MAIN_ROOM_LIST_TYPE: the screening filter's options. */
    static final String ROOM_LIST_TYPE = "/room-service/room/room/types";
    /** S_URL_GET_ROOM_LIST: the rooms of one home category. */
    static final String ROOM_LIST = "/room-service/room/room/listcontent";
    /** URL_MAIN_ROOM_LIST_MY: the rooms the user follows. */
    static final String ROOM_LIST_MY = "/room-service/room/room/list_my_focus";
    /** URL_CHECK_CREATE_ROOM: the user's own rooms, one per kind. */
    static final String MY_ROOMS = "/room-service/room/mine/rooms";
    /** S_FOLLOW_ROOM_UN_FOLLOW. */
    static final String UN_FOLLOW = "/room-service/room/mine/un_follow";
    /** S_FOLLOW_ROOM_LIST (old "Related" page, following). */
    static final String FOLLOW_LIST = "/room-service/room/mine/follows";
    /** S_RELATED_ROOM_LIST (old "Related" page, recently joined). */
    static final String RECENT_LIST = "/room-service/room/room/list_user_join_room_log";
    /** S_EXPLORE_ROOM_LIST (old "Explore" page). */
    static final String EXPLORE_LIST = "/room-service/room/room/list_explore";
    /** URL_ALL_ROOM_LIST (old "All" page and HAllPopularActivity). */
    static final String ALL_LIST = "/room-service/room/room/list_home";
    /** S_JOIN_ROOM. */
    static final String JOIN = "/room-service/room/room/join";
    /** URL_ROOM_USER_COMING_LEAVE. */
    static final String COMING_LEAVE = "/api/room/roomUserOnline";
    /** URL_HEART_RATE. */
    static final String HEART_RATE = "/api/user/updateOnlineNum";
    /** S_ROOM_CREATE_TYPE. */
    static final String CREATE_TYPES = "/room-service/room/room/get_room_type";
    /** URL_GET_MAINPAGE_CATEGORY: room themes. */
    static final String THEMES = "/room-service/room/room/themes";
    /** URL_CREATE_ROOM (party room). */
    static final String CREATE_PD = "/room-service/room/mine/createPdRoom";
    /** S_ROOM_CREATE_SING. */
    static final String CREATE_SING = "/room-service/room/mine/createSingRoom";
    /** S_ROOM_CREATE_MEET. */
    static final String CREATE_MEET = "/room-service/room/mine/createBlindDataRoom";
    /** URL_GET_SEARCH_REQUEST (type 1 rooms, type 2 users). */
    static final String SEARCH = "/api/room/search";
    /** S_SEARCH_RANDOM. */
    static final String SEARCH_RANDOM = "/room-service/room/room/list_random";
    /** URL_TRY_JOIN_ROOM: the room of to_wowo_id. */
    static final String TRY_JOIN = "/api/room/tryJoinRoom";
    /** URL_TRY_NEW_USER_ROOM: a room to send a new user (or a sign-in reward) into. */
    static final String NEW_USER_ROOM = "/api/room/userRegisterInRoomNew";
    /** URL_GET_ACTIVE_LIST: banners and activity pop-ups. */
    static final String ACTIVE_LIST = "/api/room/getActivity";
    /** URL_GET_CLOSE_PUSH_ROOM. */
    static final String CLOSE_PUSH_ROOM = "/api/portal/closePushRoom";
    /** S_URL_PORTAL_STATISTCS. */
    static final String PORTAL_STATISTICS = "/api/portal/statistics";
    /** S_URL_NEW_PERSON_GIFT / S_URL_NEW_PERSON_GIFT_NEWER. */
    static final String NEWER_GIFT = "/api/portal/newergift";
    static final String NEWER_GIFT_LOG = "/api/portal/getHalfNewerLog";
    /** Config key of the new-person gift bag: a list of NewPersonGiftListModel maps. */
    static final String NEWER_GIFT_CONFIG = "newer_gift_list";
    /** The bag's OK button, as S_URL_PORTAL_STATISTCS reports it; "close" only closes it. */
    static final String SCENE_TAKE_BAG = "click_newer_btn";
    /** URL_GET_INVITE_TIPS / URL_GET_INVITE_REVEIVE_REWARD. */
    static final String INVITE_TIPS = "/api/invite/tips";
    static final String INVITE_REWARD = "/api/invite/reveiveReward";

    /** Room types: party (10), sing (11), blind date (12). */
    static final int TYPE_PD = 10;
    static final int TYPE_SING = 11;
    static final int TYPE_MEET = 12;

    /** Success code of a join that needs the room's password first. */
    static final int CODE_NEED_PASSWORD = 4001;
    static final int CODE_WRONG_PASSWORD = 4002;
    static final int CODE_NO_ROOM = 4004;
    static final int CODE_NO_USER = 1001;
    static final int CODE_BAD_PARAM = 1002;
    static final int CODE_ROOM_EXISTS = 1003;
    static final int CODE_BANNED = 1004;

    /** Rooms per page of the paged lists. */
    static final int PAGE_SIZE = 20;

    private HomeRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        final Rooms rooms = store.area(Rooms.class, Rooms::new);
        server.route(CHECK_SHOW, request -> Envelope.ok(checkShow(request)));
        server.route(ROOM_TAB, request -> Envelope.ok(roomTabs()));
        server.route(ROOM_LIST_TYPE, request -> Envelope.ok(screeningTypes()));
        server.route(ROOM_LIST, request -> Envelope.ok(page(rooms.byCategory(request.opt("type")), request)));
        server.route(ROOM_LIST_MY, request -> Envelope.ok(page(rooms.followed(request.opt("wowo_id"), request.opt("type")), request)));
        server.route(FOLLOW_LIST, request -> Envelope.ok(afterId(rooms.followed(request.opt("wowo_id"), null), request.opt("last_id"))));
        server.route(RECENT_LIST, request -> Envelope.ok(rooms.recent(request.opt("wowo_id"))));
        server.route(EXPLORE_LIST, request -> Envelope.ok(page(rooms.byCategory(request.opt("cate_id")), request)));
        server.route(ALL_LIST, request -> allList(rooms, request));
        server.route(MY_ROOMS, request -> Envelope.ok(rooms.ownRooms(request.opt("wowo_id"))));
        server.route(UN_FOLLOW, request -> unFollow(rooms, request));
        server.route(JOIN, request -> join(store, rooms, request));
        server.route(COMING_LEAVE, request -> comingLeave(rooms, request));
        server.route(HEART_RATE, request -> heartbeat(store, request));
        server.route(CREATE_TYPES, request -> Envelope.ok(roomTypes()));
        server.route(THEMES, request -> Envelope.ok(themes()));
        server.route(CREATE_PD, request -> create(store, rooms, request, TYPE_PD));
        server.route(CREATE_SING, request -> create(store, rooms, request, TYPE_SING));
        server.route(CREATE_MEET, request -> create(store, rooms, request, TYPE_MEET));
        server.route(SEARCH, request -> search(store, rooms, request));
        server.route(SEARCH_RANDOM, request -> Envelope.ok(rooms.random(10)));
        server.route(TRY_JOIN, request -> tryJoin(rooms, request));
        server.route(NEW_USER_ROOM, request -> newUserRoom(rooms, request));
        server.route(ACTIVE_LIST, request -> Envelope.ok(activeList(store)));
        server.route(CLOSE_PUSH_ROOM, request -> Envelope.ok());
        final NewerGifts newerGifts = store.area(NewerGifts.class, NewerGifts::new);
        server.route(PORTAL_STATISTICS, request -> newerGiftButton(store, newerGifts, request));
        server.route(NEWER_GIFT, request -> newerGift(store, newerGifts, request, false));
        server.route(NEWER_GIFT_LOG, request -> newerGift(store, newerGifts, request, true));
        final InviteRewards invites = store.area(InviteRewards.class, InviteRewards::new);
        server.route(INVITE_TIPS, request -> inviteTips(store, invites, request));
        server.route(INVITE_REWARD, request -> inviteReward(store, invites, request));
    }

    // ---- main screen ----

    /** CheckShowModel: the "homeDate" switch is off ("0": four main tabs); other switches too. */
    static Map<String, Object> checkShow(ApiRequest request) {
        Map<String, Object> show = new LinkedHashMap<>();
        show.put("show", "0");
        show.put("img_show", 1);
        show.put("img_msg", "");
        return show;
    }

    /** Flag of a config banner_list entry that is also the main screen's event pop-up. */
    static final String INDEX_ALERT_FLAG = "index_alert";

    /**
     * Banners and pop-ups come from the config's banner list, the rooms' first banner row from its
     * room_active_list (the room activity entries, e.g. a game's wowo_dp:// link); the event
     * pop-up (index_alert_activity) is the first banner flagged index_alert 1, none without one.
     */
    static Map<String, Object> activeList(Store store) {
        Object banners = store.config().get("banner_list");
        Object roomBanners = store.config().get("room_active_list");
        Map<String, Object> active = new LinkedHashMap<>();
        if (banners instanceof List) {
            for (Object banner : (List<?>) banners) {
                if (banner instanceof Map && "1".equals(String.valueOf(((Map<?, ?>) banner).get(INDEX_ALERT_FLAG)))) {
                    active.put("index_alert_activity", banner);
                    break;
                }
            }
        }
        active.put("banner_list", banners == null ? new ArrayList<Object>() : banners);
        active.put("banner_list_ar", banners == null ? new ArrayList<Object>() : banners);
        active.put("room_activity", roomBanners == null ? new ArrayList<Object>() : roomBanners);
        active.put("room_activity_ar", new ArrayList<Object>());
        active.put("room_active_list_2", new ArrayList<Object>());
        active.put("room_activity_ar2", new ArrayList<Object>());
        return active;
    }

    // ---- invite rewards ----

    /** What each user a user invited brings the inviter: gift_id and count, into the bag. */
    public static final class InviteRewards {
        public final int[] gift = {1, 5};
        /** Reward ids (the invited users' wowo_ids) each inviter's wowo_id has received. */
        final Map<String, Set<String>> received = new LinkedHashMap<>();
    }

    /**
     * GivePropsModel groups for wowo_id: one group with a reward per user who registered with this
     * user as inviter (pid) and whose reward is not received yet; no group when there is none.
     */
    static String inviteTips(Store store, InviteRewards invites, ApiRequest request) {
        String wowoId = request.opt("wowo_id");
        if (store.findUser("wowo_id", wowoId) == null) {
            return Envelope.fail(CODE_NO_USER, "wowo_id is unknown");
        }
        Map<String, Object> gift = GiftRoutes.state(store).gifts.get(String.valueOf(invites.gift[0]));
        List<Object> rewards = new ArrayList<>();
        synchronized (invites) {
            Set<String> received = invites.received.getOrDefault(wowoId, Collections.emptySet());
            for (Map<String, Object> user : store.users()) {
                String invitee = String.valueOf(user.get("wowo_id"));
                if (wowoId.equals(String.valueOf(user.get("pid"))) && !received.contains(invitee)) {
                    Map<String, Object> reward = new LinkedHashMap<>();
                    reward.put("id", invitee);
                    reward.put("source", "invite");
                    reward.put("info", user.get("nickname") + ": " + gift.get("gift_name") + " x" + invites.gift[1]);
                    reward.put("date", user.get("register_time"));
                    reward.put("gift_img", gift.get("gift_img"));
                    rewards.add(reward);
                }
            }
        }
        List<Object> groups = new ArrayList<>();
        if (!rewards.isEmpty()) {
            groups.add(rewards);
        }
        return Envelope.ok(groups);
    }

    /** Receives the rewards reward_id names (comma-separated): each puts the gift into the inviter's bag, once. */
    static String inviteReward(Store store, InviteRewards invites, ApiRequest request) {
        Map<String, Object> user = store.findUser("wowo_id", request.opt("wowo_id"));
        String ids = request.opt("reward_id");
        if (user == null || ids == null) {
            return Envelope.fail(CODE_BAD_PARAM, "wowo_id and reward_id are required");
        }
        String wowoId = String.valueOf(user.get("wowo_id"));
        synchronized (invites) {
            Set<String> received = invites.received.computeIfAbsent(wowoId, k -> new LinkedHashSet<>());
            Set<String> named = new LinkedHashSet<>(java.util.Arrays.asList(ids.split(",")));
            for (String id : named) {
                Map<String, Object> invitee = store.findUser("wowo_id", id);
                if (invitee == null || !wowoId.equals(String.valueOf(invitee.get("pid"))) || received.contains(id)) {
                    return Envelope.fail(CODE_BAD_PARAM, "no reward " + id + " to receive");
                }
            }
            for (String id : named) {
                received.add(id);
                GiftRoutes.addToBag(store, String.valueOf(user.get("user_id")), String.valueOf(invites.gift[0]), invites.gift[1]);
            }
        }
        return Envelope.ok("");
    }

    // ---- new-person gift bag ----

    /** Who has taken the new-person gift bag: wowo_id to the items taken; and who was offered it. */
    public static final class NewerGifts {
        final Map<String, List<Object>> taken = new LinkedHashMap<>();
        final Set<String> offered = new LinkedHashSet<>();

        public synchronized boolean hasTaken(String wowoId) {
            return taken.containsKey(wowoId);
        }
    }

    /**
     * NewPersonGiftListModel list: the configured bag for a user who registered today and has not
     * taken it yet; an empty list once taken, for older users or when no bag is configured. The
     * registration start's ask (newergift) offers it first; every start asks for its second
     * showing (getHalfNewerLog, second), which holds it only once it was offered, so the
     * registration start shows it once.
     */
    static String newerGift(Store store, NewerGifts gifts, ApiRequest request, boolean second) {
        Map<String, Object> user = store.findUser("wowo_id", request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "wowo_id is unknown");
        }
        List<Object> bag = new ArrayList<>();
        String wowoId = String.valueOf(user.get("wowo_id"));
        Object configured = store.config().get(NEWER_GIFT_CONFIG);
        synchronized (gifts) {
            if (Store.today().equals(user.get("register_time")) && !gifts.hasTaken(wowoId)
                    && (!second || gifts.offered.contains(wowoId)) && configured instanceof List) {
                bag.addAll((List<?>) configured);
                gifts.offered.add(wowoId);
            }
        }
        return Envelope.ok(bag);
    }

    /**
     * The bag's buttons: OK (click_newer_btn) takes the bag a new user is offered, once; each of
     * its items that names a gift (reward_name) goes into the user's gift bag, reward_num of it.
     */
    static String newerGiftButton(Store store, NewerGifts gifts, ApiRequest request) {
        Map<String, Object> user = store.findUser("wowo_id", request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "wowo_id is unknown");
        }
        String wowoId = String.valueOf(user.get("wowo_id"));
        if (SCENE_TAKE_BAG.equals(request.opt("scene")) && Store.today().equals(user.get("register_time"))) {
            Object configured = store.config().get(NEWER_GIFT_CONFIG);
            synchronized (gifts) {
                if (!gifts.taken.containsKey(wowoId) && configured instanceof List && !((List<?>) configured).isEmpty()) {
                    gifts.taken.put(wowoId, new ArrayList<Object>((List<?>) configured));
                    for (Object item : (List<?>) configured) {
                        Map<?, ?> reward = (Map<?, ?>) item;
                        for (Map<String, Object> gift : GiftRoutes.state(store).gifts.values()) {
                            if (gift.get("gift_name").equals(reward.get("reward_name"))) {
                                GiftRoutes.addToBag(store, String.valueOf(user.get("user_id")),
                                        String.valueOf(gift.get("gift_id")), ((Number) reward.get("reward_num")).intValue());
                            }
                        }
                    }
                }
            }
        }
        return Envelope.ok();
    }

    // ---- tabs, filters, themes ----

    /** MainTabModel list: "Mine" (my room and followed rooms), then "Hot" (default) and one per room type. */
    static List<Map<String, Object>> roomTabs() {
        List<Map<String, Object>> tabs = new ArrayList<>();
        tabs.add(tab("Mine", "mine", "mine", 0));
        tabs.add(tab("Hot", "hot", "room", 1));
        tabs.add(tab("Party", String.valueOf(TYPE_PD), "room", 0));
        tabs.add(tab("Sing", String.valueOf(TYPE_SING), "room", 0));
        tabs.add(tab("Dating", String.valueOf(TYPE_MEET), "room", 0));
        return tabs;
    }

    private static Map<String, Object> tab(String name, String cateType, String pageType, int isDefault) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("name", name);
        tab.put("name_en", name);
        tab.put("name_ar", name);
        tab.put("cate_type", cateType);
        tab.put("page_type", pageType);
        tab.put("is_default", isDefault);
        return tab;
    }

    /** RoomListScreeningTypeModel list: all rooms or one room type. */
    static List<Map<String, Object>> screeningTypes() {
        List<Map<String, Object>> types = new ArrayList<>();
        types.add(screening("all", "All"));
        types.add(screening(String.valueOf(TYPE_PD), "Party"));
        types.add(screening(String.valueOf(TYPE_SING), "Sing"));
        types.add(screening(String.valueOf(TYPE_MEET), "Dating"));
        return types;
    }

    private static Map<String, Object> screening(String key, String text) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("key", key);
        type.put("text", text);
        type.put("en_text", text);
        type.put("ar_text", text);
        return type;
    }

    /** RoomTypeModel list: the kinds of room a user can create. */
    static List<Map<String, Object>> roomTypes() {
        List<Map<String, Object>> types = new ArrayList<>();
        types.add(roomType(TYPE_PD, "Party room"));
        types.add(roomType(TYPE_SING, "Sing room"));
        types.add(roomType(TYPE_MEET, "Dating room"));
        return types;
    }

    private static Map<String, Object> roomType(int type, String info) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("room_type", type);
        model.put("info", info);
        return model;
    }

    /** CategoryModel list: the room themes a room is created with (its cate_id). */
    static List<Map<String, Object>> themes() {
        String[] names = {"Chat", "Music", "Games", "Friends"};
        List<Map<String, Object>> themes = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> theme = new LinkedHashMap<>();
            theme.put("cate_id", String.valueOf(i + 1));
            theme.put("cate_name", names[i]);
            theme.put("cate_type", 0);
            themes.add(theme);
        }
        return themes;
    }

    // ---- lists ----

    /** One page (page, from 1) of the list; a missing page parameter gives the first page. */
    static List<Map<String, Object>> page(List<Map<String, Object>> all, ApiRequest request) {
        int page = Math.max(1, request.getInt("page", 1));
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The rooms after the one whose id is lastId (all of them without lastId). */
    static List<Map<String, Object>> afterId(List<Map<String, Object>> all, String lastId) {
        if (lastId == null) {
            return all;
        }
        for (int i = 0; i < all.size(); i++) {
            if (lastId.equals(String.valueOf(all.get(i).get("id")))) {
                return new ArrayList<>(all.subList(i + 1, all.size()));
            }
        }
        return all;
    }

    /** need_game=1 (old "All" page): AllRoomModel; otherwise the plain list (all-popular page). */
    static String allList(Rooms rooms, ApiRequest request) {
        List<Map<String, Object>> hot = rooms.byCategory("hot");
        if ("1".equals(request.opt("need_game"))) {
            List<Map<String, Object>> newest = rooms.byCategory(null);
            Collections.reverse(newest);
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("popular", hot.subList(0, Math.min(6, hot.size())));
            all.put("popular_status", 1);
            all.put("recommend", rooms.random(6));
            all.put("xinde", newest.subList(0, Math.min(6, newest.size())));
            return Envelope.ok(all);
        }
        return Envelope.ok(page(hot, request));
    }

    static String unFollow(Rooms rooms, ApiRequest request) {
        String wowoId = request.opt("wowo_id");
        String roomId = request.opt("room_id");
        if (wowoId == null || roomId == null) {
            return Envelope.fail(CODE_BAD_PARAM, "wowo_id and room_id are required");
        }
        if (!rooms.unfollow(wowoId, roomId)) {
            return Envelope.fail(CODE_BAD_PARAM, "room " + roomId + " is not followed");
        }
        return Envelope.ok("");
    }

    // ---- create, join ----

    /**
     * Creates the user's (user_id) room of that type; PdRoomModel with the new room under its
     * kind. A user has at most one room of each type, and a room needs a name.
     */
    static String create(Store store, Rooms rooms, ApiRequest request, int type) {
        Map<String, Object> user = store.getUser(request.opt("user_id"));
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "user_id is unknown");
        }
        String name = request.opt("room_name");
        if (name == null || name.trim().isEmpty()) {
            return Envelope.fail(CODE_BAD_PARAM, "room_name is required");
        }
        String wowoId = String.valueOf(user.get("wowo_id"));
        if (rooms.ownRoom(wowoId, type) != null) {
            return Envelope.fail(CODE_ROOM_EXISTS, "You already have a room of this kind");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("room_name", name.trim());
        fields.put("room_info", request.opt("room_info") == null ? "" : request.opt("room_info"));
        fields.put("room_icon", request.opt("room_icon") == null ? "" : request.opt("room_icon"));
        fields.put("room_theme", request.opt("cate_id") == null ? "" : request.opt("cate_id"));
        if (type == TYPE_SING) {
            fields.put("zc_sing_status", request.opt("zc_sing_status") == null ? "" : request.opt("zc_sing_status"));
            fields.put("sing_type", request.opt("sing_type") == null ? "" : request.opt("sing_type"));
        }
        rooms.create(user, type, fields);
        return Envelope.ok(rooms.ownRooms(wowoId));
    }

    /**
     * Joins room_id as wowo_id: the room (RoomModel) when it is open or the password matches;
     * code 4001 (a success) with the room when it is locked and no password was sent; a failure
     * for a wrong password or an unknown room. The owner needs no password.
     */
    static String join(Store store, Rooms rooms, ApiRequest request) {
        String wowoId = request.opt("wowo_id");
        String roomId = request.opt("room_id");
        if (wowoId == null || roomId == null) {
            return Envelope.fail(CODE_BAD_PARAM, "wowo_id and room_id are required");
        }
        if (store.findUser("wowo_id", wowoId) == null) {
            return Envelope.fail(CODE_NO_USER, "user " + wowoId + " does not exist");
        }
        Map<String, Object> room = rooms.get(roomId);
        if (room == null) {
            return Envelope.fail(CODE_NO_ROOM, "The room does not exist");
        }
        String password = String.valueOf(room.get("password"));
        boolean owner = wowoId.equals(String.valueOf(room.get("owner_id")));
        if (!password.isEmpty() && !owner) {
            String given = request.opt("password");
            if (given == null) {
                return Envelope.ok(CODE_NEED_PASSWORD, "The room is locked", rooms.view(roomId, wowoId));
            }
            if (!given.equals(password)) {
                return Envelope.fail(CODE_WRONG_PASSWORD, "Wrong password");
            }
        }
        rooms.enter(wowoId, roomId);
        return Envelope.ok(rooms.view(roomId, wowoId));
    }

    /** status "join" puts wowo_id into the room's online users, "leave" takes it out. */
    static String comingLeave(Rooms rooms, ApiRequest request) {
        String wowoId = request.opt("wowo_id");
        String roomId = request.opt("room_id");
        if (wowoId == null || roomId == null || rooms.get(roomId) == null) {
            return Envelope.fail(CODE_NO_ROOM, "The room does not exist");
        }
        if ("leave".equals(request.opt("status"))) {
            rooms.leave(wowoId, roomId);
        } else {
            rooms.enter(wowoId, roomId);
        }
        return Envelope.ok("");
    }

    /**
     * The main screen's heartbeat from user_id. A banned user (stored field "banned" holding the
     * reason) is refused with a message the app reads as a ban; an unknown user is refused.
     */
    static String heartbeat(Store store, ApiRequest request) {
        Map<String, Object> user = store.getUser(request.opt("user_id"));
        if (user == null) {
            return Envelope.fail(CODE_NO_USER, "user_id is unknown");
        }
        Object banned = user.get("banned");
        if (banned != null && !String.valueOf(banned).isEmpty()) {
            return Envelope.fail(CODE_BANNED, "Banned: " + banned);
        }
        return Envelope.ok("");
    }

    /** The room owned by to_wowo_id (party room first) for wowo_id to enter. */
    static String tryJoin(Rooms rooms, ApiRequest request) {
        String toWowoId = request.opt("to_wowo_id");
        Map<String, Object> room = null;
        for (int type : new int[]{TYPE_PD, TYPE_SING, TYPE_MEET}) {
            if (room == null && toWowoId != null) {
                room = rooms.ownRoom(toWowoId, type);
            }
        }
        if (room == null) {
            return Envelope.fail(CODE_NO_ROOM, "The user has no room");
        }
        return Envelope.ok(rooms.view(String.valueOf(room.get("room_id")), request.opt("wowo_id")));
    }

    /**
     * ComeRoomModel: type "room" with the busiest open room (not wowo_id's own), or type "none"
     * when there is no such room.
     */
    static String newUserRoom(Rooms rooms, ApiRequest request) {
        String wowoId = request.opt("wowo_id");
        Map<String, Object> come = new LinkedHashMap<>();
        for (Map<String, Object> room : rooms.byCategory("hot")) {
            if (String.valueOf(room.get("password")).isEmpty()
                    && !String.valueOf(room.get("owner_id")).equals(wowoId)) {
                come.put("type", "room");
                come.put("room_info", room);
                return Envelope.ok(come);
            }
        }
        come.put("type", "none");
        return Envelope.ok(come);
    }

    // ---- search ----

    /**
     * type 1 (default): rooms whose name contains the keyword or whose id is the keyword;
     * type 2: users (UserModel) whose nickname contains it or whose wowo_id is it. An empty
     * keyword is refused.
     */
    static String search(Store store, Rooms rooms, ApiRequest request) {
        String keyword = request.opt("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            return Envelope.fail(CODE_BAD_PARAM, "keyword is required");
        }
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        if ("2".equals(request.opt("type"))) {
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> user : store.users()) {
                if (String.valueOf(user.get("nickname")).toLowerCase(Locale.ROOT).contains(key)
                        || key.equals(String.valueOf(user.get("wowo_id")))) {
                    user.remove("password");
                    users.add(user);
                }
            }
            return Envelope.ok(users);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> room : rooms.byCategory(null)) {
            if (String.valueOf(room.get("room_name")).toLowerCase(Locale.ROOT).contains(key)
                    || key.equals(String.valueOf(room.get("room_id")))) {
                found.add(room);
            }
        }
        return Envelope.ok(found);
    }

    /**
     * The stand-in's rooms (RoomModel fields by room_id), who follows which room, who is in which
     * room and the rooms each user joined lately. Rooms handed out are copies with the password
     * replaced by "1" for locked rooms (the lists only show a lock).
     */
    public static final class Rooms {
        private final Map<String, Map<String, Object>> rooms = new LinkedHashMap<>();
        private final Map<String, Set<String>> follows = new LinkedHashMap<>();
        private final Map<String, Set<String>> online = new LinkedHashMap<>();
        private final Map<String, List<String>> recent = new LinkedHashMap<>();
        private final Random random = new Random();
        private long nextRoomId = 9000001;
        private int nextId = 1;

        /**
         * Creates owner's room of that type with the given RoomModel fields. The party room's id
         * is the owner's wowo_id (the app opens a room whose id is the user's own wowo_id
         * directly); other rooms get new ids. A room without room_info has an empty one. Returns a copy.
         */
        public synchronized Map<String, Object> create(Map<String, Object> owner, int type, Map<String, Object> fields) {
            String wowoId = String.valueOf(owner.get("wowo_id"));
            String roomId = type == TYPE_PD && !rooms.containsKey(wowoId) ? wowoId : String.valueOf(nextRoomId++);
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("id", nextId++);
            room.put("room_id", roomId);
            room.put("room_type", type);
            room.put("owner_id", wowoId);
            room.put("nickname", owner.get("nickname"));
            room.put("icon_url", owner.get("icon_url"));
            room.put("sex", owner.get("sex"));
            room.put("country_icon", "");
            room.put("password", "");
            room.put("hot", 0);
            room.put("add_time", Store.today());
            room.put("room_info", "");
            room.putAll(fields);
            room.put("room_id", roomId);
            rooms.put(roomId, room);
            return new LinkedHashMap<>(room);
        }

        /** The stored room (with its real password), or null. */
        public synchronized Map<String, Object> get(String roomId) {
            Map<String, Object> room = roomId == null ? null : rooms.get(roomId);
            return room == null ? null : new LinkedHashMap<>(room);
        }

        /** Merges changes into the room (e.g. a new password or name); false if unknown. */
        public synchronized boolean update(String roomId, Map<String, ?> changes) {
            Map<String, Object> room = roomId == null ? null : rooms.get(roomId);
            if (room == null) {
                return false;
            }
            room.putAll(changes);
            room.put("room_id", roomId);
            return true;
        }

        /** The room as the app sees it, with is_follow for viewer; null if unknown. */
        public synchronized Map<String, Object> view(String roomId, String viewer) {
            Map<String, Object> room = rooms.get(roomId);
            if (room == null) {
                return null;
            }
            Map<String, Object> copy = publicCopy(room);
            Set<String> followed = viewer == null ? null : follows.get(viewer);
            copy.put("is_follow", followed != null && followed.contains(roomId) ? 1 : 0);
            return copy;
        }

        private Map<String, Object> publicCopy(Map<String, Object> room) {
            Map<String, Object> copy = new LinkedHashMap<>(room);
            boolean locked = !String.valueOf(room.get("password")).isEmpty();
            copy.put("password", locked ? "1" : "");
            copy.put("is_lock", locked ? 1 : 0);
            Set<String> users = online.get(String.valueOf(room.get("room_id")));
            int count = users == null ? 0 : users.size();
            copy.put("online_num", count);
            copy.put("online_people", count);
            return copy;
        }

        /** The owner's room of that type (stored copy), or null. */
        public synchronized Map<String, Object> ownRoom(String wowoId, int type) {
            for (Map<String, Object> room : rooms.values()) {
                if (String.valueOf(room.get("owner_id")).equals(wowoId)
                        && String.valueOf(type).equals(String.valueOf(room.get("room_type")))) {
                    return new LinkedHashMap<>(room);
                }
            }
            return null;
        }

        /** PdRoomModel: the user's party, sing and blind-date rooms (absent ones left out). */
        public synchronized Map<String, Object> ownRooms(String wowoId) {
            Map<String, Object> own = new LinkedHashMap<>();
            String[] keys = {"pd_rooms", "sing_rooms", "blind_date_rooms"};
            int[] types = {TYPE_PD, TYPE_SING, TYPE_MEET};
            for (int i = 0; i < keys.length; i++) {
                Map<String, Object> room = ownRoom(wowoId, types[i]);
                if (room != null) {
                    own.put(keys[i], view(String.valueOf(room.get("room_id")), wowoId));
                }
            }
            return own;
        }

        /**
         * Rooms of a home category: "hot" (and null/"all") all rooms, hot ones by online users
         * first; a room type ("10", "11", "12") only that type; anything else none.
         */
        public synchronized List<Map<String, Object>> byCategory(String category) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> room : rooms.values()) {
                if (category == null || "hot".equals(category) || "all".equals(category)
                        || category.equals(String.valueOf(room.get("room_type")))) {
                    list.add(publicCopy(room));
                }
            }
            if ("hot".equals(category)) {
                list.sort(Comparator.comparingInt((Map<String, Object> r) -> (Integer) r.get("online_num")).reversed());
            }
            return list;
        }

        /** Up to max rooms in random order. */
        public synchronized List<Map<String, Object>> random(int max) {
            List<Map<String, Object>> list = byCategory(null);
            Collections.shuffle(list, random);
            return new ArrayList<>(list.subList(0, Math.min(max, list.size())));
        }

        /** The rooms wowo_id follows, newest follow first, optionally only one room type. */
        public synchronized List<Map<String, Object>> followed(String wowoId, String type) {
            List<Map<String, Object>> list = new ArrayList<>();
            Set<String> ids = wowoId == null ? null : follows.get(wowoId);
            if (ids != null) {
                for (String roomId : ids) {
                    Map<String, Object> room = rooms.get(roomId);
                    if (room != null && (type == null || "all".equals(type)
                            || type.equals(String.valueOf(room.get("room_type"))))) {
                        Map<String, Object> copy = publicCopy(room);
                        copy.put("is_follow", 1);
                        list.add(0, copy);
                    }
                }
            }
            return list;
        }

        /** wowo_id follows the room; false if the room is unknown. */
        public synchronized boolean follow(String wowoId, String roomId) {
            if (!rooms.containsKey(roomId)) {
                return false;
            }
            follows.computeIfAbsent(wowoId, k -> new LinkedHashSet<>()).add(roomId);
            return true;
        }

        /** wowo_id stops following the room; false if it did not follow it. */
        public synchronized boolean unfollow(String wowoId, String roomId) {
            Set<String> ids = follows.get(wowoId);
            return ids != null && ids.remove(roomId);
        }

        /** wowo_id is now in the room (and it heads the user's recent rooms). */
        public synchronized void enter(String wowoId, String roomId) {
            for (Set<String> users : online.values()) {
                users.remove(wowoId);
            }
            online.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(wowoId);
            List<String> own = recent.computeIfAbsent(wowoId, k -> new ArrayList<>());
            own.remove(roomId);
            own.add(0, roomId);
        }

        /** wowo_id left the room. */
        public synchronized void leave(String wowoId, String roomId) {
            Set<String> users = online.get(roomId);
            if (users != null) {
                users.remove(wowoId);
            }
        }

        /** The users in the room now. */
        public synchronized List<String> onlineUsers(String roomId) {
            Set<String> users = online.get(roomId);
            return users == null ? new ArrayList<>() : new ArrayList<>(users);
        }

        /** The rooms wowo_id joined, latest first. */
        public synchronized List<Map<String, Object>> recent(String wowoId) {
            List<Map<String, Object>> list = new ArrayList<>();
            List<String> ids = wowoId == null ? null : recent.get(wowoId);
            if (ids != null) {
                for (String roomId : ids) {
                    if (rooms.containsKey(roomId)) {
                        list.add(publicCopy(rooms.get(roomId)));
                    }
                }
            }
            return list;
        }
    }
}
