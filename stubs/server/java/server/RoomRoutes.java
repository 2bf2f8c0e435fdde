// Server stand-in (the app's real servers can't be had): the room area's endpoints.
package server;

import com.alibaba.fastjson.JSON;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Endpoints of the room area, each answered from the request and the stored state: the seats of
 * a sing room (host seat 666, singer seat 0), its queue, admins, blacklist, password, notice and
 * switches, the stage's invites, contestants and votes, plus the room's user lists, follow,
 * leave, check-in, heat, paid barrage, rankings, rocket, report, gift log, mic faces (Lucky 777
 * among them), the H5 game check and a VIP's open-room notice. The rooms
 * themselves are the home area's ({@link HomeRoutes.Rooms}). After each change the server
 * publishes the room message the app's MQTT dispatcher expects (msg_type codes of LinkTypeModel)
 * to the room's topic (its room_id) on the broker named by the system properties
 * sweetchat.mqtt.host and sweetchat.mqtt.port; without them nothing is published.
 */
public final class RoomRoutes {

    public static final String SYNC = "/room-service/room/room/sync_info";
    public static final String UP_MIC = "/room-service/room/mic/upper";
    public static final String DOWN_MIC = "/room-service/room/mic/down";
    public static final String OUT_MIC = "/room-service/room/mic/out";
    public static final String LOCK_MIC = "/room-service/room/mic/lock";
    public static final String UNLOCK_MIC = "/room-service/room/mic/unlock";
    public static final String INVITE_MIC = "/room-service/room/mic/inviteHandle";
    public static final String MIC_STATE = "/room-service/room/mic/state";
    public static final String CLEAR_HEART = "/room-service/room/mic/clearHeartNum";
    public static final String LINE_UP = "/room-service/room/mic/lineUp";
    public static final String UN_LINE_UP = "/room-service/room/mic/unLineUp";
    public static final String LINE_UP_LIST = "/room-service/room/mic/LineUpList";
    public static final String SING_PEOPLE = "/room-service/room/sing/people_num";
    public static final String SING_TYPE_SAVE = "/room-service/room/sing/chage_sing_type";
    public static final String SING_ZC = "/room-service/room/sing/setZcSingStatus";
    public static final String SING_VOTE_SAVE = "/room-service/room/room/save_vote";
    public static final String ONLINE = "/room-service/room/room/online_list_new";
    public static final String FOLLOW = "/room-service/room/mine/follow";
    public static final String LEAVE = "/room-service/room/room/leave";
    public static final String KICK = "/room-service/room/room/kick_out";
    public static final String PWD = "/room-service/room/room/set_password";
    public static final String NOTICE = "/room-service/room/room/save_notice";
    public static final String SAVE_INFO = "/room-service/room/room/save";
    public static final String HEART_SWITCH = "/room-service/room/set_xdz_switch";
    public static final String HOT_RANK = "/room-service/room/room/hot_rank";
    public static final String GET_DYNAMIC = "/room-service/room/room/get_dynamic";
    public static final String SET_DYNAMIC = "/room-service/room/room/set_dynamic";
    public static final String DYNAMIC_CONFIG = "/room-service/room/room/get_dynamic_config";
    public static final String ADMIN_LIST = "/room-service/room/admin/list";
    public static final String ADMIN_ONLINE = "/room-service/room/admin/online_list";
    public static final String ADMIN_ADD = "/room-service/room/admin/add";
    public static final String ADMIN_DEL = "/room-service/room/admin/del";
    public static final String ADMIN_SEARCH = "/room-service/room/admin/search_admin";
    public static final String BLACK_LIST = "/room-service/room/blacklist/list";
    public static final String BLACK_ADD = "/room-service/room/blacklist/add";
    public static final String BLACK_DEL = "/room-service/room/blacklist/del";
    public static final String ROCKET_PROCESS = "/room-service/room/rocket/process";
    /** URL_GET_CHECK_MSG: the room's chat check; the message area answers it (MsgRoutes). */
    public static final String CHECK_MSG = "/api/Check/checkChatMsg2";
    public static final String SIGN_IN = "/api/sign_in/signIn";
    public static final String ADD_HOT = "/api/room/addHot";
    public static final String MIC_ONLINE = "/api/room/updateMicOnlineNum";
    public static final String GIFT_LOG = "/api/user_gift/get_user_giftBy_roomid";
    public static final String REPORT = "/api/user/userReport";
    public static final String BARRAGE = "/api/check/barrage";
    /** URL_GET_RANK_LIST: the mine area serves the path; rank_index 4-6 are the room's rankings. */
    public static final String RANK_BEFORE = "/api/rank/getUserRankBefore";
    public static final String ROCKET_DETAIL = "/room-service/room/rocket/detail";
    public static final String ROCKET_RULE = "/room-service/room/rocket/rule";
    public static final String SING_CAN_LIST = "/room-service/room/sing/LineSingUpList";
    public static final String SING_INVITE = "/room-service/room/sing/submit_invite";
    public static final String SING_INVITE_AGREE = "/room-service/room/sing/check_submit_invite";
    public static final String SING_INVITE_LIST = "/room-service/room/sing/invite_list";
    public static final String SING_VOTE = "/room-service/room/sing/setSingVote";
    public static final String SING_VOTE_LIST = "/room-service/room/sing/VoteSingList";
    public static final String SING_VOTE_CLEAR = "/room-service/room/sing/DelVoteSingList";
    public static final String SING_GIFT = "/api/user_gift/get_sing_gift";
    public static final String ACTIVITY_TIPS = "/api/room/activityTips";
    public static final String LOCK_PRICE = "/room-service/room/room/set_password_need_price";
    public static final String PK_SYNC = "/room-service/room/pk/user_pk_sync";
    /** S_USE_FACE: a seated user's face from the face panel, or the game menu's Lucky 777 draw. */
    public static final String USE_FACE = "/room-service/room/emoji/use";
    /** URL_GET_MICFACE_MF_USE: a magic or VIP face sent to the chosen seats. */
    public static final String USE_MAGIC_FACE = "/room-service/room/emoji/use_magic";
    /** S_ROOM_WEB_IS_GAME: asked before the room opens an H5 game of its game menu or banner. */
    public static final String WEB_GAME = "/api/ten_second/getRoomPlay";
    /** S_URL_VIP_OPEN_ROOM_TIPS: a VIP turns on the room's open-room notice. */
    public static final String VIP_OPEN_ROOM = "/api/room/vipUserOpenRoom";

    /** Seat numbers of a sing room: the host seat, the singer seat and the duet seat. */
    static final int HOST_SEAT = 666;
    static final int SING_SEAT = 0;
    /** The second singer seat: open from an accepted duet invite until its singer leaves it. */
    static final int DUET_SEAT = 1;
    /** Seconds a singer gets on the singer seat. */
    static final int SING_SECONDS = 300;
    static final int MAX_ADMIN = 10;
    static final int PAGE_SIZE = 20;
    /** Rows per page of the sing invite lists (the app takes a shorter page as the last). */
    static final int INVITE_PAGE_SIZE = 30;
    /** Gold a barrage costs (the config's barrage_placeholder says the same). */
    static final int BARRAGE_COINS = 50;
    /** Rocket levels, and the gift points each level needs to launch. */
    static final int ROCKET_LEVELS = 3;
    static final int ROCKET_STEP = 100;
    /** Days of the room check-in (RoomSignModel.max_sign). */
    static final int MAX_SIGN_DAYS = 7;
    /** Diamonds the room's password lock costs (LockRoomNeedZSModel.lock_need_price). */
    static final int LOCK_DIAMONDS = 100;
    /** The face id the game menu's Lucky 777 sends (GameRoutes' lhj_id): the slot-machine face. */
    static final String LUCKY_777 = "Lucky777";
    /** Reels of the Lucky 777 face, and the symbols (0-9) each may stop on. */
    static final int LHJ_REELS = 3;
    static final int LHJ_SYMBOLS = 10;
    /** Diamonds a magic face costs per seat (GiftRoutes' magic list shows the same price). */
    static final int MAGIC_FACE_PRICE = 50;

    static final int CODE_BAD_PARAM = 1002;
    static final int CODE_NO_ROOM = 4004;
    static final int CODE_BLACK = 4003;
    static final int CODE_NOT_ALLOWED = 4010;
    static final int CODE_SEAT_LOCKED = 5001;
    static final int CODE_SEAT_TAKEN = 5002;
    static final int CODE_NO_SEAT = 5003;
    static final int CODE_DONE_ALREADY = 5004;

    private RoomRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        final HomeRoutes.Rooms rooms = store.area(HomeRoutes.Rooms.class, HomeRoutes.Rooms::new);
        final State state = store.area(State.class, State::new);
        final Mqtt mqtt = store.area(Mqtt.class, Mqtt::new);
        final Ctx c = new Ctx(store, rooms, state, mqtt);

