// Server stand-in (the app's real servers can't be had): the seats of the party and blind-date rooms.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seat layout of the two room types besides the sing room, which the room area's seat and
 * sync endpoints ({@link RoomRoutes}) serve: a party room (type 10) has the owner's seat 999, the
 * boss seat 777 and seats 0-7; a blind-date room (type 12) has the host seat 999, the MVP seat 555
 * and guest seats 0-7. Taking, leaving, locking and muting these seats are RoomRoutes' endpoints;
 * this class lays the seats out, answers them in the room sync the way the two room dialogs read
 * it, and runs the blind-date game: the host (on seat 999) moves the stages (introductions "1001",
 * choosing "1002", publishing "1003"), each guest chooses one guest of the other side while
 * choosing, the host publishes each choice (a mutual one is a match) and ends the round. From the
 * game panel the host also takes queued guests up to their side and sets the queue's auto-up switch.
 * The party room's boss seat card asks for that seat's rules.
 */
public final class Room2Routes {

    static final int PARTY = 10;
    static final int MEET = 12;
    static final int OWNER_SEAT = 999;
    static final int BOSS_SEAT = 777;
    static final int MVP_SEAT = 555;
    static final int GUEST_SEATS = 8;
    /** The blind-date game stage a room starts in (neither choosing "1002" nor publishing "1003"). */
    static final String MEET_START_SCENE = "1001";
    static final String MEET_CHOOSE_SCENE = "1002";
    static final String MEET_PUBLISH_SCENE = "1003";

    static final String MEET_STEP = "/room-service/room/blind_date/switch_stage";
    static final String MEET_SELECT = "/room-service/room/blind_date/select";
    static final String MEET_PUBLISH = "/room-service/room/blind_date/publish";
    static final String MEET_OVER = "/room-service/room/blind_date/clear";
    static final String MEET_BAO = "/room-service/room/mic/handle";
    static final String MEET_SWITCH = "/room-service/room/room/set_auto_up_switch";
    /** URL_BOSS_RULE: the party room's boss seat card asks for the seat's rules. */
    static final String BOSS_RULE = "/wa/api/room/boss/bossRule";

    private Room2Routes() {
    }

