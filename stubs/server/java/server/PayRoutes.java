// Server stand-in (the app's real servers can't be had): the pay area's endpoints.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of the pay area (recharge offers, Google order create/verify, gold exchange, the
 * diamond/gold record, first-recharge offer, aristocracy tiers and VIP privacy), each answered from
 * the request and the stored state. Balances are the user's diamond_num and coin_num; every change
 * made through {@link #spend} or {@link #credit} is written to the user's record (source_type 1
 * diamonds, 2 gold), which the gift area uses as well.
 */
public final class PayRoutes {

    static final String GET_PAY_NEW = "/api/room/getRechargeV2";
    static final String GOOGLE_PAY_CREATE = "/api/Paynew/googlePayMakeNew20210202";
    static final String GOOGLE_PAY_OVER = "/api/Paynew/googlePayNotify";
    static final String PAY_FAIL = "/api/pay/google_notify_orderId_bd";
    static final String PAY_REASON = "/api/pay/orderStatus";
    static final String CHECK_H5_PAY = "/api/config/h5payStart";
    static final String H5_PAY_URL = "/app/h5Pay/startPay";
    /** The stand-in's page for a web-pay order (the provider's page is not rebuilt). */
    static final String H5_PAY_PAGE = "/h5/pay.html";
    static final String GOLD_LIST = "/api/room/getRechargeCoin";
    static final String GOLD_GO = "/api/user/buy_coin";
    static final String DIAMOND_RECORD = "/api/user/getUserDiamondLog";
    static final String IS_FIRST_PAY = "/api/pay/getIsFirstPay";
    static final String VIP_LIST = "/api/user_vip/list";
    static final String BUY_VIP = "/api/user_vip/buy";
    static final String PRIVACY_LIST = "/api/user/privacylist";
    static final String SET_PRIVACY = "/api/user/saveprivacy";

    /** Failure code for an unknown user or order, or a bad parameter. */
    static final int CODE_BAD_REQUEST = 1001;
    /** Failure code for a balance that is too small. */
    static final int CODE_NO_BALANCE = 1002;
    /** Text HGoldActivity/GoldFragment compare to offer the recharge screen. */
    static final String MSG_NO_DIAMONDS = "Insufficient diamonds";
    /** purchaseState of a paid purchase in Play's purchase JSON (a pending one has 4). */
    static final int PURCHASE_STATE_PURCHASED = 0;
    static final String MSG_NOT_PURCHASED = "The payment is not complete yet";
    /** Rows per page of the record. */
    static final int RECORD_PAGE_SIZE = 20;

    /**
     * The tiers' names by level (1 first), as the app names them itself (UserNameColorUtils'
     * getUserVipLevelName: vip_viscount, vip_count, vip_marquis, vip_duke, vip_prince, vip_king).
     */
    static final String[] TIER_NAMES = {"Viscount", "Count", "Marquis", "Duke", "Prince", "King"};

    private PayRoutes() {
    }

    /** The pay area's state: offers, orders, records, tiers and privacy settings. */
    public static final class PayState {
        /** Recharge offers (CZCoinModel fields). */
        public final List<Map<String, Object>> offers = new ArrayList<>();
        /** Gold packages: coin_num each, and the allowed range of a typed amount. */
        public final List<Integer> goldPackages = new ArrayList<>(Arrays.asList(100, 500, 1000, 5000, 10000, 50000));
        public int goldMin = 10;
        public int goldMax = 100000;
        /** Google orders by order_id: wowo_id, recharge_id, diamonds, status ("created"/"paid"). */
        public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
        /** Reports of failed or cancelled payments (S_PAY_FAIL / URL_HUAWEI_PAY_REASON). */
        public final List<Map<String, String>> payReports = new ArrayList<>();
        /** Record rows by user_id, oldest first. */
        public final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();
        /** Aristocracy tiers by level (AristocracyListDataModel fields that do not depend on the user). */
        public final List<Map<String, Object>> tiers = new ArrayList<>();
        /** VIP privacy values by user_id, then field. */
        public final Map<String, Map<String, Integer>> privacy = new LinkedHashMap<>();
        /** H5 pay switch the recharge screen asks for ("1" = offer web pay). */
        public String h5PayStatus = "0";
        /**
         * Google Play's own record of purchases, by purchase token: purchaseState (0 purchased, 4
         * pending) and productId. Play is a billing service that can't be reached from here: it
         * holds no purchase, so every purchase is unpaid, until a test's own call puts one in.
         */
        public final Map<String, Map<String, Object>> playPurchases = new LinkedHashMap<>();
        /** What the first paid recharge brings: gift_id and count, into the bag. */
        public final int[][] firstPayGifts = {{1, 10}, {2, 2}};
        private long nextOrder = 1;

