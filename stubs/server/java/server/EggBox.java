// Server stand-in (the app's real servers can't be had): the egg box's endpoints (gift area).
package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The lucky egg box (HBoxActivity and its dialogs), registered by {@link GiftRoutes}: a draw costs
 * 100 diamonds with the ordinary hammer and 1000 with the magic one, once or ten times, and each
 * strike wins diamonds from the hammer's prize table. Every strike adds one to the user's luck
 * value (prizes at its marks, taken with clear_lucky) and to the box's shared progress (the user
 * whose strike passes a mark wins that gift). The day's spend ranks the players.
 */
final class EggBox {

    static final String DRAW = "/api/egg_jm/dark_jm";
    static final String NOTICE = "/app/egg/getAwardTitle";
    static final String PRIZES = "/api/egg_jm/getGiftImg";
    static final String USER_INFO = "/api/egg_jm/egg_activity";
    static final String LUCKY = "/api/egg_jm/get_lucky";
    static final String CLEAR_LUCKY = "/api/egg_jm/clear_lucky";
    static final String CLICK_LUCKY = "/api/egg_jm/click_btn";
    static final String PROGRESS = "/api/egg_jm/back_progress";
    static final String RECORD = "/api/egg_jm/getUserEggLog";
    static final String DAY_CONSUME = "/api/egg_jm/day_consume";
    static final String RANK = "/app/egg/getRank";
    static final String RULE_PAGE = "/h5/egg.html";

    static final int PAGE_SIZE = 20;
    /** Players ranked for the day's prizes. */
    static final int RANKED = 40;
    /** The ranking is worked out again every this many seconds. */
    static final int RANK_PERIOD = 600;
    /** Diamonds won per strike and their weights, by hammer. */
    static final int[][] ORDINARY_PRIZES = {{10, 40}, {50, 30}, {100, 20}, {300, 8}, {1000, 2}};
    static final int[][] MAGIC_PRIZES = {{100, 40}, {500, 30}, {1000, 20}, {3000, 8}, {10000, 2}};
    /** Luck marks: luck value, gift_id, count. */
    static final int[][] LUCK_MARKS = {{10, 1, 5}, {30, 2, 3}, {60, 5, 1}};
    /** The box's shared progress marks: strikes, gift_id, count. */
    static final int[][] BOX_MARKS = {{100, 2, 5}, {300, 5, 2}, {500, 5, 5}};

    /** The egg box's state. */
    static final class State {
        /** Every strike: user_id, date, hammer, cost, won, time. */
        final List<Map<String, Object>> strikes = new ArrayList<>();
        /** Luck value by user_id. */
        final Map<String, Integer> luck = new LinkedHashMap<>();
        /** Luck marks a user has opened (click_btn), by user_id. */
        final Map<String, Set<Integer>> opened = new LinkedHashMap<>();
        /** Strikes into the box since it was last emptied. */
        int progress;
        /** Who won each box mark (its index), as user_id. */
        final Map<Integer, String> boxWinners = new LinkedHashMap<>();
        Random random = new Random();
    }

    private EggBox() {
    }

    static State state(Store store) {
        return store.area(State.class, State::new);
    }

    static void register(StandInServer server) {
        final Store store = server.store();
        server.route(DRAW, request -> draw(store, request));
        server.route(NOTICE, request -> notice(store));
        server.route(PRIZES, request -> prizes());
        server.route(USER_INFO, request -> userInfo(store, request));
        server.route(LUCKY, request -> lucky(store, request));
        server.route(CLEAR_LUCKY, request -> clearLucky(store, request));
        server.route(CLICK_LUCKY, request -> clickLucky(store, request));
        server.route(PROGRESS, request -> progress(store));
        server.route(RECORD, request -> record(store, request));
        server.route(DAY_CONSUME, request -> dayConsume(store, request));
        server.route(RANK, request -> rank(store));
        server.route(RULE_PAGE, WebRoutes::page);
    }

    static int price(String hammer) {
        return "magic".equals(hammer) ? 1000 : 100;
    }