    /**
     * The blind-date game's endpoints; the rooms' seats themselves are served by RoomRoutes.
     */
    public static void register(StandInServer server) {
        final Store store = server.store();
        final HomeRoutes.Rooms rooms = store.area(HomeRoutes.Rooms.class, HomeRoutes.Rooms::new);
        final RoomRoutes.Ctx c = new RoomRoutes.Ctx(store, rooms, store.area(RoomRoutes.State.class, RoomRoutes.State::new),
                store.area(RoomRoutes.Mqtt.class, RoomRoutes.Mqtt::new));
        server.route(MEET_STEP, request -> hosting(c, request, (roomId, live) -> {
            String scene = scene(rooms, roomId);
            if (MEET_PUBLISH_SCENE.equals(scene)) {
                return Envelope.fail(RoomRoutes.CODE_DONE_ALREADY, "Publishing is the last stage; end the round");
            }
            String next = MEET_CHOOSE_SCENE.equals(scene) ? MEET_PUBLISH_SCENE : MEET_CHOOSE_SCENE;
            if (MEET_CHOOSE_SCENE.equals(next)) {
                clearChoices(live);
            }
            return setScene(c, rooms, roomId, live, next);
        }));
        server.route(MEET_OVER, request -> hosting(c, request, (roomId, live) -> {
            clearChoices(live);
            return setScene(c, rooms, roomId, live, MEET_START_SCENE);
        }));
        server.route(MEET_SELECT, request -> c.withLive(request, live -> {
            String roomId = request.opt("room_id");
            String wowoId = c.actor(request, "wowo_id");
            Integer mine = live.seatOf(wowoId);
            int chosen = request.getInt("mic_num", -1);
            Map<String, Object> target = live.seats.get(chosen);
            if (!MEET_CHOOSE_SCENE.equals(scene(rooms, roomId))) {
                return Envelope.fail(RoomRoutes.CODE_NOT_ALLOWED, "Choosing has not started");
            }
            if (mine == null || !guestSeat(mine)) {
                return Envelope.fail(RoomRoutes.CODE_NOT_ALLOWED, "Only the guests on the seats choose");
            }
            if (target == null || !guestSeat(chosen) || chosen == mine || (Integer) target.get("is_null") == 1) {
                return Envelope.fail(RoomRoutes.CODE_NO_SEAT, "Nobody to choose on that seat");
            }
            Map<String, Object> seat = live.seats.get(mine);
            if (side(mine, seat) == side(chosen, target)) {
                return Envelope.fail(RoomRoutes.CODE_NOT_ALLOWED, "Choose a guest of the other side");
            }
            seat.put("love_select", "true");
            seat.put("love_select_num", chosen);
            c.publish(roomId, "150", c.fields("mic_num", mine, "wowo_id", wowoId, "change_micplace_info", copy(seat)));
            return Envelope.ok("");
        }));
        server.route(MEET_PUBLISH, request -> hosting(c, request, (roomId, live) -> {
            int micNum = request.getInt("mic_num", -1);
            Map<String, Object> seat = live.seats.get(micNum);
            if (!MEET_PUBLISH_SCENE.equals(scene(rooms, roomId))) {
                return Envelope.fail(RoomRoutes.CODE_NOT_ALLOWED, "Publishing has not started");
            }
            if (seat == null || !guestSeat(micNum) || (Integer) seat.get("is_null") == 1) {
                return Envelope.fail(RoomRoutes.CODE_NO_SEAT, "Nobody to publish on that seat");
            }
            if ("true".equals(seat.get("love_publish"))) {
                return Envelope.fail(RoomRoutes.CODE_DONE_ALREADY, "This choice is published already");
            }
            seat.put("love_publish", "true");
            Map<String, Object> msg = c.fields("mic_num", micNum, "change_micplace_info", copy(seat));
            Map<String, Object> chosen = "true".equals(seat.get("love_select")) ? live.seats.get((Integer) seat.get("love_select_num")) : null;
            if (chosen != null && "true".equals(chosen.get("love_select"))
                    && Integer.valueOf(micNum).equals(chosen.get("love_select_num"))) {
                Map<String, Object> match = new LinkedHashMap<>();
                match.put("leftModel", endUser(seat));
                match.put("rightModel", endUser(chosen));
                match.put("text_date", Store.today());
                match.put("meet_gong", "1");
                msg.put("xdgb_anim", match);
            }
            c.publish(roomId, "148", msg);
            return Envelope.ok("");
        }));

        // The host panel's queue tab: its up-mic button on a queued guest puts them on the first free seat of their side.
        server.route(MEET_BAO, request -> hosting(c, request, (roomId, live) -> {
            String target = request.opt("to_wowoid");
            Map<String, Object> user = c.user(target);
            if (user == null || !live.queue.contains(target)) {
                return Envelope.fail(RoomRoutes.CODE_BAD_PARAM, "Not in line");
            }
            int side = "2".equals(String.valueOf(user.get("sex"))) ? 1 : 0;
            for (int i = side; i < GUEST_SEATS; i += 2) {
                Map<String, Object> seat = live.seats.get(i);
                if ((Integer) seat.get("is_null") == 1 && (Integer) seat.get("is_lock") == 0) {
                    c.seat(roomId, live, i, user, "1");
                    c.publishQueue(roomId, live);
                    return Envelope.ok("");
                }
            }
            return Envelope.fail(RoomRoutes.CODE_NO_SEAT, "No free seat on that side");
        }));
        server.route(BOSS_RULE, request -> Envelope.ok(bossRule()));
        // The panel's auto-up switch: status "1" turns it on, which the sync tells as is_auto_up 0.
        server.route(MEET_SWITCH, request -> hosting(c, request, (roomId, live) -> {
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("is_auto_up", "1".equals(request.opt("status")) ? 0 : 1);
            rooms.update(roomId, change);
            return Envelope.ok("");
        }));
    }

    /**
     * SeatRuleModel: the boss seat's rules (title and content, the same in Arabic and English),
     * from the seat rules the room area applies.
     */
    static Map<String, Object> bossRule() {
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("title", "Boss seat");
        rule.put("content", "Seat " + BOSS_SEAT + " is the party room's boss seat, beside the owner's seat " + OWNER_SEAT
                + ". Anyone in the room may take it while it is free and unlocked; the owner and the admins lock"
                + " and unlock it, and may take its user off it.");
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("ar", rule);
        model.put("en", rule);
        return model;
    }

    interface HostHandler {
        String handle(String roomId, RoomRoutes.Live live);
    }

    /** Runs handler for the blind-date room's host (the user on seat 999), else refuses. */
    private static String hosting(RoomRoutes.Ctx c, ApiRequest request, HostHandler handler) {
        return c.withLive(request, live -> {
            String roomId = request.opt("room_id");
            Integer seat = live.seatOf(c.actor(request, "wowo_id"));
            if (roomType(c.rooms, roomId) != MEET || seat == null || seat != OWNER_SEAT) {
                return Envelope.fail(RoomRoutes.CODE_NOT_ALLOWED, "Only the host runs the game");
            }
            return handler.handle(roomId, live);
        });
    }