        PayState() {
            int[][] offerRows = {{1, 60, 0}, {2, 300, 30}, {3, 980, 120}};
            double[] prices = {0.99, 4.99, 14.99};
            for (int i = 0; i < offerRows.length; i++) {
                Map<String, Object> offer = new LinkedHashMap<>();
                offer.put("id", offerRows[i][0]);
                offer.put("pay_type", "google");
                offer.put("product_id", "diamond_" + offerRows[i][1]);
                offer.put("google_product_id", "diamond_" + offerRows[i][1]);
                offer.put("price", prices[i]);
                offer.put("inc_diamond", offerRows[i][1]);
                offer.put("give_diamond", offerRows[i][2]);
                offers.add(offer);
            }
            int[] prices2 = {3000, 10000, 30000, 80000, 200000, 500000};
            for (int i = 0; i < TIER_NAMES.length; i++) {
                Map<String, Object> tier = new LinkedHashMap<>();
                tier.put("level", i + 1);
                tier.put("name", TIER_NAMES[i]);
                tier.put("name_ar", TIER_NAMES[i]);
                tier.put("name_en", TIER_NAMES[i]);
                tier.put("image", "");
                tier.put("open_type", 1);
                tier.put("open_price", prices2[i]);
                tier.put("reopen_price", prices2[i] * 8 / 10);
                tier.put("send", prices2[i] / 10);
                tier.put("days", 30);
                tiers.add(tier);
            }
        }

        synchronized String newOrderId() {
            return "GO" + (nextOrder++);
        }
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        server.route(GET_PAY_NEW, request -> Envelope.ok(state(store).offers));
        server.route(GOOGLE_PAY_CREATE, request -> googlePayCreate(store, request));
        server.route(GOOGLE_PAY_OVER, request -> googlePayOver(store, request));
        server.route(PAY_FAIL, request -> payReport(store, request));
        server.route(PAY_REASON, request -> payReport(store, request));
        server.route(CHECK_H5_PAY, request -> checkH5Pay(store, request));
        server.route(H5_PAY_URL, request -> h5PayUrl(store, request, server.address()));
        server.route(H5_PAY_PAGE, WebRoutes::page);
        server.route(GOLD_LIST, request -> goldList(store));
        server.route(GOLD_GO, request -> goldGo(store, request));
        server.route(DIAMOND_RECORD, request -> record(store, request));
        server.route(IS_FIRST_PAY, request -> isFirstPay(store, request));
        server.route(VIP_LIST, request -> vipList(store, request));
        server.route(BUY_VIP, request -> buyVip(store, request));
        server.route(PRIVACY_LIST, request -> privacyList(store, request));
        server.route(SET_PRIVACY, request -> setPrivacy(store, request));
    }

    public static PayState state(Store store) {
        return store.area(PayState.class, PayState::new);
    }

    // ---- balances (shared with the gift area) ----

