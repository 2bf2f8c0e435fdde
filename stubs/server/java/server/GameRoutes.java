// Server stand-in (the app's real servers can't be had): the game area's endpoints.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Endpoints of the room games, each answered from the request and the stored state: the room's game
 * menu (S_GAME_LIST), start options (URL_GAME_PLATE_RULE, URL_BOX_RULE), rules (URL_GAME_HELP), the
 * ten-second game (URL_GAME_TEN_INFO / _END), the mystery box duel (URL_BOX_START / _AGREE /
 * _START_PLAY / _OPEN), the 1-9 turn game (URL_TURN_INVITE / _AGREE / _START) and the winner lists
 * (URL_GAME_PLATE_RANK, URL_GAME_DICE_HISTORY) and the leaderboard of game winnings
 * (URL_GAME_RANK_LIST). Stakes are paid from the stored user's coin_num
 * (diamonds make up the rest at the config's exchange_ratio when money_type is "1"); one duel runs
 * per room at a time. Game state that travels over MQTT is not published here: there is no broker
 * stand-in.
 */
public final class GameRoutes {

    static final String GAME_LIST = "/api/room/getGmaeInfo";
    static final String PLATE_RULE = "/wa/api/game/rule/rule";
    static final String BOX_RULE = "/wa/api/game/rule/rule_insert_flag";
    static final String GAME_HELP = "/wa/api/game/rule/info";
    static final String TEN_INFO = "/api/ten_second/getRule";
    static final String TEN_END = "/api/ten_second/endGame";
    static final String BOX_START = "/wa/api/game/insert_flag_new/yaoqing/yaoqing";
    static final String BOX_AGREE = "/wa/api/game/insert_flag_new/agree/agree_refuse";
    static final String BOX_START_PLAY = "/wa/api/game/insert_flag_new/start/play";
    static final String BOX_OPEN = "/wa/api/game/insert_flag_new/guess/start";
    static final String TURN_INVITE = "/wa/api/game/turn_new/yaoqing/yaoqing";
    static final String TURN_AGREE = "/wa/api/game/turn_new/agree/agree_refuse";
    static final String TURN_START = "/wa/api/game/turn_new/start/play";
    static final String PLATE_RANK = "/wa/api/game/turn_new/win_list";
    static final String DICE_HISTORY = "/wa/api/game/dice/win_list";
    static final String GAME_RANK = "/api/rank/getGameRank";

    /** Failure code for a missing or unknown user or round. */
    static final int CODE_BAD_REQUEST = 1001;
    /** Failure code of URL_GAME_TEN_END when the stake is more than the user's coins. */
    static final int CODE_NO_COINS = 1002;

    /** Games a room offers until a test changes GameState.openGames. */
    static final List<String> ALL_GAMES = Arrays.asList("TurnNew1_9", "Lucky777", "ten", "TurnNew", "dice",
            "pk", "poker", "InsertFlag", "card", "wakuang", "ferris");
    static final List<String> COINS = Arrays.asList("10", "50", "100", "500");
    static final List<String> PEOPLE = Arrays.asList("2", "3", "4", "5", "6");
    static final List<String> FLAGS = Arrays.asList("3", "6", "9");
    static final int[] TEN_STAKES = {10, 50, 100};

    private GameRoutes() {
    }

    /** The game area's stored state. */
    public static final class GameState {
        /** room id -> the game keys its menu offers (absent: ALL_GAMES). */
        public final Map<String, List<String>> openGames = new HashMap<>();
        /** room id -> winners of the plate wheel / dice rounds (nickname, coin_num_need). */
        public final Map<String, List<Map<String, Object>>> plateWins = new HashMap<>();
        public final Map<String, List<Map<String, Object>>> diceWins = new HashMap<>();
        /** Every game payout: {wowo_id, coins, time}, in order. */
        public final List<Map<String, Object>> payouts = new ArrayList<>();
        /** ten-second round id -> {user_id, need_coin, done}. */
        final Map<String, Map<String, Object>> tenRounds = new HashMap<>();
        /** duel (box or turn) round id -> round. */
        final Map<String, Duel> duels = new LinkedHashMap<>();
        final Random random = new Random();
        int nextLink = 1;
    }

    /** A box or turn round: its players (user wowo ids) pay the stake; the winner takes the pot. */
    static final class Duel {
        String linkid;
        String roomid;
        String gameType;
        String starter;
        int need;
        int people;
        int flags;
        String status = "invite";
        final List<String> players = new ArrayList<>();
        /** player -> opened box index (box game) or wheel number (turn game). */
        final Map<String, Integer> picks = new LinkedHashMap<>();
        String winner;
    }

    public static void register(StandInServer server) {
        final Store store = server.store();
        server.route(GAME_LIST, request -> gameList(store, request));
        server.route(PLATE_RULE, request -> startRule(request.opt("game_type")));
        server.route(BOX_RULE, request -> startRule("newFlag"));
        server.route(GAME_HELP, request -> help(request));
        server.route(TEN_INFO, request -> tenInfo(store, request));
        server.route(TEN_END, request -> tenEnd(store, request));
        server.route(BOX_START, request -> invite(store, request, "newFlag"));
        server.route(TURN_INVITE, request -> invite(store, request, "TurnNew1_9"));
        server.route(BOX_AGREE, request -> agree(store, request));
        server.route(TURN_AGREE, request -> agree(store, request));
        server.route(BOX_START_PLAY, request -> startPlay(store, request));
        server.route(TURN_START, request -> startPlay(store, request));
        server.route(BOX_OPEN, request -> openBox(store, request));
        server.route(PLATE_RANK, request -> winList(state(store).plateWins, request));
        server.route(DICE_HISTORY, request -> winList(state(store).diceWins, request));
        server.route(GAME_RANK, request -> gameRank(store, request));
    }

    static GameState state(Store store) {
        return store.area(GameState.class, GameState::new);
    }

    /** BottomGameModel list: the games the room's menu offers. */
    static String gameList(Store store, ApiRequest request) {
        List<String> games = state(store).openGames.get(request.opt("room_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String game : games == null ? ALL_GAMES : games) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("game", game);
            item.put("game_name", game);
            item.put("imgName", "");
            item.put("lhj_id", game);
            item.put("open_url", "wakuang".equals(game) || "ferris".equals(game) ? "/h5/game/" + game : "");
            list.add(item);
        }
        return Envelope.ok(list);
    }

    /** PlateStartModel: the stakes and player counts a game may start with (boxes for newFlag). */
    static String startRule(String gameType) {
        if (gameType == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "game_type is required");
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("game_type", gameType);
        model.put("coin_list", COINS);
        model.put("people_list", PEOPLE);
        if ("newFlag".equals(gameType)) {
            model.put("flag_list", FLAGS);
        }
        return Envelope.ok(model);
    }

    /** GameHelpModel: the rules of game_type in three languages. */
    static String help(ApiRequest request) {
        String gameType = request.opt("game_type");
        if (gameType == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "game_type is required");
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("game_type", gameType);
        model.put("en_title", gameType + " rules");
        model.put("zh_title", gameType + " 规则");
        model.put("ar_title", gameType);
        model.put("en", "Everyone pays the stake; the winner takes the pot.");
        model.put("zh", "每人支付赌注，赢家拿走奖池。");
        model.put("ar", "Everyone pays the stake; the winner takes the pot.");
        return Envelope.ok(model);
    }

    /** Three GameTenAllModel rounds for user_id, one per stake. */
    static String tenInfo(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        if (userId == null || store.getUser(userId) == null) {
            return Envelope.fail(CODE_BAD_REQUEST, "unknown user");
        }
        GameState state = state(store);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (state) {
            for (int stake : TEN_STAKES) {
                String linkid = "ten_" + state.nextLink++;
                Map<String, Object> round = new HashMap<>();
                round.put("user_id", userId);
                round.put("need_coin", stake);
                state.tenRounds.put(linkid, round);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("linkid", linkid);
                item.put("need_coin", String.valueOf(stake));
                list.add(item);
            }
        }
        return Envelope.ok(list);
    }

    /**
     * GameTenResultModel: the stake is paid; stopping within 0.01 s of 10 s wins ten times it,
     * within 0.1 s twice it. A round is played once, and only by its own user.
     */
    static String tenEnd(Store store, ApiRequest request) {
        String userId = request.opt("user_id");
        Map<String, Object> user = userId == null ? null : store.getUser(userId);
        GameState state = state(store);
        Map<String, Object> round;
        synchronized (state) {
            round = state.tenRounds.get(request.opt("linkid"));
            if (user == null || round == null || !userId.equals(round.get("user_id")) || round.containsKey("done")) {
                return Envelope.fail(CODE_BAD_REQUEST, "no such round");
            }
            double second;
            try {
                second = Double.parseDouble(request.get("now_second"));
            } catch (RuntimeException e) {
                return Envelope.fail(CODE_BAD_REQUEST, "now_second is required");
            }
            int need = (Integer) round.get("need_coin");
            int coins = intOf(user.get("coin_num"));
            if (coins < need) {
                return Envelope.fail(CODE_NO_COINS, "Not enough coins");
            }
            round.put("done", Boolean.TRUE);
            double off = Math.abs(second - 10d);
            int win = off <= 0.01 ? need * 10 : off <= 0.1 ? need * 2 : 0;
            coins = coins - need + win;
            Map<String, Object> changes = new HashMap<>();
            changes.put("coin_num", coins);
            store.updateUser(userId, changes);
            if (win > 0) {
                payout(state, String.valueOf(user.get("wowo_id")), win);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("win_coin", String.valueOf(win));
            result.put("now_second", second);
            result.put("coin_num", coins);
            result.put("diamond_num", intOf(user.get("diamond_num")));
            result.put("show_msg", win > 0 ? "1" : "0");
            return Envelope.ok(result);
        }
    }

    /**
     * BoxResultModel of URL_BOX_START / URL_TURN_INVITE: opens a round in roomid with the starter
     * as its first player. back_status "2" (a notice) while another round runs in the room;
     * back_status "1" when the starter can't pay: is_cz "2" when diamonds could make up the coins
     * (the client then retries with money_type "1"), else "1" (top up). "0" = invited.
     */
    static String invite(Store store, ApiRequest request, String gameType) {
        String roomid = request.opt("roomid");
        String wowoId = request.opt("pk_fa_wowoid");
        Map<String, Object> user = wowoId == null ? null : store.findUser("wowo_id", wowoId);
        int need = intOf(request.get("coin_num_need"));
        int people = intOf(request.get("people_num"));
        if (roomid == null || user == null || need <= 0 || people < 2) {
            return Envelope.fail(CODE_BAD_REQUEST, "bad game request");
        }
        GameState state = state(store);
        synchronized (state) {
            for (Duel other : state.duels.values()) {
                if (roomid.equals(other.roomid) && !"over".equals(other.status)) {
                    return boxResult("2", null, request, "A game is already running in this room");
                }
            }
            String cz = pay(store, user, need, request.opt("money_type"));
            if (cz != null) {
                return boxResult("1", cz, request, "2".equals(cz)
                        ? "Not enough coins. Pay the rest with diamonds?" : "Not enough coins. Top up?");
            }
            Duel duel = new Duel();
            duel.linkid = ("newFlag".equals(gameType) ? "box_" : "turn_") + state.nextLink++;
            duel.roomid = roomid;
            duel.gameType = gameType;
            duel.starter = wowoId;
            duel.need = need;
            duel.people = people;
            duel.flags = Math.max(intOf(request.get("flag_num")), people);
            duel.players.add(wowoId);
            state.duels.put(duel.linkid, duel);
            Map<String, Object> params = requestParams(request);
            params.put("linkid", duel.linkid);
            return Envelope.ok(boxModel("0", null, params, "Invitation sent"));
        }
    }

    /**
     * BoxResultModel of URL_BOX_AGREE / URL_TURN_AGREE: pk_is_agree "1" joins (paying the stake,
     * with the same is_cz rule as the invite), "3" refuses. back_status "4" = a notice (round gone,
     * full or already joined).
     */
    static String agree(Store store, ApiRequest request) {
        String wowoId = request.opt("send_wowoid");
        Map<String, Object> user = wowoId == null ? null : store.findUser("wowo_id", wowoId);
        GameState state = state(store);
        synchronized (state) {
            Duel duel = state.duels.get(request.opt("linkid"));
            if (user == null || duel == null || !"invite".equals(duel.status)) {
                return boxResult("4", null, request, "This game is no longer open");
            }
            if (!"1".equals(request.opt("pk_is_agree"))) {
                return boxResult("0", null, request, "Refused");
            }
            if (duel.players.contains(wowoId)) {
                return boxResult("4", null, request, "You already joined");
            }
            if (duel.players.size() >= duel.people) {
                return boxResult("4", null, request, "The game is full");
            }
            String cz = pay(store, user, duel.need, request.opt("money_type"));
            if (cz != null) {
                return boxResult("1", cz, request, "2".equals(cz)
                        ? "Not enough coins. Pay the rest with diamonds?" : "Not enough coins. Top up?");
            }
            duel.players.add(wowoId);
            return boxResult("0", null, request, "Joined");
        }
    }

    /**
     * BoxResultModel of URL_BOX_START_PLAY / URL_TURN_START, from the round's starter only (the
     * sender's user_id): pk_start_again "1" starts the round once at least two players joined; "2" (or too few players) calls it off and pays every
     * player back. The turn game is drawn at once: each player gets a wheel number 1-9 and the
     * highest takes the pot.
     */
    static String startPlay(Store store, ApiRequest request) {
        GameState state = state(store);
        synchronized (state) {
            Duel duel = state.duels.get(request.opt("linkid"));
            if (duel == null || !"invite".equals(duel.status)) {
                return boxResult("4", null, request, "This game is no longer open");
            }
            Map<String, Object> caller = request.opt("user_id") == null ? null : store.getUser(request.opt("user_id"));
            if (caller == null || !duel.starter.equals(String.valueOf(caller.get("wowo_id")))) {
                return boxResult("4", null, request, "Only the starter can start the game");
            }
            if (!"1".equals(request.opt("pk_start_again")) || duel.players.size() < 2) {
                duel.status = "over";
                for (String player : duel.players) {
                    credit(store, player, duel.need);
                }
                return boxResult("4", null, request, "The game was called off");
            }
            duel.status = "playing";
            if ("TurnNew1_9".equals(duel.gameType)) {
                for (String player : duel.players) {
                    duel.picks.put(player, 1 + state.random.nextInt(9));
                }
                finish(store, duel);
            }
            return boxResult("0", null, request, "Started");
        }
    }

    /**
     * BoxResultModel of URL_BOX_OPEN: a player opens one box (index 1..flag_num) once. When every
     * player has opened one, a prize box is drawn; the player who opened it takes the pot, and when
     * nobody did the pot goes to the one whose box is nearest to it.
     */
    static String openBox(Store store, ApiRequest request) {
        String wowoId = request.opt("send_wowoid");
        int index = intOf(request.get("index"));
        GameState state = state(store);
        synchronized (state) {
            Duel duel = state.duels.get(request.opt("linkid"));
            if (duel == null || !"playing".equals(duel.status) || !duel.players.contains(wowoId)) {
                return boxResult("4", null, request, "You are not playing this game");
            }
            if (duel.picks.containsKey(wowoId) || index < 1 || index > duel.flags
                    || duel.picks.containsValue(index)) {
                return boxResult("4", null, request, "Pick another box");
            }
            duel.picks.put(wowoId, index);
            if (duel.picks.size() == duel.players.size()) {
                int prize = 1 + state.random.nextInt(duel.flags);
                for (Map.Entry<String, Integer> pick : duel.picks.entrySet()) {
                    pick.setValue(duel.flags - Math.abs(pick.getValue() - prize));
                }
                finish(store, duel);
            }
            return boxResult("0", null, request, "Opened");
        }
    }

    /** The highest pick wins the whole pot (first player on a tie). */
    private static void finish(Store store, Duel duel) {
        int best = Integer.MIN_VALUE;
        for (Map.Entry<String, Integer> pick : duel.picks.entrySet()) {
            if (pick.getValue() > best) {
                best = pick.getValue();
                duel.winner = pick.getKey();
            }
        }
        duel.status = "over";
        credit(store, duel.winner, duel.need * duel.players.size());
        payout(state(store), duel.winner, duel.need * duel.players.size());
    }

    private static void payout(GameState state, String wowoId, int coins) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("wowo_id", wowoId);
        entry.put("coins", coins);
        entry.put("time", System.currentTimeMillis());
        state.payouts.add(entry);
    }

    /**
     * RankModel list: the users by the coins the games paid them, most first; date_index 0 counts
     * today's payouts, 1 the last seven days, anything else all of them.
     */
    static String gameRank(Store store, ApiRequest request) {
        int dateIndex = request.getInt("date_index", 2);
        long now = System.currentTimeMillis();
        long since = dateIndex == 0 ? now - 24L * 3600 * 1000 : dateIndex == 1 ? now - 7L * 24 * 3600 * 1000 : 0;
        GameState state = state(store);
        Map<String, Integer> totals = new LinkedHashMap<>();
        synchronized (state) {
            for (Map<String, Object> entry : state.payouts) {
                if ((Long) entry.get("time") >= since) {
                    String wowoId = (String) entry.get("wowo_id");
                    totals.put(wowoId, totals.getOrDefault(wowoId, 0) + (Integer) entry.get("coins"));
                }
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> total : sorted) {
            Map<String, Object> user = store.findUser("wowo_id", total.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("wowo_id", total.getKey());
            row.put("nickname", user == null ? "" : user.get("nickname"));
            row.put("icon_url", user == null ? "" : user.get("icon_url"));
            row.put("sex", user == null ? 0 : user.get("sex"));
            row.put("count", String.valueOf(total.getValue()));
            list.add(row);
        }
        return Envelope.ok(list);
    }

    /** The room's recorded winners (DiceUserModel rows), newest first. */
    static String winList(Map<String, List<Map<String, Object>>> wins, ApiRequest request) {
        List<Map<String, Object>> list = wins.get(request.opt("roomid"));
        List<Map<String, Object>> copy = new ArrayList<>();
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                copy.add(new LinkedHashMap<>(list.get(i)));
            }
        }
        return Envelope.ok(copy);
    }

    /**
     * Takes need from the user's coins (money_type "1": diamonds at exchange_ratio make up what the
     * coins lack). Returns null when paid, else the is_cz code: "2" = diamonds would cover it, "1" =
     * top up.
     */
    private static String pay(Store store, Map<String, Object> user, int need, String moneyType) {
        int coins = intOf(user.get("coin_num"));
        int diamonds = intOf(user.get("diamond_num"));
        int ratio = Math.max(1, intOf(store.config().get("exchange_ratio")));
        Map<String, Object> changes = new HashMap<>();
        if (coins >= need) {
            changes.put("coin_num", coins - need);
        } else if (coins + diamonds * ratio >= need) {
            if (!"1".equals(moneyType)) {
                return "2";
            }
            int missing = need - coins;
            changes.put("coin_num", 0);
            changes.put("diamond_num", diamonds - (missing + ratio - 1) / ratio);
        } else {
            return "1";
        }
        store.updateUser(String.valueOf(user.get("user_id")), changes);
        return null;
    }

    private static void credit(Store store, String wowoId, int coins) {
        Map<String, Object> user = store.findUser("wowo_id", wowoId);
        if (user != null) {
            Map<String, Object> changes = new HashMap<>();
            changes.put("coin_num", intOf(user.get("coin_num")) + coins);
            store.updateUser(String.valueOf(user.get("user_id")), changes);
        }
    }

    private static String boxResult(String backStatus, String isCz, ApiRequest request, String msg) {
        return Envelope.ok(boxModel(backStatus, isCz, requestParams(request), msg));
    }

    /** BoxResultModel: back_status, is_cz, the request's params (for a retry) and the message. */
    private static Map<String, Object> boxModel(String backStatus, String isCz, Map<String, Object> params, String msg) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("back_status", backStatus);
        if (isCz != null) {
            model.put("is_cz", isCz);
        }
        model.put("params", params);
        Map<String, Object> lan = new LinkedHashMap<>();
        lan.put("en", msg);
        lan.put("zh", msg);
        lan.put("ar", msg);
        model.put("pk_invite_msg_lan", lan);
        return model;
    }

    /** The game fields of the request, as PlateSendModel names them. */
    private static Map<String, Object> requestParams(ApiRequest request) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (String key : Arrays.asList("game_type", "linkid", "pk_is_agree", "pk_fa_wowoid", "money_type",
                "coin_num_need", "people_num", "flag_num", "index")) {
            String value = request.opt(key);
            if (value != null) {
                params.put(key, value);
            }
        }
        return params;
    }

    private static int intOf(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