    /**
     * One or ten strikes (number) with a hammer (type "magic" or "ordinary"), paid at once; too
     * few diamonds are refused. Reply: one EggModel per strike, eggDrop the diamonds it won and
     * user_diamond the balance after it.
     */
    static String draw(Store store, ApiRequest request) {
        Map<String, Object> user = store.getUser(request.opt("user_id"));
        String hammer = request.opt("type");
        int number = request.getInt("number", 0);
        if (user == null) {
            return Envelope.fail(GiftRoutes.CODE_BAD_REQUEST, "unknown user");
        }
        if (!"magic".equals(hammer) && !"ordinary".equals(hammer)) {
            return Envelope.fail(GiftRoutes.CODE_BAD_REQUEST, "Please choose a hammer");
        }
        if (number != 1 && number != 10) {
            return Envelope.fail(GiftRoutes.CODE_BAD_REQUEST, "Strike once or ten times");
        }
        String userId = String.valueOf(user.get("user_id"));
        int cost = price(hammer) * number;
        State state = state(store);
        List<Map<String, Object>> results = new ArrayList<>();
        synchronized (PayRoutes.class) {
            Map<String, Object> now = PayRoutes.spend(store, userId, 1, cost, "Egg box x" + number);
            if (now == null) {
                return Envelope.fail(GiftRoutes.CODE_NO_BALANCE, "Insufficient diamonds");
            }
            int balance = PayRoutes.intField(now, "diamond_num");
            for (int i = 0; i < number; i++) {
                int won;
                synchronized (state) {
                    won = pick(state.random, "magic".equals(hammer) ? MAGIC_PRIZES : ORDINARY_PRIZES);
                }
                balance = PayRoutes.intField(PayRoutes.credit(store, userId, 1, won, "Egg box prize"), "diamond_num");
                synchronized (state) {
                    Map<String, Object> strike = new LinkedHashMap<>();
                    strike.put("user_id", userId);
                    strike.put("date", Store.today());
                    strike.put("hammer", hammer);
                    strike.put("cost", price(hammer));
                    strike.put("won", won);
                    strike.put("balance", balance);
                    strike.put("room_id", request.opt("room_id"));
                    strike.put("time", System.currentTimeMillis());
                    state.strikes.add(strike);
                    state.luck.merge(userId, 1, Integer::sum);
                    state.progress++;
                    for (int m = 0; m < BOX_MARKS.length; m++) {
                        if (state.progress == BOX_MARKS[m][0]) {
                            state.boxWinners.put(m, userId);
                            GiftRoutes.addToBag(store, userId, String.valueOf(BOX_MARKS[m][1]), BOX_MARKS[m][2]);
                        }
                    }
                    if (state.progress >= BOX_MARKS[BOX_MARKS.length - 1][0]) {
                        state.progress = 0;
                        state.boxWinners.clear();
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("eggDrop", won);
                row.put("user_diamond", String.valueOf(balance));
                results.add(row);
            }
        }
        return Envelope.ok(results);
    }

    private static int pick(Random random, int[][] table) {
        int total = 0;
        for (int[] row : table) {
            total += row[1];
        }
        int roll = random.nextInt(total);
        for (int[] row : table) {
            roll -= row[1];
            if (roll < 0) {
                return row[0];
            }
        }
        return table[0][0];
    }

    /** The latest big wins (a prize of 1000 or more), newest first, as notice lines. */
    static String notice(Store store) {
        State state = state(store);
        List<String> lines = new ArrayList<>();
        synchronized (state) {
            for (int i = state.strikes.size() - 1; i >= 0 && lines.size() < 10; i--) {
                Map<String, Object> strike = state.strikes.get(i);
                int won = PayRoutes.intField(strike, "won");
                if (won >= 1000) {
                    Map<String, Object> user = store.getUser(String.valueOf(strike.get("user_id")));
                    lines.add((user == null ? "" : user.get("nickname")) + " won " + won + " diamonds");
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", lines);
        return Envelope.ok(result);
    }

    /** The prizes each hammer can win, as pictures (the stand-in's are named by their value). */
    static String prizes() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("putong", prizeImages(ORDINARY_PRIZES));
        result.put("mafa", prizeImages(MAGIC_PRIZES));
        return Envelope.ok(result);
    }

    private static List<String> prizeImages(int[][] table) {
        List<String> images = new ArrayList<>();
        for (int[] row : table) {
            images.add("egg/diamond_" + row[0] + ".png");
        }
        return images;
    }

    /** Today's spend (bv) by user_id, highest first. */
    private static List<Map.Entry<String, Integer>> todaysRanking(State state) {
        Map<String, Integer> spend = new LinkedHashMap<>();
        String today = Store.today();
        for (Map<String, Object> strike : state.strikes) {
            if (today.equals(strike.get("date"))) {
                spend.merge(String.valueOf(strike.get("user_id")), PayRoutes.intField(strike, "cost"), Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> ranking = new ArrayList<>(spend.entrySet());
        ranking.sort((a, b) -> b.getValue() - a.getValue());
        return ranking;
    }

    /**
     * EggShowUserInfoModel: the user's spend today (now_bv), the spend of the player just above
     * (exceed_user_bv, among the ranked ones), the top player (big_user) and the last ranked one
     * (low_user, or the player above when the user is that one), and the seconds to the next
     * ranking.
     */
    static String userInfo(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        if (userId == null || store.getUser(userId) == null) {
            return Envelope.fail(GiftRoutes.CODE_BAD_REQUEST, "unknown user");
        }
        State state = state(store);
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (state) {
            List<Map.Entry<String, Integer>> ranking = todaysRanking(state);
            List<Map.Entry<String, Integer>> ranked = ranking.subList(0, Math.min(RANKED, ranking.size()));
            int mine = 0;
            int place = -1;
            for (int i = 0; i < ranking.size(); i++) {
                if (ranking.get(i).getKey().equals(userId)) {
                    mine = ranking.get(i).getValue();
                    place = i;
                }
            }
            result.put("now_bv", String.valueOf(mine));
            int above = place < 0 ? ranked.size() - 1 : place - 1;
            result.put("exceed_user_bv", above >= 0 && above < ranked.size() ? String.valueOf(ranked.get(above).getValue()) : "0");
            if (!ranked.isEmpty()) {
                result.put("big_user", rankedUser(store, state, ranked.get(0).getKey()));
                int low = ranked.size() - 1;
                if (ranked.get(low).getKey().equals(userId) && low > 0) {
                    low--;
                }
                result.put("low_user", rankedUser(store, state, ranked.get(low).getKey()));
            }
        }
        Calendar now = Calendar.getInstance();
        int inPeriod = (now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND)) % RANK_PERIOD;
        result.put("second", RANK_PERIOD - inPeriod);
        return Envelope.ok(result);
    }

    private static Map<String, Object> rankedUser(Store store, State state, String userId) {
        Map<String, Object> user = store.getUser(userId);
        int won = 0;
        int spent = 0;
        String today = Store.today();
        for (Map<String, Object> strike : state.strikes) {
            if (userId.equals(strike.get("user_id")) && today.equals(strike.get("date"))) {
                won += PayRoutes.intField(strike, "won");
                spent += PayRoutes.intField(strike, "cost");
            }
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("icon_url", user == null ? "" : user.get("icon_url"));
        model.put("reward_url", "egg/diamond_" + MAGIC_PRIZES[MAGIC_PRIZES.length - 1][0] + ".png");
        model.put("wowo_id", user == null ? 0 : PayRoutes.intField(user, "wowo_id"));
        model.put("yingkui", won - spent);
        return model;
    }

    private static Map<String, Object> markItem(Store store, int index, int[] mark) {
        Map<String, Object> gift = GiftRoutes.state(store).gifts.get(String.valueOf(mark[1]));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", index + 1);
        item.put("gift_id", mark[1]);
        item.put("gift_num", mark[2]);
        item.put("gift_name", gift.get("gift_name"));
        item.put("price", PayRoutes.intField(gift, "price") * mark[2]);
        item.put("img", gift.get("gift_img"));
        item.put("gift_img", gift.get("gift_img"));
        item.put("gif_id", gift.get("gif_id"));
        item.put("process_gift", mark[0]);
        return item;
    }

    /**
     * BoxLuckyMode: the user's luck value against the marks; click_btn 0 for a mark not reached,
     * 3 for one reached and not opened yet, 1 for one opened.
     */
    static String lucky(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        State state = state(store);
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (state) {
            int luck = state.luck.getOrDefault(userId, 0);
            Set<Integer> opened = state.opened.getOrDefault(userId, new LinkedHashSet<>());
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < LUCK_MARKS.length; i++) {
                Map<String, Object> item = markItem(store, i, LUCK_MARKS[i]);
                item.put("click_btn", luck < LUCK_MARKS[i][0] ? 0 : opened.contains(i + 1) ? 1 : 3);
                items.add(item);
            }
            result.put("process", Math.min(luck, LUCK_MARKS[LUCK_MARKS.length - 1][0]));
            result.put("process_special", 0);
            result.put("process_all", LUCK_MARKS[LUCK_MARKS.length - 1][0]);
            result.put("process_gifts", items);
        }
        return Envelope.ok(result);
    }

    /** Marks a reached luck mark (id) as opened by the user. */
    static String clickLucky(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        int id = request.getInt("id", 0);
        State state = state(store);
        synchronized (state) {
            if (id < 1 || id > LUCK_MARKS.length || state.luck.getOrDefault(userId, 0) < LUCK_MARKS[id - 1][0]) {
                return Envelope.fail(GiftRoutes.CODE_BAD_REQUEST, "This prize is not reached yet");
            }
            state.opened.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(id);
        }
        return Envelope.ok("");
    }

    /** Takes the highest luck prize reached into the bag and starts the luck value again. */
    static String clearLucky(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        if (userId == null || store.getUser(userId) == null) {
            return Envelope.fail(GiftRoutes.CODE_BAD_REQUEST, "unknown user");
        }
        State state = state(store);
        synchronized (state) {
            int luck = state.luck.getOrDefault(userId, 0);
            int[] reached = null;
            for (int[] mark : LUCK_MARKS) {
                if (luck >= mark[0]) {
                    reached = mark;
                }
            }
            if (reached == null) {
                return Envelope.fail(GiftRoutes.CODE_BAD_REQUEST, "Your luck value has not reached a prize yet");
            }
            GiftRoutes.addToBag(store, userId, String.valueOf(reached[1]), reached[2]);
            state.luck.put(userId, 0);
            state.opened.remove(userId);
        }
        return Envelope.ok("");
    }

    /** BoxGiftProgressMode: the box's shared progress, its marks and who won them. */
    static String progress(Store store) {
        State state = state(store);
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (state) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < BOX_MARKS.length; i++) {
                Map<String, Object> item = markItem(store, i, BOX_MARKS[i]);
                item.put("gift_img_default", item.get("gift_img"));
                String winner = state.boxWinners.get(i);
                Map<String, Object> user = winner == null ? null : store.getUser(winner);
                if (user != null) {
                    Map<String, Object> win = new LinkedHashMap<>();
                    win.put("icon_url", user.get("icon_url"));
                    win.put("nickname", user.get("nickname"));
                    win.put("wowo_id", user.get("wowo_id"));
                    item.put("win_user", win);
                }
                items.add(item);
            }
            result.put("process", state.progress);
            result.put("process_special", 0);
            result.put("process_all", BOX_MARKS[BOX_MARKS.length - 1][0]);
            result.put("process_gifts", items);
        }
        return Envelope.ok(result);
    }

    /** The user's strikes today, newest first, PAGE_SIZE a page: what each won and the balance after it. */
    static String record(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        int page = Math.max(1, request.getInt("page", 1));
        State state = state(store);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (state) {
            String today = Store.today();
            for (int i = state.strikes.size() - 1; i >= 0; i--) {
                Map<String, Object> strike = state.strikes.get(i);
                if (strike.get("user_id").equals(userId) && today.equals(strike.get("date"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("eggDrop", strike.get("won"));
                    row.put("user_diamond", String.valueOf(strike.get("balance")));
                    rows.add(row);
                }
            }
        }
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return Envelope.ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
    }

    /**
     * EggHistoryModel (type history_day): the user's days, newest first, with the diamonds put in
     * (consume_num), won (get_num) and the return in percent (bv); history_data sums all days.
     */
    static String dayConsume(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        int page = Math.max(1, request.getInt("page", 1));
        State state = state(store);
        Map<String, int[]> days = new LinkedHashMap<>();
        int[] all = new int[2];
        synchronized (state) {
            for (int i = state.strikes.size() - 1; i >= 0; i--) {
                Map<String, Object> strike = state.strikes.get(i);
                if (strike.get("user_id").equals(userId)) {
                    int[] day = days.computeIfAbsent(String.valueOf(strike.get("date")), k -> new int[2]);
                    day[0] += PayRoutes.intField(strike, "cost");
                    day[1] += PayRoutes.intField(strike, "won");
                    all[0] += PayRoutes.intField(strike, "cost");
                    all[1] += PayRoutes.intField(strike, "won");
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, int[]> day : days.entrySet()) {
            list.add(dayRow(day.getKey(), day.getValue()));
        }
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("history_data", dayRow("", all));
        result.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE))));
        return Envelope.ok(result);
    }

    private static Map<String, Object> dayRow(String date, int[] sums) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("date", date);
        row.put("consume_num", String.valueOf(sums[0]));
        row.put("get_num", String.valueOf(sums[1]));
        row.put("bv", String.valueOf(sums[0] == 0 ? 0 : sums[1] * 100 / sums[0]));
        return row;
    }

    /** EggRankModel: today's and yesterday's players by spend: eggDrop what each won, user_diamond what each put in. */
    static String rank(Store store) {
        State state = state(store);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String before = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(yesterday.getTime());
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (state) {
            result.put("today", rankOf(state, Store.today()));
            result.put("yesterday", rankOf(state, before));
        }
        return Envelope.ok(result);
    }

    private static List<Map<String, Object>> rankOf(State state, String date) {
        Map<String, int[]> players = new LinkedHashMap<>();
        for (Map<String, Object> strike : state.strikes) {
            if (date.equals(strike.get("date"))) {
                int[] sums = players.computeIfAbsent(String.valueOf(strike.get("user_id")), k -> new int[2]);
                sums[0] += PayRoutes.intField(strike, "cost");
                sums[1] += PayRoutes.intField(strike, "won");
            }
        }
        List<int[]> sorted = new ArrayList<>(players.values());
        sorted.sort((a, b) -> b[0] - a[0]);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int[] sums : sorted.subList(0, Math.min(RANKED, sorted.size()))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("eggDrop", sums[1]);
            row.put("user_diamond", String.valueOf(sums[0]));
            rows.add(row);
        }
        return rows;
    }
}