    /** The user's int field (diamond_num, coin_num...), 0 when missing or not a number. */
    public static int intField(Map<String, Object> user, String field) {
        Object value = user == null ? null : user.get(field);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The stored user with that wowo_id, or with that user_id when no wowo_id matches. */
    public static Map<String, Object> findUser(Store store, String wowoOrUserId) {
        if (wowoOrUserId == null) {
            return null;
        }
        Map<String, Object> user = store.findUser("wowo_id", wowoOrUserId);
        return user != null ? user : store.getUser(wowoOrUserId);
    }

    /**
     * Takes amount from the user's diamonds (sourceType 1) or gold (2) and records it under title.
     * Returns the updated user, or null (and changes nothing) when the balance is too small.
     */
    public static synchronized Map<String, Object> spend(Store store, String userId, int sourceType, int amount, String title) {
        String field = sourceType == 2 ? "coin_num" : "diamond_num";
        Map<String, Object> user = store.getUser(userId);
        if (user == null || amount < 0 || intField(user, field) < amount) {
            return null;
        }
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put(field, intField(user, field) - amount);
        addRecord(store, userId, sourceType, -amount, title);
        return store.updateUser(userId, changes);
    }

    /** Adds amount to the user's diamonds (1) or gold (2), records it, returns the updated user. */
    public static synchronized Map<String, Object> credit(Store store, String userId, int sourceType, int amount, String title) {
        String field = sourceType == 2 ? "coin_num" : "diamond_num";
        Map<String, Object> user = store.getUser(userId);
        if (user == null) {
            return null;
        }
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put(field, intField(user, field) + amount);
        addRecord(store, userId, sourceType, amount, title);
        return store.updateUser(userId, changes);
    }

    private static void addRecord(Store store, String userId, int sourceType, int num, String title) {
        PayState state = state(store);
        synchronized (state) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", title);
            row.put("num", num);
            row.put("source_type", sourceType);
            row.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            state.records.computeIfAbsent(userId, k -> new ArrayList<>()).add(row);
        }
    }

    // ---- recharge ----