        server.route(SYNC, request -> c.sync(request, files(server)));
        server.route(UP_MIC, c::upMic);
        server.route(DOWN_MIC, c::downMic);
        server.route(OUT_MIC, c::outMic);
        server.route(LOCK_MIC, request -> c.lockMic(request, true));
        server.route(UNLOCK_MIC, request -> c.lockMic(request, false));
        server.route(INVITE_MIC, c::inviteMic);
        server.route(MIC_STATE, c::micState);
        server.route(CLEAR_HEART, c::clearHeart);
        server.route(LINE_UP, c::lineUp);
        server.route(UN_LINE_UP, c::unLineUp);
        server.route(LINE_UP_LIST, request -> c.withLive(request, live -> Envelope.ok(c.queueView(live))));
        server.route(SING_PEOPLE, request -> c.withLive(request, live -> Envelope.ok(singNum(live))));
        server.route(SING_TYPE_SAVE, request -> c.saveRoomField(request, "sing_type", "142"));
        server.route(SING_ZC, request -> c.saveRoomField(request, "zc_sing_status", "133"));
        server.route(SING_VOTE_SAVE, c::saveVote);
        server.route(ONLINE, c::online);
        server.route(FOLLOW, c::follow);
        server.route(LEAVE, c::leave);
        server.route(KICK, c::kick);
        server.route(PWD, c::password);
        server.route(NOTICE, c::notice);
        server.route(SAVE_INFO, c::saveInfo);
        server.route(HEART_SWITCH, c::heartSwitch);
        server.route(HOT_RANK, c::hotRank);
        server.route(GET_DYNAMIC, request -> c.withLive(request, live -> Envelope.ok(live.dynamic())));
        server.route(SET_DYNAMIC, c::setDynamic);
        server.route(DYNAMIC_CONFIG, request -> Envelope.ok(listOf("0", "100", "1000", "5000")));
        server.route(ADMIN_LIST, c::adminList);
        server.route(ADMIN_ONLINE, c::adminOnline);
        server.route(ADMIN_ADD, request -> c.setAdmin(request, true));
        server.route(ADMIN_DEL, request -> c.setAdmin(request, false));
        server.route(ADMIN_SEARCH, c::adminSearch);
        server.route(BLACK_LIST, c::blackList);
        server.route(BLACK_ADD, c::blackAdd);
        server.route(BLACK_DEL, c::blackDel);
        server.route(ROCKET_PROCESS, c::rocketProcess);
        server.route(SIGN_IN, c::signIn);
        server.route(ADD_HOT, c::addHot);
        server.route(MIC_ONLINE, request -> Envelope.ok(""));
        server.route(GIFT_LOG, c::giftLog);
        server.route(REPORT, c::report);
        server.route(BARRAGE, c::barrage);
        server.route(ROCKET_DETAIL, c::rocketDetail);
        server.route(ROCKET_RULE, request -> Envelope.ok(rocketRules()));
        server.route(SING_CAN_LIST, request -> c.withLive(request, live -> Envelope.ok(c.contestants(live))));
        server.route(SING_INVITE, c::singInvite);
        server.route(SING_INVITE_AGREE, c::singInviteAnswer);
        server.route(SING_INVITE_LIST, c::singInviteList);
        server.route(SING_VOTE, c::singVote);
        server.route(SING_VOTE_LIST, c::singVoteList);
        server.route(SING_VOTE_CLEAR, c::singVoteClear);
        server.route(SING_GIFT, request -> Envelope.ok(singGift(store)));
        server.route(ACTIVITY_TIPS, c::activityTips);
        server.route(LOCK_PRICE, request -> c.withLive(request,
                live -> Envelope.ok(c.fields("lock_need_price", String.valueOf(LOCK_DIAMONDS)))));
        // The stand-in runs no room PKs, so a sync has nothing to send the room again.
        server.route(PK_SYNC, request -> c.withLive(request, live -> Envelope.ok()));
        server.route(USE_FACE, request -> c.useFace(request, files(server)));
        server.route(USE_MAGIC_FACE, request -> c.useMagicFace(request, files(server)));
        // The room's H5 games run on their own pages: any room may open them.
        server.route(WEB_GAME, request -> c.withLive(request, live -> Envelope.ok("")));
        server.route(VIP_OPEN_ROOM, c::vipOpenRoom);
    }

    /**
     * Where the stand-in names the room's animation files (faces, VIP entry effects): its own
     * address, as the OSS stand-in names uploads. The files themselves are placeholders (the SVGA
     * stand-in decodes nothing).
     */
    static String files(StandInServer server) {
        return server.address() + "/files/";
    }

    /**
     * A room's ranking (URL_GET_RANK_LIST with rank_index 4-6 and room_id, as HRoomRankActivity
     * asks for it): the mine area's handler of that path hands these requests on to this.
     */
    public static String roomRanking(Store store, ApiRequest request) {
        return new Ctx(store, store.area(HomeRoutes.Rooms.class, HomeRoutes.Rooms::new),
                store.area(State.class, State::new), store.area(Mqtt.class, Mqtt::new)).rankBefore(request);
    }

    /**
     * The user's room check-in (RoomSignModel) that the room sync carries as sign_info:
     * whether checked in today, the days checked in of MAX_SIGN_DAYS, and the seconds left of
     * today to check in.
     */
    public static Map<String, Object> signInfo(Store store, String userId) {
        State state = store.area(State.class, State::new);
        Set<String> days;
        synchronized (state) {
            days = new LinkedHashSet<>(state.signIns.getOrDefault(userId, new LinkedHashSet<>()));
        }
        ZonedDateTime now = ZonedDateTime.now();
        long left = Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay(now.getZone())).getSeconds();
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("is_sign", days.contains(Store.today()) ? 1 : 0);
        sign.put("sign_total", days.size());
        sign.put("max_sign", MAX_SIGN_DAYS);
        sign.put("now_second", (int) left);
        return sign;
    }

    /** True when wowo_id is on the room's blacklist (the join of the home area may ask this). */
    public static boolean isBlack(Store store, String roomId, String wowoId) {
        State state = store.area(State.class, State::new);
        synchronized (state) {
            Live live = state.rooms.get(roomId);
            return live != null && live.black.contains(wowoId);
        }
    }

    /**
     * Adds a gift's worth to the heart value of the seat wowo_id sits on in the room (kept there
     * for the room's syncs until the owner clears it); returns the seat's new heart value, 0 when
     * the user sits on no seat.
     */
    static int addHeart(Store store, String roomId, String wowoId, int worth) {
        State state = store.area(State.class, State::new);
        synchronized (state) {
            Live live = state.rooms.get(roomId);
            Integer micNum = live == null ? null : live.seatOf(wowoId);
            if (micNum == null) {
                return 0;
            }
            Map<String, Object> seat = live.seats.get(micNum);
            int heart = PayRoutes.intField(seat, "heart_num") + worth;
            seat.put("heart_num", heart);
            return heart;
        }
    }

    /**
     * The sing room's quick stage gift (SingGiftModel): the cheapest plain gift of the gift
     * catalogue's diamond tab, as gift_id, price, img and use_account; empty when there is none.
     */
    static Map<String, Object> singGift(Store store) {
        GiftRoutes.GiftState gifts = GiftRoutes.state(store);
        Map<String, Object> best = null;
        synchronized (gifts) {
            for (Map<String, Object> gift : gifts.gifts.values()) {
                if ("diamond".equals(gift.get("tab")) && PayRoutes.intField(gift, "is_random_gift") == 0
                        && (best == null || PayRoutes.intField(gift, "price") < PayRoutes.intField(best, "price"))) {
                    best = gift;
                }
            }
        }
        Map<String, Object> model = new LinkedHashMap<>();
        if (best != null) {
            model.put("gift_id", String.valueOf(best.get("gift_id")));
            model.put("price", String.valueOf(best.get("price")));
            model.put("img", best.get("gift_img"));
            model.put("use_account", String.valueOf(best.get("use_account")));
        }
        return model;
    }

    /** The live state of every room the room area has seen, by room_id. */
    public static final class State {
        final Map<String, Live> rooms = new LinkedHashMap<>();
        /** Check-in days by user_id (each a yyyy-MM-dd). */
        final Map<String, Set<String>> signIns = new LinkedHashMap<>();
        /** Reports: wowo_id, to_wowo_id, info. */
        final List<Map<String, Object>> reports = new ArrayList<>();

        /** The reports received so far (copies). */
        public synchronized List<Map<String, Object>> reports() {
            List<Map<String, Object>> copy = new ArrayList<>();
            for (Map<String, Object> report : reports) {
                copy.add(new LinkedHashMap<>(report));
            }
            return copy;
        }
    }

    /** One room's seats, queue, admins, blacklist, users present and switches. */
    static final class Live {
        final Map<Integer, Map<String, Object>> seats = new LinkedHashMap<>();
        final List<String> queue = new ArrayList<>();
        final Set<String> admins = new LinkedHashSet<>();
        final Set<String> black = new LinkedHashSet<>();
        final Set<String> present = new LinkedHashSet<>();
        /** Seat invites waiting for an answer: invited wowo_id to seat. */
        final Map<String, Integer> invites = new LinkedHashMap<>();
        /** Sing invites waiting for an answer: invited wowo_id to {sing_invite_type, inviter}. */
        final Map<String, String[]> singInvites = new LinkedHashMap<>();
        /** Singers of the vote list (who took the singer seat since the last clear), by votes. */
        final Map<String, Integer> votes = new LinkedHashMap<>();
        /** Every vote: voter, singer, time (millis). */
        final List<Map<String, Object>> voteLog = new ArrayList<>();
        /** VIPs (wowo_id) who turned on the room's open-room notice. */
        final Set<String> openNotices = new LinkedHashSet<>();
        String notice = "";
        String heart = "0";
        int dynamicState = 0;
        int dynamicPrice = 0;

        Live() {
            seats.put(HOST_SEAT, emptySeat(HOST_SEAT));
            seats.put(SING_SEAT, emptySeat(SING_SEAT));
        }

        Map<String, Object> dynamic() {
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("state", dynamicState);
            model.put("price", dynamicPrice);
            return model;
        }

        /** The seat wowo_id sits on, or null. */
        Integer seatOf(String wowoId) {
            for (Map.Entry<Integer, Map<String, Object>> seat : seats.entrySet()) {
                if (wowoId != null && wowoId.equals(seat.getValue().get("mic_wowo_id"))) {
                    return seat.getKey();
                }
            }
            return null;
        }
    }

    static Map<String, Object> emptySeat(int micNum) {
        Map<String, Object> seat = new LinkedHashMap<>();
        seat.put("mic_num", micNum);
        seat.put("is_null", 1);
        seat.put("is_lock", 0);
        seat.put("mic_state", 1);
        seat.put("heart_num", 0);
        seat.put("mic_wowo_id", "");
        seat.put("mic_user_id", "");
        seat.put("mic_nickname", "");
        seat.put("mic_icon", "");
        seat.put("sing_second", 0);
        return seat;
    }

    static Map<String, Object> singNum(Live live) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("sing_num", live.queue.size());
        return model;
    }

    static List<Object> listOf(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** The handlers, sharing the stores. Every state change happens under the State lock. */
    static final class Ctx {
        final Store store;
        final HomeRoutes.Rooms rooms;
        final State state;
        final Mqtt mqtt;

        Ctx(Store store, HomeRoutes.Rooms rooms, State state, Mqtt mqtt) {
            this.store = store;
            this.rooms = rooms;
            this.state = state;
            this.mqtt = mqtt;
        }

        interface LiveHandler {
            String handle(Live live);
        }

        /** Runs handler on the request's room, or answers that there is no such room. */
        String withLive(ApiRequest request, LiveHandler handler) {
            String roomId = request.opt("room_id");
            if (roomId == null || rooms.get(roomId) == null) {
                return Envelope.fail(CODE_NO_ROOM, "The room does not exist");
            }
            synchronized (state) {
                return handler.handle(live(roomId));
            }
        }

        Live live(String roomId) {
            return state.rooms.computeIfAbsent(roomId, k -> {
                Live live = new Live();
                Room2Routes.layOut(Room2Routes.roomType(rooms, k), live.seats);
                return live;
            });
        }

        /** The acting user's wowo_id: the named field, else the sender's user_id. */
        String actor(ApiRequest request, String field) {
            String wowoId = request.opt(field);
            if (wowoId != null) {
                return wowoId;
            }
            Map<String, Object> user = store.getUser(request.opt("user_id"));
            return user == null ? null : String.valueOf(user.get("wowo_id"));
        }

        boolean isOwner(String roomId, String wowoId) {
            Map<String, Object> room = rooms.get(roomId);
            return room != null && wowoId != null && wowoId.equals(String.valueOf(room.get("owner_id")));
        }

        /** Owner or admin of the room. */
        boolean canManage(String roomId, Live live, String wowoId) {
            return isOwner(roomId, wowoId) || (wowoId != null && live.admins.contains(wowoId));
        }

        /** The user as UserModel fields, found by wowo_id; null if unknown. */
        Map<String, Object> user(String wowoId) {
            return store.findUser("wowo_id", wowoId);
        }

        String adminIds(Live live) {
            return String.join("###", live.admins);
        }

        void publish(String roomId, String msgType, Map<String, Object> fields) {
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("msg_type", msgType);
            msg.put("room_id", roomId);
            msg.putAll(fields);
            mqtt.publish(roomId, JSON.toJSONString(msg));
        }

        Map<String, Object> fields(Object... pairs) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                map.put(String.valueOf(pairs[i]), pairs[i + 1]);
            }
            return map;
        }

        /** Tells the room a seat changed ("18"). */
        void publishSeat(String roomId, Live live, int micNum, String isBaomic) {
            publish(roomId, "18", fields("mic_num", micNum, "change_micplace_info",
                    new LinkedHashMap<>(live.seats.get(micNum)), "is_baomic", isBaomic));
        }

        /** Whether the room is a sing room (its seat 1 is the duet seat). */
        boolean singRoom(String roomId) {
            int type = Room2Routes.roomType(rooms, roomId);
            return type != Room2Routes.PARTY && type != Room2Routes.MEET;
        }

        /** The singer seats of a sing room: the singer seat, and the duet seat while it is open. */
        List<Object> singSeats(String roomId, Live live) {
            List<Object> sing = new ArrayList<>();
            sing.add(new LinkedHashMap<>(live.seats.get(SING_SEAT)));
            if (singRoom(roomId) && live.seats.containsKey(DUET_SEAT)) {
                sing.add(new LinkedHashMap<>(live.seats.get(DUET_SEAT)));
            }
            return sing;
        }

        /**
         * Tells the room its host and singer seats ("133"), e.g. when the duet seat opens or
         * closes; the host seat goes with it unless hosting is off (zc_sing_status "2").
         */
        void publishSingSeats(String roomId, Live live) {
            Map<String, Object> msg = fields("all_mic_list", singSeats(roomId, live));
            if (!"2".equals(String.valueOf(rooms.get(roomId).get("zc_sing_status")))) {
                msg.put("sing_mic_list", new LinkedHashMap<>(live.seats.get(HOST_SEAT)));
            }
            publish(roomId, "133", msg);
        }

        /** Tells the room its queue changed ("118"). */
        void publishQueue(String roomId, Live live) {
            publish(roomId, "118", fields("userinfos", queueView(live), "sing_num", live.queue.size()));
        }

        /** Tells the room how many are in it ("110"). */
        void publishOnline(String roomId) {
            publish(roomId, "110", fields("update_online_num", String.valueOf(rooms.onlineUsers(roomId).size()),
                    "rank_models", new ArrayList<Object>()));
        }

        List<Map<String, Object>> queueView(Live live) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String wowoId : live.queue) {
                Map<String, Object> user = user(wowoId);
                if (user != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("wowo_id", wowoId);
                    row.put("nickname", user.get("nickname"));
                    row.put("icon_url", user.get("icon_url"));
                    row.put("sex", user.get("sex"));
                    row.put("sing_state", 0);
                    row.put("invite_state", 0);
                    list.add(row);
                }
            }
            return list;
        }

        /** Puts the user on the seat (leaving any other seat), as the seat holder. */
        void seat(String roomId, Live live, int micNum, Map<String, Object> user, String isBaomic) {
            String wowoId = String.valueOf(user.get("wowo_id"));
            Integer old = live.seatOf(wowoId);
            if (old != null && old != micNum) {
                clearSeat(roomId, live, old);
            }
            live.queue.remove(wowoId);
            live.invites.remove(wowoId);
            Map<String, Object> seat = live.seats.get(micNum);
            seat.put("is_null", 0);
            seat.put("mic_state", 1);
            seat.put("mic_wowo_id", wowoId);
            seat.put("mic_user_id", user.get("user_id"));
            seat.put("mic_nickname", user.get("nickname"));
            seat.put("mic_icon", user.get("icon_url"));
            seat.put("sex", user.get("sex"));
            seat.put("sing_second", micNum == SING_SEAT ? SING_SECONDS : 0);
            if (micNum == SING_SEAT) {
                live.votes.putIfAbsent(wowoId, 0);
            }
            publishSeat(roomId, live, micNum, isBaomic);
        }

        /** Empties the seat; a free singer seat goes to the first in the queue. */
        void clearSeat(String roomId, Live live, int micNum) {
            Map<String, Object> seat = live.seats.get(micNum);
            int locked = (Integer) seat.get("is_lock");
            Map<String, Object> empty = emptySeat(micNum);
            empty.put("is_lock", locked);
            live.seats.put(micNum, empty);
            publishSeat(roomId, live, micNum, "0");
            if (micNum == DUET_SEAT && singRoom(roomId)) {
                live.seats.remove(DUET_SEAT);
                publishSingSeats(roomId, live);
            }
            if (micNum == SING_SEAT && locked == 0) {
                while (!live.queue.isEmpty()) {
                    Map<String, Object> next = user(live.queue.remove(0));
                    if (next != null) {
                        seat(roomId, live, SING_SEAT, next, "0");
                        break;
                    }
                }
                publishQueue(roomId, live);
            }
        }

        /** Takes the user off every seat and out of the queue. */
        void removeEverywhere(String roomId, Live live, String wowoId) {
            Integer seat = live.seatOf(wowoId);
            if (seat != null) {
                clearSeat(roomId, live, seat);
            }
            if (live.queue.remove(wowoId)) {
                publishQueue(roomId, live);
            }
            live.invites.remove(wowoId);
        }

        // ---- entering and leaving ----

        /**
         * RoomFirstModel for the user entering (or coming back to) the room, with the user's VIP
         * level and whether it gives the open-room notice (vip_open_room) and that notice is on
         * (open_room). A user new to the room is announced ("111").
         */
        String sync(ApiRequest request, String files) {
            String wowoId = request.opt("wowo_id");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (live.black.contains(wowoId)) {
                    return Envelope.fail(CODE_BLACK, "You are on this room's blacklist");
                }
                Map<String, Object> user = user(wowoId);
                if (user != null && live.present.add(wowoId)) {
                    rooms.enter(wowoId, roomId);
                    publish(roomId, "111", fields("user_info", entryInfo(user, files)));
                    publishOnline(roomId);
                }
                int vipLevel = user == null ? 0 : PayRoutes.intField(user, "vip_level");
                Map<String, Object> first = new LinkedHashMap<>();
                first.put("room_info", roomView(roomId, live, wowoId));
                first.put("admin_ids_new", adminIds(live));
                first.put("sing_micPlaceInfo", new LinkedHashMap<>(live.seats.get(HOST_SEAT)));
                first.put("all_mic_list", singSeats(roomId, live));
                first.put("lineups", new ArrayList<>(live.queue));
                first.put("mic_state_second", 0);
                first.put("vip_level", vipLevel);
                first.put("vip_open_room", vipLevel > 0 ? 1 : 0);
                first.put("open_room", live.openNotices.contains(wowoId) ? 1 : 0);
                Room2Routes.fillSync(Room2Routes.roomType(rooms, roomId), live.seats, first);
                return Envelope.ok(first);
            });
        }

        /**
         * The entering user as the room's entry message shows them (UserModel): a VIP's entry
         * effect (vip_in_room, its animation by tier) and the headwear the user wears (user_head).
         */
        Map<String, Object> entryInfo(Map<String, Object> user, String files) {
            Map<String, Object> info = new LinkedHashMap<>(user);
            info.remove("password");
            int vipLevel = PayRoutes.intField(user, "vip_level");
            if (vipLevel > 0) {
                info.put("vip_in_room", fields("svga", files + "vip_in_room_" + vipLevel + ".svga", "img", ""));
            }
            String headwear = user.get("headwear_ids") == null ? "" : String.valueOf(user.get("headwear_ids")).split("###")[0];
            GiftRoutes.GiftState gifts = GiftRoutes.state(store);
            Map<String, Object> goods;
            synchronized (gifts) {
                goods = gifts.goods.get(headwear);
            }
            info.put("user_head", fields("headwear_ids", headwear, "headwear_img", goods == null ? "" : goods.get("img"),
                    "headwear_name", goods == null ? "" : goods.get("name")));
            return info;
        }

        /**
         * A VIP turns on the room's open-room notice (once per room); the next sync says it is on.
         */
        String vipOpenRoom(ApiRequest request) {
            String wowoId = actor(request, "wowo_id");
            return withLive(request, live -> {
                Map<String, Object> user = user(wowoId);
                if (user == null || PayRoutes.intField(user, "vip_level") <= 0) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only aristocrats can open the room notice");
                }
                if (!live.openNotices.add(wowoId)) {
                    return Envelope.fail(CODE_DONE_ALREADY, "The room notice is on already");
                }
                return Envelope.ok("");
            });
        }

        // ---- mic faces ----

        /**
         * A seated user's face (a face of the face panel's list, or Lucky 777 with a random draw of
         * its reels) plays on their seat for the room ("37").
         */
        String useFace(ApiRequest request, String files) {
            String wowoId = request.opt("wowo_id");
            String id = request.opt("id");
            return withLive(request, live -> {
                Map<String, Object> user = user(wowoId);
                Map<String, Object> face = LUCKY_777.equals(id) ? luckyFace() : face(id, "face");
                if (user == null || face == null) {
                    return Envelope.fail(CODE_BAD_PARAM, "Unknown user or face");
                }
                if (live.seatOf(wowoId) == null) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Take a seat to use faces");
                }
                publishFace(request.opt("room_id"), user, face, files, listOf(user));
                return Envelope.ok("");
            });
        }

        /**
         * A magic face (MAGIC_FACE_PRICE diamonds per seat and time) or a VIP face (for VIPs) sent
         * num times to the seated users of to_wowo_ids, or to the sender's own seat when none is
         * named; it plays on their seats for the room ("37"). Answers the sender's new balances.
         */
        String useMagicFace(ApiRequest request, String files) {
            String wowoId = request.opt("wowo_id");
            String to = request.opt("to_wowo_ids");
            Map<String, Object> vip = face(request.opt("id"), "vip");
            Map<String, Object> face = vip != null ? vip : face(request.opt("id"), "magic");
            Map<String, Object> user = user(wowoId);
            List<Object> targets = new ArrayList<>();
            String refused = withLive(request, live -> {
                if (user == null || face == null) {
                    return Envelope.fail(CODE_BAD_PARAM, "Unknown user or face");
                }
                if (vip != null && PayRoutes.intField(user, "vip_level") <= 0) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only aristocrats can send this face");
                }
                for (String target : to == null || to.isEmpty() ? new String[]{wowoId} : to.split("###")) {
                    if (live.seatOf(target) == null) {
                        return Envelope.fail(CODE_NO_SEAT, "Faces go to users on a seat");
                    }
                    targets.add(user(target));
                }
                return null;
            });
            if (refused != null) {
                return refused;
            }
            int cost = PayRoutes.intField(face, "price") * Math.max(1, request.getInt("num", 1)) * targets.size();
            String userId = String.valueOf(user.get("user_id"));
            Map<String, Object> paid = cost > 0 ? PayRoutes.spend(store, userId, 1, cost, "Magic faces") : store.getUser(userId);
            if (paid == null) {
                return Envelope.fail(CODE_NOT_ALLOWED, "Insufficient diamonds");
            }
            publishFace(request.opt("room_id"), user, face, files, targets);
            paid.remove("password");
            return Envelope.ok(paid);
        }

        /** The face of that id in the face catalogue's kind ("face", "vip", "magic"), or null. */
        Map<String, Object> face(String id, String kind) {
            for (Map<String, Object> face : GiftRoutes.faces(kind, "magic".equals(kind) ? MAGIC_FACE_PRICE : 0, false)) {
                if (face.get("id").equals(id)) {
                    return face;
                }
            }
            return null;
        }

        /** The Lucky 777 face: a slot machine ("lhj") whose reels stop on a random draw. */
        Map<String, Object> luckyFace() {
            List<Integer> reels = new ArrayList<>();
            for (int i = 0; i < LHJ_REELS; i++) {
                reels.add(ThreadLocalRandom.current().nextInt(LHJ_SYMBOLS));
            }
            return fields("id", LUCKY_777, "face_name", "Lucky 777", "s_micface", "lhj", "is_random", 1,
                    "random_num", LHJ_REELS, "result", reels);
        }

        /** Tells the room ("37") that the sender's face plays on each target's seat. */
        void publishFace(String roomId, Map<String, Object> sender, Map<String, Object> face, String files, List<Object> targets) {
            Map<String, Object> model = new LinkedHashMap<>(face);
            model.put("face_file_url", files + "emoji_" + face.get("id") + ".svga");
            List<Object> toInfo = new ArrayList<>();
            for (Object target : targets) {
                Map<?, ?> user = (Map<?, ?>) target;
                toInfo.add(fields("to_wowo_id", user.get("wowo_id"), "to_nickname", user.get("nickname"),
                        "to_icon_url", user.get("icon_url")));
            }
            Map<String, Object> from = new LinkedHashMap<>(sender);
            from.remove("password");
            publish(roomId, "37", fields("wowo_id", sender.get("wowo_id"), "m_user_info", from,
                    "micFaceModel", model, "to_info", toInfo));
        }

        /**
         * The room for viewer, with its admins, its owner's guild (soc_id, when the owner is in one)
         * and the viewer's room check-in (sign_info).
         */
        Map<String, Object> roomView(String roomId, Live live, String viewer) {
            Map<String, Object> room = rooms.view(roomId, viewer);
            room.put("admin_id_new", adminIds(live));
            String guild = MsgRoutes.guildOf(store, String.valueOf(room.get("owner_id")));
            if (guild != null) {
                room.put("soc_id", guild);
            }
            Map<String, Object> user = user(viewer);
            if (user != null) {
                room.put("sign_info", signInfo(store, String.valueOf(user.get("user_id"))));
            }
            return room;
        }

        String leave(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                removeEverywhere(roomId, live, wowoId);
                live.present.remove(wowoId);
                rooms.leave(wowoId, roomId);
                publishOnline(roomId);
                return Envelope.ok("");
            });
        }

        String follow(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            String roomId = request.opt("room_id");
            if (wowoId == null || roomId == null || !rooms.follow(wowoId, roomId)) {
                return Envelope.fail(CODE_NO_ROOM, "The room does not exist");
            }
            return Envelope.ok("");
        }

        String online(ApiRequest request) {
            return withLive(request, live -> {
                List<Map<String, Object>> users = new ArrayList<>();
                for (String wowoId : rooms.onlineUsers(request.opt("room_id"))) {
                    Map<String, Object> user = user(wowoId);
                    if (user != null) {
                        users.add(user);
                    }
                }
                return Envelope.ok(page(users, request.getInt("page", 1)));
            });
        }

        <T> List<T> page(List<T> all, int page) {
            int from = Math.max(0, (page - 1) * PAGE_SIZE);
            if (from >= all.size()) {
                return new ArrayList<>();
            }
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        }

        // ---- seats ----

        String upMic(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            int micNum = request.getInt("mic_num", -1);
            String isBaomic = request.opt("is_baomic") == null ? "0" : request.opt("is_baomic");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                Map<String, Object> user = user(wowoId);
                if (user == null) {
                    return Envelope.fail(CODE_BAD_PARAM, "Unknown user");
                }
                Map<String, Object> seat = live.seats.get(micNum);
                if (seat == null) {
                    return Envelope.fail(CODE_NO_SEAT, "No such seat");
                }
                if ((Integer) seat.get("is_lock") == 1) {
                    return Envelope.fail(CODE_SEAT_LOCKED, "This seat is locked");
                }
                if ((Integer) seat.get("is_null") == 0 && !wowoId.equals(seat.get("mic_wowo_id"))) {
                    return Envelope.fail(CODE_SEAT_TAKEN, "This seat is taken");
                }
                // An invite to this seat (a seat invite, or an accepted host invite) lets a member host.
                Integer invited = live.invites.get(wowoId);
                boolean byInvite = invited != null && invited == micNum;
                if (micNum == HOST_SEAT && !canManage(roomId, live, wowoId) && !byInvite) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can host");
                }
                if (micNum == DUET_SEAT && singRoom(roomId) && !byInvite) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the invited singer can sing the duet");
                }
                seat(roomId, live, micNum, user, isBaomic);
                return Envelope.ok("");
            });
        }

        String downMic(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            int micNum = request.getInt("mic_num", -1);
            return withLive(request, live -> {
                Map<String, Object> seat = live.seats.get(micNum);
                if (seat == null || wowoId == null || !wowoId.equals(seat.get("mic_wowo_id"))) {
                    return Envelope.fail(CODE_NO_SEAT, "You are not on this seat");
                }
                clearSeat(request.opt("room_id"), live, micNum);
                return Envelope.ok("");
            });
        }

        String outMic(ApiRequest request) {
            String sender = actor(request, "send_wowo_id");
            String target = request.opt("to_wowo_id");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, sender)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                Integer seat = live.seatOf(target);
                if (seat == null) {
                    return Envelope.fail(CODE_NO_SEAT, "The user is not on a seat");
                }
                clearSeat(roomId, live, seat);
                return Envelope.ok("");
            });
        }

        String lockMic(ApiRequest request, boolean lock) {
            String sender = actor(request, "send_wowo_id");
            int micNum = request.getInt("mic_num", -2);
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, sender)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                List<Integer> nums = new ArrayList<>();
                if (micNum == -1) {
                    nums.addAll(live.seats.keySet());
                } else if (live.seats.containsKey(micNum)) {
                    nums.add(micNum);
                } else {
                    return Envelope.fail(CODE_NO_SEAT, "No such seat");
                }
                for (int num : nums) {
                    live.seats.get(num).put("is_lock", lock ? 1 : 0);
                }
                publish(roomId, lock ? "39" : "48", fields("mic_num", micNum));
                return Envelope.ok("");
            });
        }

        String inviteMic(ApiRequest request) {
            String sender = actor(request, "send_wowo_id");
            String target = request.opt("to_wowo_id");
            int micNum = request.getInt("mic_num", -1);
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, sender)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                Map<String, Object> seat = live.seats.get(micNum);
                if (seat == null || user(target) == null) {
                    return Envelope.fail(CODE_NO_SEAT, "No such seat or user");
                }
                if ((Integer) seat.get("is_lock") == 1) {
                    return Envelope.fail(CODE_SEAT_LOCKED, "This seat is locked");
                }
                live.invites.put(target, micNum);
                publish(roomId, "131", fields("roomid", roomId, "to_wowo_id", target, "mic_num", micNum));
                return Envelope.ok("");
            });
        }

        /**
         * Opens (1) or closes (0) a seat's mic. Users may do it on their own seat, the owner and
         * admins on any seat.
         */
        String micState(ApiRequest request) {
            String sender = actor(request, "send_wowo_id");
            int micNum = request.getInt("mic_num", -1);
            int micState = request.getInt("mic_state", 1);
            boolean vip = "1".equals(request.opt("is_vip")) && request.opt("to_wowo_id") != null;
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                Map<String, Object> seat = live.seats.get(micNum);
                if (vip) {
                    AdminRoutes.vipSilenced(store, roomId, request.opt("to_wowo_id"), micState == 0);
                    if (seat == null) {
                        return Envelope.ok(fields("info", ""));
                    }
                }
                if (seat == null) {
                    return Envelope.fail(CODE_NO_SEAT, "No such seat");
                }
                if (!canManage(roomId, live, sender) && !String.valueOf(sender).equals(seat.get("mic_wowo_id"))) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                seat.put("mic_state", micState);
                publish(roomId, "47", fields("mic_num", micNum, "change_micplace_info", fields("mic_state", micState)));
                return Envelope.ok(fields("info", ""));
            });
        }

        String clearHeart(ApiRequest request) {
            String sender = actor(request, "send_wowo_id");
            int micNum = request.getInt("mic_num", -1);
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, sender)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                for (Map.Entry<Integer, Map<String, Object>> seat : live.seats.entrySet()) {
                    if (micNum == -1 || seat.getKey() == micNum) {
                        seat.getValue().put("heart_num", 0);
                    }
                }
                publish(roomId, "132", fields("mic_num", micNum));
                return Envelope.ok("");
            });
        }

        // ---- the singer queue ----

        String lineUp(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                Map<String, Object> user = user(wowoId);
                if (user == null) {
                    return Envelope.fail(CODE_BAD_PARAM, "Unknown user");
                }
                if (live.queue.contains(wowoId) || Integer.valueOf(SING_SEAT).equals(live.seatOf(wowoId))) {
                    return Envelope.fail(CODE_DONE_ALREADY, "You are already in line");
                }
                Map<String, Object> seat = live.seats.get(SING_SEAT);
                if ((Integer) seat.get("is_null") == 1 && (Integer) seat.get("is_lock") == 0) {
                    seat(roomId, live, SING_SEAT, user, "0");
                } else {
                    live.queue.add(wowoId);
                }
                publishQueue(roomId, live);
                return Envelope.ok("");
            });
        }

        String unLineUp(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            String target = request.opt("to_wowo_id") == null ? wowoId : request.opt("to_wowo_id");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!target.equals(wowoId) && !canManage(roomId, live, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                if (!live.queue.remove(target)) {
                    return Envelope.fail(CODE_BAD_PARAM, "Not in line");
                }
                publishQueue(roomId, live);
                return Envelope.ok("");
            });
        }

        // ---- room settings ----

        /** Saves one room field (owner or admin) and, when msgType is given, tells the room. */
        String saveRoomField(ApiRequest request, String field, String msgType) {
            String wowoId = actor(request, "wowo_id");
            String value = request.opt(field);
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                if (value == null) {
                    return Envelope.fail(CODE_BAD_PARAM, field + " is required");
                }
                rooms.update(roomId, fields(field, value));
                if ("133".equals(msgType)) {
                    // Hosting off empties the host seat; the room hears its seats either way.
                    if ("2".equals(value) && (Integer) live.seats.get(HOST_SEAT).get("is_null") == 0) {
                        clearSeat(roomId, live, HOST_SEAT);
                    }
                    publishSingSeats(roomId, live);
                } else if (msgType != null) {
                    publish(roomId, msgType, fields(field, value));
                }
                return Envelope.ok("");
            });
        }

        String saveVote(ApiRequest request) {
            String wowoId = actor(request, "wowo_id");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                Map<String, Object> changes = new LinkedHashMap<>();
                if (request.opt("vote_state") != null) {
                    changes.put("vote_state", request.opt("vote_state"));
                }
                if (request.opt("vote") != null) {
                    changes.put("vote", request.opt("vote"));
                }
                rooms.update(roomId, changes);
                Map<String, Object> room = rooms.get(roomId);
                publish(roomId, "141", fields("vote_state", room.get("vote_state"), "vote", room.get("vote")));
                return Envelope.ok("");
            });
        }

        /**
         * The room's activity prompt (RoomActivityTipsModel): the activity of the activity centre
         * (MineRoutes) that is running in this room now, the one of activity_id when it is sent;
         * title, info and its cover as img. No running activity gives an empty model (no prompt).
         */
        String activityTips(ApiRequest request) {
            String roomId = request.opt("room_id");
            String activityId = request.opt("activity_id");
            if (roomId == null || rooms.get(roomId) == null) {
                return Envelope.fail(CODE_NO_ROOM, "The room does not exist");
            }
            MineRoutes.Activities activities = store.area(MineRoutes.Activities.class, MineRoutes.Activities::new);
            Map<String, Object> tips = new LinkedHashMap<>();
            synchronized (activities) {
                for (Map<String, Object> activity : activities.all) {
                    if (roomId.equals(String.valueOf(activity.get("room_id")))
                            && (activityId == null || activityId.equals(String.valueOf(activity.get("id"))))
                            && MineRoutes.activityStatus(activity) == MineRoutes.ACTIVITY_RUNNING) {
                        tips.put("title", activity.get("title"));
                        tips.put("info", activity.get("info"));
                        tips.put("img", activity.get("banner_url"));
                        break;
                    }
                }
            }
            return Envelope.ok(tips);
        }

        /** Sets (non-empty) or clears (empty) the room password; owner or admin only. */
        String password(ApiRequest request) {
            String wowoId = actor(request, "wowo_id");
            String password = request.get("password") == null ? "" : request.get("password").trim();
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                rooms.update(roomId, fields("password", password));
                publish(roomId, "123", fields("password", password.isEmpty() ? "" : "1"));
                return Envelope.ok("");
            });
        }

        String notice(ApiRequest request) {
            String wowoId = actor(request, "wowo_id");
            String notice = request.opt("notice");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                if (notice == null) {
                    return Envelope.fail(CODE_BAD_PARAM, "The notice is empty");
                }
                live.notice = notice;
                publish(roomId, "130", fields("notice", notice));
                return Envelope.ok("");
            });
        }

        /** Room name, info, theme and background; the room hears the new settings ("29"). */
        String saveInfo(ApiRequest request) {
            String wowoId = actor(request, "wowo_id");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                Map<String, Object> changes = new LinkedHashMap<>();
                for (String field : new String[]{"room_name", "room_info", "room_theme", "room_icon", "room_bg_id"}) {
                    if (request.opt(field) != null) {
                        changes.put(field, request.opt(field));
                    }
                }
                if (changes.containsKey("room_name") && String.valueOf(changes.get("room_name")).trim().isEmpty()) {
                    return Envelope.fail(CODE_BAD_PARAM, "The room name is empty");
                }
                rooms.update(roomId, changes);
                publish(roomId, "29", fields("room_info", roomView(roomId, live, wowoId)));
                return Envelope.ok("");
            });
        }

        String heartSwitch(ApiRequest request) {
            String wowoId = actor(request, "wowo_id");
            String status = "1".equals(request.opt("status")) ? "1" : "0";
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                live.heart = status;
                publish(roomId, "127", fields("status", status));
                return Envelope.ok("");
            });
        }

        String setDynamic(ApiRequest request) {
            String wowoId = actor(request, "wowo_id");
            return withLive(request, live -> {
                if (!canManage(request.opt("room_id"), live, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                live.dynamicState = request.getInt("state", live.dynamicState);
                live.dynamicPrice = request.getInt("price", live.dynamicPrice);
                return Envelope.ok(live.dynamic());
            });
        }

        // ---- moderation ----

        String kick(ApiRequest request) {
            String wowoId = actor(request, "wowo_id");
            String target = request.opt("kick_wowo_id");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                if (target == null || isOwner(roomId, target)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "The owner cannot be kicked out");
                }
                throwOut(roomId, live, target);
                if ("1".equals(request.opt("is_vip"))) {
                    AdminRoutes.vipKickedOut(store, roomId, target);
                }
                return Envelope.ok("");
            });
        }

        /** Takes the user off seats and queue, out of the room, and tells the room ("22"). */
        void throwOut(String roomId, Live live, String target) {
            removeEverywhere(roomId, live, target);
            live.present.remove(target);
            rooms.leave(target, roomId);
            publish(roomId, "22", fields("to_wowo_id", target));
            publishOnline(roomId);
        }

        String blackAdd(ApiRequest request) {
            String wowoId = actor(request, "wowo_id");
            String target = request.opt("to_wowo_id");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                if (target == null || user(target) == null || isOwner(roomId, target)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "This user cannot be blacklisted");
                }
                live.black.add(target);
                live.admins.remove(target);
                throwOut(roomId, live, target);
                return Envelope.ok("");
            });
        }

        String blackDel(ApiRequest request) {
            String wowoId = actor(request, "wowo_id");
            String target = request.opt("to_wowo_id");
            return withLive(request, live -> {
                if (!canManage(request.opt("room_id"), live, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
                }
                if (!live.black.remove(target)) {
                    return Envelope.fail(CODE_BAD_PARAM, "The user is not on the blacklist");
                }
                return Envelope.ok("");
            });
        }

        String blackList(ApiRequest request) {
            return withLive(request, live -> {
                List<Map<String, Object>> users = new ArrayList<>();
                for (String wowoId : live.black) {
                    Map<String, Object> user = user(wowoId);
                    if (user != null) {
                        users.add(user);
                    }
                }
                return Envelope.ok(page(users, request.getInt("page", 1)));
            });
        }

        // ---- admins ----

        /** Only the owner names or removes admins; at most MAX_ADMIN. The room hears "42". */
        String setAdmin(ApiRequest request, boolean add) {
            String wowoId = actor(request, "wowo_id");
            String target = request.opt("admin_id");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!isOwner(roomId, wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner can change admins");
                }
                if (target == null || user(target) == null || isOwner(roomId, target)) {
                    return Envelope.fail(CODE_BAD_PARAM, "Unknown user");
                }
                if (add) {
                    if (live.admins.contains(target)) {
                        return Envelope.fail(CODE_DONE_ALREADY, "Already an admin");
                    }
                    if (live.admins.size() >= MAX_ADMIN) {
                        return Envelope.fail(CODE_NOT_ALLOWED, "The room has the most admins it can have");
                    }
                    live.admins.add(target);
                } else if (!live.admins.remove(target)) {
                    return Envelope.fail(CODE_BAD_PARAM, "Not an admin");
                }
                publish(roomId, "42", fields("admin_ids_new", adminIds(live)));
                return Envelope.ok("");
            });
        }

        String adminList(ApiRequest request) {
            return withLive(request, live -> {
                List<Map<String, Object>> admins = new ArrayList<>();
                for (String wowoId : live.admins) {
                    Map<String, Object> user = user(wowoId);
                    if (user != null) {
                        admins.add(user);
                    }
                }
                return Envelope.ok(fields("list", admins, "max_admin", MAX_ADMIN));
            });
        }

        /** The room's audience: users in it who are neither owner nor admin. */
        String adminOnline(ApiRequest request) {
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                List<Map<String, Object>> audience = new ArrayList<>();
                for (String wowoId : rooms.onlineUsers(roomId)) {
                    Map<String, Object> user = user(wowoId);
                    if (user != null && !isOwner(roomId, wowoId) && !live.admins.contains(wowoId)) {
                        audience.add(user);
                    }
                }
                return Envelope.ok(fields("count", audience.size(), "list", page(audience, request.getInt("page", 1))));
            });
        }

        /**
         * Users whose wowo_id or nickname holds keyword, each with their role in the room as
         * api_identity (0 the owner, 1 an admin, 2 anyone else).
         */
        String adminSearch(ApiRequest request) {
            String keyword = request.opt("keyword");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                List<Map<String, Object>> found = new ArrayList<>();
                if (keyword != null) {
                    String key = keyword.toLowerCase();
                    for (Map<String, Object> user : store.users()) {
                        String wowoId = String.valueOf(user.get("wowo_id"));
                        int identity = isOwner(roomId, wowoId) ? 0 : live.admins.contains(wowoId) ? 1 : 2;
                        if (wowoId.contains(key) || String.valueOf(user.get("nickname")).toLowerCase().contains(key)) {
                            user.put("api_identity", identity);
                            found.add(user);
                        }
                    }
                }
                return Envelope.ok(found);
            });
        }

        // ---- chat, heat, check-in, report, gift log, rocket ----

        String addHot(ApiRequest request) {
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                Object hot = rooms.get(roomId).get("hot");
                int value = hot instanceof Number ? ((Number) hot).intValue() : 0;
                rooms.update(roomId, fields("hot", value + 1));
                return Envelope.ok("");
            });
        }

        /** The room's heat and its top three gift senders (Rank3Model). */
        String hotRank(ApiRequest request) {
            String roomId = request.opt("room_id");
            if (roomId == null || rooms.get(roomId) == null) {
                return Envelope.fail(CODE_NO_ROOM, "The room does not exist");
            }
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> row : ranking(roomId, 5, 0, Long.MAX_VALUE, 3)) {
                top.add(fields("wowo_id", row.get("wowo_id"), "icon_url", row.get("icon_url")));
            }
            return Envelope.ok(fields("hot", rooms.get(roomId).get("hot"), "rank_models", top));
        }

        /** One check-in per user and day, MAX_SIGN_DAYS days in all. */
        String signIn(ApiRequest request) {
            String userId = request.opt("user_id");
            if (userId == null || store.getUser(userId) == null) {
                return Envelope.fail(CODE_BAD_PARAM, "Unknown user");
            }
            synchronized (state) {
                Set<String> days = state.signIns.computeIfAbsent(userId, k -> new LinkedHashSet<>());
                if (days.contains(Store.today())) {
                    return Envelope.fail(CODE_DONE_ALREADY, "You have checked in today");
                }
                if (days.size() >= MAX_SIGN_DAYS) {
                    return Envelope.fail(CODE_DONE_ALREADY, "The check-in is complete");
                }
                days.add(Store.today());
            }
            return Envelope.ok("");
        }

        String report(ApiRequest request) {
            String wowoId = actor(request, "wowo_id");
            String target = request.opt("to_wowo_id");
            String info = request.opt("info");
            if (target == null || user(target) == null) {
                return Envelope.fail(CODE_BAD_PARAM, "Unknown user");
            }
            if (info == null) {
                return Envelope.fail(CODE_BAD_PARAM, "Please say what happened");
            }
            synchronized (state) {
                state.reports.add(fields("wowo_id", wowoId, "to_wowo_id", target, "info", info));
            }
            return Envelope.ok("");
        }

        /** The room's gifts (from the gift area's send log), newest first, PAGE_SIZE after lastid. */
        String giftLog(ApiRequest request) {
            String roomId = request.opt("room_id");
            if (roomId == null || rooms.get(roomId) == null) {
                return Envelope.fail(CODE_NO_ROOM, "The room does not exist");
            }
            GiftRoutes.GiftState gifts = GiftRoutes.state(store);
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (gifts) {
                for (int i = gifts.sent.size() - 1; i >= 0; i--) {
                    Map<String, Object> sent = gifts.sent.get(i);
                    if (roomId.equals(String.valueOf(sent.get("room_id")))) {
                        rows.add(giftRow(gifts, i, sent));
                    }
                }
            }
            int after = request.getInt("lastid", -1);
            List<Map<String, Object>> pageRows = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                if ((after < 0 || Integer.parseInt(String.valueOf(row.get("id"))) < after) && pageRows.size() < PAGE_SIZE) {
                    pageRows.add(row);
                }
            }
            return Envelope.ok(pageRows);
        }

        Map<String, Object> giftRow(GiftRoutes.GiftState gifts, int index, Map<String, Object> sent) {
            Map<String, Object> from = store.getUser(String.valueOf(sent.get("from")));
            Map<String, Object> to = store.getUser(String.valueOf(sent.get("to")));
            Map<String, Object> gift = gifts.gifts.get(String.valueOf(sent.get("gift_id")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(index + 1));
            row.put("wowo_id", from == null ? "" : from.get("wowo_id"));
            row.put("nickname", from == null ? "" : from.get("nickname"));
            row.put("icon_url", from == null ? "" : from.get("icon_url"));
            row.put("to_wowo_id", to == null ? "" : to.get("wowo_id"));
            row.put("to_nickname", to == null ? "" : to.get("nickname"));
            row.put("gift_name", gift == null ? "" : gift.get("gift_name"));
            row.put("gift_img", gift == null ? "" : gift.get("gift_img"));
            row.put("quantity", sent.get("quantity"));
            row.put("add_time", String.valueOf(sent.get("time")));
            return row;
        }

        /** The rocket fills with the gifts sent in the room: ROCKET_STEP per level. */
        String rocketProcess(ApiRequest request) {
            String roomId = request.opt("room_id");
            if (roomId == null || rooms.get(roomId) == null) {
                return Envelope.fail(CODE_NO_ROOM, "The room does not exist");
            }
            int total = rocketPoints(roomId);
            return Envelope.ok(fields("level", total / ROCKET_STEP + 1, "current", total % ROCKET_STEP, "open", ROCKET_STEP,
                    "last_open_num", total / ROCKET_STEP, "svga", ""));
        }

        // ---- barrage ----

        /**
         * A barrage costs BARRAGE_COINS gold. money_type "2" pays with gold only; when the gold
         * is short but diamonds (at exchange_ratio) would cover it the reply asks for that
         * (money_type "2"), when nothing covers it the reply asks to top up (money_type "1").
         * money_type "1" lets diamonds make up what the gold lacks. A paid barrage answers the
         * new balances and the checked text (money_type "0").
         */
        String barrage(ApiRequest request) {
            String userId = request.opt("user_id");
            Map<String, Object> user = store.getUser(userId);
            if (user == null) {
                return Envelope.fail(CODE_BAD_PARAM, "Unknown user");
            }
            String roomId = request.opt("room_id");
            if (roomId == null || rooms.get(roomId) == null) {
                return Envelope.fail(CODE_NO_ROOM, "The room does not exist");
            }
            String checked = MsgRoutes.checkMsg(store.area(MsgRoutes.MsgState.class, MsgRoutes.MsgState::new), request);
            if (!JSON.parseObject(checked).getBooleanValue("successed")) {
                return checked;
            }
            String msg = request.opt("msg");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("content", msg);
            reply.put("head_url", user.get("icon_url"));
            reply.put("icon_url", "");
            synchronized (PayRoutes.class) {
                int coins = PayRoutes.intField(user, "coin_num");
                int diamonds = PayRoutes.intField(user, "diamond_num");
                int ratio = Math.max(1, PayRoutes.intField(store.config(), "exchange_ratio"));
                String moneyType = "0";
                if (coins >= BARRAGE_COINS) {
                    user = PayRoutes.spend(store, userId, 2, BARRAGE_COINS, "Barrage");
                } else if (coins + diamonds * ratio < BARRAGE_COINS) {
                    moneyType = "1";
                } else if (!"1".equals(request.opt("money_type"))) {
                    moneyType = "2";
                } else {
                    int missing = BARRAGE_COINS - coins;
                    if (coins > 0) {
                        PayRoutes.spend(store, userId, 2, coins, "Barrage");
                    }
                    user = PayRoutes.spend(store, userId, 1, (missing + ratio - 1) / ratio, "Barrage");
                }
                reply.put("money_type", moneyType);
                reply.put("coin_num", PayRoutes.intField(user, "coin_num"));
                reply.put("diamond_num", PayRoutes.intField(user, "diamond_num"));
            }
            return Envelope.ok(reply);
        }

        // ---- rankings ----

        /**
         * RankAllModel of a room (or of the whole app without room_id): rank_index 4 the gift
         * value received, 5 the gift value sent, 6 the sing votes received; date_index 0 today
         * (before_info: yesterday's top 3), 1 this week (last week's), 2 all time (none).
         */
        String rankBefore(ApiRequest request) {
            String roomId = request.opt("room_id");
            int rankIndex = request.getInt("rank_index", 4);
            int dateIndex = request.getInt("date_index", 0);
            if (rankIndex < 4 || rankIndex > 6) {
                return Envelope.fail(CODE_BAD_PARAM, "Unknown ranking");
            }
            ZonedDateTime now = ZonedDateTime.now();
            ZonedDateTime day = now.toLocalDate().atStartOfDay(now.getZone());
            long start;
            long before;
            if (dateIndex == 1) {
                ZonedDateTime week = day.minusDays(day.getDayOfWeek().getValue() - 1);
                start = week.toInstant().toEpochMilli();
                before = week.minusWeeks(1).toInstant().toEpochMilli();
            } else if (dateIndex == 2) {
                start = 0;
                before = -1;
            } else {
                start = day.toInstant().toEpochMilli();
                before = day.minusDays(1).toInstant().toEpochMilli();
            }
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("now_info", ranking(roomId, rankIndex, start, Long.MAX_VALUE, Integer.MAX_VALUE));
            all.put("before_info", before < 0 ? new ArrayList<>() : ranking(roomId, rankIndex, before, start, 3));
            return Envelope.ok(all);
        }

        /** RankModel rows, highest first, of the points earned in [from, to). */
        List<Map<String, Object>> ranking(String roomId, int rankIndex, long from, long to, int max) {
            Map<String, Integer> points = new LinkedHashMap<>();
            if (rankIndex == 6) {
                synchronized (state) {
                    for (Map.Entry<String, Live> room : state.rooms.entrySet()) {
                        if (roomId == null || roomId.equals(room.getKey())) {
                            for (Map<String, Object> vote : room.getValue().voteLog) {
                                long time = (Long) vote.get("time");
                                if (time >= from && time < to) {
                                    points.merge(String.valueOf(vote.get("singer")), 1, Integer::sum);
                                }
                            }
                        }
                    }
                }
            } else {
                GiftRoutes.GiftState gifts = GiftRoutes.state(store);
                synchronized (gifts) {
                    for (Map<String, Object> sent : gifts.sent) {
                        long time = ((Number) sent.get("time")).longValue();
                        if ((roomId == null || roomId.equals(String.valueOf(sent.get("room_id")))) && time >= from && time < to) {
                            Map<String, Object> user = store.getUser(String.valueOf(sent.get(rankIndex == 4 ? "to" : "from")));
                            Map<String, Object> gift = gifts.gifts.get(String.valueOf(sent.get("gift_id")));
                            if (user != null) {
                                points.merge(String.valueOf(user.get("wowo_id")),
                                        PayRoutes.intField(gift, "price") * PayRoutes.intField(sent, "quantity"), Integer::sum);
                            }
                        }
                    }
                }
            }
            List<Map.Entry<String, Integer>> order = new ArrayList<>(points.entrySet());
            order.sort((a, b) -> b.getValue() - a.getValue());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : order) {
                Map<String, Object> user = user(entry.getKey());
                if (user != null && rows.size() < max) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("wowo_id", entry.getKey());
                    row.put("nickname", user.get("nickname"));
                    row.put("icon_url", user.get("icon_url"));
                    row.put("sex", user.get("sex"));
                    row.put("count", String.valueOf(entry.getValue()));
                    row.put("count_new", entry.getValue());
                    row.put("in_room_id", "");
                    rows.add(row);
                }
            }
            return rows;
        }

        // ---- rocket levels ----

        /** The rocket's points in the room: one per gift sent in it. */
        int rocketPoints(String roomId) {
            GiftRoutes.GiftState gifts = GiftRoutes.state(store);
            int total = 0;
            synchronized (gifts) {
                for (Map<String, Object> sent : gifts.sent) {
                    if (roomId.equals(String.valueOf(sent.get("room_id")))) {
                        total += PayRoutes.intField(sent, "quantity");
                    }
                }
            }
            return total;
        }

        /**
         * RoomRocketModel of each level: open_status 0 not reached, 1 filling, 2 launched (with
         * its top senders in bang and how far each is behind the one before).
         */
        String rocketDetail(ApiRequest request) {
            String roomId = request.opt("room_id");
            if (roomId == null || rooms.get(roomId) == null) {
                return Envelope.fail(CODE_NO_ROOM, "The room does not exist");
            }
            int points = rocketPoints(roomId);
            List<Map<String, Object>> top = ranking(roomId, 5, 0, Long.MAX_VALUE, 3);
            List<Map<String, Object>> levels = new ArrayList<>();
            for (int level = 1; level <= ROCKET_LEVELS; level++) {
                int reached = points - (level - 1) * ROCKET_STEP;
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("level", level);
                model.put("open", ROCKET_STEP);
                model.put("current", Math.max(0, Math.min(ROCKET_STEP, reached)));
                model.put("open_status", reached >= ROCKET_STEP ? 2 : reached >= 0 ? 1 : 0);
                model.put("last_open_num", reached >= ROCKET_STEP ? 1 : 0);
                model.put("image", "");
                model.put("lock_image", "");
                model.put("reward_list", new ArrayList<>());
                List<Map<String, Object>> bang = new ArrayList<>();
                if (reached >= ROCKET_STEP) {
                    for (int i = 0; i < top.size(); i++) {
                        Map<String, Object> row = top.get(i);
                        Map<String, Object> user = user(String.valueOf(row.get("wowo_id")));
                        Map<String, Object> one = new LinkedHashMap<>();
                        one.put("user_id", user.get("user_id"));
                        one.put("nickname", row.get("nickname"));
                        one.put("icon_url", row.get("icon_url"));
                        one.put("behind_contribute", i == 0 ? "0" : String.valueOf(
                                (Integer) top.get(i - 1).get("count_new") - (Integer) row.get("count_new")));
                        bang.add(one);
                    }
                }
                model.put("bang", bang);
                levels.add(model);
            }
            return Envelope.ok(levels);
        }

        // ---- the sing stage: contestants, invites, votes ----

        /** SingBottomModel of a user, with the sing state ("1" in line, "2" on the singer seat). */
        Map<String, Object> singRow(Map<String, Object> user, String singState) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("wowo_id", user.get("wowo_id"));
            row.put("nickname", user.get("nickname"));
            row.put("icon_url", user.get("icon_url"));
            row.put("sex", user.get("sex"));
            row.put("sing_state", singState);
            row.put("invite_state", "false");
            return row;
        }

        /** The singer on the singer seat, then the users in line. */
        List<Map<String, Object>> contestants(Live live) {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> singer = user(String.valueOf(live.seats.get(SING_SEAT).get("mic_wowo_id")));
            if (singer != null) {
                list.add(singRow(singer, "2"));
            }
            for (String wowoId : live.queue) {
                Map<String, Object> user = user(wowoId);
                if (user != null) {
                    list.add(singRow(user, "1"));
                }
            }
            return list;
        }

        /** The seat an accepted sing invite leads to: host seat, singer seat, duet seat 1. */
        static int inviteSeat(String type) {
            return "admin".equals(type) ? HOST_SEAT : "user".equals(type) ? 1 : SING_SEAT;
        }

        /**
         * Invites a user in the room to the host seat ("admin") or the singer seat ("sing_user"),
         * which the owner, admins and the host may do, or to sing a duet ("user"), which the
         * singer may do. The invited user hears "140".
         */
        String singInvite(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            String target = request.opt("to_wowo_id");
            String type = request.opt("sing_invite_type");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                Map<String, Object> inviter = user(wowoId);
                if (inviter == null || type == null || !listOf("admin", "sing_user", "user").contains(type)) {
                    return Envelope.fail(CODE_BAD_PARAM, "Unknown user or invite");
                }
                boolean host = Integer.valueOf(HOST_SEAT).equals(live.seatOf(wowoId));
                boolean singer = Integer.valueOf(SING_SEAT).equals(live.seatOf(wowoId));
                if ("user".equals(type) ? !singer : !canManage(roomId, live, wowoId) && !host) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "user".equals(type)
                            ? "Only the singer can invite to a duet" : "Only the owner, an admin or the host can invite");
                }
                if (target == null || !live.present.contains(target) || live.seatOf(target) != null) {
                    return Envelope.fail(CODE_BAD_PARAM, "The user is not in the room or already on a seat");
                }
                // The duet seat opens when the invite is accepted.
                Map<String, Object> seat = "user".equals(type) && singRoom(roomId)
                        ? live.seats.getOrDefault(DUET_SEAT, emptySeat(DUET_SEAT)) : live.seats.get(inviteSeat(type));
                if (seat == null || (Integer) seat.get("is_lock") == 1 || (Integer) seat.get("is_null") == 0) {
                    return Envelope.fail(CODE_NO_SEAT, "The seat is not free");
                }
                live.singInvites.put(target, new String[]{type, wowoId});
                publish(roomId, "140", fields("to_wowo_id", target, "sing_invite_type", type,
                        "invite_wowo_id", wowoId, "invite_nickname", inviter.get("nickname")));
                return Envelope.ok("");
            });
        }

        /**
         * The invited user's answer (state "1" agree, "2" refuse) to a waiting invite of that type
         * from that inviter. Agreeing answers the seat to take (the user may then take it); the
         * inviter hears "143" either way.
         */
        String singInviteAnswer(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            String answer = request.opt("state");
            String type = request.opt("sing_invite_type");
            String inviter = request.opt("invite_wowo_id");
            return withLive(request, live -> {
                String[] invite = live.singInvites.get(wowoId);
                if (invite == null || !invite[0].equals(type) || !invite[1].equals(inviter)) {
                    return Envelope.fail(CODE_BAD_PARAM, "The invite is no longer open");
                }
                if (!"1".equals(answer) && !"2".equals(answer)) {
                    return Envelope.fail(CODE_BAD_PARAM, "Unknown answer");
                }
                live.singInvites.remove(wowoId);
                int micNum = inviteSeat(type);
                String roomId = request.opt("room_id");
                if ("1".equals(answer)) {
                    live.invites.put(wowoId, micNum);
                    if (micNum == DUET_SEAT && singRoom(roomId) && !live.seats.containsKey(DUET_SEAT)) {
                        live.seats.put(DUET_SEAT, emptySeat(DUET_SEAT));
                        publishSingSeats(roomId, live);
                    }
                }
                publish(roomId, "143", fields("invite_wowo_id", inviter, "to_wowo_id", wowoId,
                        "state", answer, "sing_invite_type", type));
                return Envelope.ok(fields("state", answer, "mic_num", micNum));
            });
        }

        /** Users in the room, not on a seat and not the asker, with invite_state "true" if invited. */
        String singInviteList(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            return withLive(request, live -> {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (String present : live.present) {
                    Map<String, Object> user = user(present);
                    if (user != null && !present.equals(wowoId) && live.seatOf(present) == null) {
                        Map<String, Object> row = singRow(user, live.queue.contains(present) ? "1" : "0");
                        row.put("invite_state", live.singInvites.containsKey(present) ? "true" : "false");
                        rows.add(row);
                    }
                }
                int page = Math.max(1, request.getInt("page", 1));
                int from = (page - 1) * INVITE_PAGE_SIZE;
                return Envelope.ok(from >= rows.size() ? new ArrayList<>()
                        : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + INVITE_PAGE_SIZE))));
            });
        }

        /**
         * One vote for a singer of the vote list while voting is open (vote_state "1"); nobody
         * votes for themselves; with vote "1" (one vote) each user votes once per singer.
         */
        String singVote(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            String singer = request.opt("sing_wowo_id");
            return withLive(request, live -> {
                Map<String, Object> room = rooms.get(request.opt("room_id"));
                if (!"1".equals(String.valueOf(room.get("vote_state")))) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Voting is closed");
                }
                if (user(wowoId) == null || singer == null || !live.votes.containsKey(singer)) {
                    return Envelope.fail(CODE_BAD_PARAM, "No such singer");
                }
                if (singer.equals(wowoId)) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "You cannot vote for yourself");
                }
                if (!"2".equals(String.valueOf(room.get("vote"))) && votesBy(live, wowoId, singer) > 0) {
                    return Envelope.fail(CODE_DONE_ALREADY, "You have voted for this singer");
                }
                live.votes.merge(singer, 1, Integer::sum);
                live.voteLog.add(fields("voter", wowoId, "singer", singer, "time", System.currentTimeMillis()));
                return Envelope.ok("");
            });
        }

        int votesBy(Live live, String voter, String singer) {
            int count = 0;
            for (Map<String, Object> vote : live.voteLog) {
                if (voter.equals(vote.get("voter")) && singer.equals(vote.get("singer"))) {
                    count++;
                }
            }
            return count;
        }

        /** SingVoteListModel: the room's vote mode and its singers, most votes first. */
        String singVoteList(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            return withLive(request, live -> {
                Map<String, Object> room = rooms.get(request.opt("room_id"));
                List<Map.Entry<String, Integer>> order = new ArrayList<>(live.votes.entrySet());
                order.sort((a, b) -> b.getValue() - a.getValue());
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : order) {
                    Map<String, Object> user = user(entry.getKey());
                    if (user != null) {
                        Map<String, Object> row = singRow(user,
                                entry.getKey().equals(live.seats.get(SING_SEAT).get("mic_wowo_id")) ? "2" : "1");
                        row.put("sing_vote_num", entry.getValue());
                        row.put("vote_state_num", wowoId == null ? 0 : votesBy(live, wowoId, entry.getKey()));
                        rows.add(row);
                    }
                }
                Object vote = room.get("vote");
                return Envelope.ok(fields("vote", vote == null ? "1" : String.valueOf(vote), "vote_list", rows));
            });
        }

        /** The owner, an admin or the host empties the vote list; the room hears "144". */
        String singVoteClear(ApiRequest request) {
            String wowoId = request.opt("wowo_id");
            return withLive(request, live -> {
                String roomId = request.opt("room_id");
                if (!canManage(roomId, live, wowoId) && !Integer.valueOf(HOST_SEAT).equals(live.seatOf(wowoId))) {
                    return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner, an admin or the host can do this");
                }
                live.votes.clear();
                publish(roomId, "144", fields("wowo_id", wowoId));
                return Envelope.ok("");
            });
        }
    }

    /** The rocket's rules, from its levels and the points each needs. */
    static Map<String, Object> rocketRules() {
        List<Object> rule = listOf(
                "The rocket has " + ROCKET_LEVELS + " levels.",
                "Every gift sent in the room adds one point per gift to the rocket.",
                "A level launches at " + ROCKET_STEP + " points; then the next level starts.");
        Map<String, Object> rules = new LinkedHashMap<>();
        rules.put("rule", rule);
        rules.put("rule_en", rule);
        rules.put("rule_ar", rule);
        return rules;
    }

    /**
     * The server's MQTT connection to the broker the app uses, made on first publish and renewed
     * when the broker setting changes or the connection is gone.
     */
    public static final class Mqtt {
        private Mqtt3BlockingClient client;
        private String target;

        public synchronized void publish(String topic, String payload) {
            String host = System.getProperty("sweetchat.mqtt.host");
            Integer port = Integer.getInteger("sweetchat.mqtt.port");
            if (host == null || port == null) {
                return;
            }
            try {
                String where = host + ":" + port;
                if (client == null || !where.equals(target) || !client.getState().isConnected()) {
                    close();
                    client = MqttClient.builder()
                            .useMqttVersion3()
                            .identifier("stand-in-" + UUID.randomUUID())
                            .serverHost(host)
                            .serverPort(port)
                            .buildBlocking();
                    client.connect();
                    target = where;
                }
                client.publishWith().topic(topic).qos(MqttQos.AT_LEAST_ONCE)
                        .payload(payload.getBytes(StandardCharsets.UTF_8)).send();
            } catch (RuntimeException e) {
                // The broker is gone (e.g. stopped after a test): the message is dropped.
                close();
            }
        }

        private void close() {
            if (client != null) {
                try {
                    client.disconnect();
                } catch (RuntimeException ignored) {
                    // already disconnected
                }
                client = null;
            }
        }
    }
}
