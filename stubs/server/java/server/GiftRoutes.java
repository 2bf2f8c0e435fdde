// Server stand-in (the app's real servers can't be had): the gift area's endpoints.
package server;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the gift area (the gift panel's tabs and lists, sending from the balance or the
 * bag, combo re-sends, the anonymous switch, the gift wall, the store, the backpack, giving
 * backpack items and the profile editor's check for a change card), each answered from the
 * request and the stored state. Money moves through {@link PayRoutes#spend}, so every purchase and
 * gift shows in the user's record. A gift sent in a room is also published to the room over MQTT;
 * the egg box's endpoints are {@link EggBox}'s.
 */
public final class GiftRoutes {

    static final String GIFT_TAB = "/api/gift/tabshow";
    static final String GIFT_LIST = "/api/gift/getGiftList";
    static final String BAG_GIFT_LIST = "/api/user/getUserPackGift";
    static final String SEND_GIFT = "/room-service/api/gift/gift/send";
    static final String SEND_GIFT_BAG = "/room-service/api/gift/gift/send_from_bag";
    static final String SEND_DOUBLE = "/room-service/api/gift/gift/send_double_click";
    static final String SEND_BAG_DOUBLE = "/room-service/api/gift/gift/send_from_bag_double_click";
    static final String GET_ANONYMOUS = "/api/gift/get_anonymous_status";
    static final String SET_ANONYMOUS = "/api/gift/set_anonymous_status";
    static final String GIFT_WALL = "/api/rank/giftWall";
    static final String GIFT_RECORD = "/api/user/getUserGift";
    static final String SUIT_DETAIL = "/api/user/suit_detail";
    static final String MICFACE_LIST = "/room-service/room/emoji/list";
    static final String MICFACE_VIP = "/api/room/getVipEmoji";
    static final String MICFACE_MAGIC_LIST = "/room-service/room/emoji/magic_list";
    static final String MICFACE_MAGIC_BUY = "/api/room/buyMagic";
    /** Price in diamonds and length in days of the magic-face pass (buyMagic). */
    static final int MAGIC_PRICE = 1000;
    static final int MAGIC_DAYS = 30;
    static final String SHOP_HOT_LIST = "/api/shop/infomation";
    static final String SHOP_LIST = "/api/shop/list";
    static final String SHOP_BUY = "/api/shop/buy";
    static final String SHOP_BUY_DRESS = "/api/shop/buyDress";
    static final String SHOP_BUY_CARD = "/api/shop/buyProfileTheme";
    static final String BACKPACK_INFO = "/api/backpack/infomation";
    static final String BACKPACK_SEND = "/api/backpack/send";
    static final String USE_PROPS = "/api/backpack/useProps";
    static final String USE_SAY_HI = "/api/backpack/useSayhi";
    static final String CHECK_HAS_PROPS = "/api/backpack/checkHasProps";
    static final String WALL_TIPS = "/api/rank/giftWallTips";

    /** Backpack list paths and the dress_type each lists. */
    static final String[][] BACKPACK_LISTS = {
            {"/api/user/getUserHeadwear", "1"}, {"/api/user/getUserBubble", "2"},
            {"/api/user/getUserCar", "3"}, {"/api/user/getUserFloat", "4"},
            {"/api/user/getUserRoomBackground", "5"}, {"/api/user/getUserGameProps", "6"},
            {"/api/user/getUserProfileTheme", "7"}, {"/api/user/getUserWd", "8"},
            {"/api/user/getUserNormalProps", "6"}, {"/api/backpack/soundwave", "9"}};

    /** The old per-category shop list paths and the dress_type each lists. */
    static final String[][] SHOP_LISTS = {
            {"/api/shop/getHeadwear", "1"}, {"/api/shop/getBubble", "2"}, {"/api/shop/getCar", "3"},
            {"/api/shop/getFloat", "4"}, {"/api/shop/getTheme", "5"}, {"/api/shop/getGame", "6"},
            {"/api/shop/getProfileTheme", "7"}};

    /** How a sender with the anonymous switch on is named to others. */
    static final String MYSTERY_USER = "Mystery user";

    static final int CODE_BAD_REQUEST = 1001;
    static final int CODE_NO_BALANCE = 1002;
    /** The bag count HGiftNumPopWindow offers as "all of this gift". */
    static final int ALL_OF_BAG = 99999;

    private GiftRoutes() {
    }

    /** The gift area's state. */
    public static final class GiftState {
        /** Gift catalog (GiftModel fields) by gift_id; tab is "diamond", "coin" or "vip". */
        public final Map<String, Map<String, Object>> gifts = new LinkedHashMap<>();
        /** Bag gifts by user_id, then gift_id, then count. */
        public final Map<String, Map<String, Integer>> bags = new LinkedHashMap<>();
        /** Every gift sent: from/to user_id, gift_id, quantity, room_id, time, anonymous (1: sender hidden). */
        public final List<Map<String, Object>> sent = new ArrayList<>();
        /** The last send of each click_key, for the combo re-send. */
        public final Map<String, Map<String, String>> combos = new LinkedHashMap<>();
        /** How many times each click_key was sent (the first send and its combo re-sends). */
        public final Map<String, Integer> clicks = new LinkedHashMap<>();
        /** Anonymous-send switch by user_id (1 on). */
        public final Map<String, Integer> anonymous = new LinkedHashMap<>();
        /** Store goods (ShopHeadModel fields) by id; "days" gives each price level's days. */
        public final Map<String, Map<String, Object>> goods = new LinkedHashMap<>();
        /** Owned dress-up items by user_id, then goods id, then days left. */
        public final Map<String, Map<String, Integer>> backpacks = new LinkedHashMap<>();
        /** Gift suits: suit id to the gift_ids it is made of. */
        public final Map<String, List<String>> suits = new LinkedHashMap<>();
        /** Props used (customised-gift card, say-hi card): user_id, props_id and the texts sent. */
        public final List<Map<String, String>> usedProps = new ArrayList<>();
        private long nextKey = 1;

        GiftState() {
            addGift("1", "Rose", 10, 2, "diamond", 0);
            addGift("2", "Heart", 100, 2, "diamond", 0);
            addGift("3", "Lucky box", 50, 2, "diamond", 1);
            addGift("4", "Clap", 100, 1, "coin", 0);
            addGift("5", "Crown", 500, 2, "vip", 0);
            suits.put("1", new ArrayList<>(Arrays.asList("1", "2", "5")));
            addGoods("101", "Gold crown", 1, "1", 2, new int[][]{{7, 100}, {30, 350}});
            addGoods("102", "Star bubble", 2, "2", 2, new int[][]{{7, 50}});
            addGoods("103", "Red car", 3, "3", 1, new int[][]{{7, 1000}});
            addGoods("104", "Night room", 5, "5", 2, new int[][]{{30, 300}});
            addGoods("105", "Say-hi card", 6, "6", 2, new int[][]{{1, 20}});
            // The cards a sex or country change takes (props_type 4 / 5, as the backpack's item dialog uses them).
            addGoods("106", "Sex change card", 6, "6", 2, new int[][]{{1, 100}});
            goods.get("106").put("props_type", 4);
            addGoods("107", "Country change card", 6, "6", 2, new int[][]{{1, 100}});
            goods.get("107").put("props_type", 5);
        }

        private void addGift(String id, String name, int price, int useAccount, String tab, int random) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("gift_id", id);
            g.put("gift_name", name);
            g.put("gift_img", "");
            g.put("gift_small_img", "");
            g.put("gif_id", "gif" + id);
            g.put("price", price);
            g.put("use_account", useAccount);
            g.put("is_random_gift", random);
            g.put("tab", tab);
            g.put("vip_type", "vip".equals(tab) ? 1 : -1);
            g.put("unlock_level", "vip".equals(tab) ? PayRoutes.TIER_NAMES[0] : "");
            gifts.put(id, g);
        }

        private void addGoods(String id, String name, int dressType, String type, int numType, int[][] levels) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", id);
            g.put("name", name);
            g.put("img", "");
            g.put("gif_id", "gif" + id);
            g.put("dress_type", dressType);
            g.put("type", type);
            g.put("props_type", dressType == 6 ? 6 : 0);
            g.put("num_type", numType);
            // Props are held and used by count, other goods by days.
            g.put("buy_type", dressType == 6 ? "num" : "day");
            g.put("num", levels[0][1]);
            g.put("can_send", 1);
            g.put("tips", "");
            g.put("desc", name);
            List<Map<String, Object>> priceLevels = new ArrayList<>();
            for (int i = 0; i < levels.length; i++) {
                Map<String, Object> level = new LinkedHashMap<>();
                level.put("id", id + "-" + (i + 1));
                level.put("num", String.valueOf(levels[i][1]));
                level.put("en_info", levels[i][0] + " days");
                level.put("ar_info", levels[i][0] + " days");
                level.put("days", levels[i][0]);
                priceLevels.add(level);
            }
            g.put("price_level", priceLevels);
            goods.put(id, g);
        }

        synchronized String newKey() {
            return "ck" + (nextKey++);
        }
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        server.route(GIFT_TAB, request -> giftTab(store, request));
        server.route(GIFT_LIST, request -> giftList(store, request));
        server.route(BAG_GIFT_LIST, request -> bagGiftList(store, request));
        server.route(SEND_GIFT, request -> sendGift(store, request.fields(), false, null));
        server.route(SEND_GIFT_BAG, request -> sendGift(store, request.fields(), true, null));
        server.route(SEND_DOUBLE, request -> sendCombo(store, request, false));
        server.route(SEND_BAG_DOUBLE, request -> sendCombo(store, request, true));
        server.route(GET_ANONYMOUS, request -> anonymous(store, request, false));
        server.route(SET_ANONYMOUS, request -> anonymous(store, request, true));
        server.route(GIFT_WALL, request -> giftWall(store, request));
        server.route(GIFT_RECORD, request -> giftRecord(store, request));
        server.route(SUIT_DETAIL, request -> suitDetail(store, request));
        server.route(MICFACE_LIST, request -> Envelope.ok(faces("face", 0, false)));
        server.route(MICFACE_VIP, request -> vipFaces(store, request));
        server.route(MICFACE_MAGIC_LIST, request -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", faces("magic", RoomRoutes.MAGIC_FACE_PRICE, false));
            return Envelope.ok(result);
        });
        server.route(MICFACE_MAGIC_BUY, request -> buyMagic(store, request));
        server.route(SHOP_HOT_LIST, request -> shopHotList(store, request));
        server.route(SHOP_LIST, request -> shopList(store, request));
        server.route(SHOP_BUY, request -> shopBuy(store, request));
        server.route(SHOP_BUY_DRESS, request -> shopBuy(store, request));
        server.route(SHOP_BUY_CARD, request -> shopBuy(store, request));
        for (String[] list : SHOP_LISTS) {
            final int dressType = Integer.parseInt(list[1]);
            server.route(list[0], request -> Envelope.ok(goodsOf(store, request.getInt("num_type", 2), dressType)));
        }
        server.route(BACKPACK_INFO, request -> backpackInfo(store, request));
        server.route(BACKPACK_SEND, request -> backpackSend(store, request));
        server.route(USE_PROPS, request -> useProp(store, request, "name", "desc"));
        server.route(USE_SAY_HI, request -> useProp(store, request, "content"));
        server.route(CHECK_HAS_PROPS, request -> checkHasProps(store, request));
        server.route(WALL_TIPS, request -> {
            Map<String, Object> tips = new LinkedHashMap<>();
            tips.put("tips", "Gifts sent on the platform");
            tips.put("tips_en", "Gifts sent on the platform");
            tips.put("tips_ar", "Gifts sent on the platform");
            return Envelope.ok(tips);
        });
        for (String[] list : BACKPACK_LISTS) {
            final int dressType = Integer.parseInt(list[1]);
            server.route(list[0], request -> backpackList(store, request, dressType));
        }
        EggBox.register(server);
    }

    public static GiftState state(Store store) {
        return store.area(GiftState.class, GiftState::new);
    }

    /** Puts count of gift_id into the user's bag (a test's or a reward's way to fill it). */
    public static void addToBag(Store store, String userId, String giftId, int count) {
        GiftState state = state(store);
        synchronized (state) {
            state.bags.computeIfAbsent(userId, k -> new LinkedHashMap<>()).merge(giftId, count, Integer::sum);
        }
    }

    /** Days left of goods id in the user's backpack, 0 when not owned. */
    public static int backpackDays(Store store, String userId, String goodsId) {
        GiftState state = state(store);
        synchronized (state) {
            return state.backpacks.getOrDefault(userId, new LinkedHashMap<>()).getOrDefault(goodsId, 0);
        }
    }

    private static String userId(Map<String, Object> user) {
        return String.valueOf(user.get("user_id"));
    }

    // ---- gift panel ----

    static String giftTab(Store store, ApiRequest request) {
        String[][] tabs = {{"diamond_gift", "Gifts", "api/gift/getGiftList", "type", "diamond"},
                {"vip_gift", "VIP", "api/gift/getGiftList", "type", "vip"},
                {"coin_gift", "Coins", "api/gift/getGiftList", "type", "coin"},
                {"backpack", "Bag", "api/user/getUserPackGift", "", ""}};
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] t : tabs) {
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("type", t[0]);
            tab.put("name", t[1]);
            tab.put("param_url", t[2]);
            tab.put("param_key", t[3]);
            tab.put("param_value", t[4]);
            list.add(tab);
        }
        return Envelope.ok(list);
    }

    /** GiftDialogModel of one tab; VIP gifts are locked (and open_vip set) for a user without a tier. */
    static String giftList(Store store, ApiRequest request) {
        Map<String, Object> user = store.getUser(request.opt("user_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        String tab = request.opt("type") == null ? "diamond" : request.opt("type");
        boolean vip = PayRoutes.intField(user, "vip_level") > 0;
        List<Map<String, Object>> list = new ArrayList<>();
        GiftState state = state(store);
        synchronized (state) {
            for (Map<String, Object> gift : state.gifts.values()) {
                if (tab.equals(gift.get("tab"))) {
                    Map<String, Object> row = new LinkedHashMap<>(gift);
                    row.put("is_lock", "vip".equals(tab) && !vip ? 1 : 0);
                    list.add(row);
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("gift_list", list);
        result.put("open_vip", "vip".equals(tab) && !vip ? 1 : 0);
        result.put("pack_img", "");
        return Envelope.ok(result);
    }

    static String bagGiftList(Store store, ApiRequest request) {
        Map<String, Object> user = PayRoutes.findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        GiftState state = state(store);
        synchronized (state) {
            for (Map.Entry<String, Integer> e : state.bags.getOrDefault(userId(user), new LinkedHashMap<>()).entrySet()) {
                Map<String, Object> gift = state.gifts.get(e.getKey());
                if (gift != null && e.getValue() > 0) {
                    Map<String, Object> row = new LinkedHashMap<>(gift);
                    row.put("quantity", e.getValue());
                    list.add(row);
                }
            }
        }
        return Envelope.ok(list);
    }

    /**
     * Sends gift_id × quantity to every wowo_id of to_wowo_ids ("###"-joined). Refused: an unknown
     * gift or recipient, no recipient, the sender among the recipients, a quantity below 1, and a
     * balance or bag too small. From the balance: use_account 2 pays in diamonds, 1 in gold, and
     * gold that falls short is made up with diamonds at exchange_ratio (as the panel offers).
     * From the bag: 99999 means all of that gift, to a single recipient. Reply: SendGfitModel with
     * the sender's new balances and a click_key for the combo re-send.
     */
    static String sendGift(Store store, Map<String, String> fields, boolean fromBag, String comboKey) {
        Map<String, Object> sender = PayRoutes.findUser(store, fields.get("wowo_id"));
        if (sender == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        GiftState state = state(store);
        Map<String, Object> gift;
        synchronized (state) {
            gift = state.gifts.get(fields.get("gift_id"));
        }
        if (gift == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "This gift does not exist");
        }
        String ids = fields.get("to_wowo_ids");
        List<Map<String, Object>> recipients = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split("###")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Map<String, Object> to = store.findUser("wowo_id", id.trim());
            if (to == null) {
                return Envelope.fail(CODE_BAD_REQUEST, "Recipient " + id + " does not exist");
            }
            if (userId(to).equals(userId(sender))) {
                return Envelope.fail(CODE_BAD_REQUEST, "You cannot send a gift to yourself");
            }
            recipients.add(to);
        }
        if (recipients.isEmpty()) {
            return Envelope.fail(CODE_BAD_REQUEST, "Please choose who gets the gift");
        }
        int quantity;
        try {
            quantity = Integer.parseInt(String.valueOf(fields.get("quantity")).trim());
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (quantity < 1) {
            return Envelope.fail(CODE_BAD_REQUEST, "The count must be at least 1");
        }
        String senderId = userId(sender);
        String giftId = String.valueOf(gift.get("gift_id"));
        synchronized (PayRoutes.class) {
            if (fromBag) {
                synchronized (state) {
                    Map<String, Integer> bag = state.bags.computeIfAbsent(senderId, k -> new LinkedHashMap<>());
                    int held = bag.getOrDefault(giftId, 0);
                    if (quantity == ALL_OF_BAG) {
                        if (recipients.size() > 1) {
                            return Envelope.fail(CODE_BAD_REQUEST, "All of a gift goes to one person only");
                        }
                        quantity = held;
                    }
                    if (held <= 0 || quantity * recipients.size() > held) {
                        return Envelope.fail(CODE_NO_BALANCE, "Not enough of this gift in your bag");
                    }
                    bag.put(giftId, held - quantity * recipients.size());
                }
            } else {
                int cost = PayRoutes.intField(gift, "price") * quantity * recipients.size();
                String title = "Gift " + gift.get("gift_name");
                if (PayRoutes.intField(gift, "use_account") == 1) {
                    Map<String, Object> now = store.getUser(senderId);
                    int coins = PayRoutes.intField(now, "coin_num");
                    int ratio = Math.max(1, PayRoutes.intField(store.config(), "exchange_ratio"));
                    int missing = Math.max(0, cost - coins);
                    int diamonds = (missing + ratio - 1) / ratio;
                    if (PayRoutes.intField(now, "diamond_num") < diamonds) {
                        return Envelope.fail(CODE_NO_BALANCE, "Insufficient balance");
                    }
                    PayRoutes.spend(store, senderId, 1, diamonds, title);
                    PayRoutes.spend(store, senderId, 2, cost - missing, title);
                } else if (PayRoutes.spend(store, senderId, 1, cost, title) == null) {
                    return Envelope.fail(CODE_NO_BALANCE, "Insufficient diamonds");
                }
            }
        }
        String clickKey = comboKey != null ? comboKey : state.newKey();
        int clicks;
        synchronized (state) {
            clicks = state.clicks.merge(clickKey, 1, Integer::sum);
            int hidden = state.anonymous.getOrDefault(senderId, 0);
            for (Map<String, Object> to : recipients) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("from", senderId);
                row.put("to", userId(to));
                row.put("gift_id", giftId);
                row.put("quantity", quantity);
                row.put("room_id", fields.get("room_id"));
                row.put("time", System.currentTimeMillis());
                row.put("anonymous", hidden);
                state.sent.add(row);
            }
            Map<String, String> combo = new LinkedHashMap<>(fields);
            combo.put("quantity", String.valueOf(quantity));
            state.combos.put(clickKey, combo);
        }
        Map<String, Object> now = store.getUser(senderId);
        StringBuilder toIds = new StringBuilder();
        for (Map<String, Object> to : recipients) {
            toIds.append(toIds.length() == 0 ? "" : "###").append(to.get("wowo_id"));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("gift_id", giftId);
        result.put("gift_img", gift.get("gift_img"));
        result.put("gif_id", gift.get("gif_id"));
        result.put("gift_name", gift.get("gift_name"));
        result.put("to_wowoid", toIds.toString());
        result.put("quantity", quantity);
        result.put("coin_num", PayRoutes.intField(now, "coin_num"));
        result.put("diamond_num", PayRoutes.intField(now, "diamond_num"));
        result.put("click_key", clickKey);
        publishRoomGift(store, fields, sender, gift, recipients, quantity, clickKey, clicks, fromBag);
        return Envelope.ok(result);
    }

    /**
     * A gift sent in a room (room_id of a stored room) raises the room's heat by its diamond value
     * and is told to the room over MQTT: the "116" message SingRoomDialog's dispatcher reads
     * (sender and gift in oneGiftMsgModel, recipients in to_info with the heart value their seat
     * reaches, the gift's price times the count added, the combo in double_click). The stand-in's
     * gifts carry no animation, so svg_list is empty.
     */
    static void publishRoomGift(Store store, Map<String, String> fields, Map<String, Object> sender,
                                Map<String, Object> gift, List<Map<String, Object>> recipients, int quantity,
                                String clickKey, int clicks, boolean fromBag) {
        String roomId = fields.get("room_id");
        HomeRoutes.Rooms rooms = store.area(HomeRoutes.Rooms.class, HomeRoutes.Rooms::new);
        Map<String, Object> room = roomId == null ? null : rooms.get(roomId);
        if (room == null) {
            return;
        }
        int value = PayRoutes.intField(gift, "price") * quantity * recipients.size();
        int hot = PayRoutes.intField(room, "hot") + value;
        Map<String, Object> heat = new LinkedHashMap<>();
        heat.put("hot", hot);
        rooms.update(roomId, heat);

        // With the sender's anonymous switch on, the room is shown a mystery user, not their name.
        GiftState state = state(store);
        boolean hidden;
        synchronized (state) {
            hidden = state.anonymous.getOrDefault(userId(sender), 0) == 1;
        }
        Map<String, Object> one = new LinkedHashMap<>();
        one.put("m_nickname", hidden ? MYSTERY_USER : sender.get("nickname"));
        one.put("m_icon_url", hidden ? "" : sender.get("icon_url"));
        one.put("to_nickname", recipients.get(0).get("nickname"));
        one.put("to_num", recipients.size());
        one.put("gift_num", quantity);
        one.put("gift_name", gift.get("gift_name"));
        one.put("gift_small_icon", gift.get("gift_small_img"));
        List<Map<String, Object>> toInfo = new ArrayList<>();
        for (Map<String, Object> to : recipients) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("to_wowo_id", to.get("wowo_id"));
            row.put("to_nickname", to.get("nickname"));
            row.put("to_icon_url", to.get("icon_url"));
            row.put("gift_img", gift.get("gift_img"));
            row.put("quantity", quantity);
            row.put("heart_num", RoomRoutes.addHeart(store, roomId, String.valueOf(to.get("wowo_id")),
                    PayRoutes.intField(gift, "price") * quantity));
            toInfo.add(row);
        }
        Map<String, Object> combo = new LinkedHashMap<>();
        combo.put("click_num", clicks);
        combo.put("click_key", clickKey);
        combo.put("gift_send_type", fromBag ? "bag" : "gift");
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("msg_type", "116");
        msg.put("room_id", roomId);
        msg.put("wowo_id", sender.get("wowo_id"));
        msg.put("send_wowo_id", sender.get("wowo_id"));
        msg.put("oneGiftMsgModel", one);
        msg.put("to_info", toInfo);
        msg.put("double_click", combo);
        msg.put("hot", hot);
        msg.put("price_dynamic", PayRoutes.intField(gift, "price"));
        msg.put("svg_list", new ArrayList<Object>());
        store.area(RoomRoutes.Mqtt.class, RoomRoutes.Mqtt::new).publish(roomId, JSON.toJSONString(msg));
    }

    /** Repeats the send behind click_key, for the same sender, with the same rules. */
    static String sendCombo(Store store, ApiRequest request, boolean fromBag) {
        Map<String, String> combo;
        GiftState state = state(store);
        synchronized (state) {
            combo = state.combos.get(request.opt("click_key"));
        }
        if (combo == null || !String.valueOf(combo.get("wowo_id")).equals(request.opt("wowo_id"))) {
            return Envelope.fail(CODE_BAD_REQUEST, "Nothing to send again");
        }
        return sendGift(store, combo, fromBag, request.opt("click_key"));
    }

    /** Reads or sets the anonymous-send switch; only a user holding a tier sees and sets it. */
    static String anonymous(Store store, ApiRequest request, boolean set) {
        Map<String, Object> user = store.getUser(request.opt("user_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        boolean vip = PayRoutes.intField(user, "vip_level") > 0;
        GiftState state = state(store);
        synchronized (state) {
            if (set) {
                if (!vip) {
                    return Envelope.fail(CODE_BAD_REQUEST, "Only aristocrats can send anonymously");
                }
                state.anonymous.put(userId(user), "1".equals(request.opt("status")) ? 1 : 0);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("status", state.anonymous.getOrDefault(userId(user), 0));
            result.put("show_btn", vip ? 1 : 0);
            return Envelope.ok(result);
        }
    }

    /** Every gift sent so far, newest first, with both users; an anonymous sender shows as a mystery user. */
    static String giftWall(Store store, ApiRequest request) {
        List<Map<String, Object>> list = new ArrayList<>();
        GiftState state = state(store);
        synchronized (state) {
            for (int i = state.sent.size() - 1; i >= 0; i--) {
                Map<String, Object> row = state.sent.get(i);
                Map<String, Object> gift = state.gifts.get(row.get("gift_id"));
                Map<String, Object> wall = new LinkedHashMap<>();
                wall.put("gift_name", gift.get("gift_name"));
                wall.put("gift_img", gift.get("gift_img"));
                wall.put("add_time", String.valueOf(row.get("time")));
                wall.put("send_user_info", PayRoutes.intField(row, "anonymous") == 1
                        ? Collections.singletonMap("nickname", MYSTERY_USER) : publicUser(store, (String) row.get("from")));
                wall.put("to_user_info", publicUser(store, (String) row.get("to")));
                list.add(wall);
            }
        }
        return Envelope.ok(list);
    }

    /** The stored user without the password, as other users may see it. */
    private static Map<String, Object> publicUser(Store store, String userId) {
        Map<String, Object> user = store.getUser(userId);
        if (user != null) {
            user.remove("password");
        }
        return user;
    }

    /** The gifts wowo_id has received: each gift once, quantity = how many in all. */
    static String giftRecord(Store store, ApiRequest request) {
        Map<String, Object> user = PayRoutes.findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        Map<String, Map<String, Object>> byGift = new LinkedHashMap<>();
        GiftState state = state(store);
        synchronized (state) {
            for (Map<String, Object> row : state.sent) {
                if (userId(user).equals(row.get("to"))) {
                    Map<String, Object> gift = byGift.computeIfAbsent((String) row.get("gift_id"),
                            k -> new LinkedHashMap<>(state.gifts.get(k)));
                    gift.put("quantity", PayRoutes.intField(gift, "quantity") + PayRoutes.intField(row, "quantity"));
                }
            }
        }
        return Envelope.ok(new ArrayList<>(byGift.values()));
    }

    /** The gifts of suit id, each with how many of it wowo_id has received (quantity). */
    static String suitDetail(Store store, ApiRequest request) {
        Map<String, Object> user = PayRoutes.findUser(store, request.opt("wowo_id"));
        GiftState state = state(store);
        synchronized (state) {
            List<String> giftIds = state.suits.get(request.opt("id"));
            if (user == null || giftIds == null) {
                return Envelope.fail(CODE_BAD_REQUEST, "unknown user or suit");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String giftId : giftIds) {
                Map<String, Object> gift = new LinkedHashMap<>(state.gifts.get(giftId));
                int received = 0;
                for (Map<String, Object> row : state.sent) {
                    if (userId(user).equals(row.get("to")) && giftId.equals(row.get("gift_id"))) {
                        received += PayRoutes.intField(row, "quantity");
                    }
                }
                gift.put("quantity", received);
                list.add(gift);
            }
            return Envelope.ok(list);
        }
    }

    // ---- mic faces ----

    /** Six faces of a kind ("face", "vip", "magic"), with ids kind1..kind6; VIP ones locked when asked. */
    static List<Map<String, Object>> faces(String kind, int price, boolean locked) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("id", kind + i);
            face.put("face_name", kind + " " + i);
            face.put("face_icon", "");
            face.put("face_file_url", "");
            face.put("price", price);
            face.put("is_random", 0);
            face.put("vip_type", "vip".equals(kind) ? 1 : -1);
            face.put("is_lock", locked ? 1 : 0);
            face.put("unlock_level", "vip".equals(kind) ? PayRoutes.TIER_NAMES[0] : "");
            list.add(face);
        }
        return list;
    }

    /** MicFaceListModel: VIP faces, locked (and the open-VIP button shown) for a user without a tier. */
    static String vipFaces(Store store, ApiRequest request) {
        Map<String, Object> user = PayRoutes.findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        boolean vip = PayRoutes.intField(user, "vip_level") > 0;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("show_btn", vip ? 0 : 1);
        result.put("list", faces("vip", 0, !vip));
        return Envelope.ok(result);
    }

    /** Buys the magic-face pass: MAGIC_PRICE diamonds for MAGIC_DAYS more days (magic_expires_date). */
    static String buyMagic(Store store, ApiRequest request) {
        Map<String, Object> user = PayRoutes.findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        String userId = userId(user);
        synchronized (PayRoutes.class) {
            if (PayRoutes.spend(store, userId, 1, MAGIC_PRICE, "Magic faces") == null) {
                return Envelope.fail(CODE_NO_BALANCE, "Insufficient diamonds");
            }
            Map<String, Object> changes = new LinkedHashMap<>();
            changes.put("magic_expires_date", PayRoutes.intField(store.getUser(userId), "magic_expires_date") + MAGIC_DAYS);
            Map<String, Object> updated = store.updateUser(userId, changes);
            updated.remove("password");
            return Envelope.ok(updated);
        }
    }

    // ---- store ----

    private static List<Map<String, Object>> goodsOf(Store store, int numType, int dressType) {
        List<Map<String, Object>> list = new ArrayList<>();
        GiftState state = state(store);
        synchronized (state) {
            for (Map<String, Object> g : state.goods.values()) {
                if (PayRoutes.intField(g, "num_type") == numType
                        && (dressType <= 0 || PayRoutes.intField(g, "dress_type") == dressType)) {
                    list.add(new LinkedHashMap<>(g));
                }
            }
        }
        return list;
    }

    /** ShopGoodsListModel of one currency (num_type 1 gold, 2 diamonds). */
    static String shopHotList(Store store, ApiRequest request) {
        List<Map<String, Object>> list = goodsOf(store, request.getInt("num_type", 2), 0);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("lastest", list);
        result.put("recommend", list);
        return Envelope.ok(result);
    }

    static String shopList(Store store, ApiRequest request) {
        return Envelope.ok(goodsOf(store, request.getInt("num_type", 2), request.getInt("dress_type", 0)));
    }

    /**
     * Buys goods id at price level price_level_id, paid in num_type (1 gold, 2 diamonds, which must
     * be the goods' own currency), for the buyer or for to_wowo_id. The item's days land in the
     * owner's backpack (added to any days left). Reply: ShopThemeBuyModel with the buyer and the
     * use_type sent.
     */
    static String shopBuy(Store store, ApiRequest request) {
        Map<String, Object> buyer = PayRoutes.findUser(store, request.opt("wowo_id"));
        if (buyer == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        Map<String, Object> owner = buyer;
        if (request.opt("to_wowo_id") != null) {
            owner = store.findUser("wowo_id", request.opt("to_wowo_id"));
            if (owner == null) {
                return Envelope.fail(CODE_BAD_REQUEST, "The friend does not exist");
            }
        }
        GiftState state = state(store);
        Map<String, Object> goods;
        synchronized (state) {
            goods = state.goods.get(request.opt("id"));
        }
        if (goods == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "This item is no longer sold");
        }
        int numType = request.getInt("num_type", 2);
        if (numType != PayRoutes.intField(goods, "num_type")) {
            return Envelope.fail(CODE_BAD_REQUEST, "This item is not sold for this currency");
        }
        Map<String, Object> level = null;
        for (Object o : (List<?>) goods.get("price_level")) {
            Map<String, Object> l = (Map<String, Object>) o;
            if (String.valueOf(l.get("id")).equals(request.opt("price_level_id"))) {
                level = l;
            }
        }
        if (level == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "Unknown price level");
        }
        int price = PayRoutes.intField(level, "num");
        synchronized (PayRoutes.class) {
            if (PayRoutes.spend(store, userId(buyer), numType == 1 ? 2 : 1, price, "Store " + goods.get("name")) == null) {
                return Envelope.fail(CODE_NO_BALANCE, numType == 1 ? "Insufficient coins" : "Insufficient diamonds");
            }
        }
        synchronized (state) {
            state.backpacks.computeIfAbsent(userId(owner), k -> new LinkedHashMap<>())
                    .merge(String.valueOf(goods.get("id")), PayRoutes.intField(level, "days"), Integer::sum);
        }
        Map<String, Object> user = store.getUser(userId(buyer));
        user.remove("password");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userModel", user);
        result.put("use_type", request.opt("use_type") == null ? "default" : request.opt("use_type"));
        return Envelope.ok(result);
    }

    // ---- backpack ----

    /** The user field (set through saveInfo) that holds the item in use, by dress_type 1..9. */
    static final String[] DRESS_KEYS = {"", "headwear_ids", "bubble_ids", "car_ids", "zyp_ids",
            "used_room_background", "props_id", "business_card_id", "wd_ids", "wave_id"};

    /** The owned items of dress_type (all when 0); ischecked marks the one the user has on. */
    private static List<Map<String, Object>> ownedOf(Store store, String userId, int dressType) {
        Map<String, Object> user = store.getUser(userId);
        List<Map<String, Object>> list = new ArrayList<>();
        GiftState state = state(store);
        synchronized (state) {
            for (Map.Entry<String, Integer> e : state.backpacks.getOrDefault(userId, new LinkedHashMap<>()).entrySet()) {
                Map<String, Object> goods = state.goods.get(e.getKey());
                if (goods != null && e.getValue() > 0
                        && (dressType <= 0 || PayRoutes.intField(goods, "dress_type") == dressType)) {
                    Map<String, Object> row = new LinkedHashMap<>(goods);
                    row.remove("price_level");
                    row.put("day_num", e.getValue());
                    row.put("buy_num", e.getValue());
                    // The cell's line under the name: how many are held, or the days left.
                    row.put("info", "num".equals(goods.get("buy_type")) ? "x" + e.getValue() : e.getValue() + " days");
                    int type = PayRoutes.intField(goods, "dress_type");
                    Object inUse = user == null || type < 1 || type > 9 ? null : user.get(DRESS_KEYS[type]);
                    row.put("ischecked", inUse != null && String.valueOf(inUse).split("###")[0].equals(e.getKey()));
                    list.add(row);
                }
            }
        }
        return list;
    }

    static String backpackList(Store store, ApiRequest request, int dressType) {
        Map<String, Object> user = PayRoutes.findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        return Envelope.ok(ownedOf(store, userId(user), dressType));
    }

    /** MyBackpackGoodsHomePageModel: the owned items by dress_type, and the day counts one may give. */
    static String backpackInfo(Store store, ApiRequest request) {
        Map<String, Object> user = PayRoutes.findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int dressType = 1; dressType <= 9; dressType++) {
            List<Map<String, Object>> items = ownedOf(store, userId(user), dressType);
            if (!items.isEmpty()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("dress_type", dressType);
                group.put("list", items);
                groups.add(group);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("level", new ArrayList<>(Arrays.asList(1, 7, 30)));
        result.put("list", groups);
        return Envelope.ok(result);
    }

    /**
     * Uses one of the prop props_id from the user's backpack (customised-gift card, say-hi card):
     * the texts named by required must be given; the use is kept in usedProps.
     */
    static String useProp(Store store, ApiRequest request, String... required) {
        Map<String, Object> user = PayRoutes.findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        for (String field : required) {
            if (request.opt(field) == null) {
                return Envelope.fail(CODE_BAD_REQUEST, field + " is required");
            }
        }
        String propId = request.opt("props_id");
        GiftState state = state(store);
        synchronized (state) {
            Map<String, Integer> mine = state.backpacks.getOrDefault(userId(user), new LinkedHashMap<>());
            int held = propId == null ? 0 : mine.getOrDefault(propId, 0);
            if (held < 1) {
                return Envelope.fail(CODE_NO_BALANCE, "You do not have this item");
            }
            mine.put(propId, held - 1);
            Map<String, String> use = new LinkedHashMap<>(request.fields());
            use.put("user_id", userId(user));
            state.usedProps.add(use);
        }
        return Envelope.ok("");
    }

    /**
     * Whether the user holds the card that changing type ("sex" or "country") takes: "" when they
     * do, else the card to buy, as {"props_id":id} in a string.
     */
    static String checkHasProps(Store store, ApiRequest request) {
        Map<String, Object> user = PayRoutes.findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        int propsType = "sex".equals(request.opt("type")) ? 4 : "country".equals(request.opt("type")) ? 5 : 0;
        GiftState state = state(store);
        synchronized (state) {
            String id = changeCard(state, propsType);
            if (id == null) {
                return Envelope.fail(CODE_BAD_REQUEST, "Unknown prop");
            }
            boolean held = state.backpacks.getOrDefault(userId(user), new LinkedHashMap<>()).getOrDefault(id, 0) > 0;
            return Envelope.ok(held ? "" : "{\"props_id\":" + id + "}");
        }
    }

    /** The goods id of the change card of propsType (4 sex, 5 country), or null. */
    private static String changeCard(GiftState state, int propsType) {
        for (Map<String, Object> goods : state.goods.values()) {
            if (propsType > 0 && PayRoutes.intField(goods, "props_type") == propsType) {
                return String.valueOf(goods.get("id"));
            }
        }
        return null;
    }

    /** Uses up one change card of propsType (4 sex, 5 country) of the user's; false when none is held. */
    static boolean useChangeCard(Store store, String userId, int propsType) {
        GiftState state = state(store);
        synchronized (state) {
            String id = changeCard(state, propsType);
            Map<String, Integer> mine = state.backpacks.getOrDefault(userId, new LinkedHashMap<>());
            int held = id == null ? 0 : mine.getOrDefault(id, 0);
            if (held < 1) {
                return false;
            }
            mine.put(id, held - 1);
            return true;
        }
    }

    /** Gives level days of the owned item gift_id to to_wowo_id; the giver must hold that many. */
    static String backpackSend(Store store, ApiRequest request) {
        Map<String, Object> user = PayRoutes.findUser(store, request.opt("wowo_id"));
        Map<String, Object> to = store.findUser("wowo_id", request.opt("to_wowo_id"));
        if (user == null || to == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        if (userId(user).equals(userId(to))) {
            return Envelope.fail(CODE_BAD_REQUEST, "You cannot give an item to yourself");
        }
        int days = request.getInt("level", 0);
        String goodsId = request.opt("gift_id");
        GiftState state = state(store);
        synchronized (state) {
            Map<String, Integer> mine = state.backpacks.getOrDefault(userId(user), new LinkedHashMap<>());
            int held = goodsId == null ? 0 : mine.getOrDefault(goodsId, 0);
            if (days < 1 || held < days) {
                return Envelope.fail(CODE_NO_BALANCE, "You do not have enough days of this item");
            }
            mine.put(goodsId, held - days);
            state.backpacks.computeIfAbsent(userId(to), k -> new LinkedHashMap<>()).merge(goodsId, days, Integer::sum);
        }
        return Envelope.ok("");
    }
}