    /** Makes an order for recharge_id; googleInfo is the store's product id the app must buy. */
    static String googlePayCreate(Store store, ApiRequest request) {
        Map<String, Object> user = findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        Map<String, Object> offer = null;
        for (Map<String, Object> o : state(store).offers) {
            if (String.valueOf(o.get("id")).equals(request.opt("recharge_id"))) {
                offer = o;
            }
        }
        if (offer == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown recharge_id");
        }
        PayState state = state(store);
        String orderId = state.newOrderId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_id", user.get("user_id"));
        order.put("diamonds", intField(offer, "inc_diamond") + intField(offer, "give_diamond"));
        order.put("product_id", offer.get("google_product_id"));
        order.put("channel", "google");
        order.put("status", "created");
        synchronized (state) {
            state.orders.put(orderId, order);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("order_id", orderId);
        result.put("product_id", offer.get("google_product_id"));
        result.put("googleInfo", offer.get("google_product_id"));
        return Envelope.ok(result);
    }

    /**
     * Verifies a purchase: the order must exist, belong to wowo_id, be unpaid, and come with a
     * purchase token that Play holds as a purchase of the order's product in the purchased state
     * (a pending one stays unpaid; what the client says of it counts for nothing). Then the
     * diamonds are added once and the user comes back.
     */
    static String googlePayOver(Store store, ApiRequest request) {
        Map<String, Object> user = findUser(store, request.opt("wowo_id"));
        PayState state = state(store);
        synchronized (state) {
            Map<String, Object> order = state.orders.get(request.opt("order_id"));
            if (user == null || order == null || !String.valueOf(user.get("user_id")).equals(order.get("user_id"))) {
                return Envelope.fail(CODE_BAD_REQUEST, "unknown order");
            }
            if (request.opt("order_token") == null) {
                return Envelope.fail(CODE_BAD_REQUEST, "no purchase token");
            }
            if ("paid".equals(order.get("status"))) {
                return Envelope.fail(CODE_BAD_REQUEST, "order already paid");
            }
            if (!purchased(state.playPurchases.get(request.opt("order_token")), order)) {
                return Envelope.fail(CODE_BAD_REQUEST, MSG_NOT_PURCHASED);
            }
            boolean first = !hasPaid(state, String.valueOf(user.get("user_id")));
            order.put("status", "paid");
            order.put("order_token", request.opt("order_token"));
            if (first) {
                for (int[] gift : state.firstPayGifts) {
                    GiftRoutes.addToBag(store, String.valueOf(user.get("user_id")), String.valueOf(gift[0]), gift[1]);
                }
            }
            Map<String, Object> updated = credit(store, (String) user.get("user_id"), 1,
                    intField(order, "diamonds"), "Recharge");
            updated.remove("password");
            return Envelope.ok(updated);
        }
    }

    /**
     * Whether Play's record of the purchase is of the order's product and in the purchased state
     * (purchaseState 0); none, a pending one (4) or any other is not paid yet.
     */
    static boolean purchased(Map<String, Object> play, Map<String, Object> order) {
        return play != null && String.valueOf(order.get("product_id")).equals(String.valueOf(play.get("productId")))
                && Integer.valueOf(PURCHASE_STATE_PURCHASED).equals(play.get("purchaseState"));
    }

    static String payReport(Store store, ApiRequest request) {
        PayState state = state(store);
        synchronized (state) {
            state.payReports.add(new LinkedHashMap<>(request.fields()));
        }
        return Envelope.ok();
    }

    /**
     * Starts a web payment for offer pay_id (only while web pay is on): makes an unpaid order and
     * answers, as a JSON string, the redirectUrl of its pay page. The payment itself happens on
     * the provider's page, which is not rebuilt here, so the order stays unpaid.
     */
    static String h5PayUrl(Store store, ApiRequest request, String base) {
        PayState state = state(store);
        if (!"1".equals(state.h5PayStatus)) {
            return Envelope.fail(CODE_BAD_REQUEST, "Web pay is not available");
        }
        Map<String, Object> user = findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        Map<String, Object> offer = null;
        for (Map<String, Object> o : state.offers) {
            if (String.valueOf(o.get("id")).equals(request.opt("pay_id"))) {
                offer = o;
            }
        }
        if (offer == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown pay_id");
        }
        String orderId = state.newOrderId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_id", user.get("user_id"));
        order.put("diamonds", intField(offer, "inc_diamond") + intField(offer, "give_diamond"));
        order.put("product_id", offer.get("product_id"));
        order.put("channel", "h5");
        order.put("status", "created");
        synchronized (state) {
            state.orders.put(orderId, order);
        }
        Map<String, Object> redirect = new LinkedHashMap<>();
        redirect.put("redirectUrl", base + H5_PAY_PAGE + "?order_id=" + orderId);
        return Envelope.ok(com.alibaba.fastjson.JSON.toJSONString(redirect));
    }

    static String checkH5Pay(Store store, ApiRequest request) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", state(store).h5PayStatus);
        return Envelope.ok(result);
    }

