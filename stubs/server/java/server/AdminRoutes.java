// Server stand-in (the app's real servers can't be had): the room owner tools' own endpoints.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of the room owner tools that the room area does not answer, each from the request and
 * the stored state: the room backgrounds (URL_GET_ROOM_BG_LIST: the stock ones, the upload entry
 * and the owner's bought pictures; S_GET_ROOM_BG_PRICE; S_CHECK_ROOM_BG, whether the sender can
 * pay one; S_UPDATE_ROOM_BG, buying an uploaded picture for the config's days) and a room's VIP
 * lists: who a VIP kicked out (S_URL_ROOM_VIP_KOUT_LIST, S_URL_DEL_ROOM_VIP_KOUT_LIST) and whose
 * seat a VIP silenced (S_URL_MIC_STATE_LIST). The room area records those two through
 * {@link #vipKickedOut} and {@link #vipSilenced}.
 */
public final class AdminRoutes {

    static final String BG_LIST = "/api/room/roomBgListNew";
    static final String BG_PRICE = "/api/room/getBackgroundConfig";
    static final String BG_CHECK = "/api/room/canBuyBackground";
    static final String BG_BUY = "/api/room/buyUserRoombackground";
    public static final String VIP_MIC_LIST = "/room-service/room/mic/vip_mic_state_list";
    public static final String VIP_KOUT_LIST = "/room-service/room/room/vip_kout_list";
    public static final String VIP_KOUT_DEL = "/room-service/room/room/del_vip_kout_list";

    /** A bought background: its price in coins (num_type 1) and the days it lasts. */
    static final int BG_PRICE_COINS = 100;
    static final int BG_DAYS = 30;
    /** The stock backgrounds every room may use: id, name. */
    static final List<String[]> STOCK = Arrays.asList(new String[]{"1", "Starry night"},
            new String[]{"2", "Seaside"}, new String[]{"3", "Neon city"});
    /** The list entry that opens the album to upload a picture (the app matches its name). */
    static final String UPLOAD_NAME = "userupload";

    static final int CODE_BAD_REQUEST = 1001;
    static final int CODE_NO_COINS = 1002;
    static final int CODE_NOT_ALLOWED = 4010;

    private AdminRoutes() {
    }

    /** The owner tools' stored state. */
    public static final class AdminState {
        /** wowo id -> backgrounds bought (RoomBgModel rows). */
        final Map<String, List<Map<String, Object>>> bought = new HashMap<>();
        /** room id -> wowo ids a VIP kicked out / silenced, in order. */
        final Map<String, Set<String>> kicked = new HashMap<>();
        final Map<String, Set<String>> silenced = new HashMap<>();
        int nextBg = 1;
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        server.route(BG_LIST, request -> bgList(store, request));
        server.route(BG_PRICE, request -> Envelope.ok(price()));
        server.route(BG_CHECK, request -> bgCheck(store, request));
        server.route(BG_BUY, request -> bgBuy(store, request));
        server.route(VIP_KOUT_LIST, request -> vipList(store, request, state(store).kicked));
        server.route(VIP_MIC_LIST, request -> vipList(store, request, state(store).silenced));
        server.route(VIP_KOUT_DEL, request -> vipKoutDel(store, request));
    }

    static AdminState state(Store store) {
        return store.area(AdminState.class, AdminState::new);
    }

    /** Records that a VIP kicked wowoId out of roomId (the room area calls this). */
    public static void vipKickedOut(Store store, String roomId, String wowoId) {
        AdminState state = state(store);
        synchronized (state) {
            state.kicked.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(wowoId);
        }
    }

    /** Records that a VIP silenced wowoId's seat in roomId, or lifted it (the room area calls this). */
    public static void vipSilenced(Store store, String roomId, String wowoId, boolean silenced) {
        AdminState state = state(store);
        synchronized (state) {
            Set<String> set = state.silenced.computeIfAbsent(roomId, k -> new LinkedHashSet<>());
            if (silenced) {
                set.add(wowoId);
            } else {
                set.remove(wowoId);
            }
        }
    }

    /** RoomBgPriceModel: what a bought background costs and for how many days. */
    static Map<String, Object> price() {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("price", String.valueOf(BG_PRICE_COINS));
        model.put("day", String.valueOf(BG_DAYS));
        model.put("num_type", 1);
        return model;
    }

    /** RoomBgModel list of room_id: the stock backgrounds, the upload entry, the owner's bought ones. */
    static String bgList(Store store, ApiRequest request) {
        Map<String, Object> room = room(store, request.opt("room_id"));
        if (room == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "The room does not exist");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] stock : STOCK) {
            list.add(background(stock[0], stock[1], "/bg/" + stock[0] + ".png", 0, ""));
        }
        list.add(background("0", UPLOAD_NAME, "", 1, ""));
        AdminState state = state(store);
        synchronized (state) {
            List<Map<String, Object>> own = state.bought.get(String.valueOf(room.get("owner_id")));
            if (own != null) {
                for (Map<String, Object> bg : own) {
                    list.add(new LinkedHashMap<>(bg));
                }
            }
        }
        return Envelope.ok(list);
    }

    /** Succeeds when the sender's coins pay a background. */
    static String bgCheck(Store store, ApiRequest request) {
        Map<String, Object> user = sender(store, request);
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        if (intOf(user.get("coin_num")) < BG_PRICE_COINS) {
            return Envelope.fail(CODE_NO_COINS, "Not enough coins");
        }
        return Envelope.ok("");
    }

    /** Buys bg_image as the sender's background for BG_DAYS days, paid from their coins. */
    static String bgBuy(Store store, ApiRequest request) {
        Map<String, Object> user = sender(store, request);
        String image = request.opt("bg_image");
        if (user == null || image == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "bg_image is required");
        }
        int coins = intOf(user.get("coin_num"));
        if (coins < BG_PRICE_COINS) {
            return Envelope.fail(CODE_NO_COINS, "Not enough coins");
        }
        Map<String, Object> changes = new HashMap<>();
        changes.put("coin_num", coins - BG_PRICE_COINS);
        store.updateUser(String.valueOf(user.get("user_id")), changes);
        String expires = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(System.currentTimeMillis() + BG_DAYS * 24L * 3600 * 1000));
        AdminState state = state(store);
        synchronized (state) {
            String id = "u" + state.nextBg++;
            state.bought.computeIfAbsent(String.valueOf(user.get("wowo_id")), k -> new ArrayList<>())
                    .add(background(id, "custom", image, 2, expires));
        }
        return Envelope.ok("");
    }

    /** KickOutModel list: the users on that list of room_id (user_id carries the wowo id the app sends back). */
    static String vipList(Store store, ApiRequest request, Map<String, Set<String>> lists) {
        String roomId = request.opt("room_id");
        if (room(store, roomId) == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "The room does not exist");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        AdminState state = state(store);
        synchronized (state) {
            Set<String> ids = lists.get(roomId);
            if (ids != null) {
                for (String wowoId : ids) {
                    Map<String, Object> user = store.findUser("wowo_id", wowoId);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("user_id", wowoId);
                    row.put("wowo_id", wowoId);
                    row.put("nickname", user == null ? "" : user.get("nickname"));
                    row.put("icon_url", user == null ? "" : user.get("icon_url"));
                    row.put("sex", user == null ? "" : String.valueOf(user.get("sex")));
                    list.add(row);
                }
            }
        }
        return Envelope.ok(list);
    }

    /** Lets kick_wowo_id into room_id again; only the owner or an admin may. */
    static String vipKoutDel(Store store, ApiRequest request) {
        String roomId = request.opt("room_id");
        Map<String, Object> user = sender(store, request);
        if (room(store, roomId) == null || user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "The room does not exist");
        }
        if (!canManage(store, roomId, String.valueOf(user.get("wowo_id")))) {
            return Envelope.fail(CODE_NOT_ALLOWED, "Only the owner or an admin can do this");
        }
        AdminState state = state(store);
        synchronized (state) {
            Set<String> ids = state.kicked.get(roomId);
            if (ids == null || !ids.remove(request.opt("kick_wowo_id"))) {
                return Envelope.fail(CODE_BAD_REQUEST, "This user is not on the list");
            }
        }
        return Envelope.ok("");
    }

    private static Map<String, Object> background(String id, String name, String image, int type, String expires) {
        Map<String, Object> bg = new LinkedHashMap<>();
        bg.put("id", id);
        bg.put("name", name);
        bg.put("image", image);
        bg.put("bg_type", type);
        bg.put("expires_time", expires);
        return bg;
    }

    private static Map<String, Object> room(Store store, String roomId) {
        return roomId == null ? null : store.area(HomeRoutes.Rooms.class, HomeRoutes.Rooms::new).get(roomId);
    }

    /** The sending user: user_id, else wowo_id. */
    private static Map<String, Object> sender(Store store, ApiRequest request) {
        Map<String, Object> user = request.opt("user_id") == null ? null : store.getUser(request.opt("user_id"));
        if (user == null && request.opt("wowo_id") != null) {
            user = store.findUser("wowo_id", request.opt("wowo_id"));
        }
        return user;
    }

    /** The room's owner or one of its admins (the room area's list). */
    private static boolean canManage(Store store, String roomId, String wowoId) {
        Map<String, Object> room = room(store, roomId);
        if (room != null && wowoId.equals(String.valueOf(room.get("owner_id")))) {
            return true;
        }
        RoomRoutes.State rooms = store.area(RoomRoutes.State.class, RoomRoutes.State::new);
        synchronized (rooms) {
            RoomRoutes.Live live = rooms.rooms.get(roomId);
            return live != null && live.admins.contains(wowoId);
        }
    }

    private static int intOf(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