    /** A guest's side: men (1) on the even seats, women (2) on the odd ones, the MVP by sex. */
    private static int side(int micNum, Map<String, Object> seat) {
        if (micNum == MVP_SEAT) {
            return "2".equals(String.valueOf(seat.get("sex"))) ? 2 : 1;
        }
        return micNum % 2 + 1;
    }

    private static boolean guestSeat(int micNum) {
        return micNum == MVP_SEAT || (micNum >= 0 && micNum < GUEST_SEATS);
    }

    /** The room's game stage, stored with the room. */
    static String scene(HomeRoutes.Rooms rooms, String roomId) {
        Map<String, Object> room = rooms.get(roomId);
        Object scene = room == null ? null : room.get("game_scence");
        return scene == null ? MEET_START_SCENE : String.valueOf(scene);
    }

    /** Stores the stage and tells the room ("119") with the guest seats. */
    private static String setScene(RoomRoutes.Ctx c, HomeRoutes.Rooms rooms, String roomId, RoomRoutes.Live live, String scene) {
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("game_scence", scene);
        rooms.update(roomId, change);
        List<Object> seats = new ArrayList<>();
        seats.add(copy(live.seats.get(MVP_SEAT)));
        for (int i = 0; i < GUEST_SEATS; i++) {
            seats.add(copy(live.seats.get(i)));
        }
        c.publish(roomId, "119", c.fields("game_scence", scene, "all_mic_list", seats));
        return Envelope.ok("");
    }

    private static void clearChoices(RoomRoutes.Live live) {
        for (Map<String, Object> seat : live.seats.values()) {
            seat.put("love_select", "false");
            seat.put("love_select_num", -1);
            seat.put("love_publish", "false");
        }
    }

    private static Map<String, Object> endUser(Map<String, Object> seat) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("mic_wowo_id", seat.get("mic_wowo_id"));
        user.put("mic_nickname", seat.get("mic_nickname"));
        user.put("mic_icon", seat.get("mic_icon"));
        return user;
    }

    /** The room's type as the home area stores it, or 0 when there is no such room. */
    static int roomType(HomeRoutes.Rooms rooms, String roomId) {
        Map<String, Object> room = roomId == null ? null : rooms.get(roomId);
        if (room == null || room.get("room_type") == null) {
            return 0;
        }
        try {
            return Integer.parseInt(String.valueOf(room.get("room_type")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Lays out the seats of a new party or blind-date room next to the sing seats; other room types
     * keep only those.
     */
    static void layOut(int roomType, Map<Integer, Map<String, Object>> seats) {
        if (roomType != PARTY && roomType != MEET) {
            return;
        }
        // The sing seats stay (the sync reads the host seat 666; seat 0 is guest seat 0 here).
        seats.put(OWNER_SEAT, RoomRoutes.emptySeat(OWNER_SEAT));
        int special = roomType == PARTY ? BOSS_SEAT : MVP_SEAT;
        seats.put(special, RoomRoutes.emptySeat(special));
        for (int i = 0; i < GUEST_SEATS; i++) {
            seats.put(i, RoomRoutes.emptySeat(i));
        }
    }

    /**
     * Puts the seats of a party or blind-date room into the sync reply first: the party room reads
     * master_micPlaceInfo and all_mic_list (boss seat and seats 0-7), the blind-date room
     * zc_micPlaceInfo, blind_mic_info, all_mic_list (seats 0-7) and game_scence.
     */
    static void fillSync(int roomType, Map<Integer, Map<String, Object>> seats, Map<String, Object> first) {
        if (roomType != PARTY && roomType != MEET) {
            return;
        }
        first.remove("sing_micPlaceInfo");
        List<Object> all = new ArrayList<>();
        if (roomType == PARTY) {
            first.put("master_micPlaceInfo", copy(seats.get(OWNER_SEAT)));
            all.add(copy(seats.get(BOSS_SEAT)));
        } else {
            first.put("zc_micPlaceInfo", copy(seats.get(OWNER_SEAT)));
            first.put("blind_mic_info", copy(seats.get(MVP_SEAT)));
            Object room = first.get("room_info");
            Object scene = room instanceof Map ? ((Map<?, ?>) room).get("game_scence") : null;
            first.put("game_scence", scene == null ? MEET_START_SCENE : scene);
            Object auto = room instanceof Map ? ((Map<?, ?>) room).get("is_auto_up") : null;
            first.put("is_auto_up", auto == null ? 0 : auto);
        }
        for (int i = 0; i < GUEST_SEATS; i++) {
            all.add(copy(seats.get(i)));
        }
        first.put("all_mic_list", all);
    }

    private static Map<String, Object> copy(Map<String, Object> seat) {
        return seat == null ? null : new LinkedHashMap<>(seat);
    }
}
