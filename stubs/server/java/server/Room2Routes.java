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
 * this class only lays the seats out and answers them in the room sync the way the two room
 * dialogs read it.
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

    private Room2Routes() {
    }

    public static void register(StandInServer server) {
        // No endpoints of its own: the rooms' seats are served by RoomRoutes.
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
            first.put("game_scence", MEET_START_SCENE);
            first.put("is_auto_up", 0);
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