    /** Whether the user has a paid order. */
    private static boolean hasPaid(PayState state, String userId) {
        synchronized (state) {
            for (Map<String, Object> order : state.orders.values()) {
                if ("paid".equals(order.get("status")) && userId.equals(order.get("user_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * FirstPayModel: isFirstPay 0 while the user has never paid (HMainActivity then offers the
     * first recharge), 1 after; giftModels what the first paid recharge brings.
     */
    static String isFirstPay(Store store, ApiRequest request) {
        Map<String, Object> user = findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        PayState state = state(store);
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (int[] gift : state.firstPayGifts) {
            Map<String, Object> catalog = GiftRoutes.state(store).gifts.get(String.valueOf(gift[0]));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gift_name", catalog.get("gift_name"));
            row.put("gift_img", catalog.get("gift_img"));
            row.put("num", String.valueOf(gift[1]));
            gifts.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isFirstPay", hasPaid(state, String.valueOf(user.get("user_id"))) ? 1 : 0);
        result.put("firstPayDes", "");
        result.put("giftModels", gifts);
        return Envelope.ok(result);
    }

    // ---- gold ----

    static String goldList(Store store) {
        PayState state = state(store);
        List<Map<String, Object>> packages = new ArrayList<>();
        for (Integer coins : state.goldPackages) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("coin_num", coins);
            packages.add(p);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("min", state.goldMin);
        result.put("max", state.goldMax);
        result.put("coinInfos", packages);
        return Envelope.ok(result);
    }

    /**
     * Buys coin_num gold with diamonds at the config's exchange_ratio (gold per diamond, rounded up
     * in diamonds). The amount must be within the min/max of GOLD_LIST.
     */
    static String goldGo(Store store, ApiRequest request) {
        Map<String, Object> user = store.getUser(request.opt("user_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        PayState state = state(store);
        int coins = request.getInt("coin_num", -1);
        if (coins < state.goldMin || coins > state.goldMax) {
            return Envelope.fail(CODE_BAD_REQUEST, "Amount must be " + state.goldMin + "-" + state.goldMax);
        }
        int ratio = Math.max(1, intField(store.config(), "exchange_ratio"));
        int diamonds = (coins + ratio - 1) / ratio;
        String userId = (String) user.get("user_id");
        synchronized (PayRoutes.class) {
            if (spend(store, userId, 1, diamonds, "Exchange for gold") == null) {
                return Envelope.fail(CODE_NO_BALANCE, MSG_NO_DIAMONDS);
            }
            Map<String, Object> updated = credit(store, userId, 2, coins, "Exchange for gold");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("coin_num_sucess", coins);
            result.put("diamond_num", intField(updated, "diamond_num"));
            result.put("coin_num", intField(updated, "coin_num"));
            return Envelope.ok(result);
        }
    }

    /** One page (from 1) of the user's record of source_type, newest first. */
    static String record(Store store, ApiRequest request) {
        Map<String, Object> user = findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        int sourceType = request.getInt("source_type", 1);
        int page = Math.max(1, request.getInt("page", 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        PayState state = state(store);
        synchronized (state) {
            List<Map<String, Object>> all = state.records.getOrDefault(user.get("user_id"), new ArrayList<>());
            for (int i = all.size() - 1; i >= 0; i--) {
                if (intField(all.get(i), "source_type") == sourceType) {
                    rows.add(new LinkedHashMap<>(all.get(i)));
                }
            }
        }
        int from = Math.min(rows.size(), (page - 1) * RECORD_PAGE_SIZE);
        int to = Math.min(rows.size(), from + RECORD_PAGE_SIZE);
        return Envelope.ok(new ArrayList<>(rows.subList(from, to)));
    }

    // ---- aristocracy ----

    /**
     * Each tier as the user sees it: btn_status 1 open (no tier yet), 2 renew (this tier),
     * 3 upgrade (a higher tier), 0 not for sale (a lower tier, btn_tips says why).
     */
    static String vipList(Store store, ApiRequest request) {
        Map<String, Object> user = findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        int current = intField(user, "vip_level");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> tier : state(store).tiers) {
            int level = intField(tier, "level");
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"level", "name", "name_ar", "name_en", "image", "open_type"}) {
                row.put(key, tier.get(key));
            }
            row.put("btn_status", level < current ? 0 : level == current ? 2 : current == 0 ? 1 : 3);
            row.put("btn_tips", level < current ? "You already hold a higher tier" : "");
            row.put("user_current_level", current);
            row.put("user_current_lock", level <= current ? 1 : 0);
            row.put("user_open_price", String.valueOf(tier.get("open_price")));
            row.put("user_reopen_price", String.valueOf(tier.get("reopen_price")));
            row.put("user_upgrade_price", String.valueOf(tier.get("open_price")));
            row.put("user_open_send", String.valueOf(tier.get("send")));
            row.put("user_reopen_send", String.valueOf(tier.get("send")));
            row.put("user_upgrade_send", String.valueOf(tier.get("send")));
            row.put("expir_day", level == current ? String.valueOf(daysLeft(user)) : "");
            row.put("top_num_percent", "3/3");
            row.put("normal_num_percent", "3/3");
            row.put("top", privileges(level, "Exclusive"));
            row.put("normal", privileges(level, "Privilege"));
            list.add(row);
        }
        return Envelope.ok(list);
    }

    /** Days from today to the user's vip_expire ("yyyy-MM-dd"), 0 when it is missing or past. */
    static long daysLeft(Map<String, Object> user) {
        Object expire = user.get("vip_expire");
        if (expire == null) {
            return 0;
        }
        return Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(),
                java.time.LocalDate.parse(String.valueOf(expire))));
    }

    private static List<Map<String, Object>> privileges(int level, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("name", kind + " " + i);
            p.put("name_ar", kind + " " + i);
            p.put("name_en", kind + " " + i);
            p.put("icon", "");
            p.put("image", "");
            p.put("desc", kind + " " + i + " of level " + level);
            p.put("is_lock", 0);
            list.add(p);
        }
        return list;
    }

    /**
     * Buys, renews or upgrades to level: a lower tier than the user's is refused; the price
     * (renew price for the same tier) is taken in diamonds, else the failure msg is {"code":1}.
     * Success: the user holds the tier for its days more (a renewal from the current expiry) and
     * gets its privileges as the result.
     */
    static String buyVip(Store store, ApiRequest request) {
        Map<String, Object> user = findUser(store, request.opt("wowo_id"));
        int level = request.getInt("level", 0);
        Map<String, Object> tier = null;
        for (Map<String, Object> t : state(store).tiers) {
            if (intField(t, "level") == level) {
                tier = t;
            }
        }
        if (user == null || tier == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "{\"code\":2}");
        }
        int current = intField(user, "vip_level");
        if (level < current) {
            return Envelope.fail(CODE_BAD_REQUEST, "{\"code\":3}");
        }
        int price = intField(tier, level == current ? "reopen_price" : "open_price");
        String userId = (String) user.get("user_id");
        synchronized (PayRoutes.class) {
            if (spend(store, userId, 1, price, "Aristocracy " + tier.get("name")) == null) {
                return Envelope.fail(CODE_NO_BALANCE, "{\"code\":1}");
            }
            // A renewal adds the days to the time still held; a new or higher tier starts today.
            long base = System.currentTimeMillis() + (level == current ? daysLeft(user) * 86400000L : 0);
            Map<String, Object> changes = new LinkedHashMap<>();
            changes.put("vip_level", level);
            changes.put("vip_expire", new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(new Date(base + intField(tier, "days") * 86400000L)));
            store.updateUser(userId, changes);
        }
        List<Map<String, Object>> result = new ArrayList<>(privileges(level, "Exclusive"));
        result.addAll(privileges(level, "Privilege"));
        return Envelope.ok(result);
    }

    /** The privacy switches a VIP may set, with the user's values (1 on, 2 off). */
    static String privacyList(Store store, ApiRequest request) {
        Map<String, Object> user = findUser(store, request.opt("wowo_id"));
        if (user == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        Map<String, Integer> values;
        PayState state = state(store);
        synchronized (state) {
            values = new LinkedHashMap<>(state.privacy.getOrDefault(user.get("user_id"), new LinkedHashMap<>()));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] fields = {{"hide_online", "Hide online status"}, {"hide_visit", "Hide my visits"},
                {"hide_rank", "Hide me on rankings"}};
        for (String[] f : fields) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("field", f[0]);
            row.put("name", f[1]);
            row.put("value", values.getOrDefault(f[0], 0));
            list.add(row);
        }
        return Envelope.ok(list);
    }

    /** Sets field to value (1 on, 0 off, as PrivacySettingsActivity toggles it); only for a user holding a tier. */
    static String setPrivacy(Store store, ApiRequest request) {
        Map<String, Object> user = findUser(store, request.opt("wowo_id"));
        String field = request.opt("field");
        int value = request.getInt("value", -1);
        if (user == null || field == null || (value != 1 && value != 0)) {
            return Envelope.fail(CODE_BAD_REQUEST, "bad request");
        }
        if (intField(user, "vip_level") <= 0) {
            return Envelope.fail(CODE_BAD_REQUEST, "Only aristocrats can change this");
        }
        PayState state = state(store);
        synchronized (state) {
            state.privacy.computeIfAbsent((String) user.get("user_id"), k -> new LinkedHashMap<>()).put(field, value);
        }
        return Envelope.ok();
    }
}
